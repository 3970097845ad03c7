package com.dalretec.gbd.graphics.action;

/**
 * Screen actions that CCCanvas.startAction runs over a given number of seconds.
 */
public enum CCActionType {
	/** The screen goes from black to the picture, then fadeInCompleted is called. */
	FadeInFromBlack,
	/** The screen goes from the picture to black and stays black, then fadeOutCompleted is called. */
	FadeOutToBlack
}
