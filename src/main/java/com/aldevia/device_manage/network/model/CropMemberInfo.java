package com.aldevia.device_manage.network.model;

/**
 * The member's corporation record from the middle platform.
 */
public class CropMemberInfo {

    private String orgName;

    public String getOrgName() {
        return orgName;
    }
}
