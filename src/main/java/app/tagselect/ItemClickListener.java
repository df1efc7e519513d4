/*
 * Click callback receiving the clicked view and its list position.
 */
package app.tagselect;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
