/*
 * Plain confirm dialog with a title, a message and cancel/confirm buttons, drawn on a transparent
 * window background. Text, listeners and the title-hidden flag are stored by the setters and only
 * copied into the views in onCreate, so they must be set before the dialog is first shown. The
 * message is aligned after its first layout: centered when it fits on one line, start-aligned
 * otherwise. The back key cancels the dialog, but touches outside it do not.
 */
package dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.galnodor.common.R;

public class ConfirmDialog extends AppCompatDialog {

    TextView cancelView;

    TextView messageView;
    View lineView;

    TextView confirmView;
    TextView titleView;

    private String title;
    private String message;

    private String cancelText, confirmText;
    private View.OnClickListener cancelListener, confirmListener;
    private boolean titleTextHidden = false;


    /**
     * Waits for the next layout pass and unregisters itself so it runs only once. It then compares
     * the single-line text width with the view width. For example, 300px of text in a 250px view
     * is start-aligned, while 200px is centered.
     */
    private void autoAlignText(final TextView textView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final double textWidth = textView.getPaint().measureText(textView.getText().toString());
                final double mTextViewWidth = textView.getWidth();
                final double mTextViewHeight = textView.getHeight();
                if (textWidth >= mTextViewWidth) {
                    //左对齐
                    textView.setGravity(Gravity.START);
                } else {
                    //居中
                    textView.setGravity(Gravity.CENTER);
                }
            }
        });
    }


    public void setTitleTextHidden(boolean titleTextHidden) {
        this.titleTextHidden = titleTextHidden;
    }

    public void setMessageText(String text) {
        message = text;
    }

    /**
     * A null text keeps any earlier label, but the listener is always replaced, even with null.
     */
    public void setCancelText(String text, View.OnClickListener listener) {
        if (text != null)
            cancelText = text;
        cancelListener = listener;
    }

    public void setConfirmText(String text, View.OnClickListener listener) {
        if (text != null)
            confirmText = text;
        confirmListener = listener;
    }

    /**
     * Uses the views directly, and these are only assigned in onCreate, so call it after the
     * dialog has been created. The divider line is hidden or shown together with the cancel
     * button.
     */
    public void setCancelHidden(boolean isHidden){
        if (isHidden){
            cancelView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }else{
            cancelView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String text) {
        title = text;
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog);
        ButterKnife.bind(this);
        cancelView = findViewById(R.id.cancel);
        messageView = findViewById(R.id.message);
        lineView = findViewById(R.id.view_line);
        confirmView = findViewById(R.id.confirm);
        titleView = findViewById(R.id.title);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        cancelView.setOnClickListener(cancelListener);
        confirmView.setOnClickListener(confirmListener);

        if (message != null) {
            messageView.setText(message);
            // The text is set first so that the deferred measurement sees the final message.
            autoAlignText(messageView);
        }

        if (title != null)
            titleView.setText(title);

        if (titleTextHidden) {
            // Hides the title by shrinking its text size to zero rather than changing its
            // visibility.
            titleView.setTextSize(0);
        }

        if (confirmText != null)
            confirmView.setText(confirmText);

        if (cancelText != null)
            cancelView.setText(cancelText);
    }

}
