/*
 * Shows a bottom sheet where the user picks one part from the work order's device fault details
 * and publishes that choice on an event bus. Construction inflates the layout, sizes the window
 * and binds the views. Binding first builds the part list from the base info and then hands it to
 * a non-cyclic wheel. The wheel listener records the scrolled index. Confirm posts the part at
 * that index under the caller's event key and then dismisses the dialog.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DeviceFaultDetails;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import workorder.contract.DvcPartView;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class FacilityListDialog extends Dialog implements View.OnClickListener, DvcPartView {

    private WheelView partWheel;
    private TextView titleText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Stays -1 until the wheel reports a scroll, and confirmSelection treats -1 as 0, the first
     * row.
     */
    private int selectedIndex = -1;
    private List<WorkOrderDvcPartEntity> parts;
    private WorkOrderBaseInfoEntity baseInfo;
    private WorkOrderDvcPartEntity selectedPart;
    private String eventKey;

    public FacilityListDialog(Context context, WorkOrderBaseInfoEntity baseInfo, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.baseInfo = baseInfo;
        this.eventKey = eventKey;
        initWindow();
    }

    private Context context;

    /**
     * If the user never scrolled, index -1 becomes 0, so with three parts the dialog posts
     * parts.get(0). An empty or null list keeps the dialog open and shows a toast instead of
     * posting anything.
     */
    private void confirmSelection() {
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (parts != null && !parts.isEmpty()) {
            selectedPart = parts.get(selectedIndex);
            LiveEventBus.get(eventKey).post(selectedPart);
            dismiss();
        } else {
            ToastUtils2.showShortToast("未找到对应的零部件,请联系管理员");
        }
    }

    /**
     * The width is the full screen width in pixels and the height is a fixed 296 dp converted to
     * pixels. The window is anchored to the bottom with no decor padding.
     */
    private void initWindow() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_facility_list, null);
        setCancelable(true);
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        wl.height = AppUtils.dpToPx(context, 296 );
        window.setAttributes(wl);
        setContentView(v);
        bindViews(window);
    }


    private void bindViews(Window window) {
        titleText = (TextView) window.findViewById(R.id.txtDialogTitle);
        titleText.setText(ResourceUtils2.getString(R.string.choose_part));
        cancelButton = (TextView) window.findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) window.findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(this);
        // Must run before the wheel adapter is created, because that adapter wraps this list.
        loadParts();
        partWheel = (WheelView) window.findViewById(R.id.wheelSource);
        partWheel.setLineSpacingMultiplier(2f);
        partWheel.setCyclic(false);
        partWheel.setDividerType(WheelView.DividerType.FILL);
        partWheel.setAdapter(new ArrayWheelAdapter<>(parts));
        partWheel.setSelected(true);
        partWheel.setCyclic(false);
        partWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });
    }

    /**
     * Each fault detail becomes one part, in the same order: its dpId is the part code and its
     * name is the part name. Duplicates are kept, and the list is replaced on every call.
     */
    private void loadParts() {
        parts = new ArrayList<>();
        for (DeviceFaultDetails item : baseInfo.getDeviceFaultDetails()) {
            WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
            part.setDpId(item.getPartCode());
            part.setPartName(item.getPartName());
            parts.add(part);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            this.dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            confirmSelection();
        }
    }

    /**
     * The request lifecycle callbacks have empty bodies, so only showDvcParts changes this
     * dialog's state.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    /**
     * Refills the same list instance in place and sets a fresh adapter so the wheel redraws with
     * the new entries.
     */
    @Override
    public void showDvcParts(List<WorkOrderDvcPartEntity> partEntities) {
        this.parts.clear();
        this.parts.addAll(partEntities);
        partWheel.setAdapter(new ArrayWheelAdapter<>(parts));
    }
}
