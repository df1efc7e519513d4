/*
 * A fixed-size dialog where the user picks one reason from a list, writes an explanation and
 * submits both to a listener. As the user types, the text is saved under a key built from
 * TEXT_INPUT_HISTORY plus sharedPreId, so a later show with the same id restores the draft. A
 * submit click then removes that draft. The submit button is enabled only while the text is
 * non-empty and a reason is selected. This is rechecked after each edit, each list tap and each
 * show.
 */
package com.galnodor.staff.widget;

import android.annotation.SuppressLint;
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.aldevia.device_manage.R;

import java.util.ArrayList;
import java.util.List;

import reason.ReasonAdapter;

import v2.ClickTracker;

import utils.PreferenceStore;
import utils.ScreenUtils;

public class PaymentUpdateReasonDialog extends Dialog {

    // Key prefix for the stored, not yet submitted reason text
    private static final String TEXT_INPUT_HISTORY = "text_input_history";

    private List<KeyValueEntity> dataList = new ArrayList<>();
    private RecyclerView rv;
    private ReasonAdapter reasonAdapter;
    private EditText etReason;
    private Button btnSubmit;
    private Activity context;
    private KeyValueEntity selectEntity;
    private OnSubmitClickListener onSubmitClickListener;
    private String sharedPreId;

    /**
     * Everything is built here rather than in onCreate, so setDataList and show work right after
     * construction.
     */
    public PaymentUpdateReasonDialog(Activity context) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reason, null);
        setCancelable(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        View decor = window.getDecorView();
        decor.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window size follows the screen. For a 1080 by 1920 pixel screen this gives 928 by
        // 1536, since the casts truncate 928.8 and 1536.0.
        double width = ScreenUtils.getScreenWidth(context) * 0.86;
        attributes.width = (int) width;
        double height = ScreenUtils.getScreenHeight(context) * 0.8;
        attributes.height = (int) height;
        window.setAttributes(attributes);

        setContentView(view);

        rv = findViewById(R.id.id_recyclerview);
        etReason = findViewById(R.id.et_reason);
        btnSubmit = findViewById(R.id.btn_submit);

        // Built on dataList, which setDataList refills in place and then signals with
        // notifyDataSetChanged.
        reasonAdapter = new ReasonAdapter(context, dataList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(reasonAdapter);

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSubmitStatus();

                // Only non-empty text is saved. Erasing the field therefore leaves the last
                // non-empty draft stored, and show brings it back.
                if (!TextUtils.isEmpty(etReason.getText().toString())) {
                    PreferenceStore.getInstance().put(TEXT_INPUT_HISTORY + sharedPreId, etReason.getText().toString());
                }
            }
        });

        reasonAdapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity key, int position) {
                // The tapped entry becomes the selection and replaces any selection made by show.
                selectEntity = key;
                changeSubmitStatus();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onSubmitClickListener != null) {

                    // Sends the selection and the trimmed text. The dialog is not dismissed here,
                    // so closing is left to the listener or the user.
                    onSubmitClickListener.onSubmitClick(selectEntity, etReason.getText().toString().trim());
                }
                // Runs after the listener, and also when none is set, so a submitted draft is not
                // offered again.
                PreferenceStore.getInstance().remove(TEXT_INPUT_HISTORY + sharedPreId);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    /**
     * Whitespace-only text counts as non-empty here, even though the submitted text is trimmed.
     */
    private void changeSubmitStatus() {
        if (!TextUtils.isEmpty(etReason.getText()) && selectEntity != null) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A null list leaves the reasons empty.
     */
    public void setDataList(List<KeyValueEntity> dataList) {
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        reasonAdapter.notifyDataSetChanged();
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.onSubmitClickListener = listener;
    }

    public void setSharedPreId(String sharedPreId) {
        // A null id becomes an empty suffix, so the key is the bare prefix. Until this method is
        // called, the field is null and string concatenation puts the word null into the key.
        if (sharedPreId == null) {
            sharedPreId = "";
        }

        this.sharedPreId = sharedPreId;
    }

    /**
     * id is matched against entry keys, and the first match is flagged selected and becomes
     * selectEntity. An empty id or no match keeps any earlier selection. The field then shows the
     * draft stored for this sharedPreId, with defaultReason passed as the fallback.
     */
    public void show(String defaultReason, String id) {

        if (dataList != null && !TextUtils.isEmpty(id)) {
            for (KeyValueEntity data : dataList) {
                if (id.equals(data.getKey())) {
                    data.setSelect(true);
                    selectEntity = data;
                    break;
                }
            }
        }

        String text = PreferenceStore.getInstance().get(TEXT_INPUT_HISTORY + sharedPreId, defaultReason);
        // Setting the text fires afterTextChanged, which saves this text as the draft when it is
        // non-empty and rechecks the submit button.
        etReason.setText(text);

        changeSubmitStatus();
        super.show();
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(KeyValueEntity selectKey, String reason);
    }
}
