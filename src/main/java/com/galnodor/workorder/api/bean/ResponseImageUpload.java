package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class ResponseImageUpload implements Serializable {
}
