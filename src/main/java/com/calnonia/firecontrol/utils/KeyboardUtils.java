/*
 * Checks, shows and hides the soft keyboard through InputMethodManager, acting on the Activity or
 * EditText the caller passes in.
 */
package com.calnonia.firecontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    //软键盘的展示与隐藏
    public static boolean isSoftInputShow(Activity activity){
        //防止有时候isOpen=ture时键盘没打开的问题
        return  (activity.getWindow().peekDecorView() != null)
                && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()
                && (activity.getWindow().getCurrentFocus() != null) ;
    }

    /**
     * 打开键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // The second call toggles the input method's current state rather than setting it, so the
        // net result depends on what the first call did.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.RESULT_SHOWN);
        //强制开启键盘，
        // 那么就需要自己维护键盘显示情况了，
        // 尤其在上下切换的时候要注意键盘情况。
        //这个时候，输入法键盘的显示或隐藏可以由Activity来决定
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭键盘事件
     */
    public static void closeKeybord(EditText editText, Context context) {
        // Hides the keyboard for the window that holds editText, with no extra flags.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
