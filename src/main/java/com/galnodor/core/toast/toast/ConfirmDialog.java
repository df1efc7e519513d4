/*
 * Shows a confirm dialog with a title, a message and two buttons: left for cancel and right for
 * confirm. build returns an OptionsBuilder whose build calls create, which stores the builder's
 * base arguments plus the DialogOptions button text and colors in the bundle passed to
 * setArguments. When the view is made, setView inflates the layout, fills in the title and
 * message, then styles the buttons and wires them to onCancel and onResult.
 */
package com.galnodor.core.toast.toast;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import com.galnodor.core.R;
import com.galnodor.core.dialog.BaseDialog;
import com.galnodor.core.dialog.builder.OptionsBuilder;
import com.galnodor.core.dialog.plugin.DialogOptions;

import v2.ClickTracker;

/**
 * 确认对话框(取消/确定)
 *
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * 按钮1文本
     */
    private static final String PARAM_BTN_TXT_LEFT = "btnTxtLeft";

    /**
     * 按钮2文本
     */
    private static final String PARAM_BTN_TXT_RIGHT = "btnTxtRight";

    /**
     * 按钮1文本颜色
     */
    private static final String PARAM_BTN_TXT_COLOR_LEFT = "btnTxtColorLeft";

    /**
     * 按钮2文本颜色
     */
    private static final String PARAM_BTN_TXT_COLOR_RIGHT = "btnTxtColorRight";



    /**
     * The anonymous subclass supplies build, which the plain OptionsBuilder leaves returning null.
     */
    public static OptionsBuilder build() {

        return new OptionsBuilder<OptionsBuilder, ConfirmDialog>() {

            @Override
            public ConfirmDialog build() {

                return ConfirmDialog.create(this);
            }
        };
    }

    public static ConfirmDialog create(OptionsBuilder builder) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = dialog.createArgument(builder);
        // The builder must have had setOptions called, or the first getter below fails on null.
        DialogOptions options = builder.getOptions(); // 选项

        bundle.putString(PARAM_BTN_TXT_LEFT, options.getBtnTxtLeft());
        bundle.putString(PARAM_BTN_TXT_RIGHT, options.getBtnTxtRight());
        bundle.putInt(PARAM_BTN_TXT_COLOR_LEFT, options.getBtnTxtColorLeft());
        bundle.putInt(PARAM_BTN_TXT_COLOR_RIGHT, options.getBtnTxtColorRight());

        dialog.setArguments(bundle);

        return dialog;
    }



    /**
     * 应用按钮们
     */
    private void applyBtn(final View v) {
        Button btnLeft = (Button) v.findViewById(R.id.btn_action_left);
        Button btnRight = (Button) v.findViewById(R.id.btn_action_right);
        String txtLeft = iData.getString(PARAM_BTN_TXT_LEFT);

        // 若文本不为空则设置按钮1文本
        if (!TextUtils.isEmpty(txtLeft)) {
            btnLeft.setText(txtLeft);
        }

        int colorLeft = iData.getInt(PARAM_BTN_TXT_COLOR_LEFT);
        // An unset DialogOptions color is 0xffffffff, which equals -1, so only a color set to some
        // other value replaces the layout's.
        if (colorLeft != -1) {
            btnLeft.setTextColor(colorLeft);
        }

        // 应用点击事件 取消
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                // The left button reports code -1 with the message; the dialog closes only when
                // onCancel returns true.
                if (onCancel(new BaseDialog.Result(-1, iMsg))) {
                    dismiss();
                }
            }
        });

        String txtRight = iData.getString(PARAM_BTN_TXT_RIGHT);
        if (!TextUtils.isEmpty(txtRight)) {
            btnRight.setText(txtRight);
        }

        int colorRight = iData.getInt(PARAM_BTN_TXT_COLOR_RIGHT);
        if (colorRight != -1) {
            btnRight.setTextColor(colorRight);
        }

        // 应用点击事件 确定
        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                // The right button reports code 0, and dismissal again waits on onResult returning
                // true.
                if (onResult(new BaseDialog.Result<>(0, iMsg))) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 应用标题/内容
     */
    private void applyTitleAndMsg(final View v) {
        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) v.findViewById(R.id.tv_msg);
        Space space = (Space) v.findViewById(R.id.space);

        // 控制标题 若无则隐藏标题并显示占位
        if (TextUtils.isEmpty(iTitle)) {
            // GONE frees the title's space entirely, unlike INVISIBLE.
            tvTitle.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);

        } else {
            tvTitle.setText(iTitle);
        }

        // 控制内容 若内容行数大于指定值且标题不要求居中 则重新检测标题行数
        if (!TextUtils.isEmpty(iMsg)) {
            applyMsgTxt(tvMsg, iMsg);

            checkTxtLines(tvMsg, new ICheckTxtWatcher() {

                @Override
                public void onTxtLines(int lineNum) {
                    // Example: with iWrapLineLimit 1 and a message laid out on 3 lines, the title
                    // is checked again unless it must stay centered.
                    if (!iTitleKeepCenter && (lineNum > iWrapLineLimit)) {
                        checkTxtLines(tvTitle, null, 0);
                    }
                }
            }, iWrapLineLimit);
        }

        // 应用内容字体尺寸
        if (iMsgTxtSize > 0) {
            // Runs only for a positive size, so 0 keeps the layout's size.
            tvMsg.setTextSize(iMsgTxtSize);
        }

        // 应用内容字体颜色
        if (iMsgTxtColor != -1) {
            tvMsg.setTextColor(iMsgTxtColor);
        }
    }

    @Override
    protected View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true and a non-null container, inflate returns the container, so the
        // lookups below search it for the new views.
        View v = inflater.inflate(R.layout.view_dialog_confirm, container, true);

        // 应用标题/内容
        applyTitleAndMsg(v);

        // 应用按钮们
        applyBtn(v);

        return v;
    }
}
