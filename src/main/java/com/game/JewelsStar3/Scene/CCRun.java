/*
 * Drives the in-game scene as a per-frame state machine on CCGame.gameState: setup state 1 leads
 * to 3, state 2 leads to 3 or straight to play state 6, state 3 moves to the task window (5) or to
 * 4 by levelSet, 6 runs the maze, 7 and 10-13 show the pause and result windows, and 15 runs the
 * rating prompt. Each frame reads buffered touch input, runs the current state's step, then the
 * shared button, effect, ad and media steps, and ends by handling the back key, committing
 * nextGameState and flushing the maze's per-frame counter. Touch callbacks write into CCTouch
 * under the same lock the frame takes to read it. A change of CCGame.gameMode fades the scene out
 * and hands over to the renderer once modeSwitchReady is set.
 */
package com.game.JewelsStar3.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.CCObject;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCAd;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCRate;
import com.game.JewelsStar3.Function.CCTouch;
import com.game.JewelsStar3.Game.CCExec_Help;
import com.game.JewelsStar3.Game.CCExec_NoMove;
import com.game.JewelsStar3.Game.CCExec_Window;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.PlayAct.CCActEff;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.utils.CCTimer;

public class CCRun implements CCObject {

	/**
	 * Rows are chosen by CCGame.curWorld (0-4) and columns by stageIndex / 20, so stages 0-59
	 * stay in range; stage 60 or above throws an index exception.
	 */
	public static final String[][] modeSceneTextures = {
			{ "scene10.tex", "scene11.tex", "scene11.tex" },
			{ "scene20.tex", "scene21.tex", "scene21.tex" },
			{ "scene30.tex", "scene31.tex", "scene31.tex" },
			{ "scene40.tex", "scene41.tex", "scene41.tex" },
			{ "scene50.tex", "scene51.tex", "scene51.tex" } };
	/**
	 * Used when levelSet is not 2, with the same indexing, but column 0 is swapped: world 0 with
	 * stageIndex 5 loads scene11.tex here and scene10.tex from modeSceneTextures.
	 */
	public static final String[][] altSceneTextures = {
			{ "scene11.tex", "scene10.tex", "scene11.tex" },
			{ "scene21.tex", "scene20.tex", "scene21.tex" },
			{ "scene31.tex", "scene30.tex", "scene31.tex" },
			{ "scene41.tex", "scene40.tex", "scene41.tex" },
			{ "scene51.tex", "scene50.tex", "scene51.tex" } };

	public CCActEff actEffect;
	/**
	 * Init runs only in state 1, while state 2 only resets it, so state 2 keeps what Init set up.
	 */
	public CCMaze maze = new CCMaze();

	public CCRun(CCActEff actEff) {
		actEffect = actEff;
	}

	/**
	 * Setting fadeState to 2 lets syncGameMode start this fade once per mode switch instead of on
	 * every frame.
	 */
	public final void fadeOutScene() {
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
		CCGame.fadeState = 2;
	}

	/**
	 * For example levelSet 2, curWorld 1 and stageIndex 25 load modeSceneTextures[1][1], which is
	 * scene21.tex.
	 */
	public final void fadeInScene() {
		if (CCGame.levelSet == 2) {
			CCPUB.loadText(
					modeSceneTextures[CCGame.curWorld][CCGame.stageIndex / 20], 0,
					0);
		} else {
			CCPUB.loadText(
					altSceneTextures[CCGame.curWorld][CCGame.stageIndex / 20], 0,
					0);
		}
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		CCGame.fadeState = 1;
	}

	/**
	 * Copying gameMode into currentMode means syncGameMode sees no pending switch, and state 1
	 * makes the first frame run the full setup.
	 */
	public void Init() {
		CCGame.frameCount = 0;
		CCGame.paused = false;
		CCGame.resumed = false;
		CCGame.currentMode = CCGame.gameMode;

		CCPUB.setGameState(1);
		CCBTN.InitBTN();
		CCTouch.InitTouch();
		CCPUB.AddGameStage(0);
		CCMedia.PlayGameMusic(false);
		fadeInScene();
	}

	/**
	 * Back in a result window (10-13) presses button 5; back in the rate state (15) presses button
	 * 202, which opens a pass window. Back in 6 or 7 maps to pause or resume. Other states ignore it.
	 */
	public final void handleBackKey() {
		// The flag is set by onKeyDown and read here during the frame update, so the key acts on
		// the next update rather than inside the input callback.
		if (CCTouch.getKeyBack()) {
			switch (CCGame.gameState) {
			case 13:
			case 12:
			case 11:
			case 10:
				CCBTN.ExecBTN(5);
				return;
			case 7:
				CCBTN.ExecBTN(102);
				return;
			case 6:
				CCBTN.ExecBTN(101);
				return;
			case 15:
				break;
			default:
				return;
			}
			CCBTN.ExecBTN(202);
		}
	}

	/**
	 * Runs last in each frame, so whatever collected in bonusCount this frame is seen as
	 * clearedCount for the whole next frame while bonusCount starts again from 0.
	 */
	public final void advanceMazeState() {
		CCMaze.clearedCount = CCMaze.bonusCount;
		CCMaze.bonusCount = 0;
	}

	public void restartScene() {
		CCGame.currentMode = CCGame.gameMode;
		CCGame.paused = false;
		CCGame.resumed = false;
		CCTouch.InitTouch();
		fadeInScene();
	}

	/**
	 * A pause request only takes effect from play state 6; both flags are cleared every frame
	 * either way, so a request made in any other state is dropped.
	 */
	public final void finishPendingState() {
		if (CCGame.paused) {
			if (CCGame.gameState == 6) {
				CCPUB.setGameState(7);
			}
		}
		CCGame.paused = false;
		CCGame.resumed = false;
	}

	/**
	 * Window init calls run only on the frame where nextGameState differs from gameState, so each
	 * runs once per change; states 1 and 2 need no window setup and return early.
	 */
	public final void dispatchWindowState() {
		if (CCGame.gameState != CCGame.nextGameState) {
			CCGame.gameState = CCGame.nextGameState;
			switch (CCGame.gameState) {
			case 10:
				CCExec_Window.setMoveCtrl(1, -1);
				CCExec_Window.InitAPass();
				break;
			case 11:
				CCExec_Window.setMoveCtrl(1, -1);
				CCExec_Window.InitFailA();
				break;
			case 12:
				CCExec_Window.setMoveCtrl(1, -1);
				CCExec_Window.InitBPass();
				break;
			case 13:
				CCExec_Window.setMoveCtrl(1, -1);
				CCExec_Window.InitFailB();
				break;
			case 2:
			case 1:
				return;
			case 5:
				CCExec_Window.setMoveCtrl(1, -1);
				CCExec_Window.InitTask();
				break;
			case 4:
				CCGameRenderer.messages.addBasic(2, 0, 0);
				break;
			case 7:
				CCExec_Window.setMoveCtrl(1, -1);
				break;
			}
		}
	}

	@Override
	public void update(float paramFloat) {
		updateFrame();
	}

	public final void updateFrame() {
		// Lock
		synchronized (this) {
			// The same lock guards the CCTouch writes in onTouchEvent, so reads and writes of
			// touch state do not interleave.
			CCTouch.ReadTouch();
		}
		CCPUB.RunTime();

		switch (CCGame.gameState) {
		case 1:
			actEffect.Init();
			maze.Init();
			maze.resetState();
			CCPUB.setGameState(3);
			break;
		case 2:
			// With CCExec_NoMove active the scene goes straight to play state 6 without
			// reinitialising effects.
			if (CCExec_NoMove.active) {
				CCPUB.setGameState(6);
			} else {
				actEffect.Init();
				CCPUB.setGameState(3);
			}
			maze.resetState();
			break;
		case 7:
			CCPUB.setPauseSCR();
			CCTimer.setDeltaTime(0);
			CCExec_Window.PauseWindow(240, 400);
			break;
		case 15:
			CCRate.Run();
			break;
		case 3:
			if (CCGame.levelSet == 2) {
				CCPUB.setGameState(5);
			} else {
				CCPUB.setGameState(4);
			}
			break;
		case 4:
			break;
		case 5:
			CCExec_Window.TaskWindow(240, 360);
			break;
		case 6:
			maze.updateFrame();
			break;
		case 10:
			CCPUB.setPauseSCR();
			CCExec_Window.PassAWindow(240, 310);
			break;
		case 11:
			CCPUB.setPauseSCR();
			CCExec_Window.FailAWindow(240, 310);
			break;
		case 12:
			CCPUB.setPauseSCR();
			CCExec_Window.PassBWindow(240, 310);
			break;
		case 13:
			CCPUB.setPauseSCR();
			CCExec_Window.FailBWindow(240, 310);
			break;
		case 8:
		case 9:
		default:
			break;
		}

		maze.infoBarExec.Run();

		updateIdle();
		handleButtons();

		actEffect.Run();

		CCAd.drawAd();

		CCMedia.MediaContrl();
		CCPUB.SceneDashCtrl();
		CCPUB.showPauseSCR();
		CCExec_Help.MarkCtrl();

		// These run after the state step and the buttons so that state changes requested anywhere
		// in this frame are committed together at its end.
		handleBackKey();
		dispatchWindowState();
		finishPendingState();
		advanceMazeState();
		syncGameMode();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			CCTouch.KeyBack(true);
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchDown_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchMove_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchUp_W(x, y);
			}
		}

		return false;
	}

	public final void updateIdle() {
	}

	/**
	 * lastPressed is reset to -1 after the switch so each press is handled on one frame only;
	 * button 101 pauses only from state 6.
	 */
	public final void handleButtons() {
		CCBTN.BTNRun();

		switch (CCBTN.lastPressed) {
		case 4:
			break;
		case 6:
			CCPUB.setSoundStatus();
			break;
		case 16:
			maze.refreshHint();
			break;
		case 5:
			CCExec_Window.setMoveCtrl(3,CCBTN.lastPressed);
			break;
		case 107:
			CCExec_Help.setFlag(false);
			CCMaze.isBlocked = true;
			break;
		case 7:
			CCPUB.setMusicStatus();
			break;
		case 104:
			CCPUB.setGameState(10);
			break;
		case 103:
			CCExec_Window.setMoveCtrl(3,CCBTN.lastPressed);
			break;
		case 101:
			if (CCGame.gameState == 6) {
				CCPUB.setGameState(7);
			}
			break;
		case 102:
			CCExec_Window.setMoveCtrl(3,CCBTN.lastPressed);
			break;
		// Buttons 201-203 all leave the rating state for pass window 10 (levelSet 2) or 12; 201
		// stores rate value 1 and calls Rate, 203 stores 3, and 202 stores nothing.
		case 201:
			CCSave.UpDataUseRate(1);
			CCSave.UpdataData();
			CCPUB.Rate();

			if (CCGame.levelSet == 2) {
				CCPUB.setGameState(10);
			} else {
				CCPUB.setGameState(12);
			}
			break;
		case 202:
			if (CCGame.levelSet == 2) {
				CCPUB.setGameState(10);
			} else {
				CCPUB.setGameState(12);
			}
			break;
		case 203:
			CCSave.UpDataUseRate(3);
			CCSave.UpdataData();
			if (CCGame.levelSet == 2) {
				CCPUB.setGameState(10);
			} else {
				CCPUB.setGameState(12);
			}
			break;
		case 106:
			CCExec_Window.setMoveCtrl(3,CCBTN.lastPressed);
			break;
		case 108:
			CCExec_Window.setMoveCtrl(3,CCBTN.lastPressed);
			break;
		}
		CCBTN.lastPressed = -1;
	}

	/**
	 * On a switch, the first frame where gameMode differs from currentMode starts the fade-out;
	 * later frames skip it because fadeState is 2, and the renderer is asked to change scene once
	 * modeSwitchReady is true.
	 */
	public final void syncGameMode() {
		if (CCGame.currentMode == CCGame.gameMode) {
			return;
		}

		if (CCGame.fadeState != 2) {
			fadeOutScene();
		}

		if (CCGame.modeSwitchReady) {
			CCGameRenderer.scene.setMode(CCGame.gameMode);
		}
	}
}
