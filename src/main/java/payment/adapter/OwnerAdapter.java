/*
 * Reuses the dial item layout to list owners by name, writing the text into its tv_number view.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.OwnerEntity;

import app.util.ResourceUtils2;

public class OwnerAdapter extends BaseQuickAdapter<OwnerEntity, BaseViewHolder> {


    public OwnerAdapter() {
        super(R.layout.payment_item_dial);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerEntity item) {
        String name = item.getCustName();
        // A move-out status of 0 appends the payment_owner_status string to the name. Any other
        // status shows the name alone.
        if (item.getMoveOutStatus() == 0) {
            name = item.getCustName() + ResourceUtils2.getString(R.string.payment_owner_status);
        }
        helper.setText(R.id.tv_number, name);

    }
}
