/*
 * Holds a horizontal LinearLayout of equally weighted TextView titles inside a scroll view that
 * fills its viewport. No tabs exist until setViewPager builds them and subscribes to page changes.
 * currentTab is updated from both sides: a tap sets it and moves the pager, and onPageSelected
 * sets it when the pager moves.
 */
package com.galnodor.common.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of title tabs bound to a ViewPager: tapping a title selects its page, turning the page
 * selects its title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Index of the selected tab. It matches the pager after setViewPager and after each page
     * selection.
     */
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the row to the view's width, so the weighted titles share
        // it.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Binds the pager and makes one title tab per entry of titles. */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        // Clearing first lets setViewPager be called again with new titles without duplicating
        // tabs.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            // 10 dp converted to pixels. For example, density 3.0 gives 30 px on each side.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            title.setOnClickListener(v -> setCurrentTab(position));
            // A width of 0 with weight 1 splits the row equally. For example, four titles each
            // take a quarter.
            tabsContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Removing before adding keeps a single subscription when the same pager is bound again.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
    }

    public TextView getTitleView(int tab) {
        // Returns null for an index past the last tab. The cast holds because only TextViews are
        // added to the container.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // The pager is moved only when it shows another page. That move then calls onPageSelected,
        // which writes the same index. Without a pager, only the field changes.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentTab in step when the page is swiped or set from code.
        currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
