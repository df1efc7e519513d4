/*
 * Shows search results as a single-choice list in which each row has a title, the classify detail
 * name as its path and a checkbox, or one placeholder row with an empty-search message when there
 * are no results. Tapping a row toggles its checkbox, updates selectedItems and selectedPosition,
 * refreshes every row so at most one stays checked, and posts the new selectedPosition, or -1 when
 * cleared, on the LiveEventBus channel "select_search_question". getSelectedQuestion turns that
 * position back into an entity.
 */
package workorder.list;

import android.content.Context;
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

/**
 * 搜索问题 adapter
 */
public class SearchQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WorkOrderQuestionTypeEntity> questions;
    private LayoutInflater inflater;
    /**
     * Holds at most one key, because each check clears it before the put; the key is the checked
     * row's position and the value is always true.
     */
    private HashMap<Integer, Boolean> selectedItems;
    /**
     * True only while onBindViewHolder sets a checkbox; the click handler skips
     * notifyDataSetChanged while it is set.
     */
    private boolean binding = false;
    /**
     * Starts at -1, so before any click nothing is returned. A value of -1 means nothing
     * is selected.
     */
    private int selectedPosition = -1;

    public SearchQuestionAdapter(Context context, List<WorkOrderQuestionTypeEntity> data) {
        this.context = context;
        this.questions = data;
        this.selectedItems = new HashMap<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null when nothing is selected (-1) or the stored position is past the end, e.g.
     * position 4 after the list shrinks to 3 entries.
     */
    public WorkOrderQuestionTypeEntity getSelectedQuestion() {
        if (selectedPosition < 0 || selectedPosition >= questions.size()) {
            return null;
        }
        return questions.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the placeholder row.
        return questions.size() == 0 ? 1 : questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).contentView.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            // An exception here stops binding of this row only; the steps after it in the block
            // are skipped.
            try {
                final WorkOrderQuestionTypeEntity question = questions.get(position);
                final SearchQuestionViewHolder viewHolder = (SearchQuestionViewHolder) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The toggled checkbox state decides the branch. Example: tap row 2, then
                        // row 5: the map becomes {5}, selectedPosition 5, and the refresh unchecks
                        // row 2; tapping row 5 again empties the map and sets -1.
                        viewHolder.checkBox.toggle();
                        if (viewHolder.checkBox.isChecked()) {
                            selectedItems.clear();
                            selectedItems.put(position, true);
                            selectedPosition = position;
                        } else {
                            selectedItems.remove(position);
                            if (selectedItems.isEmpty()) {
                                selectedPosition = -1;
                            }
                        }
                        // The full refresh rebinds every row from selectedItems, which unchecks
                        // the previously selected row.
                        if (!binding) {
                            notifyDataSetChanged();
                        }
                        // Subscribers receive the position, not the entity; -1 means the selection
                        // was cleared.
                        LiveEventBus
                                .get("select_search_question")
                                .post(selectedPosition);
                    }
                });

                binding = true;
                // Binding a checked row also writes selectedPosition back, keeping it equal to the
                // map's single key.
                if (selectedItems.containsKey(position)) {
                    viewHolder.checkBox.setChecked(true);
                    selectedPosition = position;
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
                binding = false;

                viewHolder.titleView.setText(question.getQuestionTitle());
                viewHolder.pathView.setText(question.getQuestionClassifyDetailName());
            } catch (Exception e) {
                // 绑定异常时忽略该条目
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        // The layout is chosen from the list size; viewType is not read.
        if (questions.size() > 0) {
            itemView = inflater.inflate(R.layout.item_question_list, viewGroup, false);
            return new SearchQuestionViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.empty_workorder_content, viewGroup, false);
            return new EmptyViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position and
        // its captured click position stays valid; the placeholder gets type 0.
        return position;
    }

    /**
     * 问题 ViewHolder
     */
    public static class SearchQuestionViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView titleView; // 标题
        private TextView pathView; // 路径
        private CheckBox checkBox;

        /**
         * 获取 Holder
         * @param itemView 视图
         */
        public SearchQuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.txtSimpleName);
            pathView = itemView.findViewById(R.id.txtPath);
            checkBox = itemView.findViewById(R.id.cbRightTag);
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
