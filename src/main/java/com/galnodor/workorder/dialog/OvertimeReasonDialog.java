/*
 * Bottom sheet that asks OverTimeReasonPresenter for overtime reasons as soon as it is
 * constructed. It shows the enabled reasons in a non-cyclic WheelView and, on confirm, posts the
 * chosen reason entity to the LiveEventBus channel named by eventKey. The presenter calls back
 * showOverTimeReasons, which refills the shared reasons list and rebinds the wheel, while the
 * wheel's selection listener keeps selectedIndex in step. Cancel, or confirming with nothing
 * loaded, just dismisses. Of the view callbacks, only showOverTimeReasons does any work.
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
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;

import workorder.contract.OverTimeReasonView;
import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import workorder.presenter.OverTimeReasonPresenter;
import app.workorder.remote.ReasonTimeOutRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OvertimeReasonDialog extends Dialog implements View.OnClickListener, OverTimeReasonView {

    private WheelView reasonWheel;
    private TextView confirmView, cancelView, titleView;
    /**
     * Filtered list behind the wheel adapter: it keeps only entries whose isEnabled is "Y", so
     * selectedIndex indexes this list, not the server response.
     */
    private List<WorkOrderOverTimeReasonEntity> reasons;
    private OverTimeReasonPresenter reasonPresenter;
    /**
     * Starts at 0, so confirming without scrolling picks the first reason.
     */
    private int selectedIndex;
    private Context context;
    private String type;
    private String eventKey;

    public OvertimeReasonDialog(Context context, String type, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.type = type;
        this.eventKey = eventKey;
        reasons = new ArrayList<>();
        initWindow();
    }

    private void confirmSelection() {
        // A negative index is clamped to the first item.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        // With no reasons loaded nothing is posted, so listeners on eventKey receive no event.
        if(reasons.size()==0) {
            dismiss();
            return;
        }
        // Example: with 3 enabled reasons, index 1 posts the second entity, while index 3 or
        // higher shows the toast and posts nothing.
        if (selectedIndex < reasons.size()){
            WorkOrderOverTimeReasonEntity reasonEntity = reasons.get(selectedIndex);
            LiveEventBus.get(eventKey).post(reasonEntity);
        } else {
            ToastUtils2.showShortToast("数据异常");
        }
        dismiss();
    }

    private void initViews(Window window) {
        titleView = window.findViewById(R.id.txtDialogTitle);
        titleView.setText(ResourceUtils2.getString(R.string.choose_overtime_reason));
        // The wheel is first bound to the still-empty reasons list and only fills once
        // showOverTimeReasons rebinds it.
        reasonWheel = (WheelView) findViewById(R.id.wheelReason);
        reasonWheel.setLineSpacingMultiplier(4.0F);
        reasonWheel.setCyclic(false);
        reasonWheel.setDividerType(WheelView.DividerType.FILL);
        reasonWheel.setAdapter(new ArrayWheelAdapter<WorkOrderOverTimeReasonEntity>(reasons));
        reasonWheel.setSelected(true);
        reasonWheel.setCyclic(false);
        reasonWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });


        confirmView = window.findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(this);
        cancelView = window.findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(this);

        // The load request starts here, during construction and before the dialog is shown, with
        // an empty parameter map.
        reasonPresenter = new OverTimeReasonPresenter(new ReasonTimeOutRepository(), this);
        Map<String, Object> params = new HashMap<>();
        reasonPresenter.loadOverTimeReasons(params);
    }


    private void initWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_workorder_overtime, null);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and a fixed 296dp height, anchored to the bottom by the gravity set
        // above.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = AppUtils.dpToPx(context, 296.0F);
        window.setAttributes(params);
        // setContentView must run before initViews, because initViews looks its views up in this
        // layout.
        setContentView(contentView);

        initViews(window);
    }

    @Override
    public void showOverTimeReasons(List<WorkOrderOverTimeReasonEntity> entities) {
        // Clearing first makes a repeat callback replace the list instead of appending to it.
        reasons.clear();
        for (WorkOrderOverTimeReasonEntity entity : entities) {
            if (entity.getIsEnabled().equals("Y")){
                reasons.add(entity);
            }
        }
        // A fresh adapter is set over the refilled list so the wheel shows the new entries.
        reasonWheel.setAdapter(new ArrayWheelAdapter<WorkOrderOverTimeReasonEntity>(reasons));
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId()==R.id.txtCancel) {
            dismiss();
        } else if (v.getId()==R.id.txtConfirm) {
            confirmSelection();
        }
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRequestDataEmpty() {

    }
}
