package com.aldevia.device_manage.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets a number be typed with at most two digits after the point. */
public class NumTextFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals("-")) return null;
        if (!result.matches("-?\\d*(\\.\\d{0," + DECIMALS + "})?")) return "";
        return null;
    }
}
