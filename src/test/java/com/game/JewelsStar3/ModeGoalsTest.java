package com.game.JewelsStar3;

import static org.junit.Assert.*;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Data.CCStarHelpTBL;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Game.CCExec_Help;
import com.game.JewelsStar3.Game.CCExec_Scr;
import com.game.JewelsStar3.Game.CCExec_Star;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.Game.CCMode_Clone;
import com.game.JewelsStar3.Game.CCMode_Fall;
import com.game.JewelsStar3.Game.CCMode_Task;
import com.game.JewelsStar3.Game.CCTimeBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each mode's goal, once reached, ends the level with its win. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModeGoalsTest {

	/**
	 * Each non-empty cell keeps its upper bits, with the low 16 bits set to 1. Zero cells stay
	 * zero.
	 */
	static void clearLayers() {
		for (int[] row : CCExec_Scr.scrGrid)
			for (int c = 0; c < 8; c++) if (row[c] != 0) row[c] = row[c] & ~0xffff | 1;
	}

	/** Set 2: layers (level 7), task (10), fall (17), clone (29), each from the level screen. */
	@Test
	public void eachModeOfSet2ToItsWin() {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		// Marking all 40 stages played unlocks them. Unplayed stages past the fourth are locked.
		for (int s = 0; s < 40; s++) CCSave.UpDataStage(s, 1, 1); // as if played
		p.tap(240, 380);
		assertTrue(p.scene(4));
		p.tap(240, 340);
		assertTrue(p.scene(5));
		int[] levels = {6, 9, 16, 28}, modes = {2, 5, 3, 4};
		for (int i = 0; i < levels.length; i++) {
			// The level screen shows 20 levels per page. Level 28 is on page 2 at n = 8, tap (90,
			// 380).
			int n = levels[i] % 20;
			if (levels[i] >= 20) {
				p.drag(400, 400, 100, 400);
				// These frames let the page scroll finish before the tap.
				p.frames(60);
			}
			p.tap(90 + 100 * (n % 4), 180 + 100 * (n / 4));
			assertTrue(p.scene(6));
			assertEquals(levels[i], CCGame.stageIndex);
			p.closeTask();
			assertEquals(modes[i], CCMaze.modeIndex);
			CCCondition_Move.setMove(1); // little left to pay out as bonus
			CCCondition_Time.setTime(1000);
			switch (modes[i]) {
			case 2: clearLayers(); break;
			// Each goal is forced to its target, so the game's own check ends the level.
			case 5: for (int t = 0; t < CCMode_Task.taskCount; t++) CCMode_Task.tasks[t].currentCount = CCMode_Task.tasks[t].targetCount; break;
			case 3: for (int t = 0; t < CCMode_Fall.fallCount; t++) CCMode_Fall.falls[t].count = CCMode_Fall.falls[t].target; break;
			default: while (CCMode_Clone.starsShown < CCMode_Clone.starTarget) CCMode_Clone.AddStar();
			}
			// State 10 is the win.
			assertTrue(p.until(() -> CCGame.gameState == 10, 2000));
			// A first win stores its score as the level's best.
			assertEquals(CCMaze.score, CCSave.getBestScores(levels[i]));
			p.window();
			p.tap(340, 610); // back to the levels
			assertTrue(p.scene(5));
		}
		p.close();
	}

	/** Star mode of set 1 (and its tutorials): clear the backplane, the star drops in, at the bottom it wins; then a loss on time. */
	@Test
	public void starModeToItsWin() {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		p.tap(240, 480);
		assertTrue(p.scene(4));
		p.tap(240, 340);
		assertTrue(p.scene(5));
		p.tap(90, 180); // level 1: a tutorial, then the star's hint
		assertTrue(p.scene(6));
		assertTrue(p.until(() -> CCGame.gameState == 6 && CCMaze.IsRun(), 300));
		p.frames(5);
		assertTrue(CCExec_Help.isHelp());
		int[] cell = CCStarHelpTBL.hintCells[0];
		p.tap(CCMaze.getCell_CX(cell[1]), CCMaze.getCell_CY(cell[0]));
		p.tap(CCMaze.getCell_CX(cell[3]), CCMaze.getCell_CY(cell[2]));
		assertTrue(p.until(() -> !CCExec_Help.isHelp() && CCMaze.IsAllWaiting(), 300));
		clearLayers();
		CCExec_Star star = CCGameRenderer.scene.runScene.maze.starExec;
		// Once the layers are cleared, the star gets a target and its hint opens.
		assertTrue(p.until(() -> star.hasTarget && CCExec_Help.isHelp(), 600));
		p.tap(462, CCStarHelpTBL.panelPos[4][1] - 25); // closes the star's hint
		assertTrue(p.until(() -> !CCExec_Help.isHelp() && CCMaze.IsAllWaiting(), 300));
		// This is the last board row of the star's column, where the star wins.
		int bottom = CCGameRenderer.scene.runScene.maze.scrExec.findLastRowIn(star.starCol, -1);
		CCGameRenderer.scene.runScene.maze.swapJewelsAnimated(star.starRow, star.starCol, bottom, star.starCol);
		// State 12 is the star mode's win, with star state 2.
		assertTrue(p.until(() -> CCGame.gameState == 12, 1500));
		assertEquals(2, CCExec_Star.starState);
		int best = CCSave.getBestScores(0);
		assertTrue(best > 0);

		// the time bar runs out: the board empties into the lose window
		p.window();
		p.tap(140, 610); // retry
		assertTrue(p.until(() -> CCGame.gameState == 6 && CCMaze.IsRun(), 400));
		// Little time is left, so the bar runs out within the wait.
		CCTimeBar.remainingTime = 200;
		assertTrue(p.until(() -> CCGame.gameState == 13, 800));
		// A loss leaves the saved best score unchanged.
		assertEquals(best, CCSave.getBestScores(0));
		p.window();
		p.tap(240, 430); // quit
		assertTrue(p.scene(5));
		p.close();
	}
}
