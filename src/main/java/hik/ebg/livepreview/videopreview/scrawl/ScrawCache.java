/*
 * Keeps at most one Bitmap in a static single-slot queue shared across the app. put empties the
 * slot before storing a non-null image, and get removes and returns it, or returns null when the
 * slot is empty.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.graphics.Bitmap;

import java.util.concurrent.ArrayBlockingQueue;

public class ScrawCache {

    static ArrayBlockingQueue<Bitmap> bitmapQueue = new ArrayBlockingQueue<>(1);

    public static Bitmap get() {
        return bitmapQueue.poll();
    }

    public static void put(Bitmap bmp) {
        if (bmp != null) {
            bitmapQueue.clear();
            try {
                bitmapQueue.put(bmp);
            } catch (InterruptedException e) {
            }
        }
    }
}
