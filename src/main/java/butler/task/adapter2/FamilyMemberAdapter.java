/*
 * Renders the members of a household as rows showing name, phone and relationship, each row with
 * edit and delete actions. The caller supplies the list and may register separate edit and delete
 * callbacks. After ClickTracker records a tap, each action passes the member object and its
 * bind-time position to the matching callback. Padding is recomputed on every bind, so only the
 * final row gets bottom padding and a recycled view never keeps the wrong spacing. A null list
 * counts as empty.
 */
package butler.task.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.bean.document.FamilyMemberEntity;

import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

/**
 * desc : 任务页面--家庭成员列表
 */

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberViewHolder> {

    /**
     * Caller's list, held by reference; getItemCount reads it on each call, so changes appear once
     * the adapter is notified.
     */
    private List<FamilyMemberEntity> members;
    private Context context;
    /**
     * Both callbacks are optional; when one is unset, a tap on that action does nothing beyond
     * ClickTracker.
     */
    private OnEditListener editListener;
    private OnDeleteListener deleteListener;

    public FamilyMemberAdapter(Context context, List<FamilyMemberEntity> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public void onBindViewHolder(final FamilyMemberViewHolder holder, final int position) {
        final FamilyMemberEntity member = members.get(position);
        holder.nameText.setText(member.getCustName());
        holder.phoneText.setText(member.getTel());
        holder.relativeText.setText(member.getRelaTypeName());
        // 最后一条增加底部内边距
        if (position == members.size() - 1) {
            // Every row uses the 14 dimension for left and right padding and the 12 dimension for
            // top padding. Bottom padding equals top only here: with three members, index 2 gets
            // it and indexes 0 and 1 get 0.
            holder.layout.setPadding(ResourceUtils2
                            .getDimensionPixelSize(R.dimen.page_horizontal_padding_14),
                    ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12),
                    ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14),
                    ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12));
        } else {
            // Bottom padding must be reset to 0 explicitly, because a holder that last showed the
            // final row still carries its bottom padding.
            holder.layout.setPadding(ResourceUtils2
                            .getDimensionPixelSize(R.dimen.page_horizontal_padding_14),
                    ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12),
                    ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14),
                    0);
        }
        // 点击编辑按钮
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // member and position are final values captured at this bind, so the callback
                // receives the row as it was when bound.
                if (editListener != null) {
                    editListener.onEdit(member, position);
                }
            }
        });
        // 点击删除按钮
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (deleteListener != null) {
                    // Gets the same bind-time member and position as the edit action; removing the
                    // member from the list and notifying the adapter are left to the callback.
                    deleteListener.onDelete(member, position);
                }
            }
        });
    }

    @Override
    public FamilyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_family_member, null);
        return new FamilyMemberViewHolder(view);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing on size().
        if (members == null) {
            return 0;
        }
        return members.size();
    }

    /**
     * 家庭成员列表项ViewHolder
     */
    public static class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        public View layout; // 列表项布局
        public TextView nameText; // 成员姓名文本
        public TextView editText; // 编辑按钮
        public TextView deleteText; // 删除按钮
        public TextView phoneText; // 成员电话文本
        public TextView relativeText; // 成员对房属关系文本

        public FamilyMemberViewHolder(View view) {
            super(view);
            // The inflated root itself is the row layout, so the padding set in onBindViewHolder
            // applies to the whole item.
            layout = view;
            nameText = view.findViewById(R.id.name);
            editText = view.findViewById(R.id.edit);
            deleteText = view.findViewById(R.id.delete);
            phoneText = view.findViewById(R.id.phone);
            relativeText = view.findViewById(R.id.relative);
        }
    }

    /**
     * 编辑家庭成员回调接口
     */
    public interface OnEditListener {

        /**
         * 编辑家庭成员
         *
         * @param member   成员信息
         * @param position 成员索引
         */
        void onEdit(FamilyMemberEntity member, int position);
    }

    /**
     * 删除家庭成员回调接口
     */
    public interface OnDeleteListener {

        /**
         * 删除家庭成员
         *
         * @param member   成员信息
         * @param position 成员索引
         */
        void onDelete(FamilyMemberEntity member, int position);
    }

    /**
     * 设置编辑家庭成员回调
     *
     * @param editListener 编辑家庭成员回调
     */
    public void setOnEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }
}
