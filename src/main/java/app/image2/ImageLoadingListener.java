package app.image2;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载监听器
 */
public interface ImageLoadingListener {
	/** 任务被取消 */
	void onLoadingCancelled(String imageUri, View view);

	/**加载失败，参见{@link ImageLoadFailReason.FailType}那些描述*/
	void onLoadingFailed(String imageUri, View view, ImageLoadFailReason failReason);

	/** 加载完成 */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/** 开始加载任务，此刻可能还在排队 */
	void onLoadingStarted(String imageUri, View view);
}
