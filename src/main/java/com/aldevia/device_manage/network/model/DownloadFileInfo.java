/*
 * Holds a single public url string and has no behavior.
 */
package com.aldevia.device_manage.network.model;

public class DownloadFileInfo {

    public String url;

}
