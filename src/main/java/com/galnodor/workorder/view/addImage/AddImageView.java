/*
 * A five-column image grid for picking pictures, with an optional count label. imageList holds the
 * real images. displayList feeds the adapter and is imageList plus a trailing add tile while below
 * the limit. Tapping the tile calls OnAddClickListener; tapping an image opens a preview dialog
 * that can delete. Deletes from the grid or the preview, and addImage, keep both lists in step.
 * They refresh the label and report imageList to OnImageChangeListener.
 */
package com.galnodor.workorder.view.addImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.workorder.dialog.OverviewImageDialog;

import java.util.ArrayList;
import java.util.List;

public class AddImageView extends RelativeLayout {
    private ImageAdapter adapter;
    /**
     * Expected layout: the images in imageList order, then one add tile at the end. The tile is
     * absent when the limit is reached or after setCanOpt(false).
     */
    private List<AddImageEntity> displayList = new ArrayList<>();
    private List<AddImageEntity> imageList = new ArrayList<>();
    /**
     * -1 means no limit. It is changed only through updateCount, and any value of 0 or below is
     * treated as unlimited.
     */
    private int maxCount = -1;

    private TextView countText;
    private OverviewImageDialog previewDialog;
    private OnAddClickListener addClickListener;
    private Context context;
    private OnImageChangeListener imageChangeListener;

    public AddImageView(Context context) {
        super(context);
        init(context);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootView = View.inflate(context, R.layout.widget_add_image_view, this);
        countText = rootView.findViewById(R.id.addimage_tv_num);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        // The grid starts with only the add tile, so an empty view still offers a way to add.
        displayList.add(new AddImageEntity(R.mipmap.ic_add, true));
        adapter = new ImageAdapter(context, displayList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position, AddImageEntity entity) {
                // The add tile is recognized by isOpt(). It goes to the add listener and never
                // opens the preview.
                if (entity.isOpt()) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick(position, entity);
                    }
                    return;
                }
                // The grid position is reused as an index into imageList. This works because the
                // add tile is always last, so image positions in both lists match.
                previewDialog.showImages(imageList, position);
            }
        });
        adapter.setOnDeleteListener(new ImageAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position, AddImageEntity entity) {
                // The same index is removed from both lists, relying on images leading displayList
                // in the same order.
                displayList.remove(position);
                imageList.remove(position);
                // Equal sizes mean no add tile is left, so it is restored. For example, with
                // maxCount 3 and three images, displayList has 3 entries; after a delete both
                // lists have 2, so the tile is appended.
                if (imageList.size() == displayList.size()) {
                    displayList.add(displayList.size(), new AddImageEntity(R.mipmap.ic_add, true));
                }
                adapter.notifyDataSetChanged();
                countText.setText("上传图片（" + imageList.size() + "/" + maxCount + "）");
                if (imageChangeListener != null) {
                    imageChangeListener.onImagesChanged(imageList);
                }
            }
        });

        previewDialog = new OverviewImageDialog(context);
        previewDialog.showDeleteIcon();
        previewDialog.setOnImageRemovedListener(new OverviewImageDialog.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(AddImageEntity image, int index) {
                // The preview reports the entity, so removal here is by object rather than by
                // index.
                imageList.remove(image);
                displayList.remove(image);
                if (imageList.size() == displayList.size()) {
                    displayList.add(displayList.size(), new AddImageEntity(R.mipmap.ic_add, true));
                }
                adapter.notifyDataSetChanged();
                countText.setText("上传图片（" + imageList.size() + "/" + maxCount + "）");
                if (imageChangeListener != null) {
                    imageChangeListener.onImagesChanged(imageList);
                }
            }
        });
    }

    public List<AddImageEntity> getImageList() {
        return imageList;
    }

    public void addImage(AddImageEntity entity) {
        // Inserts just before the last entry, which is expected to be the add tile. displayList
        // must not be empty, as it is after setCanOpt(false).
        displayList.add(displayList.size() - 1, entity);
        imageList.add(imageList.size(), entity);
        // Reaching the limit drops the trailing add tile. For example, with maxCount 3 and two
        // images, displayList grows from 3 to 4 and imageList reaches 3, so the tile is removed.
        if (maxCount > 0 && imageList.size() >= maxCount) {
            displayList.remove(displayList.size() - 1);
        }
        adapter.notifyDataSetChanged();
        countText.setText("上传图片（" + imageList.size() + "/" + maxCount + "）");
        if (imageChangeListener != null) {
            imageChangeListener.onImagesChanged(imageList);
        }
    }

    /**
     * 设置图片的显示
     *
     * @param list
     */
    public void setImages(List<AddImageEntity> list) {
        // The add tile is appended only while below the limit. The count label is not updated.
        displayList.clear();
        displayList.addAll(list);
        // For example, with maxCount 3, a list of 2 gets a tile and a list of 3 does not.
        if (maxCount <= 0 || list.size() < maxCount) {
            displayList.add(new AddImageEntity(R.mipmap.ic_add, true));
        }
        // imageList is filled separately from the same source list, so the two lists share entries
        // but not their order of changes.
        imageList.clear();
        imageList.addAll(list);
        adapter.notifyDataSetChanged();
        if (imageChangeListener != null) {
            imageChangeListener.onImagesChanged(imageList);
        }
    }

    /**
     * 设置图片的显示
     *
     * @param list
     */
    public void setImageUrls(List<String> list) {
        // Every URL becomes an entry in both lists; no add tile is appended, and the label and
        // change listener are not updated.
        displayList.clear();
        for (String url : list) {
            displayList.add(new AddImageEntity(url, true));
        }
        imageList.clear();
        imageList.addAll(displayList);
        adapter.notifyDataSetChanged();
    }

    public void dismissPreview() {
        previewDialog.dismiss();
    }

    /**
     * Only stores the limit and shows the label; the add tile is not added or removed until the
     * next add, delete or setImages.
     */
    public void updateCount(int count, int maxCount) {
        this.maxCount = maxCount;
        countText.setVisibility(View.VISIBLE);
        countText.setText("上传图片（" + count + "/" + maxCount + "）");
    }

    public void setCanOpt(boolean canOpt) {
        // Clears only the grid's list. imageList keeps its images, and passing true does not
        // restore anything.
        if (!canOpt) {
            displayList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnAddClickListener(OnAddClickListener l) {
        addClickListener = l;
    }

    public void setOnImageChangeListener(OnImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int position, AddImageEntity image);
    }

    public interface OnImageChangeListener {
        void onImagesChanged(List<AddImageEntity> images);
    }
}
