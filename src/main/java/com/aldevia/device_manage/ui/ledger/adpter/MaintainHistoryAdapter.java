/*
 * Lists maintenance history orders, showing the title, fault reason, faulty parts and commit time
 * in item_maintain_history rows. Item identity uses HistoryOrder equality. Content equality
 * compares exactly the four fields shown, so a change in any of them rebinds the row.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import androidx.annotation.NonNull;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemMaintainHistoryBinding;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;

import java.util.Objects;

public class MaintainHistoryAdapter extends BaseDataBoundListAdapter<HistoryOrder, ItemMaintainHistoryBinding> {

    @Override
    protected boolean areItemsTheSame(@NonNull HistoryOrder oldData, @NonNull  HistoryOrder newData) {
        return Objects.equals(oldData, newData);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull HistoryOrder oldData, @NonNull HistoryOrder newData) {
        // This must cover every field that bind displays. A field left out here would not refresh
        // when it is the only one that changes.
        return Objects.equals(oldData.getTitle(), newData.getTitle()) && Objects.equals(oldData.getErrorReason(), newData.getErrorReason())
                && Objects.equals(oldData.getErrorParts(), newData.getErrorParts()) && Objects.equals(oldData.getCommitTime(), newData.getCommitTime());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemMaintainHistoryBinding> holder, int position, HistoryOrder item) {
        holder.binding.tvTitle.setText(item.getTitle());
        // The reason and the parts are each passed as the single argument of a formatted string
        // resource. mContext comes from the base adapter.
        holder.binding.tvErrorReason.setText(mContext.getResources().getString(R.string.maintain_history_error_reason,item.getErrorReason()));
        holder.binding.tvErrorParts.setText(mContext.getResources().getString(R.string.maintain_history_error_pars,item.getErrorParts()));
        holder.binding.tvTime.setText(item.getCommitTime());
    }
}
