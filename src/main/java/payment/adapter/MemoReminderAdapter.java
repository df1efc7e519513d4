/*
 * Renders the same memo entity as MemoRecordAdapter but in a reminder layout without month
 * headings. Each row shows the theme, a "begin~end" time range, the arrears amount and a switch.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import org.jetbrains.annotations.NotNull;

public class MemoReminderAdapter extends BaseQuickAdapter<MemoRecordEntity.MonthListEntity, BaseViewHolder> {
    public MemoReminderAdapter() {
        super(R.layout.payment_item_memo_reminder);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MemoRecordEntity.MonthListEntity item) {
        helper.setText(R.id.tv_room_name, item.getTheme());
        helper.setText(R.id.tv_time, item.getRemarkBeginTime() + "~" + item.getRemarkEndTime());
        helper.setText(R.id.tv_money, "¥" + item.getArrearsAmount());
        SwitchButton switchButton = helper.getView(R.id.switch_view);
        // The switch is on only for an isUse of "1"; null or any other value leaves it off.
        switchButton.setChecked("1".equals(item.getIsUse()));
    }
}
