/*
 * List row that shows an optional title area, two content lines and a five-column grid of images,
 * and relays image taps to one listener. Title setters make their parts visible as they fill them,
 * while the show methods switch parts on or off directly, so the order of calls decides what ends
 * up visible. setTitle also hides the bottom divider, so a later showDivider(true) is needed to
 * bring it back. setDataList refills the list given to the adapter, switches the grid on or off
 * and adjusts the second content line's bottom padding to match.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallato.parkcontrol.R;
import com.galnodor.staff.widget.adapter.CommentsWithImgItemAdapter;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.ArrayList;
import java.util.List;

import zc.ResourceUtils;

public class CommentsWithImgItem extends LinearLayout {

    private LinearLayout llTitle;
    private TextView tvTitle;
    private TextView tvTitleMiddle;
    private TextView tvTitleRight;
    private View vTitleVerticalLine;
    private View vTitleHorizontalLine;
    private RelativeLayout rlTwoLineTitle;
    private TextView tvTitleLineOne;
    private TextView tvTitleLineTwoLeft;
    private TextView tvTitleLineTwoRight;
    private View vTitleDivider;
    private TextView tvContentLineOne;
    private TextView tvContentLineTwo;
    private RecyclerView recyclerView;
    private View vDivider;

    /**
     * Created here and handed to the adapter in init; setDataList clears and refills this same
     * instance rather than reassigning it.
     */
    private ArrayList<AddImageEntity> dataList = new ArrayList<>();
    private CommentsWithImgItemAdapter adapter;

    private OnImgItemClickListener onImgItemClickListener;
    /**
     * Read once in init from page_horizontal_padding_14; it is used as side padding and, when
     * there are no images, as bottom padding too.
     */
    private int paddingHorizontal;

    public interface OnImgItemClickListener {
        void onImgItemClick(List<AddImageEntity> images, AddImageEntity currentImage, int position);
    }

    public CommentsWithImgItem(Context context) {
        super(context);
        init(context);
    }

    public CommentsWithImgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentsWithImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paddingHorizontal = ResourceUtils.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        View view = View.inflate(context, R.layout.fss_item_comments_with_img, this);
        llTitle = view.findViewById(R.id.ll_title);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleMiddle = view.findViewById(R.id.tv_title_middle);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
        vTitleVerticalLine = view.findViewById(R.id.v_title_vertical_line);
        vTitleHorizontalLine = view.findViewById(R.id.v_title_horizontal_line);
        rlTwoLineTitle = view.findViewById(R.id.rl_two_line_title);
        tvTitleLineOne = view.findViewById(R.id.tv_title_line_one);
        tvTitleLineTwoLeft = view.findViewById(R.id.tv_title_line_two_left);
        tvTitleLineTwoRight = view.findViewById(R.id.tv_title_line_two_right);
        vTitleDivider = view.findViewById(R.id.v_title_divider);
        tvContentLineOne = view.findViewById(R.id.tv_content_line_one);
        tvContentLineTwo = view.findViewById(R.id.tv_content_line_two);
        recyclerView = view.findViewById(2131298802);
        vDivider = view.findViewById(R.id.v_divider);
        // Five images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentsWithImgItemAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        // Passes the adapter's click through unchanged; with no listener set, taps do nothing.
        adapter.setOnItemClickListener(new CommentsWithImgItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<AddImageEntity> images, AddImageEntity currentImage, int position) {
                if (onImgItemClickListener != null) {
                    onImgItemClickListener.onImgItemClick(images, currentImage, position);
                }
            }
        });
    }

    /**
     * Besides showing the title, this turns the title divider on and the bottom divider off, which
     * undoes an earlier showDivider(true).
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        vTitleDivider.setVisibility(VISIBLE);
        vDivider.setVisibility(GONE);
        tvTitle.setText(title);
    }

    public void setTitleMiddleText(String text) {
        tvTitleMiddle.setVisibility(VISIBLE);
        tvTitleMiddle.setText(text);
    }

    public void setTitleRightText(String text) {
        tvTitleRight.setVisibility(VISIBLE);
        tvTitleRight.setText(text);
    }

    /**
     * Each of the three two-line title setters makes the whole two-line block and the title
     * divider visible, so filling any one part shows the block even if the other parts stay empty.
     */
    public void setTitleLineOneText(String text) {
        rlTwoLineTitle.setVisibility(VISIBLE);
        vTitleDivider.setVisibility(VISIBLE);
        tvTitleLineOne.setText(text);
    }

    public void setTitleLineTwoLeft(String text) {
        rlTwoLineTitle.setVisibility(VISIBLE);
        vTitleDivider.setVisibility(VISIBLE);
        tvTitleLineTwoLeft.setText(text);
    }

    public void setTitleLineTwoRight(String text) {
        rlTwoLineTitle.setVisibility(VISIBLE);
        vTitleDivider.setVisibility(VISIBLE);
        tvTitleLineTwoRight.setText(text);
    }

    /**
     * Null is treated as an empty list: the grid is cleared and hidden. With at least one image,
     * e.g. a list of 3, the grid is shown and the second content line gets a bottom padding of
     * line_spacing_extra_4; otherwise its bottom padding becomes paddingHorizontal.
     */
    public void setDataList(List<AddImageEntity> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            tvContentLineTwo.setPadding(paddingHorizontal, 0, paddingHorizontal, ResourceUtils.getDimensionPixelSize(R.dimen.line_spacing_extra_4));
        } else {
            recyclerView.setVisibility(GONE);
            tvContentLineTwo.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingHorizontal);
        }
    }

    public void setOnImgItemClickListener(OnImgItemClickListener onImgItemClickListener) {
        this.onImgItemClickListener = onImgItemClickListener;
    }

    public void setLineOneStr(String str) {
        tvContentLineOne.setText(str);
    }

    public void setLineTwoStr(String str) {
        tvContentLineTwo.setText(str);
    }

    /**
     * Switches the whole title container; GONE also drops its space from the layout.
     */
    public void showTitle(boolean isShow) {
        if (isShow) {
            llTitle.setVisibility(VISIBLE);
        } else {
            llTitle.setVisibility(GONE);
        }
    }

    public void showTitleVerticalLine(boolean isShow) {
        if (isShow) {
            vTitleVerticalLine.setVisibility(VISIBLE);
        } else {
            vTitleVerticalLine.setVisibility(GONE);
        }
    }

    public void showTitleHorizontalLine(boolean isShow) {
        if (isShow) {
            vTitleHorizontalLine.setVisibility(VISIBLE);
        } else {
            vTitleHorizontalLine.setVisibility(GONE);
        }
    }

    public void showContentLineOne(boolean isShow) {
        if (isShow) {
            tvContentLineOne.setVisibility(VISIBLE);
        } else {
            tvContentLineOne.setVisibility(GONE);
        }
    }

    public void showContentLineTwo(boolean isShow) {
        if (isShow) {
            tvContentLineTwo.setVisibility(VISIBLE);
        } else {
            tvContentLineTwo.setVisibility(GONE);
        }
    }

    public void showDivider(boolean isShow) {
        if (isShow) {
            vDivider.setVisibility(VISIBLE);
        } else {
            vDivider.setVisibility(GONE);
        }
    }
}
