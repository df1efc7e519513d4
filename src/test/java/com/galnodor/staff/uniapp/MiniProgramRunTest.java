/*
 * Robolectric tests of SACUnimpSplashActivity, which is started with an appId, looks up that mini
 * program's release on the StubServer, downloads its package and hands it to the DCUniMPSDK. One
 * test checks the whole path through to the SDK reporting the app and its version; the other
 * checks that a package the server cannot supply ends in a toast, with the splash left open and
 * nothing installed.
 */
package com.galnodor.staff.uniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.sdk.DCUniMPSDK;
import stubserver.Request;
import stubserver.StubServer;

/** A mini program run from its tile: its release is looked up, its package downloaded, unpacked and opened. */
@RunWith(AppTestRunner.class)
public class MiniProgramRunTest {

    /**
     * The appId extra names the mini program whose release is looked up.
     */
    private SACUnimpSplashActivity start(String appId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SACUnimpSplashActivity.class);
        intent.putExtra("appId", appId);
        return Robolectric.buildActivity(SACUnimpSplashActivity.class, intent).setup().get();
    }

    @Test
    public void releasedPackageIsDownloadedUnpackedAndOpened() throws Exception {
        // serveResource takes its fixtures from a test resource directory instead of a file path.
        StubServer server = StubServer.get().serveResource("flutter/uniapp");
        SACUnimpSplashActivity splash = start("__UNI__RISK");

        // Waits up to 5000 ms for the release lookup and returns the request for inspection.
        Request asked = server.await("GET", "/v1/zx/service/admin/miniProgram/version/getMinProgramVersions", 5000);
        assertNotNull(asked);
        assertEquals("__UNI__RISK", asked.param("appId"));
        // Only release versions are asked for.
        assertEquals("release", asked.param("versionType"));
        Await.until(() -> {
            // Idles the main looper on every poll so callbacks queued there can run while the
            // download and unpack proceed.
            ShadowLooper.idleMainLooper();
            return splash.isFinishing();
        });
        assertTrue(DCUniMPSDK.getInstance().isExistsApp("__UNI__RISK"));
        // The version name the SDK reports comes from the unpacked fixture package.
        assertEquals("1.2.0", DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__RISK").getString("name"));
    }

    @Test
    public void missingPackageIsReportedAsNotDownloaded() throws Exception {
        StubServer server = StubServer.get().serveResource("flutter/uniapp-missing");
        SACUnimpSplashActivity splash = start("__UNI__GONE");

        Await.until(() -> {
            // Same polling as above; the failure shows as a custom toast whose text sits in
            // tv_message.
            ShadowLooper.idleMainLooper();
            android.widget.Toast toast = ShadowToast.getLatestToast();
            return toast != null && "下载小程序包失败,请稍后重试".equals(
                    ((android.widget.TextView) toast.getView().findViewById(com.galnodor.staff.R.id.tv_message)).getText().toString());
        });
        // the server answers 404 for the package: nothing is saved or unpacked
        assertEquals(1, server.requests("GET", "/files.example/uni/__UNI__GONE.wgt").size());
        // The splash stays open after the failure.
        assertFalse(splash.isFinishing());
        assertFalse(DCUniMPSDK.getInstance().isExistsApp("__UNI__GONE"));
    }
}
