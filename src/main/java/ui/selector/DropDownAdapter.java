/*
 * RecyclerView adapter for a single-choice list of key/value entries. Each row shows the value,
 * and the row whose key equals selectedValue is drawn in the highlight color. Tapping a row makes
 * its key the selection, rebinds every row and then notifies the optional listener. The
 * constructor copies the given entries into the adapter's own list. setItemsWithSelection and
 * replace swap that list's contents in place.
 */
package ui.selector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.StringUtils2;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.DropDownViewHolder> {
    private Context context;
    /**
     * The adapter owns this list, so changes to the caller's list after construction or replace do
     * not show up until new data is passed in.
     */
    private List<KeyValueEntity> items = new ArrayList<>();
    private String selectedValue = "";
    private DropDownItemClickListener itemListener;

    public DropDownAdapter(Context context, List<KeyValueEntity> items){
        this.context = context;
        if(null != items){
            this.items.addAll(items);
        }
    }

    @SuppressLint({"ResourceAsColor", "RecyclerView"})
    @Override
    public void onBindViewHolder(DropDownViewHolder holder, final int position) {
        // A null entry or an entry with an empty key is never highlighted, even if selectedValue
        // is empty too.
        if (items.get(position) != null && !StringUtils2.isNullOrEmpty(items.get(position).getKey()) && items.get(position).getKey().equals(selectedValue)) {
            holder.label.setTextColor(context.getResources().getColor(R.color.color_f39800));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.text_color_primary));
        }
        holder.label.setText(this.items.get(position).getValue());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The position captured at bind time picks the item. The full refresh redraws
                // every row, so the previously highlighted row falls back to the primary color.
                selectedValue = items.get(position).getKey();
                notifyDataSetChanged();
                if (null != itemListener) {
                    itemListener.onItemClick(items.get(position), position);
                }
            }
        });

    }

    @Override
    public DropDownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so the width and fixed
        // item height are set explicitly below.
        View view = View.inflate(context, R.layout.item_drop_dow_selector, null);
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils2.getDimensionPixelSize(R.dimen.selector_item_height_54));
        view.setLayoutParams(p);
        return new DropDownViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setItemsWithSelection(List<KeyValueEntity> data, String selectedKey) {
        items.clear();
        // Unlike the constructor, a null data list is not checked here, and addAll throws on null.
        items.addAll(data);
        selectedValue = selectedKey;
        notifyDataSetChanged();
    }

    public static class DropDownViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        private View rootView;

        public DropDownViewHolder(View view) {
            super(view);
            rootView = view;
            this.label = view.findViewById(R.id.tv_content);
        }
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }
    public static interface DropDownItemClickListener{
        void onItemClick(KeyValueEntity item,int position);
    }

    public void setItemClickListener(DropDownItemClickListener listener){
        this.itemListener = listener;
    }

    /**
     * Replaces the entries but keeps the current selectedValue. A row is highlighted again if the
     * new data contains the same key.
     */
    public void replace(List<KeyValueEntity> data){
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
}
