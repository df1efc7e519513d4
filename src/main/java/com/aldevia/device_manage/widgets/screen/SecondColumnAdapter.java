/*
 * Binds the second column of a screening popup: each row shows an entry's text and is drawn
 * selected when the entry is.
 */
package com.aldevia.device_manage.widgets.screen;

import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemScreenSecondColumnBinding;

import java.util.Objects;

/** A column of a screening popup: each row shows its item's text and whether it is selected. */
public class SecondColumnAdapter extends BaseDataBoundListAdapter<IScreenViewData, ItemScreenSecondColumnBinding> {

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemScreenSecondColumnBinding> holder, int position, IScreenViewData item) {
        TextView text = holder.binding.getRoot().findViewById(R.id.tv_screen_text);
        text.setText(item.getScreenViewText());
        // The selected flag goes to the text and to the row root alike, so the state drawables of
        // either view follow it.
        text.setSelected(item.isSelected());
        holder.binding.getRoot().setSelected(item.isSelected());
    }

    @Override
    protected boolean areItemsTheSame(IScreenViewData oldData, IScreenViewData newData) {
        // Entries are matched by id; Objects.equals treats two null ids as the same entry.
        return Objects.equals(oldData.getItemId(), newData.getItemId());
    }

    @Override
    protected boolean areContentsTheSame(IScreenViewData oldData, IScreenViewData newData) {
        // Text and selection both count, so selecting an entry updates its row even when its text
        // is unchanged.
        return Objects.equals(oldData.getScreenViewText(), newData.getScreenViewText())
                && oldData.isSelected() == newData.isSelected();
    }
}
