package com.dalretec.gbd;

import android.view.View;

/**
 * The app's logical size and the mapping from the view's pixels to it.
 */
public class CCGraphics {
	private final View view;
	private final int appWidth;
	private final int appHeight;

	public CCGraphics(View view, int appWidth, int appHeight) {
		this.view = view;
		this.appWidth = appWidth;
		this.appHeight = appHeight;
	}

	public int getAppWidth() {
		return appWidth;
	}

	public int getAppHeight() {
		return appHeight;
	}

	/** A view x in pixels to app space; unchanged while the view has no size yet. */
	public float convertToScreenX(float x) {
		int w = view.getWidth();
		// View pixels to app space: x 360 in a view 720 px wide, with an app 480 wide, becomes
		// 240.
		return w > 0 ? x * appWidth / w : x;
	}

	/** A view y in pixels to app space; unchanged while the view has no size yet. */
	public float convertToScreenY(float y) {
		int h = view.getHeight();
		return h > 0 ? y * appHeight / h : y;
	}
}
