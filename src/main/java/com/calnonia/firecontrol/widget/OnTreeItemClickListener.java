/*
 * Receives the project id, name and position of a tree item picked in DropdownSelectorView.
 */
package com.calnonia.firecontrol.widget;

public interface OnTreeItemClickListener {
    void onTreeItemClick(String projectId, String value, int position);
}
