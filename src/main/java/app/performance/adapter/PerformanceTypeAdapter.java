/*
 * Lists performance categories, each as a title above a four-column grid of that category's
 * key/value items. onBindViewHolder sets the title and calls setupItemList. setupItemList gives
 * the nested RecyclerView a fresh PerformanceDetailAdapter and layout manager on every bind, and
 * adds the spacing decoration only once per view.
 */
package app.performance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clientui.GridSpacingItemDecoration;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.PerformanceKeyValue;
import com.galnodor.staff.bean.performance.PerformanceTypesEntity;

import java.util.List;

/**
 * 绩效分类
 */
public class PerformanceTypeAdapter extends RecyclerView.Adapter<PerformanceTypeAdapter.TypeViewHolder> {
    private List<PerformanceTypesEntity> types;
    private Context context;

    public PerformanceTypeAdapter(Context context, List<PerformanceTypesEntity> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        PerformanceTypesEntity entity = types.get(position);
        holder.titleView.setText(entity.getTypeName());
        List<PerformanceKeyValue> items = entity.getItems();
        // The nested list is rebuilt on each bind rather than reused, so a recycled row always
        // shows the current category's items.
        setupItemList(holder.itemList, items);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TypeViewHolder holder = new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_detail, null));
        return holder;
    }

    /**
     * Public, so it can also be called on any RecyclerView to lay out PerformanceKeyValue items in
     * the same grid.
     */
    public void setupItemList(RecyclerView itemList, List<PerformanceKeyValue> items) {
        PerformanceDetailAdapter adapter = new PerformanceDetailAdapter(context, items);
        // Four cells per row; for example, ten items fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        itemList.setLayoutManager(layoutManager);
        // Decorations stay on a recycled RecyclerView, so adding one on every bind would stack the
        // spacing; the count check keeps exactly one.
        if (itemList.getItemDecorationCount() == 0) {
            itemList.addItemDecoration(new GridSpacingItemDecoration.Builder(context)
                    .setVerticalSpacing(R.dimen.size_14)
                    .setHorizontalSpacing(R.dimen.size_10)
                    .setIncludeEdge(false)
                    .build());
        }
        // Set last, after the layout manager and decoration are in place.
        itemList.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return types == null ? 0 : types.size();
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView itemList;
        public TextView titleView;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemList = itemView.findViewById(R.id.perfprmancedetialitem_rv_list);
            titleView = itemView.findViewById(R.id.perfprmancedetialitem_tv_title);
        }
    }
}
