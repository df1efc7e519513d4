package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** How a list adapter lays its rows out: one under another, or side by side. */
public enum AdapterListener {
    VERTICAL(RecyclerView.VERTICAL),
    HORIZONTAL(RecyclerView.HORIZONTAL);

    public final int orientation;

    AdapterListener(int orientation) {
        this.orientation = orientation;
    }
}
