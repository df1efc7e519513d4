/*
 * Checks each edit of an amount field. Returning "" drops the inserted text, returning the
 * replaced slice of dest keeps the old text, and returning source accepts the edit. Only digits
 * and points pass, a second point is refused, a leading point and digits after a lone "0" are
 * refused, and the combined value may not exceed 2147483647.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入整数和保留两位小数。
 */
public class DecimalInputFilter implements InputFilter {
    /**
     * 只允许数字和小数点
     **/
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * @param source:新输入的字符串
     * @param start:新输入的字符串起始下标，一般为0
     * @param end:新输入的字符串终点下标，一般为source长度
     * @param dest:输入之前文本框内容
     * @param dstart:被替换内容在原内容中的起始坐标
     * @param dend:被替换内容在原内容中的终点坐标
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            // An empty source is a deletion, and returning "" lets it go through unchanged.
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if ( ".".equals(source.toString())) {
                    return "";
                }
                //小数点后保留两位小数
                if (dend - destText.indexOf(".") > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //未输入小数点的情况，可以输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                if ((".".equals(source.toString())) && TextUtils.isEmpty(destText)) {

                    return "";
                }else if (!".".equals(source.toString())) {
                    // Once the field holds only "0", digits are refused, so "0" can be followed
                    // only by a point.
                    if ("0".equals(destText)) {
                        return "";
                    }
                }
            }
        }

        //整数保留十位
        try {
            // Source is appended to the end of dest for this check. For example, "2147483647"+"1"
            // parses to more than the limit and is refused.
            if (Double.parseDouble(destText + sourceText) > 2147483647) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }


}
