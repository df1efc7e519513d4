/*
 * Lists a work order's part faults in a RecyclerView, or a single placeholder row when the list is
 * null or empty. Each row shows the part and fault reason with a delete icon. Deleting takes two
 * steps. A tap on the icon only reports the entry and its bound position through
 * OnPartErrorDeleteListener. The caller then calls removePartError, which drops the entry from the
 * shared list and refreshes the rows.
 */
package workorder.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorEntity;

import v2.ClickTracker;

import java.util.List;

public class PartErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity activity;
    private LayoutInflater inflater;

    /**
     * The list is kept as passed, so removals made by removePartError are seen through the
     * caller's own reference.
     */
    private List<WorkOrderPartErrorEntity> partErrors;

    public PartErrorAdapter(FragmentActivity activity, List<WorkOrderPartErrorEntity> entities) {
        this.activity = activity;
        this.partErrors = entities;
        inflater = LayoutInflater.from(activity);
    }

    public List<WorkOrderPartErrorEntity> getPartErrors() {
        return partErrors;
    }

    /**
     * Removes by index and then refreshes. Any exception, such as an out-of-range index from
     * List.remove, is caught and shown as a short toast instead of being thrown.
     * notifyDataSetChanged after notifyItemRemoved rebinds every row, so the positions captured by
     * delete listeners shift to match. Removing the last entry makes the count 1 and shows the
     * placeholder.
     */
    public void removePartError(int position) {
        try {
            partErrors.remove(position);
            this.notifyItemRemoved(position);
            this.notifyDataSetChanged();
        } catch (Exception ex) {
            ToastUtils2.showShortToast("删除部件故障出错!");
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same scheme as the item count: -1 for the placeholder, otherwise a distinct
        // type for each position.
        return partErrors == null || partErrors.isEmpty() ? -1 : position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows a single empty row.
        return partErrors == null || partErrors.isEmpty() ? 1 : partErrors.size();
    }

    private OnPartErrorDeleteListener listener;

    public void setOnPartErrorDeleteListener(OnPartErrorDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from the list itself, not from viewType.
        if (partErrors != null && partErrors.size() > 0) {
            View view = inflater.inflate(R.layout.item_part_error, parent, false);
            return new PartErrorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            holder.contentView.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            holder.contentView.setText("没有查到故障信息");
        } else {
            final WorkOrderPartErrorEntity partError = partErrors.get(position);
            PartErrorViewHolder holder = (PartErrorViewHolder) viewHolder;
            // An entry whose part name equals the prompt text is shown as that text alone, with
            // the delete icon hidden. Other entries show "part - reason", which needs a non-null
            // fault reason.
            if (partError.getPart().getPartName().equals("请完善相应信息")) {
                holder.contentView.setText(partError.getPart().getPartName());
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.contentView.setText(partError.getPart().getPartName() + " - " + partError.getFaultreason().getName());
            }
            // The listener is attached even when the icon is hidden. It captures this bind's entry
            // and position.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (listener != null) {
                        listener.onDeleteClick(partError, position);
                    }
                }
            });
        }
    }

    public interface OnPartErrorDeleteListener {
        void onDeleteClick(WorkOrderPartErrorEntity partError, int position);
    }

    public static class PartErrorViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView contentView;
        private ImageView deleteView;

        public PartErrorViewHolder(View view) {
            super(view);
            rootView = view;
            contentView = view.findViewById(R.id.txtContent);
            deleteView = rootView.findViewById(R.id.imgDelete);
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
