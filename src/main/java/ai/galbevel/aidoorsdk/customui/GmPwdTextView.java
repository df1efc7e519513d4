/*
 * TextView that spreads its characters apart with narrow non-breaking spaces but keeps runs of
 * ASCII letters together. Each setText stores the raw text and rebuilds the spaced, spanned copy
 * that is actually drawn. getText returns the raw text, so callers never see the inserted spaces.
 * setSpacing rebuilds the text with a new scale.
 */
package ai.galbevel.aidoorsdk.customui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class GmPwdTextView extends AppCompatTextView {
    /**
     * Unspaced text as last passed to setText. applySpacing does nothing while it is null.
     */
    private CharSequence originalText;

    private float spacing = Spacing.NORMAL;

    public GmPwdTextView(Context context) {
        super(context);
    }

    public GmPwdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GmPwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applySpacing() {

        if (this.originalText == null) return;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            // Skips the last character, so no space trails the text.
            if (i + 1 < originalText.length()) {


                // For example, ab1 becomes a, b, a no-break space, then 1. The letters a and b
                // stay joined, but b and 1 do not.
                if (isEnglish("" + originalText.charAt(i)) && isEnglish("" + originalText.charAt(i + 1))) {
                    continue;
                }

                // Non-breaking space between characters, except between two English letters
                builder.append("\u00A0");

            }


        }

        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Every non-breaking space is scaled by (spacing + 1) / 10; with NORMAL 0 that is 0.1. For
            // example, "123" becomes "1 2 3", and the spaces at indexes 1 and 3 are drawn at a
            // tenth of their width.
            for (int i = 1; i < builder.toString().length(); i++) {
                // Index 0 is always an original character, which is why the loop starts at 1.
                if (builder.charAt(i) != '\u00A0') continue;
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        super.setText(finalText, BufferType.SPANNABLE);
    }


    /**
     * Matches zero or more ASCII letters. A one-character string counts as English only for a-z or
     * A-Z, and the empty string also matches.
     */
    public static boolean isEnglish(String charaString) {
        return charaString.matches("^[a-zA-Z]*");
    }

    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public CharSequence getText() {
        return this.originalText;
    }

    /**
     * A value of 9 draws each gap at full space width, since (9 + 1) / 10 is 1.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        this.applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.originalText = text;
        this.applySpacing();
    }

    public class Spacing {
        public static final float NORMAL = 0;
    }
}
