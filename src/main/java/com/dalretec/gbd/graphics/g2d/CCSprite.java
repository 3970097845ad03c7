package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.graphics.texture.CCTexture;

/**
 * One frame of a texture: its region in the texture, its size, its origin (anchor, measured from
 * the frame's top-left corner) and its hit range (distances from the anchor: left, right, up,
 * down, front, back). The segment id tells which act or text slot owns it; -1 means none.
 */
public class CCSprite {
	/**
	 * Public because CCSpriteBatch reads it directly.
	 */
	public CCTexture texture;

	private float mWidth, mHeight;
	private float mOriginX, mOriginY;
	private int mSrcX, mSrcY;
	/**
	 * Stays -1 (owned by nothing) until setSegmentId.
	 */
	private int mSegmentId = -1;
	private int mXHitL, mXHitR, mYHitU, mYHitD, mZHitF, mZHitB;

	public CCTexture getTexture() {
		return texture;
	}

	public void setTexture(CCTexture texture) {
		this.texture = texture;
	}

	/** Uses the whole texture. */
	public void setRegion(CCTexture texture) {
		this.texture = texture;
		// Only the corner (0, 0) is kept. The size still comes from setBounds.
		setRegion(0, 0, texture.getOriginWidth(), texture.getOriginHeight());
	}

	/** The frame's size is set by setBounds. */
	public void setRegion(int x, int y, int width, int height) {
		// Corner of the frame in the texture, counted from the top-left.
		mSrcX = x;
		mSrcY = y;
	}

	/** Only the size is kept; where a sprite is drawn is given with each draw request. */
	public void setBounds(float x, float y, float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	public void setOrigin(float originX, float originY) {
		mOriginX = originX;
		mOriginY = originY;
	}

	public float getOriginX() {
		return mOriginX;
	}

	public float getOriginY() {
		return mOriginY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getSrcX() {
		return mSrcX;
	}

	public float getSrcY() {
		return mSrcY;
	}

	public int getSegmentId() {
		return mSegmentId;
	}

	public void setSegmentId(int segmentId) {
		mSegmentId = segmentId;
	}

	public void setHitRangle(int xl, int xr, int yu, int yd, int zf, int zb) {
		mXHitL = xl;
		mXHitR = xr;
		mYHitU = yu;
		mYHitD = yd;
		mZHitF = zf;
		mZHitB = zb;
	}

	public int getXHitL() {
		return mXHitL;
	}

	public int getXHitR() {
		return mXHitR;
	}

	public int getYHitU() {
		return mYHitU;
	}

	public int getYHitD() {
		return mYHitD;
	}

	public int getZHitF() {
		return mZHitF;
	}

	public int getZHitB() {
		return mZHitB;
	}
}
