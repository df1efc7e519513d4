/*
 * Base for the fire-control requests here. It posts JSON to the IoT v2 base URL from AppConfig and
 * attaches group, stage and access-token headers. Subclasses supply getUrlAction and their own
 * fields.
 */
package com.calnonia.firecontrol.api;

import app.config.AppConfig;

import com.galnodor.common.oldarch.net.NetConfigHelper;
import com.galnodor.http.mvvm.BaseRequest;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.Map;

public abstract class FirePostRequest extends BaseRequest {

    public FirePostRequest() {
        // Sets the inherited field directly, so every subclass starts as POST_JSON.
        requestType = RequestType.POST_JSON;
    }

    protected String getAuthorization() {
        return UserManager.getInstance().getAccessToken();
    }

    @Override
    public String getBaseURL() {
        return AppConfig.iotApiV2Url;
    }

    @Override
    public Map<String, String> getHeaders() {
        headers.put("Group", "FIRE-CONTROL-GATEWAY");
        headers.put("Stage", NetConfigHelper.Companion.getStage("prod"));
        // The token is read from UserManager each time the headers are built, not cached in the
        // request.
        headers.put("Access-Token", getAuthorization());
        return super.getHeaders();
    }

}
