/*
 * Maps each TitleContentItem to a row layout by its type and fills the title, plus the content for
 * every type except the header.
 */
package com.aldevia.device_manage.ui.approval.adapter;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Rows of a detail list: section headers and title-content rows; the content is a child view. */
public class TitleContentItemAdapter extends BaseMultiItemQuickAdapter<TitleContentItem, BaseViewHolder> {

    public TitleContentItemAdapter() {
        addItemType(TitleContentItem.TYPE_HEADER, R.layout.item_title_content_header);
        addItemType(TitleContentItem.TYPE_NORMAL, R.layout.item_title_content);
        // Types 2 to 4 reuse the plain row layout, so in this adapter they look like a normal row.
        addItemType(2, R.layout.item_title_content);
        addItemType(3, R.layout.item_title_content);
        addItemType(4, R.layout.item_title_content);
        // Taps on tv_content go to the adapter's child click listener rather than to the item
        // click listener.
        addChildClickViewIds(R.id.tv_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleContentItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // Header rows get no content set; an item made with TitleContentItem(title, 1, 1) shows
        // the text "1" in tv_content.
        if (item.getItemType() != TitleContentItem.TYPE_HEADER) {
            holder.setText(R.id.tv_content, item.getContent());
        }
    }
}
