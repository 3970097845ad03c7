package com.game.JewelsStar3.PlayAct;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Game.CCExec_Star;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.Game.CCMode_Clone;
import com.game.JewelsStar3.Game.CCMode_Fall;
import com.game.JewelsStar3.Game.CCTimeBar;

/**
 * The effect pool. Each frame Run turns the queued messages into effects (CCActMsg), then moves,
 * draws and ends every live effect by its key. Fliers end on arrival and falling pieces below the
 * screen; the others end with their act, and some owe the game a step when they end.
 */
public class CCActEff {
	/**
	 * The pool has a fixed size. When all 96 slots are live, addEffect returns -1 and nothing is
	 * shown.
	 */
	public static final int EFFECT_TOTAL = 96;
	public static final int DEPTH = 5;
	public static final float FLY_SPEED = 12.0f;

	public static final int[] floatDirections = {0, 1};
	public static final float[] floatAngles = {-0.6f, -0.3f, 0.3f, 0.6f, 0.9f};
	public static final float[] floatScales = {0.6f, 0.7f, 0.8f, 0.9f, 1.0f};
	public static final float[] scatterAngles = {-9.0f, -5.0f, 4.0f, 6.0f, 10.0f};
	public static final float[] scatterVelX = {0.5f, 1.0f, 1.5f, 2.0f, 2.5f};
	public static final float[] scatterVelY = {-3.0f, -4.0f, -5.0f, -6.0f, -7.0f};
	public static final float[] scatterAccel = {0.3f, 0.35f, 0.4f, 0.45f, 0.5f};

	public static class CCEff {
		public boolean active;
		public int key;
		public CCPlayAct actor;
		public int mInt1, mInt2;
		public float angle;
		public int v;
		public CCJewels jewel;
	}

	public CCEff[] effects;
	public CCActMsg actMsg;

	public CCActEff() {
		effects = new CCEff[EFFECT_TOTAL];
		for (int i = 0; i < EFFECT_TOTAL; i++) {
			effects[i] = new CCEff();
		}
		actMsg = new CCActMsg(this);
	}

	public void Init() {
		for (int i = 0; i < EFFECT_TOTAL; i++) {
			effects[i].active = false;
		}
	}

	/** Takes a free slot for an effect at (x, y); -1 when the pool is full. */
	public int addEffect(int key, int x, int y) {
		for (int i = 0; i < EFFECT_TOTAL; i++) {
			CCEff e = effects[i];
			if (!e.active) {
				e.active = true;
				e.key = key;
				// A new actor per use, so no speed, act or frame carries over from the slot's last
				// effect.
				e.actor = new CCPlayAct(x, y, DEPTH);
				e.mInt1 = e.mInt2 = e.v = 0;
				e.angle = 0;
				e.jewel = null;
				return i;
			}
		}
		return -1;
	}

	public void Run() {
		// The clock moves once per frame, before any effect or ShowAct reads it.
		CCPlayAct.RunClock();
		// Messages go first, so effects queued this frame also run this frame.
		actMsg.processMessages();
		for (int i = 0; i < EFFECT_TOTAL; i++) {
			if (effects[i].active && runEffect(effects[i])) {
				effects[i].active = false;
			}
		}
	}

	/** Moves the actor toward (tx, ty); true once it is there. */
	private static boolean flyTo(CCPlayAct a, float tx, float ty) {
		float dx = tx - a.mXVal;
		float dy = ty - a.mYVal;
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		// FLY_SPEED is in pixels per 60 Hz tick. Within one step the actor snaps onto the target,
		// so it never overshoots or circles.
		float step = FLY_SPEED * CCPUB.getDeltaTime_H(1.0f);
		if (dist <= step) {
			a.mXVal = tx;
			a.mYVal = ty;
			return true;
		}
		a.mXVal += dx * step / dist;
		a.mYVal += dy * step / dist;
		return false;
	}

	/** Runs one effect for this frame; true when it has ended. */
	public boolean runEffect(CCEff e) {
		CCPlayAct a = e.actor;
		float step = CCPUB.getDeltaTime_H(1.0f);
		// Speeds and the act frame advance before the per-key code, which then reads the updated
		// position and actFinished.
		a.update();
		switch (e.key) {
		case 1:
			// floating decoration: crosses the screen from the side picked by mInt1
			a.mXVal += (e.mInt1 == 1 ? -1.0f : 1.0f) * step;
			a.mYVal += (e.mInt2 == 1 ? -0.2f : 0.2f) * step;
			a.mRotation += e.angle * step;
			a.draw();
			// Ends off screen, not with its act, so its table may loop.
			return a.mXVal < -220 || a.mXVal > 700;
		case 3:
			// a layer piece: its own sprite flies off
			a.mRotation += e.angle * step;
			Gbd.canvas.writeSprite(e.mInt1, a.mXVal, a.mYVal, a.mDepth, 1.0f, 1.0f, 1.0f, a.mAlpha, a.mScaleX, a.mScaleY, a.mRotation, false, false);
			a.draw();
			return a.mYVal > 850;
		case 21:
		case 81:
		case 83:
		case 86:
			// pieces: row mInt1 of the table is the piece
			if (a.mFrame != e.mInt1 && e.mInt1 < a.mAct.length) {
				a.setFrame(e.mInt1);
			}
			a.mRotation += e.angle * step;
			a.draw();
			return a.mYVal > 850;
		case 4:
			if (e.jewel != null) {
				a.mXVal = e.jewel.getX();
				a.mYVal = e.jewel.getY();
			}
			// Keys that break end through the shared check below, when their act finishes.
			break;
		case 6:
			a.mYVal -= step;
			if (!a.actFinished) {
				// A row out of range shows row 0.
				int row = e.mInt1 >= 0 && e.mInt1 < CCNumActTBL.actRowsFrom740.length ? e.mInt1 : 0;
				CCPUB.ShowNum(e.mInt2, (int) a.mXVal, (int) a.mYVal, 14, 1, 5, CCNumActTBL.actRowsFrom740[row], a.mDepth);
			}
			break;
		case 7:
			// flies to its cell and turns the jewel there into the special kind v
			a.draw();
			// mInt1 is the row and mInt2 the column. If the cell is empty on arrival, the effect
			// just ends.
			if (flyTo(a, CCMaze.getCell_CX(e.mInt2), CCMaze.getCell_CY(e.mInt1))) {
				if (CCMaze.jewelGrid[e.mInt1][e.mInt2] != null) {
					CCMaze.jewelGrid[e.mInt1][e.mInt2].setActMode(e.v);
				}
				return true;
			}
			return false;
		case 11:
			// an article flies to its counter (x mInt2, y v) and is counted
			Gbd.canvas.writeSprite(e.mInt1, a.mXVal, a.mYVal, a.mDepth, 1.0f, 1.0f, 1.0f, 1.0f, 0.8f, 0.8f, 0.0f, false, false);
			a.draw();
			if (flyTo(a, e.mInt2, e.v)) {
				CCMode_Fall.CollectArticle(e.mInt1);
				return true;
			}
			return false;
		case 12:
			// a clone flies to the clone icon (mInt1, mInt2) and adds its star
			a.draw();
			if (flyTo(a, e.mInt1, e.mInt2)) {
				CCMode_Clone.AddStar();
				CCMode_Clone.setBright();
				return true;
			}
			return false;
		case 16:
			a.mAlpha = Math.min(1.0f, a.mAlpha + 0.05f * step);
			break;
		case 17:
			// a prize ring flies to the clock and pays its time
			a.draw();
			float tx = CCGame.levelSet == 2 ? 240.0f : 250.0f;
			float ty = CCGame.levelSet == 2 ? 700.0f : 685.0f;
			// The ring moves by its own speeds, not by flyTo. A dot product of the remaining
			// distance and the velocity at or below 0 means the target is reached or passed, so
			// the prize is paid exactly once.
			if ((tx - a.mXVal) * a.mSpeedX + (ty - a.mYVal) * a.mSpeedY <= 0) {
				if (CCGame.levelSet == 2) {
					CCCondition_Time.ExecPrizeB();
				} else {
					CCTimeBar.GetPrize();
				}
				return true;
			}
			return false;
		case 18:
			a.draw();
			return a.mYVal > 850;
		case 22:
			// row beam over the columns mInt1..mInt2
			for (int c = e.mInt1; c <= e.mInt2; c++) {
				a.drawAt(CCMaze.getCell_CX(c), a.mYVal);
			}
			return a.actFinished;
		case 23:
			// column beam over the rows mInt1..mInt2
			for (int r = e.mInt1; r <= e.mInt2; r++) {
				a.drawAt(a.mXVal, CCMaze.getCell_CY(r));
			}
			return a.actFinished;
		case 27:
			// the star zooms in, then is set on the board
			a.mScaleX = a.mScaleY = Math.max(1.0f, a.mScaleX - 0.5f * step);
			// Shrinks by 0.5 a tick to a floor of 1. The star is set only when the act has also
			// finished; note the argument order (mInt2, mInt1).
			if (a.actFinished && a.mScaleX == 1.0f) {
				CCExec_Star.setJewelsStar(e.mInt2, e.mInt1);
				return true;
			}
			a.draw();
			return false;
		}
		// Only keys 2 and 28 owe a game state step when they end.
		if (a.actFinished) {
			switch (e.key) {
			case 2:
				// the "ready" banner has passed: play starts
				CCPUB.setGameState(6);
				break;
			case 28:
				// the star reached the bottom: the level is passed
				CCPUB.setGameState(12);
				break;
			}
			return true;
		}
		a.draw();
		return false;
	}
}
