/*
 * A vertical LinearLayout that inflates its bound layout into itself and shows KeyValueEntity
 * tiles in a RecyclerView laid out as a four-column grid. setDataList passes items to
 * IconTextGridAdapter, and taps come back from the adapter through OnItemClickListener.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnodor.common.databinding.WidgetIconTextGridViewBinding;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.widget.adapter.IconTextGridAdapter;

import java.util.List;

/** A titled grid of icon tiles, four a row; a tap on a tile tells the listener. */
public class IconTextGridView extends LinearLayout {

    private final WidgetIconTextGridViewBinding binding;
    private final IconTextGridAdapter adapter;

    public IconTextGridView(Context context) {
        this(context, null);
    }

    public IconTextGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = WidgetIconTextGridViewBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new IconTextGridAdapter(context);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rv.setAdapter(adapter);
    }

    /** Whether the tiles animate as they change. */
    public void showAnim(boolean show) {
        // A null animator turns off change animations.
        binding.rv.setItemAnimator(show ? new DefaultItemAnimator() : null);
    }

    public void setTitleShow(boolean show) {
        binding.llTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener clears the adapter's listener; otherwise the method reference adapts it
        // to the adapter's callback type.
        adapter.setOnItemClickListener(listener == null ? null : listener::onItemClick);
    }

    public void setDataList(List<KeyValueEntity> dataList) {
        adapter.setDataAndNotify(dataList);
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity keyValueEntity, int position);
    }
}
