/*
 * Pages through AddImageEntity images in a ViewPager. Each page is one ImageView, inflated when
 * the pager asks for it and removed from the container when the page is destroyed. instantiateItem
 * returns the view itself as the page key, so isViewFromObject matches by identity.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.List;

import util.ImageLoader;

public class OverviewImageAdapter extends PagerAdapter
{

    private final Context context;

    private List<AddImageEntity> dataList;

    public OverviewImageAdapter(Context context, List<AddImageEntity> dataList)
    {
        this.dataList = dataList;

        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {

        View view = View.inflate(context, 2131493442, null);
        // The cast relies on the inflated layout's root being an ImageView.
        ImageView ivImg = (ImageView) view;

        String imgUrl = dataList.get(position).getImageUrl();
        // A page with a null or empty URL is still added to the container, just without an image
        // load.
        if (!TextUtils.isEmpty(imgUrl))
        {
            ImageLoader.loadImage(context, ivImg, imgUrl, 0, 0, -1);
        }


        container.addView(ivImg);
        return ivImg;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
