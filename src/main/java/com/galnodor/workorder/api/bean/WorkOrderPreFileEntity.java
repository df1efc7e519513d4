/*
 * Stores two pre-file flags as raw strings with plain accessors. Nothing here turns them into
 * booleans, checks their values or links the uploaded flag to the required one.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class WorkOrderPreFileEntity implements Serializable {

    private String isPreFileRequired;//是否需要上传执行前文件
    private String isPreFileUploaded;//是否上传执行前文件

    public String getIsPreFileRequired() {
        return isPreFileRequired;
    }

    public void setIsPreFileRequired(String isPreFileRequired) {
        this.isPreFileRequired = isPreFileRequired;
    }

    public String getIsPreFileUploaded() {
        return isPreFileUploaded;
    }

    public void setIsPreFileUploaded(String isPreFileUploaded) {
        this.isPreFileUploaded = isPreFileUploaded;
    }
}
