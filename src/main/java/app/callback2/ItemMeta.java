/*
 * Describes an item by an integer type, a title and a count.
 */
package app.callback2;

public interface ItemMeta {
    int getItemType();

    String getItemTitle();

    int getItemCount();
}
