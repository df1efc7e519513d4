/*
 * Binds one Task node into the task detail row of the inspection list. convert fills the texts and
 * then shows or hides views based on the check result, status, term status, handler and remark. It
 * also restores the checkbox from the task's selected flag and sends row clicks to
 * dealCheckBoxClick. showImageList then fills up to three thumbnails from the check result's image
 * list. For each image that has an id but no url it posts a DownloadImageEvent, and tapping a
 * thumbnail opens PictureActivity with that image's resource.
 */
package com.aldevia.device_manage.ui.task.check.inspect.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondCheckableNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

public class InspectTaskProvider extends SecondCheckableNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_task_detail_info;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        Task task = (Task) data;
        // Both start as empty strings, so the texts and the TextUtils.isEmpty visibility checks
        // below get "" whenever the check result has no reason or remark.
        String content = "";
        String remark = "";
        if (!TextUtils.isEmpty(task.getCheckResult().getAbnormalReasonName())) {
            content = task.getCheckResult().getAbnormalReasonName();
        }

        if (!TextUtils.isEmpty(task.getCheckResult().getAbnormalRemark())) {
            remark = task.getCheckResult().getAbnormalRemark();
        }

        // For example, with result 2 the normal label is hidden, the abnormal label is shown, and
        // the reason is shown only when content is non-empty. With result 1 only the normal label
        // is shown.
        int result = task.getCheckResult().getCheckResult();
        helper.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo())
                .setText(R.id.tv_task_handler, context.getResources().getString(R.string.task_handler
                        , task.getHandlerName()))
                .setText(R.id.tv_task_abnormal_reason, content)
                .setText(R.id.tv_task_remark, remark)
                .setText(R.id.tv_task_input, task.getCheckResult().getResultValue() != null ? task.getCheckResult().getResultValue() : "")
                .setGone(R.id.tv_task_result_abnormal, false)
                .setGone(R.id.tv_task_input, !task.getCheckInfo().isInputType())
                .setGone(R.id.tv_task_status, true)
                .setGone(R.id.cb_task, false)
                .setGone(R.id.tv_task_handler, TextUtils.isEmpty(task.getHandlerName()))
                .setGone(R.id.tv_task_result_normal, result != 1)
                .setGone(R.id.tv_task_result_abnormal, result != 2)
                .setGone(R.id.tv_task_abnormal_reason, result != 2 || TextUtils.isEmpty(content))
                .setGone(R.id.cl_abnormal, task.getStatus() == 1 || task.getStatus() == 2)
                .setGone(R.id.tv_task_expired, task.getTermStatus() != 2)
                .setGone(R.id.tv_task_remark, TextUtils.isEmpty(remark));
        // The checked state is set from task.isSelected on every bind, so a reused row shows this
        // task's selection rather than the previous one.
        CheckBox checkBox = helper.getView(R.id.cb_task);
        checkBox.setChecked(task.isSelected());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The position is read when the click happens rather than when the row is bound,
                // so it follows any moves in the list since binding.
                dealCheckBoxClick(task, helper.getAdapterPosition());
            }
        });
        showImageList(helper, task);
    }


    /**
     * The listener captures the url it was given at bind time, so each thumbnail opens the image
     * it was loaded with.
     */
    private void setOnImageClickListener(ImageView imageView, String url) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                context.startActivity(PictureActivity.buildIntent(context, url));
            }
        });
    }

    private void showImageList(BaseViewHolder holder, Task task) {
        List<TaskImage> photoList = task.getCheckResult().getImageList();
        // An empty list hides the whole image container and returns early, so the switch below
        // never sees a count of 0.
        if (photoList.isEmpty()) {
            holder.setGone(R.id.ll_image, true);
            return;
        } else {
            holder.setVisible(R.id.ll_image, true);
        }

        ImageView image1 = holder.getView(R.id.iv_photo_1);
        ImageView image2 = holder.getView(R.id.iv_photo_2);
        ImageView image3 = holder.getView(R.id.iv_photo_3);
        // All three slots are hidden first because the holder may still show a previous task's
        // images. The switch then shows only as many slots as this task needs.
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);

        // An event is posted for each image whose id is set but whose url is empty. This happens
        // on every bind until the url is filled in, and binding still continues with
        // getLoadResource.
        for (TaskImage taskImage : photoList) {
            if (!TextUtils.isEmpty(taskImage.getId()) && TextUtils.isEmpty(taskImage.getUrl())) {
                EventBus.getDefault().post(new DownloadImageEvent(task, taskImage.getId()));
            }
        }

        // Cases fall through so that every slot up to the image count is shown
        switch (Math.min(photoList.size(), 3)) {
            // A list of four or more images shows its first three in the three slots.
            case 3:
                image3.setVisibility(View.VISIBLE);
                setOnImageClickListener(image3, photoList.get(2).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(photoList.get(2).getLoadResource(), null, image3);
            // For example, with two images the count is 2: slot 2 gets index 1, then execution
            // falls into case 1 so slot 1 gets index 0, and slot 3 stays hidden.
            case 2:
                image2.setVisibility(View.VISIBLE);
                setOnImageClickListener(image2, photoList.get(1).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(photoList.get(1).getLoadResource(), null, image2);
            case 1:
                image1.setVisibility(View.VISIBLE);
                setOnImageClickListener(image1, photoList.get(0).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(photoList.get(0).getLoadResource(), null, image1);
                break;
        }
    }
}
