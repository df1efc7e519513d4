/*
 * Lists reminder day options, each row showing the day text and, when the entity is checked, a
 * highlight colour and a chosen icon. The adapter only reflects the checked flag; toggling it and
 * refreshing are left to the code that owns the data.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ReminderEntity;

public class ReminderAdapter extends BaseQuickAdapter<ReminderEntity, BaseViewHolder> {
    public ReminderAdapter() {
        super(R.layout.payment_reminder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReminderEntity item) {
        helper.setText(R.id.tv_day, item.getDay());
        // Both branches set the colour and the icon, clearing the image when unchecked, so
        // recycled rows never keep a previous row's highlight.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_day, getContext().getResources().getColor(R.color.color_f39800));
            helper.setImageResource(R.id.iv_choose, R.drawable.payment_icon_choosed);
        } else {
            helper.setTextColor(R.id.tv_day, getContext().getResources().getColor(R.color.color_66645d));
            helper.setImageDrawable(R.id.iv_choose, null);

        }
    }
}
