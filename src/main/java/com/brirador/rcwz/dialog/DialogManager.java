/*
 * Builds, shows and tracks this app's modal dialogs through one shared manager instance. Each show
 * method sets up an AlertDialog builder with a layout, texts, width, corner and click handlers,
 * shows the result, and then appends it to mDialogList. Close buttons and dismiss listeners route
 * back into closeDialog, which dismisses the dialog if it is still showing and removes it from the
 * list. Because the list stays in show order, closeLastDialog can target the newest dialog, and
 * releaseDialogWithContext can close every dialog tied to one context. The quantity dialog keeps
 * its running count in a field of the manager itself.
 */
package com.brirador.rcwz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.list.SimpleListAdapter;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class DialogManager {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static DialogManager mInstance;
    /**
     * Dialogs currently shown through this manager, in the order they were shown, so the newest is
     * last. Each show method adds an entry only after calling show(), and closeDialog removes it.
     */
    private List<AlertDialog> mDialogList;

    /**
     * 添加、减少的数字
     */
    private int num = 0;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private DialogManager() {
        mDialogList = new ArrayList<>();
    }

    /**
     * Creates the manager on the first call, while mInstance is still null, and returns that same
     * object on later calls.
     */
    public static DialogManager getInstance() {
        if (mInstance == null) {
            synchronized (DialogManager.class) {
                mInstance = new DialogManager();
            }
        }
        return mInstance;
    }

    /**
     * Always sets the image, but starts the loading animation only for the loading drawable; any
     * other drawable is shown without animation.
     */
    private void setImageAnim(ImageView iv, int resId) {
        iv.setImageResource(resId);

        if (resId == R.drawable.wz_icon_dialog_loading) {
            Animation animation = AnimationUtils.loadAnimation(iv.getContext(), R.anim.wz_dialog_loading_anim);
            animation.start();
            iv.startAnimation(animation);
        }
    }

    /**
     * With more than 8 adapter rows, the window height is capped at 55% of the screen height; for
     * example, a 1920 px tall screen gives (int)(1920 * 0.55) = 1056 px. With 8 or fewer rows, the
     * window wraps its content. The dialog must already have a window, because getWindow() is
     * dereferenced three times.
     */
    private void updateDialogHeight(Dialog dialog, BaseAdapter adapter) {
        WindowManager wm = dialog.getWindow().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (adapter.getCount() > 8) {
            params.height = (int) (metrics.heightPixels * 0.55f);
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // The edited layout params take effect only after they are written back to the window.
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Iterates from the end because closeDialog removes each entry. Going forward would skip the
     * element that shifts into a removed index.
     */
    public void clearDialog() {
        for (int i = mDialogList.size() - 1; i >= 0; i--) {
            closeDialog(mDialogList.get(i));
        }
    }

    /**
     * Takes any DialogInterface so that dismiss listeners can pass their argument straight in.
     * Null and non-AlertDialog values return false. Otherwise the result is List.remove's answer:
     * true only if the dialog was still tracked.
     */
    public boolean closeDialog(DialogInterface dialogInterface) {
        if (dialogInterface != null && dialogInterface instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) dialogInterface;

            // Dismiss listeners set by the show methods call back into this method, so one dialog
            // can pass through here twice. The isShowing check stops a second dismiss, and
            // removing an entry that is already gone just returns false.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            return mDialogList.remove(dialog);
        }
        return false;
    }

    /**
     * Closes the most recently shown tracked dialog. On an empty list it returns false without
     * touching anything.
     */
    public boolean closeLastDialog() {
        if (!mDialogList.isEmpty()) {
            return closeDialog(mDialogList.get(mDialogList.size() - 1));
        }

        return false;
    }

    /**
     * Closes every tracked dialog whose base context equals the given one, for example all dialogs
     * opened from one Activity. A null context does nothing.
     */
    public void releaseDialogWithContext(Context context) {
        if (context == null) {
            return;
        }

        // Iterates backwards for the same reason as clearDialog: closeDialog shrinks the list
        // while the loop runs.
        for (int i = mDialogList.size() - 1; i >= 0; i--) {
            // The cast requires each tracked dialog's context to be a ContextThemeWrapper,
            // otherwise it throws ClassCastException. Its base context is the value compared with
            // the argument.
            Context dialogContext = ((ContextThemeWrapper) mDialogList.get(i).getContext()).getBaseContext();
            if (dialogContext.equals(context)) {
                closeDialog(mDialogList.get(i));
            }
        }
    }

    /**
     * 资产盘点选择状态弹框
     *
     * @param context  上下文，可以是Activity/Fragment
     * @param listener 点击事件监听
     * @return 被创建的弹框
     */
    public AlertDialog showAssetsCheckDialog(Context context, OnDialogClickListener listener) {
        // The rb_pass, rb_rollback and rb_refuse taps only toggle the et_content field: pass hides
        // it, while rollback and refuse show it with their own hint. Confirm goes to the caller's
        // listener, and nothing here closes the dialog on confirm, so that listener decides when
        // to close it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_assets_check)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.tv_confirm, listener)
                .setOnClickListener(R.id.rb_pass, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // A pass needs no explanation, so the note field is hidden.
                        dialog.getView(R.id.et_content).setVisibility(View.GONE);
                    }
                })
                .setOnClickListener(R.id.rb_rollback, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        EditText etContent = dialog.getView(R.id.et_content);
                        etContent.setVisibility(View.VISIBLE);
                        // Rollback and refuse share the same field and differ only in hint text.
                        etContent.setHint("请输入退回说明...");
                    }
                })
                .setOnClickListener(R.id.rb_refuse, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        EditText etContent = dialog.getView(R.id.et_content);
                        etContent.setVisibility(View.VISIBLE);
                        etContent.setHint("请输入拒绝说明...");
                    }
                })
                .setCorner(20f)
                .setWidthPercent(0.8f)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .build();

        // Shown first and tracked second; every show method uses this order.
        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 编辑内容弹框
     *
     * @param context  上下文，可以是Activity/Fragment
     * @param listener 点击监听
     * @param message  内容
     * @return 被创建的弹框
     */
    public AlertDialog showEditMessageDialog(Context context, String message, OnDialogClickListener listener) {
        // Confirm is handed to the caller's listener, while the close icon closes and untracks the
        // dialog here.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_edit_message)
                .setText(R.id.tv_dialog_message, message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setWidthPercent(0.8f)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.btn_confirm, listener)
                .setOnClickListener(R.id.iv_dialog_close, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // 点击关闭按钮关闭弹框
                        closeDialog(dialog);
                    }
                })
                .build();

        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 加载弹框展示
     *
     * @param context 上下文，可以是Activity/Fragment
     * @param message 内容
     * @return 被创建的弹框
     */
    public AlertDialog showLoading(Context context, String message) {
        // This dialog has no buttons. It leaves mDialogList through closeDialog, closeLastDialog,
        // clearDialog, releaseDialogWithContext or its dismiss listener.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_loading)
                .setText(R.id.tv_dialog_message, message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .build();

        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 选择数量弹框
     *
     * @param context  上下文，可以是Activity/Fragment
     * @param num      默认数量
     * @param listener 点击监听
     * @param title    标题名称
     * @return 被创建的弹框
     */
    public AlertDialog showMaterialNumDialog(Context context, int num, final String title, OnDialogClickListener listener) {
        // The shared counter is reset on each open, so the add and reduce taps start from the
        // caller's value rather than from a previous dialog's count. The caller's confirm listener
        // can read the shown value from tv_num.
        this.num = num; //每次进入赋值原始数量

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_material_num)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_num, num + "")
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.tv_confirm, listener)
                .setCorner(20f)
                .setWidthPercent(0.8f)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.iv_add, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // Needs the DialogManager.this qualifier because the parameter num shadows
                        // the field. Also, an anonymous class cannot modify a captured local, so
                        // incrementing the parameter would not compile.
                        DialogManager.this.num++;
                        dialog.setText(R.id.tv_num, DialogManager.this.num + "");
                    }
                })
                .setOnClickListener(R.id.iv_reduce, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // The count never drops below zero: starting from 1, two reduce taps show
                        // 0 and then 0 again.
                        if (DialogManager.this.num > 0) {
                            DialogManager.this.num--;
                        }
                        dialog.setText(R.id.tv_num, DialogManager.this.num + "");
                    }
                })
                .build();

        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 弹框展示「只有一个确定按钮」
     *
     * @param context 上下文，可以是Activity/Fragment
     * @param message 内容
     * @return 被创建的弹框
     */
    public AlertDialog showMessageDialog(Context context, String message) {
        // The confirm button only closes the dialog, so no caller callback is needed.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_message)
                .setText(R.id.tv_dialog_message, message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setWidthPercent(0.8f)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.btn_confirm, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // 点击确定按钮关闭弹框
                        closeDialog(dialog);
                    }
                })
                .build();

        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 弹框展示「只有一个确定按钮」
     *
     * @param context 上下文，可以是Activity/Fragment
     * @param message 内容
     * @return 被创建的弹框
     */
    public AlertDialog showMessageDialog(Context context, String message, OnDialogClickListener listener) {
        // Same layout as the one-argument version, but confirm goes to the caller's listener. That
        // listener must call closeDialog itself to close the dialog; the dismiss listener still
        // untracks it afterwards.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_message)
                .setText(R.id.tv_dialog_message, message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setWidthPercent(0.8f)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.btn_confirm, listener)
                .build();

        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * Each row edits the Amount and remarks of its mList item in place. The caller's confirm
     * listener reads the results from that same list rather than from the views.
     */
    public AlertDialog showMaterialNumDialog(Context context, List<MaterialInventoryTypeDetailBean> mList, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_material_number)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, new OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.tv_confirm, listener)
                .setCorner(20f)
                .setWidthPercent(0.8f)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .build();

        // Rows are bound from mList. Each bind re-reads the item, so after notifyDataSetChanged
        // the list shows the current Amount values.
        ListView recyclerView = dialog.getView(R.id.recycler_view);
        recyclerView.setAdapter(new SimpleListAdapter<MaterialInventoryTypeDetailBean>(context, mList, R.layout.wz_adapter_dialog_material_num) {
            @Override
            protected void convert(com.brirador.rcwz.adapter.list.ViewHolder holder, MaterialInventoryTypeDetailBean bean, int position) {
                holder.setText(R.id.tv_title, bean.MaterialName);
                holder.setText(R.id.tv_num, bean.Amount);

                //减
                holder.getView(R.id.iv_reduce).setTag(position);
                // The row index is read from the view tag at click time, not from the captured
                // position, so a recycled row view acts on the item it is currently bound to.
                holder.getView(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        int index = (int) v.getTag();
                        // At 0 the tap does nothing. Otherwise it subtracts one; for example, from
                        // 2, two taps give 1 and then 0. notifyDataSetChanged then redraws the
                        // rows with the new Amount.
                        if (mList.get(index).Amount != 0) {
                            mList.get(index).Amount -= 1;
                            notifyDataSetChanged();
                        }
                    }
                });

                //加
                holder.getView(R.id.iv_add).setTag(position);
                holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        int index = (int) v.getTag();
                        // Adding has no upper bound; each tap adds one and redraws.
                        mList.get(index).Amount += 1;
                        notifyDataSetChanged();
                    }
                });

                //EditText 赋值
                EditText editText = (EditText) holder.getView(R.id.et_content);
                // Tagged with the current position so the watcher can find its row when the text
                // changes.
                holder.getView(R.id.et_content).setTag(position);
                // The text is set before this bind's watcher is attached, so that watcher does not
                // fire for the value being bound.
                editText.setText(bean.remarks);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Looks up the row index from the tag on each edit and stores the trimmed
                        // text; for example, typing "  ok " stores "ok" in remarks.
                        int index = (int) holder.getView(R.id.et_content).getTag();
                        mList.get(index).remarks = s.toString().trim();

                    }
                });
            }
        });

        // Shown after the adapter is attached, then tracked like the others.
        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }

    /**
     * 弹框展示
     *
     * @param context  上下文，可以是Activity/Fragment
     * @param title    标题内容
     * @param content  主体内容
     * @param listener 弹框事件回调
     * @return 被创建的弹框
     */
    public AlertDialog showMessageDialog(Context context, String title, String content, OnDialogClickListener listener) {
        // The entry leaves mDialogList through closeDialog, as the close and cancel buttons and
        // the dismiss listener do.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.wz_layout_dialog_title_content)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, new OnDialogClickListener() {
                    // Closing from the icon untracks the dialog here, without calling the caller's
                    // listener.
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        closeDialog(dialog);
                    }
                })
                .setOnClickListener(R.id.tv_confirm, listener)
                .setOnClickListener(R.id.tv_cancel, new OnDialogClickListener() {
                    // Cancel closes the dialog without telling the caller; only tv_confirm reaches
                    // the listener.
                    @Override
                    public void onClick(AlertDialog dialog, View view) {
                        // 点击取消按钮关闭弹框
                        closeDialog(dialog);
                    }
                })
                .setCorner(20f)
                .setWidthPercent(0.8f)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog(dialog);
                    }
                })
                .build();

        // The dialog is added to the list only after it is shown, matching the other show methods.
        dialog.show();
        mDialogList.add(dialog);

        return dialog;
    }
}
