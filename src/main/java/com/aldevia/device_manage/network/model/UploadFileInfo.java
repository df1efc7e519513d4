/*
 * Carries one public id value with no accessors or checks.
 */
package com.aldevia.device_manage.network.model;

public class UploadFileInfo {

    public String id;
}
