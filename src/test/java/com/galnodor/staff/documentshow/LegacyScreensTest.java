/*
 * Opens older screens straight from intents after marking the privacy terms as agreed. open adds a
 * filepath extra only when one is given, so the null case shows how a screen handles a missing
 * extra. file writes a small file into the app's files directory and returns its path. shown reads
 * the name that the document reader shows inside its container, or an empty string when nothing
 * was opened. The last test opens the rates page once online and once with no network
 * capabilities, to show that it loads only online.
 */
package com.galnodor.staff.documentshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.login.PrivateActivity;
import com.galnodor.staff.plan.activity.NodeCompleteRateActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Office documents (job 55), the privacy page (59) and the node completion rates (39). */
@RunWith(AppTestRunner.class)
public class LegacyScreensTest {

    @Before
    public void agreed() {
        // This runs before each test, so every screen starts as if the user had already agreed.
        HostDevice.privacyTermsAgreed();
    }

    /**
     * Screens are built and set up from an explicit intent, and the extra is left out entirely
     * when filepath is null.
     */
    static <T extends Activity> T open(Class<T> type, String filepath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (filepath != null) {
            intent.putExtra("filepath", filepath);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String file(String name) throws Exception {
        // The file is written to the app's files directory, so it exists when the screen checks
        // the path.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), "contract".getBytes());
        return f.getPath();
    }

    static String shown(LinearLayout container) {
        // The reader view is the container's first child, and the text of its first child shows
        // the opened file's name.
        return ((TextView) ((TbsReaderView) container.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aDownloadedDocumentOpensInTheReader() throws Exception {
        TbsReaderActivity reader = open(TbsReaderActivity.class, file("lease.pdf"));
        assertEquals("lease.pdf", shown(reader.findViewById(R.id.mbs_reader_activity_vg)));

        TbsReaderViewActivity viewer = open(TbsReaderViewActivity.class, file("rules.docx"));
        assertEquals("rules.docx", shown(viewer.findViewById(R.id.tbsreaderview_lin)));
    }

    @Test
    public void theViewerRefusesWhatItCannotOpen() throws Exception {
        TbsReaderViewActivity viewer = open(TbsReaderViewActivity.class, file("photo.heic"));
        assertEquals("不支持的文件格式", ShadowToast.getTextOfLatestToast());
        // The refused format leaves the reader without a shown name, so the text is empty.
        assertEquals("", shown(viewer.findViewById(R.id.tbsreaderview_lin)));

        // A file named x.docx is written, but the path is switched to gone.docx, which is never
        // written, so it points into a real directory at a missing file.
        open(TbsReaderViewActivity.class, file("x.docx").replace("x.docx", "gone.docx"));
        assertEquals("该文件不存在", ShadowToast.getTextOfLatestToast());

        open(TbsReaderViewActivity.class, null);
        assertEquals("获取本地文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrivacyPageClosesWithItsBackButton() {
        PrivateActivity page = open(PrivateActivity.class, null);
        // The title is the second child of the back button's parent, read by position because it
        // has no id here.
        assertEquals("privacy policy", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.ivTitleBar_left).getParent()).getChildAt(1)).getText().toString());
        page.findViewById(R.id.ivTitleBar_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCompletionRatesLoadOnlyOnline() {
        NodeCompleteRateActivity rates = open(NodeCompleteRateActivity.class, null);
        assertEquals("区域公司任务节点达成率统计", ((TextView) rates.findViewById(R.id.tv_title)).getText().toString());
        WebView page = rates.findViewById(R.id.node_complete_rate_web_view);
        assertEquals("https://www.baidu.com", shadowOf(page).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network's capabilities are replaced by an empty set, so the check for a
        // usable network fails.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        NodeCompleteRateActivity offline = open(NodeCompleteRateActivity.class, null);
        // No URL is loaded when offline, so the page's last loaded URL stays null.
        assertNull(shadowOf((WebView) offline.findViewById(R.id.node_complete_rate_web_view)).getLastLoadedUrl());
    }
}
