/*
 * Scales each ViewPager page linearly, from full size at the centre to minScale one page away, and
 * moves the horizontal pivot so pages to the left shrink toward their right edge and pages to the
 * right toward their left edge.
 */
package app.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private float minScale;

    public ZoomOutPageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        // getHeight() / 2 is integer division, so an odd height puts the pivot half a pixel above
        // the true centre.
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]

            if (position < 0) {
                // With minScale 0.8 and position -0.5, the scale is 0.8 + 0.2 * 0.5 = 0.9 and the
                // pivot sits at 0.75 of the width.
                float scaleFactor = (minScale + (1 - minScale) * (position + 1));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f * (-position + 1)));
            } else {
                // Position 0 lands here, which gives scale 1 and a centred pivot.
                float scaleFactor = (minScale + (1 - minScale) * (1 - position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);

        }
    }
}
