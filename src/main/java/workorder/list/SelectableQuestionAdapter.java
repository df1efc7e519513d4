/*
 * Shows question types as a single-choice list on the question-type row layout with only the
 * right-hand checkbox visible, or one placeholder row with an empty-search message when the list
 * is empty. A tap toggles the row's checkbox, keeps at most one position in selectedItems,
 * refreshes all rows, and posts selectedPosition, or -1 when cleared, on the LiveEventBus channel
 * named by eventKey. The caller chooses eventKey, so separate lists can report on separate
 * channels, and reads the chosen entity back with getSelectedQuestion.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.util.ResourceUtils2;

import v2.ClickTracker;

import java.util.HashMap;
import java.util.List;

public class SelectableQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WorkOrderQuestionTypeEntity> questions;
    private LayoutInflater inflater;
    /**
     * Holds at most one key, because each check clears it before the put; the key is the checked
     * row's position.
     */
    private HashMap<Integer, Boolean> selectedItems;
    /**
     * Channel name passed to LiveEventBus.get on every tap; subscribers must use the same key.
     */
    private String eventKey;
    /**
     * True only while onBindViewHolder sets the checkbox; the click handler skips
     * notifyDataSetChanged while it is set.
     */
    private boolean binding = false;
    /**
     * Starts at -1, so before any click nothing is returned. A value of -1 means nothing
     * is selected.
     */
    private int selectedPosition = -1;

    /**
     * The list is held by reference, not copied, so its size at each call decides the item count
     * and the layout.
     */
    public SelectableQuestionAdapter(Context context, List<WorkOrderQuestionTypeEntity> questions, String eventKey) {
        this.context = context;
        this.questions = questions;
        this.selectedItems = new HashMap<>();
        this.eventKey = eventKey;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取条目数量，无数据时为空视图的 1 条
     * @return 条目数量
     */
    @Override
    public int getItemCount() {
        return questions.size() == 0 ? 1 : questions.size();
    }

    /**
     * Returns null when nothing is selected (-1) or the stored position is past the end of the
     * list, e.g. position 4 in a list of 3.
     */
    public WorkOrderQuestionTypeEntity getSelectedQuestion() {
        if (selectedPosition < 0 || selectedPosition >= questions.size()) {
            return null;
        }
        return questions.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).contentView.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            final WorkOrderQuestionTypeEntity entity = questions.get(position);
            final SelectableViewHolder viewHolder = ((SelectableViewHolder) holder);
            // The row layout carries several controls; each bind sets every visibility so only the
            // title, the right checkbox and an optional description show.
            viewHolder.favCheckBox.setVisibility(View.GONE);
            viewHolder.selectCheckBox.setVisibility(View.GONE);
            viewHolder.rightArrowView.setVisibility(View.GONE);
            viewHolder.rightTagCheckBox.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(entity.getQuestionTitle());
            // TextUtils.isEmpty treats null and the empty string alike, so both hide the
            // description.
            if ((TextUtils.isEmpty(entity.getQuestionContent()))) {
                viewHolder.descView.setVisibility(View.GONE);
            } else {
                viewHolder.descView.setVisibility(View.VISIBLE);
                viewHolder.descView.setText(entity.getQuestionContent());
            }

            // The handler keeps the bound position; since each position has its own view type, a
            // holder is only reused for that same position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The toggled state decides the branch. Example: tap row 1, then row 3: the
                    // map becomes {3}, selectedPosition 3, and the refresh unchecks row 1; tapping
                    // row 3 again empties the map and sets -1.
                    viewHolder.rightTagCheckBox.toggle();
                    if (viewHolder.rightTagCheckBox.isChecked()) {
                        selectedItems.clear();
                        selectedItems.put(position, true);
                        selectedPosition = position;
                    } else {
                        selectedItems.remove(position);
                        if (selectedItems.isEmpty()) {
                            selectedPosition = -1;
                        }
                    }
                    // The full refresh rebinds every row from selectedItems, which unchecks the
                    // previously selected row.
                    if (!binding) {
                        notifyDataSetChanged();
                    }
                    // Subscribers get a position, not an entity, and -1 when the selection was
                    // cleared; getSelectedQuestion maps the position back.
                    LiveEventBus
                            .get(eventKey)
                            .post(selectedPosition);
                }
            });

            // Binding a checked row also writes selectedPosition back, keeping it equal to the
            // map's single key.
            binding = true;
            if (selectedItems.containsKey(position)) {
                viewHolder.rightTagCheckBox.setChecked(true);
                selectedPosition = position;
            } else {
                viewHolder.rightTagCheckBox.setChecked(false);
            }
            binding = false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout is chosen from the list size; viewType is not read.
        if ((questions.size() > 0)) {
            itemView = inflater.inflate(R.layout.item_workorder_questiontype, parent, false);
            return new SelectableViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions; the
        // placeholder gets type 0.
        return position;
    }

    /**
     * The public fields let the adapter set each control's visibility on every bind; all six views
     * are looked up once in the constructor.
     */
    public static class SelectableViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public CheckBox selectCheckBox;
        public CheckBox favCheckBox;
        public TextView contentView;
        public CheckBox rightTagCheckBox;
        public TextView rightArrowView;
        public TextView descView;

        /**
         * 获取 Holder
         * @param itemView 视图
         */
        public SelectableViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            selectCheckBox = itemView.findViewById(R.id.rbSelected);
            favCheckBox = itemView.findViewById(R.id.cbFavourite);
            contentView = itemView.findViewById(R.id.txtContent);
            rightTagCheckBox = itemView.findViewById(R.id.cbRightTag);
            rightArrowView = itemView.findViewById(R.id.txtRightArrow);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * 无数据 ViewHolder
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView contentView;

        /**
         * 获取 Holder
         * @param itemView 视图
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            contentView = itemView.findViewById(R.id.txtEmptyContent);
        }
    }
}
