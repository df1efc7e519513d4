/*
 * Shows operation entries, each with a title and an icon.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.OpertionEntity;

public class OpertionAdapter extends BaseQuickAdapter<OpertionEntity, BaseViewHolder> {

    public OpertionAdapter() {
        super(R.layout.payment_item_opertion);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpertionEntity item) {
        helper.setText(R.id.tv_opertion, item.getTitle());
        // getRecourceId must hold a drawable resource id, since it is passed straight to
        // setImageResource.
        helper.setImageResource(R.id.iv_opertion, item.getRecourceId());
    }
}
