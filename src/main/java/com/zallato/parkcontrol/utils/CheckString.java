/*
 * Counts the characters of the array that fall in the CJK range 0x4E00 to 0x9FBB, returning zero
 * for an empty array.
 */
package com.zallato.parkcontrol.utils;

/**
 * 检测字符串是否包含中文
 **/
public class CheckString {
    public static int checkString(char[] array) {
        int num = 0;
        for (int i = 0; i < array.length; i++)
            if ((array[i] >= 0x4e00) && (array[i] <= 0x9fbb))
                num++;
        return num;
    }
}
