/*
 * Lists space search results as "root name/name" rows and reports taps to a listener. When there
 * are no results it shows one row with an empty-search message instead. getItemCount and
 * getItemViewType both check the list size: an empty list gives one row of type -1,
 * onCreateViewHolder builds an EmptyViewHolder for it, and onBindViewHolder picks its branch from
 * the holder's class. The list is read directly, so it must not be null.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import v2.ClickTracker;

import java.util.List;

public class SpaceSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as the caller's list, not a copy.
     */
    private List<WorkOrderSpSpaceEntity> spaces;
    private LayoutInflater inflater;
    @Override
    public int getItemCount() {
        // An empty list still gives one row, the empty-state message. For example, 0 spaces give 1
        // row and 3 spaces give 3 rows.
        return spaces.size() == 0 ? 1 : spaces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder's class, which onCreateViewHolder chose from the view
        // type.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).label.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            final WorkOrderSpSpaceEntity space = spaces.get(position);
            SpaceViewHolder holder1 = (SpaceViewHolder) holder;
            // Joins the root name and the name with a slash, so root "A" with name "B" shows as
            // "A/B".
            holder1.label.setText(space.getRootName() + "/" +space.getName());
            holder1.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The listener is read at tap time, so it can be set after binding, and
                    // without one a tap does nothing. The position passed on is the one captured
                    // at bind time.
                    if(clickListener != null) {
                        clickListener.onSpaceClick(space, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on viewType: -1 for the empty-state row, the position for a space row.
        if (viewType != -1) {
            View view = inflater.inflate(R.layout.item_single_search, parent, false);
            return new SpaceViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyViewHolder(view);
        }


    }

    public SpaceSearchAdapter(Context context, List<WorkOrderSpSpaceEntity> spaces) {
        this.context = context;
        this.spaces = spaces;
        inflater = LayoutInflater.from(context);
    }

    private OnSpaceClickListener clickListener;
    public void setClickListener(OnSpaceClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnSpaceClickListener {
        void onSpaceClick(WorkOrderSpSpaceEntity space, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type and the empty-state row has -1, so a holder is reused
        // only for the same position and kind of row.
        return spaces.size() == 0 ? -1 : position;
    }

    //distinguish space viewholder and empty viewholder
    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Takes its label from txtContent in the item_single_search layout.
         */
        private View root;
        private TextView label;

        public SpaceViewHolder(View view) {
            super(view);
            root = view;
            label = view.findViewById(R.id.txtContent);
        }
    }

    /**
     * Holds the message view from the empty-state layout. Its text is set from a string resource
     * every time it is bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView label;

        public EmptyViewHolder(View view) {
            super(view);
            root = view;
            label = view.findViewById(R.id.txtEmptyContent);
        }
    }
}
