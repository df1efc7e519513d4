/*
 * Reusable placeholder for empty, failed or no-data screens, built from one image, one title and
 * one optional action button. Callers either style it directly through the chained setters, or
 * register named State presets with addState and switch among them with changedState. Taps on the
 * whole view, the image or the button go to one OnViewClickListener. The listener also receives
 * the state id that was last switched to successfully.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import v2.ClickTracker;

public class CommonEmptyView extends FrameLayout implements View.OnClickListener {

    /**
     * Identifies which clickable part a registration or click callback refers to.
     */
    @IntDef({VIEW_ROOT, VIEW_ACTION, VIEW_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public static final int VIEW_ROOT = 0;

    public static final int VIEW_ACTION = 1;

    public static final int VIEW_IMAGE = 2;

    /**
     * State ids are plain ints. These predefined ones sit near the top of the int range, but a
     * preset is only found after addState has stored one under the same key.
     */
    public static final int STATE_DEFAULT_RELOAD = 0x7FFFFFFC;

    //正常空（无刷新）
    public static final int STATE_DEFAULT_NO_ACTION = 0x7FFFFFFD;

    public static final int STATE_DEFAULT_UNKNOWN = -1;

    @IntDef({STATE_DEFAULT_RELOAD, STATE_DEFAULT_NO_ACTION, STATE_DEFAULT_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    public interface OnViewClickListener {
        void onViewClick(View view, @ViewType int viewType, @ViewState int viewState);
    }

    /**
     * Holds the last state id applied by changedState, and starts as STATE_DEFAULT_UNKNOWN.
     */
    private @ViewState
    int mViewState;

    private OnViewClickListener mListener;

    /**
     * Points at this view itself, so a VIEW_ROOT registration makes the whole empty view
     * clickable.
     */
    private View mRootView;

    ImageView mIvImg;

    TextView mTvTitle;

    Button mBtnAction;

    /**
     * Created lazily by addState and keyed by caller-chosen state ids.
     */
    private SparseArray<State> mStateArr;

    /**
     * A reusable preset of title, action label and image. A null title or null action text hides
     * that view when the preset is applied.
     */
    public static class State {

        String mEmptyTitle;

        String mActionText;

        int mImgRes;

        public State(String emptyTitle, String actionText, int imgRes) {
            mEmptyTitle = emptyTitle;
            mActionText = actionText;
            mImgRes = imgRes;
        }

        public static State createReloadActionState(@StringRes int emptyTitle, @StringRes int actionText, @DrawableRes int imgRes) {
            return new State(getStringResource(emptyTitle), getStringResource(actionText), imgRes);
        }

        public static State createNoActionState(@StringRes int emptyTitle, @DrawableRes int imgRes) {
            return new State(getStringResource(emptyTitle), null, imgRes);
        }

        private static String getStringResource(@StringRes int rid) {
            // A resource id of 0 means no string, which later hides the title or the action
            // button.
            if (rid == 0) return null;
            return CommonUtil.getString(rid);
        }
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        init(context, attrs);
    }

    /**
     * Each listed part gets this view as its listener, or none when unregistering; null or
     * unrecognised types are skipped.
     */
    private void handleViewClickListenerRegister(boolean isRegister, @ViewType int... viewTypes) {
        View.OnClickListener listener = isRegister ? this : null;
        if (viewTypes != null) {
            for (int type : viewTypes) {
                if (type == VIEW_ROOT) {
                    mRootView.setOnClickListener(listener);
                } else if (type == VIEW_ACTION) {
                    mBtnAction.setOnClickListener(listener);
                } else if (type == VIEW_IMAGE) {
                    mIvImg.setOnClickListener(listener);
                }
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated without attaching, then added explicitly so it fills the width,
        // wraps its height and is centered.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(view, params);
        mIvImg = findViewById(R.id.iv_common_empty_img);
        mTvTitle = findViewById(R.id.tv_common_empty_title);
        mBtnAction = findViewById(R.id.btn_common_empty_action);
        mRootView = this;
        mViewState = STATE_DEFAULT_UNKNOWN;
        // The default failure image is used only when inflated from XML without an img_res
        // attribute; with null attrs no image is set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            Drawable drawable = a.getDrawable(R.styleable.CommonEmptyView_img_res);
            if (drawable != null) {
                mIvImg.setImageDrawable(drawable);
            } else {
                mIvImg.setImageResource(R.drawable.icon_loadfailed_n);
            }
            a.recycle();
        }
    }

    /**
     * Applying a preset always registers the action button for clicks; setActionText then hides it
     * again if the preset has no action text.
     */
    private CommonEmptyView setState(@NonNull State state) {
        setEmptyTitle(state.mEmptyTitle)
                .setEmptyImage(state.mImgRes)
                .registerClickView(VIEW_ACTION)
                .setActionText(state.mActionText);
        return this;
    }

    public CommonEmptyView addState(int customState, @NonNull State viewStatus) {
        if (mStateArr == null) {
            mStateArr = new SparseArray<>(5);
        }
        // Adding under an existing key replaces the earlier preset.
        mStateArr.put(customState, viewStatus);
        return this;
    }

    /**
     * addState must have been called at least once before this, because the array is created
     * there. An unknown id leaves both the views and the current state unchanged.
     */
    public CommonEmptyView changedState(int customState) {
        State state = mStateArr.get(customState);
        if (state != null) {
            mViewState = customState;
            setState(state);
        }
        return this;
    }

    public @ViewState
    int getCurrentState() {
        return mViewState;
    }

    /**
     * Returns this empty view itself rather than the window's top view.
     */
    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        if (mListener != null) {
            int vid = v.getId();
            // The root is matched by identity first, because it has no fixed id; the image and
            // button are matched by layout id.
            if (v == mRootView) {
                mListener.onViewClick(v, CommonEmptyView.VIEW_ROOT, mViewState);
            } else if (vid == R.id.iv_common_empty_img) {
                mListener.onViewClick(v, CommonEmptyView.VIEW_IMAGE, mViewState);
            } else if (vid == R.id.btn_common_empty_action) {
                mListener.onViewClick(v, CommonEmptyView.VIEW_ACTION, mViewState);
            }
        }
    }

    public CommonEmptyView registerClickView(@ViewType int... viewTypes) {
        handleViewClickListenerRegister(true, viewTypes);
        return this;
    }

    public CommonEmptyView setActionText(String actionText) {
        // Only null hides the button; an empty string keeps it visible with no text.
        mBtnAction.setVisibility(actionText == null ? GONE : VISIBLE);
        mBtnAction.setText(actionText);
        return this;
    }

    public CommonEmptyView setActionText(@StringRes int actionText) {
        return setActionText(CommonUtil.getString(actionText));
    }

    public CommonEmptyView setActionVisibility(@Visibility int visibility) {
        mBtnAction.setVisibility(visibility);
        return this;
    }

    public CommonEmptyView setEmptyImage(@DrawableRes int emptyImage) {
        mIvImg.setImageResource(emptyImage);
        return this;
    }

    public CommonEmptyView setEmptyImageMipmap(@DrawableRes int emptyImage) {
        mIvImg.setImageResource(emptyImage);
        return this;
    }

    public CommonEmptyView setEmptyImageVisibility(@Visibility int visibility) {
        mIvImg.setVisibility(visibility);
        return this;
    }

    /**
     * Hides the action button and shows the given title and image.
     */
    public CommonEmptyView setEmptyTipStyle(@StringRes int emptyTitle, @DrawableRes int emptyImage) {
        setActionVisibility(GONE).setEmptyTitle(emptyTitle).setEmptyImage(emptyImage);
        return this;
    }

    public CommonEmptyView setEmptyTitle(String emptyTitle) {
        mTvTitle.setVisibility(emptyTitle == null ? GONE : VISIBLE);
        mTvTitle.setText(emptyTitle);
        return this;
    }

    public CommonEmptyView setEmptyTitle(@StringRes int emptyTitle) {
        return setEmptyTitle(CommonUtil.getString(emptyTitle));
    }

    public CommonEmptyView setEmptyTitleVisibility(@Visibility int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public CommonEmptyView setEmptyViewVisibility(@Visibility int visibility) {
        setVisibility(visibility);
        return this;
    }

    /**
     * Gives the same result as setEmptyTipStyle.
     */
    public CommonEmptyView setNormalNoDataStyle(@StringRes int emptyTitle, @DrawableRes int emptyImage) {
        setActionVisibility(GONE).setEmptyTitle(emptyTitle).setEmptyImage(emptyImage);
        return this;
    }

    public CommonEmptyView setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The action button is made visible first, but setActionText then hides it again if the text
     * resolves to null.
     */
    public CommonEmptyView setReloadStyle(@StringRes int emptyTitle, @StringRes int actionTitle, @DrawableRes int emptyImage) {
        setActionVisibility(VISIBLE).setEmptyTitle(emptyTitle).setActionText(actionTitle).setEmptyImage(emptyImage);
        return this;
    }

    /**
     * Removes this view as the click listener of the listed parts, so those taps no longer reach
     * OnViewClickListener.
     */
    public CommonEmptyView unregisterClickView(@ViewType int... viewTypes) {
        handleViewClickListenerRegister(false, viewTypes);
        return this;
    }
}
