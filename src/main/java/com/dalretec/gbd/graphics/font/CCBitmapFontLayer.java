/*
 * Batches text for one drawing layer. writeString appends each string to a single shared
 * StringBuffer and records its font, color, scale, position, depth and character range in a
 * preallocated StringData slot. draw later renders the recorded strings whose depth matches. Each
 * frame expects begin, then the writeString calls, then one draw call per depth. Fonts sit in
 * fixed slots indexed by fontId. The visibility flag doubles as the initialized flag: init sets it
 * and does nothing while it is true, and most methods return early while it is false.
 */
package com.dalretec.gbd.graphics.font;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.font.CCBitmapFont.HAlignment;
import com.dalretec.gbd.graphics.font.CCBitmapFont.TextBounds;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.utils.CCDisposable;

public class CCBitmapFontLayer implements CCDisposable {
	/**
	 * mIsLoad tells whether mFont has been initialized from files; draw and dispose consult it
	 * before touching the font.
	 */
	public class FontData {
		public boolean mIsLoad;
		public CCBitmapFont mFont;

		public FontData(CCSpriteBatch spriteBatch) {
			mIsLoad = false;
			mFont = new CCBitmapFont(spriteBatch);
		}
	}

	/**
	 * mStart and mEnd are a half-open character range into the layer's shared buffer, not a copy
	 * of the text.
	 */
	public class StringData {
		public Color mColor;
		public int mFontId;
		public int mDepth;
		public int mXVal;
		public int mYVal;
		public float mScaleX;
		public float mScaleY;
		public int mStart;
		public int mEnd;
		public HAlignment mAlignment;

		public StringData() {
			mColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
			mFontId = 0;
			mDepth = 0;
			mXVal = 0;
			mYVal = 0;
			mScaleX = 1.0f;
			mScaleY = 1.0f;
			mStart = 0;
			mEnd = 0;
			mAlignment = HAlignment.LEFT;
		}

	}

	/**
	 * mDrawedNumberOfString counts strings rendered since begin across all depth passes,
	 * mDrawingNumberOfString counts strings queued, and mNumberOfString is the slot capacity.
	 */
	public int mDrawedNumberOfString;
	public int mDrawingNumberOfString;
	public int mNumberOfString;

	public StringBuffer mStringBuffer;
	public StringData[] mStringData;
	public FontData[] mFontData;

	public boolean mIsVisible;

	public CCBitmapFontLayer() {
		mStringBuffer = null;

		mStringData = null;
		mFontData = null;

		mIsVisible = false;
	}

	public final void begin() {
		if (!mIsVisible)
			return;

		// Emptying the buffer is what lets the next writeString restart its ranges at index 0.
		mStringBuffer.delete(0, mStringBuffer.length());

		mDrawedNumberOfString = 0;
		mDrawingNumberOfString = 0;
	}

	@Override
	public void dispose() {
		// Only a layer that init never ran on is skipped; a hidden layer releases its fonts too.
		if (mFontData == null)
			return;

		if (mStringBuffer != null)
			mStringBuffer.delete(0, mStringBuffer.length());

		for (FontData fontData : mFontData) {
			if (fontData.mIsLoad)
				fontData.mFont.dispose();
		}
	}

	public final void draw(CCSpriteBatch spriteBatch, int depth) {
		if (!mIsVisible)
			return;

		// For example, with three queued strings at depths 0, 0 and 1, draw at depth 0 counts 2
		// and draw at depth 1 counts 3, so later calls return here; strings whose font is not
		// loaded are never counted.
		if (mDrawedNumberOfString >= mDrawingNumberOfString)
			return;

		for (int i = 0; i < mDrawingNumberOfString; i++) {
			if (mStringData[i].mDepth == depth) {
				if (mFontData[mStringData[i].mFontId].mIsLoad) {

					mFontData[mStringData[i].mFontId].mFont.setScaleX(mStringData[i].mScaleX);
					mFontData[mStringData[i].mFontId].mFont.setScaleY(mStringData[i].mScaleY);

					mFontData[mStringData[i].mFontId].mFont.setColor(mStringData[i].mColor);

					// The font reads only characters mStart to mEnd of the shared buffer, so
					// strings never overlap.
					mFontData[mStringData[i].mFontId].mFont.draw(spriteBatch, mStringBuffer, mStringData[i].mStart, mStringData[i].mEnd,
							mStringData[i].mXVal, mStringData[i].mYVal, mStringData[i].mAlignment);

					mDrawedNumberOfString++;
				}
			}
		}
	}

	/**
	 * Unlike writeString, these do not check visibility, the fontId range or whether the font is
	 * loaded.
	 */
	public final TextBounds getBounds(CharSequence string, int fontId, int start, int end) {
		return mFontData[fontId].mFont.getBounds(string, start, end);
	}

	public TextBounds getMultiLineBounds(CharSequence string, int fontId) {
		return mFontData[fontId].mFont.getMultiLineBounds(string);
	}

	/**
	 * maxNumberOfFont fixes the valid fontId range at 0 to maxNumberOfFont - 1, and
	 * maxNumberOfString fixes how many strings fit between begin calls.
	 */
	public void init(int stringBufferSize, int maxNumberOfFont, int maxNumberOfString) {
		if (mIsVisible)
			return;

		mIsVisible = true;

		mStringBuffer = new StringBuffer(stringBufferSize);

		mFontData = new FontData[maxNumberOfFont];
		for (int i = 0; i < maxNumberOfFont; i++) {
			mFontData[i] = new FontData(null);
		}

		mNumberOfString = maxNumberOfString;
		mStringData = new StringData[mNumberOfString];
		for (int i = 0; i < mNumberOfString; i++) {
			mStringData[i] = new StringData();
		}
	}

	public final void loadFont(FileHandle fontFile, FileHandle textureFile, int fontId, boolean filterMagLinear) {
		if (!mIsVisible)
			return;
		// Only the upper bound is checked; a negative fontId still indexes the array.
		if (fontId >= mFontData.length)
			return;

		if (mFontData[fontId].mIsLoad)
			return;

		mFontData[fontId].mIsLoad = true;
		mFontData[fontId].mFont.init(fontFile, textureFile, fontId, filterMagLinear, true);
	}

	public final void setVisible(boolean isVisible) {
		mIsVisible = isVisible;
	}

	public final void unloadFont(int fontId) {
		if (!mIsVisible)
			return;
		if (fontId >= mFontData.length)
			return;

		if (!mFontData[fontId].mIsLoad)
			return;

		// Clearing the flag makes draw skip strings of this font and lets loadFont fill the slot
		// again.
		mFontData[fontId].mIsLoad = false;
		mFontData[fontId].mFont.dispose();
	}

	/**
	 * Uses opaque white and a scale of 1 on both axes.
	 */
	public final void writeString(CharSequence string, int fontId, int xVal, int yVal, int depth, HAlignment alignment) {
		writeString(string, fontId, xVal, yVal, depth, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, alignment);
	}

	public final void writeString(CharSequence string, int fontId, int xVal, int yVal, int depth, float r, float g, float b, float a, float scaleX,
			float scaleY, HAlignment alignment) {
		if (!mIsVisible)
			return;
		if (fontId >= mFontData.length)
			return;

		// Strings past capacity are dropped without notice until the next begin.
		if (mDrawingNumberOfString >= mNumberOfString)
			return;

		mStringData[mDrawingNumberOfString].mFontId = fontId;
		mStringData[mDrawingNumberOfString].mColor.set(r, g, b, a);
		mStringData[mDrawingNumberOfString].mXVal = xVal;
		// y is given from the top of the screen; the font draws from the bottom
		mStringData[mDrawingNumberOfString].mYVal = Gbd.graphics.getAppHeight() - yVal;
		mStringData[mDrawingNumberOfString].mDepth = depth;
		mStringData[mDrawingNumberOfString].mScaleX = scaleX;
		mStringData[mDrawingNumberOfString].mScaleY = scaleY;
		mStringData[mDrawingNumberOfString].mAlignment = alignment;

		// Ranges are contiguous, so writing "AB" and then "CDE" gives ranges 0 to 2 and 2 to 5.
		if (mDrawingNumberOfString == 0) {
			mStringData[mDrawingNumberOfString].mStart = 0;
			mStringData[mDrawingNumberOfString].mEnd = string.length();
		} else {
			mStringData[mDrawingNumberOfString].mStart = mStringData[mDrawingNumberOfString - 1].mEnd;
			mStringData[mDrawingNumberOfString].mEnd = mStringData[mDrawingNumberOfString].mStart + string.length();
		}

		mStringBuffer.append(string);

		mDrawingNumberOfString++;
	}
}
