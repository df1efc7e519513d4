package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class ResponseImageUpload implements Serializable {
    /** The uploaded file's address, as the plan feedback's upload reads it. */
    private String absolutePath;

    public String getAbsolutePath() {
        return absolutePath;
    }
}
