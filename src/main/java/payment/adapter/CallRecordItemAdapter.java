/*
 * Renders one inner record entry: its way name, its date, and its amount prefixed with the yuan
 * sign.
 */
package payment.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallRecordEntity;

import org.jetbrains.annotations.NotNull;

public class CallRecordItemAdapter extends BaseQuickAdapter<CallRecordEntity.MonthListEntity, BaseViewHolder> {
    public CallRecordItemAdapter() {
        super(R.layout.payment_item_call_record_inner);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CallRecordEntity.MonthListEntity item) {
        helper.setText(R.id.tv_title, item.getReminderWayName());
        helper.setText(R.id.tv_time, item.getReminderDate());
        // An empty or null amount shows "¥0" rather than a bare symbol. Any other text is shown
        // exactly as given.
        helper.setText(R.id.tv_money, TextUtils.isEmpty(item.getAmount()) ? "¥0" : "¥" + item.getAmount());
    }
}
