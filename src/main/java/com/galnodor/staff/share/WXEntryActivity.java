/*
 * Receives the callbacks WeChat sends back into the app after a share or authorization request, on
 * top of the share library's callback activity. onCreate builds the IWXAPI with
 * AppModeHolder.wxAppId, registers it, and hands it the launching intent, which it dispatches to
 * onReq or onResp. A later intent that arrives through onNewIntent is dispatched the same way.
 * onResp logs the whole response and closes the screen for every error code other than 0, with a
 * toast for codes -2 and -4. The NBS calls bracket each lifecycle step for tracing and do not
 * change the flow.
 */
package com.galnodor.staff.share;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import y9.AppModeHolder;

@NBSInstrumented
public class WXEntryActivity extends WXCallbackActivity {
    private static final String TAG = "WXEntryActivity";
    public NBSTraceUnit _nbs_trace;
    private boolean isTrue = true;
    /**
     * Created only in onCreate. onActivityResult and onNewIntent dereference it without a check,
     * so they rely on onCreate having run first.
     */
    private IWXAPI api;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        api.handleIntent(data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation, including intent handling,
        // falls inside the trace that is closed at the end of this method.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

            api = WXAPIFactory.createWXAPI(this, AppModeHolder.wxAppId, false);
            api.registerApp(AppModeHolder.wxAppId);

        try {
            // A false result means the SDK found nothing in the intent to dispatch, so the
            // activity closes at once. An exception is only printed, and the activity stays open.
            if (!api.handleIntent(getIntent(), this)) {
                //处理结束
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the intent
        // that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        // Closes right after dispatch, whatever onResp did, so an intent delivered this way never
        // leaves the activity open.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "baseResp: "+ JSON.toJSONString(baseResp));
        Log.d(TAG, "code "+baseResp.errCode);
        switch (baseResp.errCode){
            // Success only logs. This switch leaves the activity open for code 0.
            case 0:
                break;
            case -2:
                //分享取消
                Toast.makeText(this,"授权取消",Toast.LENGTH_LONG).show();
                finish();
                break;
            case -4:
                //授权被拒绝
                Toast.makeText(this,"授权被拒绝",Toast.LENGTH_LONG).show();
                finish();
                break;
            // Code -6, and any code not listed, closes the screen without a message.
            case -6:
                finish();
                break;
            default:
                finish();
                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns( this.getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns( this.getClass().getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
