/*
 * A response callback typed to BaseResponse subclasses; it passes the UI handler to
 * ResponseCallBack and adds nothing else.
 */
package com.calnonia.firecontrol.api;

import com.galnodor.http.INetworkUiHandler;
import com.galnodor.http.mvvm.BaseResponse;
import com.galnodor.http.mvvm.ResponseCallBack;

public abstract class FireResponseCallBack<T extends BaseResponse> extends ResponseCallBack<T> {
    public FireResponseCallBack(INetworkUiHandler uiHandler) {
        super(uiHandler);
    }

}
