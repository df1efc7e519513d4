/*
 * Shows one row per unpaid month of a subject, with subject name, amount and month, and shows a
 * freeze label only when the month's freeze value parses as a positive number.
 */
package payment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;

public class SubjectMonthAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity.SubjectMonthListEntity, BaseViewHolder> {
    public SubjectMonthAdapter() {
        super(R.layout.payment_item_subject_month_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity.SubjectMonthListEntity item) {
        helper.setText(R.id.tv_fee_type, item.getSubjectName());
        helper.setText(R.id.tv_money, "¥" + item.getPayAmount());
        helper.setText(R.id.tv_date, item.getPayMonth());
        
        // 处理冻结标签的显示
        String freeze = item.getFreeze();
        // Visibility is set in every branch so a recycled row never keeps the label from an
        // earlier item.
        View freezeView = helper.findView(R.id.freeze_tv);
        // Any value that is null, empty, zero, negative or not a number hides the label, e.g.
        // "12.5" shows it while "0", "-1" and "abc" hide it.
        if (freeze != null && !freeze.isEmpty()) {
            try {
                float freezeAmount = Float.parseFloat(freeze);
                if (freezeAmount > 0) {
                    // 显示冻结标签
                    freezeView.setVisibility(View.VISIBLE);
                } else {
                    freezeView.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                freezeView.setVisibility(View.GONE);
            }
        } else {
            freezeView.setVisibility(View.GONE);
        }
    }
}
