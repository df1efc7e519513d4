/*
 * Shows images full screen in a ViewPager under a black title bar. The bar's left button closes
 * the dialog and its right item deletes the current image. showImages opens the dialog and copies
 * the caller's list into the dialog's own list, which every adapter is built over. A delete
 * removes the image from that list, rebuilds the adapter, moves to a neighbouring page or closes
 * when none remain, and reports the removed image through OnImageRemovedListener.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.workorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片详情
 */
public class OverviewImageDialog extends Dialog {

    private ViewPager viewPager;
    private TitleBar titleBar;
    private Context context;
    private ImagePagerAdapter adapter;
    /**
     * Cleared and refilled, never reassigned, so deletes leave the caller's list untouched.
     */
    private List<AddImageEntity> images = new ArrayList<>();
    private OnImageRemovedListener listener;

    public OverviewImageDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        setContentView(R.layout.dialog_overview_image);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        viewPager = findViewById(R.id.vp);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftIcon(ResourceUtils2.getDrawable(R.drawable.ic_back_white));
        titleBar.setTitleBarBackgroundColor(ResourceUtils2.getColor(R.color.black_000000));
        adapter = new ImagePagerAdapter(context, images);
        viewPager.setAdapter(adapter);
        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                dismiss();
            }
        });
        titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                AddImageEntity currentImage = images.get(currentItem);
                images.remove(currentImage);
                adapter = new ImagePagerAdapter(context, images);
                // Setting a new adapter resets the pager, so the current page is chosen again
                // below.
                viewPager.setAdapter(adapter);
                if (images.size() == 0) {
                    dismiss();
                } else {
                    // Moves back one page. For example, deleting index 2 of three shows new index
                    // 1, and deleting index 0 stays at 0, which now holds the former second image.
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(currentItem - 1);
                    }
                }
                // 删除回调
                if (listener != null) {
                    // The index passed is the position before removal, and the callback runs even
                    // after removing the last image has closed the dialog.
                    listener.onImageRemoved(currentImage, currentItem);
                }
            }
        });
    }

    public void setOnImageRemovedListener(OnImageRemovedListener listener) {
        this.listener = listener;
    }

    public void showImages(List<AddImageEntity> images, int defImagePos) {
        show();
        this.images.clear();
        this.images.addAll(images);
        adapter = new ImagePagerAdapter(context, this.images);
        viewPager.setAdapter(adapter);
        // false jumps straight to defImagePos without a scroll animation.
        viewPager.setCurrentItem(defImagePos, false);
    }

    public void showDeleteIcon() {
        // Only sets the right icon; clicks on the right item are handled from the constructor.
        titleBar.setRightIcon(ResourceUtils2.getDrawable(R.drawable.ic_del_white));
    }

    public interface OnImageRemovedListener {
        void onImageRemoved(AddImageEntity image, int imagePos);
    }

}
