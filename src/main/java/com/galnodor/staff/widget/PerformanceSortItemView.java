/*
 * Shows one row of a ranked list: a rank shown as an icon for 1 to 3 or as a number otherwise, an
 * avatar, a name, a score, and a horizontal strip of KPI indicators that folds away below them.
 * Tapping the info row tells the fold listener which state was asked for, then animates the
 * strip's wrapper height between 0 and a fixed dimension through the "recyclerViewHeight"
 * property. isShowKpi holds the settled state and isDoingAnim blocks a second toggle while an
 * animation runs. setShowStatus sets the state at once, with no animation and no listener call.
 */
package com.galnodor.staff.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.ResourceUtils2;

import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.CalnoniaApplication;

import v2.ClickTracker;

import java.util.List;

/**
 * 绩效排名item
 */

public class PerformanceSortItemView extends LinearLayout {

    /**
     * Kept for the Glide loads in setHeaderUrl.
     */
    private Context context;

    private LinearLayout llInfo;
    private ImageView ivSortIndicator;
    private TextView tvSortNum;
    private ImageView ivHeader;
    private TextView tvName;
    private TextView tvScore;
    private IndicatorRecyclerView recyclerView;
    private LinearLayout llRecyclerViewWrapper;
    /**
     * Open height of the KPI wrapper in pixels, read once in init; both animations and
     * setShowStatus use it as the expanded height.
     */
    private int recyclerViewWrapperHeight;

    /**
     * Settled fold state; it changes only when an animation ends or is cancelled, or in
     * setShowStatus, so it still reads false while an unfold is running.
     */
    private boolean isShowKpi = false;
    /**
     * Set at the start of fold or unfold and cleared by the animation listener, so taps during the
     * 300 ms animation are ignored.
     */
    private boolean isDoingAnim = false;

    private OnFoldChangeListener onFoldChangeListener;
    private OnItemClickListener onItemClickListener;

    public PerformanceSortItemView(Context context) {
        super(context);
        init(context);
    }

    public PerformanceSortItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PerformanceSortItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with this as the root attaches the layout as children of this LinearLayout, so
        // rootView is this view.
        View rootView = View.inflate(context, R.layout.widget_performance_sort_item, this);
        llInfo = rootView.findViewById(R.id.ll_sort_info);
        ivSortIndicator = rootView.findViewById(R.id.iv_sort_indicator);
        tvSortNum = rootView.findViewById(R.id.tv_sort_num);
        ivHeader = rootView.findViewById(R.id.iv_header);
        tvName = rootView.findViewById(R.id.tv_sort_name);
        tvScore = rootView.findViewById(R.id.tv_sort_score);
        recyclerView = rootView.findViewById(R.id.irv_sort_kpi);
        llRecyclerViewWrapper = rootView.findViewById(R.id.ll_rv_wrapper);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setShowUpValue(false);
        recyclerView.setItemPadding(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6), ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_16), ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6), ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_16));
        recyclerView.setShowRightDivider(true);
        recyclerView.setItemWidth(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_width_88));
        recyclerView.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setTitleLeftText(ResourceUtils2.getString(R.string.my_kpi_title));
        recyclerView.setTitleRightSmallText(ResourceUtils2.getString(R.string.more));
        recyclerView.setRightIcon(ResourceUtils2.getDrawable(R.mipmap.ic_arrow_right_small_gray));

        // This is the height the wrapper opens to, e.g. unfold animates 0 up to this value and
        // fold animates it back to 0.
        recyclerViewWrapperHeight = ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_height_94);

        llInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the requested state, !isShowKpi, before fold or unfold check
                // isDoingAnim, so it is also called for a tap that a running animation then
                // ignores.
                ClickTracker.onClick(view);   if (onFoldChangeListener != null) {
                    onFoldChangeListener.onFoldChange(!isShowKpi);
                }
                if (isShowKpi) {
                    fold();
                } else {
                    unfold();
                }
            }
        });

        // Clicks on KPI cells are passed to this view's own listener, so callers never register on
        // the inner recyclerView.
        recyclerView.setOnItemClickListener(new IndicatorRecyclerView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(keyValueEntity, index);
                }
            }
        });
    }

    /**
     * Does nothing while an animation runs or when already folded; the wrapper stays visible while
     * it shrinks and is set GONE only when the animation settles.
     */
    public void fold() {
        if (isDoingAnim) return;
        if (!isShowKpi) return;
        isDoingAnim = true;

        // ObjectAnimator looks up setRecyclerViewHeight(int) by this property name and calls it
        // each frame, so renaming that method breaks the animation.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "recyclerViewHeight", recyclerViewWrapperHeight, 0);
        animator.setDuration(300);
        animator.start();
        // On Android a cancelled animation also reports its end, so both callbacks may run; each
        // sets the same final state, so running both is harmless.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isShowKpi = false;
                llRecyclerViewWrapper.setVisibility(GONE);
                isDoingAnim = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowKpi = false;
                llRecyclerViewWrapper.setVisibility(GONE);
                isDoingAnim = false;
            }
        });
    }

    /**
     * Returns the laid-out height of the wrapper, which is 0 before the first layout pass or while
     * it is GONE.
     */
    public int getRecyclerViewHeight() {
        return llRecyclerViewWrapper.getHeight();
    }

    public void setDataList(List<KeyValueEntity> dataList) {
        recyclerView.setDataList(dataList);
    }

    /**
     * An empty or null URL loads the gray placeholder with 4 dp and 6 dp side margins; any other
     * URL loads a circular image, with the same placeholder while it loads, and 8 dp and 10 dp
     * margins.
     */
    public void setHeaderUrl(String headerUrl) {
        if (TextUtils.isEmpty(headerUrl)){
            GlideUtils.loadResource(context, ivHeader, R.mipmap.ic_header_gray, ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), -1);
            // This copy constructor receives a ViewGroup.LayoutParams, so it keeps only width and
            // height; any other margins or weight from the layout XML are reset here.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivHeader.getLayoutParams());
            layoutParams.leftMargin = AppUtils.dpToPx(CalnoniaApplication.getContext(), 4.0F);
            layoutParams.rightMargin = AppUtils.dpToPx(CalnoniaApplication.getContext(), 6.0F);
            ivHeader.setLayoutParams(layoutParams);
        }else {
            GlideUtils.loadCircleImage(context, ivHeader, headerUrl, ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), R.mipmap.ic_header_gray);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivHeader.getLayoutParams());
            layoutParams.leftMargin = AppUtils.dpToPx(CalnoniaApplication.getContext(), 8.0F);
            layoutParams.rightMargin = AppUtils.dpToPx(CalnoniaApplication.getContext(), 10.0F);
            ivHeader.setLayoutParams(layoutParams);
        }
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setOnFoldChangeListener(OnFoldChangeListener onFoldChangeListener) {
        this.onFoldChangeListener = onFoldChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called every frame by the fold and unfold animators and by setShowStatus; the cast requires
     * the wrapper's parent to be a LinearLayout.
     */
    public void setRecyclerViewHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) llRecyclerViewWrapper.getLayoutParams();
        layoutParams.height = height;
        llRecyclerViewWrapper.setLayoutParams(layoutParams);
    }

    public void setScore(String score) {
        tvScore.setText(score);
    }

    /**
     * Applies the state without animating, calling the fold listener or checking isDoingAnim, so
     * an animation that is still running keeps changing the height afterwards.
     */
    public void setShowStatus(boolean isShow) {
        if (isShow) {
            // When showing, the wrapper is made visible before its height is set; when hiding, the
            // height goes to 0 before it becomes GONE.
            llRecyclerViewWrapper.setVisibility(VISIBLE);
            setRecyclerViewHeight(recyclerViewWrapperHeight);
        } else {
            setRecyclerViewHeight(0);
            llRecyclerViewWrapper.setVisibility(GONE);
        }
        this.isShowKpi = isShow;
    }

    /**
     * For example, 2 shows the ic_sort_2 icon and 7 shows the text "7"; 0 or a negative value also
     * takes the icon branch, but no case matches, so the icon keeps its previous drawable.
     */
    public void showSortIndicator(int sort) {
        if (sort < 4) {
            tvSortNum.setVisibility(GONE);
            ivSortIndicator.setVisibility(VISIBLE);
            switch (sort) {
                case 1:
                    ivSortIndicator.setImageDrawable(ResourceUtils2.getDrawable(R.mipmap.ic_sort_1));
                    break;
                case 2:
                    ivSortIndicator.setImageDrawable(ResourceUtils2.getDrawable(R.mipmap.ic_sort_2));
                    break;
                case 3:
                    ivSortIndicator.setImageDrawable(ResourceUtils2.getDrawable(R.mipmap.ic_sort_3));
                    break;
            }

        } else {
            tvSortNum.setVisibility(VISIBLE);
            ivSortIndicator.setVisibility(GONE);
            tvSortNum.setText(String.valueOf(sort));
        }
    }

    /**
     * The wrapper is made VISIBLE before animating from 0, so the strip is seen to grow; isShowKpi
     * becomes true only once the animation settles.
     */
    public void unfold() {
        if (isDoingAnim) return;
        if (isShowKpi) return;
        isDoingAnim = true;
        llRecyclerViewWrapper.setVisibility(VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "recyclerViewHeight", 0, recyclerViewWrapperHeight);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isShowKpi = true;
                isDoingAnim = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowKpi = true;
                isDoingAnim = false;
            }
        });
    }

    /**
     * isShow is the state the tap asked for, given before any animation starts.
     */
    public interface OnFoldChangeListener {
        void onFoldChange(boolean isShow);
    }

    /**
     * Receives the tapped KPI entry and its position in the indicator list.
     */
    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity keyValueEntity, int index);
    }
}
