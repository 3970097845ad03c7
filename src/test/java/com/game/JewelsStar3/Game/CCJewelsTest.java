/*
 * Launches the game and enters set 2, world 0, stage 4 the way the level screen does, then clears
 * one jewel. It finds the first settled normal jewel on the board and clears it with
 * SetJewelsClr1. It then checks that the jewel is flagged for removal and that its cell now holds
 * another object. play is created inside the test, and tearDown closes it.
 */
package com.game.JewelsStar3.Game;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.GamePlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCJewelsTest {
	private GamePlay play;

	@After
	public void tearDown() {
		play.close();
	}

	@Test
	public void clearedJewelPopsAndLeavesTheBoard() {
		play = new GamePlay();
		assertTrue(play.toMenu());
		// a set-2 level with no tutorial, entered the way the level screen enters it
		CCGame.levelSet = 2;
		CCGame.curWorld = 0;
		CCGame.stageIndex = 4;
		CCPUB.setGameMode(6);
		// gameState 5 is the task window. After window() the tap at (240, 400) closes it, and play
		// resumes at state 6 once every jewel is waiting.
		assertTrue(play.until(() -> CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.runScene && CCGame.gameState == 5, 2000));
		play.window();
		play.tap(240, 400);
		assertTrue(play.until(() -> CCGame.gameState == 6 && CCMaze.IsRun() && CCMaze.IsAllWaiting(), 2000));

		CCJewels jewel = null;
		int row = 0, col = 0;
		// The scan covers startRow..rowEnd and startCol..colEnd, both exclusive at the end. The
		// jewel == null test in both loops stops at the first cell with type 1 or more that holds
		// a normal jewel in act mode 0.
		for (int r = CCMaze.startRow; r < CCMaze.rowEnd && jewel == null; r++)
			for (int c = CCMaze.startCol; c < CCMaze.colEnd && jewel == null; c++)
				if (CCMaze.getCellType(r, c, true, true) >= 1 && CCJewels.IsNormalType(CCMaze.jewelGrid[r][c].jewelType)
						&& CCMaze.jewelGrid[r][c].actMode == 0) {
					jewel = CCMaze.jewelGrid[r][c];
					row = r;
					col = c;
				}
		assertNotNull(jewel);
		CCMaze.SetJewelsClr1(row, col, 0);
		final CCJewels popped = jewel;
		// Final copies let the lambda below compare the cell with the cleared jewel.
		final int r0 = row, c0 = col;
		// The cell changes once the cleared jewel has left the board and another object has taken
		// its place.
		assertTrue(play.until(() -> CCMaze.jewelGrid[r0][c0] != popped, 2000));
		assertTrue(popped.removeFlag);
		assertNotSame(popped, CCMaze.jewelGrid[row][col]);
	}
}
