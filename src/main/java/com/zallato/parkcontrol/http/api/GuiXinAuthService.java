package com.zallato.parkcontrol.http.api;

/**
 * GuiXin auth service, created and held by XLinkApiManager. Its base URL is the configured
 * platform host (HostEntity), built as XLinkAuthService's.
 */
public interface GuiXinAuthService {

    class Builder extends XLinkAuthService.Builder {
    }
}
