/*
 * Base for dialogs hosted in a DialogFragment. createArgument packs a builder's settings into an
 * argument Bundle, onCreate reads them back into fields, and onActivityCreated applies them to the
 * window once the dialog exists. Subclasses supply the content through setView and can use
 * applyMsgTxt and checkTxtLines to render the message, either as HTML or as plain text with
 * clickable link spans. User actions go out through an ActionWatcher and a LinkWatcher; a true
 * link result dismisses the dialog. Watchers live only in fields, never in the Bundle, and are
 * cleared when the view is destroyed.
 */
package com.galnodor.core.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.galnodor.core.R;
import com.galnodor.core.dialog.builder.BaseBuilder;

import logging.Logger2;

/**
 * description ：对话框基类
 */
public abstract class BaseDialog extends DialogFragment {

    //标题
    private static final String PARAM_TITLE = "title";
    //消息内容
    private static final String PARAM_MSG = "msg";
    //消息内容文字大小
    private static final String PARAM_MSG_TXT_SIZE = "msgTxtSize";
    //消息内容文字颜色
    private static final String PARAM_MSG_TXT_COLOR = "msgTxtColor";
    //消息内容可点击文案
    private static final String PARAM_MSG_LINK_TXT = "msgLinkTxt";
    //消息内容可点击文案字体颜色
    private static final String PARAM_MSG_LINK_TXT_COLOR = "msgLinkTxtColor";
    //消息内容可点击文案字体是否要下划线
    private static final String PARAM_MSG_LINK_TXT_UNDERLINE = "msgLinkTxtUnderline";
    //消息内容超过几行不居中
    private static final String PARAM_MSG_WRAP_LINE_LIMIT = "msgWrapLineLimit";
    //title是否保持居中
    private static final String PARAM_TITLE_KEEP_CENTER = "titleKeepCenter";
    //对话框宽度
    private static final String PARAM_WIDTH = "width";
    //对话框高度
    private static final String PARAM_HEIGHT = "height";
    //对话框居中方式
    private static final String PARAM_GRAVITY = "gravity";

    /**
     * Horizontal window offset, written by createArgument but read directly from the Bundle in
     * onActivityCreated rather than kept in a field.
     */
    private static final String PARAM_OFFSET_X = "offsetX";

    /**
     * Vertical window offset, handled the same way as the horizontal one.
     */
    private static final String PARAM_OFFSET_Y = "offsetY";
    //动画资源ID
    private static final String PARAM_ANIM = "anim";
    //点击返回按键同时关闭对话框和宿主页面
    private static final String PARAM_CANCEL_WITH_HOST = "cancelWithHost";
    //对话框是否可以取消
    private static final String PARAM_ABLE_CANCEL = "ableCancel";
    //点击对话框之外的区域是否取消
    private static final String PARAM_CANCEL_ON_TOUCH = "cancelOnTouch";

    /**
     * Selects between the two dialog themes in onCreate, so it must be known before setStyle runs.
     */
    private static final String PARAM_DIM_BG = "dimBg";
    //操作观察器
    protected ActionWatcher iActWatcher;
    /**
     * Receives taps on message link spans; while null, every tap leaves the dialog open.
     */
    protected LinkWatcher iLinkWatcher;
    //参数传递
    protected Bundle iData;

    /**
     * Stored for subclasses to display; the base class never shows it.
     */
    protected String iTitle;
    //内容
    protected String iMsg;
    //内容文字大小
    protected int iMsgTxtSize;
    //内容文字颜色
    protected int iMsgTxtColor;
    //可点击文字内容
    protected String[] iLinkTxt;
    //可点击文字颜色
    protected int iLinkTxtColor = -1;
    //可点击文字是否有下划线
    protected boolean iLinkTxtUnderline = true;
    //文字行数超过几行不居中
    protected int iWrapLineLimit;
    //标题是否保持居中
    protected boolean iTitleKeepCenter;
    /**
     * Window width handed to the layout params; 0 means defWidth is used instead.
     */
    private int mWidth = 0;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private int mAnimator = R.style.AnimFade;
    private boolean mCancelWithHost;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mAbleCancel = true;
    private boolean mDimBg = true;

    /**
     * Only logs each null argument separately and never throws, so callers continue even with null
     * input.
     */
    public static void checkNull(BaseDialog dialog, View view, Result result) {
        if (dialog == null) {
            Logger2.e("Dialog is Null");
        }
        if (view == null) {
            Logger2.e("View is Null");
        }
        if (result == null) {
            Logger2.e("Dialog Result is Null");
        }
    }

    /**
     * When arguments exist, every field is overwritten and a missing key reads as 0 or false,
     * replacing initializers such as WRAP_CONTENT height, CENTER gravity or a link color of -1.
     * The declared defaults survive only when there are no arguments at all.
     */
    private void initArgument() {
        iData = getArguments();
        if (iData != null) {
            iTitle = iData.getString(PARAM_TITLE);
            iMsg = iData.getString(PARAM_MSG);
            iMsgTxtSize = iData.getInt(PARAM_MSG_TXT_SIZE);
            iMsgTxtColor = iData.getInt(PARAM_MSG_TXT_COLOR);
            iLinkTxt = iData.getStringArray(PARAM_MSG_LINK_TXT);
            iLinkTxtColor = iData.getInt(PARAM_MSG_LINK_TXT_COLOR);
            iLinkTxtUnderline = iData.getBoolean(PARAM_MSG_LINK_TXT_UNDERLINE);
            iWrapLineLimit = iData.getInt(PARAM_MSG_WRAP_LINE_LIMIT);
            iTitleKeepCenter = iData.getBoolean(PARAM_TITLE_KEEP_CENTER);
            mWidth = iData.getInt(PARAM_WIDTH);
            mHeight = iData.getInt(PARAM_HEIGHT);
            mGravity = iData.getInt(PARAM_GRAVITY);
            mAnimator = iData.getInt(PARAM_ANIM);
            mCancelWithHost = iData.getBoolean(PARAM_CANCEL_WITH_HOST);
            mAbleCancel = iData.getBoolean(PARAM_ABLE_CANCEL);
            mCanceledOnTouchOutside = iData.getBoolean(PARAM_CANCEL_ON_TOUCH);
            mDimBg = iData.getBoolean(PARAM_DIM_BG);
        }
    }

    /**
     * Returns false without a watcher, so the span's click handler does not dismiss.
     */
    private boolean onLinkTxtClick(View view, Result result) {
        if (iLinkWatcher != null) {
            return iLinkWatcher.onClick(this, view, result);
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    private void setHtmlText(TextView textView, String txt) {
        textView.setText(HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Builds clickable spans over the raw string, which is not parsed as HTML here, unlike
     * setHtmlText.
     */
    private void setSpanTxt(TextView textView, String txt) {
        SpannableString spannableString = new SpannableString(txt);
        // iLinkTxt is non-null and non-empty here because applyMsgTxt routes to this method only
        // in that case.
        int size = iLinkTxt.length;
        for (int i = 0; i < size; i++) {
            String link = iLinkTxt[i];
            final int index = i;
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The Result carries the link's position in iLinkTxt as its code and the link
                    // string as its input. For example, tapping the second link gives code 1.
                    boolean res = onLinkTxtClick(textView, new Result<>(index, link));
                    if (res) {
                        dismiss();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // A color of -1 means "use the default": the resource color is looked up on
                    // the first draw and stored in the field for later draws.
                    if (iLinkTxtColor == -1) {
                        iLinkTxtColor = ResourcesCompat.getColor(getResources(), R.color.color_2d72d9, null);
                    }
                    ds.setColor(iLinkTxtColor);
                    ds.setUnderlineText(iLinkTxtUnderline);
                }
            };
            // Only the first occurrence is linked; a link string absent from the text gets no span
            // and can never be tapped.
            int linkPosition = txt.indexOf(link);
            if (linkPosition >= 0) {
                // INCLUSIVE_EXCLUSIVE makes the span grow over text inserted at its start but not
                // at its end.
                spannableString.setSpan(span, linkPosition, linkPosition + link.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * With no link strings, the message is rendered as legacy-mode HTML; otherwise it goes through
     * the span path.
     */
    public void applyMsgTxt(TextView textView, String txt) {
        if (iLinkTxt == null || iLinkTxt.length < 1) {
            setHtmlText(textView, txt);
        } else {
            setSpanTxt(textView, txt);
        }
    }

    /**
     * Line count is only valid after layout, so the decision waits for a global layout pass. For
     * example, with wrapLine 2, a three-line text becomes start-aligned, while two lines stay
     * centered.
     */
    public void checkTxtLines(TextView textView, ICheckTxtWatcher watcher, int wrapLine) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = textView.getLineCount();
                if (watcher != null) {
                    watcher.onTxtLines(lineCount);
                }
                if (lineCount > wrapLine) {
                    //文字超过限制行数居左
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    //文字没超过限制行数居中
                    textView.setGravity(Gravity.CENTER);
                }
                // Removing the listener makes this run once; otherwise the gravity change would
                // trigger further layouts and callbacks.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 封装要传递到Dialog的参数
     */
    protected Bundle createArgument(BaseBuilder builder) {
        // Keys here must match those read in initArgument and onActivityCreated, or values
        // silently become 0 or false.
        Bundle data = new Bundle();
        data.putString(PARAM_TITLE, builder.getTitle());
        data.putString(PARAM_MSG, builder.getMsg());
        data.putInt(PARAM_MSG_TXT_SIZE, builder.getMsgTxtSize());
        data.putInt(PARAM_MSG_TXT_COLOR, builder.getMsgTxtColor());
        data.putStringArray(PARAM_MSG_LINK_TXT, builder.getLinkTxt());
        data.putInt(PARAM_MSG_LINK_TXT_COLOR, builder.getLinkTxtColor());
        data.putBoolean(PARAM_MSG_LINK_TXT_UNDERLINE, builder.isLinkTxtUnderline());
        data.putInt(PARAM_MSG_WRAP_LINE_LIMIT, builder.getWrapLineLimit());
        data.putBoolean(PARAM_TITLE_KEEP_CENTER, builder.isTitleKeepCenter());
        data.putInt(PARAM_WIDTH, builder.getWidth());
        data.putInt(PARAM_HEIGHT, builder.getHeight());
        data.putInt(PARAM_GRAVITY, builder.getGravity());
        data.putInt(PARAM_OFFSET_X, builder.getOffsetX());
        data.putInt(PARAM_OFFSET_Y, builder.getOffsetY());
        data.putInt(PARAM_ANIM, builder.getAnimation());
        data.putBoolean(PARAM_CANCEL_WITH_HOST, builder.isCancelWithHost());
        data.putBoolean(PARAM_ABLE_CANCEL, builder.isAbleCancel());
        data.putBoolean(PARAM_CANCEL_ON_TOUCH, builder.isCanceledOnTouchOutside());
        data.putBoolean(PARAM_DIM_BG, builder.isDimBg());
        return data;
    }

    protected int defWidth() {
        int sWidth = getScreenWidth();
        // Multiplying before dividing keeps integer precision: 1080 px gives 19440 / 25 = 777
        // (72%, truncated).
        int width = sWidth * 18 / 25;
        return width;
    }

    /**
     * 子类具体实现
     */
    protected abstract View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 屏幕宽度
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp转为px
     */
    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 2 dp at density 2.75 is
        // 5.5, plus 0.5 gives 6.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // setCanceledOnTouchOutside covers taps outside the window, while setCancelable governs
        // both back-key and outside cancel.
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        setCancelable(mAbleCancel);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //宽度
            params.width = mWidth == 0 ? defWidth() : mWidth;
            //高度
            params.height = mHeight;
            //居中
            params.gravity = mGravity;
            // Offsets are skipped when there are no arguments, leaving the window's existing x and
            // y.
            if (iData != null) {
                params.x = iData.getInt(PARAM_OFFSET_X);
                params.y = iData.getInt(PARAM_OFFSET_Y);
            }
            //动画
            window.setWindowAnimations(mAnimator);
            // Attributes are applied only after every field is set, because changes to the params
            // object take effect through setAttributes.
            window.setAttributes(params);
        }
        // Routes every key event to onKeyDown so subclasses can override back handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return onKeyDown(dialog, keyCode, event);
            }
        });
        // Called after the window is configured, so the watcher sees the final size and position.
        if (iActWatcher != null) {
            iActWatcher.onCreate(this);
        }
    }

    /**
     * Defaults to true without a watcher; the subclass calling it decides what true means.
     */
    protected boolean onCancel(Result result) {
        if (iActWatcher != null) {
            return iActWatcher.onNegative(this, result);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before setStyle, since mDimBg picks the theme, and setStyle must
        // run before the dialog is created.
        initArgument();
        setStyle(STYLE_NO_TITLE, mDimBg ? R.style.BaseDialog : R.style.BaseDialog_dim_disable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Content creation is delegated entirely to the subclass.
        return setView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Watchers are dropped here and are not restored on recreation, because they are absent
        // from the Bundle.
        iActWatcher = null;
        iLinkWatcher = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The neutral callback fires before the superclass handles the dismissal.
        if (iActWatcher != null) {
            iActWatcher.onNeutral(this);
        }
        super.onDismiss(dialog);
    }

    protected boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (dialog == null) {
            return false;
        }
        // Acts only on the back key's up event, so the down event falls through unconsumed.
        if (mCancelWithHost && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //如果拦截了返回键,需要手动关闭dialog
            dismiss();
            Activity activity = getActivity();
            // Finishes the host only if it is still alive, avoiding a finish call on an already
            // destroyed activity.
            if (activity != null && !activity.isDestroyed()) {
                activity.finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors onCancel for the positive action, returning true when no watcher is set.
     */
    protected boolean onResult(Result result) {
        if (iActWatcher != null) {
            return iActWatcher.onPositive(this, result);
        }
        return true;
    }

    /**
     * Returns this so setters can be chained.
     */
    public BaseDialog setActionWatcher(ActionWatcher watcher) {
        iActWatcher = watcher;
        return this;
    }

    public BaseDialog setLinkTxtWatcher(LinkWatcher watcher) {
        iLinkWatcher = watcher;
        return this;
    }

    /**
     * Code and input are set at construction; obj stays null until setObj is called.
     */
    public static class Result<T> {
        private int code;
        private String input;
        private T obj;

        public Result(int c, String i) {
            code = c;
            input = i;
        }

        public int getCode() {
            return code;
        }

        public String getInput() {
            return input;
        }

        public T getObj() {
            return obj;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public void setObj(T obj) {
            this.obj = obj;
        }
    }

    /**
     * Base implementation with no-op lifecycle callbacks; override only the ones needed.
     */
    public static class ActionWatcher {
        //创建时回调
        public void onCreate(BaseDialog dialog) {
            //Do nothing
        }

        //对话框关闭时
        public void onNeutral(BaseDialog dialog) {
            //Do nothing
        }

        //肯定操作时
        public boolean onPositive(BaseDialog dialog, Result result) {
            // Logs missing arguments and returns true.
            BaseDialog.checkNull(dialog, null, result);
            return true;
        }

        //否定操作时
        public boolean onNegative(BaseDialog dialog, Result result) {
            BaseDialog.checkNull(dialog, null, result);
            return true;
        }
    }

    /**
     * Default returns false, so link taps keep the dialog open unless a subclass overrides
     * onClick.
     */
    public static class LinkWatcher {
        public boolean onClick(BaseDialog dialog, View widget, Result result) {
            BaseDialog.checkNull(dialog, widget, result);
            return false;
        }
    }


    /**
     * Receives the laid-out line count from checkTxtLines before the gravity is adjusted.
     */
    public interface ICheckTxtWatcher {
        /**
         * 返回文字行数
         */
        void onTxtLines(int lines);
    }
}
