/*
 * Reads the BannerViewPager XML attributes of a view into the BannerConfig passed to the
 * constructor, so the caller's own config instance ends up holding the parsed values.
 * readAttributes obtains one TypedArray and passes it first to the paging settings and then to the
 * indicator settings. It recycles the array only after both have finished. Any attribute missing
 * from the XML falls back to the default written beside its read.
 */
package app.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zhpan.bannerview.R;

public class BannerAttrsParser {

    private BannerConfig config;

    public BannerAttrsParser(BannerConfig config) {
        this.config = config;
    }

    /**
     * With null attrs nothing is read or written, so the config keeps whatever values it already
     * had.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        applyBaseAttrs(array);
        applyIndicatorAttrs(array);
        // Recycling comes last because both apply methods read from the array, and a TypedArray
        // must not be read after it is recycled.
        array.recycle();
    }

    private void applyBaseAttrs(TypedArray array) {
        int interval = array.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        boolean autoPlay = array.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        boolean canLoop = array.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        // getDimension returns pixels as a float and the cast truncates them, so 12.7 becomes 12;
        // the same holds for the corner and reveal widths below.
        int pageMargin = (int) array.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0f);
        int roundCorner = (int) array.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0f);
        int revealWidth = (int) array.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, 0f);
        int pagerStyle = array.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
        int scrollDuration = array.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 500);

        config.setInterval(interval);
        config.setAutoPlay(autoPlay);
        config.setCanLoop(canLoop);
        config.setPageMargin(pageMargin);
        config.setRoundCorner(roundCorner);
        config.setRevealWidth(revealWidth);
        config.setPageStyle(pagerStyle);
        config.setScrollDuration(scrollDuration);
    }

    private void applyIndicatorAttrs(TypedArray array) {
        int activeColor = array.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color,
                Color.parseColor("#8C18171C"));
        int inActiveColor = array.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color,
                Color.parseColor("#8C6C6D72"));
        int radius = (int) array.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, pg.a_2.a(8f));
        int gravity = array.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);

        int indicatorStyle = array.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
        int slideMode = array.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
        int visibility = array.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, 0);


        // The normal color goes first and the checked color second, matching the order of
        // setIndicatorColors(normalColor, checkedColor).
        config.setIndicatorColors(inActiveColor, activeColor);
        // One radius value drives the indicator width, height, radius and spacing.
        config.setIndicatorSize(radius, radius);
        config.setIndicatorGravity(gravity);
        config.setIndicatorStyle(indicatorStyle);
        config.setIndicatorSlideMode(slideMode);
        config.setIndicatorVisibility(visibility);

        config.setIndicatorRadius(radius);
        // Spacing is half the radius with integer division, so a radius of 8 gives 4 and a radius
        // of 9 also gives 4.
        config.setIndicatorSpacing(radius / 2);
    }
}
