/*
 * Full-screen image preview that pages through AddImageEntity items in a ViewPager and can delete
 * the current one. show copies the given list into dataList and sets a fresh adapter. The title
 * bar's left button closes the dialog. Its right item, given an icon by showDelIcon, removes the
 * current image, rebuilds the adapter and reports the removal to an optional listener. Deleting
 * the last image closes the dialog.
 */
package com.galnodor.staff.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.galnodor.staff.widget.adapter.OverviewImageAdapter;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.aldevia.device_manage.R;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

public class OverviewImageDialog extends Dialog {

    private ViewPager dialogViewpager;
    private OverviewImageAdapter overviewImageAdapter;
    private TitleBar titleBar;
    /**
     * Working copy that deletions change; removing items here does not change the list the caller
     * passed to show.
     */
    private List<AddImageEntity> dataList = new ArrayList<>();
    private Context context;

    private OnDeleteImageListener onDeleteImageListener;

    public interface OnDeleteImageListener {
        /**
         * Receives the removed entity and the index it had before it was removed.
         */
        void OnDeleteImage(AddImageEntity addImageEntity, int position);
    }

    public OverviewImageDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.overview_image_dialog_layout);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp1;
        // Top gravity, zero decor padding and MATCH_PARENT width and height make the dialog fill
        // the whole window.
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp1 = dialogWindow.getAttributes();
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp1);

        dialogViewpager = findViewById(R.id.dialog_viewpager);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftIcon(ResourceUtils.getDrawable(R.drawable.photo_back_icon));
        titleBar.setTitleBarBackgroundColor(ResourceUtils.getColor(R.color.white));
        overviewImageAdapter = new OverviewImageAdapter(context, dataList);
        dialogViewpager.setAdapter(overviewImageAdapter);
        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                dismiss();
            }
        });
        titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                int position = dialogViewpager.getCurrentItem();
                AddImageEntity addImageEntity = dataList.get(position);
                // remove(Object) removes the first entry equal to the current item.
                dataList.remove(addImageEntity);
                // Setting a new adapter, rather than notifying the old one, resets the pager, so a
                // page is selected again below.
                overviewImageAdapter = new OverviewImageAdapter(context, dataList);
                dialogViewpager.setAdapter(overviewImageAdapter);
                if (dataList.size() == 0) {
                    dismiss();
                } else {
                    // Shows the previous page, or the first page when the first was deleted; e.g.
                    // deleting index 2 of 4 leaves 3 items and shows index 1.
                    if (position == 0) {
                        dialogViewpager.setCurrentItem(0);
                    } else {
                        dialogViewpager.setCurrentItem(position - 1);
                    }
                }
                if (onDeleteImageListener != null) {
                    onDeleteImageListener.OnDeleteImage(addImageEntity, position);
                }
            }
        });
    }

    public void setOnDeleteImageListener(OnDeleteImageListener onDeleteImageListener) {
        this.onDeleteImageListener = onDeleteImageListener;
    }

    public void showDelIcon() {
        titleBar.setRightIcon(ResourceUtils.getDrawable(R.drawable.ic_delete_photo));
    }

    /**
     * initIndex must be a valid index into imageList; it is selected without a smooth scroll.
     */
    public void show(List<AddImageEntity> imageList, int initIndex) {
        show();
        dataList.clear();
        dataList.addAll(imageList);
        overviewImageAdapter = new OverviewImageAdapter(context, imageList);
        dialogViewpager.setAdapter(overviewImageAdapter);
        dialogViewpager.setCurrentItem(initIndex, false);

    }
}
