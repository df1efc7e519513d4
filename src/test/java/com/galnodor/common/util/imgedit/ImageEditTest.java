/*
 * Tests ImageEditActivity opened on a picture file by path, as callers pass it in IMAGE_SAVE_PATH.
 * Each test writes a white 60 x 40 JPEG with picture, drives the editor's view with touch, which
 * sends one motion event and then draws a frame, and then taps done to read the activity's result
 * intent and the saved file. The overwrite flag chooses the output: false writes a copy of the
 * same name into the cache directory, while the default rewrites the source. The result carries
 * the drawings as drawPaths and an isEdited flag only when at least one drawing remains.
 */
package com.galnodor.common.util.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galnodor.common.R;
import com.galnodor.staff.host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import gb.Stats;

/** The image editor as the video review and the Flutter bridge open it: a picture by path, drawn on, saved. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {

    private static File picture() throws Exception {
        // The picture is plain white so that any red drawn on it can be told apart by its colour
        // channels.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "snapshot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 is lossy, so later checks compare colours against thresholds rather than
            // exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void touch(ImgEditView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Events go through dispatchTouchEvent so the view's own touch handling runs, as it would
        // for a real finger.
        view.dispatchTouchEvent(event);
        event.recycle();
        // the next frame on the screen
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth() + 1, view.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void drawsARedFrameOnThePictureAndSavesACopy() throws Exception {
        File source = picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putExtra("IMAGE_SAVE_PATH", source.getAbsolutePath())
                .putExtra("EXTRA_IS_OVERWRITE", false)
                .putExtra("EXTRA_OPERATE_TYPE", 2);
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        ImgEditView canvas = activity.findViewById(R.id.image_edit_canvas);

        // The shape is chosen before the touches; a drag from (100,100) to (300,200) gives a
        // rectangle with those two corners.
        activity.findViewById(R.id.radio_button_rectangle).performClick();
        touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        touch(canvas, MotionEvent.ACTION_MOVE, 300, 200);
        touch(canvas, MotionEvent.ACTION_UP, 300, 200);
        activity.findViewById(R.id.text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(2, result.getIntExtra("operationType", 0));
        File saved = new File(result.getStringExtra("filePath"));
        // With overwrite off, the copy keeps the source's file name but is written to the
        // activity's cache directory.
        assertEquals(new File(activity.getCacheDir(), "snapshot.jpg"), saved);
        Bitmap edited = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertNotNull(edited);
        // the frame's edge is red, its inside still the white picture
        int edge = edited.getPixel(100, 150);
        // (100,150) lies on the left edge of the rectangle, halfway down, so it must be strongly
        // red; (200,150) is its centre and must differ.
        assertTrue(Color.red(edge) > 180 && Color.green(edge) < 100);
        assertNotEquals(edge, edited.getPixel(200, 150));
        assertTrue(result.getBooleanExtra("isEdited", false));
        @SuppressWarnings("unchecked")
        List<Stats> paths = (List<Stats>) result.getSerializableExtra("drawPaths");
        assertEquals(1, paths.size());
        assertEquals(String.valueOf(ImgEditView.RECTANGLE), paths.get(0).type());
        // The first stored point carries the x of the drag's end, 300, and the test expects it as
        // the text "300.0".
        assertEquals("300.0", paths.get(0).points().get(0).x());
    }

    @Test
    public void aMissingPictureSavesNothingAndAnUndoneDrawingOverwritesUnmarked() throws Exception {
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg");
        ImageEditActivity none = Robolectric.buildActivity(ImageEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageEditActivity.class).putExtra("IMAGE_SAVE_PATH", missing.getAbsolutePath())).setup().get();
        // A path that does not exist shows this toast when the screen opens, and done then returns
        // RESULT_CANCELED.
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
        none.findViewById(R.id.text_done).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());

        // the default is to overwrite the picture; a drawing taken back leaves no drawings in the result
        File source = picture();
        // The length is taken before editing; a different length afterwards shows the file was
        // rewritten even though the only drawing was undone.
        long before = source.length();
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageEditActivity.class).putExtra("IMAGE_SAVE_PATH", source.getAbsolutePath())).setup().get();
        ImgEditView canvas = edit.findViewById(R.id.image_edit_canvas);
        edit.findViewById(R.id.radio_button_circle).performClick();
        touch(canvas, MotionEvent.ACTION_DOWN, 50, 50);
        touch(canvas, MotionEvent.ACTION_MOVE, 150, 120);
        touch(canvas, MotionEvent.ACTION_UP, 150, 120);
        edit.findViewById(R.id.btn_undo).performClick();
        edit.findViewById(R.id.text_done).performClick();
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(source.getAbsolutePath(), result.getStringExtra("filePath"));
        assertNotEquals(before, source.length());
        // After the undo no drawing remains, so both extras are left out of the result entirely.
        assertTrue(!result.hasExtra("isEdited") && !result.hasExtra("drawPaths"));
    }

    @Test
    public void anUndoneDoodleLeavesThePictureClean() throws Exception {
        File source = picture();
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageEditActivity.class).putExtra("IMAGE_SAVE_PATH", source.getAbsolutePath())).setup().get();
        ImgEditView canvas = edit.findViewById(R.id.image_edit_canvas);
        edit.findViewById(R.id.radio_button_doodle).performClick();
        touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        touch(canvas, MotionEvent.ACTION_MOVE, 300, 100);
        touch(canvas, MotionEvent.ACTION_UP, 300, 100);
        edit.findViewById(R.id.btn_undo).performClick();
        edit.findViewById(R.id.text_done).performClick();
        // (200,100) lies halfway along the undone stroke from (100,100) to (300,100); high green
        // and blue mean the pixel is still near white, so the stroke did not reach the saved file.
        int pixel = BitmapFactory.decodeFile(source.getAbsolutePath()).getPixel(200, 100);
        assertTrue(Color.green(pixel) > 200 && Color.blue(pixel) > 200);
    }
}
