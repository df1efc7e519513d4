/*
 * Combines a ViewPager and a row of dot views inside one RelativeLayout. init reads the styled
 * attributes, adds the pager, and then adds a LinearLayout of dots pinned to the bottom.
 * setNumCount rebuilds the dots. setAdapter attaches the internal page listener, which moves the
 * highlight to the selected dot and forwards paging events to an optional PageChangeListener.
 */
package com.ralvira.easyui.recycler.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvira.easyui.R;

/**
 * viewpager屏幕小圆点指示
 * <p>
 * 可以通过getNumLayout获得小圆点容器,进行单独数字处理
 */

public class EasyPointViewPager extends RelativeLayout {

    private final String tag = EasyPointViewPager.class.getSimpleName() + " ";

    private ViewPager viewPager;
    // 小圆点容器
    private LinearLayout numLayout;
    /**
     * 底部数字的大小
     */
    private int pointSize;
    /**
     * 底部数字的间距
     */
    private int pointSpace;
    /**
     * 底部数字的高度
     */
    private int marginBottom;
    /**
     * 默认个数
     */
    private int pointCount;
    /**
     * 0 左 1 左右居中 2 右
     */
    private int gravity;
    /**
     * 小圆点资源 默认
     */
    private int defaultDrawableRes;
    /**
     * 小圆点资源 选中
     */
    private int selectedDrawableRes;
    /**
     * The dot that currently has the selected background; setPointState resets it before
     * highlighting another dot.
     */
    private View currentPoint;
    private PageChangeListener pageChangeListener;

    public EasyPointViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EasyPointViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Activating a view first restores the previous highlight to the default look, then paints the
     * new view as selected and records it. A resource id of 0 means no custom drawable was set, so
     * the built-in drawables are used.
     */
    private void setPointState(View view, boolean isActivate) {
        if (isActivate) {
            if (currentPoint != null) {
                currentPoint.setBackgroundResource(defaultDrawableRes == 0 ? R.drawable._easy_viewpager_num_defaut : defaultDrawableRes);
            }
            view.setBackgroundResource(selectedDrawableRes == 0 ? R.drawable._easy_viewpager_num_select : selectedDrawableRes);
            currentPoint = view;
        } else {
            view.setBackgroundResource(defaultDrawableRes == 0 ? R.drawable._easy_viewpager_num_defaut : defaultDrawableRes);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasyPointViewPager);
        marginBottom = ta.getDimensionPixelOffset(R.styleable.EasyPointViewPager_pointVPMarginBottom, 0);
        // These defaults are raw pixels, not dp, because getDimensionPixelOffset returns its
        // default unchanged when the attribute is absent.
        pointSize = ta.getDimensionPixelOffset(R.styleable.EasyPointViewPager_pointVPSize, 10);
        pointSpace = ta.getDimensionPixelOffset(R.styleable.EasyPointViewPager_pointVPSpace, 10);
        pointCount = ta.getInt(R.styleable.EasyPointViewPager_pointVPCount, 3);
        gravity = ta.getInt(R.styleable.EasyPointViewPager_pointVPGravity, 1);
        defaultDrawableRes = ta.getResourceId(R.styleable.EasyPointViewPager_pointVPDrawableDefault, 0);
        selectedDrawableRes = ta.getResourceId(R.styleable.EasyPointViewPager_pointVPDrawableSelected, 0);
        ta.recycle();
        LayoutParams lvpr = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setLayoutParams(lvpr);
        // The pager is added before the dot row, so the dots are drawn above the pages.
        this.addView(viewPager);
        // 小圆点容器
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which turns the rule on.
        params.addRule(ALIGN_PARENT_BOTTOM, -1);
        // Gravity values other than 0, 1 and 2 add no horizontal rule, which leaves the dots at
        // the left edge.
        switch (gravity) {
            case 0:
                params.addRule(ALIGN_PARENT_LEFT, -1);
                break;
            case 1:
                params.addRule(CENTER_HORIZONTAL, -1);
                break;
            case 2:
                params.addRule(ALIGN_PARENT_RIGHT, -1);
                break;
            default:
                break;
        }
        numLayout = new LinearLayout(context);
        numLayout.setLayoutParams(params);
        addView(numLayout);
        // 设置个数
        setNumCount(pointCount);
    }

    public LinearLayout getNumLayout() {
        return numLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Replaces all dots with numCount new ones and selects the first; a count of zero or less
     * leaves the row empty. Every dot shares one LayoutParams. Half of pointSpace on each side
     * puts adjacent dots a full pointSpace apart, for example 5 + 5 for a pointSpace of 10.
     */
    public void setNumCount(int numCount) {
        this.pointCount = numCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
        params.setMargins(pointSpace / 2, 0, pointSpace / 2, marginBottom);
        numLayout.removeAllViews();
        boolean isActivate;
        for (int i = 0; i < numCount; i++) {
            View view = new View(getContext());
            view.setLayoutParams(params);
            isActivate = (i == 0 ? true : false);
            setPointState(view, isActivate);
            numLayout.addView(view);
        }
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(arg0, arg1, arg2);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A page with no matching dot, such as position 5 with 3 dots, keeps the old highlight
            // and is not forwarded to the listener.
            if (position >= numLayout.getChildCount()) {
                Log.w(tag, "position >=numLayout.getChildCount()");
                return;
            }
            View child = numLayout.getChildAt(position);
            setPointState(child, true);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    };

    /**
     * Receives the events forwarded by pageListener; onPageSelected arrives only for positions
     * that have a dot.
     */
    public interface PageChangeListener {

        void onPageSelected(int position);

        void onPageScrolled(int arg0, float arg1, int arg2);

        void onPageScrollStateChanged(int state);

    }
}
