// Stand-in for Android-PickerView's CustomListener (not served): hands over the custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
