/*
 * Removes characters that a simple per-char test classes as emoji, either as an input filter while
 * typing or over a whole string.
 */
package com.norbelia.rx_base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤
 */
public class EditTextUtil {

    /**
     * 禁止输入表情符号
     */
    public static InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder out = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiChar(c)) {
                        changed = true;
                    } else {
                        out.append(c);
                    }
                }
                // Returning null accepts the input unchanged. A string is returned only when
                // something was dropped, so pasted text containing U+2600 loses only that char.
                return changed ? out.toString() : null;
            }
        };
    }

    /**
     * 去掉表情符号
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isEmojiChar(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static boolean isEmojiChar(char c) {
        // Counts every surrogate char, which covers all supplementary-plane characters, plus
        // U+2600–U+27BF and the variation selectors U+FE00–U+FE0F.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0xFE00 && c <= 0xFE0F);
    }
}
