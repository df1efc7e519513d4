package ai.galbevel.aidoorsdk.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks of what users type: mobile numbers, ID card numbers, Chinese characters and emoji.
 */
public class GMPhoneCheckUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final GMPhoneCheckUtil INSTANCE = new GMPhoneCheckUtil();

    public static GMPhoneCheckUtil getInstance() {
        return INSTANCE;
    }

    /** An 11-digit mainland mobile number. */
    public boolean CheckPhone(String mobile) {
        return mobile != null && PHONE.matcher(mobile).matches();
    }

    /** An 18-character resident ID number whose last character is its check digit. */
    public static boolean isIDCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    /** The ID number with all but its first and last four characters masked. */
    public String setIdCardStr(String id) {
        if (id == null || id.length() <= 8) {
            return id == null ? "" : id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    public int countChineseChar(CharSequence text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                count++;
            }
        }
        return count;
    }

    /** Keeps emoji (and other symbols outside the basic plane) out of the field. */
    public void setProhibitEmoji(EditText editText) {
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noEmoji;
        editText.setFilters(filters);
    }
}
