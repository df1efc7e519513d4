/*
 * Renders one collapsible row per TaskDetail, each holding a nested list of standards built by a
 * new TaskDetailShowAdapter on every bind. Clicks inside the nested lists are passed through this
 * adapter to its own registered listeners. Collapse state is remembered by row position in
 * collapsedPositions, and setUnDonePosition marks a row that binding forces open. The edit and
 * finish flags given at construction decide whether the guide and history links show, and each
 * nested adapter receives them along with the shared floadids list.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.aldevia.device_manage.ui.task.model.TaskDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import v2.ClickTracker;

public class TaskDetailHandleAdapter extends RecyclerView.Adapter implements TaskDetailShowAdapter.OnItemChildClickListener, TaskDetailShowAdapter.OnItemClickListener {
    List<TaskDetail> taskDetails;
    /**
     * Holds only the nested adapter from the most recent bind, so notifyChildAdapterNo refreshes
     * that single list, not every row's.
     */
    TaskDetailShowAdapter taskDetailShowAdapter;
    Context context;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemClickListener onItemClickListener;
    private boolean isCanedit = false;
    private boolean isfinish = false;
    /**
     * The same list instance is handed to every nested adapter; this class itself never adds to
     * it.
     */
    private ArrayList<String> floadids = new ArrayList<>();
    /**
     * Both undone indexes use -1 for "none"; they are set only through setUnDonePosition and read
     * during binding.
     */
    private int parentUndonePosition = -1;
    private int childUndonePosition = -1;
    /**
     * Row positions whose nested list the user has collapsed.
     */
    private Set<Integer> collapsedPositions = new HashSet<>();

    public TaskDetailHandleAdapter(Context mContext, boolean isCanedittag, boolean isfinishtag) {
        this.context = mContext;
        isCanedit = isCanedittag;
        isfinish = isfinishtag;
    }

    /**
     * Returns null for a negative position, a null or empty list, or a position past the end, e.g.
     * position 3 in a three-row list.
     */
    public TaskDetail getItem(int position) {
        if (position < 0) {
            return null;
        }
        if (taskDetails == null || taskDetails.size() <= 0 || taskDetails.size() <= position) {
            return null;
        }
        return taskDetails.get(position);
    }

    @Override
    public int getItemCount() {
        return taskDetails == null ? 0 : taskDetails.size();
    }

    /**
     * Linear scan returning the first row whose device id equals the argument, or -1. It assumes
     * setList has supplied a list and every row has a device id.
     */
    public int getPosition(String deviceid) {
        int position = -1;
        for (int i = 0; i < taskDetails.size(); i++) {
            if (taskDetails.get(i).getDevice_id().equals(deviceid)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Opens the question info screen with the fixed type argument 1 and the id the caller passes,
     * which is the row's dt_id.
     */
    public void handleErrorGuideClick(String goodsid) {
        context.startActivity(QuestionInfoActivity.buildIntent(context, 1, goodsid));
    }

    public void handleMaintainHistoryClick(String device_no) {
        context.startActivity(MaintainHistoryActivity.buildIntent(context, device_no));
    }

    //    刷新所有子条目
    public void notifyChildAdapterNo() {
        if (taskDetailShowAdapter != null) {
            taskDetailShowAdapter.notifyDataSetChanged();
        }
    }

    //    刷新单个子条目
    public void notifyChildAdapterOne(Standard standard) {
        // Finds a row whose device id matches the standard's, replaces the child with the same
        // task_info_id, and redraws all rows. A matching row with no children is skipped and the
        // search continues; the loop stops after the first row whose children were scanned.
        if (standard == null) {
            return;
        }
        if (taskDetails == null || taskDetails.isEmpty()) {
            return;
        }
        for (int i = 0; i < taskDetails.size(); i++) {
            if (taskDetails.get(i) != null && taskDetails.get(i).getDevice_id() != null && taskDetails.get(i).getDevice_id().equals(standard.getDevice_id())) {
                List<BaseNode> childs = taskDetails.get(i).getChildNode();

                if (childs == null || childs.isEmpty()) {
                    continue;
                }
                for (int j = 0; j < childs.size(); j++) {
                    BaseNode baseNode = childs.get(j);
                    if (baseNode instanceof Standard) {
                        Standard s = (Standard) baseNode;
                        if (s.getTask_info_id() != null && s.getTask_info_id().equals(standard.getTask_info_id())) {
                            // Removing and re-inserting at j keeps the replacement at the same
                            // index; only the first matching child is replaced.
                            childs.remove(j);
                            childs.add(j, standard);
                            break;
                        }
                    }
                }
                break;
            }
        }
        // The full redraw runs even when no row or child matched.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskDetail taskDetail = taskDetails.get(position);
        // A new nested adapter is built on each bind, so the nested list is rebuilt from the row's
        // show list every time the row scrolls into view.
        taskDetailShowAdapter = new TaskDetailShowAdapter(context,
                taskDetail.getStandard_listshow(), isCanedit, isfinish, floadids, position);
        DeviceHolder h = (DeviceHolder) holder;
        h.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        h.recyclerView.setAdapter(taskDetailShowAdapter);
        h.titleTV.setText(taskDetail.getDevice_name());
        // The links are hidden when both flags are equal and shown when exactly one is true, e.g.
        // editable but not finished shows them.
        if ((isCanedit && isfinish) || (!isCanedit && !isfinish)) {
            h.guidTV.setVisibility(View.GONE);
            h.historyTv.setVisibility(View.GONE);
        } else {
            h.guidTV.setVisibility(View.VISIBLE);
            h.historyTv.setVisibility(View.VISIBLE);
        }
        h.guidTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                handleErrorGuideClick(taskDetail.getDt_id());

            }
        });
        h.historyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                handleMaintainHistoryClick(taskDetail.getDevice_no());

            }
        });

        // Holders are recycled, so the collapsed look is restored from the set on every bind; 270
        // degrees marks collapsed and 0 marks open.
        boolean collapsed = collapsedPositions.contains(position);
        h.arrowIMV.setRotation(collapsed ? 270 : 0);
        h.recyclerView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The holder's position is read at click time, and the toggle follows the nested
                // list's current visibility, with the set updated to match.
                int pos = holder.getAdapterPosition();
                if (((DeviceHolder) holder).recyclerView.getVisibility() == View.VISIBLE) {
                    collapsedPositions.add(pos);
                    ((DeviceHolder) holder).arrowIMV.setRotation(270);
                    ((DeviceHolder) holder).recyclerView.setVisibility(View.GONE);
                } else {
                    collapsedPositions.remove(pos);
                    ((DeviceHolder) holder).arrowIMV.setRotation(0);
                    ((DeviceHolder) holder).recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The nested adapter reports its clicks to this adapter, which forwards them to the outer
        // listeners.
        taskDetailShowAdapter.setOnItemClickListener(this);
        taskDetailShowAdapter.setOnItemChildClickListener(this);
        // The row that holds the undone item is forced open; this never collapses a row.
        if (childUndonePosition != -1) {
            if (parentUndonePosition == position) {
                // Removing the position from the set keeps the row open on later binds too, and
                // because the undone indexes are not cleared here, every rebind of that row opens
                // it again.
                collapsedPositions.remove(position);
                if (h.recyclerView.getVisibility() == View.GONE) {
                    h.arrowIMV.setRotation(0);
                    h.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // view itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_handle_room_device, parent, false);
        return new DeviceHolder(inflate);
    }

    @Override
    public void onItemChildClick(Standard standard, View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(standard, view, position);
        }

    }

    @Override
    public void onItemClick(Standard standard, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(standard, position);
        }
    }

    /**
     * Keeps the given list reference. Collapsed positions are not cleared, so they apply to
     * whichever rows sit at those positions in the new list.
     */
    public void setList(List<TaskDetail> list) {
        this.taskDetails = list;
        notifyDataSetChanged();

    }


    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(Standard standard, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Standard standard, int position);
    }

    public class DeviceHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleTV;
        private TextView guidTV;
        private TextView historyTv;
        private ImageView arrowIMV;
        private RecyclerView recyclerView;

        public DeviceHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            titleTV = rootView.findViewById(R.id.tv_device_name);
            guidTV = rootView.findViewById(R.id.tv_error_guide);
            historyTv = rootView.findViewById(R.id.tv_maintain_history);
            arrowIMV = rootView.findViewById(R.id.iv_arrow);
            recyclerView = this.rootView.findViewById(R.id.itemhandleroomdevice_rv_checkitem);
        }
    }

    /**
     * Triggers no redraw, so it takes effect at the next bind. The child index is checked only
     * against -1.
     */
    public void setUnDonePosition(int parent, int child) {
        parentUndonePosition = parent;
        childUndonePosition = child;
    }
}
