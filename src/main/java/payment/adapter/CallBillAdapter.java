/*
 * Renders one card per billed object, each holding a nested list of arrears subjects and a nested
 * list of advance-payment items, and totals what the user has selected. Check state lives on the
 * entity objects themselves: the toggle methods flip those flags, and the next bind, or a payload
 * bind, recomputes the row total from them. The compute methods walk every row, return a formatted
 * total, and rebuild selectedNames as a side effect. That means getSelectedNames reflects only the
 * latest compute call. Amounts are parsed from strings into BigDecimal, summed, and turned into
 * text through formatAmount.
 */
package payment.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.CallBillEntity;

import app.util.StringUtils2;
import app.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CallBillAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity, BaseViewHolder> {
    /**
     * Holds newline-separated names of the rows counted by the last computeCheckedAmount or
     * computeSubjectCheckedAmount call. Each of those calls resets it to empty before filling it.
     */
    String selectedNames="";
    /**
     * Handed unchanged to every FeeAdapter created for a row; this adapter never reads it itself.
     */
    private final ArrayList<BatchCallEntity> batchCalls;
    /**
     * Passed to each PrepaidAdapter together with that row's layout position.
     */
    private final String advanceKey;
    private final String subjectKey;
    /**
     * Passed to each FeeAdapter along with batchCalls and the subject key.
     */
    private final String feeKey;


    public CallBillAdapter(ArrayList<BatchCallEntity> batchCalls, String advanceKey, String subjectKey, String feeKey) {
        super(R.layout.payment_item_call_payment);
        this.batchCalls = batchCalls;
        this.advanceKey = advanceKey;
        this.subjectKey = subjectKey;
        this.feeKey = feeKey;
    }

    /**
     * Computes the total shown for a single row. A checked subject adds its payAmountSum. A
     * checked advance item adds its typed input amount when that amount is positive; otherwise it
     * adds actPrice times the multiple of each checked month. Example: with input "0", actPrice
     * "50" and checked months of multiple 1 and 2, the item adds 50 + 100 = 150. With input "30"
     * it adds 30 and the months are ignored.
     */
    private String calcUnpaidAmount(CallBillEntity.ObjectsEntity item) {
        BigDecimal sum = new BigDecimal(0);

        //处理欠费
        if (item.getSubjectClasses() != null && !item.getSubjectClasses().isEmpty()) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : item.getSubjectClasses()) {
                if (subjectClass.getSubjects() != null && !subjectClass.getSubjects().isEmpty()) {
                    for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : subjectClass.getSubjects()) {
                        if (subject.isChecked()) {
                            try {
                                BigDecimal price = new BigDecimal(subject.getPayAmountSum());
                                sum = sum.add(price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }


        //处理预缴单
        if (item.getAdvanceList() != null) {
            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : item.getAdvanceList()) {
                if (advanceItem.isChecked()) {
                    BigDecimal inputAmount = new BigDecimal(0);
                    try {
                        inputAmount = inputAmount.add(new BigDecimal(advanceItem.getInputAmount()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (inputAmount.doubleValue() > 0)
                        sum = sum.add(inputAmount);
                    else {
                        // Month pricing applies only when actPrice is a non-empty string holding a
                        // positive number.
                        if (!TextUtils.isEmpty(advanceItem.getActPrice()) && Double.parseDouble(advanceItem.getActPrice()) > 0)
                        for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity monthItem : advanceItem.getMonthList())
                            if (monthItem.isChecked()) {
                                BigDecimal actPrice = new BigDecimal(advanceItem.getActPrice());
                                BigDecimal multiple = new BigDecimal(monthItem.getMultiple());
                                sum = sum.add(actPrice.multiply(multiple));
                            }
                    }
                }
            }
        }
        return formatAmount(sum.doubleValue());
    }

    /**
     * Builds a fresh PrepaidAdapter and layout manager on every bind, so a recycled row never
     * shows another row's advance items.
     */
    private void bindAdvanceList(BaseViewHolder holder, CallBillEntity.ObjectsEntity item) {
        PrepaidAdapter prepaidAdapter = new PrepaidAdapter(advanceKey, holder.getLayoutPosition());
        RecyclerView rvAdvance = holder.getView(R.id.rv_advance);
        rvAdvance.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAdvance.setAdapter(prepaidAdapter);
        prepaidAdapter.setList(item.getAdvanceList());
    }

    /**
     * Follows the same pattern for arrears: a new FeeAdapter per bind, fed this row's subject
     * classes.
     */
    private void bindSubjectList(BaseViewHolder helper, CallBillEntity.ObjectsEntity item, String subjectKey) {
        FeeAdapter arrearsAdapter = new FeeAdapter(batchCalls, subjectKey, feeKey);
        RecyclerView rvArrears = helper.getView(R.id.rv_arrears);
        rvArrears.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArrears.setAdapter(arrearsAdapter);
        arrearsAdapter.setList(item.getSubjectClasses());
    }

    /**
     * Returns true when every advance item is checked. A null or empty advance list also returns
     * true, so the advance select-all icon then shows as checked.
     */
    private boolean isAdvanceAllChecked(CallBillEntity.ObjectsEntity item) {
        if(item.getAdvanceList() != null) {
            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : item.getAdvanceList()) {
                if (!advanceItem.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does the full bind: it sets the titles, expand states and header visibility, the two
     * select-all icons and the row total, then rebuilds both nested lists.
     */
    @Override
    protected void convert(BaseViewHolder holder, CallBillEntity.ObjectsEntity item) {
        // A relation of "01" prefixes the object name with the property_name string. Any other
        // value, including null, shows the bare name.
        if(item.getZjRelation() != null && item.getZjRelation().equals("01")){
            holder.setText(R.id.tv_house, getContext().getResources().getString(R.string.property_name) + item.getObjectName());
        } else {
            holder.setText(R.id.tv_house, item.getObjectName());
        }
        // isOpen controls the whole expanded body and isAdvanceOpen separately controls the
        // advance list. Each arrow points up while its section is open.
        if (item.isOpen()) {
            holder.getView(R.id.ll_expand).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_expand, R.mipmap.ic_arrowtop);
        } else {
            holder.getView(R.id.ll_expand).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_expand, R.mipmap.ic_arrowdown);
        }
        if (item.isAdvanceOpen()) {
            holder.getView(R.id.rv_advance).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_open, R.mipmap.ic_arrowtop);
        } else {
            holder.getView(R.id.rv_advance).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_open, R.mipmap.ic_arrowdown);
        }
        // Only the row at layout position 1 shows tv_title. Every other row hides it explicitly,
        // so a recycled view cannot keep a stale title.
        if (holder.getLayoutPosition() == 1) {
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        }

        if (item.getAdvanceList() == null || item.getAdvanceList().size() == 0) {
            holder.getView(R.id.ll_advance_title).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_advance_title).setVisibility(View.VISIBLE);
        }

        //欠费全选
        if (isAllChecked(item)) {
            holder.setImageResource(R.id.iv_all_checked, R.drawable.payment_icon_checked);
        } else {
            holder.setImageResource(R.id.iv_all_checked, R.drawable.payment_icon_unchecked);
        }

        //预缴缴费单全选
        if (isAdvanceAllChecked(item)) {
            holder.setImageResource(R.id.iv_advance_checked, R.drawable.payment_icon_checked);
        } else {
            holder.setImageResource(R.id.iv_advance_checked, R.drawable.payment_icon_unchecked);
        }

        // The total is recomputed from the current check flags on every full bind.
        holder.setText(R.id.tv_unpaid_amount, "¥" + calcUnpaidAmount(item));

        bindSubjectList(holder, item, subjectKey);
        bindAdvanceList(holder, item);
    }

    /**
     * An empty payload list means a full rebind. Any payload refreshes only the amount text and
     * leaves the icons and both nested RecyclerViews untouched.
     */
    @Override
    protected void convert(BaseViewHolder helper, CallBillEntity.ObjectsEntity item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            helper.setText(R.id.tv_unpaid_amount, "¥" + calcUnpaidAmount(item));
        }
    }

    /**
     * Drops the trailing ".0" from whole values, so 150.0 becomes "150" and 12.5 stays "12.5".
     */
    public String formatAmount(double sum) {
        if (Math.round(sum) - sum == 0) {
            return String.valueOf((long) sum);
        }
        return String.valueOf(sum);
    }

    /**
     * Totals advance items across all rows with the same rule as calcUnpaidAmount: a positive
     * input amount, or else actPrice times each checked month's multiple. It then appends each row
     * flagged during the scan to selectedNames.
     */
    public String computeCheckedAmount() {
        selectedNames = "";
        BigDecimal sum = new BigDecimal(0);
        for (CallBillEntity.ObjectsEntity objectsEntity:getData()) {
            Boolean ischeck = false;
            if (objectsEntity.getAdvanceList() != null) {
                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : objectsEntity.getAdvanceList()) {
                    BigDecimal inputAmount = new BigDecimal(0);
                    try {
                        ischeck=true;
                        inputAmount = inputAmount.add(new BigDecimal(advanceItem.getInputAmount()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (inputAmount.doubleValue() > 0)
                        sum = sum.add(inputAmount);
                    else {
                        if (!TextUtils.isEmpty(advanceItem.getActPrice()) && Double.parseDouble(advanceItem.getActPrice()) > 0)
                            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity monthItem : advanceItem.getMonthList())
                                if (monthItem.isChecked()) {
                                    ischeck=true;
                                    BigDecimal actPrice = new BigDecimal(advanceItem.getActPrice());
                                    BigDecimal multiple = new BigDecimal(monthItem.getMultiple());
                                    sum = sum.add(actPrice.multiply(multiple));
                                }
                    }
                }
            }
            if (ischeck) {
                // The separator goes only between names, so two rows give "A\nB" with no leading
                // newline.
                if(!StringUtils2.isNullOrEmpty(selectedNames)) selectedNames += "\n";
                Log.e("@@@@@@@@@@@@@", objectsEntity.getObjectName());
                selectedNames += objectsEntity.getObjectName();
            }
        }
        return formatAmount(sum.doubleValue());
    }

    /**
     * Returns an empty string until one of the compute methods has run.
     */
    public String getSelectedNames() {
        return selectedNames;
    }

    /**
     * Sums checked arrears subjects plus checked advance items over every row, using the advance
     * rule from calcUnpaidAmount. A row's name joins selectedNames when it had a checked subject
     * or a checked advance item.
     */
    public String computeSubjectCheckedAmount() {
        selectedNames = "";

        BigDecimal sum = new BigDecimal(0);
        for(CallBillEntity.ObjectsEntity objectsEntity:getData()){
            Boolean ischeck = false;
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity subjectClass : objectsEntity.getSubjectClasses()) {
                for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : subjectClass.getSubjects()) {
                    if (subject.isChecked())
                        try {
                            ischeck = true;
                            BigDecimal price = new BigDecimal(subject.getPayAmountSum());
                            sum = sum.add(price);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
            if (objectsEntity.getAdvanceList() != null) {
                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : objectsEntity.getAdvanceList())
                    if (advanceItem.isChecked()) {
                        BigDecimal inputAmount = new BigDecimal(0);
                        try {
                            ischeck = true;
                            inputAmount = inputAmount.add(new BigDecimal(advanceItem.getInputAmount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (inputAmount.doubleValue() > 0)
                            sum = sum.add(inputAmount);
                        else {
                            if (!TextUtils.isEmpty(advanceItem.getActPrice()) && Double.parseDouble(advanceItem.getActPrice()) > 0)
                                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity monthItem : advanceItem.getMonthList())
                                    if (monthItem.isChecked()) {
                                        ischeck = true;
                                        BigDecimal actPrice = new BigDecimal(advanceItem.getActPrice());
                                        BigDecimal multiple = new BigDecimal(monthItem.getMultiple());
                                        sum = sum.add(actPrice.multiply(multiple));
                                    }
                        }
                    }
            }
            if (ischeck) {
                if(!StringUtils2.isNullOrEmpty(selectedNames)) selectedNames += "\n";
                Log.e("@@@@@@@@@@@@@", objectsEntity.getObjectName());
                selectedNames += objectsEntity.getObjectName();
            }
        }
        return formatAmount(sum.doubleValue());
    }

    /**
     * Drives the arrears select-all icon. It returns false when the advance list is null;
     * otherwise it returns true only if every subject in every class is checked.
     */
    public boolean isAllChecked(CallBillEntity.ObjectsEntity item) {
        if (item.getAdvanceList() == null) {
            return false;
        }
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity itemSub : item.getSubjectClasses()) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : itemSub.getSubjects()) {
                if(!subject.isChecked()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Flips the advance selection as a group. It reads the all-checked state once, before changing
     * anything, so every eligible item gets the same new value. An item is eligible if it has a
     * non-empty input amount other than "0", or at least one checked month; other items keep their
     * state. Example: one checked and one unchecked eligible item means not all are checked, so
     * both become checked.
     */
    public void toggleAdvanceChecked(CallBillEntity.ObjectsEntity item) {
        boolean isAllChecked = isAdvanceAllChecked(item);
        if(item.getAdvanceList() != null){
            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advanceItem : item.getAdvanceList()) {
                if(!TextUtils.isEmpty(advanceItem.getInputAmount()) && !"0".equals(advanceItem.getInputAmount())){
                    advanceItem.setChecked(!isAllChecked);
                }


                for(CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity paymentMonthEntity : advanceItem.getMonthList()){
                    if(paymentMonthEntity.isChecked()){
                        advanceItem.setChecked(!isAllChecked);
                    }
                }
            }
        }
    }

    /**
     * Flips the arrears selection. If every non-frozen subject is already checked, all non-frozen
     * subjects become unchecked; otherwise they all become checked and the row is expanded. A null
     * advance list forces the not-all-checked branch.
     */
    public void toggleAllChecked(CallBillEntity.ObjectsEntity item) {
        // Frozen subjects keep their state, so they do not count against "all checked".
        boolean isAllChecked = item.getAdvanceList() != null;
        for (int i = 0; isAllChecked && i < item.getSubjectClasses().size(); i++) {
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : item.getSubjectClasses().get(i).getSubjects()) {
                if (!subject.isChecked() && !isFrozen(subject)) {
                    isAllChecked = false;
                }
            }
        }
        // Sets isOpen, which convert uses to show ll_expand on the next bind.
        if(!isAllChecked){
            item.setOpen(true);
        }
        // The row may already have been opened above even when there are no subjects to change.
        if(item.getSubjectClasses() == null || item.getSubjectClasses().isEmpty()){
            return;
        }
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity itemSub : item.getSubjectClasses()) {
            if(itemSub.getSubjects() == null || itemSub.getSubjects().isEmpty()){
                continue;
            }
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject : itemSub.getSubjects()) {

                //欠费列表中如果存在有欠费被冻结的，如果存在这提示
                if(isFrozen(subject)){
                    // The toast fires once for each frozen subject met, so several frozen subjects
                    // raise several toasts.
                    ToastUtils2.showLongToast("有欠费被冻结，无法催缴");
                    continue;
                }

                subject.setChecked(!isAllChecked);
            }
        }
    }

    /**
     * A subject counts as frozen when any of its months has a freeze value that parses to a number
     * above zero. Null, empty or unparseable values don't count, and a null month list means the
     * subject is not frozen.
     */
    private static boolean isFrozen(CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject) {
        if (subject.getSubjectMonthList() == null) {
            return false;
        }
        for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity.SubjectMonthListEntity entity : subject.getSubjectMonthList()) {
            try {
                if (entity.getFreeze() != null && !TextUtils.isEmpty(entity.getFreeze()) && Float.parseFloat(entity.getFreeze()) > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
