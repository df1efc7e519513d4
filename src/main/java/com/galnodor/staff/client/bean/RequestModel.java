/*
 * Wraps a list of BodyDic entries that is assigned only through setBodyDic.
 */
package com.galnodor.staff.client.bean;

import java.util.List;

public class RequestModel {

    private List<BodyDic> bodyDic = null;

    public void setBodyDic(List<BodyDic> bodyDic) {
        this.bodyDic = bodyDic;
    }
}
