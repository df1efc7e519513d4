/*
 * Shows a bottom sheet, full screen width and 480 dp tall, where the user builds a list of
 * replaced parts and sends it back to the caller. The list lives in a FacilityInfoAdapter seeded
 * with the parts passed in. Tapping add opens a FacilityInfoDialog that posts a
 * WorkOrderPartDetailEntity on the "get_facility_info" bus key, and the observer set up here
 * prepends each one to the list; the row delete callback removes rows by position. Confirm turns
 * every row into a PartChanges, wraps them in a WorkOrderFormData posted on the caller's event
 * key, and closes the dialog.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartDetailEntity;

import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.ToastUtils2;

import workorder.list.FacilityInfoAdapter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备-弹框
 */
public class FacilityAddDialog extends Dialog implements View.OnClickListener, FacilityInfoAdapter.OnDeleteClickListener {
    private FragmentActivity mContext;
    private FacilityInfoAdapter partAdapter;
    private RecyclerView recyclerView;
    private TextView cancel;
    private TextView confirm;
    private TextView addFacility;
    private WorkOrderBaseInfoEntity baseInfoEntity;
    private String eventKey;
    private List<WorkOrderPartDetailEntity> parts;

    /**
     * All four fields are set before initDialog runs, because building the list reads mContext and
     * parts.
     */
    public FacilityAddDialog(FragmentActivity context, WorkOrderBaseInfoEntity baseInfoEntity, List<WorkOrderPartDetailEntity> parts,String eventKey) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.baseInfoEntity = baseInfoEntity;
        this.parts = parts;
        this.eventKey = eventKey;
        initDialog();
    }

    /**
     * Runs from bindViews after the content view is set, because findViewById on the dialog only
     * finds views in the inflated layout.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rvFacility);
        //recyclerview的布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_inset_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        // The adapter gets the caller's list. Later prepends and removals go through the adapter,
        // and submitParts reads the rows back with getEntities.
        partAdapter = new FacilityInfoAdapter(mContext, parts);
        partAdapter.setDeleteListener(this);
        recyclerView.setAdapter(partAdapter);
    }

    private void bindViews(Window window) {
        cancel = window.findViewById(R.id.txtCancel);
        cancel.setOnClickListener(this);
        confirm = window.findViewById(R.id.txtConfirm);
        confirm.setOnClickListener(this);
        addFacility = window.findViewById(R.id.txtAddFacility);
        addFacility.setOnClickListener(this);
        initRecyclerView();
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_facility_add, null);
        setCancelable(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zeroing the decor padding lets the width set below reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is the display's pixel width, so on a 1080-pixel-wide screen the window is
        // 1080 pixels wide.
        wl.width = this.mContext.getResources().getDisplayMetrics().widthPixels;
        wl.height = AppUtils.dpToPx(this.mContext, 480);
        window.setAttributes(wl);
        // setContentView has to come before bindViews, which looks the buttons and the list up in
        // the window.
        this.setContentView(view);
        bindViews(window);
        // The observer is bound to the activity's lifecycle, not the dialog's. Its key matches the
        // one handed to FacilityInfoDialog in showFacilityInfo.
        LiveEventBus.get("get_facility_info", WorkOrderPartDetailEntity.class).observe(mContext, new Observer<WorkOrderPartDetailEntity>() {
            @Override
            public void onChanged(WorkOrderPartDetailEntity workOrderPartDetailEntity) {
                // Each new part goes to the top of the list.
                partAdapter.prependItem(workOrderPartDetailEntity);
            }
        });
    }

    private void showFacilityInfo() {
        new FacilityInfoDialog(mContext, baseInfoEntity, "get_facility_info").show();
    }

    private void submitParts() {
        // A null or empty list shows a toast and posts nothing, and the dialog stays open.
        List<WorkOrderPartDetailEntity> partList = partAdapter.getEntities();
        if (partList == null || partList.isEmpty()) {
            ToastUtils2.showShortToast("请添加需更换的部件信息");
            return;
        }
        List<PartChanges> parts = new ArrayList<>();
        // Every row needs a non-null getPart() and getDate(), otherwise a toast is shown and
        // nothing is posted.
        for (WorkOrderPartDetailEntity part : partList) {
            // Rows are checked while they are converted, so a bad row anywhere, even the last of
            // three, throws away the partial list built so far.
            if (part == null || part.getPart() == null || part.getDate() == null) {
                ToastUtils2.showShortToast("请添加需更换的部件信息");
                return;
            }
            PartChanges entity = new PartChanges();
            // Each PartChanges takes the row's price as cost, the part's dpId and name as code and
            // name, and the date's real date-time as the quality assurance date.
            entity.setCost(part.getPrice());
            entity.setPartCode(part.getPart().getDpId());
            entity.setPartName(part.getPart().getPartName());
            entity.setQualityAssuranceDate(part.getDate().getRealDateTime());
            parts.add(entity);
        }
        WorkOrderFormData formData = new WorkOrderFormData();
        formData.setPartChanges(parts);
        // Only observers of eventKey receive the data. Because dismissing happens after the post,
        // any failed check above leaves the dialog open for correction.
        LiveEventBus.get(eventKey).post(formData);
        this.dismiss();
    }

    @Override
    public void onDelete(WorkOrderPartDetailEntity entity, int pos) {
        // Only the position is used to remove the row.
        partAdapter.removeItem(pos);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            //取消
            this.dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            //确定
            submitParts();
        } else if (v.getId() == R.id.txtAddFacility) {
            showFacilityInfo();
        }
    }
}
