/*
 * Opens the live review player through the sac_flutter_bridge channel with a previewLiveVideo
 * call, and checks how it behaves when no video can be decoded. The test builds a host activity
 * and the Flutter activity, sends the camera map, and takes the for-result intent with request
 * code 10001 to build PreviewNewActivity. It then checks the play request, checks that the report
 * button only raises a toast and opens nothing, and checks that the playback button leads to
 * PlayBackActivity for the same pkdn. says searches a view tree for the given text, and Ignore is
 * a Result that drops every answer; PlaybackTest uses it too.
 */
package com.galnodor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.review.ui.PlayBackActivity;
import com.galnodor.review.ui.PreviewNewActivity;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import stubserver.StubServer;

/** The live review player a Flutter review page opens for a camera, with its report/approve/reject buttons. */
@RunWith(AppTestRunner.class)
public class ReviewPlayerTest {

    @Test
    public void flutterOpensTheLivePlayerWhichRequestsTheStreamAndRefusesAReportBeforeItPlays() throws Exception {
        HostDevice.privacyTermsAgreed();
        StubServer server = StubServer.get().serveResource("flutter/review-player");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToReviewHome(host);
        FlutterMainActivity flutter = Robolectric.buildActivity(FlutterMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        Map<String, Object> camera = new HashMap<>();
        camera.put("pkdn", "CAM5");
        camera.put("projectId", "P1");
        camera.put("cameraName", "南门");
        // These flags choose which buttons the player offers; with playback enabled, the test
        // expects playBack_tv to be visible further down.
        camera.put("isVideoPlaybackEnable", true);
        camera.put("isReportEnable", true);
        camera.put("isRejectEnable", false);
        camera.put("isApproveEnable", true);
        java.lang.reflect.Method engine = io.flutter.embedding.android.FlutterFragmentActivity.class.getDeclaredMethod("getFlutterEngine");
        engine.setAccessible(true);
        ((io.flutter.embedding.engine.FlutterEngine) engine.invoke(flutter)).getDartExecutor()
                .send("sac_flutter_bridge", new MethodCall("previewLiveVideo", camera), new Ignore());

        // The player is started for a result from the Flutter activity, so it is read from that
        // activity's shadow and not from the application.
        ShadowActivity.IntentForResult started = shadowOf(flutter).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PreviewNewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10001, started.requestCode);
        PreviewNewActivity player = Robolectric.buildActivity(PreviewNewActivity.class, started.intent).setup().get();

        assertNotNull(server.await("GET", "/vpapi/v1/camera/play/CAM5", 5000));
        // requests returns the recorded calls in order, so get(0) is the first play request; its
        // projectId query parameter comes from the camera map.
        assertEquals("P1", server.requests("GET", "/vpapi/v1/camera/play/CAM5").get(0).param("projectId"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.playBack_tv).getVisibility());

        // no decoder here, so nothing plays: a report is refused until the video plays
        player.findViewById(R.id.review_player_button).performClick();
        // The toast can be posted after the click, so each poll idles the main looper and then
        // searches the latest toast's view for the text.
        Await.until(() -> {
            ShadowLooper.idleMainLooper();
            android.widget.Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null && says(toast.getView(), "请先播放视频");
        });
        // A null nextScreen shows that the refused report opened no screen.
        assertEquals(null, com.galnodor.staff.host.Screens.nextScreen(player));

        // the playback button opens recorded playback of the same camera (RTMP: the LinkVisual player)
        assertNotNull(server.await("GET", "/vpapi/v1/camera/replay/CAM5", 5000));
        // The click is repeated inside each poll. The poll ends only when the started intent names
        // PlayBackActivity with pkdn CAM5, so a click that started nothing just leads to another
        // try.
        Await.until(() -> {
            ShadowLooper.idleMainLooper();
            player.findViewById(R.id.playBack_tv).performClick();
            android.content.Intent next = shadowOf(player).getNextStartedActivity();
            return next != null && PlayBackActivity.class.getName().equals(next.getComponent().getClassName())
                    && "CAM5".equals(next.getStringExtra("pkdn"));
        });
    }

    /**
     * Depth-first search: a TextView matches on exact text, and a ViewGroup matches if any child
     * does. Any other view never matches, which lets the text sit nested inside a toast's layout.
     */
    private static boolean says(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (says(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The bridge answers nothing for this call. */
    static final class Ignore implements MethodChannel.Result {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    }
}
