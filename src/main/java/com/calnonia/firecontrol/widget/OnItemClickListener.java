/*
 * Receives the key, value and list position of a flat-list pick in DropdownSelectorView.
 */
package com.calnonia.firecontrol.widget;

public interface OnItemClickListener {
    void onListItemClick(String key, String value, int position);
}
