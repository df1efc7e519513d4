/*
 * Shows a bottom sheet that loads a device's parts by its dtId through a presenter and lists them
 * in a selectable list. Construction inflates the layout, sizes the window, binds the buttons and
 * the list, then starts the request. The presenter reports back through the DvcPartView callbacks.
 * When parts arrive, showDvcParts replaces both the list and its adapter. Confirm opens a
 * part-fault dialog for the checked part and passes the report id along; either button closes this
 * dialog.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import app.util.AppUtils;
import app.util.ToastUtils2;

import app.workorder.remote.BdDvcPartRepository;
import workorder.contract.DvcPartView;
import workorder.list.SelectableListAdapter;
import workorder.presenter.DvcPartPresenter;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacilityPartDialog extends Dialog implements View.OnClickListener, DvcPartView {

    private Context context;
    private TextView confirmButton, cancelButton;
    private TextView titleText;
    private RecyclerView partList;
    private SelectableListAdapter<WorkOrderDvcPartEntity> partAdapter;
    private WorkOrderDvcDeviceEntity device;
    /**
     * Starts empty and is swapped for the presenter's list in showDvcParts. openPartDialog reads
     * the chosen part from it.
     */
    private List<WorkOrderDvcPartEntity> parts;
    private DvcPartPresenter presenter;
    private String reportId;
    private String faultId;

    public FacilityPartDialog(Context context, WorkOrderDvcDeviceEntity device, String faultId, String reportId) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.device = device;
        parts = new ArrayList<>();
        this.faultId = faultId;
        this.reportId = reportId;
        initWindow();
    }

    /**
     * Does nothing while no parts are loaded. When nothing is checked, getCheckedPosition gives
     * -1, which becomes 0, so the first part is opened. The new dialog is shown even though
     * onClick then dismisses this one.
     */
    private void openPartDialog() {
        if (parts.isEmpty()) {
            return;
        }
        int index = partAdapter.getCheckedPosition();
        if (index < 0) {
            index = 0;
        }
        WorkOrderDvcPartEntity part = parts.get(index);
        FacilityPartFaultDialog partDialog = new FacilityPartFaultDialog(context, part, reportId);
        partDialog.show();
    }

    /**
     * The request carries a single parameter, the device's dtId. Results come back through
     * showDvcParts or onRequestError.
     */
    private void loadParts() {
        presenter = new DvcPartPresenter(new BdDvcPartRepository(), this);
        Map<String, Object> params = new HashMap<>();
        params.put("dtId", device.getDtId());
        presenter.loadDvcParts(params);
    }

    private void initRecyclerView() {
        partList = (RecyclerView) findViewById(R.id.rvFacilityPart);
        partList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        partList.addItemDecoration(divider);
        // This adapter is not attached to the list here. The list gets an adapter only when
        // showDvcParts receives a non-empty result.
        partAdapter = new SelectableListAdapter<>(context, parts, true);
    }

    private void bindViews(Window window) {
        cancelButton = (TextView) window.findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) window.findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(this);
        titleText = (TextView) window.findViewById(R.id.txtDialogTitle);
        initRecyclerView();
    }

    private void initWindow() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_facility_part, null);
        setCancelable(true);
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        // Same bottom-sheet setup as the list dialog, but 480 dp tall.
        wl.height = AppUtils.dpToPx(context, 480);
        window.setAttributes(wl);
        setContentView(v);
        bindViews(window);
        // Runs after binding so that partList already exists when showDvcParts sets its adapter.
        loadParts();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            this.dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            openPartDialog();
        }
        // Runs after every click. A confirm click therefore both opens the part-fault dialog and
        // closes this one, and a cancel click calls dismiss twice.
        this.dismiss();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    @Override
    public void onRequestEnd() {

    }

    private static void showToast(String error) {
        ToastUtils2.showShortToast(error);
    }

    /**
     * The toast is shown on the main thread: immediately if already there, otherwise posted to a
     * Handler bound to the main looper.
     */
    @Override
    public void onRequestError(final String error) {
        Runnable runnable = () -> showToast(error);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    /**
     * An empty result keeps the previous list and adapter and only shows a toast. A non-empty
     * result becomes the list directly, without a copy, so openPartDialog indexes the same list
     * the adapter displays.
     */
    @Override
    public void showDvcParts(List<WorkOrderDvcPartEntity> partEntities) {
        if (!partEntities.isEmpty()) {
            parts = partEntities;
            partAdapter = new SelectableListAdapter<>(context, partEntities, true);
            partList.setAdapter(partAdapter);
        } else {
            ToastUtils2.showShortToast("未找到对应的部件");
        }
    }
}
