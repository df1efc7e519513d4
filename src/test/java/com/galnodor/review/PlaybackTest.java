/*
 * Drives the recorded-playback screen end to end under Robolectric. open builds a plain host
 * activity, follows the intent it starts into the Flutter main activity, and sends
 * goToNativePlayBackPage with a camera map on the goToNative channel. It then builds
 * PlayBackActivity from the intent that call starts. Each test first points the stub server at a
 * canned resource set, so the requests the screen makes and the text its empty view ends up
 * showing depend on those answers. shows drains the main looper before it reads the empty-view
 * title, so Await.until can poll it.
 */
package com.galnodor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.galnodor.review.ui.PlayBackActivity;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Request;
import stubserver.StubServer;

/** Playback of a camera's recordings (RTMP), opened from a Flutter review page. */
@RunWith(AppTestRunner.class)
public class PlaybackTest {

    /** A Flutter review page asks for the camera's playback (goToNativePlayBackPage), which routes to /review/playback. */
    private PlayBackActivity open(String pkdn) throws Exception {
        HostDevice.privacyTermsAgreed();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToReviewHome(host);
        // The Flutter activity is built from the intent that openFlutterRouteToReviewHome started
        // on the host, so it gets the same route and extras as a real launch.
        FlutterMainActivity flutter = Robolectric.buildActivity(FlutterMainActivity.class,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        java.util.Map<String, Object> camera = new java.util.HashMap<>();
        camera.put("pkdn", pkdn);
        camera.put("projectId", "P1");
        camera.put("name", "北门");
        camera.put("type", 0);
        // Reflection reaches the engine through getFlutterEngine, so the test can put a method
        // call on its Dart executor as a Flutter page would.
        java.lang.reflect.Method engine = io.flutter.embedding.android.FlutterFragmentActivity.class.getDeclaredMethod("getFlutterEngine");
        engine.setAccessible(true);
        ((io.flutter.embedding.engine.FlutterEngine) engine.invoke(flutter)).getDartExecutor().send("com.galnodor.staff/goToNative",
                new io.flutter.plugin.common.MethodCall("goToNativePlayBackPage", camera), new ReviewPlayerTest.Ignore());

        // The started screen is read off the application's shadow, which records the activity
        // whichever context started it.
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), intent.getComponent().getClassName());
        // The camera map's projectId has to arrive as the project_id extra.
        assertEquals("P1", intent.getStringExtra("project_id"));
        return Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
    }

    private static boolean shows(PlayBackActivity screen, String text) {
        // Idling first runs queued main-thread work, such as results posted back from network
        // calls, before the title is read.
        ShadowLooper.idleMainLooper();
        TextView title = screen.findViewById(com.qmuiteam.qmui.R.id.empty_view_title);
        // A missing title view counts as not shown, and contentEquals compares the CharSequence
        // directly.
        return title != null && text.contentEquals(title.getText());
    }

    @Test
    public void dayRecordingsListedAndItsStreamHandedToThePlayer() throws Exception {
        StubServer server = StubServer.get().serveResource("flutter/playback");
        PlayBackActivity screen = open("CAM3");

        // Each await allows up to 5000 ms for the request to reach the stub server.
        Request list = server.await("GET", "/vpapi/v1/camera/replay/CAM3/segments", 5000);
        assertNotNull(list);
        Request url = server.await("GET", "/vpapi/v1/camera/replay/CAM3", 5000);
        assertNotNull(url);
        assertEquals("1", url.param("async"));
        // the player has no decoder here: it fails and the screen offers a retry
        Await.until(() -> shows(screen, "加载失败，请重试…"));
    }

    @Test
    public void streamsOtherThanRtmpAreRefused() throws Exception {
        StubServer.get().serveResource("flutter/playback-flv");
        PlayBackActivity screen = open("CAM4");

        Await.until(() -> shows(screen, "暂不支持此视频格式"));
    }
}
