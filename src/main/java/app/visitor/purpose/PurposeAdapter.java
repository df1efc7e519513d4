/*
 * Fills a list with PurposeBean rows, inflating zx_item_purpose whatever the view type and putting
 * each bean's name into the row's item_text view.
 */
package app.visitor.purpose;

import android.content.Context;

import com.norbelia.register.R;
import com.norbelia.register.entry.bean.PurposeBean;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

public class PurposeAdapter extends CommonAdapter<PurposeBean> {

    public PurposeAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.zx_item_purpose;
    }

    @Override
    public void onBindView(CommonViewHolder holder, PurposeBean item, int position) {
        holder.setText(R.id.item_text, item.getName());
    }
}
