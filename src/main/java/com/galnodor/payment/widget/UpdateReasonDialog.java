/*
 * Lets the user pick a reason from a list and type a note, then hands both to a listener. The
 * constructor builds the whole dialog. Both the text watcher and the adapter's click callback call
 * updateSubmitState, which enables submit only with a picked reason and non-empty text. Typed text
 * is kept in KeyValueStore under text_input_history plus historyKey, so a later showWithReason can
 * restore it; the stored text is removed on submit. setReasons, setHistoryKey and setListener
 * should be called before showWithReason.
 */
package com.galnodor.payment.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;

import app.util.KeyValueStore;
import app.util.ScreenUtil;

import payment.adapter.ReasonAdapter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateReasonDialog extends Dialog {

    public interface OnReasonSubmitListener {

        void onReasonSubmitted(KeyValueEntity keyValueEntity, String reason);
    }

    /**
     * Shared with the adapter; setReasons changes it in place and notifies the adapter.
     */
    private List<KeyValueEntity> reasons = new ArrayList<>();

    private Activity activity;

    private RecyclerView recyclerView;
    private EditText reasonInput;
    private Button submitButton;
    private ReasonAdapter adapter;

    /**
     * Set by a row click or by showWithReason; this class never clears it.
     */
    private KeyValueEntity selectedReason;

    private OnReasonSubmitListener listener;

    /**
     * Appended to the store key. Until setHistoryKey is called it is null, and string
     * concatenation then writes the word null into the key.
     */
    private String historyKey;

    public UpdateReasonDialog(Activity activity) {
        super(activity, R.style.CustomDialog);

        this.activity = activity;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_payment_update_reason, null);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.86);
        // The dialog takes 86% of the screen width and 80% of its height, e.g. a 1080×2400 screen
        // gives 928×1920.
        lp.height = (int) (ScreenUtil.getScreenHeight(activity) * 0.8);
        window.setAttributes(lp);
        setContentView(dialogView);

        recyclerView = findViewById(R.id.rv);
        reasonInput = findViewById(R.id.et_reason);
        submitButton = findViewById(R.id.btn_submit);

        adapter = new ReasonAdapter(activity, reasons);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText call from showWithReason.
                updateSubmitState();
                // 暂存输入内容，下次打开时恢复
                if (!TextUtils.isEmpty(reasonInput.getText().toString())) {
                    // Because setText also fires this watcher, a restored or default text is
                    // written back to the store at once.
                    KeyValueStore.getInstance().putString("text_input_history" +historyKey, reasonInput.getText().toString());
                } else {
                    KeyValueStore.getInstance().remove("text_input_history" +historyKey);
                }
            }
        });

        adapter.setListener(new ReasonAdapter.ReasonClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                selectedReason = item;
                updateSubmitState();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dialog is not dismissed here; the listener decides what happens next.
                if (null != listener) {
                    listener.onReasonSubmitted(selectedReason, reasonInput.getText().toString().trim());
                }
                // 提交后清除暂存的输入
                KeyValueStore.getInstance().remove("text_input_history" +historyKey);
            }
        });
    }

    private void updateSubmitState() {
        // Uses the untrimmed text, so a note of only spaces counts as non-empty here, although the
        // listener later receives it trimmed.
        if (TextUtils.isEmpty(reasonInput.getText()) || selectedReason == null) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setReasons(List<KeyValueEntity> reasons) {
        // Null input simply leaves the list empty.
        this.reasons.clear();
        if (reasons != null) {
            this.reasons.addAll(reasons);
        }
        this.adapter.notifyDataSetChanged();
    }

    public void setListener(OnReasonSubmitListener listener) {
        this.listener = listener;
    }

    public void setHistoryKey(String historyKey) {
        // Null becomes an empty suffix, so every dialog with a null or empty key shares the bare
        // text_input_history entry.
        this.historyKey = historyKey == null ? "" : historyKey;
    }

    public void showWithReason(String defaultText, String reason) {

        if (reasons != null) {
            // Marks the first entity whose key equals reason; the flags of other entities are not
            // reset, and an empty reason skips the search altogether.
            if (!TextUtils.isEmpty(reason)) {
                Iterator<KeyValueEntity> iterator = reasons.iterator();
                while (iterator.hasNext()) {
                    KeyValueEntity entity = iterator.next();
                    if (reason.equals(entity.getKey())) {
                        entity.setSelected(true);
                        selectedReason = entity;
                        break;
                    }
                }
            }
        }
       // A stored draft wins over defaultText, which is used only when nothing is stored.
       String lastInputBox = KeyValueStore.getInstance().getString("text_input_history" + historyKey, defaultText);
        reasonInput.setText(lastInputBox);

        // The submit state is settled from the restored text and selection before the dialog
        // appears.
        updateSubmitState();

        super.show();
    }


}
