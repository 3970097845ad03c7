/*
 * Checks CCRun outside a running game. setGameState only records a request: gameState stays 6
 * until dispatchWindowState applies it. That dispatch also stores the stage's best score and
 * rating from CCMaze.score and stars (777 and 2 at index 3), and a second dispatch keeps state 10.
 * With the back key pressed, handleBackKey followed by BTNRun presses button 5 in states 11, 13
 * and 10, and button 202 in state 15.
 */
package com.game.JewelsStar3.Scene;

import static org.junit.Assert.assertEquals;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.audio.CCAndroidAudio;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCTouch;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A state requested during a frame is applied at its end and opens its window. */
@RunWith(RobolectricTestRunner.class)
public class CCRunDispatchTest {

	@Test
	public void passRequestOpensThePassWindowAndSavesTheStage() {
		Gbd.audio = new CCAndroidAudio(null);
		Gbd.audio.setSoundEnable(false);
		CCSave.configVersion = 0; // keeps the files out of it
		CCGame.levelSet = 2;
		CCGame.curWorld = 1;
		CCGame.stageIndex = 3;
		CCGame.gameState = CCGame.nextGameState = 6;
		CCRun run = new CCRun(null);
		CCMaze.score = 777;
		CCMaze.stars = 2;

		CCPUB.setGameState(10);
		assertEquals(6, CCGame.gameState);
		run.dispatchWindowState();

		assertEquals(10, CCGame.gameState);
		assertEquals(777, CCSave.getBestScores(3));
		assertEquals(2, CCSave.getRating(3));
		run.dispatchWindowState();
		assertEquals(10, CCGame.gameState);
	}

	@Test
	public void backInAFailWindowQuitsInsteadOfOpeningThePassWindow() {
		CCRun run = new CCRun(null);
		for (int state : new int[] {11, 13, 10}) {
			CCGame.gameState = state;
			CCBTN.InitBTN();
			CCTouch.KeyBack(true);
			CCTouch.ReadTouch();
			run.handleBackKey();
			CCBTN.BTNRun();
			assertEquals(5, CCBTN.lastPressed);
		}
		// No new key press is fed in here; the press from the loop's last round is reused.
		CCGame.gameState = 15;
		run.handleBackKey();
		CCBTN.BTNRun();
		assertEquals(202, CCBTN.lastPressed);
	}
}
