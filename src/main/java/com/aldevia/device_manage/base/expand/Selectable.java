package com.aldevia.device_manage.base.expand;

/**
 * A node of a checkable tree list that can be selected.
 */
public interface Selectable {

    boolean isSelected();

    void setSelected(boolean selected);
}
