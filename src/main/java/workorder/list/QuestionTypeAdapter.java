/*
 * Backs a ListView of work-order question types in three levels. The user can select at most one
 * item at a time and can toggle favourites on level-three items. Selection is kept in
 * selectedPositions and mirrored in selectedPosition, which getSelectedItem reads; each selection
 * change posts the position, or -1, on the show_question_select_button event channel. getView
 * rebuilds every recycled row from this state and uses suppressNotify so that restoring checkbox
 * states does not refresh the whole list. Favourite toggles go to the SelectionListener, and a
 * favdelete event redraws all rows.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.util.ResourceUtils2;
import app.imagepicker.WorkOrderCache;

import java.util.HashMap;
import java.util.List;

import v2.ClickTracker;

public class QuestionTypeAdapter extends BaseAdapter {
    private FragmentActivity activity;
    private List<WorkOrderQuestionTypeEntity> items;
    /**
     * Maps positions to true. A user check clears the map before adding, so it never holds more
     * than one key.
     */
    private HashMap<Integer, Boolean> selectedPositions;
    /**
     * -1 means nothing is selected; getSelectedItem relies on this value.
     */
    private int selectedPosition;
    /**
     * Reloaded from WorkOrderCache each time a level-three favourite row is bound.
     */
    private List<WorkOrderQuestionTypeEntity> favourites;
    private LayoutInflater inflater = null;
    /**
     * True only while getView sets check states itself, so the listeners fired by those calls skip
     * notifyDataSetChanged, which would start another round of getView.
     */
    private boolean suppressNotify = false;
    private SelectionListener selectionListener;

    public interface SelectionListener {
        void onFavouriteChanged(WorkOrderQuestionTypeEntity question, boolean checked);
    }
    static class QuestionViewHolder {
        public View detailLayout;
        public CheckBox selectBox;
        public CheckBox favouriteBox;
        public TextView titleText;
        public TextView arrowText;
        public CheckBox tagBox;
        public TextView descText;
    }

    public QuestionTypeAdapter(FragmentActivity activity, List<WorkOrderQuestionTypeEntity> items) {
        this.activity = activity;
        this.items = items;
        selectedPositions = new HashMap<>();
        selectedPosition = -1;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The activity is the lifecycle owner, so the subscription follows its lifecycle. On each
        // favdelete event every row is redrawn, and favourite rows read the cache again.
        LiveEventBus.get("favdelete", String.class).observe(this.activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView do not check for null.
        return items == null ? 0 : items.size();
    }

    @Override
    public WorkOrderQuestionTypeEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public WorkOrderQuestionTypeEntity getSelectedItem() {
        // Returns null when nothing is selected.
        if (selectedPosition < 0) {
            return null;
        }

        // Reads the live list, so if items change after a selection the stored position may point
        // at a different entry.
        return items.get(selectedPosition);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final QuestionViewHolder viewHolder;
        final WorkOrderQuestionTypeEntity entity = items.get(position);
        // Inflates and caches the views only when no recycled row is given; otherwise it reuses
        // the holder stored in the row's tag.
        if (convertView == null) {
            viewHolder = new QuestionViewHolder();
            rowView = inflater.inflate(R.layout.item_workorder_questiontype, parent, false);
            viewHolder.detailLayout = rowView.findViewById(R.id.layoutQuestionDetail);
            viewHolder.selectBox = (CheckBox)rowView.findViewById(R.id.rbSelected);
            viewHolder.favouriteBox = (CheckBox)rowView.findViewById(R.id.cbFavourite);
            viewHolder.titleText = (TextView)rowView.findViewById(R.id.txtContent);
            viewHolder.tagBox = (CheckBox)rowView.findViewById(R.id.cbRightTag);
            viewHolder.arrowText = (TextView)rowView.findViewById(R.id.txtRightArrow);
            viewHolder.descText = (TextView)rowView.findViewById(R.id.tv_desc);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (QuestionViewHolder)convertView.getTag();
        }

        // Level 1 rows show only the go icon. Level 2 rows get a select box. Other levels may get
        // a favourite box.
        if (entity.getLevel() == 1) {
            //第一层
            viewHolder.selectBox.setVisibility(View.GONE);
            viewHolder.favouriteBox.setVisibility(View.GONE);
            viewHolder.tagBox.setBackground(ResourceUtils2.getDrawable(R.drawable.ic_go));
        } else if (entity.getLevel() == 2){
            //第二层
            viewHolder.favouriteBox.setVisibility(View.GONE);
            viewHolder.selectBox.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this row's position and replaces the one the
            // recycled view carried.
            viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ClickTracker.onCheckedChanged(buttonView, isChecked);
                    if (isChecked) {
                        // Clearing first keeps a single selection: checking position 5 while 2 is
                        // selected leaves only 5 in the map and sets selectedPosition to 5.
                        selectedPositions.clear();
                        selectedPositions.put(position, true);
                        selectedPosition = position;
                    } else {
                        // Removes only this position; selectedPosition drops to -1 only when the
                        // map is then empty.
                        selectedPositions.remove(position);
                        if (selectedPositions.isEmpty()) {
                            selectedPosition = -1;
                        }
                    }

                    if (!suppressNotify) {
                        notifyDataSetChanged();
                    }
                    // Posted even while suppressNotify is set, so restoring a row in getView also
                    // posts the current position.
                    LiveEventBus.get("show_question_select_button").post(selectedPosition);
                }
            });

            // Restoring the box can fire the listener just attached. With the flag set, that call
            // still updates the map and posts the event but does not refresh the list.
            suppressNotify = true;
            if (selectedPositions.containsKey(position)) {
                viewHolder.selectBox.setChecked(true);
                // Binding a selected row also brings selectedPosition back in line with the map.
                selectedPosition = position;
            } else {
                viewHolder.selectBox.setChecked(false);
            }

            suppressNotify = false;
        } else {
            //第三层
            if (entity.getIsFavorite().equals("Y")) {
                favourites = WorkOrderCache.getFavouriteQuestions();
                viewHolder.selectBox.setVisibility(View.GONE);
                viewHolder.favouriteBox.setVisibility(View.VISIBLE);
                boolean isFavourite = false;
                // Compares classify numbers across the whole cache on each bind; the loop does not
                // stop at the first match.
                for (final WorkOrderQuestionTypeEntity favourite : favourites) {
                    if (favourite.getQuestionClassifyNumber().equals(entity.getQuestionClassifyNumber())) {
                        isFavourite = true;
                    }
                }

                // The state is set with no listener attached, so this initial state is not
                // reported to selectionListener.
                viewHolder.favouriteBox.setOnCheckedChangeListener(null);
                viewHolder.favouriteBox.setChecked(isFavourite);
                viewHolder.favouriteBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ClickTracker.onCheckedChanged(buttonView, isChecked);
                        if (selectionListener != null) {
                            selectionListener.onFavouriteChanged(entity, isChecked);
                        }
                    }
                });
            }
        }

        // Leaf rows hide the select, favourite and arrow views set above and show the tag box
        // instead. Tapping the detail area then selects the row.
        if (entity.getIsLeafNode().equals("Y")) {
            viewHolder.selectBox.setVisibility(View.GONE);
            viewHolder.favouriteBox.setVisibility(View.GONE);
            viewHolder.arrowText.setVisibility(View.GONE);
            viewHolder.tagBox.setVisibility(View.VISIBLE);

            viewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // toggle runs first, so isChecked below reads the new state.
                    viewHolder.tagBox.toggle();
                    if (viewHolder.tagBox.isChecked()) {
                        // Same single-selection rule as the level-two box: clear, then record this
                        // position.
                        selectedPositions.clear();
                        selectedPositions.put(position, true);
                        selectedPosition = position;
                    } else {
                        selectedPositions.remove(position);
                        if (selectedPositions.isEmpty()) {
                            selectedPosition = -1;
                        }
                    }

                    if (!suppressNotify) {
                        notifyDataSetChanged();
                    }
                    LiveEventBus.get("show_question_select_button").post(selectedPosition);
                }
            });

            // tagBox has no change listener, so this restore only sets the visible state and
            // brings selectedPosition back in line with the map.
            suppressNotify = true;
            if (selectedPositions != null && selectedPositions.containsKey(position)) {
                viewHolder.tagBox.setChecked(true);
                selectedPosition = position;
            } else {
                viewHolder.tagBox.setChecked(false);
            }

            suppressNotify = false;
        } else {
            // Removing the handler and clickability stops a recycled leaf row's tap handler from
            // acting on this non-leaf row.
            viewHolder.detailLayout.setOnClickListener(null);
            viewHolder.detailLayout.setClickable(false);
            viewHolder.arrowText.setVisibility(View.VISIBLE);
            viewHolder.tagBox.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(entity.getQuestionTitle());
        String desc = entity.getQuestionContent();
        // Both null and empty descriptions hide the view.
        if (TextUtils.isEmpty(desc)) {
            viewHolder.descText.setVisibility(View.GONE);
        } else {
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(desc);
        }

        return rowView;
    }

    /**
     * May be left unset; the favourite callback checks for null before calling it.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
