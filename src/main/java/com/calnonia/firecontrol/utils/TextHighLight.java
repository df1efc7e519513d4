/*
 * Builds a SpannableStringBuilder of the content with each case-insensitive occurrence of one or
 * several keywords coloured. Each keyword is escaped character by character against
 * REGEX_SPECIAL_CHARS, prefixed with (?i) and compiled, and every match gets a ForegroundColorSpan
 * of one fixed colour.
 */
package com.calnonia.firecontrol.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighLight {
    // 正则表达式中需要转义的字符
    private static final String REGEX_SPECIAL_CHARS = "\\^$.|?*+()[]{}";

    /**
     * A null or empty keyword returns the content unstyled. Escaping turns "a.b" into "a\.b", so
     * the dot matches only a literal dot. Without UNICODE_CASE, (?i) folds case for ASCII letters
     * only.
     */
    public static SpannableStringBuilder matcherSearchContent(String content, String keyword) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // 查询关键字为空，返回原字符
        if (TextUtils.isEmpty(keyword)) {
            return style;
        }
        // 转义特殊字符，按字面匹配关键字
        StringBuilder stringBuilder = new StringBuilder();
        char[] c = keyword.toCharArray();
        for (char value : c) {
            if (REGEX_SPECIAL_CHARS.indexOf(value) >= 0) {
                stringBuilder.append("\\").append(value);
            } else {
                stringBuilder.append(value);
            }
        }
        keyword = stringBuilder.toString();
        // 用正则表达式去匹配关键字
        Pattern p = Pattern.compile("(?i)" + keyword);
        Matcher m = p.matcher(content);
        // find() resumes after the previous match, so matches never overlap: "aa" in "aaa" colours
        // only the first two characters.
        while (m.find()) {
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#D97F00")), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return style;

    }

    /**
     * The keywords are copied first so that escaping never overwrites the caller's array. Each
     * keyword is matched against the original content on its own, so text hit by two keywords gets
     * two spans.
     */
    public static SpannableStringBuilder matcherSearchContent(String content, String keywords[]) {
        String[] targetStrs = new String[keywords.length];
        System.arraycopy(keywords, 0, targetStrs, 0, keywords.length);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        for (int i = 0; i < targetStrs.length; i++) {
            // 转义特殊字符，按字面匹配关键字
            StringBuilder stringBuilder = new StringBuilder();
            char[] c = targetStrs[i].toCharArray();
            for (char value : c) {
                if (REGEX_SPECIAL_CHARS.indexOf(value) >= 0) {
                    stringBuilder.append("\\").append(value);
                } else {
                    stringBuilder.append(value);
                }
            }
            targetStrs[i] = stringBuilder.toString();
            // 用正则表达式去匹配关键字
            Pattern p = Pattern.compile("(?i)" + targetStrs[i]);
            Matcher m = p.matcher(content);
            while (m.find()) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#D97F00")), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return style;

    }
}
