/*
 * Groups RightBean child classes under a class code and name.
 */
package com.galnodor.staff.client.model;

import java.util.List;

public class ProductClassModel {

    private String productClassCode = "";
    private String productClassName = "";
    private List<RightBean> childClassList = null;

}
