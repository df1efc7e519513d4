/*
 * Lists comments, each shown as a CommentsWithImgItem with its time, its description and a strip
 * of images. Image taps from any row are passed to one outer listener.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.widget.CommentsWithImgItem;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.galnodor.staff.widget.entity.CommentsEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentsWithImgAdapter extends RecyclerView.Adapter<CommentsWithImgAdapter.Holder> {
    private Context context;
    private List<CommentsEntity> dataList;
    private OnImgItemClickListener onImgItemClickListener;

    public CommentsWithImgAdapter(Context context, List<CommentsEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnImgItemClickListener(OnImgItemClickListener onImgItemClickListener) {
        this.onImgItemClickListener = onImgItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        CommentsEntity entity = dataList.get(position);
        holder.rootView.setLineOneStr(entity.getDataTime());
        holder.rootView.setLineTwoStr(entity.getDesc());
        List<AddImageEntity> imgList = new ArrayList<>();
        // A fresh image list is built on every bind from the entity's URLs, which must not be
        // null.
        for (String name : entity.getUrlList()) {
            AddImageEntity imageEntity = new AddImageEntity(name, false);
            imgList.add(imageEntity);
        }
        holder.rootView.setDataList(imgList);
        // 最后一项不显示分割线
        holder.rootView.showDivider(position != dataList.size() - 1);
        // The inner item's click is passed through unchanged, with its list, item and index.
        holder.rootView.setOnImgItemClickListener(new CommentsWithImgItem.OnImgItemClickListener() {

            @Override
            public void onImgItemClick(List<AddImageEntity> dataList, AddImageEntity item, int position) {
                if (onImgItemClickListener != null) {
                    onImgItemClickListener.onImgItemClick(dataList, item, position);
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // The row view is built in code, not inflated. Its title is hidden once here, since reused
        // holders keep that state.
        Holder holder = new Holder(new CommentsWithImgItem(context));
        holder.rootView.showTitle(false);
        return holder;
    }

    public interface OnImgItemClickListener {
        void onImgItemClick(List<AddImageEntity> dataList, AddImageEntity item, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem rootView;

        public Holder(View view) {
            super(view);
            rootView = (CommentsWithImgItem) view;
        }
    }
}
