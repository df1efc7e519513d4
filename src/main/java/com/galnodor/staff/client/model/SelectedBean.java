/*
 * One boolean selection flag with no accessor here; it starts as false.
 */
package com.galnodor.staff.client.model;

/*
    用于标识是否选中的父类，如果选中就置为true
 */
public class SelectedBean {

    private boolean isSelected;
}
