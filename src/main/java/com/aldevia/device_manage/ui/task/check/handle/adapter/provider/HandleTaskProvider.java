/*
 * Binds one check item (a Task) in the handling tree. By the item's value type it shows either
 * normal/abnormal choice buttons or a typed input field, along with the abnormal reason, the
 * remark and up to three photos. Every control is locked while uploadStatus is 1. Typed input is
 * committed only when the field loses focus: the commit stores a check result into the task's
 * TaskCheckResult (0 cleared, 1 normal, 2 abnormal) and asks the adapter to rebind the row. Photos
 * that have an id but no URL trigger a DownloadImageEvent post on the default EventBus.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCheckInfo;
import com.aldevia.device_manage.ui.task.model.TaskCheckResult;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

/**
 * 处理任务节点适配
 */
public class HandleTaskProvider extends SecondNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_handle_task;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Task task = (Task) item;
        TaskCheckResult result = task.getCheckResult();
        TaskCheckInfo taskCheckInfo = task.getCheckInfo();
        // Null or empty strings become "" so setText never receives null; the same applies to the
        // remark and input value below.
        String reasonText = TextUtils.isEmpty(result.getAbnormalReasonName()) ? "" : result.getAbnormalReasonName();
        String remarkText = TextUtils.isEmpty(result.getAbnormalRemark()) ? "" : result.getAbnormalRemark();
        int checkResult = result.getCheckResult();
        String inputText = TextUtils.isEmpty(result.getResultValue()) ? "" : result.getResultValue();

        // uploadStatus 1 disables the more button, both choice buttons and the input, and hides
        // the add-photo button in showImageList.
        boolean uploading = task.getUploadStatus() == 1;

        helper.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_abnormal_reason, reasonText) //异常原因
                .setText(R.id.tv_task_remark, remarkText) //异常备注
                .setText(R.id.et_input, inputText) //录入内容
                .setText(R.id.tv_normal, taskCheckInfo.getResultRight())
                .setText(R.id.tv_abnormal, taskCheckInfo.getResultError())
                .setGone(R.id.tv_abnormal, taskCheckInfo.getValueType() != 1)
                .setGone(R.id.tv_normal, taskCheckInfo.getValueType() != 1)
                .setGone(R.id.tv_task_abnormal_reason, checkResult != 2 || TextUtils.isEmpty(reasonText))
                .setGone(R.id.et_input, taskCheckInfo.getValueType() == 1)
                .setGone(R.id.tv_task_remark, TextUtils.isEmpty(remarkText))
                .setEnabled(R.id.iv_more, !uploading)
                .setEnabled(R.id.tv_normal, !uploading)
                .setEnabled(R.id.tv_abnormal, !uploading)
                .setEnabled(R.id.et_input, !uploading);
        TextView tvNormal = helper.getView(R.id.tv_normal);
        TextView tvAbnormal = helper.getView(R.id.tv_abnormal);
        // Selection mirrors the stored result: 1 highlights the normal button, 2 the abnormal one,
        // and 0 highlights neither.
        tvNormal.setSelected(checkResult == 1);
        tvAbnormal.setSelected(checkResult == 2);
        initEditText(helper, task);
        showImageList(helper, task);

        // Tapping anywhere in the row requests focus for the row, which can pull focus off
        // et_input and fire its focus-loss commit. Returning false leaves the touch unconsumed so
        // child views still receive it.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                helper.itemView.requestFocus();
                return false;
            }
        });
    }

    /**
     * Reconfigures the shared EditText on every bind, because holders are recycled between numeric
     * and text items.
     */
    private void initEditText(BaseViewHolder helper, Task task) {

        EditText etInput = helper.getView(R.id.et_input);
        TaskCheckInfo taskCheckInfo = task.getCheckInfo();
        if (taskCheckInfo
                .getValueType() == 2) {
            // Value type 2 uses a signed decimal number keyboard limited to 8 characters.
            etInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_CLASS_NUMBER);
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            // Initial colour: an empty field is never abnormal; otherwise the stored text is
            // parsed and checked with isAbnormal, giving red when it reports true.
            boolean isAbnormal = !TextUtils.isEmpty(etInput.getText().toString())
                    && taskCheckInfo.isAbnormal(
                    Double.parseDouble(etInput.getText().toString()));
            etInput.setTextColor(context.getResources()
                    .getColor(isAbnormal ? R.color.text_color_red : R.color.main_text_color));
            etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    ClickTracker.onFocusChange(v, hasFocus);
                    // Nothing is saved while typing; the value is read and committed only when
                    // focus leaves the field.
                    if (!hasFocus) {
                        String inputText = etInput.getText().toString();
                        if (TextUtils.isEmpty(inputText)) {
                            setInputClear(task, helper.getAdapterPosition());
                        } else {
                            double inputNum;
                            try {
                                inputNum = Double.parseDouble(inputText);
                            } catch (NumberFormatException e) {
                                // Text the keyboard allows but that is not a number, such as a
                                // lone "-" or ".", is treated like an empty field and clears the
                                // result.
                                setInputClear(task, helper.getAdapterPosition());
                                return;
                            }
                            // For example, input "12.5" parses to 12.5; if isAbnormal(12.5) is
                            // true the text turns red and the result becomes 2, otherwise it
                            // becomes 1.
                            if (taskCheckInfo
                                    .isAbnormal(inputNum)) {
                                etInput.setTextColor(context.getResources()
                                        .getColor(R.color.text_color_red));
                                setInputAbnormal(task, inputText, helper.getAdapterPosition());
                            } else {
                                etInput.setTextColor(context.getResources()
                                        .getColor(R.color.main_text_color));
                                setInputNormal(task, inputText, helper.getAdapterPosition());
                            }
                        }
                    }
                }
            });
            etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Done key only clears focus, which routes the value through the
                    // focus-loss commit above; returning true consumes the action.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        etInput.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Any other value type is plain text limited to 16 characters, with no range check, so
            // any non-empty text is recorded as normal.
            etInput.setInputType(InputType.TYPE_CLASS_TEXT); //设置为文字输入类型
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etInput.setTextColor(context.getResources()
                    .getColor(R.color.main_text_color));
            etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    ClickTracker.onFocusChange(v, hasFocus);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            setInputClear(task, helper.getAdapterPosition());
                        } else {
                            setInputNormal(task, etInput.getText().toString(),
                                    helper.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the task's result with a new TaskCheckResult set to 0, so no field of the old
     * result object is carried over.
     */
    private void setInputClear(Task task, int position) {
        TaskCheckResult result = new TaskCheckResult();
        result.setCheckResult(0);
        task.setCheckResult(result);
        // With no attached adapter the model is still updated, but no row rebind is requested.
        if (getAdapter() == null) {
            return;
        }
        getAdapter().notifyItemChanged(position);
    }

    private void setInputAbnormal(Task task, String input, int position) {
        setInputResult(task, input, position, 2);
    }

    private void setInputNormal(Task task, String input, int position) {
        setInputResult(task, input, position, 1);
    }

    /**
     * Unlike the clear path, this updates the existing result object in place, keeping its reason,
     * remark and image list while changing the result code and value.
     */
    private void setInputResult(Task task, String input, int position, int checkResult) {
        TaskCheckResult result = task.getCheckResult();
        result.setCheckResult(checkResult);
        result.setResultValue(input);
        task.setCheckResult(result);
        if (getAdapter() == null) {
            return;
        }
        getAdapter().notifyItemChanged(position);
    }

    /**
     * 显示上传的图片
     */
    private void showImageList(BaseViewHolder helper, Task task) {

        List<TaskImage> imageList;
        // An empty image list hides the whole photo row and skips the download and loading steps.
        if (task.getCheckResult()
                .getImageList()
                .isEmpty()) {
            helper.setGone(R.id.ll_image, true);
            return;
        } else {
            helper.setVisible(R.id.ll_image, true);
            imageList = task.getCheckResult()
                    .getImageList();
        }
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivPhoto1 = helper.getView(R.id.iv_photo_1);
        ImageView ivPhoto2 = helper.getView(R.id.iv_photo_2);
        ImageView ivPhoto3 = helper.getView(R.id.iv_photo_3);
        // All three photo views are hidden first so a recycled holder does not keep photos from a
        // previous task.
        ivPhoto3.setVisibility(View.GONE);
        ivPhoto2.setVisibility(View.GONE);
        ivPhoto1.setVisibility(View.GONE);

        // Every image with an id but no URL posts a download request carrying the task and that
        // image id.
        for (TaskImage img : imageList) {
            if (!TextUtils.isEmpty(img.getId()) && TextUtils.isEmpty(img.getUrl())) {
                EventBus.getDefault()
                        .post(new DownloadImageEvent(task, img.getId()));
            }
        }
        // cases fall through so that every photo up to the list size is shown
        switch (Math.min(imageList.size(), 3)) {
            // Photos are filled by list index: a list of 2 enters at case 2, loads index 1 into
            // photo 2, then falls into case 1 for index 0. A list of 5 is capped at 3.
            case 3:
                ivPhoto3.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(2).getLoadResource(), null,
                        ivPhoto3);
            case 2:
                ivPhoto2.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(1).getLoadResource(), null,
                        ivPhoto2);
            case 1:
                ivPhoto1.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(0).getLoadResource(), null,
                        ivPhoto1);
        }

        // The add button shows only while fewer than 3 images exist and the task is not uploading.
        ivAdd.setVisibility(
                imageList.size() < 3 && task.getUploadStatus() != 1 ? View.VISIBLE : View.GONE);
    }
}
