/*
 * Checks strings against regular expressions that must match the whole string, and masks the
 * middle of phone numbers or short codes.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * 正则工具类
 */

public final class RegexUtils {

    public static boolean isChinese(String chinese) {
        // Pattern.matches needs the whole input to match, and + needs at least one character from
        // U+4E00 to U+9FA5, so an empty string fails.
        String regex = "^[\u4e00-\u9fa5]+$";
         return   Pattern.matches(regex,chinese);
    }

    public static boolean isChineseName(String name) {
        String regex = "^([\\u4E00-\\u9FA5]{1,16}$)";
        return Pattern.matches(regex,name);
    }

    public static boolean isLetters(String letters) {
        String regex = "^[a-zA-Z]+$";
        return Pattern.matches(regex,letters);
    }
    // 电话号码（可带国家码和区号）
    public static boolean isPhoneNumber(String phoneNumber) {
        // No leading anchor is needed because Pattern.matches already covers the whole input:
        // "+86010-12345678" passes, as does a bare 7 or 8 digit number.
        String regex = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
        return Pattern.matches(regex,phoneNumber);
    }

    // 中国车牌
    public static boolean isLicensePlate(String licensePlate) {
        // find with both anchors works as a full match: one Chinese character, one letter, then
        // five letters, digits or underscores.
        String regex = "^[\u4e00-\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{5}$";
        Pattern p = Pattern.compile(regex);
        return p.matcher(licensePlate).find();
    }

    public static boolean isDigits(String digits) {
        String regex = "^([0-9]{4,21}$)";
        return Pattern.matches(regex,digits);
    }

    public static boolean isValidUsername(String username) {
        // One leading letter plus 2 to 50 word characters, so 3 to 51 characters in all.
        String regex = "^[a-zA-Z]\\w{2,50}$";
        return Pattern.matches(regex, username);
    }

    public static String maskPhoneOrCode(String input) {
        // Length 8 uses the short mask; otherwise the input needs at least 7 characters or
        // substring throws: "13812345678" becomes "138****5678".
        if (input.length() == 8) {
            return maskShortText(input);
        }
        return input.substring(0, 3) + "****" + input.substring(7);
    }

    public static String maskShortText(String shortString) {
        // Keeps the first two characters and everything from index 6 on: "12345678" becomes
        // "12****78"; input shorter than 6 characters throws.
        return shortString.substring(0, 2) + "****" + shortString.substring(6);
    }

}
