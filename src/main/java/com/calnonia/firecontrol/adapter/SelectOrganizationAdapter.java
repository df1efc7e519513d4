/*
 * Shows organization tree entries in the shared item_location row layout, passing each name
 * through TextHighLight.matcherSearchContent with the keyword. Unlike SelectLocationAdapter, the
 * style depends on each item's own type rather than an adapter-wide level. Type 2 rows show a
 * check icon and orange text when checked, and all other types show a right arrow. The last row
 * hides its divider.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.OrganizationTreeListResponse;
import com.calnonia.firecontrol.databinding.ItemLocationBinding;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.calnonia.firecontrol.utils.TextHighLight;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

public class SelectOrganizationAdapter extends BaseDataBindingAdapter<OrganizationTreeListResponse.ListItem, ItemLocationBinding> {


    /**
     * Starts empty rather than null and is only read during binding, so a changed keyword needs a
     * rebind to show.
     */
    private String keyword = "";

    public SelectOrganizationAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<OrganizationTreeListResponse.ListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull OrganizationTreeListResponse.ListItem oldItem, @NonNull OrganizationTreeListResponse.ListItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull OrganizationTreeListResponse.ListItem oldItem, @NonNull OrganizationTreeListResponse.ListItem newItem) {
                return oldItem.getId().equals(newItem.getId());
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_location;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void onBindItem(ItemLocationBinding itemLocationBinding, OrganizationTreeListResponse.ListItem item, RecyclerView.ViewHolder viewHolder) {
        itemLocationBinding.tvContent.setText(TextHighLight.matcherSearchContent(item.getName(), keyword));
        // Example: a checked type 2 item gets the check icon and orange text, and an unchecked
        // type 2 item gets no icon. A type 1 item gets the arrow whatever its checked flag says.
        if (item.getType() == 2) {
            if (item.isChecked()) {
                itemLocationBinding.ivIcon.setImageResource(R.drawable.icon_park_checked_right);
                itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
            } else {
                itemLocationBinding.ivIcon.setImageResource(0);
                itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_434343));
            }
        } else {
            itemLocationBinding.ivIcon.setImageResource(R.drawable.icon_park_right);
            itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_434343));
        }

        // Compares the layout position with the item count, so with 3 items only the row at
        // position 2 loses its divider.
        if (viewHolder.getLayoutPosition() == getItemCount() - 1) {
            itemLocationBinding.line.setVisibility(View.GONE);
        } else {
            itemLocationBinding.line.setVisibility(View.VISIBLE);
        }
    }
}
