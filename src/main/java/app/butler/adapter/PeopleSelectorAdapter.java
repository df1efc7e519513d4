/*
 * Shows people as selectable rows and limits the selection to three. Each person's selected flag
 * lives in their KeyValueEntity, and the count lives in selectedCount; the caller owns both. Taps
 * are only reported through the listener, so the caller must toggle the entity, call
 * setSelectedCount and refresh the adapter before any row changes. Binding gives each row one of
 * three looks: selected, selectable, or greyed out once the cap is reached.
 */
package app.butler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.core.toast.toast.ToastUtil;
import com.galnodor.moudule_butler_task.R;

import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class PeopleSelectorAdapter extends RecyclerView.Adapter<PeopleSelectorAdapter.PeopleViewHolder> {

    private Context context;
    private List<KeyValueEntity> people;
    /**
     * The number of selected people, as last passed to setSelectedCount. It is never recounted
     * from the list, so it must be kept in step with the entities' isSelected flags.
     */
    private int selectedCount = 0;

    public PeopleSelectorAdapter(Context context, List<KeyValueEntity> people) {
        this.context = context;
        this.people = people;
    }

    public static class PeopleViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView headerImage;
        public TextView descText;
        public ImageView indicatorImage;
        public LinearLayout outerLayout;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
            descText = (TextView) itemView.findViewById(R.id.tv_people_desc);
            indicatorImage = (ImageView) itemView.findViewById(R.id.iv_indicator);
            outerLayout = (LinearLayout) itemView.findViewById(R.id.ll_outer);
        }
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View root = View.inflate(context, R.layout.item_people_selector, null);
        PeopleViewHolder viewHolder = new PeopleViewHolder(root);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(PeopleViewHolder holder, final int position) {
        final KeyValueEntity entity = people.get(position);
        holder.descText.setText(entity.getValue());
        if (entity.isSelected()) {
            holder.outerLayout.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_people_selector_select_bg));
            holder.descText.setTextColor(ResourceUtils2.getColor(R.color.white_ffffff));
            holder.headerImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_header_white));
            holder.indicatorImage.setVisibility(View.VISIBLE);
            // Selected rows stay clickable, so tapping one again still reaches the listener even
            // when the cap is reached.
            holder.container.setClickable(true);
        } else {
            // at most 3 people can be selected; the rest become unclickable
            if (selectedCount >= 3) {
                holder.outerLayout.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_people_selector_unclick_bg));
                // setOnClickListener below marks the view clickable again, so the check inside
                // onClick is what keeps a fourth person from being reported.
                holder.container.setClickable(false);
            } else {
                holder.outerLayout.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_people_selector_unselect_bg));
                holder.container.setClickable(true);
            }
            holder.descText.setTextColor(ResourceUtils2.getColor(R.color.text_color_minor));
            holder.headerImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_header_gray));
            holder.indicatorImage.setVisibility(View.GONE);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // With selectedCount at 3, tapping an unselected row shows a centred toast and
                // stops there, while tapping a selected row still reaches the listener. With
                // selectedCount at 2, every tap reaches the listener.
                if(selectedCount >= 3 && !entity.isSelected()){
                    ToastUtil.showCenter("最多选择3个访谈对象");
                }else {
                    if (listener != null) {
                        // Reports the bind-time position and reads the entity again from the list
                        // at that position.
                        listener.onPeopleClick(position, people.get(position));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return people == null ? 0 : people.size();
    }

    /**
     * Call this before refreshing, so the rebind applies the cap to every unselected row.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    private OnPeopleClickListener listener;

    public void setListener(OnPeopleClickListener listener) {
        this.listener = listener;
    }

    public interface OnPeopleClickListener {
        void onPeopleClick(int position, KeyValueEntity keyValueEntity);
    }
}
