/*
 * Lists customer tag groups, one FlexGridSelectorView row per group, with the group's name as the
 * title and its children as selectable tags. Taps on a tag in any row go to a single
 * OnTagClickListener. It may be set at any time because it is read on each click rather than at
 * bind time.
 */
package app.tagselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.bean.document.CustomerTagEntity;
import com.galnodor.workorder.view.FlexGridSelectorView;

import app.util.ResourceUtils2;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    private Context context;
    /**
     * May be null, which gives an empty list; the adapter keeps the caller's list reference as it
     * is.
     */
    private List<CustomerTagEntity> tags;
    private OnTagClickListener tagClickListener;

    public TagListAdapter(Context context, List<CustomerTagEntity> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(TagViewHolder viewHolder, int position) {
        CustomerTagEntity customerTagEntity = tags.get(position);
        viewHolder.tagGrid.setTitle(customerTagEntity.getName());
        viewHolder.tagGrid.setDataList(customerTagEntity.getChildrenList());

        // Both branches set all four paddings because holders are recycled: every row gets the 12
        // gap on top and only the last row also gets it at the bottom, so without the else a
        // recycled former last row would keep its bottom gap.
        if(position == tags.size() - 1){
            viewHolder.rootView.setPadding(0,
                    ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12),
                    0,
                    ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12));
        }else{
            viewHolder.rootView.setPadding(0,
                    ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12),
                    0, 0);
        }
        // A fresh listener is attached on every bind; the int it receives is the tag's index
        // inside the grid, not this row's position.
        viewHolder.tagGrid.setOnItemClickListener(new FlexGridSelectorView.ItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int i) {
                if(tagClickListener!=null){
                    tagClickListener.onTagClick(keyValueEntity, i);
                }
            }
        });
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate against the parent without attaching, so layout params declared on the layout root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_edit_tag, parent, false);
        return new TagViewHolder(view);
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.tagClickListener = listener;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {

        FlexGridSelectorView tagGrid;
        View rootView;

        public TagViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // The grid is found by the fgsv id inside item_customer_edit_tag.
            tagGrid = itemView.findViewById(R.id.fgsv);
        }
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder reads tags without a null check and relies on this count being 0 when
        // tags is null.
        return tags==null ? 0 : tags.size();
    }

    public interface OnTagClickListener {
        void onTagClick(KeyValueEntity tag, int position);
    }
}
