// Stand-in for BannerViewPager 2.x (com.github.zhpan236:bannerviewpager, served by no registry we reach): see the class comment.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager 2.x (com.github.zhpan236:bannerviewpager; no registry we reach serves
 * the 2.x API the home calls, Central's io.github.zhpanvip 3.5+ has another one). A ViewPager2 shows
 * one page a data item, each page inflated and bound by the holder the creator makes; a tap on a
 * page tells the page click listener its position; with auto play the pages turn every interval
 * (back to the first after the last when it may loop). Indicator settings are kept, not drawn.
 */
public class BannerViewPager<T> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HolderCreator<?> holderCreator;
    private OnPageClickListener pageClickListener;
    private boolean canLoop;
    private boolean autoPlay;
    private int interval = 3000;
    private int indicatorStyle;
    private int normalColor, checkedColor, normalWidth, checkedWidth;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (!autoPlay || count < 2) return;
            int next = pager.getCurrentItem() + 1;
            if (next >= count) {
                if (!canLoop) return;
                next = 0;
            }
            pager.setCurrentItem(next, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public <VH extends ViewHolder> BannerViewPager<T> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    /** Shows the list from its first page (the pages made anew) and starts turning them. */
    public void create(List<? extends T> list) {
        handler.removeCallbacks(turn);
        data.clear();
        if (list != null) data.addAll(list);
        pager.setAdapter(new PageAdapter()); // pages made anew by the current holder creator
        pager.setCurrentItem(0, false);
        if (autoPlay) handler.postDelayed(turn, interval);
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder<?> holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setTag(holder);
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
            ((ViewHolder<T>) vh.itemView.getTag()).onBind(vh.itemView, data.get(position), position, data.size());
            vh.itemView.setOnClickListener(v -> {
                if (pageClickListener != null) pageClickListener.onPageClick(vh.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return holderCreator == null ? 0 : data.size();
        }
    }
}
