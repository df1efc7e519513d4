package com.galnodor.staff.client.util;

import android.icu.text.Transliterator;

/** Spells Chinese text in upper-case pinyin letters without tones (北京 → BEIJING), for sorting and indexing. */
public final class PinYinUtils {
    private static Transliterator toLatin;

    private PinYinUtils() {
    }

    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        synchronized (PinYinUtils.class) {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            return toLatin.transliterate(text).replace(" ", "");
        }
    }
}
