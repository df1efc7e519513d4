/*
 * Lists work-order members, one row each, showing the member's name joined to a phone number. When
 * the adapter is built with mode 105, each row also shows a dial icon, and tapping it calls
 * OnMemberDialListener with the row's member and position. The mode is fixed at construction, and
 * every position has its own view type.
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
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import v2.ClickTracker;

import java.util.List;

public class WorkOrderMemberAdapter extends RecyclerView.Adapter<WorkOrderMemberAdapter.MemberViewHolder> {

    public interface OnMemberDialListener {
        void onDialClick(WorkOrderMemberEntity entity, int position);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<WorkOrderMemberEntity> members;
    private OnMemberDialListener listener;
    /**
     * Compared only with 105 in onBindViewHolder. The -1 initializer is always overwritten by the
     * constructor.
     */
    private int mode = -1;

    public WorkOrderMemberAdapter(Context context, List<WorkOrderMemberEntity> members, int mode) {
        super();
        this.context = context;
        this.members = members;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }


    public void setOnMemberDialListener(OnMemberDialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, final int position) {
        final WorkOrderMemberEntity member = members.get(position);
        // 用户手机号为空或被打码时显示联系电话
        if(member.getUserPhone() == null || member.getUserPhone().equals("")){
            // With no user phone, the contact phone is shown instead; for example, name "Li" with
            // an empty user phone shows "Li/" followed by getPhone().
            holder.nameText.setText(member.getName() + "/" + member.getPhone()  );
        }else{
            holder.nameText.setText(member.getName() + "/" + member.getUserPhone()  );
            // A user phone containing any '*', such as "12*4", is replaced by the contact phone.
            // The first setText is then overwritten before the row is drawn.
            if(member.getUserPhone().indexOf('*') != -1){
                holder.nameText.setText(member.getName() + "/" + member.getPhone()  );
            }
        }


        // Any other mode hides the icon explicitly and installs no tap listener.
        if (mode == 105) {
            holder.dialIcon.setVisibility(View.VISIBLE);
            // The listener captures this bind's member and position, and does nothing while no
            // OnMemberDialListener is set.
            holder.dialIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    if (listener != null) {
                        listener.onDialClick(member, position);
                    }
                }
            });
        } else {
            holder.dialIcon.setVisibility(View.GONE);
        }
    }

    //创建View，被LayoutManager所调用
    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_simple_member, viewGroup, false);
        return new MemberViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only rebound at
        // the position it was created for.
        return position;
    }


    /**
     * Caches the name text view and dial icon of the item_simple_member layout for
     * onBindViewHolder.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameText;
        private ImageView dialIcon;


        public MemberViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.nameText = (TextView) rootView.findViewById(R.id.txtContent);
            this.dialIcon = (ImageView) rootView.findViewById(R.id.imgDial);
        }
    }


}
