/*
 * Robolectric tests of further work-order jobs, each serving its own fixtures directory through
 * serve: uploading orders queued offline, capturing an order offline from cached data, and the
 * detail's further actions (upgrade, material request, paid conversion, non-close request,
 * complaint handling, facility, part fault, location and appointment edits, media). signedIn
 * resets the signed-in user and clears the offline caches and token before every test, since
 * SpUtils keeps them between tests. Most tests open a detail through WorkOrderJobsTest helpers,
 * click their way through its dialogs and then read the request bodies the server recorded;
 * sentFor matches a body by its order code because details left open by earlier tests may post to
 * the same paths.
 */
package com.galnodor.workorder;

import android.app.Application;
import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import com.galnodor.workorder.dialog.CloseReasonDialog;
import com.galnodor.workorder.dialog.MemberSelectDialog;
import com.galnodor.workorder.activity.VidioPlayActivity;
import dialog2.CustomDialog2;
import app.config.AppConfig;
import com.galnodor.workorder.activity.WebViewForDjActivity;
import com.brirador.rcwz.ui.WZMainActivity;
import com.galnodor.staff.home.activity.ScanCodeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.galnodor.workorder.dialog.AppointmentTimeDialog;
import com.galnodor.workorder.dialog.FacilityCodeSelectDialog;
import com.galnodor.workorder.dialog.FacilityPartDialog;
import com.galnodor.workorder.dialog.FacilityPartFaultDialog;
import com.galnodor.workorder.dialog.QrCodeInputDialog;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.galnodor.workorder.activity.WorkOrderEstateLocalActivity;
import com.galnodor.workorder.activity.WorkOrderOffLineSubmitActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionLocalActivity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.galnodor.workorder.dialog.UpgradeOrderDialog;
import com.galnodor.workorder.dialog.UpgraderChooseDialog;
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog;
import java.util.Arrays;
import java.util.List;
import app.welronex.QuestionTypeFragment;
import app.welronex.StaffReportFragment;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderUploadService;
import com.google.gson.Gson;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.imagepicker.WorkOrderCache;
import app.util.SpUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work-order jobs beyond the list and the detail's first actions: offline upload, offline capture, the detail's further actions. */
@RunWith(AppTestRunner.class)
public class WorkOrderActionJobsTest {
    /**
     * Server paths the tests check for posted bodies.
     */
    private static final String UPGRADE = "/v1/workorder/service/admin/workOrderAdmin/workOrderUpgrade";
    private static final String CLOSE = "/v1/workorder/service/admin/workOrderAdmin/workOrderCloseSubmitByAttachment";
    private static final String SAVE = "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder";
    private static final String FAULTS = "/v1/workorder/service/admin/workOrderAdmin/updateDeviceFaultDetails";

    /**
     * The account is stored in CacheUtils, the user manager and PrefUtilCar, so each part of the
     * module that reads one of them sees the same user.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
        // the app's offline store outlives a test (SpUtils keeps its preferences): nothing queued or cached yet
        for (String key : new String[]{"releaseoffline_workorder", "releaseleaf_question", "releaselocal_estate", "releaseoffline_workorder_source"}) {
            // The offline stores are keyed by account plus suffix; clearing them for this account
            // empties the queue and the cached questions, estates and sources.
            SpUtils.removeKey("alice" + key);
        }
        // No access token is left over from an earlier test.
        SpUtils.removeKey("accessToken");
    }

    /**
     * Each test's answers come from its own subdirectory of the work-order fixtures.
     */
    static StubServer serve(String dir) {
        return StubServer.get().serve(Paths.get("src/test/resources/workorder/" + dir));
    }

    /** Job 31: the create screen starts the upload service, which sends the order kept offline and drops it from the queue. */
    @Test
    public void job31_theCreateScreenStartsTheUploadOfTheOrdersKeptOffline() {
        StubServer server = serve("upload");
        // Queues one order the way offline capture would, with code "OL:1" and no workOrderSource
        // field.
        WorkOrderCache.addOfflineWorkOrder(new Gson().fromJson("{\"workOrderCode\":\"OL:1\",\"workOrderType\":\"G2\","
                + "\"contactsName\":\"Alice\",\"contactsPhone\":\"13800000000\",\"detail\":\"Lift stuck\","
                + "\"questionClassificationCode\":\"Q11\",\"questionClassificationName\":\"Lift\",\"locationCode\":\"L1\","
                + "\"locationName\":\"Hall\",\"bookSource\":\"S1\",\"bookSourceName\":\"Staff\",\"projectCode\":\"P001\","
                + "\"projectName\":\"North\",\"gridCode\":\"G1\",\"gridName\":\"Grid 1\",\"unitCode\":\"U1\",\"unitName\":\"Unit 1\","
                + "\"areaCode\":\"A1\",\"areaName\":\"Area 1\"}", WorkOrderItemEntity.class));
        Application app = RuntimeEnvironment.getApplication();
        // Opening the create screen with page 1 is what starts the upload service.
        Robolectric.buildActivity(WorkOrderCreateActivity.class, new Intent().putExtra("page", 1)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        // Drains started services until the upload service turns up, since the screen may start
        // others first; a null means it was never started.
        while (started != null && !WorkOrderUploadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertTrue("upload service started", started != null);

        // Runs the service by hand with flags 0 and start id 1, because Robolectric does not start
        // services itself.
        Robolectric.buildService(WorkOrderUploadService.class, started).create().startCommand(0, 1);
        // The order must be posted and also removed from the queue.
        Await.until(() -> server.last("POST", SAVE) != null && WorkOrderCache.getOfflineWorkOrders().isEmpty());
        String sent = server.lastBody("POST", SAVE);
        assertTrue(sent, sent.contains("\"workOrderCode\":\"OL:1\"") && sent.contains("\"detail\":\"Lift stuck\"")
                && sent.contains("\"projectCode\":\"P001\"") && sent.contains("\"workOrderSource\":\"SYS02\""));
        // Sent once only.
        assertEquals(1, server.requests("POST", SAVE).size());
    }

    /** Job 24: an order captured offline from the cached questions, estates and sources is kept for the upload; a form missing its location is refused. */
    @Test
    public void job24_anOrderCapturedOfflineFromTheCachedDataIsKeptForUpload() {
        Gson gson = new Gson();
        // Caches one leaf question, one estate with the extra info stored under its space id, and
        // two report sources, of which only the second is for staff.
        WorkOrderCache.addLeafQuestion(gson.fromJson("{\"questionClassifyNumber\":\"Q11\",\"questionClassifyDetailName\":\"Lift stuck\","
                + "\"isLeafNode\":\"Y\",\"isValidTag\":\"Y\",\"questionType\":1}", WorkOrderQuestionTypeEntity.class));
        WorkOrderCache.addLocalEstates(Arrays.asList(gson.fromJson("{\"spaceId\":\"S-101\",\"yrSpaceId\":\"Y-101\",\"name\":\"Room 101\",\"rootName\":\"Tower 3\"}", WorkOrderSpSpaceEntity.class)));
        WorkOrderCache.saveExtraInfo("S-101", gson.fromJson("{\"orgId\":\"P001\",\"orgName\":\"North\",\"gridId\":\"G1\",\"gridName\":\"Grid 1\"}", WorkOrderExtraInfoEntity.class));
        WorkOrderCache.saveOfflineReportSources(Arrays.asList(
                gson.fromJson("{\"id\":\"S9\",\"reportDescription\":\"Customer app\",\"isEnabled\":\"Y\",\"isEmployeeScene\":\"N\",\"protectionType\":\"2\"}", WorkOrderReportSourceEntity.class),
                gson.fromJson("{\"id\":\"S1\",\"reportDescription\":\"Patrol\",\"isEnabled\":\"Y\",\"isEmployeeScene\":\"Y\",\"protectionType\":\"2\"}", WorkOrderReportSourceEntity.class)));
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = Robolectric.buildActivity(WorkOrderOffLineSubmitActivity.class, new Intent()).setup().get();
        View form = WorkOrderJobsTestSupport.fragmentView(screen, StaffReportFragment.class);

        // Confirming the empty form is refused first for its missing location, shown in a notice
        // dialog.
        form.findViewById(R.id.btnConfirm).performClick();
        assertEquals(app.getString(R.string.report_location_not_null), noticeText());

        // the question, from the cached leaves by search
        form.findViewById(R.id.layoutQuestion).performClick();
        // The question picker is built from the intent the form started.
        FragmentActivity questions = Robolectric.buildActivity(WorkOrderQuestionLocalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View types = WorkOrderJobsTestSupport.fragmentView(questions, QuestionTypeFragment.class);
        EditText search = types.findViewById(R.id.txtSearch);
        search.setText("Lift");
        // Runs the search as the keyboard's search action would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = types.findViewById(R.id.rvQuestionSearch);
        // Lays the results out so the first row exists as a child to click.
        WorkOrderJobsTestSupport.layOut(found);
        found.getChildAt(0).performClick();
        types.findViewById(R.id.btnConfirm).performClick();
        // the location, from the cached estates
        form.findViewById(R.id.layoutLocation).performClick();
        FragmentActivity estates = Robolectric.buildActivity(WorkOrderEstateLocalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView spaces = estates.findViewById(R.id.rvEstateLocal);
        WorkOrderJobsTestSupport.layOut(spaces);
        spaces.getChildAt(0).performClick();
        // the source: only the staff one is offered, the first is taken
        form.findViewById(R.id.layoutSource).performClick();
        // Confirming the source dialog as it opens takes the first source offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // Lets the selections posted to the main looper reach the form.
        shadowOf(Looper.getMainLooper()).idle();
        // The location shows the estate's rootName and name joined by a hyphen.
        assertEquals("Tower 3-Room 101", ((TextView) form.findViewById(R.id.txtReportLocationContent)).getText().toString());

        WorkOrderJobsTest.type(form.findViewById(R.id.txtReportDetail), "The lift stops between floors");
        // With question, location, source and detail filled, confirm queues the order instead of
        // sending it.
        form.findViewById(R.id.btnConfirm).performClick();
        List<WorkOrderItemEntity> kept = WorkOrderCache.getOfflineWorkOrders();
        assertEquals(1, kept.size());
        WorkOrderItemEntity order = kept.get(0);
        // Orders captured offline get a code starting with "OL:".
        assertTrue(order.getWorkOrderCode(), order.getWorkOrderCode().startsWith("OL:"));
        assertEquals("Q11", order.getQuestionClassificationCode());
        assertEquals("S-101", order.getLocationCode());
        // Project and grid come from the extra info cached for the chosen space, not from the
        // estate.
        assertEquals("P001", order.getProjectCode());
        assertEquals("G1", order.getGridCode());
        assertEquals("S1", order.getBookSource());
        assertEquals("The lift stops between floors", order.getDetail());
    }

    /** Job 24: a photo for the offline report is taken with the camera app, which is handed a content Uri it may write (Android 7 on). */
    @Test
    public void job24_aPhotoForTheOfflineReportIsTakenWithTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo cameraApp = new android.content.pm.ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // Registers a camera app so the image-capture intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        FragmentActivity screen = Robolectric.buildActivity(WorkOrderOffLineSubmitActivity.class, new Intent()).setup().get();
        View form = WorkOrderJobsTestSupport.fragmentView(screen, StaffReportFragment.class);

        form.findViewById(R.id.btnUploadImage).performClick();
        WorkOrderJobsTest.dialog(com.galnodor.workorder.dialog.PictureChooseDialog.class).findViewById(R.id.btnTakePicture).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The camera is handed a content Uri to write to, not a file path.
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Writes a photo into that Uri, as the camera app would.
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(WorkOrderJobsTestSupport.photo(app, "shot.jpg").toPath()));
        }
        // Delivers the camera's RESULT_OK to the screen that asked for it.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The photo appears as one child in the image row.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.layoutImages)).getChildCount());
    }

    /** Job 17: from the detail's more operations an order in progress is upgraded to a chosen member; no description, then no upgrader, is refused. */
    @Test
    public void job17_anOrderIsUpgradedToTheChosenMemberFromTheMoreOperations() {
        StubServer server = serve("upgrade");
        // With the upgrade-first permission the more-operations sheet offers level up.
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::upgrade-first");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-81");
        View detail = WorkOrderJobsTest.detailShown(screen, "Pump failed");
        detail.findViewById(R.id.btnMoreOperation).performClick();
        Dialog more = WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.btnLevelUp).getVisibility());
        more.findViewById(R.id.btnLevelUp).performClick();
        UpgradeOrderDialog upgrade = WorkOrderJobsTest.dialog(UpgradeOrderDialog.class);
        // both member answers are in (the upgrader picker lists them)
        Await.until(() -> !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(upgrade, "selectedMembers").isEmpty()
                && !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(upgrade, "selectedMembersBuffer").isEmpty());

        // The checks run in order: the description first, then the upgrader.
        upgrade.findViewById(R.id.txtSubmitOrder).performClick();
        assertEquals("请输入升级说明", ShadowToast.getTextOfLatestToast());
        WorkOrderJobsTest.type(upgrade.findViewById(R.id.txtReportDetail), "Needs the pump supplier");
        upgrade.findViewById(R.id.txtSubmitOrder).performClick();
        assertEquals("请选择升级人", ShadowToast.getTextOfLatestToast());
        // Neither refusal posted an upgrade.
        assertTrue(server.requests("POST", UPGRADE).isEmpty());

        upgrade.findViewById(R.id.layoutContact).performClick();
        UpgraderChooseDialog choose = WorkOrderJobsTest.dialog(UpgraderChooseDialog.class);
        RecyclerView first = choose.findViewById(R.id.rvUpgraderFirst);
        WorkOrderJobsTestSupport.layOut(first);
        // Picks the first first-level upgrader.
        first.getChildAt(0).performClick();
        choose.findViewById(R.id.txtConfirm).performClick();
        // Lets the choice reach the upgrade dialog before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        upgrade.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> server.last("POST", UPGRADE) != null);
        String sent = server.lastBody("POST", UPGRADE);
        // The body carries the chosen member's id and not the other member the picker listed.
        assertTrue(sent, sent.contains("\"workOrderCode\":\"WO-81\"") && sent.contains("\"contentDetail\":\"Needs the pump supplier\"")
                && sent.contains("\"userId\":\"dave\"") && !sent.contains("frank"));
        // The success toast follows the server's answer, so it is awaited.
        Await.until(() -> "您的工单已升级".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 29: a report photo of the detail opens full screen, without the delete an editable list has. */
    @Test
    public void job29_aReportPhotoOfTheDetailOpensFullScreen() {
        serve("upgrade");
        // No permissions are needed to view report photos.
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-81");
        View detail = WorkOrderJobsTest.detailShown(screen, "Pump failed");
        detail.findViewById(R.id.imageOne).performClick();
        Intent full = WorkOrderJobsTest.started(screen, WorkOrderFullImageActivity.class);
        // The image URL is passed on as the detail holds it, a relative path.
        assertEquals("files/pump.jpg", full.getStringExtra("imageUrl"));
        Activity image = Robolectric.buildActivity(WorkOrderFullImageActivity.class, full).setup().get();
        assertEquals(View.VISIBLE, image.findViewById(R.id.imageFull).getVisibility());
        // The delete action stays hidden for photos of the detail.
        assertEquals(View.GONE, image.findViewById(R.id.txtDelete).getVisibility());
        // Back closes the full-screen view.
        image.findViewById(R.id.txtBack).performClick();
        assertTrue(image.isFinishing());
    }

    /** Job 87: a facility code scanned from the detail (the scanner the sheet opens, fed as the camera feeds it) is looked up, shown and saved to the order. */
    @Test
    public void job87_aFacilityScannedFromTheDetailIsSavedToTheOrder() {
        StubServer server = serve("facility-code");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-91");
        View detail = WorkOrderJobsTest.detailShown(screen, "Pump noisy");
        detail.findViewById(R.id.txtScan).performClick();
        // The facility sheet's scan button starts the scanner screen.
        WorkOrderJobsTest.dialog(FacilityCodeSelectDialog.class).findViewById(R.id.btnScanQrCode).performClick();
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, WorkOrderJobsTest.started(screen, ScanCodeActivity.class)).setup().get();
        // The scanner's CaptureFragment sits in the container with id "lay".
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(com.galnodor.staff.R.id.lay);
        // Feeds a decoded result straight into the analyze callback with no bitmap, as the camera
        // would after decoding.
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "{yr,device,v1,QR-7}");
        // The lookup answer's device name shows on the detail.
        Await.until(() -> "Booster pump 7".equals(((TextView) detail.findViewById(R.id.txtFacilityNameContent)).getText().toString()));
        // The scanner closes after a successful decode.
        assertTrue(scan.isFinishing());
        // The lookup asks for the last comma-separated field of the scanned text, without the
        // brace.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/data/bdDvcDevice/getBdDvcDevice").contains("\"qrcodeNo\":\"QR-7\""));
        String sent = basicUpdate(server, "WO-91");
        // The device code and name from the lookup are saved with the order's basic update.
        assertTrue(sent, sent.contains("\"deviceCode\":\"PUMP-07\"") && sent.contains("\"deviceName\":\"Booster pump 7\""));
    }

    /** Job 23: an engineering order's facility code is typed from the detail; an empty code is refused, a found one shows on the detail. */
    @Test
    public void job23_aFacilityCodeTypedFromTheDetailShowsItsFacility() {
        StubServer server = serve("facility-code");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-91");
        View detail = WorkOrderJobsTest.detailShown(screen, "Pump noisy");
        detail.findViewById(R.id.txtScan).performClick();
        WorkOrderJobsTest.dialog(FacilityCodeSelectDialog.class).findViewById(R.id.btnInputCode).performClick();
        QrCodeInputDialog input = WorkOrderJobsTest.dialog(QrCodeInputDialog.class);
        // Confirming with nothing typed is refused by a toast.
        input.findViewById(R.id.txtConfirmOrder).performClick();
        assertEquals("请输入编码查询", ShadowToast.getTextOfLatestToast());
        WorkOrderJobsTest.type(input.findViewById(R.id.txtQrCodeContent), "QR-7");
        input.findViewById(R.id.txtConfirmOrder).performClick();
        TextView name = detail.findViewById(R.id.txtFacilityNameContent);
        Await.until(() -> "Booster pump 7".equals(name.getText().toString()));
        // The typed lookup fills both the facility name and code.
        assertEquals("PUMP-07", ((TextView) detail.findViewById(R.id.txtFacilityCodeContent)).getText().toString());
        assertTrue(server.lastBody("POST", "/v1/workorder/service/data/bdDvcDevice/getBdDvcDevice").contains("\"qrcodeNo\":\"QR-7\""));
        // A successful lookup closes the input dialog.
        assertTrue(!input.isShowing());
    }

    /** Job 86: on an engineering order with its facility and method set, a part and its fault picked from the detail are saved to the order. */
    @Test
    public void job86_aPartAndItsFaultPickedFromTheDetailAreSavedToTheOrder() {
        StubServer server = serve("part-fault");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-92");
        View detail = WorkOrderJobsTest.detailShown(screen, "Pump leaking");
        // the part sheet needs the order's device looked up (the detail shows its name before; the lookup adds its code)
        Await.until(() -> "QR-7".equals(((TextView) detail.findViewById(R.id.txtQrCodeContent)).getText().toString()));
        detail.findViewById(R.id.layoutPartError).performClick();
        // Ticks the first part, and then the first fault of that part.
        tickAndConfirm(WorkOrderJobsTest.dialog(FacilityPartDialog.class));
        tickAndConfirm(WorkOrderJobsTest.dialog(FacilityPartFaultDialog.class));
        // Waits for the fault update posted for this order among any others.
        String sent = sentFor(server, FAULTS, "WO-92");
        assertTrue(sent, sent.contains("\"partCode\":\"DP-1\"") && sent.contains("\"faultCode\":\"FR-1\"") && sent.contains("\"faultName\":\"Seal worn\""));
    }

    /** Job 86: the fault sheet confirmed with no fault ticked is refused and stays open for the choice. */
    @Test
    public void job86_aFaultSheetConfirmedWithNothingTickedStaysOpen() {
        serve("part-fault");
        WorkOrderJobsTest.permissions();
        View detail = WorkOrderJobsTest.detailShown(WorkOrderJobsTest.openDetail("WO-92"), "Pump leaking");
        Await.until(() -> "QR-7".equals(((TextView) detail.findViewById(R.id.txtQrCodeContent)).getText().toString()));
        detail.findViewById(R.id.layoutPartError).performClick();
        // Picks a part so that the fault sheet opens.
        tickAndConfirm(WorkOrderJobsTest.dialog(FacilityPartDialog.class));
        Dialog faults = WorkOrderJobsTest.dialog(FacilityPartFaultDialog.class);
        // Confirms the fault sheet without ticking anything.
        faults.findViewById(R.id.txtConfirm).performClick();
        assertEquals("请选择异常问题", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the sheet open.
        assertTrue(faults.isShowing());
    }

    /** Job 86: a part fault that the order already has is listed once on its detail, not once more per load step. */
    @Test
    public void job86_aPartFaultTheOrderHasIsListedOnce() {
        serve("part-fault-known");
        WorkOrderJobsTest.permissions();
        View detail = WorkOrderJobsTest.detailShown(WorkOrderJobsTest.openDetail("WO-94"), "Pump leaking");
        // The known fault is listed once however many times the detail loads.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvPartError)).getAdapter().getItemCount());
    }

    /** Job 69: a house picked from the estate search that the detail's location row opens is saved as the order's location. */
    @Test
    public void job69_aLocationPickedFromTheDetailIsSavedToTheOrder() {
        StubServer server = serve("detail-edit");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-93");
        View detail = WorkOrderJobsTest.detailShown(screen, "Door lock broken");
        detail.findViewById(R.id.layoutLocation).performClick();
        Activity[] picker = new Activity[1];
        // WorkOrderPickJobsTest.searched types "101" into the estate search the row opened and
        // returns its results; the picker activity is stored in picker[0].
        RecyclerView results = WorkOrderPickJobsTest.searched(screen, "101", picker);
        WorkOrderJobsTest.texts(results, R.id.txtContent);
        // Picking the first house closes the picker.
        results.getChildAt(0).performClick();
        assertTrue(picker[0].isFinishing());
        String sent = basicUpdate(server, "WO-93");
        // The basic update carries the picked space's code and full name, and a version field.
        assertTrue(sent, sent.contains("\"locationCode\":\"SP-7\"") && sent.contains("\"locationName\":\"North estate-1-101\"") && sent.contains("\"version\":4"));
    }

    /** Job 76: an appointment picked from a home repair's appointment row (tomorrow's first slot) is saved to the order. */
    @Test
    public void job76_anAppointmentPickedFromTheDetailIsSavedToTheOrder() {
        StubServer server = serve("detail-edit");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-93");
        View detail = WorkOrderJobsTest.detailShown(screen, "Door lock broken");
        detail.findViewById(R.id.layoutAppointTime).performClick();
        Dialog time = WorkOrderJobsTest.dialog(AppointmentTimeDialog.class);
        ((ViewGroup) time.findViewById(R.id.wheelDate)).getChildAt(1).performClick();
        time.findViewById(R.id.txtConfirm).performClick();
        // Tomorrow is computed as now plus 86,400,000 ms (24 hours), formatted like the
        // appointment's date part.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        String sent = basicUpdate(server, "WO-93");
        // The appointment is sent as that date followed by a space and the slot's time.
        assertTrue(sent, sent.contains("\"appointmentTime\":\"" + day + " ") && sent.contains("\"version\":4"));
    }

    /** The basic-info update sent for the order. */
    private static String basicUpdate(StubServer server, String code) {
        // All edits of the detail are posted to the basic update path.
        return sentFor(server, "/v1/workorder/service/admin/workOrderAdmin/updateWorkOrderBasic", code);
    }

    /** The body posted to the path for the order (details left open by earlier tests observe the same keys and post for theirs). */
    private static String sentFor(StubServer server, String path, String code) {
        // A one-element array, because the lambda cannot assign a local variable.
        String[] sent = new String[1];
        // map writes each body to sent[0] as the stream passes it, and anyMatch stops at the first
        // body with this order's code, so sent[0] holds that body. For example, with one body for
        // another order followed by the matching one, sent[0] is overwritten by the second and the
        // poll passes. With no match, Await keeps polling.
        Await.until(() -> server.requests("POST", path).stream()
                .map(r -> sent[0] = r.body()).anyMatch(b -> b.contains("\"workOrderCode\":\"" + code + "\"")));
        return sent[0];
    }

    /** On a part or fault sheet, ticks the first row once the list has come and confirms. */
    private static void tickAndConfirm(Dialog sheet) {
        // The part and the fault sheets both use the rvFacilityPart list id.
        RecyclerView rows = sheet.findViewById(R.id.rvFacilityPart);
        // The list arrives with the sheet's request, so the adapter is awaited first.
        Await.until(() -> rows.getAdapter() != null);
        WorkOrderJobsTestSupport.layOut(rows);
        // Ticks the first row once the layout has made it a child.
        rows.getChildAt(0).performClick();
        sheet.findViewById(R.id.txtConfirm).performClick();
    }

    /** Job 27: the more operations' material request records it for the order and opens the materials SDK's requisition page for that order. */
    @Test
    public void job27_materialsAreRequestedThroughTheMaterialsSdkFromTheMoreOperations() {
        StubServer server = serve("upgrade");
        // The stored real name is what the material page receives as the user name.
        CacheUtils.putPreferences("user_real_name", "Alice Wong");
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::receive-material");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-81");
        WorkOrderJobsTest.detailShown(screen, "Pump failed").findViewById(R.id.btnMoreOperation).performClick();
        Dialog more = WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class);
        // Without the upgrade-first permission, level up is hidden.
        assertEquals(View.GONE, more.findViewById(R.id.btnLevelUp).getVisibility());
        more.findViewById(R.id.btnReceiveMaterial).performClick();
        Intent[] sdk = new Intent[1];
        // Assigns the started intent inside the condition, so the loop ends holding it.
        Await.until(() -> (sdk[0] = WorkOrderJobsTest.started(screen, WZMainActivity.class)) != null);
        // The material request is recorded for the order before the materials page opens.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/receiveMaterials").contains("\"workOrderCode\":\"WO-81\""));
        assertEquals(6, sdk[0].getIntExtra(WZMainActivity.EXTRA_PAGE_PARAM, 0));
        // The order code is passed as the requisition's bill number.
        assertEquals("WO-81", sdk[0].getStringExtra(WZMainActivity.EXTRA_BILL_NO));
        assertEquals("Alice Wong", sdk[0].getStringExtra(WZMainActivity.EXTRA_USER_NAME));
    }

    /** Job 30: an order turned into a paid one from the more operations (its category a leaf; with no stored 到家 token the user signs in to 到家 first) opens the 到家 home-repair page for it. */
    @Test
    public void job30_anOrderTurnedPaidOpensTheDaojiaPageForIt() {
        StubServer server = serve("fee");
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-82");
        WorkOrderJobsTest.detailShown(screen, "Tap broken at home").findViewById(R.id.btnMoreOperation).performClick();
        Dialog more = WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class);
        // The transfer to a paid order first signs the user in to the service, then checks the
        // order's category.
        more.findViewById(R.id.btn_transfer_fee_work_order).performClick();
        CustomDialog2 confirm = WorkOrderJobsTest.dialog(CustomDialog2.class);
        // Exactly one sign-in request, made before the confirm dialog is answered.
        assertEquals(1, server.requests("POST", "/domestic/auth/auth/zx").size());
        // The category lookup asks for the order's question classification.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/config/cfgQuestionClassify/getList").contains("\"questionClassifyNumber\":\"Q-60\""));
        // The positive button opens the service's page for the order.
        confirm.findViewById(R.id.positive_button).performClick();
        Intent page = WorkOrderJobsTest.started(screen, WebViewForDjActivity.class);
        String url = page.getStringExtra("jump_url");
        // The page address carries the token and user id from the sign-in answer and ends with the
        // order code.
        assertTrue(url, url.startsWith(AppConfig.domesticUrl + "orderService/index.html/?targetPage=homeRepair")
                && url.contains("&token=dj-token-8") && url.contains("&userId=dj-8") && url.endsWith("&workOrderCode=WO-82"));
        // Opens the page with that intent to check that it starts with it.
        Robolectric.buildActivity(WebViewForDjActivity.class, page).setup();
    }

    /** Job 29, media: a recording of a timeline step opens the player with its address. */
    @Test
    public void job29_aRecordingOfTheTimelineOpensThePlayer() {
        serve("media");
        WorkOrderJobsTest.permissions();
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-81");
        WorkOrderJobsTest.detailShown(screen, "Pump failed");
        RecyclerView[] steps = new RecyclerView[1];
        // The process fragment and its list appear after the detail loads, so both are looked up
        // again on each poll until the list has steps.
        Await.until(() -> {
            app.welronex.WorkOrderProcessFragment f = WorkOrderJobsTest.fragment(screen, app.welronex.WorkOrderProcessFragment.class);
            steps[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rvProcess);
            return steps[0] != null && steps[0].getAdapter() != null && steps[0].getAdapter().getItemCount() > 0;
        });
        // The first step's audio icon opens the player.
        WorkOrderJobsTest.row(steps[0], 0).findViewById(R.id.audio_image).performClick();
        Intent player = WorkOrderJobsTest.started(screen, VidioPlayActivity.class);
        // The recording's address is passed under the "imageUrl" extra.
        assertEquals("files/after.mp3", player.getStringExtra("imageUrl"));
    }

    /** Job 16: a non-close request from the more operations needs its text, a reason chosen from the loaded ones, the approver the project's template requires and a photo; with them it is sent. */
    @Test
    public void job16_aNonCloseRequestIsSentWithItsTextReasonTheTemplatesApproverAndAPhoto() throws Exception {
        StubServer server = serve("close");
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::closesubmit");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-83");
        WorkOrderJobsTest.detailShown(screen, "Gate stuck open").findViewById(R.id.btnMoreOperation).performClick();
        WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class).findViewById(R.id.btnCloseSubmit).performClick();
        // The non-close sheet is taken as the latest dialog shown.
        Dialog close = WorkOrderJobsTest.dialog(Dialog.class);
        // the project's template (one approver picked by role) applied: the first-level list gives way to the picker
        Await.until(() -> close.findViewById(R.id.layoutFirstLevelList).getVisibility() == View.GONE);
        // The approval template is looked up for the order's project.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/config/cfgProjectApproveConfig/getProjectConfig").contains("\"projectId\":\"P001\""));

        // The checks run in order: request text, reason, approver, then a photo or recording.
        close.findViewById(R.id.txtConfirmOrder).performClick();
        // The expected text includes a trailing space and must match exactly.
        assertEquals("请输入非关申请内容 ", ShadowToast.getTextOfLatestToast());
        WorkOrderJobsTest.type(close.findViewById(R.id.txtReportDetail), "Owner away for a month");
        close.findViewById(R.id.txtConfirmOrder).performClick();
        assertEquals("请输入非关原因", ShadowToast.getTextOfLatestToast());

        close.findViewById(R.id.layoutCloseReason).performClick();
        CloseReasonDialog reasons = WorkOrderJobsTest.dialog(CloseReasonDialog.class);
        RecyclerView reasonRows = reasons.findViewById(R.id.reason_list);
        Await.until(() -> reasonRows.getAdapter() != null);
        // Confirming without tapping a row still fills the reason, with the one the sheet shows
        // from the loaded list.
        reasons.findViewById(R.id.txtConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Owner unreachable", ((TextView) close.findViewById(R.id.txtCloseReasonContent)).getText().toString());
        // the template asks for a level-one approver and none is chosen
        close.findViewById(R.id.txtConfirmOrder).performClick();
        assertEquals("缺少审批人，不可提交", ShadowToast.getTextOfLatestToast());

        // the approver, one of the template role's members; then a photo is still needed
        Await.until(() -> server.last("POST", "/v1/workorder/service/data/bdOrgMember/getRoleMembersByOrgChain") != null);
        // Clicks on every poll until the member picker is the latest dialog, which covers the role
        // members arriving after the first click.
        Await.until(() -> {
            close.findViewById(R.id.first_approval_edit).performClick();
            return ShadowDialog.getLatestDialog() instanceof MemberSelectDialog;
        });
        Dialog members = ShadowDialog.getLatestDialog();
        RecyclerView rows = members.findViewById(R.id.recyclerView);
        WorkOrderJobsTestSupport.layOut(rows);
        // Takes the first member of the template's role.
        rows.getChildAt(0).performClick();
        members.findViewById(R.id.tvConfirm).performClick();
        close.findViewById(R.id.txtConfirmOrder).performClick();
        assertEquals("请您上传图片或录音文件", ShadowToast.getTextOfLatestToast());
        // None of the refused confirms posted a close request.
        assertTrue(server.requests("POST", CLOSE).isEmpty());

        close.findViewById(R.id.closeworkerdialog_btnUploadImage).performClick();
        // WorkOrderJobsTestSupport.pickFromAlbum answers the album pick with the named photo.
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "gate.jpg");
        TextView count = close.findViewById(R.id.closeworker_tv_imgs);
        // The counter shows one photo once the pick is handled.
        Await.until(() -> count.getText().toString().startsWith("上传照片 (1/3"));
        close.findViewById(R.id.txtConfirmOrder).performClick();
        Await.until(() -> server.last("POST", CLOSE) != null);
        String sent = server.lastBody("POST", CLOSE);
        // The body carries the text, the chosen reason, the approver's name and the address the
        // upload answered with.
        assertTrue(sent, sent.contains("\"workOrderCode\":\"WO-83\"") && sent.contains("\"contentDetail\":\"Owner away for a month\"")
                && sent.contains("\"abnormalClosedReason\":\"Owner unreachable\"") && sent.contains("\"name\":\"Carol\"")
                && sent.contains("\"attachmentUrl\":\"http://img.example/wo/close.jpg\""));
        // The photo went through the upload endpoint before the close was posted.
        assertTrue(server.lastBody("POST", "/oss.example/upload").contains("water_"));
        // the sheet closes and the detail reloads the order
        WorkOrderJobsTestSupport.awaitReload(server, "WO-83");
    }

    /** Job 18: a complaint order's Done opens the complaint handling, which needs its details and then a photo or recording; with a photo it goes for approval. */
    @Test
    public void job18_aComplaintIsHandledWithItsDetailsAndAPhotoForApproval() throws Exception {
        StubServer server = serve("complaint");
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-84");
        WorkOrderJobsTest.detailShown(screen, "Guard was rude").findViewById(R.id.btnMoreOperation).performClick();
        Dialog more = WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class);
        // A complaint order's more-operations sheet shows Done.
        assertEquals(View.VISIBLE, more.findViewById(R.id.btnDone).getVisibility());
        more.findViewById(R.id.btnDone).performClick();
        Dialog complaint = WorkOrderJobsTest.dialog(Dialog.class);
        // The complaint checks run in order: details first, then a photo or recording.
        complaint.findViewById(R.id.compaindialog_txtSubmitOrder).performClick();
        assertEquals("请输入详情信息", ShadowToast.getTextOfLatestToast());
        WorkOrderJobsTest.type(complaint.findViewById(R.id.compaindialog_txtReportDetail), "Apologised to the owner");
        complaint.findViewById(R.id.compaindialog_txtSubmitOrder).performClick();
        assertEquals("请您上传图片或录音文件", ShadowToast.getTextOfLatestToast());
        // nothing handled: only the detail's own loads went out
        for (stubserver.Request sent : server.requests()) {
            // Every request recorded so far is one of the detail's three loads, so neither refused
            // submit reached the server.
            assertTrue(sent.path(), sent.path().endsWith("/getWorkOrderDetail") || sent.path().endsWith("/processingFlow") || sent.path().endsWith("/getBdDvcDevice"));
        }

        // with a photo the handling goes for approval
        complaint.findViewById(R.id.compaindialog_btnUploadImage).performClick();
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "apology.jpg");
        TextView count = complaint.findViewById(R.id.compaindialog_txtImageCount);
        // The counter must read exactly one photo.
        Await.until(() -> "上传照片 (1/3张)".equals(count.getText().toString()));
        complaint.findViewById(R.id.compaindialog_txtSubmitOrder).performClick();
        String approval = "/v1/workorder/service/admin/workOrderAdmin/complainApprovalSubmit";
        Await.until(() -> server.last("POST", approval) != null);
        String sent = server.lastBody("POST", approval);
        // The approval carries the order code, the details, the uploaded photo's address and
        // attachment type "1".
        assertTrue(sent, sent.contains("\"workOrderCode\":\"WO-84\"") && sent.contains("\"contentDetail\":\"Apologised to the owner\"")
                && sent.contains("\"attachmentUrl\":\"http://img.example/wo/complaint.jpg\"") && sent.contains("\"attachmentType\":\"1\""));
        // The success toast follows the approval answer.
        Await.until(() -> "工单已提交审批!".equals(ShadowToast.getTextOfLatestToast()));
        // The detail reloads the order after the approval.
        WorkOrderJobsTestSupport.awaitReload(server, "WO-84");
    }

    /**
     * Reads the content text of the latest dialog; with no dialog shown this throws.
     */
    private static String noticeText() {
        Dialog notice = ShadowDialog.getLatestDialog();
        return ((TextView) notice.findViewById(R.id.content)).getText().toString();
    }
}
