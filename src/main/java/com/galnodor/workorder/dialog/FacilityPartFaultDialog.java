/*
 * Lets the user tick fault reasons for a given device part, then posts them together with the part
 * as a WorkOrderFormData on the caller's LiveEventBus key. Construction builds the window and the
 * list view, then asks FaultReasonPresenter for that part's reasons using its dpId. The presenter
 * answers through the FaultReasonView callbacks, where showFaultReasons installs a
 * SelectableListAdapter. Confirm goes ahead only when that adapter exists and has a ticked item;
 * otherwise it shows a prompt and the dialog stays open.
 */
package com.galnodor.workorder.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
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

import app.util.AppUtils;
import app.util.ToastUtils2;
import app.workorder.remote.DvcFaultReasonRepo;
import app.imagepicker.WorkOrderFormData;
import workorder.contract.FaultReasonView;
import workorder.list.SelectableListAdapter;
import workorder.presenter.FaultReasonPresenter;
import v2.ClickTracker;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择维修设备异常问题
 */
public class FacilityPartFaultDialog extends Dialog implements View.OnClickListener, FaultReasonView {

    private Context context;
    private RecyclerView partList;
    /**
     * Part whose reasons are loaded: its dpId keys the request, and the part itself is sent back
     * with the selection.
     */
    private WorkOrderDvcPartEntity part;

    /**
     * Holds every loaded reason and backs the adapter; it is not the selection.
     */
    private List<WorkOrderDvcFaultreasonEntity> faultReasons;

    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;
    private String eventKey;
    private FaultReasonPresenter presenter;

    public FacilityPartFaultDialog(Context context, WorkOrderDvcPartEntity part, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.part = part;
        this.faultReasons = new ArrayList<>();
        this.eventKey = eventKey;

        initWindow();
    }

    private static void showToast(String message) {
        ToastUtils2.showShortToast(message);
    }

    /**
     * An empty string means the selection is valid, and anything else is the prompt to show;
     * before showFaultReasons runs the adapter is null, so confirm always gets the prompt.
     */
    private String validateSelection() {
        return (this.adapter != null && !this.adapter.getSelectedItems().isEmpty()) ? "" : "请选择异常问题";
    }

    private void loadFaultReasons() {
        // The presenter is created here rather than in the constructor; it is first needed when
        // initWindow calls this method.
        presenter = new FaultReasonPresenter(new DvcFaultReasonRepo(), this);
        Map<String, Object> params = new HashMap<>();
        params.put("dpId", part.getDpId());
        
        presenter.loadFaultReasons(params);
    }

    private void submit() {
        String message = validateSelection();
        // A refused confirm shows the prompt and returns without posting or dismissing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showShortToast(message);
            return;
        }

        // This local shadows the field: it holds only the ticked reasons, while the field keeps
        // all of the loaded ones.
        List<WorkOrderDvcFaultreasonEntity> faultReasons = this.adapter.getSelectedItems();
        WorkOrderPartErrorListEntity partErrorListEntity = new WorkOrderPartErrorListEntity();
        partErrorListEntity.setPart(this.part);
        partErrorListEntity.setLstFaultreason(faultReasons);

        WorkOrderFormData formData = new WorkOrderFormData();
        formData.setPartErrorList(partErrorListEntity);

        // Posted on the caller's key before the dialog closes.
        LiveEventBus.get(this.eventKey).post(formData);
        dismiss();
    }

    private void initRecyclerView() {
        partList = findViewById(R.id.rvFacilityPart);
        partList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // A custom inset drawable replaces the default divider look.
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        partList.addItemDecoration(itemDecoration);
    }

    private void bindViews(Window dialogWindow) {
        titleView = dialogWindow.findViewById(R.id.txtDialogTitle);
        titleView.setText("选择异常问题");
        cancelButton = dialogWindow.findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = dialogWindow.findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(this);

        initRecyclerView();
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_facility_part, null);

        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed height obtained from 480 through AppUtils.dpToPx.
        layoutParams.height = AppUtils.dpToPx(context, 480f);
        dialogWindow.setAttributes(layoutParams);
        setContentView(view);

        bindViews(dialogWindow);
        // Loading starts last, after bindViews has set up the RecyclerView, because
        // showFaultReasons sets its adapter on partList.
        loadFaultReasons();
    }

    /**
     * Null until the first showFaultReasons call; validateSelection and submit read the selection
     * from it.
     */
    private SelectableListAdapter<WorkOrderDvcFaultreasonEntity> adapter;

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object object) {

    }

    @Override
    public void showFaultReasons(List<WorkOrderDvcFaultreasonEntity> lstFaultReason) {
        // Refills the dialog's own list instead of keeping the presenter's list; a new adapter is
        // built on every load.
        this.faultReasons.clear();
        this.faultReasons.addAll(lstFaultReason);

        adapter = new SelectableListAdapter<>(context, this.faultReasons,false);
        partList.setAdapter(adapter);
    }

    @Override
    public void onRequestError(String errorInfo) {
        // Presenter callbacks may arrive off the main thread, so the toast is shown directly on
        // the main thread and otherwise posted to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(errorInfo);
        } else {
            new android.os.Handler(Looper.getMainLooper()).post(() -> showToast(errorInfo));
        }
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);

        if (view.getId() == R.id.txtCancel) {
            dismiss();
        } else if (view.getId() == R.id.txtConfirm) {
            // submit closes the dialog once the ticked reasons are posted; a refused confirm
            // leaves it open for a selection.
            submit();
            return;
        }

        // Every click except confirm ends up here, including cancel after its own dismiss above.
        dismiss();
    }
}
