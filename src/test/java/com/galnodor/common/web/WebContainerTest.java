/*
 * Tests the shared web container screens against a stub server that serves the web resources.
 * CommonWebActivity builds its address from a formtype extra, using the name and account stored in
 * preferences in setUp, or loads a JUMP_URL as given. WebViewJSActivity exposes an android
 * interface that returns the handler names and injects the bridge script, plus a named handler
 * whose answers come back as JsBridge._response script, which responseTo parses. The last tests
 * cover the file chooser's callbacks and the image viewer loading a served picture through Glide.
 */
package com.galnodor.common.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.R;
import com.galnodor.common.web.jsbridge.BaseBridgeHandler;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.host.AppTestRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.AppConfig;
import stubserver.StubServer;

/**
 * The shared web container: the page each entry chooses, the JS bridge, the image viewer. The
 * shared base's application hosts the screens (what they read through BaseApplication).
 */
@RunWith(AppTestRunner.class)
public class WebContainerTest {

    @Before
    public void setUp() {
        // The stored name, account and version are what the tests later find in the built
        // addresses and in the bridge's getApp answer.
        StubServer.get().quiet(true).serveResource("web");
        CacheUtils.putPreferences("user_real_name", "zhangsan");
        CacheUtils.putPreferences("user_account", "oa001");
        CacheUtils.putPreferences("app_version", "1.9.57");
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling after setup lets the work posted during creation, such as the first page load,
        // run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void workbenchTileOpensItsPageWithTitleBackAndClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("formtype", "CUSTOMERPORTRAIT");
        CommonWebActivity activity = open(CommonWebActivity.class, intent);
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        // The customer portrait address is the configured prefix followed directly by the stored
        // real name "zhangsan".
        assertEquals(AppConfig.customerPortraitUrl + "zhangsan", page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl().startsWith(StubServer.get().baseUrl()));
        TitleBarDj titleBar = activity.findViewById(R.id.title_bar);
        assertEquals("客户画像", ((TextView) titleBar.findViewById(R.id.tv_bar_title)).getText().toString());
        assertNotNull(page.getJavascriptInterface("clientapp"));

        // back: steps back through the page's history first, then closes
        page.setCanGoBack(true);
        titleBar.findViewById(R.id.iv_bar_back).performClick();
        // While the page can go back, the back button steps back once in its history and leaves
        // the screen open.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        page.setCanGoBack(false);
        titleBar.findViewById(R.id.iv_bar_back).performClick();
        assertTrue(activity.isFinishing());

        // announcements: no title bar; the page itself closes the screen through the bridge
        String announcement = RuntimeEnvironment.getApplication().getString(R.string.community_announcement);
        CommonWebActivity notice = open(CommonWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonWebActivity.class).putExtra("formtype", announcement).putExtra("show_title", false));
        ShadowWebView noticePage = shadowOf((WebView) notice.findViewById(R.id.webView));
        // The address puts the stored real name in the token parameter and the stored account in
        // oaAccount.
        assertEquals(AppConfig.wyScrmBaseUrl + "/h5/announcement/list?token=zhangsan&oaAccount=oa001",
                noticePage.getLastLoadedUrl());
        assertEquals(View.GONE, notice.findViewById(R.id.title_bar).getVisibility());
        Object clientApp = noticePage.getJavascriptInterface("clientapp");
        try {
            // Reflection errors are rethrown as AssertionError because this test method declares
            // no checked exceptions.
            clientApp.getClass().getMethod("navigateToBack").invoke(clientApp);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(notice.isFinishing());

        // a link (as the privacy notice's) opens as given
        String link = StubServer.get().url("/h5/privacy");
        CommonWebActivity linked = open(CommonWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonWebActivity.class).putExtra(CommonWebActivity.JUMP_URL, link));
        assertEquals(link, shadowOf((WebView) linked.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersTheHandlerThePageCalls() throws Exception {
        String url = StubServer.get().url("/h5/service/notes");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewJSActivity.class)
                .putExtra(WebViewJSActivity.JUMP_URL, url)
                .putExtra(WebViewJSActivity.SHOW_HEADER, true)
                .putExtra(WebViewJSActivity.BRIDGE_HANDLER_CLASS, BaseBridgeHandler.class.getName());
        WebViewJSActivity activity = open(WebViewJSActivity.class, intent);
        ShadowWebView page = shadowOf(activity.mWebView);
        assertEquals(url, page.getLastLoadedUrl());

        // the page asks for the bridge script and the handler names
        Object core = page.getJavascriptInterface("android");
        // The answer is a JSON array naming the core interface and the named handler, in that
        // order.
        assertEquals(new JSONArray().put("android").put("android_calnonia").toString(),
                core.getClass().getMethod("getHandlerNames", String.class).invoke(core, ""));
        core.getClass().getMethod("injectJavascript", String.class).invoke(core, "");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the start of the script is checked: it returns early when window.JsBridge already
        // exists, so a second injection does nothing.
        assertTrue(page.getLastEvaluatedJavascript().startsWith("(function(){if(window.JsBridge)return;"));

        // the page calls the named handler with JSON, and the answer goes to its callback
        BaseBridgeHandler handler = (BaseBridgeHandler) page.getJavascriptInterface("android_calnonia");
        // The request is JSON whose data field is itself a JSON string; the callbackID picks the
        // script callback that receives the answer.
        handler.getApp("{\"callbackID\":\"cb_1\",\"data\":\"{}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject response = responseTo(page, "cb_1");
        // code is read as a string, so the answer must carry "200" in quotes.
        assertEquals("200", response.getString("code"));
        assertEquals("1.9.57", response.getJSONObject("content").getString("appVersion"));

        // a location asked for by the page comes from the device's location service
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.requestLocationPermission("{\"callbackID\":\"cb_2\",\"data\":\"{}\"}",
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(12f);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The location service holds its answer until a fix arrives; the idle after it delivers
        // the callback to the page.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject location = responseTo(page, "cb_2").getJSONObject("content");
        assertEquals(31.2304, location.getDouble("latitude"), 1e-9);
        assertEquals(121.4737, location.getDouble("longitude"), 1e-9);

        // sharing the page goes to WeChat through its SDK, which finds no WeChat on this device
        handler.shareWebToWeChat("{\"data\":\"{\\\"targetPlatform\\\":\\\"1\\\",\\\"webUrl\\\":\\\"" + url
                + "\\\",\\\"title\\\":\\\"notes\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始错误java.lang.IllegalStateException: WeChat is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aSecondFileChoiceGetsThePickedFile() {
        CommonWebActivity activity = open(CommonWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonWebActivity.class).putExtra(CommonWebActivity.JUMP_URL, StubServer.get().url("/h5/upload")));
        WebChromeClient chrome = shadowOf((WebView) activity.findViewById(R.id.webView)).getWebChromeClient();
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        // the page asks again before the first choice came back
        chrome.openFileChooser((ValueCallback) first::add, "*/*", "");
        chrome.openFileChooser((ValueCallback) second::add, "*/*", "");
        Uri picked = Uri.parse("content://media/external/file/7");
        // The chooser is started for a result; feeding its result back is what delivers the picked
        // uri to the callback.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Collections.singletonList(null), first);
        // The second callback gets an array holding only the picked uri.
        assertArrayEquals(new Uri[]{picked}, (Uri[]) second.get(0));
    }

    @Test
    public void imageViewerShowsTheImage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putExtra("imagepath", StubServer.get().url("/files/notice.png"));
        ImageShowActivity activity = open(ImageShowActivity.class, intent);
        Drawable shown = null;
        // At most 200 rounds of 25 ms real sleep plus 50 ms of looper time, so the loop gives up
        // after roughly five seconds of wall time.
        for (int i = 0; i < 200 && !isServedImage(shown); i++) {
            Thread.sleep(25); // Glide fetches and decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown = activity.zoomimageview.getDrawable();
        }
        assertTrue(String.valueOf(shown), isServedImage(shown));
        assertNotNull(StubServer.get().last("GET", "/files/notice.png"));
    }

    /** The response the page's callback got last: JsBridge._response("<id>", "<json>"). */
    private static JSONObject responseTo(ShadowWebView page, String callbackId) throws Exception {
        String script = page.getLastEvaluatedJavascript();
        String prefix = "window.JsBridge&&JsBridge._response(" + JSONObject.quote(callbackId) + ",";
        assertTrue(script, script.startsWith(prefix));
        // With id cb_1, the prefix is window.JsBridge&&JsBridge._response("cb_1",; the rest
        // without its final ')' is a JSON string literal, which is wrapped in [] to parse it, and
        // its content is then parsed as the answer object.
        return new JSONObject(new JSONArray("[" + script.substring(prefix.length(), script.length() - 1) + "]").getString(0));
    }

    /** The served picture is 40 x 30 (4:3); the placeholder is square. */
    private static boolean isServedImage(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For the served 40 x 30 picture, 40 * 3 = 120 = 30 * 4; a square such as 50 x 50 gives
        // 150 against 200 and is rejected.
        return bitmap.getWidth() * 3 == bitmap.getHeight() * 4;
    }
}
