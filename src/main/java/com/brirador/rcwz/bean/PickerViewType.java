package com.brirador.rcwz.bean;

/**
 * An item of a PickerScrollView: its id and the text shown.
 */
public class PickerViewType {
    public int menuId;
    public String menuName;

    public PickerViewType(int menuId, String menuName) {
        this.menuId = menuId;
        this.menuName = menuName;
    }
}
