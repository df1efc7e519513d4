/*
 * Lists plan nodes as tappable rows with node name, plan name, planned finish date and status, and
 * shows a single placeholder row with the empty-data message when the list is empty. View type -1
 * marks the placeholder and any other type marks a node row, so onCreateViewHolder picks the
 * layout from the type while onBindViewHolder branches on the holder class. Row taps go through
 * ClickTracker to the PlanNodeActionListener given by setListener, which must be set before a tap.
 */
package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;

import listener.PlanNodeActionListener;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class PlanNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PlanNode> nodes;
    private PlanNodeActionListener listener;

    public PlanNodeAdapter(Context context, List<PlanNode> nodes) {
        this.context = context;
        this.nodes = nodes;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(PlanNodeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list reports one row, so the placeholder with view type -1 appears.
        return nodes.size()==0? 1 :nodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_plan_my_task_data));
        } else {
            // The position indexes the node list directly; the placeholder never reaches here
            // because it has its own holder class.
            PlanNode node = nodes.get(position);
            PlanNodeHolder itemHolder = (PlanNodeHolder) holder;
            itemHolder.nodeNameText.setText(node.getNodeName());
            itemHolder.planNameText.setText("        "+node.getPlanName());
            // A missing finish time shows "--" instead of a date; otherwise only year-month-day is
            // shown.
            if (node.getPlanFinishTime() != null) {
                itemHolder.timeText.setText(DateUtils.formatDate("yyyy-MM-dd", node.getPlanFinishTime()));
            } else {
                itemHolder.timeText.setText("--");
            }
            itemHolder.statusText.setText(node.getStatus());
            // Each bind installs a new click listener that captures this node and position,
            // replacing the one from any earlier bind.
            itemHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // The listener field is read at click time, so a listener set after binding
                    // still receives the click.
                    listener.onPlanNodeClick(node, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type follows the view type, which marks the empty placeholder row apart
        // from the node rows, so a pooled holder is never reused for the other kind.
        if (viewType != -1) {
            // Any view type other than -1 is a position, for example 0 for the first node, and
            // gets a node row.
            View view = inflater.inflate(R.layout.item_plan_mytask, parent, false);
            return new PlanNodeHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_mytasklist_content, parent, false);
            return new EmptyHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, and a separate one for the empty placeholder row, so
        // holders are never shared between rows.
        return nodes.size()==0? -1 : position;
    }

    static class PlanNodeHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nodeNameText;
        private TextView planNameText;
        private TextView timeText;
        private TextView statusText;

        private LinearLayout detailLayout;

        public PlanNodeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            nodeNameText = itemView.findViewById(R.id.nodeName);
            planNameText = itemView.findViewById(R.id.planName);
            timeText = itemView.findViewById(R.id.planTime);
            statusText = itemView.findViewById(R.id.planNodeStatus);
            detailLayout = itemView.findViewById(R.id.layoutPlanMyTaskDetail);
        }
    }

    /**
     * Holds the empty-content text view, which is filled with the empty-data message on bind.
     */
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
