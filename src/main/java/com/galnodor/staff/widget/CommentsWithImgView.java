/*
 * Titled vertical list of comments whose rows are built by CommentsWithImgAdapter; tapping an
 * image in any comment opens an OverviewImageDialog at that image's position in its list. The
 * dialog is created once in init and reused for every tap, and dismissDialog lets the host close
 * it.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.http.R;
import com.galnodor.staff.widget.adapter.CommentsWithImgAdapter;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.galnodor.staff.widget.entity.CommentsEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentsWithImgView extends LinearLayout {

    private TextView tvTitle;
    private RecyclerView recyclerView;

    /**
     * The same instance is given to the adapter; setDataList clears and refills it in place.
     */
    private List<CommentsEntity> dataList = new ArrayList<>();
    private CommentsWithImgAdapter adapter;

    private OverviewImageDialog dialog;

    public CommentsWithImgView(Context context) {
        super(context);
        init(context);
    }

    public CommentsWithImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentsWithImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_comments_with_img, this);
        tvTitle = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(2131298752);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentsWithImgAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnImgItemClickListener(new CommentsWithImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> images, AddImageEntity currentImage, int position) {
                // dialog is assigned at the end of init, after this listener is registered; taps
                // can only arrive once construction has finished, so dialog is set by then.
                dialog.show(images, position);
            }
        });
        dialog = new OverviewImageDialog(context);
    }

    public void setTitle(String title) {
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * A null argument leaves the list empty before the adapter is told to refresh.
     */
    public void setDataList(List<CommentsEntity> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }


}
