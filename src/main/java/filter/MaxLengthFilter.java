package filter;

import android.content.Context;
import android.text.InputFilter;
import android.widget.Toast;

/** Keeps an input to at most maxLength characters and says so when a longer text is cut. */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    private final Context context;
    private final int maxLength;

    public MaxLengthFilter(Context context, int maxLength) {
        super(maxLength);
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            Toast.makeText(context, "最多输入" + maxLength + "字", Toast.LENGTH_SHORT).show();
        }
        return out;
    }
}
