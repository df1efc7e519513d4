/*
 * Shows one PerformanceSortItemView per member performance entry, with ranking, name, score and
 * five labelled rates. onCreateViewHolder builds the view in code, with no layout file.
 * onBindViewHolder fills it and re-attaches three listeners on each bind. The fold listener writes
 * the expanded state back into the entity, and the next bind reads it through isShow, so a
 * recycled view shows the right state. Row clicks and clicks on a rate inside a row are forwarded
 * to optional callbacks only when one is set.
 */
package app.performance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;
import com.galnodor.staff.widget.PerformanceSortItemView;

import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 我的绩效
 */
public class MyPerformanceAdapter extends RecyclerView.Adapter<MyPerformanceAdapter.SortItemViewHolder> {
    /**
     * Receives clicks on a single rate within a row; it may be null, and each call site checks it
     * first.
     */
    private OnSortItemClickListener itemClickListener;
    /**
     * Receives whole-row clicks; checked for null before each call.
     */
    private OnSortClickListener clickListener;
    private Context context;
    private List<MyPerformanceEntity> entities;

    public MyPerformanceAdapter(Context context, List<MyPerformanceEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    /**
     * Same five pairs and order as the history list, but a null value is shown as "--", so a
     * missing rate never reaches the view as null.
     */
    private List<KeyValueEntity> buildKeyValues(MyPerformanceEntity entity) {
        List<KeyValueEntity> entities = new ArrayList<>();
        KeyValueEntity report = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_report), entity.getReportComplainFinishRate() == null ? "--" : entity.getReportComplainFinishRate());
        KeyValueEntity complaint = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_complaint), entity.getComplainFollowApproveRate() == null ? "--" : entity.getComplainFollowApproveRate());
        KeyValueEntity monthlyCollection = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_month), entity.getRateCollPerfm() == null ? "--" : entity.getRateCollPerfm());
        KeyValueEntity yearlyCollection = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_year), entity.getRateCollYear() == null ? "--" : entity.getRateCollYear());
        KeyValueEntity settledDebts = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_settle_debts), entity.getRateCollClearPerfm() == null ? "--" : entity.getRateCollClearPerfm());
        entities.add(report);
        entities.add(complaint);
        entities.add(monthlyCollection);
        entities.add(yearlyCollection);
        entities.add(settledDebts);
        return entities;
    }

    @Override
    public void onBindViewHolder(@NonNull SortItemViewHolder holder, int position) {
        MyPerformanceEntity entity = entities.get(position);
        holder.sortItemView.showSortIndicator(entity.getMonthRanking());
        // The header URL is cleared on every bind, so a recycled view never keeps a previous
        // member's header.
        holder.sortItemView.setHeaderUrl(null);
        holder.sortItemView.setName(entity.getMemberName());
        holder.sortItemView.setScore(ResourceUtils2.getFormattedString(R.string.score, entity.getMonthScore()));
        holder.sortItemView.setDataList(buildKeyValues(entities.get(position)));
        // Restores the stored fold state before the fold listener is attached, so restoring it
        // does not go through the new listener.
        holder.sortItemView.setShowStatus(entity.isShow());
        // Keeps the expanded or collapsed state in the entity itself, because the view may be
        // rebound to another entry at any time.
        holder.sortItemView.setOnFoldChangeListener(new PerformanceSortItemView.OnFoldChangeListener() {
            @Override
            public void onFoldChange(boolean status) {
                entity.setShow(status);
            }
        });
        // The position is captured at bind time; if items move without a rebind, the callback
        // receives the old position.
        holder.sortItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (null != clickListener) {
                    clickListener.onSortClick(entity, position);
                }
            }
        });
        // The entity is looked up again by the captured position when a rate is clicked, and the
        // rate's own index within the row is passed as the last argument.
        holder.sortItemView.setOnItemClickListener(new PerformanceSortItemView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity keyValue, int index) {
                if (null != itemClickListener) {
                    itemClickListener.onSortItemClick(entities.get(position), keyValue, position, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == entities ? 0 : entities.size();
    }

    @NonNull
    @Override
    public SortItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's item view must be a PerformanceSortItemView, because SortItemViewHolder
        // casts it back.
        PerformanceSortItemView sortItemView = new PerformanceSortItemView(context);
        SortItemViewHolder viewHolder = new SortItemViewHolder(sortItemView);
        return viewHolder;
    }

    public static class SortItemViewHolder extends RecyclerView.ViewHolder {
        public PerformanceSortItemView sortItemView;

        public SortItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if any other kind of view is passed in.
            this.sortItemView = (PerformanceSortItemView) itemView;
        }
    }

    public interface OnSortClickListener {
        void onSortClick(MyPerformanceEntity entity, int position);
    }

    /**
     * sortPostion is the row position and position is the index of the clicked rate within that
     * row.
     */
    public interface OnSortItemClickListener {
        void onSortItemClick(MyPerformanceEntity entity, KeyValueEntity keyValue, int sortPostion, int position);
    }

    /**
     * Takes effect from the next click, since the bound listeners read this field when the click
     * happens rather than when they are created.
     */
    public void setOnSortItemClickListener(OnSortItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
