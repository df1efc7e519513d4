/*
 * Shows one owner's bill for a fee subject and lets staff call the owner or change the fee reason.
 * onCreate wires the views and listeners, reads the bill keys from the Intent, and asks
 * PaymentBillPresenter for the bill and for the fee_reason dictionary. The presenter answers
 * through showPaymentDetailBill, which fills the views and the phone list, and showBillKeyValues,
 * which feeds the reason options to the dialog. Submitting the dialog sends an update through the
 * same presenter together with the bill query map, and showBillEmpty shows the update-success
 * notice.
 */
package com.galnodor.staff.payment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.payment.mvp.PaymentDetailBillView;
import app.payment.remote.DictPaymentRepository;
import com.galnodor.payment.widget.UpdateReasonDialog;
import app.payment2.PaymentBillPresenter;
import app.util.CallPhoneUtil;
import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.staff.R;
import com.galnodor.common.oldarch.widget.StringPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentDetailBillActivity extends BaseRequestWithTitleActivity implements
    PaymentDetailBillView {

    private TextView ownerNameText;
    private TextView ownerTypeText;
    private View flexView;
    private ImageView callPhoneIcon;
    private TextView feeTypeText;
    private TextView feeMonthText;
    private TextView subjectNameText;
    private TextView totalText;
    private RelativeLayout commentsTitleLayout;
    private TextView commentsTimeText;
    private TextView commentsDescText;
    private TextView reasonText;
    private LinearLayout updateReasonLayout;
    private UpdateReasonDialog reasonDialog;
    private StringPickerDialog phoneDialog;
    /**
     * Filled from the bill's comma-separated mobile field; the call icon reads it to choose
     * between a direct call and the picker.
     */
    private List<String> phoneNumbers = new ArrayList<>();
    private PaymentBillPresenter billPresenter;
    private String objectId;
    private String payState;
    private String ownerId;
    private String endMonth;
    private String subjectId;
    private String feeId;
    private String areaId;
    private String areaName;
    /**
     * Query map used to load the bill; it is also passed along with each reason update.
     */
    private Map<String, Object> params;

    @Override
    public void showPaymentDetailBill(PaymentDetailBillEntity entity) {
        // Fills the bill views from the loaded entity; the owner type, comment and reason views
        // change only when their values are present, and otherwise keep their layout state.
        ownerNameText.setText(entity.getFeeOwner());
        if (!TextUtils.isEmpty(entity.getOwnerType())) {
            ownerTypeText.setVisibility(View.VISIBLE);
            ownerTypeText.setText(entity.getOwnerType());
        }
        String mobiles = entity.getMobile();
        // Splits on commas and skips empty pieces, so "123,,456," yields two numbers; they are
        // appended to the list.
        String[] split = mobiles.split(",");
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                phoneNumbers.add(s);
            }
        }

        feeTypeText.setText(entity.getFeeType());
        feeMonthText.setText(entity.getFeeMonth());
        subjectNameText.setText(entity.getSubjectName());
        totalText.setText(MoneyFormatter.formatMoney(entity.getFeeAmount(), true, -1.0));

        // The comment block is touched only when a reason time or a reason type exists; then each
        // of those two views is shown or hidden by its own value.
        if (!(TextUtils.isEmpty(entity.getFeeReasonTime()) && TextUtils.isEmpty(entity.getFeeReasonType()))) {
            //说明有相关的文字不为空
            //判断是那个文字不为空
            if (!TextUtils.isEmpty(entity.getFeeReasonType())) {
                commentsDescText.setVisibility(View.VISIBLE);
                commentsDescText.setText(entity.getFeeReasonType());
            } else {
                commentsDescText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getFeeReasonTime())) {
                commentsTimeText.setVisibility(View.VISIBLE);
                commentsTimeText.setText(entity.getFeeReasonTime());
            } else {
                commentsTimeText.setVisibility(View.GONE);
            }
        }

        // The reason description view is only ever made visible here, never hidden.
        if (!TextUtils.isEmpty(entity.getFeeReasonDesc())) {
            reasonText.setText(entity.getFeeReasonDesc());
            reasonText.setVisibility(View.VISIBLE);
        }

        // Waits for a layout pass to learn flexView's measured width. If it is 0, the spacer is
        // hidden and the name gets width 0 with weight 1 to fill the row; otherwise the name wraps
        // its content with weight 0 and the spacer stays visible.
        flexView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (flexView.getWidth() == 0) {
                    flexView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ownerNameText.getLayoutParams()
                    );
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    ownerNameText.setLayoutParams(layoutParams);
                } else {
                    flexView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ownerNameText.getLayoutParams()
                    );
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.weight = 0;
                    ownerNameText.setLayoutParams(layoutParams);
                }

                // Removing the listener makes the adjustment run once; setLayoutParams asks for
                // another layout pass that would otherwise call it again.
                flexView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        if ("物业费".equals(entity.getFeeType())) {

        } else if ("车位费".equals(entity.getFeeType())) {

        }
    }

    @Override
    public void showBillEmpty() {
        String msg = ResourceUtils2.getString(R.string.update_success);
        showNoticeDialog(msg);
    }

    @Override
    public void showBillKeyValues(List<KeyValueEntity> entities) {
        // Reason options from the fee_reason dictionary go straight to the dialog.
        reasonDialog.setReasons(entities);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // billPresenter is assigned only here, and onCreate's load calls use it, so this must run
        // before them.
        billPresenter = new PaymentBillPresenter(new DictPaymentRepository(), this);
        return billPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));

        setMainLayout(R.layout.activity_payment_owner_detail);
        ownerNameText = findViewById(R.id.tv_name);
        ownerTypeText = findViewById(R.id.tv_owner_type);
        flexView = findViewById(R.id.v_flex);
        callPhoneIcon = findViewById(R.id.iv_call_phone);
        feeTypeText = findViewById(R.id.tv_payment_type);
        feeMonthText = findViewById(R.id.tv_payment_date);
        subjectNameText = findViewById(R.id.tv_payment_detail_type);
        totalText = findViewById(R.id.tv_payment_total);
        commentsTitleLayout = findViewById(R.id.rl_comments_title);
        commentsTimeText = findViewById(R.id.tv_comments_time);
        commentsDescText = findViewById(R.id.tv_comments_desc);
        reasonText = findViewById(R.id.et_reason);
        updateReasonLayout = findViewById(R.id.ll_update_reason);
        reasonDialog = new UpdateReasonDialog(this);


        updateReasonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The reason row and the reason text both open the dialog with the current
                // description and reason type, so it starts from what the screen shows.
                reasonDialog.showWithReason(
                        reasonText.getText().toString(),
                        commentsDescText.getText().toString() //当前 内容
                );
            }
        });

        reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                reasonDialog.showWithReason(
                        reasonText.getText().toString(),
                        commentsDescText.getText().toString() //当前 内容
                );
            }
        });

        reasonDialog.setListener(new UpdateReasonDialog.OnReasonSubmitListener() {
            @Override
            public void onReasonSubmitted(KeyValueEntity reason, String description) {
                reasonDialog.dismiss();

                // This local map shadows the params field, which is why the field is reached as
                // PaymentDetailBillActivity.this.params. With no reason chosen, feereason is sent
                // as an empty string.
                Map<String, Object> params = new HashMap<>();
                params.put("feeId", feeId);
                params.put("feereason", reason == null ? "" : reason.getKey());
                params.put("field", description);
                params.put("enable", "1");

                billPresenter.updateFeeReason(params, PaymentDetailBillActivity.this.params);
            }
        });


        callPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // No numbers shows a notice, one number is called directly, and two or more open a
                // picker.
                if (phoneNumbers == null || phoneNumbers.size() <= 0) {
                    String msg = ResourceUtils2.getString(R.string.phone_num_empty);
                    showNoticeDialog(msg);
                    return;
                }
                if (phoneNumbers.size() == 1) {
                    CallPhoneUtil.callPhone(PaymentDetailBillActivity.this, phoneNumbers.get(0));
                } else {
                    // The picker is built once and reused; its list is rebuilt from phoneNumbers
                    // on every tap, with each number as both key and value, and the item listener
                    // dials the value.
                    if (phoneDialog == null) {
                        phoneDialog = new StringPickerDialog(PaymentDetailBillActivity.this);
                        phoneDialog.setTitle(ResourceUtils2.getString(R.string.select_phone_num));
                        phoneDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                            @Override
                            public void onItemClick(KeyValueEntity entity, int position) {
                                CallPhoneUtil.callPhone(PaymentDetailBillActivity.this, entity.getValue());
                            }
                        });
                    }
                    List<KeyValueEntity> list = new ArrayList<>();
                    for (String s : phoneNumbers) {
                        list.add(new KeyValueEntity(s, s));
                    }
                    phoneDialog.setDataList(list);
                    phoneDialog.show();
                }

            }
        });

        objectId = getIntent().getStringExtra("objectId");
        payState = getIntent().getStringExtra("payState");
        ownerId = getIntent().getStringExtra("ownerId");
        endMonth = getIntent().getStringExtra("endMonth");
        subjectId = getIntent().getStringExtra("subjectId");
        feeId = getIntent().getStringExtra("feeId");
        areaId = getIntent().getStringExtra("areaId");
        areaName = getIntent().getStringExtra("areaName");

        // The dialog's history key joins objectId and ownerId as plain strings, so "12" and "34"
        // give "1234".
        reasonDialog.setHistoryKey(objectId + ownerId);

        params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("payState", payState);
        params.put("ownerId", ownerId);
        params.put("field", ownerId);
        // The month is converted with DateUtils for the query, while the endMonth field keeps the
        // raw value.
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        params.put("subjectId", subjectId);
        // The bill and dictionary loads start only after every Intent field is read, because the
        // query map and the update callback use those fields.
        billPresenter.loadPaymentDetailBill(params);

        Map<String, Object> billParams = new HashMap<>();
        billParams.put("dictType", "fee_reason");
        billPresenter.loadDictionary(billParams);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are null-checked because phoneDialog exists only after a tap with two or
        // more numbers.
        if (reasonDialog != null) {
            reasonDialog.dismiss();
        }
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }
}
