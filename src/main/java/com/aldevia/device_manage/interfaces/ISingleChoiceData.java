package com.aldevia.device_manage.interfaces;

/**
 * An entry of a single-choice list: its text, and whether it is the chosen one.
 */
public interface ISingleChoiceData {

    String getViewText();

    boolean isSelected();

    void setSelected(boolean selected);
}
