/*
 * Holds an int id and a Bundle, the value type of BaseViewModel's fragmentNav LiveData.
 */
package com.galnodor.architecture.mvvm.viewmodel;

import android.os.Bundle;

/**
 * Fragment的具体切换信息
 */

public class FragmentNavInfo {
    public int navResId;
    public Bundle bundle;
}
