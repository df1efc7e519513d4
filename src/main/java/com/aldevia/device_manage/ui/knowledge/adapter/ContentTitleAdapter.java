/*
 * Shows a list of ContentTitle entries, one item_content_titile row each, by handing each whole
 * entry to the row's data binding, whose layout expressions choose what to display.
 */
package com.aldevia.device_manage.ui.knowledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemContentTitileBinding;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;

public class ContentTitleAdapter extends BaseQuickAdapter<KnowledgeEntry.ContentTitle, BaseDataBindingHolder<ItemContentTitileBinding>> {

    public ContentTitleAdapter() {
        super(R.layout.item_content_titile);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContentTitileBinding> helper, KnowledgeEntry.ContentTitle item) {
        ItemContentTitileBinding binding = helper.getDataBinding();
        // A row with no data binding has nothing to set, so it is left as inflated instead of
        // throwing.
        if (binding == null) {
            return;
        }
        binding.setContentTitle(item);
    }
}
