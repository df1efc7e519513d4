/*
 * Pages through a list of image entities, inflating one ImageView per page and loading its URL
 * through GlideUtils; a null list counts as zero pages.
 */
package com.galnodor.workorder.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.util.GlideUtils;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.workorder.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private List<AddImageEntity> images;

    public ImagePagerAdapter(Context context, List<AddImageEntity> images){
        this.images = images;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return images==null?0:images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Each page's view is both added to the container and returned as its key, which is why
        // isViewFromObject compares by identity and destroyItem removes the key as a view.
        ImageView photoView = (ImageView) View.inflate(context, R.layout.item_overview_image, null);
        String imageUrl = images.get(position).getImageUrl();
        // An empty or null URL leaves the inflated image blank.
        if(!TextUtils.isEmpty(imageUrl)){
            GlideUtils.loadImageCropped(context,photoView,imageUrl,0,0,-1);
        }
        container.addView(photoView);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

}
