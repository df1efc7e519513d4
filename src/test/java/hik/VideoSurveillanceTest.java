/*
 * Exercises the video surveillance screens against stub answers from the zxsdk/video folder: the
 * camera list with its region tree, recent views and name search, live view and playback of the
 * first camera, and the snapshot path from annotation to a patrol work order. Most tests open
 * their screen through a route on a plain host activity, then build the screen from the intent
 * that host started. Requests are checked on the stub server by method and path, and asynchronous
 * loads are awaited before views are read. The playing camera and the snapshot cache are shared
 * singletons, so each test sets up or clears them itself.
 */
package hik;

import android.widget.TextView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Paths;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.preivew.PreviewListActivity;
import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.open;
import static com.galnodor.staff.host.Screens.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video surveillance: the camera list by region tree and recent views, live view of a camera and its recordings (jobs 180–185). */
@RunWith(AppTestRunner.class)
public class VideoSurveillanceTest {

    @Before
    public void consentGivenAndLoggedIn() {
        // The screens need the privacy terms accepted and a user id set before they load anything.
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setUid("u1");
        // each test is a fresh start: no camera is playing yet
        hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance.getInstance().release();
    }

    @Test
    public void theListShowsTheProjectsTreeAndTheRecentlyViewedCameras() {
        // Each test serves the same stub folder, so request counts start from this test's own
        // requests.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        PreviewListActivity page = open("/video/video-list", PreviewListActivity.class);
        Await.until(() -> !server.requests("GET", "/api/v1/space/sync/deviceTree").isEmpty());
        // The tree request names the project and carries a Group header; both come from the
        // route's setup, not from user input.
        assertTrue(server.last("GET", "/api/v1/space/sync/deviceTree").query().contains("projectId=p1"));
        assertEquals("HIK-SURVEILLANCE", server.last("GET", "/api/v1/space/sync/deviceTree").header("Group"));
        TextView title = page.findViewById(R.id.previewlistheader_tv_title);
        assertEquals("Garden One", title.getText().toString());

        // The browsing tab loads recent cameras with a POST whose pageNo is a JSON number, not a
        // string.
        page.findViewById(R.id.previewlist_lin_browsing).performClick();
        Await.until(() -> !server.requests("POST", "/api/v1/mobile/camera/recentBrowse").isEmpty());
        String sent = server.lastBody("POST", "/api/v1/mobile/camera/recentBrowse");
        assertTrue(sent, sent.contains("\"projectId\":\"p1\"") && sent.contains("\"pageNo\":1"));
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.previewlist_rv_list);
        // The adapter is set only after the answer arrives, so it is checked for null before its
        // count is read.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theFirstCameraPlaysLiveItsStreamHandedToThePlayer() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        // A bare activity serves as the caller, so the screen the route starts can be read back
        // from its shadow.
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The entry route takes a JSON payload that carries the project id.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video/video-entry")
                .withString("payload", "{\"projectId\":\"p1\"}").navigation(host);
        hik.ebg.livepreview.videopreview.preivew.PreviewActivity page = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.preivew.PreviewActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // The camera page request comes first; the live view request that follows it is for the
        // list's first camera.
        Await.until(() -> !server.requests("POST", "/api/v1/mobile/camera/page").isEmpty());
        // the first camera of the list plays at once
        Await.until(() -> !server.requests("POST", "/api/v1/video/camera/previewUrl").isEmpty());
        String sent = server.lastBody("POST", "/api/v1/video/camera/previewUrl");
        // The live view request names the camera by its product key and device name.
        assertTrue(sent, sent.contains("\"productKey\":\"pk1\"") && sent.contains("\"deviceName\":\"cam1\""));
        // the player stand-in has no decoder: the screen offers a retry
        com.qmuiteam.qmui.widget.QMUIEmptyView state = page.findViewById(R.id.qev_realplay);
        // The player cannot decode the stream here, so the empty view ends with the failure title;
        // contentEquals is used because the title is a CharSequence.
        Await.until(() -> "加载失败，请重试…".contentEquals(String.valueOf(((TextView) state.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText())));
    }

    @Test
    public void thePlayingCamerasRecordingsOfTheDayAreListedAndTheFirstIsPlayedBack() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video/video-entry")
                .withString("payload", "{\"projectId\":\"p1\"}").navigation(host);
        hik.ebg.livepreview.videopreview.preivew.PreviewActivity page = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.preivew.PreviewActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // A camera must be playing before the playback button has a camera to look up.
        Await.until(() -> !server.requests("POST", "/api/v1/video/camera/previewUrl").isEmpty());
        page.findViewById(R.id.btn_play_back).performClick();
        Await.until(() -> !server.requests("POST", "/api/v1/video/camera/playbackUrl").isEmpty());
        // The record list spans the whole current day, midnight to 23:59:59, in the default
        // locale's calendar and time zone.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        String records = server.lastBody("POST", "/api/v1/video/camera/recordTimeList");
        assertTrue(records, records.contains("\"productKey\":\"pk1\"") && records.contains("\"beginTime\":\"" + day + " 00:00:00\"")
                && records.contains("\"endTime\":\"" + day + " 23:59:59\""));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        String first = server.lastBody("POST", "/api/v1/video/camera/playbackUrl");
        // The expected begin time is that millisecond value formatted in local time, so the string
        // follows the machine's time zone just as the screen's does.
        assertTrue(first, first.contains("\"beginTime\":\"" + format.format(new java.util.Date(1797465600000L)) + "\""));
    }

    @Test
    public void leavingTheLiveViewAfterAFailedLoadRequestsNoNewStream() throws InterruptedException {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video/video-entry")
                .withString("payload", "{\"projectId\":\"p1\"}").navigation(host);
        org.robolectric.android.controller.ActivityController<hik.ebg.livepreview.videopreview.preivew.PreviewActivity> page = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.preivew.PreviewActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup();
        com.qmuiteam.qmui.widget.QMUIEmptyView state = page.get().findViewById(R.id.qev_realplay);
        Await.until(() -> "加载失败，请重试…".contentEquals(String.valueOf(((TextView) state.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText())));
        // Counted after the failure, so any later live view request would be a retry.
        int asked = server.requests("POST", "/api/v1/video/camera/previewUrl").size();
        // Takes the screen through the rest of its lifecycle, as leaving it does.
        page.pause().stop().destroy();
        // Real time is allowed to pass so that a retry on a delayed timer would have fired.
        Thread.sleep(1000);
        // Runs anything that was posted to the main thread while the test slept.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // An unchanged count means the closed screen asked for no new stream.
        assertEquals(asked, server.requests("POST", "/api/v1/video/camera/previewUrl").size());
    }

    @Test
    public void leavingWhileTheRegionListLoadsHandsNoAnswerToTheClosedPicker() {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video/video-entry")
                .withString("payload", "{\"projectId\":\"p1\"}").navigation(host);
        org.robolectric.android.controller.ActivityController<hik.ebg.livepreview.videopreview.preivew.PreviewActivity> page = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.preivew.PreviewActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup();
        com.qmuiteam.qmui.widget.QMUIEmptyView state = page.get().findViewById(R.id.qev_realplay);
        Await.until(() -> "加载失败，请重试…".contentEquals(String.valueOf(((TextView) state.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText())));
        // the network answers only when the test lets it, so the region list is still loading when the screen goes
        io.reactivex.schedulers.TestScheduler network = new io.reactivex.schedulers.TestScheduler();
        java.util.List<Throwable> failures = new java.util.ArrayList<>();
        // Work scheduled on the io scheduler now waits until triggerActions, which holds the
        // region answer back.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        // Errors that reach RxJava's global handler are collected instead of crashing or being
        // printed.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(failures::add);
        try {
            // Opens the region picker while the answer to its request is still held back.
            page.get().findViewById(R.id.btn_choose_region).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // the picker asks for its regions half a second after it opens
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The screen goes away before the held answer is released.
            page.pause().stop().destroy();
            // Releases the answer only now, after the picker is closed.
            network.triggerActions();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // An empty list means the late answer raised no error that reached the global handler.
            assertEquals("[]", failures.toString());
        } finally {
            // Passing null restores RxJava's default handlers, so later tests run on real
            // schedulers again.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void camerasAreSearchedByNameInTheProjectsTree() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        PreviewListActivity list = open("/video/video-list", PreviewListActivity.class);
        Await.until(() -> !server.requests("GET", "/api/v1/space/sync/deviceTree").isEmpty());
        // The search entry starts a separate activity, which is built from the list's started
        // intent.
        list.findViewById(R.id.previewlist_lin_search).performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        hik.ebg.livepreview.videopreview.preivew.PreviewSearchActivity search =
                org.robolectric.Robolectric.buildActivity(hik.ebg.livepreview.videopreview.preivew.PreviewSearchActivity.class, intent).setup().get();
        com.norbelia.rx_base.widget.BaseSearchBar bar = search.findViewById(R.id.previewsearch_bsb_search);
        bar.getEditText().setText("Gate");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The first tree request came from the list's load, so the second one is the search.
        Await.until(() -> server.requests("GET", "/api/v1/space/sync/deviceTree").size() == 2);
        String query = server.last("GET", "/api/v1/space/sync/deviceTree").query();
        // The search reuses the tree request and adds the typed name as searchName.
        assertTrue(query, query.contains("projectId=p1") && query.contains("searchName=Gate"));
        TextView none = search.findViewById(R.id.previewsearch_tv_nodata);
        // The no-data text disappears once results arrive.
        Await.until(() -> none.getVisibility() == android.view.View.GONE);
    }

    @Test
    public void aCameraFoundWithoutTheSearchTextInItsNameIsListed() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        PreviewListActivity list = open("/video/video-list", PreviewListActivity.class);
        Await.until(() -> !server.requests("GET", "/api/v1/space/sync/deviceTree").isEmpty());
        list.findViewById(R.id.previewlist_lin_search).performClick();
        hik.ebg.livepreview.videopreview.preivew.PreviewSearchActivity search = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.preivew.PreviewSearchActivity.class, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        com.norbelia.rx_base.widget.BaseSearchBar bar = search.findViewById(R.id.previewsearch_bsb_search);
        // the server matches "Gate" without regard to case
        bar.getEditText().setText("gate");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView rows = search.findViewById(R.id.previewsearch_rv_list);
        // A RecyclerView binds view holders only during layout, so each poll measures and lays it
        // out again at a fixed 480 by 800.
        Await.until(() -> {
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewsearchitem_tv_nameprv);
        // The row shows the name as the server returns it, "Gate", not the lowercase text typed.
        assertEquals("Gate", name.getText().toString());
    }

    @Test
    public void theTreeListTurnedToCamerasShowsTheCameraRow() {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        PreviewListActivity page = open("/video/video-list", PreviewListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.previewlist_rv_list);
        // Waits for the tree answer to fill the list first, so the adapter exists before it is
        // replaced.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // A camera built by hand, not favourited ("0"), replaces the tree rows.
        hik.ebg.livepreview.entry.bean.CameraInfoBean camera = new hik.ebg.livepreview.entry.bean.CameraInfoBean();
        camera.setName("Gate camera");
        camera.setIsFavorited("0");
        ((hik.ebg.livepreview.videopreview.preivew.PreviewListAdapter) rows.getAdapter())
                .setDataCameraInfo(new java.util.ArrayList<>(java.util.Collections.singletonList(camera)), "", "preview");
        // Lays the list out again so the new data is bound to a view holder.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewlistitem_tv_name);
        assertEquals("Gate camera", name.getText().toString());
    }

    @Test
    public void aPatrolSnapshotBecomesAWorkOrderOfTheChosenType() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/video"));
        // Creates the zx-preview folder under the path named by the EXTERNAL_STORAGE environment
        // variable; mkdirs just returns false if the folder already exists.
        new java.io.File(System.getenv("EXTERNAL_STORAGE"), "zx-preview").mkdirs();
        // Granted in advance so the screen does not stop to ask for storage access.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // what the live view leaves behind when the patrol button takes a snapshot of the playing camera
        hik.ebg.livepreview.entry.bean.CameraInfoBean camera = new com.google.gson.Gson().fromJson(
                "{\"pkId\":\"42\",\"productKey\":\"pk1\",\"deviceName\":\"cam1\",\"spaceId\":\"s2\",\"spaceName\":\"Gate\"}",
                hik.ebg.livepreview.entry.bean.CameraInfoBean.class);
        // The work order takes its camera from the shared playing-camera instance.
        hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance.getInstance().setPlayingCameraInfo(camera);
        android.graphics.Bitmap snapshot = android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(android.graphics.Color.DKGRAY);
        // The snapshot is passed through ScrawCache, not through the intent.
        hik.ebg.livepreview.videopreview.scrawl.ScrawCache.put(snapshot);

        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        hik.ebg.livepreview.videopreview.patrol.VideoPatrolActivity.startActivity(host, "p1");
        hik.ebg.livepreview.videopreview.patrol.VideoPatrolActivity patrol = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.patrol.VideoPatrolActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        patrol.findViewById(R.id.tv_type).performClick();
        // Runs the main looper so the type picker fragment is attached and can be found by its
        // tag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment types = patrol.getSupportFragmentManager().findFragmentByTag("patrol");
        // Choosing the first type sets the order type that the request carries.
        tapFirstRow(types, R.id.list_view);
        ((android.widget.EditText) patrol.findViewById(R.id.et_mark)).setText("Gate left open");
        android.view.View cover = patrol.findViewById(R.id.patrol_cover);
        // Gives the cover view a size before create is pressed.
        cover.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(180, android.view.View.MeasureSpec.EXACTLY));
        cover.layout(0, 0, 320, 180);
        patrol.findViewById(R.id.btn_create).performClick();
        Await.until(() -> !server.requests("POST", "/api/v1/video/camera/genOrder").isEmpty());
        // The picture is uploaded as base64 before the order is made.
        assertTrue(server.lastBody("POST", "/api/v1/reference/picture/upload/data").contains("\"picBase64\":\""));
        String order = server.lastBody("POST", "/api/v1/video/camera/genOrder");
        // The order carries the type as a number, the remark, the uploaded picture's id, the
        // camera's product key and the project.
        assertTrue(order, order.contains("\"orderType\":4") && order.contains("\"orderRemark\":\"Gate left open\"")
                && order.contains("\"picId\":\"pic9\"") && order.contains("\"cameraPk\":\"pk1\"") && order.contains("\"projectId\":\"p1\""));
    }

    @Test
    public void aSnapshotIsAnnotatedAndGoesOnToThePatrolOrder() {
        // The annotation screen reads its starting picture from ScrawCache.
        android.graphics.Bitmap snapshot = android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888);
        hik.ebg.livepreview.videopreview.scrawl.ScrawCache.put(snapshot);
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity.startActivity(host, "p1");
        hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity scrawl = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // The scrawl button turns drawing on, which the canvas reports through isDrawEnabled.
        scrawl.findViewById(R.id.btn_scrawl).performClick();
        hik.ebg.livepreview.videopreview.scrawl.ScrawlView canvas = scrawl.findViewById(R.id.scrawlView);
        assertTrue(canvas.isDrawEnabled());
        // All three events share one down time; the move and up events come 10 ms and 20 ms later.
        long t = android.os.SystemClock.uptimeMillis();
        // One stroke from (5, 5) to (30, 20): down, move, then up.
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 30, 20, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 30, 20, 0));
        // tvFinish ends drawing and btn_finish leaves the screen with the result.
        scrawl.findViewById(R.id.tvFinish).performClick();
        scrawl.findViewById(R.id.btn_finish).performClick();

        assertTrue(scrawl.isFinishing());
        android.graphics.Bitmap annotated = hik.ebg.livepreview.videopreview.scrawl.ScrawCache.get();
        // After finishing, the cache holds a new bitmap, the drawn result, in place of the
        // original.
        assertTrue(annotated != snapshot && annotated != null);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(scrawl).getNextStartedActivity();
        assertEquals(hik.ebg.livepreview.videopreview.patrol.VideoPatrolActivity.class.getName(), next.getComponent().getClassName());
        // The patrol screen is started next and receives the project id under project_id.
        assertEquals("p1", next.getStringExtra("project_id"));
    }

    @Test
    public void backOnTheAnnotationScreenAsksAndLeavesRatherThanStartingToDraw() {
        hik.ebg.livepreview.videopreview.scrawl.ScrawCache.put(android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888));
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity.startActivity(host, "p1");
        hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity scrawl = org.robolectric.Robolectric.buildActivity(
                hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // Back is pressed before drawing has been turned on.
        scrawl.onBackPressed();
        hik.ebg.livepreview.videopreview.scrawl.ScrawlView canvas = scrawl.findViewById(R.id.scrawlView);
        // Back does not turn drawing on.
        assertTrue(!canvas.isDrawEnabled());
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked != null && asked.isShowing());
        // Confirming the dialog closes the annotation screen.
        asked.findViewById(R.id.tv_dialog_yes).performClick();
        assertTrue(scrawl.isFinishing());
    }
}
