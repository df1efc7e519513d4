/*
 * Keeps the most recent bitmap passed to onLoadingComplete so a caller can read it later through
 * getBitmap; it stays null until then.
 */
package app.image2;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 简单的将加载图片保存的监听器，需要的时候可以用
 *
 */
public class BitmapCapturingListener extends ImageLoadingAdapter {

	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		this.bitmap = loadedImage;
	}
}
