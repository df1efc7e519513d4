/*
 * Shows each SMS send result as a list row, with the object name in the room-number view and the
 * customer name after an owner label, using the single row layout given to the base adapter.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.SendSmsEntity;

public class MessageResultAdapter extends BaseQuickAdapter<SendSmsEntity.DataEntity, BaseViewHolder> {
    public MessageResultAdapter() {
        super(R.layout.payment_message_result_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendSmsEntity.DataEntity item) {
        helper.setText(R.id.tv_room_number, item.getObjectName());
        helper.setText(R.id.tv_owner_name, "业主：" + item.getCustName());
    }
}
