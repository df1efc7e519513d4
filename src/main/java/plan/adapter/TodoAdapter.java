package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.TodoItem;

import listener.TodoActionListener;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<TodoItem.RecordsItem> records;
    private TodoActionListener listener;

    public TodoAdapter(Context context, List<TodoItem.RecordsItem> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(TodoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero records still give one row, the placeholder.
        return records.size()==0? 1 :records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the branch, matching whatever onCreateViewHolder built for this
        // view type.
        if(holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_plan_my_task_data));
        } else {
            TodoItem.RecordsItem item = records.get(position);
            TodoHolder itemHolder = (TodoHolder) holder;
            itemHolder.nodeNameText.setText("        "+item.getNodeName());
            itemHolder.typeText.setText(item.getType());
            // Four type values each select their own tag shape; any other value keeps the
            // background left by the layout or an earlier bind, and because a holder returns only
            // to its own position, that earlier background comes from the same position.
            if(item.getType().equals("待反馈") ) {
                itemHolder.typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_dfk));

            } else if (item.getType().equals("待确认")) {
                itemHolder.typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_dqr));

            } else if (item.getType().equals("驳回")) {
                itemHolder.typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_bh));
            } else if (item.getType().equals("同意")) {
                itemHolder.typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_item_plan_ty));
            }
        
            itemHolder.planNameText.setText(item.getPlanName());

            // A new formatter is made on each bind; parse reads a year-month-day date from the
            // start of getPlanTime and ignores any trailing text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatter.parse(item.getPlanTime());
                itemHolder.timeText.setText(DateUtils.formatDate("yyyy-MM-dd", date));
            } catch (ParseException e) {
                itemHolder.timeText.setText("--");
                e.printStackTrace();
            }        
            itemHolder.statusText.setText(item.getStatus());
            itemHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // The listener field is read when the row is tapped, so setListener must have
                    // run by then; it receives the record and the position captured at bind time.
                    listener.onTodoClick(item, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (records != null && records.size() > 0) {
            View view = inflater.inflate(R.layout.item_todo, parent, false);
            return new TodoHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_mytasklist_content, parent, false);
            return new EmptyHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder never moves between rows and the tag
        // background set here stays with its record. The empty placeholder has its own type.
        return records.size()==0? -1 : position;
    }

    static class TodoHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nodeNameText;
        private TextView planNameText;
        private TextView timeText;
        private TextView statusText;
        private TextView typeText;

        private LinearLayout detailLayout;
        private LinearLayout subDetailLayout;

        public TodoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            detailLayout = itemView.findViewById(R.id.layoutPlanMyTaskDetail);
            nodeNameText = itemView.findViewById(R.id.planNodeName);
            typeText = itemView.findViewById(R.id.tv_type);
            subDetailLayout = itemView.findViewById(R.id.layoutPlanNodeSubDetail);
            planNameText = itemView.findViewById(R.id.planName);
            timeText = itemView.findViewById(R.id.planTime);
            statusText = itemView.findViewById(R.id.planNodeStatus);
        }
    }

    /**
     * Holds the empty-content text view, which onBindViewHolder fills with the empty-data message
     * and a background color.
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
