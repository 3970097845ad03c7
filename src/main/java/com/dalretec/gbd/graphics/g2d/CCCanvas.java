package com.dalretec.gbd.graphics.g2d;

import android.graphics.Bitmap;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.CCPicture.Format;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.dalretec.gbd.graphics.font.CCBitmapFontLayer;

/**
 * The screen of the game (Gbd.canvas). Every frame, begin() empties the draw queues and moves the
 * running fade on; the game then queues sprites, strings and text layers by depth, and draw()
 * paints them into the screen bitmap: each canvas layer in turn, each depth in use from the
 * lowest, at each depth the text (background) layer, then the sprites, then the strings; the fade
 * covers everything. The screen bitmap stands in for the GL surface (see CCSpriteBatch).
 */
public class CCCanvas {
	/** Added to the position of every queued sprite. */
	public static float mSpriteOffsetX = 0, mSpriteOffsetY = 0;
	/** Added to the position of every text layer when it is drawn. */
	public static int mTextOffsetX = 0, mTextOffsetY = 0;

	/**
	 * One sprite manager per canvas layer. Every sprite and ACT call goes to the manager of
	 * mCurCanvasLayer, so switch the layer before queuing or loading.
	 */
	public CCSpriteManager[] mSpriteManager;
	/** The canvas layer that sprites are queued on. */
	public int mCurCanvasLayer = 0;
	/**
	 * Holds a single text slot (initText(1)). It is drawn only in canvas layer 0's pass.
	 */
	public CCTextManager mTextManager;

	private OnActionCompleted mListener;
	private CCActionType mAction;
	private float mActionTime, mActionDuration;
	/**
	 * Goes from 0 (clear) to 1 (black) and is painted over the whole finished frame.
	 */
	private float mFadeAlpha = 0;

	private Bitmap mScreen;
	private CCSpriteBatch mBatch;

	public CCCanvas(int canvasLayers, int spriteTotal) {
		mSpriteManager = new CCSpriteManager[canvasLayers];
		for (int i = 0; i < canvasLayers; i++) {
			mSpriteManager[i] = new CCSpriteManager();
			mSpriteManager[i].initSprite(spriteTotal);
		}
		mTextManager = new CCTextManager();
		mTextManager.initText(1);
	}

	/** Asset path of a texture named in the ACT file. */
	public static String getSpriteFullName(String textureName) {
		return "image/" + textureName;
	}

	/** Asset path of a background picture. */
	public static String getBgFileFullName(String fileName) {
		return "bg/" + fileName;
	}

	/** The screen as last drawn (null before the first draw). */
	public Bitmap getScreen() {
		return mScreen;
	}

	/**
	 * Starts a frame: empties the queues and moves the fade on by the frame's real time, which
	 * the game cannot hold back as it does CCTimer's delta.
	 */
	public void begin(float realFrameSeconds) {
		for (CCSpriteManager manager : mSpriteManager)
			manager.begin();
		Gbd.fontCache.begin();
		if (mAction == null)
			return;
		mActionTime += realFrameSeconds;
		// A duration of 0 or less ends the fade on the first begin without dividing by it.
		float done = mActionTime >= mActionDuration ? 1 : mActionTime / mActionDuration;
		// A fade-in runs from 1 to 0 and a fade-out from 0 to 1. For example, 0.25 s into a 1 s
		// fade-in gives alpha 0.75.
		mFadeAlpha = mAction == CCActionType.FadeInFromBlack ? 1 - done : done;
		if (done < 1)
			return;
		CCActionType finished = mAction;
		// Cleared before the listener runs, so a listener that calls startAction keeps its new
		// fade.
		mAction = null;
		if (mListener == null)
			return;
		if (finished == CCActionType.FadeInFromBlack)
			mListener.fadeInCompleted();
		else
			mListener.fadeOutCompleted();
	}

	/** Paints the frame into the screen bitmap. */
	public void draw() {
		if (mScreen == null) {
			// Made once, at the app size at the first draw. Later size changes do not remake it.
			mScreen = Bitmap.createBitmap(Gbd.graphics.getAppWidth(), Gbd.graphics.getAppHeight(), Bitmap.Config.ARGB_8888);
			mBatch = new CCSpriteBatch(mScreen);
		}
		mBatch.fill(0, 0, 0, 1);
		// With nothing queued, min stays above max and the depth loops draw nothing.
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (CCSpriteManager manager : mSpriteManager) {
			for (int i = 0; i < manager.mCurDrawSpriteCount; i++) {
				min = Math.min(min, manager.mSpriteData[i].mDepth);
				max = Math.max(max, manager.mSpriteData[i].mDepth);
			}
		}
		for (int i = 0; i < mTextManager.mTextTotal; i++) {
			if (mTextManager.mTextData[i].mIsVisible) {
				min = Math.min(min, mTextManager.mTextData[i].mDepth);
				max = Math.max(max, mTextManager.mTextData[i].mDepth);
			}
		}
		for (int l = 0; l < Gbd.fontCache.mCanvasLayerTotal; l++) {
			CCBitmapFontLayer layer = Gbd.fontCache.cache[l];
			// Strings of a hidden font layer do not widen the depth range.
			for (int i = 0; layer.mIsVisible && i < layer.mDrawingNumberOfString; i++) {
				min = Math.min(min, layer.mStringData[i].mDepth);
				max = Math.max(max, layer.mStringData[i].mDepth);
			}
		}
		for (int layer = 0; layer < mSpriteManager.length; layer++) {
			// Every depth from min to max is visited, used or not, so a wide spread of depths
			// costs a pass per value.
			for (int depth = min; depth <= max; depth++) {
				// Text is drawn only in layer 0's pass, so everything on canvas layer 1 and up
				// covers it.
				if (layer == 0)
					mTextManager.onDraw(mBatch, depth);
				mSpriteManager[layer].onDraw(mBatch, depth);
				Gbd.fontCache.draw(layer, mBatch, depth);
				// Runs once per canvas layer for each depth, so with two layers each depth is
				// reported twice.
				if (mListener instanceof CanvasDrawListenner)
					((CanvasDrawListenner) mListener).onDraw(depth);
			}
		}
		// Painted last so it covers all layers and depths.
		if (mFadeAlpha > 0)
			mBatch.fill(0, 0, 0, mFadeAlpha);
	}

	/**
	 * Starts a fade over the given seconds, replacing one that is running; arg is not used. When
	 * it is over, the listener is told once. After a fade-out the screen stays black.
	 */
	public void startAction(CCActionType type, int arg, float seconds) {
		mAction = type;
		mActionTime = 0;
		mActionDuration = seconds;
		mFadeAlpha = type == CCActionType.FadeInFromBlack ? 1 : 0;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		mListener = listener;
	}

	/**
	 * Whether the box from (x - left, y - up) to (x + right, y + down) around a touch meets the
	 * hit range of the sprite drawn at (spriteX, spriteY).
	 */
	public boolean collideRectonSprite(int x, int y, int left, int up, int right, int down, int spriteId,
			int spriteX, int spriteY) {
		// Reads the hit range from the current canvas layer only.
		CCSpriteManager manager = mSpriteManager[mCurCanvasLayer];
		float sx = spriteX + mSpriteOffsetX, sy = spriteY + mSpriteOffsetY;
		// For example, a touch at x 100 with left 5 and right 5 spans 95..105. A sprite at 90 with
		// hit left 10 and right 10 spans 80..100, so they meet.
		return x + right >= sx - manager.getXHitL(spriteId) && x - left <= sx + manager.getXHitR(spriteId)
				&& y + down >= sy - manager.getYHitU(spriteId) && y - up <= sy + manager.getYHitD(spriteId);
	}

	public CCSprite getSprite(int spriteId) {
		return mSpriteManager[mCurCanvasLayer].getSprite(spriteId);
	}

	public void writeSprite(int spriteId, float x, float y, int depth) {
		mSpriteManager[mCurCanvasLayer].writeSprite(spriteId, x, y, depth);
	}

	public void writeSprite(int spriteId, float x, float y, int depth, float r, float g, float b, float a,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		mSpriteManager[mCurCanvasLayer].writeSprite(spriteId, x, y, depth, r, g, b, a, scaleX, scaleY, rotation,
				flipX, flipY);
	}

	/** Draws the srcWidth x srcHeight part of the sprite's frame at (srcX, srcY), with the given origin. */
	public void writeSprite(int spriteId, float x, float y, int depth, float originX, float originY, float srcX,
			float srcY, float srcWidth, float srcHeight, float r, float g, float b, float a, float scaleX,
			float scaleY, float rotation, boolean flipX, boolean flipY) {
		// Origin and source values lose their fractions here.
		mSpriteManager[mCurCanvasLayer].writeSprite(spriteId, x, y, depth, (int) originX, (int) originY, (int) srcX,
				(int) srcY, (int) srcWidth, (int) srcHeight, r, g, b, a, scaleX, scaleY, rotation, flipX, flipY);
	}

	public void loadACTBegin(String path) {
		mSpriteManager[mCurCanvasLayer].loadACTBegin(path);
	}

	public void initACT(int actId) {
		mSpriteManager[mCurCanvasLayer].initACT(actId);
	}

	/** Loads one more texture of the act; true once all are in. */
	public boolean loadACT(int actId) {
		return mSpriteManager[mCurCanvasLayer].loadACT(actId);
	}

	public void loadACTEnd() {
		mSpriteManager[mCurCanvasLayer].loadACTEnd();
	}

	/** A blank text layer of the given size, drawn at depth 0 until setTextDepth. */
	public void loadText(int width, int height, int textId, int textSegmentId, int offX, int offY, Format format) {
		// The 0 is the starting depth.
		mTextManager.loadText(width, height, textId, textSegmentId, 0, offX, offY, format);
	}

	public void updateTexture(int textId, CCPicture picture, int x, int y) {
		mTextManager.updateTexture(textId, picture, x, y);
	}

	public void setTextVisible(int textId, boolean visible) {
		mTextManager.setTextVisible(textId, visible);
	}

	public void setTextDepth(int textId, int depth) {
		mTextManager.setTextDepth(textId, depth);
	}
}
