/*
 * Shows a five-column grid of picked images, then an add tile, with a count label and a
 * full-screen viewer dialog. Two lists are kept in step. dataList feeds the adapter and may end
 * with the add tile, while realDataList holds only images, so an image sits at the same index in
 * both. addImage and the two delete paths each update both lists, refresh the adapter, rewrite the
 * label and report realDataList to the change listener.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.widget.adapter.AddImageAdapter;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.ArrayList;
import java.util.List;

public class AddImageView extends RelativeLayout {
    private OnAddClickListener onAddClickListener;
    private OnImageChangeListener onImageChangeListener;
    private List<AddImageEntity> dataList = new ArrayList<>();  // 用于显示
    private List<AddImageEntity> realDataList = new ArrayList<>(); // 保存真实的数据
    private AddImageAdapter addImageAdapter;
    private Context context;
    private TextView imageNumTV;
    private OverviewImageDialog dialog;
    /**
     * Image limit from setImageNum. It stays -1 until then, and any value of zero or below turns
     * off the limit checks in addImage and addImageList.
     */
    private int totlenum = -1;
    private boolean isCanOpt;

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
        View view = View.inflate(context, 2131493891, this);
        imageNumTV = view.findViewById(2131296420);
        RecyclerView recyclerView = view.findViewById(2131298752);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // The grid starts with the add tile alone. Its opt flag is what the click handler uses to
        // tell it from an image.
        AddImageEntity addImageEntity = new AddImageEntity(2131624009, true);
        dataList.add(addImageEntity);
        addImageAdapter = new AddImageAdapter(context, dataList);
        recyclerView.setAdapter(addImageAdapter);
        addImageAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickList(int position, AddImageEntity addImageEntity) {
                // Opt entries are add tiles and go to the outside listener. Any other entry opens
                // the viewer at that position, which matches realDataList because the add tile,
                // when present, is last.
                if (addImageEntity.isOpt()) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick(position, addImageEntity);
                    }
                } else {
                    dialog.show(realDataList, position);
                }
            }
        });

        addImageAdapter.setOnDeleteClickListener(new AddImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickList(int position, AddImageEntity addImageEntity) {
                // Removing the same index from both lists works because images share indexes.
                // Equal sizes afterwards mean the add tile was gone, so one is appended. For
                // example, with limit 3 and [a,b,c], deleting b leaves [a,c] in both, and dataList
                // becomes [a,c,add]. With the tile present, [a,b,add] and [a,b] become [b,add] and
                // [b]; the sizes differ, so no tile is added.
                dataList.remove(position);
                realDataList.remove(position);
                if (realDataList.size() == dataList.size()) {
                    dataList.add(dataList.size(), new AddImageEntity(2131624009, true));
                }
                addImageAdapter.notifyDataSetChanged();
                imageNumTV.setText("上传图片（" + realDataList.size() + "/" + totlenum + "）");
                if (onImageChangeListener != null) {
                    onImageChangeListener.onImageChange(realDataList);
                }
            }
        });

        //查看大图的dialog
        dialog = new OverviewImageDialog(context);
        // The viewer shows a delete icon. Deleting there removes the entity itself from each list,
        // not a position, then restores the add tile by the same size check as the grid delete.
        dialog.showDelIcon();
        dialog.setOnDeleteImageListener(new OverviewImageDialog.OnDeleteImageListener() {
            @Override
            public void OnDeleteImage(AddImageEntity addImageEntity, int position) {
                realDataList.remove(addImageEntity);
                dataList.remove(addImageEntity);
                if (realDataList.size() == dataList.size()) {
                    dataList.add(dataList.size(), new AddImageEntity(2131624009, true));
                }
                addImageAdapter.notifyDataSetChanged();
                imageNumTV.setText("上传图片（" + realDataList.size() + "/" + totlenum + "）");
                if (onImageChangeListener != null) {
                    onImageChangeListener.onImageChange(realDataList);
                }
            }
        });
    }

    /*添加图片*/
    public void addImage(AddImageEntity url) {
        // Inserts before the last dataList entry, expected to be the add tile, and at the end of
        // realDataList. With limit 3 and [a,b,add], dataList becomes [a,b,c,add] and realDataList
        // reaches 3. The trailing tile is then dropped, leaving [a,b,c] with no add tile.
        dataList.add(dataList.size() - 1, url);
        realDataList.add(realDataList.size(), url);
        if (totlenum > 0 && realDataList.size() >= totlenum) {
            //已经达到上限
            dataList.remove(dataList.size() - 1);
        }
        addImageAdapter.notifyDataSetChanged();
        imageNumTV.setText("上传图片（" + realDataList.size() + "/" + totlenum + "）");
        /*回调*/
        if (onImageChangeListener != null) {
            onImageChangeListener.onImageChange(realDataList);
        }
    }

    /**
     * Replaces all images and appends a fresh add tile unless the limit is reached. The count
     * label is left as it was.
     */
    public void addImageList(List<AddImageEntity> imageUrlList) {
        dataList.clear();
        dataList.addAll(imageUrlList);
        // The add tile is appended only when there is no limit or the list is below it. The
        // incoming entries are copied into both lists, so later changes to the caller's list don't
        // reach this view.
        if (totlenum <= 0 || imageUrlList.size() < totlenum) {
            dataList.add(new AddImageEntity(2131624009, true));
        }
        realDataList.clear();
        realDataList.addAll(imageUrlList);
        addImageAdapter.notifyDataSetChanged();

        if (onImageChangeListener != null) {
            onImageChangeListener.onImageChange(realDataList);
        }

    }

    /*暂用做显示，没用添加按钮*/
    public void addImageListShow(List<String> imageUrlList) {
        // Display-only fill: no add tile is appended and no listener is called. Both lists hold
        // the same newly built entities.
        dataList.clear();
        for (String url : imageUrlList) {
            dataList.add(new AddImageEntity(url, true));
        }
        realDataList.clear();
        realDataList.addAll(dataList);
        addImageAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /*获取数据*/
    public List<AddImageEntity> getImageList() {
        // Returns the live list, not a copy, so callers see later adds and deletes.
        return realDataList;
    }

    public void setCanOpt(boolean canOpt) {
        // Clearing dataList empties the grid, add tile included, while realDataList keeps the
        // images, so getImageList still returns them.
        if (!canOpt) {
            dataList.clear();
            addImageAdapter.notifyDataSetChanged();
        }
    }

    /*设置图片数量*/
    public void setImageNum(int max, int total) {
        // Only total is stored, as the limit. max is shown as the current count in the label and
        // is used nowhere else.
        this.totlenum = total;
        imageNumTV.setVisibility(View.VISIBLE);
        imageNumTV.setText("上传图片（" + max + "/" + total + "）");
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int position, AddImageEntity addImageEntity);
    }

    public interface OnImageChangeListener {
        void onImageChange(List<AddImageEntity> imageUrlList);
    }

}
