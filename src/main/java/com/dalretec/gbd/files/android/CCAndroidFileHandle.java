package com.dalretec.gbd.files.android;

import android.content.res.AssetManager;

import com.dalretec.gbd.files.FileHandle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An asset file. It is read whole on first use: the length of a compressed asset is only known
 * by reading it.
 */
public class CCAndroidFileHandle extends FileHandle {
	private final AssetManager assets;
	private byte[] bytes;

	public CCAndroidFileHandle(AssetManager assets, String path) {
		super(path);
		this.assets = assets;
	}

	public AssetManager getAssets() {
		return assets;
	}

	private byte[] bytes() {
		// Read once and kept, so length() followed by read() opens the asset only once. A failed
		// read keeps nothing, so the next call tries again.
		if (bytes == null) {
			try (InputStream in = assets.open(path)) {
				bytes = in.readAllBytes();
			} catch (IOException e) {
				throw new RuntimeException("Cannot read asset " + path, e);
			}
		}
		return bytes;
	}

	@Override
	public long length() {
		return bytes().length;
	}

	@Override
	public InputStream read() {
		// Each call gives a new stream over the same bytes, starting from the first byte.
		return new ByteArrayInputStream(bytes());
	}
}
