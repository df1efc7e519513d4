/*
 * A request with no fields that extends FireBaseRequest rather than FirePostRequest and returns a
 * fixed endpoint path.
 */
package com.calnonia.firecontrol.api;

/**
 * 获取项目列表
 */
public class ProjectListRequest extends FireBaseRequest {
    @Override
    public String getUrlAction() {
        return "/v2/corp/member_organization/list";
    }
}
