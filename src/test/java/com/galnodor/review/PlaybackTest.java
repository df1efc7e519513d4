package com.galnodor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.galnodor.review.ui.PlayBackActivity;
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

/** Playback of a camera's recordings (RTMP), as Flutter's review pages open it for a camera. */
@RunWith(AppTestRunner.class)
public class PlaybackTest {

    /** Opens the screen with the extras the review pages send (pkdn, project_id, name, type). */
    private PlayBackActivity open(String pkdn) {
        HostDevice.privacyTermsAgreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackActivity.class)
                .putExtra("pkdn", pkdn).putExtra("project_id", "P1").putExtra("name", "北门").putExtra("type", 0);
        return Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
    }

    private static boolean shows(PlayBackActivity screen, String text) {
        ShadowLooper.idleMainLooper();
        TextView title = screen.findViewById(com.qmuiteam.qmui.R.id.empty_view_title);
        return title != null && text.contentEquals(title.getText());
    }

    @Test
    public void dayRecordingsListedAndItsStreamHandedToThePlayer() throws Exception {
        StubServer server = StubServer.get().serveResource("flutter/playback");
        PlayBackActivity screen = open("CAM3");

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
