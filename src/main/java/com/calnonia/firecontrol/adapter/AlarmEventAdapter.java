/*
 * Binds AlarmListResponse rows into the compact item_alarm_event layout, using the same
 * status-to-badge scheme as AlarmCenterAdapter but with radius12 backgrounds. The label shows the
 * alarm type number followed by a level suffix and is coloured by type; the title is the source
 * category and the time is relative to now. Taps on the action badge or the completed marker go to
 * a listener typed as AlarmCenterAdapter.OnItemChildClickListener, which must be set before any
 * row is tapped.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.databinding.ItemAlarmEventBinding;
import com.calnonia.firecontrol.utils.DateUtil;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

import v2.ClickTracker;

public class AlarmEventAdapter extends BaseDataBindingAdapter<AlarmListResponse, ItemAlarmEventBinding> {

    /**
     * Uses the listener type declared in AlarmCenterAdapter, so one implementation can serve both
     * alarm lists.
     */
    private AlarmCenterAdapter.OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(AlarmCenterAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Same identity rules as AlarmCenterAdapter: equals decides item identity, and matching ids
     * decide unchanged content.
     */
    public AlarmEventAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<AlarmListResponse>() {
            @Override
            public boolean areItemsTheSame(AlarmListResponse oldItem, AlarmListResponse newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(AlarmListResponse oldItem, AlarmListResponse newItem) {
                return oldItem.getId() == newItem.getId();
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_alarm_event;
    }

    @Override
    protected void onBindItem(ItemAlarmEventBinding binding, AlarmListResponse item, RecyclerView.ViewHolder holder) {
        // The raw alarm type integer is joined to a fixed suffix; for example, type 2 gives
        // "2级告警".
        binding.tvLabel.setText(item.getAlarmType() + "级告警");
        // The title shows the source category description rather than the device name used by the
        // center list.
        binding.tvTitle.setText(item.getSourceCategoryDesc());
        binding.tvTime.setText(DateUtil.fromNow(item.getReceiveDatetime()));
        // Every handled branch sets both views' visibility because rows are recycled. Status 6
        // hides both views; any unlisted code leaves both views as the recycled row had them.
        switch (item.getAlarmStatus()) {
            case 1:
                //待派人
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("派人");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(android.R.color.black));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_ff9f08_radius12);
                break;
            case 2:
                //待处理
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("处理");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_fff5e6_stroke_ffecce_radius12);
                break;
            case 3:
                //待确认
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("确认");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_fff5e6_stroke_ffecce_radius12);
                break;
            case 4:
                //待审核
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("审核");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(android.R.color.black));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_ffffff_stroke_e6e6e6_radius12);
                break;
            // Only status 5 shows the completed marker here; unlike AlarmCenterAdapter, status 6
            // has its own branch.
            case 5:
                //已完成
                binding.tvProcessingStatus.setVisibility(View.GONE);
                binding.tvCompleted.setVisibility(View.VISIBLE);
                break;
            case 6:
                //无效
                binding.tvProcessingStatus.setVisibility(View.GONE);
                binding.tvCompleted.setVisibility(View.GONE);
                break;
        }

        // Only the label text colour depends on the alarm type, with no tinted background as in
        // the center list. Types other than 1 to 3 keep the colour left by the recycled row.
        switch (item.getAlarmType()) {
            case 1:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_d91d00));
                break;
            case 2:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                break;
            case 3:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_0077d9));
                break;
        }

        // Listeners are rebound on each bind to capture the current item, and the position is read
        // from the holder at tap time.
        binding.tvProcessingStatus.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(holder.getLayoutPosition(), item.getAlarmStatus(), item.getId(), item.getSystemCategory());
        });
        binding.tvCompleted.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(holder.getLayoutPosition(), item.getAlarmStatus(), item.getId(), item.getSystemCategory());
        });
    }

    public interface OnItemChildClickListener {
        void click(int position, int alarmStatus, int id, int systemCategory);
    }
}
