/*
 * Base for requests that take their base URL from the shared HTTP config and attach token, group
 * and stage headers. Subclasses give the action path.
 */
package com.calnonia.firecontrol.api;

import com.galnodor.common.oldarch.net.NetConfigHelper;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseRequest;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.Map;

public abstract class FireBaseRequest extends BaseRequest {

    protected String getAuthorization() {
        return UserManager.getInstance().getAccessToken();
    }

    @Override
    public String getBaseURL() {
        return ApiHelper.getHttpConfig().getBaseURL();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each call puts values into the inherited header map, replacing earlier ones. A token
        // refreshed in UserManager is therefore picked up the next time headers are built.
        headers.put("Access-Token", getAuthorization());
        headers.put("Group", "FIRE-CONTROL-GATEWAY");
        headers.put("Stage", NetConfigHelper.Companion.getStage("prod"));
        return super.getHeaders();
    }

    @Override
    public void setRequestType(RequestType requestType) {
        // The argument is ignored: the type is always set to POST_JSON.
        super.setRequestType(RequestType.POST_JSON);
    }

    private String getStage() {
        return "RELEASE";
    }
}
