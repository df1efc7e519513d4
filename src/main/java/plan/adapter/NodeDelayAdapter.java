/*
 * Shows overdue plan nodes, each row giving the node and plan names, the overdue day count, the
 * planned finish date and the responsible person. The header background is chosen by how many days
 * the node is overdue. With an empty list the adapter reports one row and builds it from the
 * empty-content layout instead. Which layout a holder gets is decided by the list's emptiness at
 * creation time, not by the view type.
 */
package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.NodeDelayItem;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.List;

public class NodeDelayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<NodeDelayItem> delays;

    public NodeDelayAdapter(Context context, List<NodeDelayItem> delays) {
        this.context = context;
        this.delays = delays;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Zero delays still count as one row, the empty placeholder.
        return delays.size()==0? 1 :delays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, fixed when onCreateViewHolder ran, decides this branch rather than the
        // list itself.
        if(holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
        } else {
            NodeDelayItem item = delays.get(position);
            NodeDelayHolder itemHolder = (NodeDelayHolder) holder;
            itemHolder.nodeNameText.setText(item.getNodeName());
            itemHolder.planNameText.setText("        "+item.getPlanName());
            itemHolder.typeText.setText("逾期"+item.getOverdueTime()+"天");
            // getOverdueTime must hold a whole number, since Integer.valueOf throws
            // NumberFormatException otherwise.
            int day = Integer.valueOf(item.getOverdueTime());
            // Day bands: 3 to 9 days gets the red shape, 10 or more gets shape_item_plan_zi, and
            // below 3 the layout's own background stays. For example, 5 gives red, 12 gives
            // shape_item_plan_zi, and 2 leaves the background untouched.
            if(10 > day && day >=3){
                itemHolder.titleLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_red));      
            } else if (day >= 10){
                itemHolder.titleLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_zi));
            }  
            // Only the date part of the planned finish time is shown, formatted by DateUtils with
            // the year-month-day pattern.
            itemHolder.timeText.setText(DateUtils.formatDate("yyyy-MM-dd", item.getPlanFinishTime()));
            itemHolder.personText.setText(item.getPersonLiableName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The list's state at creation time picks the holder class, so every holder created while
        // the list has entries is a NodeDelayHolder.
        if (delays != null && delays.size() > 0) {
            View view = inflater.inflate(R.layout.item_node_delay, parent, false);
            return new NodeDelayHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_mytasklist_content, parent, false);
            return new EmptyHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder, along with any background set on it, is
        // reused only at the position that created it.
        return position;
    }

    static class NodeDelayHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nodeNameText;
        private TextView planNameText;
        private TextView timeText;
        private TextView personText;
        private TextView typeText;

        private LinearLayout detailLayout;
        private LinearLayout subDetailLayout;
        private RelativeLayout titleLayout;

        public NodeDelayHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            
            detailLayout = itemView.findViewById(R.id.layoutPlanMyTaskDetail);
            nodeNameText = itemView.findViewById(R.id.planNodeName);
            typeText = itemView.findViewById(R.id.tv_type);
            subDetailLayout = itemView.findViewById(R.id.layoutPlanNodeSubDetail);
            planNameText = itemView.findViewById(R.id.planName);
            timeText = itemView.findViewById(R.id.planTime);
            personText = itemView.findViewById(R.id.tv_person);
            titleLayout = itemView.findViewById(R.id.rl_title);
        }
    }
    
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView emptyText;

        public EmptyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            emptyText = itemView.findViewById(R.id.txtEmptyContent);
        }

    }
}
