/*
 * Shows a selectable RecyclerView list of parts, fault reasons, projects or estate stages, or one
 * placeholder row when the list is empty. getItemCount and onCreateViewHolder both branch on
 * emptiness, and onBindViewHolder then fills the holder by its class, picking each row's label by
 * the item's runtime type. Clicks toggle the row checkbox and record the selection in one of two
 * ways set by the constructor flag: by position in checkedMap and checkedPosition when multiSelect
 * is set, or by item in selectedItems when it is not. getCheckedPosition and getSelectedItems
 * return those two results.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.SpEsteteStageInfoOutVO;
import com.galnodor.workorder.api.bean.SpProjectrelaOutVO;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可选择的数据
 */

public class SelectableListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null; getItemCount and onCreateViewHolder call it without a null check.
     */
    private List<T> items;

    private Context mContext;

    /**
     * Decides which selection state clicks update; fixed at construction.
     */
    private boolean multiSelect;
    /**
     * Keyed by position and cleared on each check, so it holds at most one entry.
     */
    private HashMap<Integer, Boolean> checkedMap;
    /**
     * Holds selected items in click order without duplicates; getSelectedItems returns this same
     * list, so callers see later changes.
     */
    private List<T> selectedItems;
    private LayoutInflater inflater;
    private int checkedPosition = -1;
    private boolean suppressCallback = false;


    public SelectableListAdapter(Context mContext, List<T> items, boolean multiSelect) {
        this.mContext = mContext;
        this.items = items;
        checkedMap = new HashMap<>();
        selectedItems = new ArrayList<>();
        this.multiSelect = multiSelect;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one row for the placeholder; a list of 4 gives 4.
        return items.isEmpty() ? 1 : items.size();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyListViewHolder) {
            EmptyListViewHolder emptyListViewHolder = (EmptyListViewHolder) holder;
            emptyListViewHolder.emptyText.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
            emptyListViewHolder.emptyText.setText("未查到对应的数据");
        } else if (holder instanceof SelectableViewHolder) {
            // Reached only for selectable holders, which are created only while the list has
            // entries.
            final T item = items.get(position);
            final SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
            selectableViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    selectableViewHolder.checkBox.toggle();
                    if (multiSelect) {
                        // A check replaces the map's contents with this position; checking 1 then
                        // 3 leaves only {3} and checkedPosition 3.
                        if (selectableViewHolder.checkBox.isChecked()) {
                            checkedMap.clear();
                            checkedMap.put(position, true);
                            checkedPosition = position;
                        } else {
                            checkedMap.remove(position);
                            if (checkedMap.isEmpty()) {
                                checkedPosition = -1;
                            }
                        }
                        if (!suppressCallback) {
                            notifyDataSetChanged();
                        }
                    } else {
                        notifyDataSetChanged();
                        if (selectableViewHolder.checkBox.isChecked()) {
                            // contains and remove compare by equals, so the item class's equality
                            // decides whether an item counts as already selected.
                            if (!selectedItems.contains(item)) {
                                selectedItems.add(item);
                            }
                        } else {
                            if (selectedItems.contains(item)) {
                                selectedItems.remove(item);
                            }
                        }
                    }
                }
            });

            // Checkboxes are restored from the map only when multiSelect is set; otherwise a bind
            // leaves the checkbox in whatever state it had.
            if (multiSelect) {
                suppressCallback = true;
                if (checkedMap.containsKey(position)) {
                    selectableViewHolder.checkBox.setChecked(true);
                } else {
                    selectableViewHolder.checkBox.setChecked(false);
                }
                suppressCallback = false;
            }

            // The label follows the runtime class; any other type leaves contentText unchanged.
            if (item instanceof WorkOrderDvcPartEntity) {
                WorkOrderDvcPartEntity partEntity = (WorkOrderDvcPartEntity) item;
                selectableViewHolder.contentText.setText(partEntity.getPartName());
            } else if (item instanceof WorkOrderDvcFaultreasonEntity) {
                WorkOrderDvcFaultreasonEntity faultreasonEntity = (WorkOrderDvcFaultreasonEntity) item;
                selectableViewHolder.contentText.setText(faultreasonEntity.getName());
            } else if (item instanceof SpProjectrelaOutVO) {
                SpProjectrelaOutVO spProjectrelaEntity = (SpProjectrelaOutVO) item;
                selectableViewHolder.contentText.setText(spProjectrelaEntity.getMyProjectName());
            } else if (item instanceof SpEsteteStageInfoOutVO) {
                SpEsteteStageInfoOutVO stateInfoEntity = (SpEsteteStageInfoOutVO) item;
                selectableViewHolder.contentText.setText(stateInfoEntity.getEstateStagesName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from list emptiness, and viewType is ignored.
        if (items.size() > 0) {
            View root = inflater.inflate(R.layout.item_common_entity, parent, false);
            return new SelectableViewHolder(root);
        } else {
            View root = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyListViewHolder(root);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at the same position.
        return position;
    }

    public static class SelectableViewHolder extends RecyclerView.ViewHolder {

        private View root;
        private CheckBox checkBox;
        private TextView nameText;
        private TextView idText;
        private TextView contentText;

        public SelectableViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            checkBox = (CheckBox) itemView.findViewById(R.id.cbSelected);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            idText = (TextView) itemView.findViewById(R.id.txtId);
            contentText = (TextView) itemView.findViewById(R.id.txtContent);
        }
    }

    public static class EmptyListViewHolder extends RecyclerView.ViewHolder {

        private View root;
        private TextView emptyText;

        public EmptyListViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            emptyText = (TextView) itemView.findViewById(R.id.txtEmptyContent);
        }
    }
}
