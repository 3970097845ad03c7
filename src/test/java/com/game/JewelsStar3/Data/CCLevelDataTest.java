package com.game.JewelsStar3.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.GamePlay;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Game.CCExec_Help;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.Game.CCMode_Clone;
import com.game.JewelsStar3.Game.CCMode_Fall;
import com.game.JewelsStar3.Game.CCMode_Scr;
import com.game.JewelsStar3.Game.CCMode_Task;
import com.game.JewelsStar3.Game.CCTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Levels and tutorials of the data tables, played through the game: a level of each mode loads
 * with its goal and limit, a valid swap counts toward the goal, and every tutorial's hint swap is
 * one the board takes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCLevelDataTest {
	/**
	 * Each test gets a fresh launch, built in setUp and closed in tearDown.
	 */
	private GamePlay play;

	@Before
	public void setUp() {
		// statics outlive the activity between tests: start as a fresh process does
		CCGame.gameMode = CCGame.currentMode = CCGame.gameState = CCGame.nextGameState = 0;
		play = new GamePlay();
		assertTrue(play.toMenu());
	}

	@After
	public void tearDown() {
		CCTest.active = false;
		play.close();
	}

	private CCMaze maze() {
		return CCGameRenderer.scene.runScene.maze;
	}

	/** Enters a level of level set 2 the way the level screen does, and closes its task window. */
	private void enter(int world, int level) {
		CCGame.levelSet = 2;
		CCGame.curWorld = world;
		CCGame.stageIndex = level;
		// Already on the run scene, the level is restarted through game state 1. From any other
		// scene, game mode 6 opens it.
		if (CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.runScene) {
			CCPUB.setGameState(1);
		} else {
			CCPUB.setGameMode(6);
		}
		// State 5 is the level's task window. It must show before the tap below can close it.
		assertTrue(play.until(() -> CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.runScene && CCGame.gameState == 5, 2000));
		play.window();
		// Taps are in 480 x 800 game coordinates, and this spot closes the task window.
		play.tap(240, 400);
		assertTrue(play.until(() -> CCGame.gameState == 6 && CCMaze.IsRun() && CCMaze.IsAllWaiting(), 2000));
		// the swap reads a touch only once a frame has armed it (CCExec_Swap.pollTouch)
		assertTrue(play.until(() -> CCMaze.isPaused, 2000));
	}

	/** Swaps two cells by touch and waits until the board has settled again. */
	private void swap(int r1, int c1, int r2, int c2) {
		play.tap(CCMaze.getCell_CX(c1), CCMaze.getCell_CY(r1));
		play.tap(CCMaze.getCell_CX(c2), CCMaze.getCell_CY(r2));
		// These frames let the swap start. Without them the settle wait could pass on the board as
		// it was before the swap.
		play.frames(30);
		assertTrue(play.until(() -> CCMaze.IsAllWaiting(), 2000));
	}

	private void assertLevel(int mode, int goal, Object modeObject) {
		assertEquals(mode, CCMaze.modeIndex);
		assertSame(modeObject, CCMaze.curMode);
		// The first goal entry matches the mode index only for score and layers. Fall, clone and
		// task give 4, 5 and 3.
		assertEquals(goal, CCMaze.goals[0]);
	}

	@Test
	public void eachModeLoadsWithItsGoalAndLimitAndASwapCountsTowardIt() {
		// score, 20 moves (tutorial: line up four 5s)
		enter(0, 1);
		assertLevel(1, 1, maze().scoreMode);
		assertEquals(1, CCMaze.conditionType);
		assertEquals(20, CCCondition_Move.getMove());
		assertEquals(300, CCMaze.targetScore);
		swap(6, 3, 7, 3);
		// One valid swap spends one move: 20 becomes 19.
		assertEquals(19, CCCondition_Move.getMove());
		// The match's points may still be pending, so both parts are summed.
		assertTrue(CCMaze.score + CCMaze.pendingScore > 0);

		// layers, 25 moves: the tutorial's match clears three of the twelve dark tiles
		enter(0, 0);
		assertLevel(2, 2, maze().scrMode);
		assertEquals(25, CCCondition_Move.getMove());
		assertEquals(12, CCMode_Scr.totalCells);
		swap(6, 3, 7, 3);
		// Twelve tiles with three cleared leaves at most 12 - 3 = 9.
		assertTrue(CCMode_Scr.clearedCount <= 9);
		assertFalse(CCMaze.allSettled);

		// fall: the tutorial's match drops the item at (8,3) to the bottom, where it is collected
		enter(0, 12);
		assertLevel(3, 4, maze().fallMode);
		assertEquals(2, CCMode_Fall.fallCount);
		swap(8, 4, 9, 4);
		// The item takes frames to drop, so the count is polled rather than read once.
		assertTrue(play.until(() -> CCMode_Fall.falls[0].count >= 1, 2000));

		// clone: the tutorial's line of three of the clone colour (type 1) is cloned once
		enter(0, 25);
		assertLevel(4, 5, maze().cloneMode);
		assertEquals(1, CCMode_Clone.jewelType);
		assertEquals(2, CCMode_Clone.starTarget);
		swap(5, 3, 6, 3);
		assertTrue(play.until(() -> CCMode_Clone.starsShown >= 1, 2000));

		// task, 2:00 time limit, on the fixed test board: a column of four type-2 jewels
		CCTest.active = true;
		enter(0, 9);
		assertLevel(5, 3, maze().taskMode);
		assertEquals(2, CCMaze.conditionType);
		// The limit is in milliseconds: 2:00 is 120000. Part of it may have run during entry, so
		// only a range is checked.
		assertTrue(CCCondition_Time.getTime() > 100000 && CCCondition_Time.getTime() <= 120000);
		assertEquals(2, CCMode_Task.taskCount);
		assertEquals(2, CCMode_Task.tasks[1].jewelType);
		swap(7, 4, 7, 5);
		assertTrue(CCMode_Task.tasks[1].currentCount >= 3);
		// One task's progress does not complete the level while the other task is unmet.
		assertFalse(maze().taskMode.isComplete());
	}

	/** Loads a level as a restart does and makes the tutorial's hint swap, as CCExec_Swap does. */
	private void hintSwapMakesAMatch(int set, int world, int level, int[] hint) {
		CCGame.levelSet = set;
		CCGame.curWorld = world;
		CCGame.stageIndex = level;
		CCMaze maze = maze();
		// Init then resetState is the order a restart loads a level in.
		maze.Init();
		maze.resetState();
		String at = "set " + set + " world " + world + " level " + level;
		assertTrue(at, CCExec_Help.isHelp());
		assertTrue(at, maze.helpExec.isHintCell(hint[0], hint[1]) && maze.helpExec.isHintCell(hint[2], hint[3]));
		// The two hint cells must be neighbours: their row and column distances sum to 1.
		assertEquals(at, 1, Math.abs(hint[0] - hint[2]) + Math.abs(hint[1] - hint[3]));
		// The 10 x 8 board must start without a match, or the hint swap would prove nothing.
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 8; c++) {
				assertFalse(at + " starts with a match", maze.swapExec.isMatchAt(r, c));
			}
		}
		assertTrue(at, maze.swapExec.getStableJewelType(hint[0], hint[1]) != -1);
		assertTrue(at, maze.swapExec.getStableJewelType(hint[2], hint[3]) != -1);
		// The hint swap succeeds if either cell holds type 8, which needs no line, or if a line
		// forms at either cell.
		maze.swapJewelsAnimated(hint[0], hint[1], hint[2], hint[3]);
		int t1 = CCMaze.jewelGrid[hint[0]][hint[1]].jewelType;
		int t2 = CCMaze.jewelGrid[hint[2]][hint[3]].jewelType;
		assertTrue(at, t1 == 8 || t2 == 8 || maze.swapExec.isMatchAt(hint[0], hint[1]) || maze.swapExec.isMatchAt(hint[2], hint[3]));
	}

	@Test
	public void everyTutorialHintSwapIsAMatchOnItsLevel() {
		// This puts the run scene, and so its maze, in place for the loop below. Level 4 has no
		// tutorial.
		enter(0, 4);
		// Set 2 has 40 levels per world, so stage 160 is world 4, level 0. Index i must stay
		// aligned with the rows of hintCells.
		int[] stages = {0, 1, 2, 3, 5, 7, 12, 20, 22, 25, 30, 50, 80, 160};
		for (int i = 0; i < stages.length; i++) {
			hintSwapMakesAMatch(2, stages[i] / 40, stages[i] % 40, CCHelpTBL.hintCells[i]);
		}
		// Set 1 has 60 levels per world. A -1 skips a row of the star table while keeping the
		// indices aligned.
		int[] starStages = {0, 1, 4, 6, -1, 20, 40, 60};
		for (int i = 0; i < starStages.length; i++) {
			if (starStages[i] >= 0) {
				hintSwapMakesAMatch(1, starStages[i] / 60, starStages[i] % 60, CCStarHelpTBL.hintCells[i]);
			}
		}
		// the stage 5 magic jewel sits next to a striped jewel
		hintSwapMakesAMatch(2, 0, 5, CCHelpTBL.hintCells[4]);
		// After that swap, (6,4) holds the type 8 jewel.
		assertEquals(8, CCMaze.jewelGrid[6][4].jewelType);
		assertTrue(CCJewels.IsProp(CCMaze.jewelGrid[6][3].actMode));
	}
}
