/*
 * Shows a comment card from an inflated layout. The card has an optional single-row title, an
 * optional two-line title block, two text lines and a five-column image grid. initView binds every
 * child view once and sends the image adapter's clicks on to an optional ImgItemClickListener. The
 * public setters then show, hide and fill those views. The adapter is built over the same
 * ArrayList held in dataList, so setDataList refills that list in place and notifies the adapter.
 * The bottom padding of the second text line depends on whether the grid is showing.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.butler.adapter.AddImageAdapter;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsWithImgItem extends LinearLayout{

    private TextView titleView;

    private TextView lineOneView;
    private TextView lineTwoView;
    private RecyclerView imgRecyclerView;
    private AddImageAdapter imgAdapter;
    private View divider;
    /**
     * List shared with imgAdapter, which was built over this instance. It must be changed in place
     * and never reassigned, or the adapter would keep drawing the old list.
     */
    private ArrayList<AddImageEntity> dataList = new ArrayList<>();

    //标题栏
    private LinearLayout titleLayout;
    private TextView titleMiddleView;
    private TextView titleRightView;
    private View titleVerticalDivider;
    private View titleHorizontalDivider;
    private ImgItemClickListener onImgItemClickListener;
    /**
     * Pixel size of dd_dimen_28px, read once in initView. It is the side padding of lineTwoView,
     * and also its bottom padding when there are no images.
     */
    private int padding;
    private RelativeLayout twoTitleLayout;
    private View titleDivider;
    private TextView titleLineOneView;
    private TextView titleLineTwoLeftView;
    private TextView titleLineTwoRightView;

    public CommentsWithImgItem(Context context) {
        super(context);
        initView(context);
    }

    public CommentsWithImgItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentsWithImgItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        padding = ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_28px);

        View view = View.inflate(context, R.layout.item_commnets_with_img, this);
        titleLayout = view.findViewById(R.id.ll_title);
        titleView = view.findViewById(R.id.tv_title);
        titleMiddleView = view.findViewById(R.id.tv_title_middle);
        titleRightView = view.findViewById(R.id.tv_title_right);
        titleVerticalDivider = view.findViewById(R.id.v_title_vertical_divider);
        titleHorizontalDivider = view.findViewById(R.id.v_title_horizontal_divider);

        twoTitleLayout = view.findViewById(R.id.rl_two_title);
        titleLineOneView = view.findViewById(R.id.tv_title_line_one);
        titleLineTwoLeftView = view.findViewById(R.id.tv_title_line_two_left);
        titleLineTwoRightView = view.findViewById(R.id.tv_title_line_two_right);
        titleDivider = view.findViewById(R.id.v_title_divider);

        lineOneView = view.findViewById(R.id.tv_line_one);
        lineTwoView = view.findViewById(R.id.tv_line_two);
        imgRecyclerView = view.findViewById(R.id.rv_img);
        divider = view.findViewById(R.id.v_divider);
        // Grid of five images per row.
        imgRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(context,5));
        imgAdapter = new AddImageAdapter(context,dataList);
        imgRecyclerView.setAdapter(imgAdapter);
        // The listener field is read at click time, so setOnImgItemClickListener may be called
        // after initView. Clicks are dropped while it is null.
        imgAdapter.setListener(new AddImageAdapter.OnAddImageClickListener() {
            @Override
            public void onAddImageClick(List<AddImageEntity> imgList, AddImageEntity imgEntity, int position) {
                if(onImgItemClickListener!=null){
                    onImgItemClickListener.onImgItemClick(imgList, imgEntity, position);
                }
            }
        });

    }

    /**
     * Hides the bottom divider as a side effect. A later setDividerVisible(true) shows it again,
     * so the order of these two calls decides the result.
     */
    public void setTitle(String text){
        titleView.setVisibility(VISIBLE);
        titleDivider.setVisibility(VISIBLE);
        divider.setVisibility(GONE);
        titleView.setText(text);
    }

    /**
     * Any one of the three two-line title setters makes the block and its divider visible. Texts
     * not set keep whatever the layout holds.
     */
    public void setTitleLineOneText(String text){
        twoTitleLayout.setVisibility(VISIBLE);
        titleDivider.setVisibility(VISIBLE);
        titleLineOneView.setText(text);
    }

    public void setTitleLineTwoLeft(String text){
        twoTitleLayout.setVisibility(VISIBLE);
        titleDivider.setVisibility(VISIBLE);
        titleLineTwoLeftView.setText(text);
    }

    public void setTitleLineTwoRight(String text){
        twoTitleLayout.setVisibility(VISIBLE);
        titleDivider.setVisibility(VISIBLE);
        titleLineTwoRightView.setText(text);
    }

    public void setTitleMiddleText(String text){
        titleMiddleView.setVisibility(VISIBLE);
        titleMiddleView.setText(text);
    }

    public void setTitleRightText(String text){
        titleRightView.setVisibility(VISIBLE);
        titleRightView.setText(text);
    }


    public void setDividerVisible(boolean visible){
        if(visible){
            divider.setVisibility(VISIBLE);
        }else{
            divider.setVisibility(GONE);
        }
    }

    public void setTitleLayoutVisible(boolean visible){
        if(visible){
            titleLayout.setVisibility(VISIBLE);
        }else{
            titleLayout.setVisibility(GONE);
        }
    }

    public void setTitleHorizontalDividerVisible(boolean visible){
        if(visible){
            titleHorizontalDivider.setVisibility(VISIBLE);
        }else{
            titleHorizontalDivider.setVisibility(GONE);
        }
    }

    public void setTitleVerticalDividerVisible(boolean visible){
        if(visible){
            titleVerticalDivider.setVisibility(VISIBLE);
        }else{
            titleVerticalDivider.setVisibility(GONE);
        }
    }

    /**
     * Null is handled like an empty list. Example: with 3 images the grid is shown and lineTwoView
     * gets an 8px-dimension bottom padding; with null or an empty list the grid is GONE and the
     * bottom padding equals the 28px-dimension side padding.
     */
    public void setDataList(List<AddImageEntity> dataList){
        this.dataList.clear();
        if(dataList!=null){
            this.dataList.addAll(dataList);
        }
        // Notified after the shared list is refilled, so the adapter redraws from the new
        // contents.
        imgAdapter.notifyDataSetChanged();
        if(dataList!=null&&dataList.size()>0){
            imgRecyclerView.setVisibility(VISIBLE);
            lineTwoView.setPadding(padding, 0,padding,ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_8px));
        }else{
            imgRecyclerView.setVisibility(GONE);
            lineTwoView.setPadding(padding, 0,padding,padding);
        }
    }

    public void setLineOneStr(String str){
        lineOneView.setText(str);
    }

    public void setLineTwoStr(String str){
        lineTwoView.setText(str);
    }

    public void setOnImgItemClickListener(ImgItemClickListener onImgItemClickListener) {
        this.onImgItemClickListener = onImgItemClickListener;
    }

    public interface ImgItemClickListener{
        void onImgItemClick(List<AddImageEntity> imgList, AddImageEntity imgEntity, int position);
    }
}
