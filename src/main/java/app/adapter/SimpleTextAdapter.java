/*
 * Shows a list of plain strings, one per row of jl_item_layout, each string set as the text of the
 * row's title view.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;

public class SimpleTextAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SimpleTextAdapter() {
        super(R.layout.jl_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(butterknife.R.id.title,item);
    }
}
