package listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import holder.BaseViewHolder2;
import listener.OnRecyclerItemClickListener;
import recycler.AdapterListener;

/**
 * A list adapter over a list of items: the subclass names its row layouts and fills a row. A tap
 * on a row, or on a clickable view inside it, goes to the item click listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /** Lays the list out in [spanCount] columns in the given direction and binds it. */
    public BaseListAdapter(Context context, RecyclerView recyclerView, AdapterListener direction, int spanCount) {
        this(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, direction.orientation, false));
        bindRecyclerView(recyclerView);
    }

    /** Shows the list in the layout manager the subclass gives (one column when it gives none) and binds it. */
    public BaseListAdapter(Context context, RecyclerView recyclerView) {
        this(context);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        bindRecyclerView(recyclerView);
    }

    /** The list's layout manager; none (one column) unless the subclass gives one. */
    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /** The row layouts; the first is used unless the subclass picks another by view type. */
    public abstract int[] getLayoutResIds();

    public abstract void bindItem(BaseViewHolder2 holder, View view, int layoutResId, int position);

    /** The decoration between rows; none unless the subclass gives one. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /** Shows this adapter in the list (in one column, unless the list has its layout already). */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(this);
    }

    /** Shows this adapter in the list, one row after another in the given direction. */
    public void bindRecyclerView(RecyclerView recyclerView, AdapterListener direction, boolean reverseLayout) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, direction.orientation, reverseLayout));
        bindRecyclerView(recyclerView);
    }

    /** Lets the rows be dragged into another order. */
    public void attachItemTouch(RecyclerView recyclerView) {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                data.add(to.getAdapterPosition(), data.remove(from.getAdapterPosition()));
                notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataAndNotify(List<T> list) {
        List<T> items = list != null ? new ArrayList<>(list) : null;
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutResIds()[viewType], parent, false);
        return new BaseViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        View view = holder.itemView;
        bindItem(holder, view, getLayoutResIds()[holder.getItemViewType()], position);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        if (view instanceof ViewGroup) {
            bindChildClicks(holder, (ViewGroup) view);
        }
    }

    private void bindChildClicks(BaseViewHolder2 holder, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                child.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemChildClick(holder.itemView, v, holder.getAdapterPosition());
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindChildClicks(holder, (ViewGroup) child);
            }
        }
    }
}
