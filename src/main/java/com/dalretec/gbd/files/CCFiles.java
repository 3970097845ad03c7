package com.dalretec.gbd.files;

import android.content.res.AssetManager;

import com.dalretec.gbd.files.android.CCAndroidFileHandle;

/**
 * Opens the files packaged with the application.
 */
public class CCFiles {
	private final AssetManager assets;

	public CCFiles(AssetManager assets) {
		this.assets = assets;
	}

	/** A packaged (asset) file; the path is relative to the assets folder. */
	public FileHandle internal(String path) {
		// Every call makes a new handle, which reads the asset again on its first use.
		return new CCAndroidFileHandle(assets, path);
	}
}
