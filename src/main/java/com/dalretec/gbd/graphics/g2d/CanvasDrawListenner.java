package com.dalretec.gbd.graphics.g2d;

/**
 * Called by the canvas after it has drawn each depth of a frame, with that depth.
 */
public interface CanvasDrawListenner {
	/**
	 * id is the depth. It is called for every depth in the range, drawn to or not.
	 */
	void onDraw(int id);
}
