package com.dalretec.gbd.surfaceview;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game's side of the frame loop, driven by CCAndroidApplication.
 */
public interface CCUserRenderer {
	/** Once, before the first frame. */
	public void onCreate();

	/** Every frame, between the canvas's begin and draw. */
	public void onDrawFrame();

	public void onSurfaceChanged(GL10 gl, int width, int height);

	public void onPause();

	public void onResume();

	/**
	 * Spelt as declared, so implementers must use the same name.
	 */
	public void onDestory();
}
