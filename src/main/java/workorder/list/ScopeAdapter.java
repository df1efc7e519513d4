/*
 * Backs a single-choice ListView whose items may be organizations, spaces or grids, each shown by
 * its name. When a row is checked, its position becomes the only selection and is posted, or -1,
 * on the show_scope_select_button channel. setSelectedScope also stores the row's item in the
 * field for its type, and the caller reads it back through getOrganization, getSpace or getGrid.
 * getView restores each recycled row's check state from the stored positions, with suppressNotify
 * set meanwhile.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.HashMap;
import java.util.List;

import v2.ClickTracker;

public class ScopeAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    /**
     * Positions mapped to true. The map holds at most one key, because a check clears it before
     * adding.
     */
    private HashMap<Integer, Boolean> selectedPositions;
    /**
     * -1 means no row is currently checked.
     */
    private int selectedPosition;
    private LayoutInflater inflater = null;
    private boolean suppressNotify = false;
    private int scopeType;

    /**
     * At most one of these three is non-null; it matches the type of the last item passed to
     * setSelectedScope.
     */
    private WorkOrderOrganizaionEntity organization;
    private WorkOrderSpSpaceEntity space;
    private Grid grid;

    static class ScopeViewHolder {
        public View detailLayout;
        public CheckBox selectBox;
        public TextView contentText;
        public TextView arrowText;
    }

    public ScopeAdapter(FragmentActivity activity, List<T> items, int scopeType) {
        // Runs the two-argument constructor first. That constructor leaves scopeType at 0.
        this(activity, items);
        this.scopeType = scopeType;
    }

    public ScopeAdapter(FragmentActivity activity, List<T> items) {
        context = activity;
        this.items = items;
        selectedPositions = new HashMap<>();
        selectedPosition = -1;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps exactly one field set for a known type. An item of any other type leaves all three
     * fields unchanged.
     */
    private void setSelectedScope(T scopeItem) {
        if (scopeItem instanceof WorkOrderOrganizaionEntity) {
            this.organization = ((WorkOrderOrganizaionEntity)scopeItem);
            this.space = null;
            this.grid = null;
        } else if (scopeItem instanceof  WorkOrderSpSpaceEntity) {
            this.organization = null;
            this.space = ((WorkOrderSpSpaceEntity)scopeItem);
            this.grid = null;
        } else if (scopeItem instanceof Grid) {
            this.organization = null;
            this.space = null;
            this.grid = ((Grid)scopeItem);
        }
    }

    public Grid getGrid() {
        return grid;
    }

    public WorkOrderOrganizaionEntity getOrganization() {
        return organization;
    }

    public WorkOrderSpSpaceEntity getSpace() {
        return space;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ScopeViewHolder viewHolder;
        final T sourceItem = items.get(position);
        if (convertView == null) {
            viewHolder = new ScopeViewHolder();
            rowView = inflater.inflate(R.layout.item_workorder_scopeinfo, parent, false);
            viewHolder.detailLayout = rowView.findViewById(R.id.layoutScopeDetail);
            viewHolder.selectBox = (CheckBox)rowView.findViewById(R.id.rbSelected);
            viewHolder.contentText = (TextView)rowView.findViewById(R.id.txtContent);
            viewHolder.arrowText = (TextView)rowView.findViewById(R.id.txtRightArrow);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ScopeViewHolder)convertView.getTag();
        }

        // A fresh listener on every bind captures this row's position and item, replacing the one
        // the recycled view had.
        viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    // Example: checking row 3 while row 1 is selected leaves only 3 in the map and
                    // sets selectedPosition to 3.
                    selectedPositions.clear();
                    selectedPositions.put(position, true);
                    selectedPosition = position;
                } else {
                    // selectedPosition drops to -1 only when no other position remains.
                    selectedPositions.remove(position);
                    if (selectedPositions.isEmpty()) {
                        selectedPosition = -1;
                    }
                }

                if (!suppressNotify) {
                    notifyDataSetChanged();
                }

                // Runs on both check and uncheck by the user, so the getters return the last toggled
                // item even when selectedPosition is -1.
                if (isChecked || !suppressNotify) {
                    setSelectedScope((T)sourceItem);
                }

                // Posted on every change, including the ones fired by the restore below.
                LiveEventBus.get("show_scope_select_button").post(selectedPosition);
            }
        });

        // setChecked below may fire the listener. The flag skips its notifyDataSetChanged and any
        // scope update on uncheck; the event still runs.
        suppressNotify = true;
        if (selectedPositions.containsKey(position)) {
            viewHolder.selectBox.setChecked(true);
            // Binding a selected row brings selectedPosition back in line with the map.
            selectedPosition = position;
        } else {
            viewHolder.selectBox.setChecked(false);
        }
        suppressNotify = false;

        String content = "";
        // Picks the label for each known type; an item of any other type shows an empty string.
        if (sourceItem instanceof WorkOrderOrganizaionEntity) {
            WorkOrderOrganizaionEntity organization = (WorkOrderOrganizaionEntity)sourceItem;
            content = organization.getName();
        } else if (sourceItem instanceof WorkOrderSpSpaceEntity) {
            WorkOrderSpSpaceEntity space = (WorkOrderSpSpaceEntity)sourceItem;
            content = space.getName();
        } else if (sourceItem instanceof Grid) {
            Grid grid = (Grid)sourceItem;
            content = grid.getGridName();
            // Only grid rows change the arrow's visibility here.
            viewHolder.arrowText.setVisibility(View.GONE);
        }

        viewHolder.contentText.setText(content);
        return rowView;
    }

}
