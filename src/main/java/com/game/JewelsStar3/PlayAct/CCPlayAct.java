package com.game.JewelsStar3.PlayAct;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Function.CCPUB;

/**
 * Plays an act table frame by frame: the actor of a jewel (CCJewels.playAct) and of an effect
 * (CCActEff.CCEff.actor).
 *
 * Act table layout (CCActTBL.*, CCJewels.jewelTables / getJewelsTBL):
 *   int[][] act, one row per frame:  { ticks, spriteId, offsetX, offsetY [, alpha% [, scale%]] }
 *   ticks    : how long the frame shows, in 60 Hz ticks. After the last row the act is finished
 *              (actFinished = true) and the last row stays shown.
 *              0  = stop here: the row is held and actFinished is set as soon as it is reached.
 *              -1 = loop: go back to row 0 (the row itself shows nothing and takes no time).
 *   spriteId : sprite drawn at the actor's position plus the offsets; -1 draws nothing.
 *   offsetX/Y: pixels added to the actor's position (mXVal/mYVal) for this frame only.
 *   alpha%, scale% (optional, default 100): multiply the actor's mAlpha and mScaleX/mScaleY
 *              for this frame only.
 * Jewel tables: CCActTBL.jewelActs, an int[14][][] indexed by jewel type (1..13; entry 0 unused,
 * any table), returned by CCJewels.getJewelsTBL(type). Each keeps 8 rows: row 0 the jewel at rest
 * (ticks 0, held; tbl[0][1] is the jewel's sprite), rows 1..5 its pop (played from row 1 when the
 * jewel is removed; row 5 has ticks 0), row 6 the burst (ticks > 0), row 7 the flying shard
 * (ticks 0).
 * Special-jewel overlays, drawn over the jewel with ShowAct (CCJewels.jewelTables, by actMode - 1):
 * CCActTBL.bombAct (1, area bomb), CCActTBL.fuseAct (2, fuse bomb), CCActTBL.columnAct (3) and
 * CCActTBL.overlayAct (4), as the tutorial pictures pair them.
 * Effects (CCActEff) end when their act finishes, so their tables end (no -1 row); the exceptions
 * are FLOAT_TBL (ends off screen), falling pieces (SCATTER, CELL_PARTICLE, PANEL_BREAK, CHIP_PIECE,
 * GEM_PIECE, jewel row 7: end below the screen) and fliers (VALUE, SPIN, MARK, FLY: end on
 * arrival), whose tables may loop. CELL_PARTICLE, PANEL_BREAK, CHIP_PIECE and GEM_PIECE keep one
 * row per piece (ticks 0): the effect shows row mInt1 (0..2, 0..3, 0..3, 0..3).
 * SIDE_TBL starts at (-64, 360) and SLOT_PLUS/SLOT_MINUS_TBL at (0, 350): their offsets bring them
 * on screen.
 * ShowAct draws a table without an actor: the frame is picked from a global clock, and the rows
 * before the first 0 or -1 row repeat (a table that starts with a 0 row shows that row).
 */
public class CCPlayAct {
	/** 60 Hz ticks since start, advanced once per frame by RunClock (CCActEff.Run). */
	public static float globalTicks = 0;

	public float mXVal, mYVal;
	public float mSpeedX, mSpeedY, mAccelY;
	public float mScaleX = 1, mScaleY = 1, mRotation = 0;
	public float mAlpha = 1, mRed = 1, mGreen = 1, mBlue = 1;
	public int mDepth;
	public int mSpriteId = -1;
	/**
	 * true until setAct, so update never advances a null or unset act.
	 */
	public boolean actFinished = true;

	public int[][] mAct;
	public int mFrame;
	public float mFrameTime;

	public CCPlayAct(float x, float y, int depth) {
		mXVal = x;
		mYVal = y;
		mDepth = depth;
	}

	/**
	 * Called once per frame by CCActEff.Run. Every ShowAct reads this clock, so tables drawn with
	 * it animate in step.
	 */
	public static void RunClock() {
		globalTicks += CCPUB.getDeltaTime_H(1.0f);
	}

	public void setAct(int[][] act) {
		mAct = act;
		setFrame(0);
	}

	public void setFrame(int frame) {
		mFrame = frame;
		mFrameTime = 0;
		actFinished = false;
		enterFrame();
	}

	/** Reaching a 0 row finishes the act, a -1 row jumps back to row 0. */
	private void enterFrame() {
		if (mAct == null || mAct.length == 0) {
			actFinished = true;
			mSpriteId = -1;
			return;
		}
		// Running past the end holds the last row and finishes.
		if (mFrame >= mAct.length) {
			mFrame = mAct.length - 1;
			actFinished = true;
		}
		// A -1 row jumps to row 0 and is never drawn.
		if (mAct[mFrame][0] < 0) {
			mFrame = 0;
		}
		// A 0 row finishes the act as soon as it is entered; update stops advancing it.
		if (mAct[mFrame][0] == 0) {
			actFinished = true;
		}
		mSpriteId = mAct[mFrame][1];
	}

	/** Advances the frame by this frame's time, and the position by the speeds. */
	public void update() {
		float step = CCPUB.getDeltaTime_H(1.0f);
		// Position moves even when the act is finished or absent, so falling pieces keep falling
		// on a held row.
		mXVal += mSpeedX * step;
		mYVal += mSpeedY * step;
		mSpeedY += mAccelY * step;
		if (mAct == null || actFinished) {
			return;
		}
		mFrameTime += step;
		// The leftover time carries over, and long frames skip rows. For example, 2.5 ticks over
		// 1-tick rows passes two rows and keeps 0.5.
		while (!actFinished && mAct[mFrame][0] > 0 && mFrameTime >= mAct[mFrame][0]) {
			mFrameTime -= mAct[mFrame][0];
			// A last row with ticks > 0 finishes after its time and stays shown.
			if (mFrame + 1 >= mAct.length) {
				actFinished = true;
				break;
			}
			mFrame++;
			enterFrame();
		}
	}

	public void draw() {
		drawAt(mXVal, mYVal);
	}

	/** Draws the current frame with the actor's look at another place. */
	public void drawAt(float x, float y) {
		if (mAct != null && mAct.length > 0) {
			drawRow(mAct[mFrame], x, y, mDepth, mRed, mGreen, mBlue, mAlpha, mScaleX, mScaleY, mRotation, false, false);
		}
	}

	public void Run() {
		update();
		draw();
	}

	private static void drawRow(int[] row, float x, float y, int depth, float r, float g, float b, float a, float sx, float sy, float rot, boolean flipX, boolean flipY) {
		if (row[1] < 0) {
			return;
		}
		// Short rows default to 100%: {3, 1119, 0, 0, 50} gives alpha 0.5 at scale 1.
		float pa = row.length > 4 ? row[4] / 100.0f : 1.0f;
		float ps = row.length > 5 ? row[5] / 100.0f : 1.0f;
		float dx = row.length > 2 ? row[2] : 0;
		float dy = row.length > 3 ? row[3] : 0;
		Gbd.canvas.writeSprite(row[1], x + dx, y + dy, depth, r, g, b, a * pa, sx * ps, sy * ps, rot, flipX, flipY);
	}

	public static void ShowAct(int[][] act, int x, int y, int depth) {
		ShowAct(act, x, y, depth, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, false, false);
	}

	public static void ShowAct(int[][] act, int x, int y, int depth, float r, float g, float b, float a, float sx, float sy, float rot, boolean flipX, boolean flipY) {
		if (act == null || act.length == 0) {
			return;
		}
		int total = 0;
		int end = 0;
		// Only the leading rows with ticks > 0 make up the cycle.
		while (end < act.length && act[end][0] > 0) {
			total += act[end][0];
			end++;
		}
		int frame = 0;
		if (total > 0) {
			// For example, fuseAct totals 64 ticks; at globalTicks 137, t is 9, which lands on
			// frame 2. t < total, so the search stays inside the leading rows.
			int t = (int) globalTicks % total;
			while (t >= act[frame][0]) {
				t -= act[frame][0];
				frame++;
			}
		} else if (end < act.length && act[end][0] == 0) {
			frame = end;
		}
		drawRow(act[frame], x, y, depth, r, g, b, a, sx, sy, rot, flipX, flipY);
	}
}
