/*
 * Lists organisation members in item_approve_member rows, showing each name with the phone
 * appended when present, plus a dial icon. Taps on the icon pass through dispatchCallClick to an
 * OnCallClickListener set with setListener, together with the member and its position.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;

import v2.ClickTracker;

import java.util.List;

/**
 * 成员适配器
 *
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {
    private List<MembersByOrgChainBean> members;
    private LayoutInflater inflater;
    private Context context;

    public MemberAdapter(Context context, List<MembersByOrgChainBean> items) {
        this.context = context;
        this.members = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(MemberHolder holder, final int position) {
        final MembersByOrgChainBean bean = members.get(position);

        // 有电话时显示“姓名/电话”，否则只显示姓名
        if (bean.getPhone() != null && !bean.getPhone().equals("")) {
            holder.nameText.setText(bean.getName() + "/" + bean.getPhone());

            if (bean.getPhone().indexOf('*') != -1) {
                holder.nameText.setText(bean.getName() + "/" + bean.getPhone());
            }

            holder.dialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setText(bean.getName());
            holder.dialIcon.setVisibility(View.GONE);
        }

        // The handler is attached on every bind. A GONE icon cannot be tapped, so only members
        // with a phone can trigger a call.
        holder.dialIcon.setOnClickListener(v -> dispatchCallClick(bean, position, v));
    }


    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_approve_member, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type per position, so a holder is only ever rebound to the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Calls ClickTracker.onClick before notifying the listener; if no listener is set, nothing
     * else happens.
     */
    private void dispatchCallClick(MembersByOrgChainBean data, int position, View view) {
        ClickTracker.onClick(view);

        if (null != listener) {
            listener.onCallClick(data, position);
        }
    }

    private OnCallClickListener listener;

    public void setListener(OnCallClickListener listener) {
        this.listener = listener;
    }

    public interface OnCallClickListener {
        void onCallClick(MembersByOrgChainBean data, int position);
    }

    public static class MemberHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameText;
        private ImageView dialIcon;


        public MemberHolder(View view) {
            super(view);
            rootView = view;
            nameText = (TextView) rootView.findViewById(R.id.txtContent);
            dialIcon = (ImageView) rootView.findViewById(R.id.imgDial);
        }
    }

}
