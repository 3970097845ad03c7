package com.dalretec.gbd.graphics.g2d;

/**
 * One queued draw request: sprite id, top-down position, depth, colour, scale, rotation and flips.
 * mIsCustomSize 0 draws the whole frame, 1 the source rectangle mX1, mY1 (position) and mX2, mY2
 * (size), 2 a quad whose four corners are moved by (mX1, mY1) ... (mX4, mY4).
 */
public class CCSpriteData {
	public int mSpriteId;
	public float mX, mY;
	/**
	 * CCCanvas.draw takes the range of this value over all layers, and lower depths are painted
	 * first.
	 */
	public int mDepth;
	public float mRed, mGreen, mBlue, mAlpha;
	public float mRotation, mScaleX, mScaleY;
	public boolean mFlipX, mFlipY;
	/**
	 * Decides which of mX1..mY4 hold meaning.
	 */
	public int mIsCustomSize;
	public boolean mIsAssignOrigin;
	public int mOriginX, mOriginY;
	public float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;
}
