/*
 * Binds each saved search string to a history row and reports taps on that row's delete button to
 * one optional listener. Taps on the row itself go to the base adapter's item click listener,
 * which SearchHistoryFragment sets separately.
 */
package hik.ebg.livepreview.videopreview.search.history;

import android.content.Context;
import android.view.View;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;

import v2.ClickTracker;

/**
 * @description 搜索历史列表
 */
public class HistoryListAdapter extends CommonAdapter<String> {

    /**
     * Stays null until setOnItemDeleteClickListener is called; a delete tap before then is only
     * recorded by ClickTracker.
     */
    private OnItemDeleteClickListener mOnItemDeleteClickListener;

    public HistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_item_history;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        mOnItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public void onBindView(CommonAdapter.CommonViewHolder holder, final String itemData, int position) {

        // The divider line is hidden on the first row only, so position 0 has no line above it.
        holder.setVisible(R.id.item_line, position != 0);
        holder.setText(R.id.item_name, itemData);

        // A new listener is attached on every bind, and itemData is captured as final, so a
        // recycled row reports the string it currently shows.
        holder.findView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (mOnItemDeleteClickListener != null) {
                    mOnItemDeleteClickListener.onItemDeleteListener(itemData);
                }
            }
        });

    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteListener(String cameraInfoBean);
    }
}
