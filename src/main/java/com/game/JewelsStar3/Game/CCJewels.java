package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.PlayAct.CCActTBL;
import com.game.JewelsStar3.PlayAct.CCPlayAct;

/**
 * One jewel on the board.
 * Types: 1..7 colours, 8 magic, 9 star, 10..12 articles, 13 ghost.
 * States: 0 falling, 1/2 sliding down left/right, 3 idle, 4 swapping, 5 matched (waits lockTimer),
 * 6 popping (removeFlag is set when the pop has played).
 * actMode: 0 plain, 1 area bomb, 2 fuse bomb, 3 row, 4 column, 5 magic.
 */
public class CCJewels {
	public static final int DEPTH = 1;
	/**
	 * Length of the landing squash, counted down by getDeltaTime_H.
	 */
	public static final int BOUNCE_TICKS = 12;

	public static final int[] normalTypes = {1, 2, 3, 4, 5, 6};
	/** Icon sprite by type: 35..41 the colours, 1100 magic, 1101 star, 42..44 the articles, 1102 ghost. */
	public static final int[] ringSpriteIds = {35, 35, 36, 37, 38, 39, 40, 41, 1100, 1101, 42, 43, 44, 1102};
	/** Highlighted icon sprite by type (828..834 for the colours). */
	public static final int[] altSpriteIds = {828, 828, 829, 830, 831, 832, 833, 834, 1100, 1101, 42, 43, 44, 1102};
	/** Overlays of the special jewels, by actMode - 1. */
	public static final int[][][] jewelTables = {CCActTBL.bombAct, CCActTBL.fuseAct, CCActTBL.columnAct, CCActTBL.overlayAct};

	public CCPlayAct playAct;
	public int jewelType;
	public int jewelState;
	public int actMode;
	/** Flag word: 2/4 in a horizontal/vertical line, 16/32 four, 64 cross, 128 five, 256 swapped in, 512 cleared. */
	public int matchFlags;
	public int lockTimer;
	/** Score of the jewel when it is cleared. */
	public int comboLimit;
	/** Combo count stored with the score. */
	public int phase;
	public int sparkIndex;
	public boolean showRings;
	public boolean removeFlag;
	public float bounceTimer;
	public CCExec_Magic.CCMagic magic;
	public CCExec_OGhost.CCGhost ghost;

	public CCJewels(int x, int y, int type, int state) {
		playAct = new CCPlayAct(x, y, DEPTH);
		setType(type);
		jewelState = state;
	}

	public static boolean IsNormalType(int type) {
		return type >= 1 && type <= 7;
	}

	public static boolean IsArticle(int type) {
		return type >= 10 && type <= 12;
	}

	/** Star and articles: they leave the board at its bottom, never by a clear. */
	public static boolean IsNoClr(int type) {
		return type >= 9 && type <= 12;
	}

	public static boolean IsNoMatch(int type) {
		return !IsNormalType(type);
	}

	/** The ghost moves by itself and cannot be picked. */
	public static boolean IsNoCtrl(int type) {
		return type == 13;
	}

	/** Star, articles and ghost keep their cells when the board is reshuffled. */
	public static boolean IsNoMove(int type) {
		return type >= 9;
	}

	/** The types mucus does not spread over (the same ones the reshuffle keeps). */
	public static boolean IsMucus(int type) {
		return IsNoMove(type);
	}

	/** The action modes that fire when the jewel is swapped or cleared (not the fuse bomb). */
	public static boolean IsProp(int mode) {
		return mode == 1 || mode == 3 || mode == 4 || mode == 5;
	}

	public static int[][] getJewelsTBL(int type) {
		// The type is the row index, so jewelActs needs a row for every type up to 13.
		return CCActTBL.jewelActs[type];
	}

	public void setType(int type) {
		jewelType = type;
		playAct.setAct(getJewelsTBL(type));
		// The magic state is made on the first change to type 8 and kept if the type changes
		// again.
		if (type == 8 && magic == null) {
			magic = new CCExec_Magic.CCMagic();
		}
	}

	public void setState(int state) {
		// The pop restarts at frame 1 only on entering state 6; calling setState(6) again does not
		// restart it.
		if (state == 6 && jewelState != 6) {
			playAct.setAct(getJewelsTBL(jewelType));
			playAct.setFrame(1);
		}
		jewelState = state;
	}

	public void setActMode(int mode) {
		actMode = mode;
	}

	public void startBounce() {
		bounceTimer = BOUNCE_TICKS;
	}

	public void clearBounce() {
		bounceTimer = 0;
	}

	public float getX() {
		return playAct.mXVal;
	}

	public float getY() {
		return playAct.mYVal;
	}

	/** Counts the lock down, plays the act and draws the jewel where the board is drawn. */
	public void Run() {
		// Scaled by frame time and held at 0, so state 5 waits the same time at any frame rate.
		if (jewelState == 5 && lockTimer > 0) {
			lockTimer -= CCPUB.getDeltaTime_H(1);
			if (lockTimer < 0) {
				lockTimer = 0;
			}
		}
		playAct.update();
		// From the frame the pop ends, Run draws nothing and only sets removeFlag.
		if (jewelState == 6 && playAct.actFinished) {
			removeFlag = true;
			return;
		}
		// The squash applies to this draw only, and scaleY is restored after, so it never builds
		// up in the act. Example: at bounceTimer 6 of 12, sin(pi/2) = 1 gives 85% height; once the
		// timer passes 0, the clamp gives full height.
		float scaleY = playAct.mScaleY;
		if (bounceTimer > 0) {
			bounceTimer -= CCPUB.getDeltaTime_H(1.0f);
			playAct.mScaleY = scaleY * (1.0f - 0.15f * (float) Math.sin(Math.PI * Math.max(bounceTimer, 0) / BOUNCE_TICKS));
		}
		// Board and slide shifts apply only to the drawn point; mXVal and mYVal stay unchanged.
		int dx = (int) playAct.mXVal + CCGame.dashOffsetX - CCMaze.moveX + CCExec_Scr.slideOffset;
		int dy = (int) playAct.mYVal + CCGame.dashOffsetY - CCMaze.moveY;
		playAct.drawAt(dx, dy);
		playAct.mScaleY = scaleY;
		if (jewelState == 6) {
			return;
		}
		// Overlays exist only for actMode 1..4; plain 0 and magic 5 draw none.
		if (actMode >= 1 && actMode <= jewelTables.length) {
			CCPlayAct.ShowAct(jewelTables[actMode - 1], dx, dy, DEPTH, 1.0f, 1.0f, 1.0f, playAct.mAlpha, playAct.mScaleX, playAct.mScaleY, playAct.mRotation, false, false);
		}
		// The fuse bomb shows sparkIndex just below its centre.
		if (actMode == 2) {
			CCPUB.ShowNum(sparkIndex, dx, dy + 12, 10, 1, 5, CCNumActTBL.smallDigits, DEPTH);
		}
		if (showRings) {
			CCPlayAct.ShowAct(CCActTBL.FLY_TBL, dx, dy, DEPTH);
		}
	}
}
