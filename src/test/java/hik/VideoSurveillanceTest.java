package hik;

import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Paths;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.preivew.PreviewListActivity;
import stubserver.StubServer;

import static com.norbelia.PersonAndVisitorTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video surveillance: the camera list by region tree and recent views (job 180). */
@RunWith(AppTestRunner.class)
public class VideoSurveillanceTest {

    @Before
    public void consentGivenAndLoggedIn() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
        UserManager.getInstance().setUid("u1");
    }

    @Test
    public void theListShowsTheProjectsTreeAndTheRecentlyViewedCameras() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        PreviewListActivity page = open("/video/video-list", PreviewListActivity.class);
        Await.until(() -> !server.requests("GET", "/api/v1/space/sync/deviceTree").isEmpty());
        assertTrue(server.last("GET", "/api/v1/space/sync/deviceTree").query().contains("projectId=p1"));
        assertEquals("HIK-SURVEILLANCE", server.last("GET", "/api/v1/space/sync/deviceTree").header("Group"));
        TextView title = page.findViewById(R.id.previewlistheader_tv_title);
        assertEquals("Garden One", title.getText().toString());

        page.findViewById(R.id.previewlist_lin_browsing).performClick();
        Await.until(() -> !server.requests("POST", "/api/v1/mobile/camera/recentBrowse").isEmpty());
        String sent = server.lastBody("POST", "/api/v1/mobile/camera/recentBrowse");
        assertTrue(sent, sent.contains("\"projectId\":\"p1\"") && sent.contains("\"pageNo\":1"));
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.previewlist_rv_list);
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }
}
