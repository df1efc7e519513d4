/*
 * Lists unpaid fee subjects, each row with name, merged months, total amount, a checkbox and a
 * collapsible nested list of its monthly entries. Checked and open states live on the subject
 * entities and each bind draws from them. A checkbox tap is refused with a toast when any month
 * has a positive freeze amount; otherwise it toggles the flag and posts a REFRESH_CALL_BILL event
 * for listeners elsewhere. The expand arrow toggles the open flag and rebinds only that row.
 */
package payment.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

/**
 * Description:欠费科目
 */
 public  class UnpaidAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity, BaseViewHolder> {

    public UnpaidAdapter() {
        super(R.layout.payment_item_unpaid);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity item) {
        helper.setText(R.id.tv_fee_type, item.getSubjectName());
        helper.setText(R.id.tv_date, item.getPayMonthMerge());
        helper.setText(R.id.tv_money, "¥" + item.getPayAmountSum());

        //复选框绑定
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_unpaid_inner_checked, R.drawable.payment_icon_checked);
        } else {
            helper.setImageResource(R.id.iv_unpaid_inner_checked, R.drawable.payment_icon_unchecked);
        }

        // A new listener is set on each bind so the captured item always matches what the recycled
        // row shows.
        helper.getView(R.id.iv_unpaid_inner_checked).setOnClickListener(v -> onCheckClick(item, v));

        //缴费科目的月份折叠列表
        bindSubjectMonths(helper, item);

        //箭头支持展开折叠
        if (item.isOpen()) {
            helper.getView(R.id.rv_subject_month).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_expand, R.mipmap.ic_arrowtop);
        } else {
            helper.getView(R.id.rv_subject_month).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_expand, R.mipmap.ic_arrowdown);
        }
        helper.getView(R.id.iv_expand).setOnClickListener(v -> onExpandClick(item, v));

    }

    /**
     * 缴费科目的月份折叠列表
     */
    private void bindSubjectMonths(BaseViewHolder helper, CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity item) {

        // Each bind creates a new month adapter and layout manager for the row, so the nested list
        // always matches the current subject even in a recycled view.
        SubjectMonthAdapter adapter = new SubjectMonthAdapter();
        RecyclerView monthRV = helper.getView(R.id.rv_subject_month);
        monthRV.setLayoutManager(new LinearLayoutManager(getContext()));
        monthRV.setAdapter(adapter);
        adapter.setList(item.getSubjectMonthList());

    }

    /**
     * 复选框点击
     */
    private static void onCheckClick(CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity item, View v) {
        ClickTracker.onClick(v);
        // Scans months until the first positive freeze amount; null months, empty values and
        // unparsable strings are skipped, e.g. freezes "", "abc", "5" stop at "5".
        boolean hasFrozen = false;
        if (item.getSubjectMonthList() != null && !item.getSubjectMonthList().isEmpty()) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity.SubjectMonthListEntity subjectMonthListEntity : item.getSubjectMonthList()) {
                // 检查月份中是否有被冻结的欠费
                if (subjectMonthListEntity != null && !TextUtils.isEmpty(subjectMonthListEntity.getFreeze())) {
                    try {
                        String freezeAmount = subjectMonthListEntity.getFreeze();
                        if (!TextUtils.isEmpty(freezeAmount)) {
                            float freeze = Float.parseFloat(freezeAmount);
                            if (freeze > 0) {
                                hasFrozen = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // 忽略异常，继续检查下一个月份
                    }
                }
            }
        }
        
        // A subject with any frozen month can never be toggled here, checked or unchecked, since
        // the method returns before touching the flag.
        if (hasFrozen) {
            // 如果有被冻结的欠费，不允许选中
            ToastUtils2.showLongToast("有欠费被冻结，无法催缴");
            return;
        }
        
        // 如果没有被冻结的欠费，允许正常选中
        item.setChecked(!item.isChecked());
        // The event tells other parts of the app that the call bill selection changed.
        EventBus.getDefault().post(new ClientEvent(ClientEvent.REFRESH_CALL_BILL));
    }

    private void onExpandClick(CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity item, View v) {
        ClickTracker.onClick(v);
        item.setOpen(!item.isOpen());
        // Looks up the item's current position so only that row is rebound and its arrow and month
        // list follow the new open flag.
        notifyItemChanged(getItemPosition(item));
    }
}
