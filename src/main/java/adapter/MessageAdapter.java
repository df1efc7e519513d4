/*
 * Lists MessageEntity rows inflated from item_message, with a red dot shown only while readState
 * is 0. setDataList replaces the list with a copy, and addDataList appends to the list, starting
 * one when needed; both redraw every row. The constructor keeps its list as given. A tap goes
 * first to ClickTracker and then, when a listener is set, is reported with the message and the
 * row's current adapter position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import java.util.ArrayList;
import java.util.List;

import message.MessageEntity;
import v2.ClickTracker;

/** The message centre's rows: title, text, time and a red dot while unread; a tap reports the message. */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private final Context context;
    private List<MessageEntity> items;
    private OnItemClickListener listener;

    public MessageAdapter(Context context, List<MessageEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setDataList(List<MessageEntity> dataList) {
        // A null list stays null, which getItemCount reads as zero rows. Any other list is copied,
        // so later appends never touch the caller's list.
        items = dataList == null ? null : new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public void addDataList(List<MessageEntity> dataList) {
        if (dataList != null) {
            // Starts a list when none is held, so appending to an empty adapter works.
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        final MessageEntity message = items.get(position);
        holder.titleText.setText(message.getTitle());
        holder.contentText.setText(message.getContent());
        holder.timeText.setText(message.getCreateTime());
        // readState 0 shows the dot and any other value hides it; for example, 1 hides it.
        holder.redAlert.setVisibility(message.getReadState() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so it reflects moves since the bind;
                    // the message is the one captured when the row was bound.
                    listener.onItemClick(message, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView contentText;
        final TextView timeText;
        final TextView redAlert;

        MessageViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTv);
            contentText = itemView.findViewById(R.id.desTv);
            timeText = itemView.findViewById(R.id.timeTv);
            redAlert = itemView.findViewById(R.id.redAlert);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MessageEntity messageEntity, int position);
    }
}
