/*
 * Shows a bottom sheet listing work-order close reasons, fetched through CloseReasonPresenter as
 * soon as the dialog is built, and posts the reason the user confirms on the LiveEventBus channel
 * named by eventKey. Construction inflates and sizes the window, binds the buttons and starts the
 * load. The presenter then calls back into the CloseReasonView methods, of which only
 * showCloseReasons and onRequestError do work. showCloseReasons keeps the enabled entries,
 * preselects the one whose name was given to the constructor and hands the list to a new adapter.
 * The adapter's taps update selectedIndex, which is the index the confirm button reads.
 */
package com.galnodor.workorder.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.workorder.remote.CloseReasonRepository;
import workorder.contract.CloseReasonView;
import workorder.presenter.CloseReasonPresenter;
import v2.ClickTracker;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.adapter.CloseReasonAdapter;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CloseReasonView so the presenter created in the constructor can deliver its results
 * straight to this dialog.
 */
public class CloseReasonDialog extends Dialog implements CloseReasonView {

    RecyclerView reasonList;
    CloseReasonAdapter reasonAdapter;
    private Context context;
    /**
     * Reason name used to preselect a row; findReasonIndex compares it with each entity's
     * getReasonName.
     */
    private String selectedReason = "";
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * Holds only enabled reasons; the same list instance is refilled on each load, handed to the
     * adapter and indexed by the confirm button.
     */
    private List<WorkOrderCloseReasonEntity> reasons;
    private CloseReasonPresenter presenter;
    /**
     * Row the confirm button posts; set by findReasonIndex after a load and by adapter taps, and 0
     * by default until a load arrives.
     */
    private int selectedIndex;
    private String eventKey;

    public CloseReasonDialog(Context context, String selectedReason, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.selectedReason = selectedReason;
        this.reasons = new ArrayList<>();

        // Created before initWindow runs, because initWindow ends with loadReasons, which calls
        // this presenter.
        presenter = new CloseReasonPresenter(new CloseReasonRepository(), this);
        this.eventKey = eventKey;

        initWindow();
    }

    private void initWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog has no root view until setContentView below.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_close_reason, null);

        setCancelable(true);
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding lets the width set next span the screen from edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed height obtained from 296 through AppUtils.dpToPx.
        layoutParams.height = AppUtils.dpToPx(context, 296f);
        dialogWindow.setAttributes(layoutParams);
        setContentView(view);

        // Views are looked up only after setContentView; before it the findViewById calls would
        // return null.
        bindViews(dialogWindow);
        loadReasons();
    }

    private void bindViews(Window dialogWindow) {
        reasonList = dialogWindow.findViewById(R.id.reason_list);
        reasonList.setLayoutManager(new LinearLayoutManager(context));
        reasonList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        titleView = findViewById(R.id.txtDialogTitle);
        titleView.setText(ResourceUtils2.getString(R.string.choose_close_reason));

        confirmButton = findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                // 尚无可选原因时直接关闭
                if (reasons.isEmpty()) {
                    CloseReasonDialog.this.dismiss();
                    return;
                }

                // Any index outside the list falls back to the first reason, so the get below
                // cannot throw; with 3 reasons, an index of 3 posts reasons.get(0).
                if (selectedIndex < 0 || selectedIndex >= reasons.size()) {
                    selectedIndex = 0;
                }

                // Posts the entity itself, not just its name, and the dialog closes right after.
                LiveEventBus.get(eventKey).post(reasons.get(selectedIndex));

                CloseReasonDialog.this.dismiss();
            }
        });

        cancelButton = findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                CloseReasonDialog.this.dismiss();
            }
        });
    }

    private static void showToast(String message) {
        ToastUtils2.showShortToast(message);
    }

    /**
     * 加载关闭原因
     */
    private void loadReasons() {
        // The request is sent with an empty parameter map.
        Map<String, Object> params = new HashMap<>();

        presenter.loadCloseReasons(params);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object object) {

    }

    @Override
    public void showCloseReasons(List<WorkOrderCloseReasonEntity> lstCloseReason) {
        // Cleared first so that a repeated load replaces the entries instead of appending to them.
        reasons.clear();

        if (lstCloseReason != null && !lstCloseReason.isEmpty()) {
            for (WorkOrderCloseReasonEntity entity : lstCloseReason) {
                // Entries are kept only when their enabled flag equals "Y", and they stay in the
                // order the presenter delivered.
                if (entity.getIsEnabled().equals("Y")) {
                    reasons.add(entity);
                }
            }
        }

        // The index is taken from the filtered list, so a disabled reason with the given name is
        // not found and row 0 is preselected instead.
        selectedIndex = findReasonIndex(reasons, selectedReason);

        // A new adapter is built on each load and seeded with the preselected index; its tap
        // callback keeps selectedIndex in step with the tapped row.
        reasonAdapter = new CloseReasonAdapter(context, reasons, selectedIndex);
        reasonAdapter.setOnItemChoosedListener(new CloseReasonAdapter.OnItemChoosedListener() {
            @Override
            public void onItemChosen(int position) {
                selectedIndex = position;
            }
        });

        reasonList.setAdapter(reasonAdapter);
        reasonAdapter.notifyDataSetChanged();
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

    /**
     * 查找选中reason在列表中的position；未找到时为0，列表为空时为-1
     */
    public int findReasonIndex(List<WorkOrderCloseReasonEntity> lstCloseReason, String reason) {
        // For reasons named [A, B, C], "B" gives 1 and "D" gives 0, while an empty or null list
        // gives -1; when names repeat, only the first match counts.
        if (lstCloseReason != null && !lstCloseReason.isEmpty()) {
            for (int i = 0; i < lstCloseReason.size(); i++) {
                WorkOrderCloseReasonEntity closeReasonEntity = lstCloseReason.get(i);
                if (closeReasonEntity.getReasonName().equals(reason)) {
                    return i;
                }
            }
            return 0;
        }

        return -1;
    }
}
