/*
 * Shows a list of ISingleChoiceData rows in which tapping a row makes it the only selected one.
 * bind hands each item to the row's data binding and hides the row's built-in check indicator. The
 * click handler clears the flag on every item, sets it on the tapped one and redraws the whole
 * list. Selection is stored on the items themselves, so getSelectedItem finds it by scanning the
 * current list.
 */
package com.aldevia.device_manage.ui.task.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemSingleChoiceBinding;
import com.aldevia.device_manage.interfaces.ISingleChoiceData;

import v2.ClickTracker;

import java.util.Objects;

public class SingleChoiceAdapter extends BaseDataBoundListAdapter<ISingleChoiceData, ItemSingleChoiceBinding> {
    @Override
    protected boolean areItemsTheSame(@NonNull ISingleChoiceData oldItem, @NonNull ISingleChoiceData newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull ISingleChoiceData oldItem, @NonNull ISingleChoiceData newItem) {
        return Objects.equals(oldItem.getViewText(), newItem.getViewText()) &&
                Objects.equals(oldItem.isSelected(), newItem.isSelected());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemSingleChoiceBinding> vh, int position, ISingleChoiceData item) {
        vh.binding.setItem(item);

        // A BitmapDrawable with no bitmap draws nothing, so the compound button shows no built-in
        // radio or check mark.
        vh.binding.tvItemName.setButtonDrawable(new BitmapDrawable(null, (Bitmap) null));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing every item first leaves only the tapped item selected. All rows are
                // redrawn because the previously selected row, wherever it is, must rebind too.
                for(ISingleChoiceData data : getItems()) {
                    data.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
            }
        });

    }

    @Nullable
    public ISingleChoiceData getSelectedItem() {
        // Returns the first selected item in list order, or null when nothing is selected or the
        // list is empty.
        ISingleChoiceData selectedItem = null;
        for (ISingleChoiceData item : getItems()) {
            if (item.isSelected()) {
                selectedItem = item;
                break;
            }
        }
        return selectedItem;
    }
}
