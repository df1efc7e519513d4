/*
 * Shows QuestionInfo items as item_question_info rows through data binding, and implements the
 * library's LoadMoreModule so the list can carry load-more paging.
 */
package com.aldevia.device_manage.ui.knowledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemQuestionInfoBinding;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class QuestionInfoListAdapter extends BaseQuickAdapter<QuestionInfo, BaseDataBindingHolder<ItemQuestionInfoBinding>> implements LoadMoreModule {

    public QuestionInfoListAdapter() {
        super(R.layout.item_question_info);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemQuestionInfoBinding> helper, QuestionInfo item) {
        ItemQuestionInfoBinding binding = helper.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setQuestionInfo(item);
        // Runs on every row bind, so this adapter is handed to addLoadMoreModule each time an item
        // is shown.
        addLoadMoreModule(QuestionInfoListAdapter.this);
    }
}
