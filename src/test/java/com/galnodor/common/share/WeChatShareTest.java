/*
 * Tests the WeChat share flow from the web container through to the app's WeChat entry screen. A
 * page's share call goes through the clientapp JS interface, which shows a chooser dialog; tapping
 * the WeChat row hands the request to the WeChat SDK, and the test reads the SDK's log and the
 * app's toasts to see that the send was refused on this device. fromWeChat then builds the answer
 * intent the way the SDK would deliver it, and WXEntryActivity is started with it to check how it
 * reacts to a cancel and to a success. A last test starts the entry screen with bare extras that
 * did not come through the SDK envelope.
 */
package com.galnodor.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnodor.common.R;
import com.galnodor.common.web.CommonWebActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.HostDevice;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sharing a page to WeChat from the web container, and the screen WeChat answers to. */
@RunWith(AppTestRunner.class)
public class WeChatShareTest {

    @Before
    public void setUp() {
        // quiet(true) is set before the server is used, so the tests run without request logging.
        StubServer.get().quiet(true);
        // what the app does after the user agrees to the privacy terms (share set up among it)
        HostDevice.privacyTermsAgreed();
    }

    @Test
    public void pageShareGoesToTheWeChatSdkAndWeChatsAnswerIsHandled() throws Exception {
        String url = StubServer.get().url("/h5/notice/1");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                        .putExtra(CommonWebActivity.JUMP_URL, url)).setup().get();
        // getJavascriptInterface returns a plain Object, so share is called through reflection, as
        // the page's script would call it by name.
        Object clientApp = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("clientapp");
        clientApp.getClass().getMethod("share", String.class)
                .invoke(clientApp, "{\"title\":\"停水通知\",\"desc\":\"明日停水\",\"webUrl\":\"" + url + "\"}");

        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        // each choice shows its word in the row a user taps
        assertEquals("微信", ((TextView) choices.findViewById(R.id.layout_share_llWeChat).findViewById(R.id.tvWeChat)).getText().toString());
        assertEquals("朋友圈", ((TextView) choices.findViewById(R.id.layout_share_llwxcircle).findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("取消", ((TextView) choices.findViewById(R.id.layout_share_tvCancel)).getText().toString());
        // The click posts its work, so the main looper is idled before the SDK's log and the
        // toasts are checked.
        choices.findViewById(R.id.layout_share_llWeChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the SDK got the request and refused it: no WeChat on this device
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed for wechat app signature check failed")));
        // Both toasts are checked: the start message was shown at some point, and the error text
        // is the latest one.
        assertTrue(ShadowToast.showedToast("开始分享"));
        assertEquals("开始错误java.lang.IllegalStateException: WeChat is not installed", ShadowToast.getTextOfLatestToast());

        // WeChat answers the app's entry screen: the user went back without sending
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The same Resp object is reused with another errCode to build the success intent below.
        Intent answer = fromWeChat(resp);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // A cancel shows this toast and closes the entry screen.
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // a successful send is handed on and closes the screen
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity sent = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(sent.isFinishing());
    }

    /** The intent WeChat sends back: the response in the SDK's message envelope, from WeChat's package. */
    private static Intent fromWeChat(BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        // Overriding getPackageName makes the SDK stamp the message as sent from WeChat's package,
        // which the entry screen is expected to accept.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, and the token key is added beside them as the SDK
        // envelope carries it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the target activity through the given context; Robolectric records that
        // start instead of launching it, and the next line picks it up.
        assertTrue(MMessageActV2.send(weChat, args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void theEntryScreenClosesOnAnIntentNotFromWeChat() {
        // The extras are put on the intent directly rather than through MMessageActV2, so the
        // intent lacks the envelope that fromWeChat builds.
        Intent forged = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", 0);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get().isFinishing());
    }
}
