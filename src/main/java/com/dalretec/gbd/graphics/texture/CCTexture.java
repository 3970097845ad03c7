package com.dalretec.gbd.graphics.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.CCPicture.Format;

/**
 * Stands in for the GL renderer's texture: no GL texture is made; the pixels stay in an
 * android.graphics.Bitmap that CCSpriteBatch paints from. Image files are decoded with
 * BitmapFactory.
 */
public class CCTexture {
	private Bitmap mBitmap;
	private final int mWidth, mHeight;

	public CCTexture(FileHandle file) {
		mBitmap = CCPicture.decode(file);
		// When the file cannot be decoded, the size is 0 x 0 and every draw from it is skipped.
		mWidth = mBitmap == null ? 0 : mBitmap.getWidth();
		mHeight = mBitmap == null ? 0 : mBitmap.getHeight();
	}

	public CCTexture(String path) {
		this(Gbd.files.internal(path));
	}

	/** A blank texture: black for RGB888, transparent for RGBA8888. */
	public CCTexture(int width, int height, Format format) {
		mWidth = width;
		mHeight = height;
		// Always ARGB_8888. The format only chooses the starting colour.
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if (format == Format.RGB888)
			mBitmap.eraseColor(0xff000000);
	}

	public int getOriginWidth() {
		return mWidth;
	}

	public int getOriginHeight() {
		return mHeight;
	}

	/** The pixels, or null once disposed or when the file could not be decoded. */
	public Bitmap getBitmap() {
		return mBitmap;
	}

	/** Replaces the pixels under the picture, its top-left corner at (x, y). */
	public void draw(CCPicture picture, int x, int y) {
		if (mBitmap == null || picture.getBitmap() == null)
			return;
		// A Canvas cannot draw into an immutable bitmap, such as one decoded from a file, so a
		// mutable copy replaces it first.
		if (!mBitmap.isMutable())
			mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		// SRC, so transparent pixels of the picture clear the texture instead of leaving what was
		// under them.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		new Canvas(mBitmap).drawBitmap(picture.getBitmap(), x, y, paint);
	}

	/** format and formatOff describe the pixel layout of a GL upload; a bitmap copy needs neither. */
	public void draw(CCPicture picture, int x, int y, int format, int formatOff) {
		draw(picture, x, y);
	}

	/** Nothing is lost with a GL context here: the pixels are kept in the bitmap. */
	public void reload() {
	}

	public void dispose() {
		// The size is kept. Later draws, and batch draws from this texture, return early.
		mBitmap = null;
	}
}
