/*
 * Shows plan node feedback entries in a RecyclerView, one item_fkjl row per entry with a 1-based
 * index, role, name, status and note text. When the list is empty the adapter still reports one
 * row, inflated from the same layout and left unbound. The list is held by reference, so the row
 * count follows any later change to it.
 */
package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PlanNodeFeedback> feedbacks;


    public FeedbackAdapter(Context context, List<PlanNodeFeedback> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Zero entries still give a count of one; that single row is the placeholder that
        // onBindViewHolder leaves alone.
        return feedbacks.size()==0 ? 1 :feedbacks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound to the placeholder row, so it keeps whatever the inflated layout shows.
        if(feedbacks.size() == 0) {
            return;
        }
        PlanNodeFeedback item = feedbacks.get(position);
        FeedbackHolder itemHolder = (FeedbackHolder) holder;
        // The shown index is the position plus one, so position 0 shows "1".
        itemHolder.indexText.setText((position+1)+"");
        itemHolder.roleText.setText(item.getRole());
        itemHolder.nameText.setText(item.getName());
        itemHolder.statusText.setText(item.getStatus());
        itemHolder.representText.setText(item.getRepresent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_fkjl, parent, false);
        return new FeedbackHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder at the position it was built for.
        return position;
    }

    static class FeedbackHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView indexText;
        private TextView roleText;
        private TextView nameText;
        private TextView statusText;
        private TextView representText;

        public FeedbackHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            indexText = itemView.findViewById(R.id.tv_xh);
            roleText = itemView.findViewById(R.id.tv_gw);
            nameText = itemView.findViewById(R.id.tv_xm);
            statusText = itemView.findViewById(R.id.zt);
            representText = itemView.findViewById(R.id.sm);
        }
    }
}
