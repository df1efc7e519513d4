/*
 * Restricts an Android text field to a non-negative decimal with at most two digits after a single
 * point. It returns the platform's filter verdict for each edit: the source string accepts the
 * edit, an empty string rejects it, and any other return substitutes text. Deletions and
 * insertions take separate branches, and insertions branch again on whether the current text
 * already has a point.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    /**
     * Matches strings made only of digits and points, in any count and order.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        CharSequence sourceChar = source.toString();
        String destNumber = dest.toString();

        // An empty source means characters in dest from dstart to dend are being removed.
        if (TextUtils.isEmpty(sourceChar)) {
            if (destNumber.contains(".")) {
                // This branch handles deleting exactly the point. For example, removing it from
                // 2000.50 would give 200050, which is over the limit, so the point is put back.
                if (destNumber.indexOf(".") == dstart) {
                    String intCharster = destNumber.replace(".", "");
                    if (Double.parseDouble(intCharster) > 200000.0) {//删除小数点后数值会超过20万时，保留小数点
                        return ".";
                    }
                }

                if (destNumber.indexOf(".") == 1 && dstart == 0) {//小数点在第二位时不允许删除首位
                    // For 5.3, deleting the 5 returns 5, so the deletion is undone.
                    return destNumber.substring(0, 1);
                }
            }
            return "";
        }

        Matcher matcher = pattern.matcher(source);

        if (destNumber.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }

                // A tail of length 3 starting at the point means two decimals are already present.
                // An insert right of the point then returns the text it would replace, so 12.34
                // with the cursor at the end stays 12.34.
                int index = destNumber.indexOf(".");

                if ((dend >= index && dstart > index) && destNumber.substring(index).length() == 3) {//dstart >index:点右
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else if (".".equals(source.toString()) && TextUtils.isEmpty(destNumber)) {
                return "";
            } else if (".".equals(source.toString()) && destNumber.length() - dend > 2) {
                return "";
            } else if (!".".equals(source.toString())) {
                // Any digit is refused while the field holds only 0.
                if ("0".equals(destNumber)) {
                    return "";
                }
            }
        }
        return sourceChar.toString();
    }
}
