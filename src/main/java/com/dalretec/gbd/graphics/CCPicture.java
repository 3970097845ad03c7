package com.dalretec.gbd.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalretec.gbd.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the GL renderer's picture loader: the file is decoded with BitmapFactory (PNG,
 * JPEG, whatever its extension) into an android.graphics.Bitmap that CCTexture.draw copies.
 */
public class CCPicture {
	/** Pixel formats of pictures and textures. */
	public enum Format {
		RGB888, RGBA8888
	}

	private Bitmap mBitmap;

	public CCPicture(FileHandle file) {
		mBitmap = decode(file);
	}

	/** Null when the file could not be read or decoded. */
	public static Bitmap decode(FileHandle file) {
		try (InputStream in = file.read()) {
			// BitmapFactory returns null for data it cannot decode, so this method also returns
			// null then.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public void dispose() {
		// Only the reference is dropped; getBitmap returns null from here on.
		mBitmap = null;
	}
}
