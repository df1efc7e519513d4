/*
 * Completes work orders from three entry points: the order detail's more-operations sheet, a row
 * of the all-orders list, and the standalone complete screen started with its extras. Photos come
 * from the album or the camera, are watermarked and uploaded, and the upload's returned URL is
 * sent as attachmentUrl with the completion. Setup and taps go through helpers in
 * WorkOrderJobsTest (serve, permissions, openDetail, dialog, type, started, noticeText) and
 * WorkOrderJobsTestSupport (pickFromAlbum, takeWithCamera, awaitReload). Each test leads the form
 * into a refusal toast, supplies the missing input and checks either the sent bodies or that no
 * completion request was made.
 */
package com.galnodor.workorder;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.WorkOrderAllListActivity;
import com.galnodor.workorder.activity.WorkOrderCompleteActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.dialog.CompleteOrderDialog;
import com.galnodor.workorder.dialog.OvertimeReasonDialog;
import com.galnodor.workorder.dialog.WorkOrderCompleteDialog;
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog2.ConfirmDialog2;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Work-order jobs 14 (complete with photos) and 28 (the photo picker: album, camera, watermark). */
@RunWith(AppTestRunner.class)
public class WorkOrderCompleteJobsTest {
    /**
     * Admin endpoint prefix; requests are looked up by method plus this prefix and the endpoint
     * name, for example workOrderComplete or workOrderFinished.
     */
    private static final String ADMIN = "/v1/workorder/service/admin/workOrderAdmin/";

    /**
     * Same sign-in as the approve tests: the account "alice" goes into both preference stores and
     * UserManager gets the context and uid "m-1".
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    /** The fragment dialog of the type once its view is up. */
    static <T extends androidx.fragment.app.DialogFragment> T sheet(FragmentActivity screen, Class<T> type) {
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals, yet it must hand the fragment back out.
        Object[] found = new Object[1];
        Await.until(() -> {
            found[0] = WorkOrderJobsTest.fragment(screen, type);
            // The wait also requires a non-null getView(), so callers can call findViewById on the
            // sheet's view straight after this returns.
            return found[0] != null && type.cast(found[0]).getView() != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Job 14, 28: the more operations' Done of an overdue order in progress opens the complete sheet (its category a leaf);
     * without a photo it is refused, then without its overtime reason; a photo picked from the album comes back
     * watermarked, is uploaded and goes with the completion and the reason.
     */
    @Test
    public void job14_28_anOrderIsCompletedWithAWatermarkedPhotoFromTheAlbum() throws Exception {
        StubServer server = WorkOrderJobsTest.serve("complete");
        // Grants the follow and finish permission strings for this test through the shared helper,
        // before the detail screen opens.
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::finish");
        FragmentActivity screen = WorkOrderJobsTest.openDetail("WO-85");
        WorkOrderJobsTest.detailShown(screen, "Tap dripping").findViewById(R.id.btnMoreOperation).performClick();
        WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class).findViewById(R.id.btnDone).performClick();
        View complete = sheet(screen, WorkOrderCompleteDialog.class).getView();
        WorkOrderJobsTest.type(complete.findViewById(R.id.txtReportDetail), "Washer replaced");
        complete.findViewById(R.id.txtSubmitOrder).performClick();
        // The toast asks for a picture or recording file. On this sheet the photo is checked
        // before the overtime reason, so the typed detail alone is not enough.
        assertEquals("请您上传图片或录音文件", ShadowToast.getTextOfLatestToast());

        complete.findViewById(R.id.btnUploadImage).performClick();
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "tap.jpg");
        TextView count = complete.findViewById(R.id.txtImageCount);
        // The count label reads "upload photos (1/3)", one photo out of a maximum of three, and
        // the next line checks that one thumbnail view was added.
        Await.until(() -> "上传照片 (1/3张)".equals(count.getText().toString()));
        assertEquals(1, ((ViewGroup) complete.findViewById(R.id.layoutImages)).getChildCount());
        // the order is overdue: once the category is checked, its overtime reason is asked for (job 13's rule)
        complete.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> "超时完成原因不能为空".equals(ShadowToast.getTextOfLatestToast()));
        complete.findViewById(R.id.layoutOvertime).performClick();
        Dialog reasons = WorkOrderJobsTest.dialog(OvertimeReasonDialog.class);
        com.contrarywind.view.WheelView wheel = reasons.findViewById(R.id.wheelReason);
        // The reason wheel is filled from the server with 2 reasons. Confirming without scrolling
        // takes the first reason, which shows as "Parts on order" and is sent as
        // "timeoutReason":"R1".
        Await.until(() -> wheel.getAdapter() != null && wheel.getAdapter().getItemsCount() == 2);
        reasons.findViewById(R.id.txtConfirm).performClick();
        Await.until(() -> "Parts on order".equals(((TextView) complete.findViewById(R.id.txtOverTimeContent)).getText().toString()));

        complete.findViewById(R.id.txtSubmitOrder).performClick();
        // server.last only tests that a request was recorded; the bodies are then read with
        // lastBody.
        Await.until(() -> server.last("POST", ADMIN + "workOrderComplete") != null);
        // the pick (renamed by the picker's compression) was watermarked, then compressed for the upload under the policy's key
        String upload = server.lastBody("POST", "/oss.example/upload");
        assertTrue(upload, upload.contains("wo/cmp_water_CMP_") && upload.contains("p-1"));
        String done = server.lastBody("POST", ADMIN + "workOrderComplete");
        // The attachmentUrl value is the URL that the stubbed upload answers with, so this checks
        // that the uploaded photo's address, not the local file, goes with the completion.
        assertTrue(done, done.contains("\"workOrderCode\":\"WO-85\"") && done.contains("\"contentDetail\":\"Washer replaced\"")
                && done.contains("\"attachmentUrl\":\"http://img.example/wo/after.jpg\"") && done.contains("\"attachmentType\":\"1\"")
                && done.contains("\"timeoutReason\":\"R1\""));
        // The toast says the work order is completed; after that the detail screen loads the order
        // again.
        Await.until(() -> "工单已完成".equals(ShadowToast.getTextOfLatestToast()));
        // the detail reloads the completed order
        WorkOrderJobsTestSupport.awaitReload(server, "WO-85");
    }

    /**
     * Job 14, 28: an outsourced engineering order's more operations (its row in the list of all orders; the detail offers
     * the outsourced confirm instead) open the confirm-complete sheet; no details are refused; a photo taken with the
     * camera comes back watermarked and goes with the confirmation.
     */
    @Test
    public void job14_28_anEngineeringOrderIsConfirmedCompleteWithACameraPhoto() throws Exception {
        // Opens the all-orders list, not the detail, because the more-operations of an outsourced
        // engineering order offer the confirm-complete button from its list row.
        StubServer server = WorkOrderJobsTest.serve("finish");
        WorkOrderJobsTest.permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::confirm-finish");
        FragmentActivity screen = Robolectric.buildActivity(WorkOrderAllListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && WorkOrderJobsTest.texts(list, R.id.txtOrderCode).size() == 1);
        WorkOrderJobsTest.row(list, 0).findViewById(R.id.btnMoreOpe).performClick();
        WorkOrderJobsTest.dialog(WorkOrderMoreOperationDialog.class).findViewById(R.id.btnConfirmComplete).performClick();
        View confirm = sheet(screen, CompleteOrderDialog.class).getView();
        confirm.findViewById(R.id.txtSubmitOrder).performClick();
        // The toast asks for details. The confirm sheet checks the detail before the photo, the
        // reverse of the complete sheet's order in the first test.
        assertEquals("请输入详情信息", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.btnUploadImage).performClick();
        // The camera path goes through the same watermarking as the album, as the
        // "wo/cmp_water_CMP_" key in the upload body below shows.
        WorkOrderJobsTestSupport.takeWithCamera(screen);
        TextView count = confirm.findViewById(R.id.txtImageCount);
        Await.until(() -> "上传照片 (1/3张)".equals(count.getText().toString()));
        WorkOrderJobsTest.type(confirm.findViewById(R.id.txtReportDetail), "Door rollers replaced");
        confirm.findViewById(R.id.txtSubmitOrder).performClick();
        // The confirmation is sent to workOrderFinished, a different endpoint from the complete
        // sheet's workOrderComplete.
        Await.until(() -> server.last("POST", ADMIN + "workOrderFinished") != null);
        String upload = server.lastBody("POST", "/oss.example/upload");
        assertTrue(upload, upload.contains("wo/cmp_water_CMP_"));
        String done = server.lastBody("POST", ADMIN + "workOrderFinished");
        assertTrue(done, done.contains("\"workOrderCode\":\"WO-86\"") && done.contains("\"contentDetail\":\"Door rollers replaced\"")
                && done.contains("\"attachmentUrl\":\"http://img.example/wo/finished.jpg\""));
        // The toast confirms the completion; it may arrive after the request, so the test waits
        // for it.
        Await.until(() -> "已确认完工!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Job 14: the complete screen (registered; nothing in the code starts it, so it is started with the extras it reads)
     * refuses an empty detail once the category is checked, then completes the order with a photo picked from the album.
     */
    @Test
    public void job14_theCompleteScreenCompletesTheOrderItIsGivenWithAPhoto() throws Exception {
        StubServer server = WorkOrderJobsTest.serve("complete");
        // Builds the order with only the fields the screen is given here: its code, question
        // category, book source and project. The entity goes in as the "entity" extra.
        WorkOrderDetailEntity order = new WorkOrderDetailEntity();
        order.setWorkOrderCode("WO-85");
        order.setQuestionClassificationCode("Q-60");
        order.setBookSource("S1");
        order.setProjectCode("P001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderCompleteActivity.class)
                .putExtra("entity", order).putExtra("path", "refresh_workorder_mylist").putExtra("timeout", false);
        WorkOrderCompleteActivity screen = Robolectric.buildActivity(WorkOrderCompleteActivity.class, intent).setup().get();
        // Waits for the screen's own detail request, so the submit below runs after the category
        // check has data to use.
        Await.until(() -> server.last("POST", ADMIN + "getWorkOrderDetail") != null);
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        // The toast says the details cannot be empty; Await is needed because the refusal comes
        // after the category check.
        Await.until(() -> "详情不能为空".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.btnUploadImage).performClick();
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "meter.jpg");
        ViewGroup photos = screen.findViewById(R.id.layoutImages);
        Await.until(() -> photos.getChildCount() == 1 && "上传照片 (1/3张)".equals(((TextView) screen.findViewById(R.id.txtImageCount)).getText().toString()));
        WorkOrderJobsTest.type(screen.findViewById(R.id.txtReportDetail), "Meter reset");
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        // The screen finishes itself after a successful completion, so isFinishing marks the point
        // at which the request bodies can be read.
        Await.until(screen::isFinishing);
        String done = server.lastBody("POST", ADMIN + "workOrderComplete");
        assertTrue(done, done.contains("\"workOrderCode\":\"WO-85\"") && done.contains("\"contentDetail\":\"Meter reset\"")
                && done.contains("\"attachmentUrl\":\"http://img.example/wo/after.jpg\""));
        assertTrue(server.lastBody("POST", "/oss.example/upload").contains("wo/cmp_water_CMP_"));
        assertEquals("工单已完成", ShadowToast.getTextOfLatestToast());
    }

    /** Job 14: a photo policy answered without its upload host ends the complete screen's loading with the server's notice. */
    @Test
    public void job14_aPhotoPolicyWithoutItsHostEndsTheLoadingWithANotice() throws Exception {
        // The served folder answers the photo policy without an upload host, and the photo upload
        // must stop at that point.
        StubServer server = WorkOrderJobsTest.serve("complete-nohost");
        WorkOrderDetailEntity order = new WorkOrderDetailEntity();
        order.setWorkOrderCode("WO-85");
        order.setQuestionClassificationCode("Q-60");
        WorkOrderCompleteActivity screen = Robolectric.buildActivity(WorkOrderCompleteActivity.class, new Intent()
                .putExtra("entity", order).putExtra("path", "refresh_workorder_mylist").putExtra("timeout", false)).setup().get();
        Await.until(() -> server.last("POST", ADMIN + "getWorkOrderDetail") != null);
        screen.findViewById(R.id.btnUploadImage).performClick();
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "meter.jpg");
        Await.until(() -> ((ViewGroup) screen.findViewById(R.id.layoutImages)).getChildCount() == 1);
        WorkOrderJobsTest.type(screen.findViewById(R.id.txtReportDetail), "Meter reset");
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        // Waits for the ConfirmDialog2 notice; its text is the server's message, and "no upload
        // host" is the text this stub folder supplies.
        WorkOrderJobsTest.dialog(ConfirmDialog2.class);
        assertEquals("no upload host", WorkOrderJobsTest.noticeText());
        // No LoadingDialog is left showing, which proves the loading ended on the policy failure
        // instead of hanging.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        // The completion request never went out, since the photo upload did not get past the
        // policy.
        assertTrue(server.requests("POST", ADMIN + "workOrderComplete").isEmpty());
    }

    /** Job 14: a timed-out order checked for a part change is not completed, with its overtime reason, before its parts are chosen. */
    @Test
    public void job14_aTimedOutPartChangeIsRefusedWithoutItsParts() {
        StubServer server = WorkOrderJobsTest.serve("complete-device");
        WorkOrderDetailEntity order = new WorkOrderDetailEntity();
        order.setWorkOrderCode("WO-87");
        order.setQuestionClassificationCode("Q-60");
        WorkOrderCompleteActivity screen = Robolectric.buildActivity(WorkOrderCompleteActivity.class, new Intent()
                .putExtra("entity", order).putExtra("path", "refresh_workorder_mylist").putExtra("timeout", true)).setup().get();
        // The facility-change row only becomes visible after the screen has loaded data for the
        // order, so the checkbox is tapped only after this wait.
        Await.until(() -> screen.findViewById(R.id.layoutFacilityChange).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.cbFacilityChange).performClick();
        WorkOrderJobsTest.type(screen.findViewById(R.id.txtReportDetail), "Bearing to replace");
        // The overtime reason is chosen first because the timeout extra is true, so the part check
        // is the one left to refuse.
        screen.findViewById(R.id.layoutOvertime).performClick();
        Dialog reasons = WorkOrderJobsTest.dialog(OvertimeReasonDialog.class);
        com.contrarywind.view.WheelView wheel = reasons.findViewById(R.id.wheelReason);
        Await.until(() -> wheel.getAdapter() != null && wheel.getAdapter().getItemsCount() == 2);
        reasons.findViewById(R.id.txtConfirm).performClick();
        Await.until(() -> "Parts on order".equals(((TextView) screen.findViewById(R.id.txtOverTimeContent)).getText().toString()));
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        // The toast asks for the parts to replace, so a checked part change with no parts chosen
        // blocks the completion, and no request is recorded.
        Await.until(() -> "请选择需更换的零部件".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests("POST", ADMIN + "workOrderComplete").isEmpty());
    }

    /** Job 28: a picked photo opens full screen from its thumbnail, and deleting it there takes it off the form. */
    @Test
    public void job28_aPickedPhotoDeletedFromItsFullImageLeavesTheForm() throws Exception {
        StubServer server = WorkOrderJobsTest.serve("complete");
        WorkOrderDetailEntity order = new WorkOrderDetailEntity();
        order.setWorkOrderCode("WO-85");
        // No "timeout" extra is passed, so no overtime reason stands in the way of the photo
        // steps.
        WorkOrderCompleteActivity screen = Robolectric.buildActivity(WorkOrderCompleteActivity.class,
                new Intent().putExtra("entity", order).putExtra("path", "refresh_workorder_mylist")).setup().get();
        Await.until(() -> server.last("POST", ADMIN + "getWorkOrderDetail") != null);
        screen.findViewById(R.id.btnUploadImage).performClick();
        WorkOrderJobsTestSupport.pickFromAlbum(screen, "crack.jpg");
        ViewGroup photos = screen.findViewById(R.id.layoutImages);
        Await.until(() -> photos.getChildCount() == 1);

        // Tapping the thumbnail's image starts the full-image screen, which the helper finds among
        // the intents the screen started.
        photos.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent full = WorkOrderJobsTest.started(screen, WorkOrderFullImageActivity.class);
        assertEquals("feedbackfullcamera", full.getStringExtra("path"));
        // The image URI points at the watermarked file (its path contains "water_"), not at the
        // picked original.
        assertTrue(full.<android.net.Uri>getParcelableExtra("imageUri").getPath().contains("water_"));
        // Robolectric records started activities without launching them, so the full-image screen
        // is built here from the captured intent.
        WorkOrderFullImageActivity image = Robolectric.buildActivity(WorkOrderFullImageActivity.class, full).setup().get();
        image.findViewById(R.id.txtDelete).performClick();
        // Deleting on the full-image screen removes the thumbnail from the complete screen that is
        // still open, and the count then drops to 0 of 3.
        Await.until(() -> photos.getChildCount() == 0);
        assertEquals("上传照片 (0/3张)", ((TextView) screen.findViewById(R.id.txtImageCount)).getText().toString());
    }
}
