/*
 * A labelled row for choosing the weekdays on which a reminder fires. init fills a ReminderAdapter
 * with seven entries, each pairing a code from "1" to "7" with a label, with Sunday ("7") listed
 * first. The first tap on the row builds a PaymentListBottomSheetDialog around that adapter, and
 * later taps show it again. Item taps toggle the entries, confirm writes their labels into
 * tvSelect, and getDayCode and setDayCode convert between the checked entries and comma-separated
 * code strings. The adapter's entries are the one state that all of these read and write.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.newpayment.ReminderEntity;

import kb.ReminderAdapter;

import v2.ClickTracker;

import zc.ClickLogger;
import zc.ToastUtils;

public class PaymentDaySelectView extends LinearLayout {

    private Context context;
    private TextView tvSelect;
    private ReminderAdapter adapter;
    private PaymentListBottomSheetDialog dialog;

    public PaymentDaySelectView(Context context) {
        this(context, null);
    }

    public PaymentDaySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentDaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Walks the entries in adapter order, so with Sunday and Monday checked the result is "7,1".
     * The trailing comma is removed, and if nothing is checked the result is "".
     */
    public String getDayCode(){
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChecked()){
                str.append(adapter.getData().get(i).getCode());str.append(",");

            }
        }
        if (str.length()>0){
            str.deleteCharAt(str.length()-1);
        }
        return str.toString();
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = inflate(context, R.layout.payment_day_select_view, this);
        TextView tvTitle = view.findViewById(2131299572);
        tvSelect = view.findViewById(R.id.tv_select);

        // The order of these additions fixes the order of codes in getDayCode and of labels in
        // tvSelect.
        adapter = new ReminderAdapter();
        adapter.addData(new ReminderEntity("7","每周日"));
        adapter.addData(new ReminderEntity("1","每周一"));
        adapter.addData(new ReminderEntity("2","每周二"));
        adapter.addData(new ReminderEntity("3","每周三"));
        adapter.addData(new ReminderEntity("4","每周四"));
        adapter.addData(new ReminderEntity("5","每周五"));
        adapter.addData(new ReminderEntity("6","每周六"));

        view.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            ClickLogger.log();
            // The first tap only calls initDialog, which shows the dialog itself; every later tap
            // reuses the same dialog and listeners.
            if (dialog == null) {
                initDialog();
            } else {
                dialog.show();
            }
        });
    }

    /**
     * Toggles change the shared entries at once, so closing the sheet without confirming keeps
     * those changes, and getDayCode will report them.
     */
    public void initDialog() {
            dialog = new PaymentListBottomSheetDialog(context, 2131886682);
            dialog.setTitle(context.getString(R.string.reminder_time));
            dialog.setAdapter(adapter);
            dialog.setConfirmClickListener(v -> {
                ClickTracker.onClick(v);
                StringBuilder str = new StringBuilder();
                // isAll stays true only if every entry is checked, in which case the "every"
                // string is shown instead of seven labels.
                boolean isAll = true;

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isChecked()){
                        str.append(adapter.getData().get(i).getDay());str.append(",");

                    }else {isAll = false;}
                }
                // 如果全选则显示
                if (isAll){
                    tvSelect.setText(R.string.reminder_time_every);
                }else {
                    if (str.length()>0){
                        str.deleteCharAt(str.length()-1);
                        tvSelect.setText(str.toString());
                    }else {
                        ToastUtils.show("请至少选择一天提醒");
                        return;
                    }
                }

                dialog.dismiss();
            });
            dialog.setMaxHeight(2000);
            dialog.setPeekHeight(2000);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Flips one entry and redraws only that row rather than the whole list.
                this.adapter.getData().get(position).setChecked(!this.adapter.getData().get(position).isChecked());
                this.adapter.notifyItemChanged(position);
            });
            dialog.show();
    }

    /**
     * Matching uses contains against each one-character code, so "1,3" checks Monday and
     * Wednesday, and any text holding a digit checks that day; day must not be null.
     */
    public void setDayCode(String day){
        //显示列表中提醒天数
        StringBuilder str = new StringBuilder();
        int num = 0;
        for (ReminderEntity entity : adapter.getData()) {
            // Every entry is cleared first so that earlier calls or toggles don't carry over.
            entity.setChecked(false);
            if (day.contains(entity.getCode())) {
                entity.setChecked(true);
                num ++;
                str.append(entity.getDay());
                str.append(",");
            }
        }
        adapter.notifyDataSetChanged();
        // Seven matches means all seven entries, so the "every" string is shown; with no match the
        // text below ends up empty.
        if (num == 7){
            //全选
            tvSelect.setText(R.string.reminder_time_every);
        }else {
            if (str.length()>0){
                str.deleteCharAt(str.length()-1);
            }
            tvSelect.setText(str.toString());
        }

    }
}
