/*
 * Lists the fee categories awaiting payment, each with a category-wide check icon and a nested
 * list of its individual subjects shown by UnpaidAdapter. The icon reflects whether every subject
 * in the category is checked. Tapping it sets the checked flag of all unfrozen subjects in one
 * direction and posts a REFRESH_CALL_BILL event so listeners can recompute. Selection lives in the
 * subject entities, so the category icon changes only when the row is bound again. A subject
 * counts as frozen when any of its month entries has a freeze value that parses above zero.
 */
package payment.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.CallBillEntity;

import app.util.ToastUtils2;
import org.greenrobot.eventbus.EventBus;
import v2.ClickTracker;

import java.util.ArrayList;

/**
 * 待缴费目录
 */
public class FeeAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity.SubjectClassesEntity, BaseViewHolder> {
    private final ArrayList<BatchCallEntity> batchCalls;
    private final String typeCode;
    private final String sourceId;

    public FeeAdapter(ArrayList<BatchCallEntity> batchCalls, String typeCode, String sourceId) {
        super(R.layout.item_fees_layout);
        this.batchCalls = batchCalls;
        this.typeCode = typeCode;
        this.sourceId = sourceId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CallBillEntity.ObjectsEntity.SubjectClassesEntity item) {
        baseViewHolder.setText(R.id.tv_unnpaid_fee, item.getSubjectClassName());
        baseViewHolder.setText(R.id.tv_money, "¥" + item.getSubjectClassAmount());
        boolean isSelectAll = isAllChecked(item);
        if (isSelectAll) {
            baseViewHolder.setImageResource(R.id.iv_unpaid_choosed, R.drawable.payment_icon_checked);
        } else {
            baseViewHolder.setImageResource(R.id.iv_unpaid_choosed, R.drawable.payment_icon_unchecked);
        }

        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        baseViewHolder.getView(R.id.iv_unpaid_choosed).setOnClickListener(view -> onSelectClicked(item, view));

        bindSubjectList(baseViewHolder, item);
    }

    private void bindSubjectList(BaseViewHolder baseViewHolder, CallBillEntity.ObjectsEntity.SubjectClassesEntity item) {
        // A new inner adapter and layout manager are created on each bind, and the category's
        // subjects are handed over with setList.
        BaseQuickAdapter<CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity, BaseViewHolder> innerAdapter = new UnpaidAdapter();
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_unpaid_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setList(item.getSubjects());
    }

    private void onSelectClicked(CallBillEntity.ObjectsEntity.SubjectClassesEntity item, View view) {
        ClickTracker.onClick(view);
        toggleSubjects(item);
        // The event is posted after toggling, so receivers see the updated checked flags.
        EventBus.getDefault().post(new ClientEvent(ClientEvent.REFRESH_CALL_BILL));
    }


    /**
     * 判断subjects是否全部选中
     *
     * @param item subject
     */
    public boolean isAllChecked(CallBillEntity.ObjectsEntity.SubjectClassesEntity item) {
        // An empty subjects list leaves this true, so the category shows as checked.
        boolean isAllSelected = true;
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : item.getSubjects()) {
            if (!subject.isChecked()) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * 修改subjects状态
     *
     * @param item subject
     */
    public void toggleSubjects(CallBillEntity.ObjectsEntity.SubjectClassesEntity item) {
        // The direction is decided once, before the loop. If all unfrozen subjects are checked,
        // all are unchecked; otherwise all are checked.
        boolean isAllSelected = true;
        // Example: A is checked, B unchecked, and C frozen and unchecked. B sets isAllSelected to
        // false, so A and B become checked and C is left alone. If A and B were both checked,
        // frozen C is skipped here and both are unchecked.
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : item.getSubjects()) {
            if (!subject.isChecked() && !isFrozen(subject)) {
                isAllSelected = false;
                break;
            }
        }
        if (item.getSubjects() != null && !item.getSubjects().isEmpty()) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : item.getSubjects()) {
                // 判断是否冻结判断
                if (isFrozen(subject)) {
                    // The toast is shown once for each frozen subject, and that subject's flag
                    // keeps its current value.
                    ToastUtils2.showLongToast("有欠费被冻结，无法催缴");
                    continue;
                }
                subject.setChecked(!isAllSelected);
            }
        }
    }

    private boolean isFrozen(CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject) {
        if (subject.getSubjectMonthList() == null) {
            return false;
        }
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity.SubjectMonthListEntity monthlist : subject.getSubjectMonthList()) {
            // Null month entries and empty freeze strings are skipped.
            if (monthlist != null && !TextUtils.isEmpty(monthlist.getFreeze())) {
                try {
                    // A freeze value that does not parse as a number is treated as not frozen and
                    // the scan goes on; for example, "0" and "0.00" do not freeze a subject, while
                    // "12.5" does.
                    if (Float.parseFloat(monthlist.getFreeze()) > 0) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }
}
