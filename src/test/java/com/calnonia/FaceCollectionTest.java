/*
 * Robolectric tests that drive the face collection screens against a stub server, which answers
 * from a resource folder chosen per test, and then check both what the screens show and what
 * requests the app sent. Before each test the privacy terms are agreed, the user id is set to u1
 * and the media, camera and storage permissions are granted. The album tests share one helper. It
 * routes to the face entry screen, answers the photo picker with a grey PNG and builds the crop
 * screen from the intent it starts. The camera test swaps in a camera shadow that returns a stored
 * JPEG. The provider tests look services up through ARouter and read the JSON their callbacks
 * receive.
 */
package com.calnonia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnonia.face.R;
import com.calnonia.face.activity.CameraActivity;
import com.calnonia.face.activity.CropImageActivity;
import com.calnonia.face.activity.FaceEntryActivity;
import com.calnonia.face.activity.FaceInfoZXActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.norbelia.rx_base.provider.IFetchFaceStateProvider;
import com.norbelia.rx_base.provider.ISDKInitProvider;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.nextScreen;
import static com.galnodor.staff.host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face collection from an album photo and from the camera, the face-state and SDK-init providers (jobs 175–177, 186). */
@RunWith(AppTestRunner.class)
public class FaceCollectionTest {

    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        // The id u1 is the accountId that the upload body and the fetchFace and gatherSelf queries
        // are asserted to carry.
        UserManager.getInstance().setUid("u1");
        // Granting these on the application's shadow means the screens' permission checks find
        // them already granted when the picker or the camera is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the face entry for the album, answers the picker with a photo and opens the crop screen it starts. */
    private static CropImageActivity cropAPickedPhoto() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A source_type of 1 leads to the album picker, as this helper shows, while 0 leads to the
        // camera screen in the camera test. The project id p1 comes back as projectId in the
        // requests.
        ARouter.getInstance().build("/face_zx/face-entry").withInt("source_type", 1).withString("project_id", "p1").navigation(host);
        // Robolectric only records an activity start on the host's shadow, so the entry screen is
        // built by hand from that recorded intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        FaceEntryActivity entry = Robolectric.buildActivity(FaceEntryActivity.class, started).setup().get();
        ShadowActivity.IntentForResult picker;
        // The entry screen may start other activities for result before the picker. Those are
        // skipped until one has the GET_CONTENT action. If the queue runs out, picker is null and
        // the next line fails the test.
        do {
            picker = shadowOf(entry).getNextStartedActivityForResult();
        } while (picker != null && !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        assertEquals(com.calnonia.face.entry.FaceDetectOutlet.RESULT_IMG, picker.requestCode);

        // The picture's content does not matter. The two album tests use this same grey 40×30
        // image and get different outcomes only because they serve different stub folders ("face"
        // and "faceRefused").
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered as a picker would deliver it, with the file's Uri as data and
        // the picker's own intent so that the request code matches.
        shadowOf(entry).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = nextScreen(entry);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
    }

    @Test
    public void aPickedPhotoIsCroppedCheckedAndCollected() throws Exception {
        // The "face" folder holds the answers for the upload and gatherSelf calls.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/face"));
        CropImageActivity crop = cropAPickedPhoto();
        crop.findViewById(R.id.tv_done).performClick();
        // gatherSelf is awaited because it comes after the upload. Once it has been sent, the
        // upload body can be read.
        Await.until(() -> !server.requests("GET", "/face/v1/zhenxin/gatherSelf").isEmpty());
        String sent = server.lastBody("POST", "/face/v1/picture/pictureUpload");
        assertTrue(sent, sent.contains("\"accountId\":\"u1\"") && sent.contains("\"projectId\":\"p1\"") && sent.contains("\"pictureUrl\":\""));
        // faceId pic1 and the face URL come from the stubbed upload answer. The slashes in the URL
        // are sent encoded as %2F.
        assertEquals("faceId=pic1&projectId=p1&accountId=u1&faceUrl=%2Ffiles%2Fface-pic1.jpg",
                server.last("GET", "/face/v1/zhenxin/gatherSelf").query());
        // The crop screen finishes and, before that, starts the face info screen. That start is
        // read from the crop screen's shadow.
        Await.until(crop::isFinishing);
        Intent info = shadowOf(crop).getNextStartedActivity();
        assertEquals(FaceInfoZXActivity.class.getName(), info.getComponent().getClassName());
    }

    /** The camera device: each picture taken is the frame stored in the test data. */
    @Implements(Camera.class)
    public static class FrameFromFile extends ShadowCamera {
        /**
         * Replaces Camera.takePicture. Only the JPEG callback is called, with the stored frame's
         * bytes and a null camera. The shutter and raw callbacks are ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                jpeg.onPictureTaken(Files.readAllBytes(Paths.get("src/test/resources/zxsdk/camera/frame.jpg")), null);
            } catch (java.io.IOException e) {
                // A missing frame file fails the test here rather than leaving the callback
                // uncalled, which would only surface as a timeout later.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    @Config(shadows = FrameFromFile.class)
    public void aCameraPictureIsSavedAndHandedToTheCropScreen() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera is registered under id 0 so that the camera screen finds a front
        // camera to open.
        ShadowCamera.addCameraInfo(0, front);
        String reminder = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.take_picture_reminder;
        // ShadowMediaPlayer needs media info registered for each data source it is asked to play.
        // Here that source is the reminder sound resource, addressed by its android.resource URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(reminder), new ShadowMediaPlayer.MediaInfo());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/face_zx/face-entry").withInt("source_type", 0).withString("project_id", "p1").navigation(host);
        FaceEntryActivity entry = Robolectric.buildActivity(FaceEntryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult toCamera = nextScreen(entry);
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();

        // The capture button is reached by position: the second child of the camera view, then
        // that child's second child. Any change to that layout breaks this line.
        ViewGroup captureBar = (ViewGroup) ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(1);
        // The click reaches takePicture, which the FrameFromFile shadow answers with the stored
        // frame.
        captureBar.getChildAt(1).performClick();
        Await.until(camera::isFinishing);
        ShadowActivity.IntentForResult toCrop = nextScreen(camera);
        assertEquals(CropImageActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        Uri saved = Uri.parse(toCrop.intent.getStringExtra(CropImageActivity.IMAGE_URI));
        // The crop screen gets the saved picture as a URI string. A non-empty file at its path
        // shows that the frame was written out.
        assertTrue(saved.toString(), new File(saved.getPath()).length() > 0);
    }

    @Test
    public void aPhotoWithoutAFaceIsRefusedAndCannotBeSentAgain() throws Exception {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/faceRefused"));
        CropImageActivity crop = cropAPickedPhoto();
        View done = crop.findViewById(R.id.tv_done);
        done.performClick();
        // After the refusal the done button is disabled, which is what stops the photo from being
        // sent a second time.
        Await.until(() -> !done.isEnabled());
        assertEquals("未检测到人脸", ShadowToast.getTextOfLatestToast());
        // The crop screen stays open instead of going on to the info screen.
        assertFalse(crop.isFinishing());
    }

    @Test
    public void theFaceStateProviderReportsTheCollectedFace() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/face"));
        // The provider is looked up by route path here and by interface below. Both lookups report
        // the same collected face.
        IFetchFaceStateProvider provider = (IFetchFaceStateProvider) ARouter.getInstance().build("/face_zx/face-state").navigation();
        AtomicReference<String> json = new AtomicReference<>();
        provider.fetchFaceCollectState(json::set);
        Await.until(() -> json.get() != null);
        assertEquals("{\"result\":true,\"data\":{\"face_state\":1,\"face_url\":\"/files/face-u1.jpg\"}}", json.get());
        // The fetchFace call carries only the account id set in the setup.
        assertEquals("accountId=u1", server.last("GET", "/face/v1/zhenxin/fetchFace").query());
        assertTrue(ARouter.getInstance().navigation(IFetchFaceStateProvider.class).isFaceCollected());
    }

    @Test
    public void theSdkInitProviderReportsSuccess() {
        ISDKInitProvider provider = ARouter.getInstance().navigation(ISDKInitProvider.class);
        AtomicReference<String> json = new AtomicReference<>();
        provider.initData(json::set);
        // This is asserted straight away with no wait, so the callback must run synchronously
        // inside initData.
        assertEquals("{\"result\":true,\"error_msg\":\"\"}", json.get());
    }

    @Test
    public void theFacePermissionIsPolledUntilItIsGranted() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/facePermission"));
        com.calnonia.face.bean.FaceIntentBean bean = new com.calnonia.face.bean.FaceIntentBean();
        bean.setAccountId("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.calnonia.face.activity.FacePermissionActivity.class)
                .putExtra("inent_face_bean", bean);
        com.calnonia.face.activity.FacePermissionActivity page = Robolectric.buildActivity(com.calnonia.face.activity.FacePermissionActivity.class, intent).setup().get();
        android.widget.TextView status = page.findViewById(R.id.tv_permission_status);
        // First status: the authorization is in progress after the first check answer.
        Await.until(() -> "正在进行人脸授权".contentEquals(status.getText()));
        // the screen asks again after its polling interval
        org.robolectric.shadows.ShadowLooper.idleMainLooper(com.calnonia.face.FaceConstants.POLL_INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
        Await.until(() -> "人脸授权成功".contentEquals(status.getText()));
        // Exactly two checks are expected: one when the screen opens and one after a single
        // polling interval.
        assertEquals(2, server.requests("GET", "/face/v1/checkFacePicValid").size());
    }
}
