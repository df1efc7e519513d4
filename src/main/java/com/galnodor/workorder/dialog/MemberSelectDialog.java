/*
 * Bottom dialog that lists org-chain members, lets the user pick exactly one, and confirms it
 * through OnMemberSelectedListener. The nested MemberAdapter renders each row with a check box,
 * name, phone and joined role names, and records which member was tapped. Each tap reaches the
 * dialog through the adapter's OnMemberClickListener, which stores the member in the dialog's own
 * selectedMember field. Confirm then hands that member to the caller. The call icon on a row opens
 * the dialer and does not affect the selection.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;

import v2.ClickTracker;

import java.util.List;

public class MemberSelectDialog extends Dialog {
    private OnMemberSelectedListener listener;
    /**
     * Set only from the adapter callback. It stays null until a row is tapped, and confirm skips
     * the listener while it is null.
     */
    private MembersByOrgChainBean selectedMember;

    public interface OnMemberSelectedListener {
        void onMemberConfirmed(MembersByOrgChainBean selectedMember);
    }

    // Inner class: MemberAdapter
    static class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
        private List<MembersByOrgChainBean> members;
        private OnMemberClickListener listener;
        /**
         * Compared by reference in onBindViewHolder, so the check shows only on the exact object
         * that was tapped, not on an equal copy.
         */
        private MembersByOrgChainBean selectedMember;

        public MemberAdapter(List<MembersByOrgChainBean> members) {
            this.members = members;
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, so the RecyclerView supplies the row's
            // layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_member, parent, false);
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            MembersByOrgChainBean member = members.get(position);
            if (member == null){
                return;
            }
            // 绑定单选状态
            holder.checkBox.setChecked(member == selectedMember);

            // 设置成员数据
            holder.nameView.setText(member.getName());
            holder.phoneView.setText(member.getPhone());

            // 处理职位列表（用中文逗号连接）
            List<MembersByOrgChainBean.RoleBean> roles = member.getRoles();
            // A null or empty role list clears the text, so a recycled row does not keep the
            // previous member's roles.
            if (roles != null && !roles.isEmpty()) {
                StringBuilder rolesBuilder = new StringBuilder();
                for (int i = 0; i < roles.size(); i++) {
                    // Null entries and blank names are dropped, and "，" (full-width comma) goes
                    // between the names kept, e.g. ["Manager", "Clerk"] gives
                    // "Manager，Clerk".
                    if (roles.get(i) != null && !TextUtils.isEmpty(roles.get(i).getName())) {
                        if (rolesBuilder.length() > 0) {
                            rolesBuilder.append("，");
                        }
                        rolesBuilder.append(roles.get(i).getName());
                    }
                }
                holder.rolesView.setText(rolesBuilder.toString());
            } else {
                holder.rolesView.setText("");
            }

            // 设置点击事件
            holder.itemView.setOnClickListener(v -> onItemClick(member, v));
            // Both listeners are set again on every bind, so a recycled holder always acts on the
            // member it currently shows.
            holder.callView.setOnClickListener(v -> callMember(member, v));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        private void onItemClick(MembersByOrgChainBean member, View view) {
            ClickTracker.onClick(view);
            selectedMember = member;
            if (listener != null) {
                listener.onItemSelected(member);
            }
            // Rebinding every row clears the previous check box, because each bind recomputes the
            // checked state from selectedMember. One tap therefore leaves exactly one checked row.
            notifyDataSetChanged();
        }

        private static void callMember(MembersByOrgChainBean member, View view) {
            ClickTracker.onClick(view);
            // ACTION_DIAL only fills the number into the dialer; the user still has to press call,
            // and no CALL_PHONE permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getPhone()));
            view.getContext().startActivity(intent);
        }

        static class MemberViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            TextView nameView, phoneView, rolesView;
            ImageView callView;

            MemberViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.cbSelected);
                nameView = itemView.findViewById(R.id.tv_name);
                phoneView = itemView.findViewById(R.id.tv_phone);
                rolesView = itemView.findViewById(R.id.tvRoles);
                callView = itemView.findViewById(R.id.ivCall);
            }
        }

        /**
         * Package-private bridge from the adapter to the dialog; the dialog sets it in its
         * constructor.
         */
        interface OnMemberClickListener {
            void onItemSelected(MembersByOrgChainBean member);
        }

        void setOnItemClickListener(OnMemberClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Everything is built here, before show is called, and the members list goes straight to the
     * adapter.
     */
    public MemberSelectDialog(Context context, List<MembersByOrgChainBean> members,
                              OnMemberSelectedListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.listener = listener;

        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_member_select, null);
        setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        MemberAdapter adapter = new MemberAdapter(members);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        // Without this hook, the dialog's selectedMember would stay null and confirm would never
        // reach the listener.
        adapter.setOnItemClickListener(member -> setSelectedMember(member));

        // Show at the bottom with full width
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Remove default background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void onCancelClick(View view) {
        ClickTracker.onClick(view);
        dismiss();
    }

    private void onConfirmClick(View view) {
        ClickTracker.onClick(view);
        // Confirming with no row picked closes the dialog silently, the same as cancel.
        if (listener != null && selectedMember != null) {
            listener.onMemberConfirmed(selectedMember);
        }
        dismiss();
    }

    private void setSelectedMember(MembersByOrgChainBean member) {
        this.selectedMember = member;
    }
}
