/*
 * A form row for picking the days of the week on which a reminder fires. Tapping the row hides the
 * keyboard and opens a bottom list dialog over an adapter of seven day entries built in init.
 * Tapping an item flips that entry's checked flag, and confirming writes the chosen days into the
 * row text, or the every-day string when every entry is checked. getDayCode and setDayCode read
 * and write the same checked flags as a comma-separated code string, so the adapter's entries are
 * the one shared state. The dialog is built on the first tap and reused after that.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ReminderEntity;

import app.util.KeyboardUtils2;
import app.util.ToastUtils2;

import payment.adapter.ReminderAdapter;

import v2.ClickTracker;

public class PaymentDaySelectView extends LinearLayout {

    private TextView dayText;
    private ReminderAdapter dayAdapter;
    private ListBottomDialog dialog;
    /**
     * Kept so that showDialog, which runs long after construction, can build the dialog and read
     * string resources.
     */
    private Context context;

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

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View layout = inflate(context, R.layout.payment_day_select_view, this);
        TextView titleText = layout.findViewById(R.id.tv_item_title);
        dayText = layout.findViewById(R.id.tv_select);
        dayAdapter = new ReminderAdapter();
        // The order of these calls sets the order of rows in the dialog and the order of days in
        // both the shown text and the code string.
        dayAdapter.addData(new ReminderEntity("7", "每周日"));
        dayAdapter.addData(new ReminderEntity("1", "每周一"));
        dayAdapter.addData(new ReminderEntity("2", "每周二"));
        dayAdapter.addData(new ReminderEntity("3", "每周三"));
        dayAdapter.addData(new ReminderEntity("4", "每周四"));
        dayAdapter.addData(new ReminderEntity("5", "每周五"));
        dayAdapter.addData(new ReminderEntity("6", "每周六"));
        layout.setOnClickListener(this::onSelectClick);
    }

    private void onSelectClick(View view) {
        ClickTracker.onClick(view);
        KeyboardUtils2.hideKeyboard();
        // Only the first tap builds the dialog. Later taps reopen the same instance, so the
        // checked flags carry over between openings.
        if (dialog == null) {
            showDialog();
        } else {
            dialog.show();
        }

    }

    public void showDialog() {
        dialog = new ListBottomDialog(context, R.style.SheetDialog);
        dialog.setListTitle(context.getString(R.string.payment_reminder_frequency));
        dialog.setAdapter(dayAdapter);
        dialog.setSubmitListener(this::onConfirmClick);
        dialog.setPeekHeight(2000);
        dialog.setContentHeight(2000);
        // The item listener is attached only here, when the dialog is first built, which is the
        // only place the rows can be tapped.
        dayAdapter.setOnItemClickListener(this::onDayItemClick);
        dialog.show();
    }

    private void onConfirmClick(View view) {
        ClickTracker.onClick(view);
        StringBuilder result = new StringBuilder();
        // Starts true and is cleared by any unchecked entry. When all seven entries are checked,
        // the every-day string replaces the list of days.
        boolean isAllEveryDay = true;
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (dayAdapter.getData().get(i).isChecked()) {
                result.append(dayAdapter.getData().get(i).getDay()).append(",");
            } else {
                isAllEveryDay = false;
            }
        }
        if (isAllEveryDay) {
            dayText.setText(R.string.payment_everyday);
        } else {
            // The trailing comma is removed. For example, if the checked entries have days A and
            // C, the builder holds "A,C," and the row shows "A,C".
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
                dayText.setText(result.toString());
            } else {
                // With nothing checked, the method shows the toast and returns before dismiss, so
                // the dialog stays open and the row text is left unchanged.
                ToastUtils2.showLongToast("请至少选择一天提醒");
                return;
            }
        }
        dialog.dismiss();

    }

    private void onDayItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Flips the flag in place. notifyItemChanged redraws only that one row.
        dayAdapter.getData().get(position).setChecked(!dayAdapter.getData().get(position).isChecked());
        dayAdapter.notifyItemChanged(position);
    }

    /**
     * Joins the codes of the checked entries, in adapter order, with commas. Returns an empty
     * string when no entry is checked.
     */
    public String getDayCode() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (dayAdapter.getData().get(i).isChecked()) {
                result.append(dayAdapter.getData().get(i).getCode()).append(",");
            }
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    public void setDayCode(String code) {
        int count = 0;
        StringBuilder result = new StringBuilder();
        for (ReminderEntity entity : dayAdapter.getData()) {
            // Every flag is cleared first, so any entry whose code is not found ends up unchecked.
            entity.setChecked(false);
            // This is a plain substring test on the whole input string, not a split on commas. A
            // null code throws a NullPointerException here.
            if (code.contains(entity.getCode())) {
                entity.setChecked(true);
                count++;
                result.append(entity.getDay()).append(",");
            }
        }
        dayAdapter.notifyDataSetChanged();
        // Only when all seven entries matched does the row show the every-day string. When none
        // match, the else branch sets empty text.
        if (count == 7) {
            dayText.setText(R.string.payment_everyday);
        } else {
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
            dayText.setText(result.toString());
        }
    }
}
