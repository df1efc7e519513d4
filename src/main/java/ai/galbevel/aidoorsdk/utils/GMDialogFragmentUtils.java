/*
 * Builds and shows the SDK's dialogs as DialogFragments. Each show method inflates a layout, fills
 * its texts and visibility, and wraps a click handler; showDialogFragment then hands the view,
 * handler and target view ids to CustomableDialogFragment, which attaches the handler to those ids
 * when its view is created. The Bluetooth door-opening dialog uses one static rotation animator
 * and one static countdown timer across calls, so a status-2 or status-3 call stops what an
 * earlier status-1 call started. The face-hint dialog keeps its checkbox state in a static flag.
 * Callers close dialogs with cancelDialog and can poll isShowing.
 */
package ai.galbevel.aidoorsdk.utils;

import ai.galbevel.aidoorsdk.R;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import v2.ClickTracker;

public class GMDialogFragmentUtils {
    /**
     * A null fragment is ignored, and any exception thrown by dismiss is caught and dropped, so
     * the caller never sees a failure.
     */
    public static void cancelDialog(androidx.fragment.app.DialogFragment dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

    /**
     * The listener is attached only to the given ids, and null or empty ids attach nothing. With
     * isBlackBackGround true the theme's dim stays; with false, onStart turns dimming off. An
     * exception while showing is only logged, so the created fragment is still returned; null
     * comes back only if the constructor itself throws.
     */
    public static CustomableDialogFragment showDialogFragment(FragmentManager fm, View layout, View.OnClickListener listener, boolean cancelable, boolean isBlackBackGround, int... ids) {
        CustomableDialogFragment dialogFragment = null;

        try {
            dialogFragment = new CustomableDialogFragment();
            dialogFragment.setViewData(layout, listener, isBlackBackGround, ids);
            dialogFragment.setCancelable(cancelable);
            dialogFragment.showAllowingLoss(fm, "CustomableDialogFragment");
        } catch (Exception e) {
            Log.d("DoorSdk", "customDialogException====");
            e.printStackTrace();
        }

        return dialogFragment;
    }

    /**
     * Gives false when the fragment is null or has no Dialog yet; otherwise it reports the
     * Dialog's own showing state.
     */
    public static boolean isShowing(androidx.fragment.app.DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null ? dialog.getDialog().isShowing() : false;
    }

    /**
     * The right button only reports a click while the static choose flag is true. The flag lives
     * across dialogs and is reset to false each time a dialog is built here.
     */
    public static CustomableDialogFragment showFaceHintDialog(FragmentManager fm, Context context, String title, String content, String order, String rightButton, OnFaceDialogClick faceDialogClick, boolean cancelable) {
        View contentView = new View(context);
        contentView = View.inflate(context, R.layout.dialog_commen_for_face_hint, null);
        ImageView mIvChoose = (ImageView)contentView.findViewById(R.id.face_msg_choose_iv);
        TextView tvFaceOrder = (TextView)contentView.findViewById(R.id.face_order_tv);
        TextView tvFaceRight = (TextView)contentView.findViewById(R.id.right_face_btn);
        SpannableString spannableString = new SpannableString("人脸录入隐私协议");
        // Underlines the whole text.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFaceOrder.setText(spannableString);
        // The right button starts half transparent to mark it inactive until the checkbox is
        // ticked. The checkbox branch below moves it between 0.5 and 1.0 in step with choose.
        tvFaceRight.setAlpha(0.5F);
        choose = false;
        // Keeps the dim behind the dialog (true) and binds the listener to the four ids listed at
        // the end of this call.
        return showDialogFragment(fm, contentView, new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                int id = v.getId();
                if (id == R.id.left_btn) {
                    if (faceDialogClick != null) {
                        faceDialogClick.onLeftBtnClick(v);
                    }
                } else if (id == R.id.right_face_btn) {
                    if (faceDialogClick != null && GMDialogFragmentUtils.choose) {
                        faceDialogClick.onRightBtnClick(v);
                    }
                } else if (id == R.id.face_msg_choose_iv) {
                    if (GMDialogFragmentUtils.choose) {
                        mIvChoose.setBackgroundResource(R.mipmap.gmrc_family_member_unchoose);
                        tvFaceRight.setAlpha(0.5F);
                        GMDialogFragmentUtils.choose = false;
                    } else {
                        tvFaceRight.setAlpha(1.0F);
                        GMDialogFragmentUtils.choose = true;
                        mIvChoose.setBackgroundResource(R.mipmap.gmrc_family_member_choose);
                    }
                } else if (id == R.id.face_order_tv && faceDialogClick != null) {
                    faceDialogClick.onFaceOrderClick(v);
                }

            }
        }, cancelable, true, new int[]{R.id.left_btn, R.id.right_face_btn, R.id.face_msg_choose_iv, R.id.face_order_tv});
    }

    public static CustomableDialogFragment showCommonDialog(boolean showOnlyOK, FragmentManager fm, Context context, String title, String content, String leftButton, String rightButton, OnCommonDialogClick clickListener, boolean cancelable) {
        View contentView = new View(context);
        // Empty content selects the title-only layout. That layout must also contain title,
        // left_btn, right_btn and line views, since they are looked up and used below without null
        // checks.
        if (TextUtils.isEmpty(content)) {
            contentView = View.inflate(context, R.layout.dialog_commen_for_df_only_title, null);
        } else {
            contentView = View.inflate(context, R.layout.dialog_commen_for_df, null);
        }

        TextView titleTv = (TextView)contentView.findViewById(R.id.title);
        Button btnLeft = (Button)contentView.findViewById(R.id.left_btn);
        Button btnRight = (Button)contentView.findViewById(R.id.right_btn);
        // An alpha of 25 out of 255 makes each button background about 10% opaque. Each button
        // must have a background drawable, or this call fails.
        btnLeft.getBackground().setAlpha(25);
        btnRight.getBackground().setAlpha(25);
        TextView line = (TextView)contentView.findViewById(R.id.line);
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            TextView messageTv = (TextView)contentView.findViewById(R.id.msg);
            messageTv.setText(content);
        }

        // The divider is hidden whenever either button is missing, so a lone button has no
        // separator beside it.
        if (TextUtils.isEmpty(leftButton)) {
            btnLeft.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnLeft.setText(leftButton);
        }

        if (TextUtils.isEmpty(rightButton)) {
            btnRight.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnRight.setText(rightButton);
        }

        // This runs after the empty checks. With showOnlyOK false, the left
        // button is made visible only if leftButton is not empty. With showOnlyOK true, the right
        // button's visibility is untouched, so an empty rightButton keeps it hidden despite the
        // "好的" label.
        if (showOnlyOK) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setText("好的");
        } else {
            btnLeft.setVisibility(TextUtils.isEmpty(leftButton) ? View.GONE : View.VISIBLE);
            btnRight.setText(rightButton);
        }

        // Only the two button ids are bound. Each tap goes to clickListener when it is non-null;
        // the dialog itself stays open.
        return showDialogFragment(fm, contentView, new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                int key = v.getId();
                if (key == R.id.left_btn) {
                    if (clickListener != null) {
                        clickListener.onLeftBtnClick(v);
                    }
                } else if (key == R.id.right_btn && clickListener != null) {
                    clickListener.onRightBtnClick(v);
                }

            }
        }, cancelable, true, new int[]{R.id.left_btn, R.id.right_btn});
    }

    /**
     * openDoorStats 1 shows the spinning loader and starts the rotation and the countdown; 2 shows
     * success; 3 shows failure. Any other value leaves the layout's defaults and touches neither
     * the animator nor the timer. Each call inflates and shows a new dialog and does not dismiss
     * the previous one.
     */
    public static CustomableDialogFragment showBleLoadingDialog(Context context, FragmentManager fm, int openDoorStats, boolean cancelable) {
        View loadingView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_ble_dialog_common_loading, null);
        TextView loadingTextTv = (TextView)loadingView.findViewById(R.id.text);
        ImageView loadingIv = (ImageView)loadingView.findViewById(R.id.img);
        if (openDoorStats == 1) {
            loadingIv.setBackground(context.getResources().getDrawable(R.drawable.ble_dialog_open_loading));
            creatAndStartAnimator(loadingIv, 1000L);
            handleTimer(HandleTimer.START, loadingTextTv, context);
        } else if (openDoorStats == 2) {
            // The static animator may belong to a dialog shown by an earlier status-1 call, so it
            // is cancelled here rather than through a view of this dialog.
            if (anim != null && anim.isRunning()) {
                anim.cancel();
            }

            loadingTextTv.setText("开门成功");
            loadingIv.setBackground(null);
            loadingIv.setBackground(context.getResources().getDrawable(R.drawable.ble_open_door_success));
            handleTimer(HandleTimer.STOP, loadingTextTv, context);
        } else if (openDoorStats == 3) {
            if (anim != null && anim.isRunning()) {
                anim.cancel();
            }

            loadingTextTv.setText("开门失败");
            loadingIv.setBackground(null);
            loadingIv.setBackground(context.getResources().getDrawable(R.drawable.ble_open_door_failed));
            handleTimer(HandleTimer.STOP, loadingTextTv, context);
        }

        // No listener and null ids mean nothing in this view is wired for clicks, and false
        // removes the background dim.
        return showDialogFragment(fm, loadingView, null, cancelable, false, null);
    }

    /**
     * Replaces the static anim reference. The rotation goes 0 to 360 degrees per duration in
     * milliseconds. The repeat count is ObjectAnimator.INFINITE, and the linear interpolator
     * keeps the speed constant.
     */
    private static void creatAndStartAnimator(ImageView imgView, long duration) {
        // The 1000 ms passed in for status 1 gives one full turn per second.
        anim = ObjectAnimator.ofFloat(imgView, "rotation", new float[]{0.0F, 360.0F});
        anim.setDuration(duration);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // The final local lets the detach listener cancel exactly this animator, even after the
        // static field has moved on to a newer one.
        final ObjectAnimator started = anim;
        imgView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
            }

            public void onViewDetachedFromWindow(View v) {
                started.cancel();
                // The static field is cleared only if it still holds this animator, so a newer one
                // started by a later status-1 call is not dropped.
                if (GMDialogFragmentUtils.anim == started) {
                    GMDialogFragmentUtils.anim = null;
                }
            }
        });
    }

    /**
     * START cancels any existing timer and builds a new one that writes to the TextView passed on
     * that call.
     */
    private static void handleTimer(HandleTimer control, TextView loadingTextTv, Context context) {
        if (control != null) {
            switch(control) {
                case START:
                    // The old timer is cancelled so that only one countdown writes text; the
                    // TextView from the earlier call gets no more ticks.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }

                    if (mCountDownTimer == null) {
                        // The timer runs for COUNT_DOWN_TIME ms. Each tick shows the whole seconds
                        // left by integer division: 10999 ms shows 10, and 999 ms shows 0.
                        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME, 11L) {
                            public void onTick(long millisUntilFinished) {
                                loadingTextTv.setText(context.getResources().getString(R.string.verify_activity_ble_open_tv, (int)(millisUntilFinished / 1000L)));
                            }

                            @TargetApi(Build.VERSION_CODES.M)
                            public void onFinish() {
                                // The shared reference is cleared so a later START or STOP sees no
                                // timer. The STOP call that follows then finds the field already
                                // null and does nothing.
                                GMDialogFragmentUtils.mCountDownTimer.cancel();
                                GMDialogFragmentUtils.mCountDownTimer = null;
                                GMDialogFragmentUtils.handleTimer(GMDialogFragmentUtils.HandleTimer.STOP, null, context);
                            }
                        };
                    }

                    mCountDownTimer.start();
                    break;
                case STOP:
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
            }
        }

    }

    public static CustomableDialogFragment showLoadingDialog(Context context, FragmentManager fm) {
        // Uses the R.string.loading text and makes the dialog not cancelable.
        return showLoadingDialog(context, fm, context.getString(R.string.loading), false);
    }

    public static CustomableDialogFragment showLoadingDialog(Context context, FragmentManager fm, String hintMsg, boolean cancelable) {
        View loadingView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_dialog_common_loading, null);
        TextView loadingTextTv = (TextView)loadingView.findViewById(R.id.text);
        // An empty or null hint hides the text view, so only the animated image shows.
        if (!TextUtils.isEmpty(hintMsg)) {
            loadingTextTv.setVisibility(View.VISIBLE);
            loadingTextTv.setText(hintMsg);
        } else {
            loadingTextTv.setVisibility(View.GONE);
        }

        ImageView loadingIv = (ImageView)loadingView.findViewById(R.id.img);
        // The cast requires the layout's img drawable to be an AnimationDrawable. Its frame
        // animation is started before the dialog is shown.
        AnimationDrawable animationDrawable = (AnimationDrawable)loadingIv.getDrawable();
        animationDrawable.start();
        return showDialogFragment(fm, loadingView, null, cancelable, false, null);
    }

    public static CustomableDialogFragment showButtonDialog(Context context, FragmentManager fm, String title, String content, String okStr, boolean cancelable, View.OnClickListener listener) {
        View dialogView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_dialog_common_button, null);
        TextView dialog_tv = (TextView)dialogView.findViewById(R.id.dialog_tv);
        TextView content_tv = (TextView)dialogView.findViewById(R.id.content_tv);
        TextView text_ok = (TextView)dialogView.findViewById(R.id.text_ok);
        if (!TextUtils.isEmpty(title)) {
            dialog_tv.setVisibility(View.VISIBLE);
            dialog_tv.setText(title);
        } else {
            dialog_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(content);
        } else {
            content_tv.setVisibility(View.GONE);
        }

        // With empty content the button reads "好的" even when okStr is given; okStr is used only
        // when there is content.
        if (TextUtils.isEmpty(content)) {
            text_ok.setText("好的");
        } else {
            text_ok.setText(okStr);
        }

        // The listener is set directly on text_ok. showDialogFragment also receives it, but null
        // ids bind nothing there, so text_ok is the only view wired to it.
        text_ok.setOnClickListener(listener);
        return showDialogFragment(fm, dialogView, listener, cancelable, false, null);
    }

    public static CustomableDialogFragment showEditDialog(Context context, FragmentManager fm, String title, String content, String leftButton, String rightBtn, boolean cancelable, OnEditDialogClick clickListener) {
        View dialogView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_commen_for_edit, null);
        TextView titleTv = (TextView)dialogView.findViewById(R.id.title_tv);
        final ImageView clearTv = (ImageView)dialogView.findViewById(R.id.clear_context_tv);
        final EditText edit = (EditText)dialogView.findViewById(R.id.msg_edit);
        final TextView btnLeft = (TextView)dialogView.findViewById(R.id.left_btn);
        final TextView btnRight = (TextView)dialogView.findViewById(R.id.right_btn);
        btnLeft.getBackground().setAlpha(25);
        btnRight.getBackground().setAlpha(25);
        TextView line = (TextView)dialogView.findViewById(R.id.line);
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        // Empty content shows a hint and dims the right button. Otherwise the text is prefilled,
        // the cursor is put at the end, and the button is fully opaque.
        if (TextUtils.isEmpty(content)) {
            edit.setHint("请输入");
            btnRight.setAlpha(0.5F);
        } else {
            edit.setText(content);
            edit.setSelection(edit.getText().length());
            btnRight.setAlpha(1.0F);
        }

        // Setting empty text fires the watcher below, which dims the right button because the
        // weighted length becomes 0.
        clearTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                edit.setText("");
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The weighted length is the character count plus the count that GMPhoneCheckUtil
                // returns for the text.
                int chineseCount = GMPhoneCheckUtil.getInstance().countChineseChar(s);
                // Past 20, the last character is dropped and the rest trimmed. setText runs this
                // watcher again, so cutting repeats until the weighted length is 20 or less. For
                // example, length 11 with a count of 10 gives 21, so one character is removed and
                // the check runs again.
                if (s.length() + chineseCount > 20) {
                    edit.setText(s.subSequence(0, s.length() - 1).toString().trim());
                    // The cursor is moved to the end only when the shortened text is 10 characters
                    // or fewer.
                    if (s.subSequence(0, s.length() - 1).length() <= 10) {
                        edit.setSelection(edit.getText().length());
                    }

                } else {
                    // The sum is 0 only for empty text, which is when the right button is dimmed.
                    if (s.length() + chineseCount == 0) {
                        btnRight.setAlpha(0.5F);
                    } else {
                        btnRight.setAlpha(1.0F);
                    }

                }
            }
        });
        GMPhoneCheckUtil.getInstance().setProhibitEmoji(edit);
        if (TextUtils.isEmpty(leftButton)) {
            btnLeft.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnLeft.setText(leftButton);
        }

        if (TextUtils.isEmpty(rightBtn)) {
            btnRight.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnRight.setText(rightBtn);
        }

        return showDialogFragment(fm, dialogView, new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                int key = v.getId();
                // The value is trimmed. Left clicks are reported even when it is empty; right
                // clicks only when it is non-empty.
                String value = edit.getText().toString().trim();
                if (key == R.id.left_btn) {
                    if (clickListener != null) {
                        clickListener.onLeftBtnClick(v, value);
                    }
                } else if (key == R.id.right_btn && !TextUtils.isEmpty(value) && clickListener != null) {
                    clickListener.onRightBtnClick(v, value);
                }

            }
        }, cancelable, true, new int[]{R.id.left_btn, R.id.right_btn});
    }

    /**
     * This is shared by all face-hint dialogs and is reset when each one is built.
     */
    private static boolean choose = false;
    private static int type = 0;
    /**
     * Rotation animator from the latest status-1 Bluetooth dialog. It is null before any is
     * started and after that dialog's image detaches.
     */
    private static ObjectAnimator anim;
    /**
     * One countdown shared by all Bluetooth loading dialogs. It is null when none is running.
     */
    private static CountDownTimer mCountDownTimer;
    /**
     * Total countdown length in milliseconds.
     */
    private static final int COUNT_DOWN_TIME = 11000;

    /**
     * onRightBtnClick fires only while the checkbox is ticked; onFaceOrderClick fires on the
     * agreement text.
     */
    public interface OnFaceDialogClick {
        void onLeftBtnClick(View view);

        void onRightBtnClick(View view);

        void onFaceOrderClick(View view);
    }

    /**
     * value is the trimmed text of the input field. onRightBtnClick is never called with an empty
     * value.
     */
    public interface OnEditDialogClick {
        void onLeftBtnClick(View view, String value);

        void onRightBtnClick(View view, String value);
    }

    public interface OnCommonDialogClick {
        void onLeftBtnClick(View view);

        void onRightBtnClick(View view);
    }

    /**
     * Called from onDestroyView, so it runs whenever the fragment's view is torn down, whether by
     * dismissal or otherwise.
     */
    public interface OnDialogDismissLis {
        void onDismiss();
    }

    /**
     * A DialogFragment that shows a View built beforehand. setViewData must run before the
     * fragment creates its view, because onCreateView only returns the stored View.
     */
    public static class CustomableDialogFragment extends androidx.fragment.app.DialogFragment {
        private View.OnClickListener mOnclickListener;
        private boolean isBlackBackGround = false;
        private View mLayout;
        private int[] ids;
        private int style;
        private OnDialogDismissLis mOnDialogDisMissLis;

        /**
         * No title bar, with the commonDialog theme applied to the window.
         */
        public CustomableDialogFragment() {
            this.style = R.style.commonDialog;
            this.setStyle(STYLE_NO_TITLE, this.style);
        }

        public void setDialogDismissLis(OnDialogDismissLis mOnDisMissLis) {
            this.mOnDialogDisMissLis = mOnDisMissLis;
        }

        public void setViewData(View layout, View.OnClickListener listener, boolean isBlackBackGround, int... ids) {
            this.mLayout = layout;
            this.mOnclickListener = listener;
            this.isBlackBackGround = isBlackBackGround;
            this.ids = ids;
        }

        public void showAllowingLoss(FragmentManager manager, String tag) {
            // Reset the dialog's shown flags by reflection; if that fails, add it through a transaction instead
            try {
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(this, false);
                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                shownByMe.set(this, true);
            } catch (Exception e) {
                // If any reflective step throws, the fragment is instead added in a transaction
                // committed with commitAllowingStateLoss, and the method returns without calling
                // show.
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                return;
            }

            // Reached only after both fields were set without an exception.
            super.show(manager, tag);
        }

        /**
         * Every dismissal goes through dismissAllowingStateLoss, so dismissing after the host
         * saved its state does not throw. With no fragment manager attached, the call does
         * nothing.
         */
        public void dismiss() {
            if (this.getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }

        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (this.mLayout != null) {
                // A transparent window background lets the layout's own shape show. getDialog must
                // be non-null here.
                Window window = this.getDialog().getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Every id must exist in the layout, since setOnClickListener is called on each
                // lookup without a null check.
                if (this.mOnclickListener != null && this.ids != null && this.ids.length > 0) {
                    for(int i = 0; i < this.ids.length; ++i) {
                        View view = this.mLayout.findViewById(this.ids[i]);
                        view.setOnClickListener(this.mOnclickListener);
                    }
                }
            }

            return this.mLayout;
        }

        public void onDestroyView() {
            super.onDestroyView();
            if (this.mOnDialogDisMissLis != null) {
                this.mOnDialogDisMissLis.onDismiss();
            }

        }

        public void onStart() {
            super.onStart();
            Dialog dialog = this.getDialog();
            // With isBlackBackGround false, dimAmount 0 turns off the dim behind the dialog; with
            // true, the theme's dim stays.
            if (!this.isBlackBackGround && dialog != null) {
                Window window = this.getDialog().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.0F;
                window.setAttributes(layoutParams);
            }

        }
    }

    /**
     * Commands for handleTimer. START replaces any running countdown; STOP cancels it and clears
     * the field.
     */
    private enum HandleTimer {
        START,
        STOP
    }
}
