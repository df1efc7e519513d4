/*
 * Shows processing-result options as labels that act as a single-choice group: at most one item is
 * checked, and tapping the checked one clears it. The checked flag lives on the item objects of
 * the current list, so the click handler, onBindItem and getId all read and write the same state.
 * A click changes the flags first and then asks for the affected rows to be rebound. onBindItem
 * then turns each flag into either the orange bold style or the plain black style.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.databinding.ItemProcessingResultBinding;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

public class ProcessingResultAdapter extends BaseDataBindingAdapter<ProcessingResultResponse, ItemProcessingResultBinding> {


    public ProcessingResultAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<ProcessingResultResponse>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProcessingResultResponse oldItem, @NonNull ProcessingResultResponse newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProcessingResultResponse oldItem, @NonNull ProcessingResultResponse newItem) {
                return oldItem.getLabel().equals(newItem.getLabel());
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_processing_result;
    }

    /**
     * Scans from the top and returns the id of the first checked item, or 0 when nothing is
     * checked or the list is empty; for [A, B checked, C] it returns B's id.
     */
    public int getId() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getCurrentList().get(i).isChecked()) {
                return getCurrentList().get(i).getId();
            }
        }
        return 0;
    }

    @Override
    protected void onBindItem(ItemProcessingResultBinding itemProcessingResultBinding, ProcessingResultResponse item, RecyclerView.ViewHolder viewHolder) {
        itemProcessingResultBinding.tvLabel.setText(item.getLabel());
        if (item.isChecked()) {
            itemProcessingResultBinding.tvLabel.setBackgroundResource(R.drawable.base_bg_color_fff5e6_stroke_ff9f08_radius8);
            itemProcessingResultBinding.tvLabel.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
            itemProcessingResultBinding.tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            itemProcessingResultBinding.tvLabel.setBackgroundResource(R.drawable.base_bg_color_fafafa_radius8);
            itemProcessingResultBinding.tvLabel.setTextColor(ResourceUtils.getColor(android.R.color.black));
            itemProcessingResultBinding.tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        itemProcessingResultBinding.tvLabel.setOnClickListener((View v) -> {
            // report the click before handling it
            v2.ClickTracker.onClick(v);

            // single selection: clear the previously checked item
            if (!item.isChecked()) {
                // Example: with B checked at position 1, tapping C unchecks B, rebinds position 1
                // and stops, then C is checked below; the break relies on at most one item being
                // checked.
                for (int i = 0; i < getItemCount(); i++) {
                    if (getCurrentList().get(i).isChecked()) {
                        getCurrentList().get(i).setChecked(false);
                        notifyItemChanged(i);
                        break;
                    }
                }
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }

            // Runs in both branches so the tapped row's style follows its new flag, whether it was
            // just checked or just cleared.
            notifyItemChanged(viewHolder.getLayoutPosition());

        });
    }
}
