/*
 * Binds approvers to RecyclerView rows. Each row shows an approval-level title, a bracketed name,
 * account and phone, and a call icon that opens the dialer with that phone number. The adapter
 * keeps the caller's list itself, not a copy, so getItemCount and binding follow its current
 * contents.
 */
package workorder.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.OperateUser;

import java.util.List;

import v2.ClickTracker;

public class ApproverAdapter extends RecyclerView.Adapter<ApproverAdapter.ApproverViewHolder> {
    private Context context;
    private List<OperateUser> approvers;

    public ApproverAdapter(Context context, List<OperateUser> approvers) {
        this.context = context;
        this.approvers = approvers;
    }

    @Override
    public ApproverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View approverView = LayoutInflater.from(context).inflate(R.layout.item_approver, parent, false);
        return new ApproverViewHolder(approverView);
    }

    /**
     * Reports the click to ClickTracker first. ACTION_DIAL only opens the dialer with the number
     * filled in and does not place the call.
     */
    private void dial(final OperateUser user, View view) {
        ClickTracker.onClick(view);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + user.getOperatePhone()));
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ApproverViewHolder holder, int position) {
        final OperateUser user = approvers.get(position);

        String type = user.getOperateUserType();
        String title = "";
        // Maps the type code to a level label: C10 gives first-level, C11 second-level and C14
        // third-level approver. Any other code leaves the title empty. A null type throws
        // NullPointerException, because switch on a String dereferences it.
        switch (type) {
            case "C10":
                title = "一级审批人";
                break;
            case "C11":
                title = "二级审批人";
                break;
            case "C14":
                title = "三级审批人";
                break;
            default:
                break;
        }

        holder.titleText.setText(title);
        // Example: name A, account a1 and phone 123 show as 「A(a1)-123」.
        holder.contentText.setText("「" + user.getOperateName() + "(" + user.getOperateUserAccount() + ")-" + user.getOperatePhone() + "」");
        // Set again on every bind, so a recycled holder always dials the user bound to it now.
        holder.callIcon.setOnClickListener(view -> dial(user, view));
    }

    @Override
    public int getItemCount() {
        return approvers.size();
    }

    public static class ApproverViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        ImageView callIcon;

        public ApproverViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every later bind.
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            contentText = (TextView) itemView.findViewById(R.id.tvContent);
            callIcon = (ImageView) itemView.findViewById(R.id.ivCall);
        }
    }
}
