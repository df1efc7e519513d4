/*
 * Reduces an ImageView's scale type to two cases: those that fit the whole image inside the view,
 * and those that crop the image or leave it unscaled.
 */
package app.image2;

import android.widget.ImageView;

/**
 * 定义ImageView缩放模式的枚举，{@link ImageScaleType}和这个不一定就是一致的
 *
 */
public enum ImageViewScaleMode {

	/**后续缩放之后的图片，将完整地显示在ImageView上，这个不等同于ImageScaleType#EXACTLY模式
	 * 详细参考：
	 *     EXACTLY:这个模式返回的图片，缩放后最大尺寸将不超过给定的宽和高。
	 *     他的尺寸将采用尽量大的一边去计算缩放（原图尺寸/给定尺寸，取较大的值），这样才能保证缩放至给定区域内
	 *
	 *    FIT_INSIDE模式采用原图尺寸除以ImageView的尺寸，然后同样选择采用就大的一边计算缩放，和前者类似。*/
	FIT_INSIDE,

	/**返回值将完全按照原来的模式缩放图片，这样后续ImageView的后续处理将根据自身的ScaleType来处理*/
	CROP;

	public static ImageViewScaleMode fromImageView(ImageView imageView) {
		switch (imageView.getScaleType()) {
			case FIT_CENTER:
			case FIT_XY:
			case FIT_START:
			case FIT_END:
			case CENTER_INSIDE:
				return FIT_INSIDE;
			case MATRIX:
			case CENTER:
			case CENTER_CROP:
			// MATRIX, CENTER, CENTER_CROP and any other scale type fall back to CROP.
			default:
				return CROP;
		}
	}
}
