/*
 * An auto-scrolling carousel built from a horizontal RecyclerView, a PagerSnapHelper that settles
 * each swipe on one page, a row of dot indicators and a Handler. The Handler reposts a runnable
 * that smooth-scrolls one position ahead. Data goes into BannerPagerAdapter, the list jumps to
 * adapter position 10000, and obtainCurrentPosition turns the adapter position back into a data
 * index for the dots. Playback is a small state machine of STOP, PLAYING and PAUSE: startPlay
 * begins the loop, a touch pauses it and its release resumes it, and detaching from and
 * reattaching to the window suspend and repost it. setOnPagerListener installs the item binding
 * and click forwarding.
 */
package com.norbelia.rx_base.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.R;
import com.norbelia.rx_base.recyclerview.CleanConflictTouchListener;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import java.util.List;

public class BannerLayout extends RelativeLayout {

    /**
     * Playback states kept in currentState. Only PLAYING means a runnable chain is expected to be
     * queued.
     */
    private static final int STOP_STATE = -1;
    private static final int PLAYING_STATE = 1;
    private static final int PAUSE_STATE = 2;
    /**
     * Default delay between automatic page moves, in milliseconds. It can be overridden by the
     * time_interval attribute.
     */
    private static final int ITEM_INTERVAL = 4000;

    private RecyclerView mListView;
    private LinearLayout mContainer;
    private int pageCount;
    private BannerPagerAdapter mAdapter;
    private Handler mHandler;
    private int lastPosition;
    private int timeInterval = ITEM_INTERVAL;
    private OnBannerPagerListener onPagerListener;
    private ImageView[] mImageViews;
    private int currentState = STOP_STATE;
    /**
     * Of the three show types, only CLIP_TYPE changes the layout. NORMAL_TYPE and SCALE_TYPE leave
     * it as it is.
     */
    private int showType = NORMAL_TYPE;
    private static final int NORMAL_TYPE = 10;
    private static final int CLIP_TYPE = 11;
    private static final int SCALE_TYPE = 12;

    /**
     * Moves one item past the first visible one and then schedules itself again. For example, with
     * position 10000 visible it scrolls to 10001 and runs again after timeInterval.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
            int currentItem = layoutManager.findFirstVisibleItemPosition();
            int nextPosition = currentItem + 1;
            mListView.smoothScrollToPosition(nextPosition);
            // This self-repost keeps autoplay going until pausePlay, stopPlay or
            // onDetachedFromWindow removes the callback.
            mHandler.postDelayed(mRunnable, timeInterval);
        }
    };

    /**
     * This constructor skips initAttrs, so the field defaults apply: the normal type and a 4000 ms
     * interval.
     */
    public BannerLayout(Context context) {
        super(context);
        initView();
        initData();
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView();
        initData();
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
        initData();
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The cast truncates. For example, 6 dp at density 2.75 gives 16.5, which becomes 16 px.
        return (int) (dp * density);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        showType = ta.getInt(R.styleable.BannerLayout_show_type, NORMAL_TYPE);
        timeInterval = ta.getInt(R.styleable.BannerLayout_time_interval, ITEM_INTERVAL);
        ta.recycle();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mListView.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mListView);
        // A no-argument Handler binds to the Looper of the thread that creates this view, normally
        // the main thread.
        mHandler = new Handler();
        setShowType(showType);
        // initView must have run already, since this sets up mListView and creates the mAdapter
        // that the scroll listener calls.
        setAdapter();
    }

    /**
     * Builds one dot per item, with the first one selected. For an empty list it returns early and
     * leaves mImageViews null, so the scroll listener does not touch the dots.
     */
    private void initIndicator() {
        if (pageCount <= 0) return;
        mImageViews = new ImageView[pageCount];

        int dp6 = dpToPx(6);
        int dp4 = dpToPx(4);
        // Every dot shares one params object: 6 dp square with 4 dp on each side, so each dot
        // takes 14 dp of row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp6, dp6);
        params.setMargins(dp4, 0, dp4, 0);


        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            mImageViews[i] = imageView;

            if (i == 0) {
                mImageViews[i].setImageResource(R.drawable.indicator_selected);
            } else {
                mImageViews[i].setImageResource(R.drawable.indicator_normal);
            }

            mContainer.addView(mImageViews[i]);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.rx_banner_layout, this);
        mListView = findViewById(R.id.banner_list);
        mContainer = findViewById(R.id.indicator_container);
        mListView.addOnItemTouchListener(new CleanConflictTouchListener());
        // When the scroll state changes, the first fully visible item is mapped to a data index
        // and the selected dot moves to it. Negative indices and repeats of lastPosition are
        // ignored.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int pos = mAdapter.obtainCurrentPosition(firstPosition);
                if (pos >= 0 && pos != lastPosition) {
                    // The two-argument setDataList never builds dots, so with only that overload
                    // used the dots stay unset.
                    if (null == mImageViews) return;
                    // The bounds checks skip indices outside the dot array. For example, with
                    // lastPosition 0 and pos 2, dot 0 turns normal, dot 2 turns selected and
                    // lastPosition becomes 2.
                    if (mImageViews.length > lastPosition) {
                        mImageViews[lastPosition].setImageResource(R.drawable.indicator_normal);
                    }
                    if (mImageViews.length > pos) {
                        mImageViews[pos].setImageResource(R.drawable.indicator_selected);
                    }
                    lastPosition = pos;
                }
            }
        });
    }

    private void setAdapter() {
        mAdapter = new BannerPagerAdapter(getContext());
        mListView.setAdapter(mAdapter);
    }

    /**
     * 20 dp of padding on both sides with clipToPadding off lets the neighbouring pages show at
     * the edges. The 5 dp offset on each side of every item leaves a 10 dp gap between pages.
     */
    private void setClipType() {
        mListView.setClipToPadding(false);
        mListView.setPadding(dpToPx(20), 0, dpToPx(20), 0);
        mListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = dpToPx(5);
                outRect.right = dpToPx(5);
            }
        });
    }

    private void setIndicatorImg() {
        if (pageCount > 0) {
            mImageViews = new ImageView[pageCount];

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(dpToPx(6), dpToPx(6));
            linearParams.setMargins(dpToPx(4), 0, dpToPx(4), 0);

            for (int i = 0; i < pageCount; i++) {
                ImageView img = new ImageView(getContext());
                img.setLayoutParams(linearParams);
                mImageViews[i] = img;

                if (i == 0) {
                    mImageViews[i].setImageResource(R.drawable.indicator_selected);
                } else {
                    mImageViews[i].setImageResource(R.drawable.indicator_normal);
                }

                mContainer.addView(mImageViews[i]);
            }
        }
    }

    private void setShowType(int showType) {
        switch (showType) {
            case NORMAL_TYPE:
                break;

            case CLIP_TYPE:
                setClipType();
                break;

            case SCALE_TYPE:
                break;

            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (currentState == PLAYING_STATE) {
                    pausePlay();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (currentState == PAUSE_STATE) {
                    startPlay();
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This also works from STOP, and the next touch release then starts playback, because release
     * resumes any paused state.
     */
    public void pausePlay() {
        currentState = PAUSE_STATE;
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Has an effect only from PAUSE. A stopped banner needs startPlay.
     */
    public void restartPlay() {
        if (currentState == PAUSE_STATE) {
            mHandler.postDelayed(mRunnable, timeInterval);
            currentState = PLAYING_STATE;
        }
    }

    /**
     * Stores the listener and loads the data, but builds no dots. It also does not install the
     * bind or click forwarding, which only setOnPagerListener does.
     */
    public <T> void setDataList(List<T> itemList, OnBannerPagerListener<T> onPagerListener) {
        this.onPagerListener = onPagerListener;
        mAdapter.setDataList(itemList);
        mListView.scrollToPosition(10000);
    }

    @Override
    public void setNestedScrollingEnabled(boolean isEnable) {
        mListView.setNestedScrollingEnabled(isEnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any pending callback is removed before reposting, so reattaching never runs two loops at
        // once.
        if (currentState == PLAYING_STATE) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, timeInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending scroll so it cannot run on a detached list. currentState stays
        // PLAYING, so onAttachedToWindow resumes it.
        mHandler.removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Forwards each bind to the listener along with the holder's item_cover ImageView, and
     * forwards item clicks with their position and item.
     */
    public <T> void setOnPagerListener(OnBannerPagerListener<T> onPagerListener) {
        this.onPagerListener = onPagerListener;
        mAdapter.setOnBindListener(new OnBannerPagerBindListener<T>() {
            @Override
            public void onBindView(CommonAdapter.CommonViewHolder viewHolder, T t, int position) {
                if (null != onPagerListener) {
                    onPagerListener.disPlayItemData(viewHolder, viewHolder.getImageView(R.id.item_cover), t, position);
                }
            }
        });
        mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(int position, T item) {
                if (null != onPagerListener) {
                    onPagerListener.onItemClick(position, item);
                }
            }
        });
    }

    public void startPlay() {
        // The state check stops a second runnable chain from being queued while one is already
        // playing.
        if (currentState == STOP_STATE || currentState == PAUSE_STATE) {
            mHandler.postDelayed(mRunnable, timeInterval);
            currentState = PLAYING_STATE;
        }
    }

    public void stopPlay() {
        currentState = STOP_STATE;
        // A null token clears every callback and message queued on this Handler, not only
        // mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces the data and rebuilds the dots from scratch. pageCount must be updated before
     * initIndicator runs, and lastPosition is reset so dot 0 matches the freshly selected first
     * dot. For example, three items give three dots with the first one selected.
     */
    public <T> void setDataList(List<T> mList) {
        mAdapter.setDataList(mList);
        pageCount = mList.size();
        mListView.scrollToPosition(10000);
        mContainer.removeAllViews();
        mImageViews = null;
        lastPosition = 0;
        initIndicator();
    }
}
