/*
 * Image view that fits its picture inside its bounds and resizes its own height to keep the
 * image's aspect ratio.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示涂鸦后的截图，按宽度铺满
 */
public class ZoomImageView extends AppCompatImageView {
    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
