package com.dalretec.gbd.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dalretec.gbd.graphics.texture.CCTexture;

/**
 * Stands in for the GL renderer's sprite batch: each draw paints at once with
 * android.graphics.Canvas into the target bitmap (the screen). Coordinates are the batch's: x to
 * the right, y up from the bottom of the target; source rectangles are top-down in the texture.
 * Rotation is in degrees, counter-clockwise.
 */
public class CCSpriteBatch {
	/**
	 * 1 is the OpenGL value of GL_ONE, the destination factor that makes colours add.
	 */
	private static final int GL_ONE = 1;

	private final Canvas mCanvas;
	private final int mHeight;
	/**
	 * The flag smooths bitmaps that are scaled or rotated.
	 */
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix mMatrix = new Matrix();
	private final Rect mSrc = new Rect();
	private final RectF mDst = new RectF();
	private final float[] mPoints = new float[16];
	private float mRed = 1, mGreen = 1, mBlue = 1;
	/**
	 * 771 is the OpenGL value of GL_ONE_MINUS_SRC_ALPHA, ordinary alpha blending.
	 */
	private int mBlendDst = 771;
	private boolean mBlending = true;

	public CCSpriteBatch(Bitmap target) {
		mCanvas = new Canvas(target);
		mHeight = target.getHeight();
	}

	/** Tints what follows: each colour component multiplies the texture's, alpha makes it see-through. */
	public void setColor(float r, float g, float b, float a) {
		// The filter is rebuilt only when the colour changes. Pure white drops the filter
		// altogether. Alpha is set on every call.
		if (r != mRed || g != mGreen || b != mBlue) {
			mRed = r;
			mGreen = g;
			mBlue = b;
			mPaint.setColorFilter(r == 1 && g == 1 && b == 1 ? null
					: new LightingColorFilter(android.graphics.Color.rgb(channel(r), channel(g), channel(b)), 0));
		}
		mPaint.setAlpha(channel(a));
	}

	/**
	 * Draws the texture's source rectangle (srcX, srcY, srcWidth, srcHeight) as a width x height
	 * quad with its bottom-left corner at (x, y), scaled and rotated about (x + originX, y + originY).
	 */
	public void draw(CCTexture texture, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
			boolean flipX, boolean flipY) {
		Bitmap bitmap = texture == null ? null : texture.getBitmap();
		if (bitmap == null)
			return;
		mMatrix.setScale(flipX ? -1 : 1, flipY ? -1 : 1, width / 2, height / 2);
		// Moves the pivot to (0, 0). originY counts up from the quad's bottom, so in the top-down
		// quad it sits height - originY from the top.
		mMatrix.postTranslate(-originX, originY - height);
		mMatrix.postScale(scaleX, scaleY);
		// Negated because Canvas turns clockwise on its y-down axis. This keeps the rotation
		// counter-clockwise on screen.
		mMatrix.postRotate(-rotation);
		// Places the pivot and turns y upside down. For example, with a target 800 high and y +
		// originY = 100, the pivot lands on row 700.
		mMatrix.postTranslate(x + originX, mHeight - (y + originY));
		mSrc.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		mDst.set(0, 0, width, height);
		mCanvas.save();
		mCanvas.concat(mMatrix);
		mCanvas.drawBitmap(bitmap, mSrc, mDst, mPaint);
		mCanvas.restore();
	}

	/**
	 * Draws the sprite's frame as a quad whose corners (bottom-left, top-left, top-right,
	 * bottom-right) are each moved by (x1, y1) ... (x4, y4) before scaling and rotation.
	 */
	public void draw(CCSprite sprite, float x, float y, float originX, float originY, float width, float height,
			float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		Bitmap bitmap = sprite.texture == null ? null : sprite.texture.getBitmap();
		if (bitmap == null)
			return;
		float l = sprite.getSrcX(), t = sprite.getSrcY(), r = l + sprite.getWidth(), b = t + sprite.getHeight();
		// Swapping the edges maps the frame mirrored onto the fixed corner order below.
		if (flipX) { float s = l; l = r; r = s; }
		if (flipY) { float s = t; t = b; b = s; }
		float[] p = mPoints;
		// Source corners in the order bottom-left, top-left, top-right, bottom-right. The
		// destination corners below use the same order.
		p[0] = l; p[1] = b; p[2] = l; p[3] = t; p[4] = r; p[5] = t; p[6] = r; p[7] = b;
		// Destination corners relative to the pivot, y up, before scale and rotation.
		p[8] = x1 - originX; p[9] = y1 - originY;
		p[10] = x2 - originX; p[11] = y2 + height - originY;
		p[12] = x3 + width - originX; p[13] = y3 + height - originY;
		p[14] = x4 + width - originX; p[15] = y4 - originY;
		double rad = Math.toRadians(rotation);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		for (int i = 8; i < 16; i += 2) {
			float px = p[i] * scaleX, py = p[i + 1] * scaleY;
			p[i] = x + originX + px * cos - py * sin;
			// Rotated counter-clockwise in y-up space, then turned top-down for the Canvas.
			p[i + 1] = mHeight - (y + originY + px * sin + py * cos);
		}
		// Four point pairs let the mapping be a perspective one, so a corner moved alone skews the
		// quad.
		mMatrix.setPolyToPoly(p, 0, p, 8, 4);
		mCanvas.save();
		mCanvas.concat(mMatrix);
		mCanvas.drawBitmap(bitmap, 0, 0, mPaint);
		mCanvas.restore();
	}

	/** With GL_ONE (1) as destination factor colours add up; anything else blends by alpha. */
	public void setBlendFunction(int srcFunc, int dstFunc) {
		mBlendDst = dstFunc;
		updateBlending();
	}

	/** Drawn pixels replace the target's until enableBlending. */
	public void disableBlending() {
		mBlending = false;
		updateBlending();
	}

	public void enableBlending() {
		mBlending = true;
		updateBlending();
	}

	/** Every draw is painted at once, so nothing waits here. */
	public void flush() {
	}

	/** Covers the whole target with one colour, blended by its alpha. */
	public void fill(float r, float g, float b, float a) {
		// drawColor blends by alpha, so alpha 1 replaces the target and 0.5 darkens it by half.
		mCanvas.drawColor(android.graphics.Color.argb(channel(a), channel(r), channel(g), channel(b)));
	}

	private void updateBlending() {
		// SRC replaces pixels including their alpha, and ADD sums the colours. null is the Paint
		// default, blending by alpha.
		mPaint.setXfermode(!mBlending ? new PorterDuffXfermode(PorterDuff.Mode.SRC)
				: mBlendDst == GL_ONE ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null);
	}

	private static int channel(float v) {
		// Clamped to 0..1 before scaling. For example, 0.5 gives round(127.5) = 128.
		return Math.round(Math.max(0, Math.min(1, v)) * 255);
	}
}
