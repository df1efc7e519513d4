package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class ReportPhoto implements Serializable {
    private String attachmentType;

    public String getAttachmentType() {
        return attachmentType;
    }
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
    private String fieldId;

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }
}
