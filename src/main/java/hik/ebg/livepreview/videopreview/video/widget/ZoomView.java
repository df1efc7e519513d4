/*
 * Builds a horizontal rounded panel of zoom-in and zoom-out buttons that turns presses on them
 * into ZoomAction callbacks. Each callback says whether a button went down or came up, so the
 * receiver can keep zooming for as long as a button is held.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hik.ebg.livepreview.R;

public class ZoomView extends LinearLayout implements View.OnTouchListener {
    private ZoomAction zoomAction;
    View iv_zoom_in;
    View iv_zoom_out;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomAction getZoomAction() {
        return zoomAction;
    }

    /**
     * With no ZoomAction set, it returns false so the touch is handled normally. Otherwise it
     * consumes every event, reporting true on ACTION_DOWN and false on ACTION_UP. Other actions,
     * such as moves, are swallowed without a callback.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (zoomAction == null) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (v == iv_zoom_out) {
                    zoomAction.onTouchZoomOut(true);
                } else if (v == iv_zoom_in) {
                    zoomAction.onTouchZoomIn(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v == iv_zoom_out) {
                    zoomAction.onTouchZoomOut(false);
                } else if (v == iv_zoom_in) {
                    zoomAction.onTouchZoomIn(false);
                }
                break;
        }
        return true;
    }

    public void setZoomAction(ZoomAction zoomAction) {
        this.zoomAction = zoomAction;
    }

    /**
     * The layout is inflated into this view itself, so findViewById can reach both buttons.
     * Padding is 10 dp rounded to pixels; for example, density 3 gives 30.5, truncated to 30.
     */
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rx_preview_video_zoom_view, this);

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        setBackgroundResource(R.drawable.rx_video_v_bg_round);
        setOrientation(HORIZONTAL);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);
        iv_zoom_in = findViewById(R.id.iv_zoom_in);
        iv_zoom_in.setOnTouchListener(this);
        iv_zoom_out = findViewById(R.id.iv_zoom_out);
        iv_zoom_out.setOnTouchListener(this);

    }

    public interface ZoomAction {

        void onTouchZoomIn(boolean isDown);

        void onTouchZoomOut(boolean isDown);
    }

}
