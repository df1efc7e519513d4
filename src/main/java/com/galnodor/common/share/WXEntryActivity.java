/*
 * Receives WeChat responses for this app. It creates a WeChat API handle registered with the app
 * key and passes each launching, new or result intent to it. Responses arrive in onResp, which
 * decides whether the Umeng callback parent sees them, and the activity closes itself once it is
 * done.
 */
package com.galnodor.common.share;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @description 微信Activity回调类
 */

public class WXEntryActivity extends WXCallbackActivity {

    private IWXAPI api;

    private static final String TAG = "WXEntryActivity";
    private boolean isTrue = true;

    /**
     * Forwards the result data to the WeChat API so that a response in it reaches onResp. The api
     * field is created in onCreate, which runs before any activity result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.api = WXAPIFactory.createWXAPI(this, BaseConstant.APP_KEY_WX, false);
        this.api.registerApp(BaseConstant.APP_KEY_WX);

        try {
            // handleIntent returns false when the intent carries no WeChat message, and the
            // activity then closes itself. If an exception is thrown it is printed, and the
            // activity stays open.
            if (!this.api.handleIntent(this.getIntent(), this)) {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent. The activity closes
        // right after handling it.
        this.setIntent(intent);
        this.api.handleIntent(intent, this);
        this.finish();
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "baseResp: " + JSON.toJSONString(baseResp));
        Log.d(TAG, "code " + baseResp.errCode);
        // Code 0 passes the response to the parent handler and closes the activity. Codes -4 and
        // -2 show a toast first. Every other code
        // closes the activity silently.
        switch (baseResp.errCode) {
            case -6:
                this.finish();
                break;
            case -4:
                Toast.makeText(this, "授权被拒绝", Toast.LENGTH_LONG).show();
                this.finish();
                break;
            case -2:
                Toast.makeText(this, "授权取消", Toast.LENGTH_LONG).show();
                this.finish();
                break;
            case 0:
                // Only a successful response reaches the parent handler; every failure code ends
                // in this method.
                super.onResp(baseResp);
                this.finish();
                break;
            default:
                this.finish();
        }
    }
}
