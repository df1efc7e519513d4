/*
 * Shows a list of strings as rows inflated from a popup-item layout and reports a row tap, with
 * the row's position, to an optional ItemClickListener. The adapter keeps the list passed to its
 * constructor and reads it directly, so the caller must notify the adapter after changing that
 * list.
 */
package butler.task.adapter2;

import v2.ClickTracker;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;

import app.tagselect.ItemClickListener;

import java.util.ArrayList;

public class PopupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list as given; getItemCount and binding read it directly, so a null list fails
     * on the first count.
     */
    private ArrayList<String> items;
    private ItemClickListener itemClickListener;
    private Context context;

    public PopupListAdapter(Context context, ArrayList<String> item) {
        this.items = item;
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.itemLayout.setOnClickListener(this);
        holder.itemName.setText(items.get(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The click is tracked first; the callback runs only if a listener was set,
                // otherwise the tap is just tracked.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_list_pop, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Looks up the clickable row area and its label by id once per holder, so binding never
     * searches the view tree.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView itemName;

        public ItemViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            itemName = (TextView) view.findViewById(R.id.item_name);
        }
    }

}
