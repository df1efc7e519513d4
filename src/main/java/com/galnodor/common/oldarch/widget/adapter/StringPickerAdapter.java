/*
 * Shows key-value entries as rows in a RecyclerView, each displaying the entry's value, and passes
 * row clicks to an optional listener. The list is kept as given, and a null list yields no rows.
 * Each row is inflated with full width and a fixed height taken from a dimension resource.
 */
package com.galnodor.common.oldarch.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.util.ResourceUtils2;

import v2.ClickTracker;

import java.util.List;

/**
 * @description 字符串选择条目的适配器
 */
public class StringPickerAdapter extends RecyclerView.Adapter<StringPickerAdapter.Holder> {
    private Context context;
    private List<KeyValueEntity> dataList;


    public StringPickerAdapter(Context context, List<KeyValueEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Optional. When it is null, row clicks are still tracked but otherwise ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the value is shown. The key stays in the entry that is handed to the click
        // listener.
        holder.tvContent.setText(dataList.get(position).getValue());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (null != StringPickerAdapter.this.onItemClickListener) {
                    // Passes the entry and the position captured when this row was bound.
                    StringPickerAdapter.this.onItemClickListener.onItemClick(dataList.get(position),position);
                }
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own size attributes are not applied; the
        // next line sets width to match parent and height from the dimension resource.
        View view = View.inflate(context, R.layout.item_string_picker, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils2.getDimensionPixelSize(R.dimen.selector_item_height_54)));
        return new Holder(view);
    }

    /**
     * @description 列表条目点击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked entry and its position in the adapter.
         */
        void onItemClick(KeyValueEntity data, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        public TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
