package com.galnodor.workorder.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the image overview (dialog_overview_image, {@code OverviewImageDialog}): one page
 * an image, swiped as a plain {@link ViewPager}.
 */
public class OverviewImageViewpager extends ViewPager {

    public OverviewImageViewpager(Context context) {
        super(context);
    }

    public OverviewImageViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
