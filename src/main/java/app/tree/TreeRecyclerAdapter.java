package app.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import holder.BaseViewHolder2;
import listener.OnRecyclerItemClickListener;
import tree.TreeNode2;

/**
 * A list adapter over the nodes of a tree laid out one after another (each node followed by its
 * children): the subclass names a row layout per view type and fills a row; the rows it binds
 * for taps report them to the item click listener.
 */
public abstract class TreeRecyclerAdapter<T extends TreeNode2<T>> extends RecyclerView.Adapter<BaseViewHolder2> {

    protected final Context context;
    protected final List<T> items = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;

    public TreeRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        RecyclerView.LayoutManager layoutManager = createRecyclerOption();
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        recyclerView.setAdapter(this);
    }

    /** The list's layout; a single column when null. */
    public abstract RecyclerView.LayoutManager createRecyclerOption();

    /** The row layout of each view type. */
    public abstract int[] getLayoutIds();

    public abstract void bindItem(BaseViewHolder2 holder, View itemView, int viewType, int position);

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutIds()[viewType], parent, false);
        return new BaseViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.setClickListener(onItemClickListener);
        bindItem(holder, holder.itemView, holder.getItemViewType(), position);
    }
}
