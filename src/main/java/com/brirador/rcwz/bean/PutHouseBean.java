package com.brirador.rcwz.bean;

/**
 * Tells the web page that the approval process of its put-in order was started ("1").
 */
public class PutHouseBean {
    public String putHouseOrderSuccess;
}
