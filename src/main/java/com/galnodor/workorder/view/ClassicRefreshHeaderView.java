/*
 * Header view for a pull-to-refresh list that switches between its pulling, refreshing, completed
 * and reset looks as the RefreshTrigger callbacks arrive. onStart records the header height as the
 * threshold. onMove compares the pull distance with that threshold and flips the arrow with one of
 * two preloaded animations, while isArrowFlipped makes each flip play only once per crossing.
 * onRefresh shows the progress bar, onComplete the success icon, and onReset hides all three
 * indicators.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.galnodor.workorder.R;

import app.util.ResourceUtils2;

public class ClassicRefreshHeaderView extends RelativeLayout implements RefreshTrigger {

    private ImageView arrowView, successView;
    private ProgressBar progressBar;
    private TextView statusText;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    /**
     * True while the arrow shows the release orientation; onMove sets and clears it, and
     * onComplete and onReset clear it so the next pull starts unflipped.
     */
    private boolean isArrowFlipped=false;
    private int refreshDistance;

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_irecyclerview_classic_refresh_header_view, this);
        statusText = (TextView) findViewById(R.id.tvRefresh);
        arrowView = (ImageView) findViewById(R.id.ivArrow);
        successView = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        // Pull threshold: a move deeper than the header height means releasing will refresh.
        refreshDistance = headerHeight;
        progressBar.setIndeterminate(false);
    }

    @Override
    public void onComplete() {
        isArrowFlipped=false;
        successView.setVisibility(VISIBLE);
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        statusText.setText(ResourceUtils2.getString(R.string.refresh_complete));
    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {
        // Only moves during the drag change the look; a move reported as finished leaves the
        // current state shown.
        if (!finished) {
            arrowView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            successView.setVisibility(GONE);

            // Example: with a header of 120 px, a pull of 150 rotates the arrow up and asks to
            // release; going back to 120 or less rotates it down again. A move equal to the
            // threshold counts as not far enough.
            if (moved <= refreshDistance) {
                if (isArrowFlipped) {
                    // clearAnimation stops any half-played rotation so the new one starts from a
                    // known state.
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnimation);
                    isArrowFlipped = false;
                }
                statusText.setText(ResourceUtils2.getString(R.string.swipe_to_refresh));
            } else {
                statusText.setText(ResourceUtils2.getString(R.string.release_to_refresh));
                if (!isArrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                    isArrowFlipped = true;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        successView.setVisibility(GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        statusText.setText(ResourceUtils2.getString(R.string.now_refreshing));
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
        isArrowFlipped=false;
        successView.setVisibility(GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }
}
