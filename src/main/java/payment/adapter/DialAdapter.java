/*
 * Lists numbers in the dial item layout and shows a label on some of them.
 */
package payment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.DialEntity;

public class DialAdapter extends BaseQuickAdapter<DialEntity, BaseViewHolder> {

    public DialAdapter() {
        super(R.layout.payment_item_dial);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialEntity item) {
        helper.setText(R.id.tv_number, item.getNumber());

        // The label shows on the first row and on any item flagged as commonly used. Every other
        // row hides it explicitly, so recycled views don't carry it over.
        if (helper.getLayoutPosition() == 0 || item.isCommonlyUsed()) {
            helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
        }


    }
}
