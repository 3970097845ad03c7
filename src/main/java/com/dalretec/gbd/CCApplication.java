package com.dalretec.gbd;

/**
 * The running application, as the game reaches it through Gbd.app.
 */
public interface CCApplication {
	/** Ends the application. */
	public void onExit();
}
