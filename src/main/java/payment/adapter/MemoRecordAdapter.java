/*
 * Renders memo entries, each with an optional month heading, theme, date range, arrears amount,
 * and a switch whose state comes from isUse.
 */
package payment.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import org.jetbrains.annotations.NotNull;

public class MemoRecordAdapter extends BaseQuickAdapter<MemoRecordEntity.MonthListEntity, BaseViewHolder> {
    public MemoRecordAdapter() {
        super(R.layout.payment_item_memo_record);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MemoRecordEntity.MonthListEntity item) {
        // The month heading shows only when the item has a title. Visibility is set in both
        // branches because row views are recycled.
        if(TextUtils.isEmpty(item.getMonthTitle())){
            helper.getView(R.id.tv_month).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.tv_month, item.getMonthTitle());
            helper.getView(R.id.tv_month).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_title, item.getTheme());
        // The date range is shown as "begin~end", using whatever text the two fields hold.
        helper.setText(R.id.tv_date, item.getRemarkBeginTime() + "~" + item.getRemarkEndTime());
        helper.setText(R.id.tv_money, "¥" + item.getArrearsAmount());
        SwitchButton switchButton = helper.getView(R.id.sb_status);
        // The switch is on only when isUse equals "1"; any other value, including null, shows it
        // off. This sets the displayed state only; no listener is attached here.
        switchButton.setChecked("1".equals(item.getIsUse()));
    }
}
