package com.galnodor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;

import com.galnodor.review.ui.VlcVideoPlayBackActivity;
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

/** RTSP playback of a camera's recordings, opened from the review player's playback button. */
@RunWith(AppTestRunner.class)
public class RtspPlaybackTest {

    /** Opens the screen with the extras the review player sends and gives it the device's video surface. */
    private VlcVideoPlayBackActivity open(String pkdn) {
        HostDevice.privacyTermsAgreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VlcVideoPlayBackActivity.class)
                .putExtra("pkdn", pkdn).putExtra("project_id", "P1").putExtra("name", "东门").putExtra("type", 0);
        VlcVideoPlayBackActivity screen = Robolectric.buildActivity(VlcVideoPlayBackActivity.class, intent).setup().get();
        TextureView surface = screen.findViewById(R.id.sv_realplay1);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        return screen;
    }

    private static String shown(VlcVideoPlayBackActivity screen) {
        return String.valueOf(((TextView) screen.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText());
    }

    @Test
    public void recordingsAreListedItsAddressAwaitedAndHandedToThePlayer() throws Exception {
        StubServer server = StubServer.get().serveResource("flutter/vlc");
        VlcVideoPlayBackActivity screen = open("CAM1");

        Request list = server.await("GET", "/vpapi/v1/camera/replay/CAM1/segments", 5000);
        assertNotNull(list);
        assertEquals("P1", list.param("projectId"));
        // the platform answers "wait" first: asked again a second later, the next attempt number as seekTime
        Await.until(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return server.requests("GET", "/vpapi/v1/camera/replay/CAM1").size() == 2;
        });
        assertEquals("1", server.requests("GET", "/vpapi/v1/camera/replay/CAM1").get(1).param("seekTime"));
        // the player has no decoder here: it buffers, then fails, and the screen offers a retry
        Await.until(() -> {
            ShadowLooper.idleMainLooper();
            return "加载失败，请重试…".equals(shown(screen));
        });
        assertEquals("东门", ((TextView) screen.findViewById(R.id.tv_play_title)).getText().toString());
    }

    @Test
    public void unknownDeviceIsReported() throws Exception {
        StubServer.get().serveResource("flutter/vlc-none");
        VlcVideoPlayBackActivity screen = open("CAM2");

        Await.until(() -> {
            ShadowLooper.idleMainLooper();
            return "设备不存在！".equals(shown(screen));
        });
    }
}
