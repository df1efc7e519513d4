/*
 * Shows each MessageTag as a tab whose name is bold and whose underline view is visible only at
 * the selected position. That index lives in selectedPosition, which both bind paths read. A tap
 * stores the new index, redraws every row and then reports the tag and position to
 * OnTabSelectListener. setSelectedPosition changes the index without redrawing, so the caller must
 * notify the adapter afterwards.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import message.MessageTag;
import v2.ClickTracker;

import java.util.List;

/**
 * 消息列表标签adapter
 *
 */

public class MessageTabAdapter extends RecyclerView.Adapter<MessageTabAdapter.MessageTabViewHolder> {

    private final List<MessageTag> items;
    private final Context context;
    /**
     * Starts at 0, so the first tab is shown selected before any tap.
     */
    private int selectedPosition = 0;
    private OnTabSelectListener listener;


    public MessageTabAdapter(Context context, List<MessageTag> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final MessageTabViewHolder holder, final int position) {
        // Both branches below reset the typeface and the underline, because a recycled holder
        // keeps the look of the row it last showed.
        final MessageTag tag = items.get(position);
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(tag.getName());
        if (selectedPosition == position) {
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.lineText.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.lineText.setVisibility(View.INVISIBLE);
        }


        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                // With no listener set, a tap is ignored entirely, including the selection change.
                if (listener != null) {
                    selectedPosition = position;
                    // Redraws all rows so that the previously selected tab loses its bold name and
                    // its underline.
                    notifyDataSetChanged();
                    listener.onTabSelected(tag, position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final MessageTabViewHolder holder, final int position,
                                 List<Object> payloads) {
        if (payloads.isEmpty()) {//payloads为空，执行该方法会刷新整个item
            onBindViewHolder(holder, position);
        } else {//如果payloads不为空，就会进行局部刷新，如果重写该方法，一定不要少了payloads.isEmpty()这个判断
            Object load = payloads.get(0);//获取我们传入的标志位
            // Only the first payload is read. The value 101 refreshes just the tab's selected
            // state and leaves the text and typeface as last bound.
            if (load instanceof Integer && (Integer) load == 101) {
                holder.tabLayout.setSelected(selectedPosition == position);
            }
        }
    }

    @Override
    public MessageTabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_message_tab, null);
        MessageTabViewHolder viewHolder = new MessageTabViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero tabs.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int post) {
        selectedPosition = post;
    }

    public static class MessageTabViewHolder extends RecyclerView.ViewHolder {

        public TextView lineText;
        public TextView nameText;
        public View tabLayout;

        public MessageTabViewHolder(View itemView) {
            super(itemView);

            lineText = (TextView) itemView.findViewById(R.id.messageitem_tv_lin);
            nameText = (TextView) itemView.findViewById(R.id.messageitem_tv_name);
            tabLayout = itemView.findViewById(R.id.messageitem_lin_tab);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(MessageTag tag, int pos);
    }


}
