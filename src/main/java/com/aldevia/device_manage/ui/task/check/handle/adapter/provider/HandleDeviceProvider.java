/*
 * Binds a first-level device node (TaskDetail) in the handling tree. It shows the device name and
 * wires two text links that open the question-info screen or the maintenance-history screen. It
 * also fills a nested RecyclerView with the device's check standards through a read-only
 * TaskDetailShowAdapter. Both click paths are counted with ClickTracker before they start their
 * activity, and the adapter context inherited from FirstNodeProvider is used for every intent and
 * layout manager.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.aldevia.device_manage.ui.task.check.handle.adapter.TaskDetailShowAdapter;
import com.aldevia.device_manage.ui.task.model.TaskDetail;

import java.util.ArrayList;

import v2.ClickTracker;

/**
 * 处理设备节点适配
 */
public class HandleDeviceProvider extends FirstNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_handle_room_device;
    }

    /**
     * Starts QuestionInfoActivity with the fixed mode value 1 and the given id; the caller decides
     * which TaskDetail field is passed.
     */
    public void handleErrorGuideClick(String deviceId) {
        context.startActivity(QuestionInfoActivity.buildIntent(context, 1, deviceId));
    }

    public void handleMaintainHistoryClick(String deviceId) {
        context.startActivity(MaintainHistoryActivity.buildIntent(context, deviceId));
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        super.convert(helper, item);
        TaskDetail task = ((TaskDetail) item);
        BaseViewHolder holder = helper;
        // The arrow is set to 90 degrees on every bind after super.convert, regardless of any
        // expand state.
        helper.getView(R.id.iv_arrow).setRotation(90);
        holder.setText(R.id.tv_device_name, task.getDevice_name());

        holder.getView(R.id.tv_error_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The error-guide link passes the node's dt_id, while the history link below
                // passes its qrcode_no.
                handleErrorGuideClick(task.getDt_id());
            }
        });
        holder.getView(R.id.tv_maintain_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                handleMaintainHistoryClick(task.getQrcode_no());
            }
        });
        // A new adapter and layout manager are built on every bind, so a recycled holder never
        // keeps a previous device's check items. Both false flags and the empty list are passed as
        // the adapter expects for display-only use.
        TaskDetailShowAdapter adapter = new TaskDetailShowAdapter(context,task.getStandard_listshow(),false,false,new ArrayList<>());
        ((RecyclerView) holder.getView(R.id.itemhandleroomdevice_rv_checkitem)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) holder.getView(R.id.itemhandleroomdevice_rv_checkitem)).setAdapter(adapter);
        adapter.setList(task.getStandard_listshow());


    }


}
