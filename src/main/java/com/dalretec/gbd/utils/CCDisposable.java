package com.dalretec.gbd.utils;

/**
 * An object that holds resources until dispose() releases them.
 */
public interface CCDisposable {
	/**
	 * Called when the holder is done with the object.
	 */
	public void dispose();
}
