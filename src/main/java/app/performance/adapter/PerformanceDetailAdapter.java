/*
 * Binds a list of key/value pairs into two text views per cell. PerformanceTypeAdapter creates one
 * per category for the nested grid.
 */
package app.performance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.PerformanceKeyValue;

import java.util.List;

/**
 * 绩效详情adapter
 */
public class PerformanceDetailAdapter extends RecyclerView.Adapter<PerformanceDetailAdapter.DetailViewHolder> {
    private List<PerformanceKeyValue> items;
    private Context context;


    public PerformanceDetailAdapter(Context context, List<PerformanceKeyValue> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // Key and value go straight to setText, so whatever the bean returns is shown as is.
        PerformanceKeyValue keyValue = items.get(position);
        holder.keyView.setText(keyValue.getKey());
        holder.valueView.setText(keyValue.getValue());
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root is inflated without a parent, so its layout params are not taken from the grid.
        DetailViewHolder holder = new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_detail_dicator, null));
        return holder;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cell is bound.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the key and value text views found once in the inflated cell.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView keyView, valueView;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.performacedetaildicatoritem_tv_item);
            valueView = itemView.findViewById(R.id.performacedetaildicatoritem_tv_value);
        }
    }
}
