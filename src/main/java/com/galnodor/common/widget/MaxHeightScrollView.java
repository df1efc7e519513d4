package com.galnodor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
	private Context context;

	public MaxHeightScrollView(Context context) {
		super(context);

		setContext(context);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setContext(context);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// Caps the height at half the screen, or less if the parent offers less, unless the
			// parent gives an exact height. For example, a 1920 px tall display allows at
			// most 960 px, and shorter content still wraps.
			int maxHeight = metrics.heightPixels / 2;
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			if (heightMode != MeasureSpec.EXACTLY) {
				if (heightMode == MeasureSpec.AT_MOST) {
					maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
				}
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
						MeasureSpec.AT_MOST);
			}
		} catch (Exception e) {
			// If the context is not an Activity the cast fails, and the incoming height spec is
			// used unchanged.
			e.printStackTrace();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
