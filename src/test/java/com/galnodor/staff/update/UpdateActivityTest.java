/*
 * Robolectric tests of UpdateActivity, which is started with a download URL, version, change log
 * and force flag. Setup grants storage permissions, serves the update fixtures and gives the
 * installed package the OURS signature; the tests then press confirm or cancel and check the
 * downloaded file, the installer intent, the tip text and the preferences written. Whether a
 * download passes depends on the package archive info the test registers for the download path.
 */
package com.galnodor.staff.update;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading and installing a new version (job 10): the package is fetched, checked and handed to the installer. */
@RunWith(AppTestRunner.class)
public class UpdateActivityTest {
    /**
     * Given to the installed app in setup and to the registered archive in the forced-update test;
     * broken.apk gets no archive info at all.
     */
    private static final Signature OURS = new Signature("0a0b0c");
    private StubServer server;

    /**
     * Granting both storage permissions up front lets the download run without a permission
     * prompt.
     */
    @Before
    public void storageGrantedAndServed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = StubServer.get().serve(Paths.get("src/test/resources/app/update"));
        // The installed package's signatures are replaced so they can be compared with the
        // downloaded archive's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{OURS};
    }

    /**
     * The path the download is written to, under the app's external files directory; the tests
     * read its length and check whether it exists.
     */
    private static File apk() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "CalnoniaApp/apk/calnoniaApp.apk");
    }

    /**
     * The download URL points at the stub server's files directory, and the version shown in the
     * tip is "2.0.0".
     */
    private UpdateActivity open(String file, boolean force) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("downloadUrl", server.url("/files/" + file)).putExtra("version", "2.0.0")
                .putExtra("changeLog", "修复已知问题").putExtra("isForceUpdate", force);
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    private static String tip(UpdateActivity u) {
        return ((TextView) u.findViewById(R.id.tv_update_dialog_tip)).getText().toString();
    }

    @Test
    public void aForcedUpdateDownloadsThePackageAndHandsItToTheInstaller() {
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.signatures = new Signature[]{OURS};
        // Registers archive info for the download path before the download, so the finished file
        // reads as this package with a matching signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk().getPath(), archive);

        UpdateActivity update = open("staff-2.0.apk", true);
        // The tip shows the version with a "V" prefix.
        assertEquals("V2.0.0", tip(update));
        // A forced update hides cancel.
        assertEquals(View.GONE, update.findViewById(R.id.btn_cancel).getVisibility());
        update.findViewById(R.id.btn_confirm).performClick();

        // The installer is started from the application, so the application shadow is polled for
        // it.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 2048 bytes is the size of the fixture package.
        assertEquals(2048, apk().length());
        // The request asks for the file from byte 0, since no partial file existed.
        assertEquals("bytes=0-", server.last("GET", "/files/staff-2.0.apk").header("Range"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_has_download_new_version), tip(update));
        assertFalse("a forced update stays open", update.isFinishing());
    }

    @Test
    public void aDownloadThatIsNoPackageOfThisAppIsDeletedAndReported() {
        UpdateActivity update = open("broken.apk", true);
        update.findViewById(R.id.btn_confirm).performClick();
        String incomplete = RuntimeEnvironment.getApplication().getString(R.string.update_apk_incomplete);
        // Waits for the incomplete tip, which the activity sets once the check of the download has
        // failed.
        Await.until(() -> incomplete.equals(tip(update)));
        // The refused download is deleted.
        assertFalse(apk().exists());
        // Confirm shows again so the download can be retried.
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void anOptionalUpdateCanBePutOffAndIsNotAskedAgain() {
        UpdateActivity update = open("staff-2.0.apk", false);
        // Cancel on an optional update finishes the screen and records the choice.
        update.findViewById(R.id.btn_cancel).performClick();
        assertTrue(update.isFinishing());
        // "don_not_update" is set to true and the offered version is stored, so the same version
        // is not offered again.
        assertTrue(com.galnodor.base.architecture.network.util.CacheUtils.getPreferences("don_not_update", false));
        assertEquals("2.0.0", com.galnodor.base.architecture.network.util.CacheUtils.getPreferences("new_version", ""));
    }
}
