package listener;

import android.view.View;

/** A tap on a list row, or on a clickable view inside a row. */
public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);

    default void onItemChildClick(View view, View childView, int position) {
    }
}
