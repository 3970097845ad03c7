package com.game.JewelsStar3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adControler.FyAdControler;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCRate;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The limits, the result windows, the rate prompt, saved progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {

	/**
	 * Opens level n and plays its tutorial swap, so the moves after it are free.
	 */
	static GamePlay afterTutorial(int n) {
		GamePlay p = GamePlay.openLevel(n);
		p.tutorialSwap(n);
		return p;
	}

	/** Moves: the last move ends a won level; best score kept; next level; unlocks. */
	@Test
	public void winNextLevelUnlockAndNextLaunch() {
		GamePlay p = afterTutorial(1);
		int ads = FyAdControler.interstitialRequests;
		// The score is pushed well up so the last move ends in a win rated 3.
		CCMaze.score += 1000;
		CCCondition_Move.setMove(1);
		p.hintSwap();
		// Waits for the pass window, state 10, through the cascades and the result effects.
		assertTrue(p.until(() -> CCGame.gameState == 10, 1500));
		assertEquals(0, CCCondition_Move.getMove());
		int score = CCMaze.score;
		assertEquals(score, CCSave.getBestScores(1));
		assertEquals(3, CCSave.getRating(1));
		assertTrue(p.until(() -> FyAdControler.interstitialRequests > ads, 400));
		p.window();
		p.tap(240, 535); // next
		assertTrue(p.until(() -> CCGame.gameState == 5, 200));
		assertEquals(2, CCGame.stageIndex);
		p.closeTask();
		p.back();
		assertTrue(p.until(() -> CCGame.gameState == 7, 30));
		p.frames(60);
		p.tap(240, 450); // quit
		assertTrue(p.scene(5));
		// Stage indices start at 0, so the button for level 5 gives stageIndex 4.
		p.tap(90, 280); // level 5 opened by the pass
		assertTrue(p.scene(6));
		assertEquals(4, CCGame.stageIndex);
		p.close();

		// A fresh GamePlay loads the saved progress, so the best score must have been stored.
		GamePlay q = new GamePlay();
		assertTrue(q.toMenu());
		assertEquals(score, CCSave.getBestScores(1));
		q.close();
	}

	/** Level 1's layers left when the moves run out: nothing saved; retry, skip, quit. */
	@Test
	public void loseRetrySkipQuit() {
		GamePlay p = afterTutorial(0);
		int ads = FyAdControler.interstitialRequests;
		// With no moves left and the goal not met the fail window, state 11, opens and no score is
		// saved.
		CCCondition_Move.setMove(0);
		assertTrue(p.until(() -> CCGame.gameState == 11, 1500));
		assertEquals(0, CCSave.getBestScores(0));
		assertEquals(0, CCSave.getLastScores(0, 0));
		assertTrue(p.until(() -> FyAdControler.interstitialRequests > ads, 400));
		p.window();
		p.tap(240, 535); // retry
		p.closeTask();
		assertEquals(0, CCGame.stageIndex);
		// Retry restores the level's 25 moves.
		assertEquals(25, CCCondition_Move.getMove());
		CCCondition_Move.setMove(0);
		assertTrue(p.until(() -> CCGame.gameState == 11, 1500));
		p.window();
		p.tap(140, 610); // skip
		p.closeTask();
		assertEquals(1, CCGame.stageIndex);
		CCCondition_Move.setMove(0);
		assertTrue(p.until(() -> CCGame.gameState == 11, 1500));
		p.window();
		p.tap(340, 610); // quit
		assertTrue(p.scene(5));
		p.close();
	}

	/** On a device with no app store: the rate request is dropped and the game goes on. */
	@Test
	public void rateWithoutAnAppStore() {
		CCAndroidApplication app = Robolectric.buildActivity(CCAndroidApplication.class).create().get();
		Gbd.app = app;
		// With activity checks on, an intent no app can take is not started, as on a device
		// without a store.
		shadowOf(app.getApplication()).checkActivities(true);
		CCPUB.Rate();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Time, the rate prompt and world unlocking: a timed level 34 won three times in one run. */
	@Test
	public void timeLimitRatePromptAndWorldUnlock() {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		// Stages 0 to 35 are marked played with 500 points and one star, enough for world 2 to
		// open.
		for (int s = 0; s < 36; s++) CCSave.UpDataStage(s, 500, 1); // as if played
		p.tap(240, 380);
		assertTrue(p.scene(4));
		p.drag(400, 340, 100, 340);
		p.frames(60);
		p.tap(240, 340); // world 2 is open now
		assertTrue(p.scene(5));
		assertEquals(1, CCGame.curWorld);
		p.back();
		assertTrue(p.scene(4));
		p.drag(100, 340, 400, 340);
		p.frames(60);
		p.tap(240, 340);
		assertTrue(p.scene(5));
		p.drag(400, 400, 100, 400);
		p.frames(60);
		p.tap(190, 480);
		assertTrue(p.scene(6));
		assertEquals(33, CCGame.stageIndex);
		p.closeTask();

		// 31 minutes of play have passed, over the half hour the prompt waits for.
		CCRate.startTime -= 31 * 60000L; // half an hour of play
		for (int round = 0; round < 4; round++) {
			CCRate.rateShown = false; // a new run of the app
			// Round 2 asks again after a rating; useRate goes back to 0 as after a reinstall.
			if (round == 2) CCSave.useRate = 0; // asked again, as after a reinstall: never
			CCMaze.score = 2000;
			// A score of 2000 wins when the clock runs out; the prompt, state 15, comes before the
			// pass window when it is due.
			CCCondition_Time.setTime(300);
			assertTrue(p.until(() -> CCGame.gameState == 10 || CCGame.gameState == 15, 1500));
			if (round == 0) {
				assertEquals(15, CCGame.gameState);
				p.tap(90, 490); // later
				assertTrue(p.until(() -> CCGame.gameState == 10, 100));
				assertEquals(0, CCSave.useRate);
			} else if (round == 1) {
				assertEquals(15, CCGame.gameState);
				p.tap(240, 490); // rate
				Intent it = shadowOf(p.act).getNextStartedActivity();
				assertEquals("market://details?id=com.game.JewelsStar3", it.getDataString());
				assertTrue(p.until(() -> CCGame.gameState == 10, 100));
				assertEquals(1, CCSave.useRate);
			} else if (round == 2) {
				assertEquals(15, CCGame.gameState);
				p.tap(390, 490);
				assertTrue(p.until(() -> CCGame.gameState == 10, 100));
				// The third button stores 3 and opens no store page.
				assertEquals(3, CCSave.useRate);
				assertNull(shadowOf(p.act).getNextStartedActivity());
			} else {
				assertEquals(10, CCGame.gameState); // once rated or refused, no prompt
			}
			p.window();
			p.tap(140, 610); // retry
			p.closeTask();
		}
		p.close();
	}
}
