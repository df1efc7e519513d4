/*
 * Shows a title above a vertical list of comments built by CommentsAdapter. Images tapped inside a
 * comment open in an OverviewImageDialog. The dialog is created at the end of initView, after the
 * adapter listener is registered; the listener reads the field only when a click happens, so by
 * then it is set. dismissDialog lets the owner close that dialog.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.butler.adapter.CommentsAdapter;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CommentsEntity;
import com.galnodor.workorder.dialog.OverviewImageDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentsWithImgView extends LinearLayout {

    private TextView titleView;
    private RecyclerView recyclerView;
    private CommentsAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by setDataList, never replaced.
     */
    private List<CommentsEntity> dataList = new ArrayList<>();
    private OverviewImageDialog dialog;

    public CommentsWithImgView(Context context) {
        super(context);
        initView(context);
    }

    public CommentsWithImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentsWithImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.widget_comments_with_img, this);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentsAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CommentsAdapter.OnCommentImageClickListener() {
            @Override
            public void onImageItemClick(List<AddImageEntity> list, AddImageEntity currentItem, int position) {
                // Passes the comment's whole image list and the tapped index, so the dialog opens
                // at the tapped image.
                dialog.showImages(list, position);
            }
        });
        dialog = new OverviewImageDialog(context);
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    /**
     * Null clears the list. Either way the adapter is told to redraw.
     */
    public void setDataList(List<CommentsEntity> dataList){
        this.dataList.clear();
        if(dataList!=null){
            this.dataList.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String text){
        // A null or empty title leaves the current text unchanged.
        if(!TextUtils.isEmpty(text)){
            titleView.setText(text);
        }
    }
}
