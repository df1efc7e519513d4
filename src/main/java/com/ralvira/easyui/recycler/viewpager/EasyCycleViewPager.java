/*
 * ViewPager that shifts the item passed to setCurrentItem up by one, so item 0 selects underlying
 * page 1. getSuperCurrentItem exposes the unshifted underlying position to classes in this
 * package.
 */
package com.ralvira.easyui.recycler.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.util2.ToastUtil2;

public class EasyCycleViewPager extends ViewPager {

    private boolean cycle;

    public EasyCycleViewPager(Context context) {
        super(context);
    }

    public EasyCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Offset of one, so setCurrentItem(2) moves the pager to underlying page 3.
        super.setCurrentItem(item + 1);
    }

    int getSuperCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter() != null) {
            ToastUtil2.show("必须使用EasyCyclePagerAdapter");
            return -1;
        } else {
            return -1;
        }
    }

    void setCycle(boolean cycle) {
        this.cycle = cycle;
    }
}
