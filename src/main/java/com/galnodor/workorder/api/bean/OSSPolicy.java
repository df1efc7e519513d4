/*
 * Mutable holder for an upload policy: a file key, a map of form fields, a host, an internal host,
 * and int max and min bounds, each read and replaced through plain accessors.
 */
package com.galnodor.workorder.api.bean;

import java.util.Map;

public class OSSPolicy {
    private String fileKey;
    /**
     * setForm keeps the caller's map and getForm hands back that same map, so entries changed
     * through either reference show up in both places.
     */
    private Map<String,String> form;
    private String host;
    /**
     * max and min start at 0, so a bound that was never set reads as 0. The setters accept any
     * int, including a min larger than max.
     */
    private int max = 0;
    private int min = 0;

    public String getFileKey() {
        return fileKey;
    }

    public Map<String, String> getForm() {
        return form;
    }

    public String getHost() {
        return host;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setForm(Map<String, String> form) {
        this.form = form;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Declared after the other accessors but works the same way. It stays null until set and does
     * not depend on host.
     */
    private String internalHost;
    public String getInternalHost() {
        return internalHost;
    }

    public void setInternalHost(String internalHost) {
        this.internalHost = internalHost;
    }
}
