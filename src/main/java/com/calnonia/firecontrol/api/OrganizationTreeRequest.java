/*
 * A FirePostRequest with no fields, whose only behavior is its fixed endpoint path.
 */
package com.calnonia.firecontrol.api;

/**
 * 组织架构树
 */
public class OrganizationTreeRequest extends FirePostRequest {

    @Override
    public String getUrlAction() {
        return "/v2/corp/organization/tree";
    }
}
