/*
 * Binds AlarmListResponse rows into item_alarm_center cards through a data-binding RecyclerView
 * adapter. Each bind writes a label built from the alarm type and source category, the device
 * name, a location line and a relative receive time. It then picks the action badge's look from
 * the alarm status and the label colours from the alarm type. Taps on the action badge or on the
 * completed marker go to one OnItemChildClickListener with the row position, status, id and system
 * category, so a listener must be set before any row can be tapped.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.databinding.ItemAlarmCenterBinding;
import com.calnonia.firecontrol.utils.DateUtil;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

import v2.ClickTracker;

public class AlarmCenterAdapter extends BaseDataBindingAdapter<AlarmListResponse, ItemAlarmCenterBinding> {

    /**
     * Single receiver for both tap targets of every row; both lambdas in onBindItem call it
     * without a null check.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The DiffUtil callback treats two rows as the same item when equals holds, and as having
     * unchanged content when their ids match; the base adapter uses these rules when a new list is
     * submitted.
     */
    public AlarmCenterAdapter(Context context) {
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
        return R.layout.item_alarm_center;
    }

    @Override
    protected void onBindItem(ItemAlarmCenterBinding binding, AlarmListResponse item, RecyclerView.ViewHolder holder) {
        // The label reads as "<alarm type desc> · <source category desc>", joined by a middle dot
        // with a space on each side.
        binding.tvLabel.setText(item.getAlarmTypeDesc() + " · " + item.getSourceCategoryDesc());
        binding.tvTitle.setText(item.getDeviceName());
        String tvLocation;
        // The install place segment is dropped when it is null or empty, so the line becomes
        // "project-address" instead of "project-place-address"; for example, project "A", place ""
        // and address "2F" give "A-2F".
        if (item.getGatewayInstallPlace() == null || item.getGatewayInstallPlace().isEmpty()) {
            tvLocation = item.getProjectName();
        } else {
            tvLocation = item.getProjectName() + "-" + item.getGatewayInstallPlace();
        }
        binding.tvLocation.setText(tvLocation + "-" + item.getAlarmAddress());
        // DateUtil.fromNow turns the receive timestamp into a time relative to now, so the text is
        // only as fresh as the last bind.
        binding.tvTime.setText(DateUtil.fromNow(item.getReceiveDatetime()));
        // Statuses 1 to 4 show the action badge, each with its own text, text colour and pill
        // background, and hide the completed marker; statuses 5 and 6 swap the two views. Each
        // handled case sets both visibilities because rows are recycled, while an unlisted status
        // leaves both views as the reused row had them.
        switch (item.getAlarmStatus()) {
            case 1:
                //待派人
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("派人");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(android.R.color.black));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_ff9f08_radius50);
                break;
            case 2:
                //待处理
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("处理");
                // Statuses 2 and 3 share this amber text colour and light outlined background;
                // only the badge text tells them apart.
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_fff5e6_stroke_ffecce_radius50);
                break;
            case 3:
                //待确认
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("确认");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_fff5e6_stroke_ffecce_radius50);
                break;
            case 4:
                //待审核
                binding.tvProcessingStatus.setVisibility(View.VISIBLE);
                binding.tvCompleted.setVisibility(View.GONE);
                binding.tvProcessingStatus.setText("审核");
                binding.tvProcessingStatus.setTextColor(ResourceUtils.getColor(android.R.color.black));
                binding.tvProcessingStatus.setBackgroundResource(R.drawable.base_bg_color_ffffff_stroke_e6e6e6_radius50);
                break;
            // Statuses 5 and 6 fall through to the same branch, so both show the completed marker
            // in this list.
            case 5:
            case 6:
                //已完成,无效
                binding.tvProcessingStatus.setVisibility(View.GONE);
                binding.tvCompleted.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Alarm types 1, 2 and 3 each set a label text colour and a matching tinted fill on
        // labelBg. Any other type keeps the colours of whichever row was last bound to this view.
        switch (item.getAlarmType()) {
            case 1:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_d91d00));
                binding.labelBg.setBackgroundColor(ResourceUtils.getColor(R.color.color_fbefee));
                break;
            case 2:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
                binding.labelBg.setBackgroundColor(ResourceUtils.getColor(R.color.color_fbf2e6));
                break;
            case 3:
                binding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_0077d9));
                binding.labelBg.setBackgroundColor(ResourceUtils.getColor(R.color.color_e6f1fb));
                break;
            default:
                break;
        }

        // Both listeners are reassigned on every bind so that a recycled view reports its current
        // item. The position is read from holder.getLayoutPosition() when tapped, not when bound,
        // while status, id and category are captured from the bound item.
        binding.tvProcessingStatus.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(holder.getLayoutPosition(), item.getAlarmStatus(), item.getId(), item.getSystemCategory());
        });
        binding.tvCompleted.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(holder.getLayoutPosition(), item.getAlarmStatus(), item.getId(), item.getSystemCategory());
        });
    }

    /**
     * Callback carrying the row position and the alarm fields needed to act on a tapped row;
     * AlarmEventAdapter also types its listener with this interface.
     */
    public interface OnItemChildClickListener {
        void click(int position, int alarmStatus, int id, int systemCategory);
    }
}
