/*
 * Checks the feedback form and its history against a stub server whose data set can be swapped in
 * the middle of a test. The setup stores the current user in CacheUtils, grants storage
 * permissions, serves the submit data set, clears earlier requests and waits until the module list
 * has been requested. choose retries a picker dialog until its options have loaded, and pickPhotos
 * answers the system picker with JPEG files written on the spot. Further tests cover validation,
 * the submit button's enabled state, a retried save that must not send a photo twice, and history
 * paging, including a failed page.
 */
package com.galnodor.staff.feedback;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.feedback.activity.FeedBackActivity;
import com.galnodor.staff.feedback.activity.MyFeedBackActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (jobs 12, 13): a module, a type, a text of 10 or more characters and photos are submitted; the history lists what was sent. */
@RunWith(AppTestRunner.class)
public class FeedBackTest {

    /**
     * Every feedback endpoint sits under this prefix, and the assertions add the last path part.
     */
    static final String API = "/v1/zx/service/admin/feedback/app/";
    private StubServer server;
    private ActivityController<FeedBackActivity> screen;
    private FeedBackActivity form;

    @Before
    public void openTheForm() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_id", "m42");
        CacheUtils.putPreferences("user_real_name", "张三");
        // Storage permissions are granted up front, so the photo picker opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = StubServer.get().serve(Paths.get("src/test/resources/feedback/submit"));
        // The server is shared across tests, so old requests are cleared and every later assertion
        // sees only this test's traffic.
        server.clearRequests();
        // MineFragment opens the form with a plain intent.
        screen = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup();
        form = screen.get();
        // The module list comes in asynchronously; waiting for its request keeps the tests from
        // touching the form too early.
        Await.until(() -> server.last("GET", API + "mtList") != null);
    }

    @After
    public void close() {
        // Each test's screen is driven to destroy, so none stays alive into the next test.
        screen.pause().stop().destroy();
    }

    /** Opens a choice row's dialog once the options have come, and confirms the given row of its wheel. */
    private void choose(int rowId, int index) {
        // The options arrive asynchronously, so an empty wheel's dialog is dismissed and the click
        // retried; dismissing it keeps empty dialogs from stacking up.
        Await.until(() -> {
            form.findViewById(rowId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup wheel = dialog.findViewById(R.id.wheelSource);
            if (wheel.getChildCount() == 0) {
                dialog.dismiss();
                return false;
            }
            wheel.getChildAt(index).performClick();
            dialog.findViewById(R.id.txtConfirm).performClick();
            return true;
        });
    }

    /** Picks photos in the system picker that the form's photo button opens. */
    private void pickPhotos(String... names) throws Exception {
        // The photo button opens a choice dialog whose picture option starts the system picker for
        // a result.
        form.findViewById(R.id.feedback_bt_uploadimv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChoosePicture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        for (String name : names) {
            File photo = new File(form.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 40 by 30 bitmap is saved as a JPEG at quality 90, so the upload sends real
                // JPEG bytes.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (picked.getData() == null) {
                // The first photo goes in the intent's data, and each further one moves the list
                // into ClipData.
                picked.setData(Uri.fromFile(photo));
            } else {
                if (picked.getClipData() == null) {
                    // ClipData is seeded with the first photo's URI, so once it exists it lists
                    // every photo, the first one included.
                    picked.setClipData(android.content.ClipData.newRawUri("photos", picked.getData()));
                }
                picked.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(photo)));
            }
        }
        // The picked intent is delivered as the picker's result, the same path a real pick takes.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void aFeedbackWithAPhotoIsUploadedThenSaved() throws Exception {
        choose(R.id.feedback_lin_module, 1);
        choose(R.id.feedback_lin_kind, 0);
        assertEquals("收费", text(R.id.feedback_tv_module));
        assertEquals("功能建议", text(R.id.feedback_tv_kind));
        ((EditText) form.findViewById(R.id.feedback_et_detail)).setText("收费页面的账单金额显示不全");
        pickPhotos("bill.jpg");
        // The counter shows picked photos out of the five allowed and is updated asynchronously,
        // so it is polled.
        Await.until(() -> text(R.id.feedback_tv_imvcount).equals("上传照片 (1/5张)"));

        form.findViewById(R.id.feedback_bt_upload).performClick();
        Await.until(form::isFinishing);
        String photo = server.lastBody("POST", API + "upload");
        // The photo is sent as base64 text, which for a JPEG begins with /9j/, together with the
        // stored account.
        assertTrue(photo, photo.contains("\"currentUserAccount\":\"zhangsan\"") && photo.contains("\"encode\":\"/9j/"));
        String saved = server.lastBody("POST", API + "save");
        // moduleId 2 and typeId 11 are the ids of the options at wheel rows 1 and 0, and link is
        // the URL the upload answer returned.
        assertTrue(saved, saved.contains("\"moduleId\":2") && saved.contains("\"moduleName\":\"收费\"") && saved.contains("\"typeId\":11")
                && saved.contains("\"content\":\"收费页面的账单金额显示不全\"") && saved.contains("\"link\":\"http://img.example/fb/1.jpg\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A save that failed and is sent again carries each photo once. */
    @Test
    public void aFeedbackSentAgainAfterAFailedSaveCarriesItsPhotoOnce() throws Exception {
        choose(R.id.feedback_lin_module, 1);
        choose(R.id.feedback_lin_kind, 0);
        ((EditText) form.findViewById(R.id.feedback_et_detail)).setText("收费页面的账单金额显示不全");
        pickPhotos("bill.jpg");
        Await.until(() -> text(R.id.feedback_tv_imvcount).equals("上传照片 (1/5张)"));
        // The retry data set is swapped in only after the photo is picked, so the photo upload has
        // already happened when the save fails.
        server.serve(Paths.get("src/test/resources/feedback/retry"));
        form.findViewById(R.id.feedback_bt_upload).performClick();
        // The error dialog shows that the first save failed before the second submit is sent.
        Await.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof dialog2.ConfirmDialog2 && d.isShowing()));
        form.findViewById(R.id.feedback_bt_upload).performClick();
        Await.until(form::isFinishing);
        String saved = server.lastBody("POST", API + "save");
        // With limit -1, split keeps trailing empty parts, so the number of parts minus one is the
        // number of matches; one link gives two parts, so 1.
        assertEquals(saved, 1, saved.split("http://img.example/fb/1.jpg", -1).length - 1);
    }

    /** The submit button stays off while the feedback is being sent, and a failed save turns it on again. */
    @Test
    public void theSubmitButtonStaysOffUntilTheSaveFailed() {
        choose(R.id.feedback_lin_module, 1);
        choose(R.id.feedback_lin_kind, 0);
        ((EditText) form.findViewById(R.id.feedback_et_detail)).setText("收费页面的账单金额显示不全");
        server.serve(Paths.get("src/test/resources/feedback/retry"));
        View submit = form.findViewById(R.id.feedback_bt_upload);
        submit.performClick();
        // The button is off right after the click, before any answer has come.
        assertFalse(submit.isEnabled());
        Await.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof dialog2.ConfirmDialog2 && d.isShowing()));
        // The failed save's error dialog comes after the button has been enabled again.
        assertTrue(submit.isEnabled());
    }

    private String noticeShownOnSubmit() {
        // Validation answers synchronously with a dialog, which is read and then dismissed so the
        // next call gets its own dialog.
        form.findViewById(R.id.feedback_bt_upload).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        String shown = ((TextView) notice.findViewById(R.id.content)).getText().toString();
        notice.dismiss();
        return shown;
    }

    @Test
    public void theFormAsksForModuleTypeAndTenCharacters() throws Exception {
        assertEquals("请选择反馈模块", noticeShownOnSubmit());
        choose(R.id.feedback_lin_module, 0);
        assertEquals("请选择反馈类型", noticeShownOnSubmit());
        choose(R.id.feedback_lin_kind, 1);
        assertEquals("请填写反馈内容", noticeShownOnSubmit());
        // the length counts after trimming: 9 characters are too few
        ((EditText) form.findViewById(R.id.feedback_et_detail)).setText("   派单提醒太慢了啊啊   ");
        // Three spaces, 9 characters and three spaces trim down to 9, one short of the 10
        // required.
        assertEquals("反馈内容不能少于10个字", noticeShownOnSubmit());
        // None of the four refusals sent a save request.
        assertTrue(server.requests("POST", API + "save").isEmpty());
    }

    @Test
    public void theHistoryListsTheSentFeedbackPageByPageAndOpensItsPhotos() {
        form.findViewById(R.id.tv_right_text).performClick();
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals(MyFeedBackActivity.class.getName(), history.getComponent().getClassName());
        ActivityController<MyFeedBackActivity> page = Robolectric.buildActivity(MyFeedBackActivity.class, history).setup();
        RecyclerView rows = page.get().findViewById(R.id.myfeedback_rv_myfeedback);
        Await.until(() -> rows.getAdapter().getItemCount() == 2);
        // The history is asked for by the stored account, which travels in the query string.
        assertTrue(server.last("GET", API + "pageList").query().contains("currentUserAccount=zhangsan"));
        // The list is laid out by hand, because view holders exist only after layout.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("派单后收不到提醒", ((TextView) first.findViewById(R.id.itemmyfeedback_tv_content)).getText().toString());
        // The second entry has no photos, so its photo strip is hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemmyfeedback_lin_imvshow).getVisibility());
        ((LinearLayout) first.findViewById(R.id.itemmyfeedback_lin_imv)).getChildAt(0).performClick();
        Intent photo = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(WorkOrderFullImageActivity.class.getName(), photo.getComponent().getClassName());
        // Tapping a photo opens the full-image screen with that photo's URL.
        assertEquals("http://img.example/fb/5.jpg", photo.getStringExtra("imageUrl"));

        // the next page comes empty: the rows stay and the list stops offering more
        page.get().onLoadMore();
        // The footer's text switches to the no-more hint once an empty page comes back.
        THRefreshLayout refresh = page.get().findViewById(R.id.myfeedback_rl_refresh);
        TextView footer = refresh.getBottomView().getView().findViewById(R.id.msg_tv);
        String noMore = page.get().getString(R.string.refresh_bottom_hint_no_more);
        Await.until(() -> noMore.equals(footer.getText().toString()));
        assertTrue(server.last("GET", API + "pageList").query().contains("pageNum=2"));
        // The empty page added nothing, so the two earlier rows stay.
        assertEquals(2, rows.getAdapter().getItemCount());
        page.pause().stop().destroy();
    }

    /** A history page that failed to load is asked for again on the next pull, not skipped. */
    @Test
    public void aHistoryPageThatFailedIsAskedForAgain() {
        // This data set answers the second history page with a failure.
        server.serve(Paths.get("src/test/resources/feedback/history"));
        ActivityController<MyFeedBackActivity> page = Robolectric.buildActivity(MyFeedBackActivity.class).setup();
        RecyclerView rows = page.get().findViewById(R.id.myfeedback_rv_myfeedback);
        Await.until(() -> rows.getAdapter().getItemCount() == 2);
        page.get().onLoadMore();
        // The error dialog shows that the failed page has been handled before the next pull.
        Await.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof dialog2.ConfirmDialog2 && d.isShowing()));
        page.get().onLoadMore();
        // Three requests are expected: page 1, the failed page 2 and page 2 again; the last one
        // still asking for pageNum=2 shows that the page number was not moved past the failure.
        Await.until(() -> server.requests("GET", API + "pageList").size() == 3);
        assertTrue(server.last("GET", API + "pageList").query().contains("pageNum=2"));
        page.pause().stop().destroy();
    }
}
