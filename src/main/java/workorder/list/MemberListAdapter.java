/*
 * Shows work-order members in a RecyclerView, or a single placeholder row when the list is empty.
 * Each member row has a checkbox, name, phone, optional order count, duty status and a dial
 * button. Tapping a row toggles its checkbox. In single-select mode the chosen position is kept in
 * checkedMap and checkedPosition, and the whole list is rebound so only that row stays checked. In
 * multi-select mode the member is added to or removed from selectedMembers. Callers read the
 * result through getCheckedPosition or getSelectedMembers, depending on the mode, and receive dial
 * taps through OnMemberClickListener.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.StringUtil;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The list is kept as passed, not copied, so any changes the caller makes show up after the
     * next notify call.
     */
    private List<WorkOrderMemberEntity> members;
    /**
     * Only row taps in multi-select mode fill this list; single-select never touches it, so it
     * stays empty there. contains guards against duplicates, which relies on the entity's equals.
     */
    private List<WorkOrderMemberEntity> selectedMembers;
    private boolean singleSelect;
    /**
     * Single-select state: it is cleared before each new check, so it holds at most one position
     * mapped to true, and binding reads it to set each checkbox.
     */
    private HashMap<Integer, Boolean> checkedMap;
    /**
     * -1 means no row is checked. A check sets it to the tapped position, and it is reset to -1
     * once the map is empty after an uncheck.
     */
    private int checkedPosition;
    /**
     * This is raised only while onBindViewHolder sets the checkbox in single-select mode; the row
     * click refreshes the list only while it is down.
     */
    private boolean suppressCheckCallback = false;

    // 是否显示工单数量
    private boolean showOrderCount = false;

    private String hintText = "";

    /**
     * Starts with nothing selected (checkedPosition -1, empty map and list), order counts hidden
     * and an empty hint. The two overloads below differ only in also setting showOrderCount or
     * hintText.
     */
    public MemberListAdapter(Context context, List<WorkOrderMemberEntity> entities, boolean isSingleSelect) {
        this.context = context;
        this.members = entities;
        this.singleSelect = isSingleSelect;
        this.selectedMembers = new ArrayList<>();
        this.checkedPosition = -1;
        this.checkedMap = new HashMap<>();
        inflater = LayoutInflater.from(context);
    }

    public MemberListAdapter(Context context, List<WorkOrderMemberEntity> entities, boolean isSingleSelect, boolean showOrderCount) {
        this.context = context;
        this.members = entities;
        this.singleSelect = isSingleSelect;
        this.selectedMembers = new ArrayList<>();
        this.checkedPosition = -1;
        this.checkedMap = new HashMap<>();
        inflater = LayoutInflater.from(context);
        this.showOrderCount = showOrderCount;
    }

    public MemberListAdapter(Context context, List<WorkOrderMemberEntity> entities, boolean isSingleSelect, String hintText) {
        this.context = context;
        this.members = entities;
        this.singleSelect = isSingleSelect;
        this.selectedMembers = new ArrayList<>();
        this.checkedPosition = -1;
        this.checkedMap = new HashMap<>();
        inflater = LayoutInflater.from(context);
        this.hintText = hintText;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Returns the live list rather than a copy, so later taps keep changing what the caller holds.
     */
    public List<WorkOrderMemberEntity> getSelectedMembers() {
        return selectedMembers;
    }

    /**
     * Every position gets its own view type, so a holder is only recycled back into the position
     * it was created for. The empty row has its own type, -1.
     */
    @Override
    public int getItemViewType(int position) {
        return members.isEmpty() ? -1 : position;
    }

    private OnMemberClickListener memberClickListener;

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        this.memberClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row is drawn; otherwise the
        // count equals the list size.
        return members.isEmpty() ? 1 : members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder kind comes from the list's state, not from viewType; while the list is empty
        // every created holder is the placeholder.
        if (members == null || members.isEmpty()) {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_contact_info, parent, false);
            return new MemberViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            holder.contentView.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            holder.contentView.setText("未找到对应人员数据");
        } else {
            // position is the value passed at this bind, and both click listeners below capture
            // it, so they report the row's index as of its last bind.
            final WorkOrderMemberEntity member = members.get(position);
            final MemberViewHolder holder = (MemberViewHolder) viewHolder;
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The checkbox is flipped first, and its new state decides the branch below;
                    // the whole row takes the tap, not just the box.
                    holder.checkBox.toggle();
                    if (singleSelect) {
                        if (holder.checkBox.isChecked()) {
                            // Clearing first keeps the map to one entry. Example: tapping row 2
                            // then row 5 leaves {5=true} and checkedPosition 5, and the rebind
                            // unchecks row 2.
                            checkedMap.clear();
                            checkedMap.put(position, true);
                            checkedPosition = position;
                        } else {
                            checkedMap.remove(position);
                            if (checkedMap.isEmpty()) {
                                checkedPosition = -1;
                            }
                        }
                        if (!suppressCheckCallback) {
                            notifyDataSetChanged();
                        }
                    } else {
                        // Multi-select rebinds all rows, but binding never sets checkboxes in this
                        // mode, so each box keeps the state its own view holds.
                        notifyDataSetChanged();
                        if (holder.checkBox.isChecked()) {
                            if (!selectedMembers.contains(member)) {
                                selectedMembers.add(member);
                            }
                        } else {
                            if (selectedMembers.contains(member)) {
                                selectedMembers.remove(member);
                            }
                        }
                    }
                }
            });
            // Only single-select restores the checkbox from checkedMap; any row not in the map is
            // explicitly unchecked, which clears a stale tick.
            if (singleSelect) {
                suppressCheckCallback = true;
                if (checkedMap.containsKey(position)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                suppressCheckCallback = false;
            }
            holder.nameView.setText(member.getName());
            // A non-empty userPhone is shown unless it contains '*', in which case getPhone is
            // shown instead. A null or empty userPhone also falls back to getPhone.
            if (member.getUserPhone() != null && !member.getUserPhone().equals("")) {
                holder.phoneView.setText(member.getUserPhone());
                if (member.getUserPhone().indexOf('*') != -1) {
                    holder.phoneView.setText(member.getPhone());
                }
            } else {
                holder.phoneView.setText(member.getPhone());
            }
            if (showOrderCount) {
                holder.orderCountView.setVisibility(View.VISIBLE);
                // The count follows the prefix, with "0" passed to StringUtil.valueOrDefault as
                // the fallback.
                holder.orderCountView.setText("工单：" + StringUtil.valueOrDefault(member.getOrderCount(), "0"));
                holder.orderCountView.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_member_offline));
                holder.orderCountView.setTextColor(ResourceUtils2.getColor(R.color.gray_999));
            } else {
                holder.orderCountView.setVisibility(View.GONE);
            }
            // Made visible first so a view hidden on an earlier bind comes back. An empty status
            // then switches it to INVISIBLE, which keeps its space in the row.
            holder.onlineStatusView.setVisibility(View.VISIBLE);
            String jobStatus = member.getJobStatus();
            if (TextUtils.isEmpty(jobStatus)) {
                holder.onlineStatusView.setVisibility(View.INVISIBLE);
            } else {
                // Only the exact string "1" counts as on duty; any other non-empty value gets the
                // off-duty text and style.
                if (jobStatus.equals("1")) {
                    holder.onlineStatusView.setText("在岗");
                    holder.onlineStatusView.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_member_online));
                    holder.onlineStatusView.setTextColor(ResourceUtils2.getColor(R.color.pc_control_menu_normal));
                } else {
                    holder.onlineStatusView.setText("不在岗");
                    holder.onlineStatusView.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_member_offline));
                    holder.onlineStatusView.setTextColor(ResourceUtils2.getColor(R.color.gray_999));
                }
            }
            holder.dialButton.setVisibility(View.VISIBLE);
            holder.dialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (memberClickListener != null) {
                        memberClickListener.onMemberClick(member, position);
                    }
                }
            });
        }
    }

    /**
     * Receives taps on a row's dial button, with the member and the position from its last bind.
     */
    public interface OnMemberClickListener {
        void onMemberClick(WorkOrderMemberEntity member, int position);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private CheckBox checkBox;
        private TextView nameView;
        private TextView phoneView;
        private TextView orderCountView; //单个人员工单数量
        private TextView onlineStatusView;
        private Button dialButton;

        public MemberViewHolder(View view) {
            super(view);
            rootView = view;
            checkBox = view.findViewById(R.id.cbSelected);
            nameView = view.findViewById(R.id.txtName);
            phoneView = view.findViewById(R.id.txtPhoneNumber);
            orderCountView = view.findViewById(R.id.txtNumber);
            onlineStatusView = view.findViewById(R.id.txtOnlineStatus);
            dialButton = view.findViewById(R.id.btnDial);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView contentView;

        public EmptyViewHolder(View view) {
            super(view);
            rootView = view;
            contentView = view.findViewById(R.id.txtEmptyContent);
        }
    }
}
