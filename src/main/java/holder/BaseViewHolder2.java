package holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnRecyclerItemClickListener;

/** A list row that sets its views by id; each setter answers the holder for the next. */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    private OnRecyclerItemClickListener clickListener;

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /** Where the taps bound by bindItemClick/bindChildClick go (the adapter's item click listener). */
    public void setClickListener(OnRecyclerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** A tap on the view is a tap on the row at the position. */
    public BaseViewHolder2 bindItemClick(View view, int position) {
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        });
        return this;
    }

    /** A tap on the row's view of the id is a child tap at the position. */
    public BaseViewHolder2 bindChildClick(int viewId, int position) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemChildClick(itemView, v, position);
            }
        });
        return this;
    }

    public BaseViewHolder2 setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder2 setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) itemView.findViewById(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder2 setTag(int viewId, Object tag) {
        itemView.findViewById(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder2 setVisibility(int viewId, int visibility) {
        itemView.findViewById(viewId).setVisibility(visibility);
        return this;
    }
}
