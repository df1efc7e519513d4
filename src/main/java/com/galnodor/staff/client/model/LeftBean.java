/*
 * Adds a name and a class code to the inherited selection flag.
 */
package com.galnodor.staff.client.model;

public class LeftBean extends SelectedBean {
    private String name;

    private String productClassCode;


}
