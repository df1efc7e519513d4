package com.galnodor.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.Await;
import com.galnodor.workorder.dialog.PictureChooseDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the work-order action tests: a fragment's view, a list laid out with its rows, a photo picked through the photo sheet. */
final class WorkOrderJobsTestSupport {
    private WorkOrderJobsTestSupport() {
    }

    /** Waits for the screen's fragment of the type to have its view (a pager adds its pages once laid out). */
    static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        View[] found = new View[1];
        Await.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }

    /** A small JPEG photo in the app's cache dir. */
    static File photo(Context context, String name) throws IOException {
        File photo = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** On the open photo sheet (PictureChooseDialog), picks the named photo from the album: the system picker it starts answers with the file. */
    static void pickFromAlbum(Activity screen, String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkOrderJobsTest.dialog(PictureChooseDialog.class).findViewById(R.id.btnChoosePicture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(screen, name))));
    }

    /** On the open photo sheet, takes a photo with the camera: the system camera it starts writes the file it was given. */
    static void takeWithCamera(Activity screen) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WorkOrderJobsTest.dialog(PictureChooseDialog.class).findViewById(R.id.btnTakePicture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = photo(screen, "shot.jpg");
        File target = new File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertEquals(true, shot.renameTo(target));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Waits for the order's detail to have loaded its timeline a second time (the reload after an action). */
    static void awaitReload(stubserver.StubServer server, String code) {
        Await.until(() -> server.requests("POST", "/v1/workorder/service/admin/workOrderAdmin/processingFlow").stream()
                .filter(r -> r.body().contains("\"workOrderCode\":\"" + code + "\"")).count() >= 2);
    }
}
