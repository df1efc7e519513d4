/*
 * Renders Task nodes as the second level of the check tree using the item_task_detail_info layout.
 * Its image helper fills up to three thumbnail slots from a task's check-result images. It asks
 * for a download, through an EventBus DownloadImageEvent, for any image that has an id but no URL
 * yet. Tapping a thumbnail opens PictureActivity for that image's load resource.
 */
package com.aldevia.device_manage.ui.task.check.init.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

/**
 * 描述: 初始任务Provider
 */
public class InitTaskProvider extends SecondNodeProvider {

    /**
     * 设置图片点击事件，点击查看大图
     */
    private void setOnImageClickListener(ImageView iv, final String image) {
        // The click listener keeps the image string passed in, so each slot opens the image it was
        // bound with, even after the slots are rebound.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                context.startActivity(PictureActivity.buildIntent(context, image));
            }
        });
    }

    private void showImageList(BaseViewHolder helper, Task task) {
        List<TaskImage> imageList = task.getCheckResult().getImageList();

        // With no images the whole image row is removed from layout, not only hidden.
        if (imageList.isEmpty()) {
            helper.setGone(R.id.ll_image, true);
        } else {
            helper.setVisible(R.id.ll_image, true);

            final ImageView iv1 = helper.getView(R.id.iv_photo_1);

            final ImageView iv2 = helper.getView(R.id.iv_photo_2);

            final ImageView iv3 = helper.getView(R.id.iv_photo_3);

            // All three slots are hidden first because the holder may be reused. The switch below
            // then re-shows only as many slots as there are images.
            iv3.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);

            for (TaskImage image : imageList) {
                // Only images with an id and an empty URL trigger a download event. Images that
                // already have a URL, or have no id, post nothing.
                if (!TextUtils.isEmpty(image.getId()) && TextUtils.isEmpty(image.getUrl())) {
                    EventBus.getDefault().post(new DownloadImageEvent(task, image.getId()));
                }
            }

            // Falls through from the highest count down: with 2 images, slots 2 and 1 are filled
            // and slot 3 stays hidden. A size above 3 shows its first three.
            switch (Math.min(imageList.size(), 3)) {
                case 3:
                    iv3.setVisibility(View.VISIBLE);
                    setOnImageClickListener(iv3, imageList.get(2).getLoadResource());
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(2).getLoadResource(), null, iv3);
                    // 不要break
                case 2:
                    iv2.setVisibility(View.VISIBLE);
                    setOnImageClickListener(iv2, imageList.get(1).getLoadResource());
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(1).getLoadResource(), null, iv2);
                    // 不要break
                case 1:
                    iv1.setVisibility(View.VISIBLE);
                    setOnImageClickListener(iv1, imageList.get(0).getLoadResource());
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(0).getLoadResource(), null, iv1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_detail_info;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter sending only Task nodes here, since
        // TaskCheckInitAdapter.getItemType maps Task to this provider's view type.
        Task task = (Task) item;
    }
}
