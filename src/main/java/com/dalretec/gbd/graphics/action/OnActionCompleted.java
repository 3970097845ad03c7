package com.dalretec.gbd.graphics.action;

/**
 * Told by the canvas, once, when a fade started with CCCanvas.startAction has finished.
 */
public interface OnActionCompleted {
	/**
	 * Only the method for the fade that ran is called.
	 */
	void fadeInCompleted();

	void fadeOutCompleted();
}
