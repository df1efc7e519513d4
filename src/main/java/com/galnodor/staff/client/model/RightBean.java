/*
 * A product class code and name together with its list of InnerBean products.
 */
package com.galnodor.staff.client.model;

import java.util.ArrayList;

public class RightBean {

        private String productClassCode;

        private String productClassName;

        private ArrayList<InnerBean> productList;


}
