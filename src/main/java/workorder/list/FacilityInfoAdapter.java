/*
 * Shows work-order part entries as rows with the part name, a warranty-date line and an optional
 * price, and passes delete taps on to a listener that the owner sets. The adapter keeps the list
 * it was given and edits it in place. prependItem and removeItem change that list and then send
 * change notifications so the RecyclerView redraws. getEntities returns that same list object, so
 * entries changed through it show up here too.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils2;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderPartDetailEntity;

import v2.ClickTracker;

import java.util.List;

public class FacilityInfoAdapter extends RecyclerView.Adapter<FacilityInfoAdapter.FacilityViewHolder> {
    private Context context;
    /**
     * Kept as the caller's list, not a copy. If it is null, getItemCount reports zero rows.
     */
    private List<WorkOrderPartDetailEntity> entities;
    private LayoutInflater inflater;

    public FacilityInfoAdapter(Context context, List<WorkOrderPartDetailEntity> entities) {
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inserts at index 0 and announces only that one insert, so every existing row moves down by
     * one.
     */
    public void prependItem(WorkOrderPartDetailEntity entity) {
        entities.add(0, entity);
        notifyItemInserted(0);
    }

    public List<WorkOrderPartDetailEntity> getEntities() {
        return this.entities;
    }

    @Override
    public void onBindViewHolder(FacilityViewHolder holder, final int position) {


        final WorkOrderPartDetailEntity entity = entities.get(position);

        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
            }
        });

        String partName = entity.getPart().getPartName();

        holder.nameText.setText(partName);

        // The date text stays empty when there is no date or its text is empty. Otherwise dashes
        // become slashes, so "a-b-c" shows as "a/b/c".
        String dateTimeStr = "";
        if (entity.getDate() != null) {
            String dateTimeTemp = entity.getDate().getTextDateTime();
            if (!TextUtils.isEmpty(dateTimeTemp)) {
                dateTimeStr = dateTimeTemp.replace("-", "/");
            }
        }
        // The fixed prefix is always shown, even when the date part is empty.
        String showDateStr = "质保日期至 " + dateTimeStr;
        holder.dateText.setText(showDateStr);

        // A null or empty price hides the price view. Any other price makes it visible again,
        // since a holder can be bound more than once.
        if (TextUtils.isEmpty(entity.getPrice())) {
            holder.priceText.setVisibility(View.GONE);
        } else {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(entity.getPrice());
        }


        // The listener receives the entity and the position captured when this row was bound. The
        // tap does nothing if no listener is set.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (deleteListener != null) {
                    deleteListener.onDelete(entity, position);
                }
            }
        });
    }

    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_facility_info, parent, false);
        return new FacilityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * Removes the entry at pos, then reports both the removal and a full data change so every row
     * is bound again and its delete handler gets its new position. Any exception, such as pos
     * being out of range, is caught: a short toast ending in the position is shown and the stack
     * trace is printed.
     */
    public void removeItem(int pos) {
        try {
            entities.remove(pos);
            notifyItemRangeRemoved(pos, 1);
            notifyDataSetChanged();
        } catch (Exception e) {
            ToastUtils2.showShortToast("部件信息出错!" + pos);
            e.printStackTrace();
        }
    }

    private OnDeleteClickListener deleteListener;

    public interface OnDeleteClickListener {
        void onDelete(WorkOrderPartDetailEntity entity, int position);
    }

    public void setDeleteListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once by id in item_facility_info so that binding does not search
     * for them again.
     */
    static class FacilityViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private ImageView deleteButton;
        private TextView nameText;
        private TextView dateText;
        private TextView priceText;

        public FacilityViewHolder(View view) {
            super(view);
            root = view;
            deleteButton = view.findViewById(R.id.imgDelete);
            nameText = view.findViewById(R.id.txtFacilityName);
            dateText = view.findViewById(R.id.txtFacilityDate);
            priceText = view.findViewById(R.id.txtFacilityPrice);
        }
    }
}
