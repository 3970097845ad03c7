package com.game.JewelsStar3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCHelpTBL;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Game.CCCHK_Hint;
import com.game.JewelsStar3.Game.CCCHK_Result;
import com.game.JewelsStar3.Game.CCExec_Help;
import com.game.JewelsStar3.Game.CCExec_Window;
import com.game.JewelsStar3.Game.CCMaze;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper for the play-through tests: one launch of main, driven frame by frame like the display. */
public class GamePlay {
	public final ActivityController<main> ctl;
	public final main act;

	public GamePlay() {
		// These statics outlive a launch in the same JVM, so they are reset as a new process would
		// start.
		CCGame.gameState = CCGame.nextGameState = CCGame.iPlayMode = 0; // as in a new process
		CCGame.fadeInDone = false;
		// Saved progress from an earlier test must not carry over.
		CCSave.resetData();
		// setup() runs create, start and resume, so the activity is live.
		ctl = Robolectric.buildActivity(main.class).setup();
		act = ctl.get();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			long t = System.nanoTime();
			// A frame is driven here directly, not by a render thread.
			act.drawFrame();
			// fades run on real time: no frame is shorter than 2 ms, so waits counted in frames hold
			while (System.nanoTime() - t < 2000000L) Thread.onSpinWait();
			// Main-looper work posted during the frame runs, and the clock advances about one 60
			// fps frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Frames until the condition holds, at most max; returns the condition. */
	public boolean until(BooleanSupplier c, int max) {
		// The condition is checked before each frame, so a condition already true costs no frame.
		// max counts frames.
		for (int i = 0; i < max && !c.getAsBoolean(); i++) frames(1);
		return c.getAsBoolean();
	}

	/** Frames until the scene is the given mode (CCMain.setMode) and faded in. */
	public boolean scene(int mode) {
		return until(() -> CCGame.iPlayMode == mode && CCGame.fadeInDone, 400);
	}

	/** Start: logo (3 real seconds), then the menu. */
	public boolean toMenu() {
		// The logo waits on real time, so the limit is wall-clock, not frames.
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end && !(CCGame.iPlayMode == 3 && CCGame.fadeInDone)) frames(1);
		return CCGame.iPlayMode == 3 && CCGame.fadeInDone;
	}

	public void touch(int action, float x, float y) {
		View v = act.getLayout();
		// Game coordinates 480 x 800 are scaled to the view. On a 720 x 1280 view, (240, 400)
		// becomes (360, 640).
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * v.getWidth() / 480f, y * v.getHeight() / 800f, 0);
		act.onTouchEvent(e);
		e.recycle();
		// The game reads the touch on a frame, so frames follow each event.
		frames(2);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// The drag moves in four equal steps, reaching the end on the fourth.
		for (int i = 1; i <= 4; i++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back is handled on a later frame.
		frames(3);
	}

	/** Opens level n (0-based) of set 2, world 1, from the start, and closes its task window. */
	public static GamePlay openLevel(int n) {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		p.tap(240, 380);
		assertTrue(p.scene(4));
		p.tap(240, 340);
		assertTrue(p.scene(5));
		// The level grid is 4 wide with 100 between cells. n = 4 gives (90, 280), the fifth level.
		p.tap(90 + 100 * (n % 4), 180 + 100 * (n / 4));
		assertTrue(p.scene(6));
		p.closeTask();
		return p;
	}

	/** Waits for the task window and taps it away; play runs. */
	public void closeTask() {
		assertTrue(until(() -> CCGame.gameState == 5, 200));
		window();
		tap(240, 400);
		assertTrue(until(() -> CCGame.gameState == 6 && CCCHK_Result.chkIsRun(), 100));
		// These frames let the first frames of play pass before the test acts.
		frames(5);
	}

	/** Makes the one swap that the tutorial of level n (0-based, set 2, world 1) allows, and lets the board rest. */
	public void tutorialSwap(int n) {
		int[] cell = CCHelpTBL.hintCells[n];
		tap(CCMaze.getCell_CX(cell[1]), CCMaze.getCell_CY(cell[0]));
		tap(CCMaze.getCell_CX(cell[3]), CCMaze.getCell_CY(cell[2]));
		assertTrue(until(() -> !CCExec_Help.isHelp() && CCMaze.IsAllWaiting(), 300));
	}

	/** Waits until the window that slides in takes touches. */
	public void window() {
		assertTrue(until(() -> CCExec_Window.touchEnabled, 300));
	}

	/** Makes the swap that the hint shows, by two taps. */
	public void hintSwap() {
		CCCHK_Hint h = CCGameRenderer.scene.runScene.maze.hintChecker;
		assertTrue(until(() -> h.hintActive, 400));
		// Here srcX and dstX are rows and srcY and dstY are columns.
		tap(CCMaze.getCell_CX(h.srcY), CCMaze.getCell_CY(h.srcX));
		tap(CCMaze.getCell_CX(h.dstY), CCMaze.getCell_CY(h.dstX));
	}

	/** Ends this launch as the phone does; the next test starts as a new process would. */
	public void close() {
		// finish is skipped if the game already finished itself, as on Back at the menu.
		if (!act.isFinishing()) act.finish();
		// This follows the lifecycle order a phone uses: pause, stop, destroy.
		ctl.pause().stop().destroy();
		CCGame.gameState = CCGame.nextGameState = 0;
	}
}
