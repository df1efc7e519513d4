/*
 * Holds an item view and reports taps to a RecyclerViewClickListener as the adapter position. The
 * item view becomes clickable only once setListener runs, which also registers this holder as the
 * view's OnClickListener.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

public class McBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RecyclerViewClickListener listener;

    public McBaseViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewClickListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (listener != null) {
            // getAdapterPosition can be -1 (NO_POSITION) while the item is being removed or a
            // layout is pending.
            listener.onItemClick(getAdapterPosition());
        }
    }


    public void setListener(RecyclerViewClickListener listener) {
        this.listener = listener;
        itemView.setOnClickListener(this);
    }


    public interface RecyclerViewClickListener {
        void onItemClick(int position);
    }
}
