package com.aldevia.device_manage.widgets.screen;

/**
 * An entry of the screening popup: its id, the id of its parent column entry, its text, and whether
 * it is selected.
 */
public interface IScreenViewData {

    String getItemId();

    String getItemParentId();

    String getScreenViewText();

    boolean isSelected();

    void setSelected(boolean selected);
}
