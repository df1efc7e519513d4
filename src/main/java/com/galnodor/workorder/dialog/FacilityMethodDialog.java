/*
 * Offers a wheel of three fixed facility handling methods and posts the chosen
 * WorkOrderFacilityMethodEntity on the caller's LiveEventBus key. Construction inflates and sizes
 * the window and binds the wheel, whose selection listener records the index. Confirm clamps that
 * index into the list and posts the matching entry, while cancel only closes the dialog.
 */
package com.galnodor.workorder.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderFacilityMethodEntity;

import java.util.ArrayList;
import java.util.List;

public class FacilityMethodDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = FacilityMethodDialog.class.getSimpleName();

    private FragmentActivity activity;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private WheelView wheelView;

    /**
     * -1 means the wheel listener has not fired yet; submit then treats it as the first method.
     */
    private int selectedIndex = -1;

    private List<WorkOrderFacilityMethodEntity> methods;
    private WorkOrderDetailEntity detail;
    private String eventKey;

    /**
     * 选择设备处理方式的弹框
     */
    public FacilityMethodDialog(FragmentActivity activity, WorkOrderDetailEntity detail, String eventKey) {
        super(activity, R.style.MiddleDialog);
        this.activity = activity;
        this.detail = detail;
        this.eventKey = eventKey;

        initWindow();
    }

    private void submit() {
        // Clamps the index into 0..size-1: -1 becomes 0, and with 3 methods an index of 5 becomes
        // 2.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex >= methods.size()) {
            selectedIndex = methods.size() - 1;
        }

        // Posts the entity object, which carries both its label and its code.
        LiveEventBus.get(eventKey).post(methods.get(selectedIndex));
        dismiss();
    }

    private ArrayList<WorkOrderFacilityMethodEntity> createMethodList() {
        ArrayList<WorkOrderFacilityMethodEntity> arrayList = new ArrayList<>();
        // Labels come from string resources, and the codes "1" to "3" follow list order, so index
        // i holds code i+1.
        WorkOrderFacilityMethodEntity methodOne = new WorkOrderFacilityMethodEntity(ResourceUtils2.getString(R.string.workorder_facility_method_one), "1");
        WorkOrderFacilityMethodEntity methodTwo = new WorkOrderFacilityMethodEntity(ResourceUtils2.getString(R.string.workorder_facility_method_two), "2");
        WorkOrderFacilityMethodEntity methodThree = new WorkOrderFacilityMethodEntity(ResourceUtils2.getString(R.string.workorder_facility_method_three), "3");

        arrayList.add(methodOne);
        arrayList.add(methodTwo);
        arrayList.add(methodThree);

        return arrayList;
    }

    private void bindViews(Window dialogWindow) {
        // The list must exist before the adapter below is set, and submit indexes into this same
        // list.
        methods = createMethodList();

        wheelView = dialogWindow.findViewById(R.id.wheelView);
        wheelView.setLineSpacingMultiplier(4f);
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setAdapter(new ArrayWheelAdapter<WorkOrderFacilityMethodEntity>(methods));
        wheelView.setSelected(true);
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The only place selectedIndex changes after construction.
                selectedIndex = index;
            }
        });

        titleView = dialogWindow.findViewById(R.id.txtDialogTitle);
        confirmButton = dialogWindow.findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(this);

        cancelButton = dialogWindow.findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View layoutRoot = inflater.inflate(R.layout.dialog_workorder_wheel, null);

        setCancelable(true);
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed height obtained from 296 through AppUtils.dpToPx.
        layoutParams.height = AppUtils.dpToPx(activity, 296f);
        dialogWindow.setAttributes(layoutParams);
        setContentView(layoutRoot);

        bindViews(dialogWindow);
    }

    /**
     * titleView is bound during construction, so the title can be set either before or after
     * show().
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        if (v.getId() == R.id.txtConfirm) {
            submit();
        } else if (v.getId() == R.id.txtCancel) {
            dismiss();
        }
    }
}
