package com.dalretec.gbd.graphics.font;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.font.CCBitmapFont.HAlignment;
import com.dalretec.gbd.graphics.font.CCBitmapFont.TextBounds;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.utils.CCDisposable;

/**
 * Routes font, string and visibility calls to one of several independent layers, picked by
 * mCurCanvasLayer; calls made while that index is not below mCanvasLayerTotal are silently
 * ignored.
 */
public class CCBitmapFontCache implements CCDisposable {
	public int mCanvasLayerTotal;
	public int mCurCanvasLayer;
	public CCBitmapFontLayer[] cache;

	public CCBitmapFontCache() {
		this.mCanvasLayerTotal = 0;
		this.mCurCanvasLayer = 0;
		cache = null;
	}

	public final void begin() {
		for (int i = 0; i < this.mCanvasLayerTotal; i++) {
			cache[i].begin();
		}
	}

	@Override
	public void dispose() {
		for (int i = 0; i < this.mCanvasLayerTotal; i++) {
			cache[i].dispose();
		}
	}

	public final void draw(int canvasLayer, CCSpriteBatch spriteBatch, int depth) {
		// Only the upper bound is checked, so a negative layer index reaches the array directly.
		if (canvasLayer < this.mCanvasLayerTotal) {
			cache[canvasLayer].draw(spriteBatch, depth);
		}
	}

	public final TextBounds getBounds(CharSequence string, int fontId, int start, int end) {
		// With no valid current layer this returns a fresh empty TextBounds rather than null.
		return mCurCanvasLayer < this.mCanvasLayerTotal ? cache[mCurCanvasLayer].getBounds(string, fontId, start, end) : new TextBounds();
	}

	public final int getCanvasLayerTotal() {
		return mCanvasLayerTotal;
	}

	public final int getCurCanvasLayer() {
		return mCurCanvasLayer;
	}

	public final TextBounds getMultiLineBounds(CharSequence string, int fontId) {
		return mCurCanvasLayer < this.mCanvasLayerTotal ? cache[mCurCanvasLayer].getMultiLineBounds(string, fontId) : new TextBounds();
	}

	public void init(int stringBufferSize, int maxNumberOfFont, int maxNumberOfString) {
		init(1, stringBufferSize, maxNumberOfFont, maxNumberOfString);
	}

	public void init(int maxCanvasLayerNumber, int stringBufferSize, int maxNumberOfFont, int maxNumberOfString) {
		// Layers and their total are set only on the first init; later calls keep the existing
		// layers and their sizes.
		if (cache == null) {
			mCanvasLayerTotal = maxCanvasLayerNumber;
			cache = new CCBitmapFontLayer[mCanvasLayerTotal];

			for (int i = 0; i < mCanvasLayerTotal; i++) {
				cache[i] = new CCBitmapFontLayer();
				cache[i].init(stringBufferSize, maxNumberOfFont, maxNumberOfString);
			}
		}
	}

	public final void loadFont(FileHandle fontFile, FileHandle textureFile, int fontId, boolean filterMagLinear) {
		if (mCurCanvasLayer < mCanvasLayerTotal) {
			cache[mCurCanvasLayer].loadFont(fontFile, textureFile, fontId, filterMagLinear);
		}
	}

	/**
	 * No range check here; each call site compares against mCanvasLayerTotal instead.
	 */
	public final void setCurCanvasLayer(int mCurCanvasLayer) {
		this.mCurCanvasLayer = mCurCanvasLayer;
	}

	public final void setVisible(boolean isVisible) {
		if (mCurCanvasLayer < mCanvasLayerTotal) {
			cache[mCurCanvasLayer].setVisible(isVisible);
		}
	}

	public final void unloadFont(int fontId) {
		if (mCurCanvasLayer < mCanvasLayerTotal) {
			cache[mCurCanvasLayer].unloadFont(fontId);
		}
	}

	public final void writeString(CharSequence string, int fontId, int xVal, int yVal, int depth, HAlignment alignment) {
		if (mCurCanvasLayer < mCanvasLayerTotal) {
			cache[mCurCanvasLayer].writeString(string, fontId, xVal, yVal, depth, alignment);
		}
	}

	/**
	 * @param r
	 *            the red color component value (0-1)
	 * @param g
	 *            the green color component value (0-1)
	 * @param b
	 *            the blue color component value (0-1)
	 * @param a
	 *            the alpha color component value (0-1)
	 * @param scaleX
	 *            the x-axis scale
	 * @param scaleY
	 *            the y-axis scale
	 * @param alignment
	 *            is to align the string to the left (default), center or right
	 *            of its width.
	 */
	public final void writeString(CharSequence string, int fontId, int xVal, int yVal, int depth, float r, float g, float b, float a, float scaleX,
			float scaleY, HAlignment alignment) {
		if (mCurCanvasLayer < mCanvasLayerTotal) {
			cache[mCurCanvasLayer].writeString(string, fontId, xVal, yVal, depth, r, g, b, a, scaleX, scaleY, alignment);
		}
	}

}
