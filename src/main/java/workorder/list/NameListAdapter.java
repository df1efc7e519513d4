/*
 * Shows one name per row for organizations, spaces or grids held in a generic list, using the
 * item_workorder_estateinfo layout and a holder kept in the view's tag. getView picks the text by
 * the item's runtime class, and grid rows also hide the arrow.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;

public class NameListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> items;

    private LayoutInflater inflater = null;

    /**
     *  构造函数
     *
     * @param activity
     * @param items
     */
    public NameListAdapter(FragmentActivity activity, List<T> items) {

        this.context = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // items is non-null here; getCount reports 0 for null, so no row is requested.
        final T item = items.get(position);
        NameViewHolder nameViewHolder;
        View rowView;

        // Views are inflated and looked up only for a new row; a reused convertView carries its
        // holder in the tag.
        if (convertView == null) {
            nameViewHolder = new NameViewHolder();
            rowView = inflater.inflate(R.layout.item_workorder_estateinfo, parent, false);
            nameViewHolder.nameText = (TextView) rowView.findViewById(R.id.txtContent);
            nameViewHolder.arrowText = (TextView) rowView.findViewById(R.id.txtRightArrow);
            rowView.setTag(nameViewHolder);
        } else {
            rowView = convertView;
            nameViewHolder = (NameViewHolder) rowView.getTag();
        }

        // Stays empty for any other item class, so such a row shows blank text.
        String nameStr = "";
        if (item instanceof WorkOrderOrganizaionEntity) {
            WorkOrderOrganizaionEntity organizaionEntity = (WorkOrderOrganizaionEntity) item;
            nameStr = organizaionEntity.getName();
        } else if (item instanceof WorkOrderSpSpaceEntity) {
            WorkOrderSpSpaceEntity orderSpSpaceEntity = (WorkOrderSpSpaceEntity) item;
            nameStr = orderSpSpaceEntity.getName();
        } else if (item instanceof Grid) {
            // Grid rows are the only case that changes the arrow, hiding it.
            nameViewHolder.arrowText.setVisibility(View.GONE);
            Grid grid = (Grid) item;
            nameStr = grid.getGridName();
        }

        nameViewHolder.nameText.setText(nameStr);
        return rowView;
    }

    /**
     *  NameViewHolder寄存viewHolder
     */
    static class NameViewHolder {
        public TextView nameText;
        public TextView arrowText;
    }
}
