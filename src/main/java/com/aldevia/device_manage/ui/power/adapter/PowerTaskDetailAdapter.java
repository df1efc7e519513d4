/*
 * Shows meter-reading rows for a power task, one expanded at a time. Each row carries a nested
 * device-attribute list and an input field. setItemExpand collapses the previously opened row
 * before toggling the tapped one, and setStatus sets the task status and edit flag that gate input
 * for every row. Typed text is written into the entity as the user types. Saving, by button or by
 * losing focus, validates the text and compares it with the last recorded value. A reading at or
 * below that value asks for confirmation before the row collapses, and each collapse reports the
 * entity to OnRecordValueChangeListener.
 */
package com.aldevia.device_manage.ui.power.adapter;

import com.berwin.cocoadialog.CocoaDialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemPowerTaskDetileBinding;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;
import com.aldevia.device_manage.utils.FormatUtil;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.widgets.CustomDialog;

import v2.ClickTracker;

public class PowerTaskDetailAdapter extends BaseQuickAdapter<PowerTaskDetailEntity, BaseDataBindingHolder<ItemPowerTaskDetileBinding>> {
    /**
     * Adapter position of the last row passed to setItemExpand, or -1 before any. Used to collapse
     * that row when another one is opened.
     */
    private int mPreClickPosition = -1;
    /**
     * Task status; input is only offered when this equals DEALING.
     */
    private int mStatus;
    private boolean mEditable;
    private String mProjectId;
    public interface OnRecordValueChangeListener {
        void changedTask(PowerTaskDetailEntity task);
    }
    private OnRecordValueChangeListener mListener;

    public PowerTaskDetailAdapter(String projectId) {
        super(R.layout.item_power_task_detile);
        this.mProjectId = projectId;
    }

    public void setItemExpand(PowerTaskDetailEntity task) {
        int position = getItemPosition(task);
        // Tapping the open row again skips this block and just toggles it shut. Tapping a
        // different row collapses the old one first and reports it to the listener.
        if (mPreClickPosition != -1 && mPreClickPosition != position) {
            PowerTaskDetailEntity lastTask = getItem(mPreClickPosition);
            lastTask.setExpand(false);
            mListener.changedTask(lastTask);
            notifyItemChanged(mPreClickPosition);
        }
        task.setExpand(!task.isExpand());
        notifyItemChanged(position);
        mPreClickPosition = position;
    }

    public void setRecordChangeListener(OnRecordValueChangeListener listener) {
        this.mListener = listener;
    }

    public void setStatus(int status, boolean editable) {
        mStatus = status;
        mEditable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPowerTaskDetileBinding> holder, PowerTaskDetailEntity item) {
        ItemPowerTaskDetileBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setEnergyTask(item);
        setDiffNotice(binding, item);
        // A fresh nested adapter is created on every bind, so the attribute list always reflects
        // the bound item.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        PowerTaskItemAdapter adapter = new PowerTaskItemAdapter();
        binding.rvContent.setAdapter(adapter);
        // The null check is on the energy device, but the list is filled from the device
        // attributes.
        if (item.getEnergyDevice() != null) {
            ((PowerTaskItemAdapter) binding.rvContent.getAdapter()).replace(item.getDeviceAttributes());
        }
        binding.clExpand.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);

        // These three lines override the visibilities from setDiffNotice for the expanded state.
        // The "tap to input" hint appears only on a collapsed, empty, editable row while DEALING,
        // and the closed summary appears only on a collapsed row without that hint.
        binding.tvClickInput.setVisibility(mEditable && !item.isExpand() && item.getRecordValue() == 0 && mStatus == RestfulEnum.TaskStatus.DEALING.getValue() ? View.VISIBLE : View.GONE);
        binding.clClose.setVisibility(!item.isExpand() && binding.tvClickInput.getVisibility() != View.VISIBLE? View.VISIBLE : View.GONE);

        // Without focusability the field cannot be typed into, so input is blocked unless the row
        // is open, DEALING and editable.
        if (binding.clExpand.getVisibility() == View.VISIBLE && mStatus == RestfulEnum.TaskStatus.DEALING.getValue() && mEditable) {
            binding.etReadNum.setFocusable(true);
            binding.etReadNum.setFocusableInTouchMode(true);
        } else {
            binding.etReadNum.setFocusable(false);
            binding.etReadNum.setFocusableInTouchMode(false);
        }
        binding.etReadNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ClickTracker.onFocusChange(view,hasFocus);
                // A zero reading is cleared on focus so the user does not type after the shown
                // zero. Losing focus triggers the same save path as the save button.
                if (hasFocus && item.getRecordValue() == 0) {
                    binding.etReadNum.getText().clear();
                } else if (!hasFocus){
                    saveData(binding, item);
                }
            }
        });
        binding.ivEdit.setVisibility(item.getRecordValue() != 0 && binding.clClose.getVisibility() == View.VISIBLE && mStatus == RestfulEnum.TaskStatus.DEALING.getValue() && mEditable ? View.VISIBLE : View.GONE);

        binding.tvSave.setEnabled(item.getRecordValue() != 0 && mEditable);

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                binding.tvSave.setEnabled(!TextUtils.isEmpty(content));
                binding.tvSave.setSelected(!TextUtils.isEmpty(content));
                // Text such as "." or text with letters is not parsed, and the entity keeps its
                // previous value. For "12.5" the record value becomes 12.5.
                if (!content.equals(".") && !FormatUtil.containLetter(content) && !TextUtils.isEmpty(content)) {
                    double inputValue = TextUtils.isEmpty(content) ? 0 : Double.parseDouble(content);
                    item.setRecordValue(inputValue);
                }
            }
        };
        // The watcher from this view's previous bind is stored in its tag. Removing it before
        // setText, and adding the new one only afterwards, stops the programmatic text from being
        // written into either item through a watcher.
        if (binding.etReadNum.getTag() instanceof TextWatcher) {
            binding.etReadNum.removeTextChangedListener((TextWatcher) binding.etReadNum.getTag());
        }
        binding.etReadNum.setText(FormatUtil.valueWithoutEpsilon(item.getRecordValue()));
        binding.etReadNum.addTextChangedListener(watcher);
        binding.etReadNum.setTag(watcher);
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                saveData(binding, item);
            }
        });
    }

    /**
     * Baseline visibilities computed from the record value alone. The closed summary is hidden for
     * an empty reading when the user holds the project's handle permission, and the edit icon
     * needs a non-zero value, a visible summary, DEALING and edit rights.
     */
    private void setDiffNotice(ItemPowerTaskDetileBinding binding, PowerTaskDetailEntity item) {
        binding.clClose.setVisibility((DeviceManagePermission.hasPowerHandlePermission(mProjectId) && item.getRecordValue() == 0) ? View.GONE : View.VISIBLE);
        binding.tvClickInput.setVisibility(mEditable && (item.getRecordValue() == 0) && (mStatus == RestfulEnum.TaskStatus.DEALING.getValue()) ? View.VISIBLE : View.GONE);
        binding.ivEdit.setVisibility((item.getRecordValue() != 0 && (binding.clClose.getVisibility() == View.VISIBLE) && mStatus == RestfulEnum.TaskStatus.DEALING.getValue() && mEditable) ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only while the row is open, so a second save on a collapsed row does nothing. It marks
     * the entity filled or unfilled depending on whether the value is zero, reports it, copies the
     * value to the summary text and resets the baseline visibilities.
     */
    private void closeExpand(ItemPowerTaskDetileBinding binding, PowerTaskDetailEntity task) {
        if (binding.clExpand.getVisibility() == View.VISIBLE) {
            binding.clExpand.setVisibility(View.GONE);
            binding.rvContent.setVisibility(View.GONE);
            task.setStatus(task.getRecordValue() == 0 ? "未填写" : "已填写");
            mListener.changedTask(task);
            binding.tvReadNum.setText(FormatUtil.valueWithoutEpsilon(task.getRecordValue()));
            setDiffNotice(binding, task);
            // Only the entity's flag is cleared here; mPreClickPosition still points at this row,
            // so a later setItemExpand on another row will collapse and report it again.
            task.setExpand( false);
        }
    }

    /**
     * Quietly ignores text that does not parse as a number, after isInputValid has already toasted
     * on empty or over-long input.
     */
    private void saveData(ItemPowerTaskDetileBinding binding, PowerTaskDetailEntity task) {
        if(!isInputValid(binding.etReadNum.getText().toString())){
            return;
        }
        double inputValue;
        try {
            inputValue = Double.parseDouble(binding.etReadNum.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // A reading that does not exceed the last one needs confirmation. With a last value of
        // 120, entering 100 or 120 opens the dialog, while 130 collapses the row at once.
        if (inputValue <= task.getLastRecordValue()){
            showDialog(getContext(),binding,task);
        }else{
            closeExpand(binding,task);
        }
    }

    /**
     * Cancel only dismisses and leaves the row open for correction. Continue accepts the low
     * reading and collapses the row.
     */
    private void showDialog(Context context, ItemPowerTaskDetileBinding binding, PowerTaskDetailEntity task) {
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .messageText(context.getString(R.string.task_un_valid))
                .button1Res(R.string.cancel)
                .button2Res(R.string.task_continue)
                .cancelable(false)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                        closeExpand(binding, task);
                    }
                })
                .build();
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    private void showInvalidMsg(String msg) {
        ToastUtil.getInstance().shortToast(msg);
    }

    /**
     * Returns true only for non-empty text of at most 16 characters. A 17-character entry is
     * rejected with a toast; each failure shows its own message.
     */
    private boolean isInputValid(String input) {
        // 判断是否是空
        boolean bflag = false;
        if (TextUtils.isEmpty(input)) {
            showInvalidMsg("请输入读数");
        } else {
            // 读数长度判断
            if (input.length() > 16) {
                showInvalidMsg("读数长度不能大于16位");
            } else {
                bflag = true;
            }
        }
        return bflag;
    }
}
