/*
 * Collects a replacement part, a date and a fee for a repair in a bottom sheet, then posts them
 * together as one WorkOrderPartDetailEntity on the caller's LiveEventBus key. The part row opens
 * FacilityListDialog and the date row opens WheelDateDialog; these report back on the fixed keys
 * "get_facility_source" and "get_facility_date". Observers on those keys store each pick in
 * selectedPart or selectedDate and show its text. The observers exist only between onStart and
 * onStop, and confirm reads whatever the two fields and the fee box hold at that moment.
 */
package com.galnodor.workorder.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import v2.ClickTracker;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDateTimeEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartDetailEntity;

/**
 * 维修设备信息对话框
 */
public class FacilityInfoDialog extends Dialog implements View.OnClickListener {
    private FragmentActivity activity;
    private ViewGroup changeFacilityLayout;
    private ViewGroup dateLayout;
    private ViewGroup feeLayout;
    private TextView facilityContent;
    private TextView dateContent;
    private EditText feeContent;

    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Only passed on to FacilityListDialog when the part row is tapped.
     */
    private WorkOrderBaseInfoEntity baseInfo;
    private String eventKey;

    /**
     * Latest pick from the part child dialog; it stays null until the matching event arrives and
     * is submitted as it stands.
     */
    private WorkOrderDvcPartEntity selectedPart;
    /**
     * Latest pick from the date child dialog; it stays null until the matching event arrives and
     * is submitted as it stands.
     */
    private WorkOrderDateTimeEntity selectedDate;

    /**
     * Kept so that onStop can remove the exact instances that onStart registered.
     */
    private Observer<WorkOrderDvcPartEntity> partObserver;
    private Observer<WorkOrderDateTimeEntity> dateObserver;

    /**
     * 维修设备信息对话对象
     */
    public FacilityInfoDialog(FragmentActivity activity, WorkOrderBaseInfoEntity baseInfo, String eventKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.baseInfo = baseInfo;

        this.eventKey = eventKey;
        initWindow();
    }

    private void showFacilitySourceDialog() {
        // This key must equal the one observed in observeEvents and removed in onStop, otherwise
        // the chosen part never reaches this dialog.
        FacilityListDialog facilityListDialog = new FacilityListDialog(activity, baseInfo, "get_facility_source");
        facilityListDialog.show();
    }

    private void showDateDialog() {
        // This key must match the date observer's key in observeEvents and onStop.
        WheelDateDialog dateDialog = new WheelDateDialog(activity, "get_facility_date");
        dateDialog.show();
    }

    private void submit() {
        WorkOrderPartDetailEntity partDetailEntity = new WorkOrderPartDetailEntity();
        partDetailEntity.setPart(selectedPart);
        partDetailEntity.setDate(selectedDate);
        // The fee is the box's raw text at confirm time, neither parsed nor checked, and empty if
        // nothing was typed.
        partDetailEntity.setPrice(feeContent.getText().toString());

        // Posted on the caller's key; onClick dismisses the dialog right after.
        LiveEventBus.get(this.eventKey).post(partDetailEntity);
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View layoutRoot = inflater.inflate(R.layout.dialog_facility_info, null);

        setCancelable(true);
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed height obtained from 480 through AppUtils.dpToPx.
        layoutParams.height = AppUtils.dpToPx(activity, 480f);
        dialogWindow.setAttributes(layoutParams);
        setContentView(layoutRoot);

        bindViews(dialogWindow);
        // Observers are registered in onStart, after bindViews, because they write into
        // facilityContent and dateContent.
    }

    @Override
    protected void onStart() {
        super.onStart();
        observeEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null checks make onStop a no-op when no observers are held; clearing the fields lets
        // the next onStart register a fresh pair.
        if (partObserver != null) {
            LiveEventBus.get("get_facility_source", WorkOrderDvcPartEntity.class).removeObserver(partObserver);
            partObserver = null;
        }
        if (dateObserver != null) {
            LiveEventBus.get("get_facility_date", WorkOrderDateTimeEntity.class).removeObserver(dateObserver);
            dateObserver = null;
        }
    }

    /**
     * Both observers are registered while the dialog
     * is shown and removed when it is dismissed.
     */
    private void observeEvents() {
        // 接收选中的配件
        partObserver = new Observer<WorkOrderDvcPartEntity>() {
            @Override
            public void onChanged(WorkOrderDvcPartEntity entity) {
                selectedPart = entity;
                // Runs for every part posted on this key while it is registered and writes
                // straight into the view bound in bindViews.
                facilityContent.setText(entity.getPartName());
            }
        };
        // observeForever is not tied to a lifecycle owner, so only the removal in onStop stops
        // these updates.
        LiveEventBus.get("get_facility_source", WorkOrderDvcPartEntity.class).observeForever(partObserver);

        dateObserver = new Observer<WorkOrderDateTimeEntity>() {
            @Override
            public void onChanged(WorkOrderDateTimeEntity dateTimeEntity) {
                selectedDate = dateTimeEntity;
                dateContent.setText(dateTimeEntity.getTextDateTime());
            }
        };
        LiveEventBus.get("get_facility_date", WorkOrderDateTimeEntity.class).observeForever(dateObserver);

    }

    private void bindViews(Window dialogWindow) {
        cancelButton = dialogWindow.findViewById(R.id.txtCancel);
        confirmButton = dialogWindow.findViewById(R.id.txtConfirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        changeFacilityLayout = dialogWindow.findViewById(R.id.layoutChangeFacility);
        changeFacilityLayout.setOnClickListener(this);
        dateLayout = dialogWindow.findViewById(R.id.layoutFacilityDate);
        dateLayout.setOnClickListener(this);
        feeLayout = dialogWindow.findViewById(R.id.layoutFacilityFee);
        // The fee row gets this listener, but onClick has no branch for its id, so a tap there
        // only reaches ClickTracker.
        feeLayout.setOnClickListener(this);

        facilityContent = dialogWindow.findViewById(R.id.txtFacilityContent);
        dateContent = dialogWindow.findViewById(R.id.txtFacilityDateContent);
        // The fee is typed directly into this EditText, while the part and date rows are filled by
        // the observers.
        feeContent = dialogWindow.findViewById(R.id.txtFacilityFeeContent);

    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        if (v.getId() == R.id.layoutChangeFacility) {
            showFacilitySourceDialog();
        } else if (v.getId() == R.id.layoutFacilityDate) {
            showDateDialog();
        } else if (v.getId() == R.id.txtConfirm) {
            // submit runs before dismiss, so the event is posted even when nothing was picked,
            // with any unset pick sent as null.
            submit();
            dismiss();
        } else if (v.getId() == R.id.txtCancel) {
            dismiss();
        }
    }
}
