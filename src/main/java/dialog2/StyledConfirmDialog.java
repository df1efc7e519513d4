/*
 * Confirm dialog with a title, a message, an extra content line and cancel/confirm buttons, drawn
 * on a transparent window. Text, listeners and the title-hidden flag are stored by the setters and
 * only applied in onCreate, so they must be set before the dialog is first shown. The message and
 * content views appear only when their text is non-empty. Each visible one is centered when it
 * fits on one line and start-aligned otherwise. The back key cancels the dialog, but outside
 * touches do not.
 */
package dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.galnodor.common.R;

public class StyledConfirmDialog extends AppCompatDialog {

    TextView cancelView;

    TextView contentView;

    TextView messageView;

    TextView confirmView;
    TextView titleView;

    private String title;
    private String content;
    private String message;

    private String cancelText, confirmText;
    private View.OnClickListener cancelListener, confirmListener;
    private boolean titleTextHidden = false;


    /**
     * Runs once, after the next layout. If the single-line text width is at least the view width,
     * for example 320px of text in 280px, the text gets START; narrower text is centered.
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

    /**
     * Returns null until onCreate has assigned the views.
     */
    public TextView getTitleView(){
        return titleView;
    }

    public void setTitleTextHidden(boolean titleTextHidden) {
        this.titleTextHidden = titleTextHidden;
    }

    public void setContentText(String text) {
        content = text;
    }

    public void setMessageText(String text) {
        message = text;
    }

    /**
     * A null text keeps the earlier label, but the listener is replaced even when it is null.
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
     * Shows exactly one of the two buttons: true keeps only confirm, false keeps only cancel. It
     * needs the views from onCreate, so call it after the dialog is created.
     */
    public void setConfirmVisible(boolean confirmVisible){
        if (confirmVisible){
            cancelView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
        }else{
            cancelView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
        }
    }

    public StyledConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog_style_new);
        ButterKnife.bind(this);
        cancelView = findViewById(R.id.cancel);
        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.content);
        confirmView = findViewById(R.id.confirm);
        titleView = findViewById(R.id.title);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the shape drawn by the layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        cancelView.setOnClickListener(cancelListener);
        confirmView.setOnClickListener(confirmListener);

        // An empty or null text hides the view, so no blank gap is left.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            autoAlignText(messageView);
        }else{
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)){
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
            autoAlignText(contentView);
        }else{
            contentView.setVisibility(View.GONE);
        }

        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);

        if (titleTextHidden) {
            // Size zero hides the title text while the view keeps its visibility.
            titleView.setTextSize(0);
        }

        if (confirmText != null)
            confirmView.setText(confirmText);

        if (cancelText != null)
            cancelView.setText(cancelText);
    }

}
