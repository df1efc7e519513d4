/*
 * Lists monthly performance history entries, one row per entry, and each row holds a horizontal
 * IndicatorRecyclerView. onCreateViewHolder inflates a row and configures its indicator list once
 * through setupIndicator. onBindViewHolder then fills the title with the entry's month, state,
 * score and ranking. It passes in the five labelled rates built by buildKeyValues and sets the row
 * padding according to whether the row is last. The context and list come from the constructor and
 * are read on every bind and count.
 */
package app.performance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.HistoryPerformanceEntity;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史绩效
 */
public class HistoryPerformanceAdapter extends RecyclerView.Adapter<HistoryPerformanceAdapter.HistoryViewHolder> {

    /**
     * Backing rows, read by position in onBindViewHolder and by size in getItemCount; may be null.
     */
    private List<HistoryPerformanceEntity> histories;
    private Context context;

    public HistoryPerformanceAdapter(Context context, List<HistoryPerformanceEntity> histories) {
        this.context = context;
        this.histories = histories;
    }

    /**
     * Builds the five label/value pairs in a fixed order: report, complaint, monthly collection,
     * yearly collection, settled debts. Each value is passed on exactly as the entity returns it.
     */
    private List<KeyValueEntity> buildKeyValues(HistoryPerformanceEntity historyPerformanceEntity) {
        List<KeyValueEntity> entities = new ArrayList<>();
        KeyValueEntity report = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_report), historyPerformanceEntity.getReportComplainFinishRate());
        KeyValueEntity complaint = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_complaint), historyPerformanceEntity.getComplainFollowApproveRate());
        KeyValueEntity monthlyCollection = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_month), historyPerformanceEntity.getRateCollPerfm());
        KeyValueEntity yearlyCollection = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_year), historyPerformanceEntity.getRateCollYear());
        KeyValueEntity settledDebts = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_settle_debts), historyPerformanceEntity.getRateCollClearPerfm());
        entities.add(report);
        entities.add(complaint);
        entities.add(monthlyCollection);
        entities.add(yearlyCollection);
        entities.add(settledDebts);
        return entities;
    }

    /**
     * Runs once per created holder, so anything set here persists across rebinds unless
     * onBindViewHolder overrides it.
     */
    private void setupIndicator(IndicatorRecyclerView indicatorRecyclerView) {
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every bind sets this flag back to false, so the value set here is never what a bound row
        // shows.
        indicatorRecyclerView.setShowUpValue(true);

        indicatorRecyclerView.setItemPadding(
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6),
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_2),
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6),
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_16));

        indicatorRecyclerView.setShowRightDivider(true);
        indicatorRecyclerView.setItemWidth(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_width_88));
        indicatorRecyclerView.showTitle();
        indicatorRecyclerView.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryPerformanceEntity entity = histories.get(position);
        holder.indicatorView.setShowUpValue(false);
        // Reformats the lock month between the yyyyMM and yyyy.MM patterns for the left title.
        holder.indicatorView.setTitleLeftText(DateUtils.convertDateFormat("yyyy.MM", "yyyyMM", entity.getLockMonth()));
        holder.indicatorView.setTitleLeftDesc(entity.getMonthState());
        holder.indicatorView.setTitleRightBigText(ResourceUtils2.getFormattedString(R.string.score, entity.getMonthScore()));
        holder.indicatorView.setTitleRightSmallText(ResourceUtils2.getFormattedString(R.string.sort_desc, entity.getMonthRanking()));
        holder.indicatorView.setDataList(buildKeyValues(entity));
        // Holders are recycled, so both branches must set the bottom padding explicitly. With
        // three entries, position 2 gets 12-unit top and bottom padding, while positions 0 and 1
        // get top padding only and have any old bottom padding cleared.
        if (position == histories.size() - 1) {
            holder.rootView.setPadding(0, ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12), 0, ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12));
        } else {
            holder.rootView.setPadding(0, ResourceUtils2.getDimensionPixelSize(R.dimen.content_vertical_padding_12), 0, 0);
        }


    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the RecyclerView.
        HistoryViewHolder holder = new HistoryViewHolder(View.inflate(context, R.layout.item_performance_history, null));
        setupIndicator(holder.indicatorView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder never dereferences it.
        return histories == null ? 0 : histories.size();
    }

    /**
     * Caches the indicator list and the root view that is padded per position.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public IndicatorRecyclerView indicatorView;
        public View rootView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.irv);
            rootView = itemView.findViewById(R.id.rl_root);
        }
    }
}
