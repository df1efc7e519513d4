/*
 * Callbacks for a tap and a long press on a list item, by position.
 */
package app.callback2;

public interface ItemListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
