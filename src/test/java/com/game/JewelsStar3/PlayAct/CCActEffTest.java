package com.game.JewelsStar3.PlayAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Game.CCCHK_Result;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.GamePlay;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.Game.CCMode_Clone;
import com.game.JewelsStar3.Game.CCMode_Fall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCActEffTest {
	private GamePlay play;

	@After
	public void tearDown() {
		play.close();
	}

	/**
	 * True while any effect in the pool is still playing; runOut stops once this turns false.
	 */
	private boolean anyActive(CCActEff eff) {
		for (CCActEff.CCEff e : eff.effects)
			if (e.active) return true;
		return false;
	}

	/** Runs the pool, as the run scene does each frame, until every effect has ended. */
	private void runOut(CCActEff eff) {
		// The first pass runs even with nothing active, so effects queued as messages still get
		// their first frame; 300 frames caps an effect that never ends.
		for (int i = 0; i < 300 && (i == 0 || anyActive(eff)); i++) {
			play.frames(1);
			eff.Run();
		}
	}

	private CCActEff start() {
		play = new GamePlay();
		assertTrue(play.toMenu());
		// The pool is the live scene's, so arriving effects change the game's own grid, counters
		// and clock.
		CCActEff eff = CCGameRenderer.scene.effect;
		eff.Init();
		return eff;
	}

	@Test
	public void arrivingEffectsDoWhatTheirSendersOwe() {
		CCActEff eff = start();
		CCJewels jewel = new CCJewels(CCMaze.getCell_CX(3), CCMaze.getCell_CY(2), 1, 5);
		CCMaze.jewelGrid[2][3] = jewel;
		// With nothing counted yet, a shape of 1 and a target of 3, one arriving clone shows
		// exactly one star.
		CCMode_Clone.progressCount = 0;
		CCMode_Clone.shapeSize = 1;
		CCMode_Clone.starTarget = 3;
		// a special flies from the moves counter to cell (2, 3); a clone flies to its icon
		CCGameRenderer.messages.addFull(7, 2, 3, 4, 240, 702);
		CCGameRenderer.messages.addFull(12, 360, 20, 0, CCMaze.getCell_CX(1), CCMaze.getCell_CY(8));
		// an article flies to its counter; a prize ring flies to the clock
		CCMode_Fall.fallCount = 1;
		// One article goal with a target of 5, so one arriving article leaves its count at 1.
		CCMode_Fall.falls[0] = new CCMode_Fall.CCFall(CCGameRenderer.scene.runScene.maze.fallMode);
		CCMode_Fall.falls[0].jewelType = 11;
		CCMode_Fall.falls[0].target = 5;
		CCGameRenderer.messages.addFull(11, 43, 368, 30, CCMaze.getCell_CX(4), CCMaze.getCell_CY(9));
		CCGame.levelSet = 2;
		CCCHK_Result.resultState = 1;
		// With level set 2 and result state 1, the prize ring adds 10000 to these 5000, giving the
		// 15000 asserted below.
		CCCondition_Time.timeLeft = 5000;
		CCGameRenderer.messages.addFull(17, 0, 0, 0, CCMaze.getCell_CX(6), CCMaze.getCell_CY(1));
		runOut(eff);
		assertEquals(4, jewel.actMode);
		assertEquals(1, CCMode_Clone.starsShown);
		assertEquals(1, CCMode_Fall.falls[0].count);
		assertEquals(15000, CCCondition_Time.timeLeft);
	}

	@Test
	public void endingActsMoveTheGameOn() {
		CCActEff eff = start();
		// the "ready" banner lets play start
		CCGame.nextGameState = 4;
		CCGameRenderer.messages.addBasic(2, 0, 0);
		runOut(eff);
		assertEquals(6, CCGame.nextGameState);
		// the star zooms in and is set on the board, in the column's top jewel
		CCJewels top = new CCJewels(CCMaze.getCell_CX(2), CCMaze.getCell_CY(5), 3, 3);
		// Column 2 is emptied so the jewel placed at row 5 is its top one.
		for (int r = 0; r < 10; r++) CCMaze.jewelGrid[r][2] = null;
		CCMaze.jewelGrid[5][2] = top;
		CCGameRenderer.messages.addBasic(27, 2, 5);
		runOut(eff);
		assertEquals(9, top.jewelType);
		// the star has reached the bottom: the level is passed
		CCGameRenderer.messages.addBasic(28, 2, 9);
		runOut(eff);
		assertEquals(12, CCGame.nextGameState);
	}
}
