package com.game.JewelsStar3;

import static org.junit.Assert.*;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCExec_Scr;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Special jewels and obstacles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpecialJewelsTest {
	static int x(int c) { return CCMaze.getCell_CX(c); }
	static int y(int r) { return CCMaze.getCell_CY(r); }

	static int[] find(java.util.function.Predicate<CCJewels> f) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				if (CCMaze.jewelGrid[r][c] != null && f.test(CCMaze.jewelGrid[r][c])) return new int[] {r, c};
		return null;
	}

	static void nextLevel(GamePlay p, int n) {
		p.back();
		assertTrue(p.until(() -> CCGame.gameState == 7, 30));
		p.window();
		p.tap(240, 450);
		assertTrue(p.scene(5));
		// Level buttons are 100 apart starting at x 90, so n = 2 taps x 290.
		p.tap(90 + 100 * n, 180);
		assertTrue(p.scene(6));
		p.closeTask();
	}

	/** A 4-match makes a blaster, an L a bomb, 5 a magic jewel; matched or swapped they clear more. */
	@Test
	public void specialsFromShapesWork() {
		GamePlay p = GamePlay.openLevel(1);
		p.tutorialSwap(1);
		p.frames(30); // four in a row
		// A 4-match leaves a jewel in actMode 4 or 3; 4 clears its column and 3 its row, as the
		// list below assumes.
		int[] b = find(j -> j.actMode == 4 || j.actMode == 3);
		assertNotNull(b);
		// line it up with two of its colour
		int r = b[0], c = b[1] < 6 ? b[1] + 1 : b[1] - 2, type = CCMaze.jewelGrid[r][b[1]].jewelType;
		int score = CCMaze.score;
		java.util.List<CCJewels> line = new java.util.ArrayList<>(); // what the blaster clears
		for (int i = 0; i < 10; i++)
			line.add(CCMaze.jewelGrid[CCMaze.jewelGrid[r][b[1]].actMode == 4 ? i : r][CCMaze.jewelGrid[r][b[1]].actMode == 4 ? b[1] : i % 8]);
		CCMaze.jewelGrid[r][c].jewelType = CCMaze.jewelGrid[r][c + 1].jewelType = type;
		assertTrue(p.until(() -> CCMaze.score > score && CCMaze.IsAllWaiting(), 300));
		p.frames(60);
		assertTrue(CCMaze.score - score >= 300);
		assertNull(find(line::contains));

		nextLevel(p, 2);
		p.tutorialSwap(2);
		p.frames(30); // an L
		assertNotNull(find(j -> j.actMode == 1));

		nextLevel(p, 3);
		p.tutorialSwap(3);
		p.frames(30); // five in a row
		int[] m = find(j -> j.jewelType == 8);
		assertNotNull(m);
		int moves = CCCondition_Move.getMove(), score2 = CCMaze.score;
		// Swap with the cell above, or with the one below on the top row.
		int n = m[0] > 0 ? m[0] - 1 : m[0] + 1;
		p.tap(x(m[1]), y(m[0]));
		p.tap(x(m[1]), y(n));
		assertTrue(p.until(() -> CCMaze.score > score2 && CCMaze.IsAllWaiting(), 400));
		p.frames(60);
		assertEquals(moves - 1, CCCondition_Move.getMove());
		assertNull(find(j -> j.jewelType == 8));
		assertTrue(CCMaze.score - score2 >= 50);
		p.close();
	}

	/**
	 * First cell, row by row, whose scr value passes attr.
	 */
	static int[] cell(java.util.function.IntPredicate attr) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				if (attr.test(CCExec_Scr.scrGrid[r][c])) return new int[] {r, c};
		return null;
	}

	/** Lines up three of a kind through (r, c) so the board's own scan clears them. */
	static void matchAt(GamePlay p, int r, int c) {
		int c0 = c < 6 ? c : c - 2, score = CCMaze.score;
		// c0 keeps the three cells within 8 columns. x % 5 + 1 never equals x for a type of 1 or
		// more, so the new type differs from the cell beside the run, column 3 when the run starts
		// at 0.
		for (int i = c0; i < c0 + 3; i++) CCMaze.jewelGrid[r][i].jewelType = CCMaze.jewelGrid[r][c0 > 0 ? c0 - 1 : 3].jewelType % 5 + 1;
		assertTrue(r + "," + c, p.until(() -> CCMaze.score > score && CCMaze.IsAllWaiting(), 300));
	}

	static void open(GamePlay p, int world, int n) {
		CCGame.curWorld = world;
		CCGame.stageIndex = n;
		// Inside the run scene a new level goes through state 1; elsewhere the mode switch fades
		// into the run scene.
		if (CCGame.iPlayMode == 6) CCPUB.setGameState(1); // as "next level" does
		else {
			CCPUB.setGameMode(6); // as the level screen's button does
			assertTrue(p.until(() -> !CCGame.fadeInDone, 400));
			assertTrue(p.scene(6));
		}
		p.closeTask();
	}

	/** Layers, ice, lock and stone give way to matches, a wall does not; fuse, mucus and ghost act on each move. */
	@Test
	public void obstacles() {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		p.tap(240, 380);
		assertTrue(p.scene(4));
		// Each row is {world, stage, mask}; cell picks the first cell with those bits set, above 1
		// for 0xffff.
		int[][] tests = {{0, 6, 0xffff}, {0, 20, 0xe0000}, {0, 30, 0x700000}, {0, 7, 0x3800000}};
		for (int[] t : tests) {
			open(p, t[0], t[1]);
			int[] at = cell(v -> (v & t[2]) > (t[2] == 0xffff ? 1 : 0));
			assertNotNull(at);
			int before = CCExec_Scr.scrGrid[at[0]][at[1]] & t[2];
			boolean beside = t[2] == 0x3800000 || t[2] == 0xe0000;
			// Beside means the row below, or the row above on the bottom row.
			matchAt(p, at[0] + (beside ? (at[0] < 9 ? 1 : -1) : 0), at[1]); // stone and ice give way to a match beside them
			int after = CCExec_Scr.scrGrid[at[0]][at[1]] & t[2];
			// Under 0xffff the value must drop; under the other masks any change counts.
			assertTrue(Integer.toHexString(before) + " " + Integer.toHexString(after), t[2] == 0xffff ? after < before : after != before);
		}
		open(p, 1, 9); // a wall stands a match beside it
		int[] wall = cell(v -> (v & 0x4000000) != 0);
		matchAt(p, wall[0] + 1, wall[1]);
		assertTrue(CCExec_Scr.IsScrWall(wall[0], wall[1]));
		// fuse bombs count down, mucus spreads, ghosts move: one move each
		open(p, 1, 10);
		int[] bomb = find(j -> j.actMode == 2);
		// All fuse bombs start at the same count, and one move takes one off.
		int fuse = CCMaze.jewelGrid[bomb[0]][bomb[1]].sparkIndex;
		assertNull(find(j -> j.actMode == 2 && j.sparkIndex != fuse));
		p.hintSwap();
		// Moves below 25 show the swap was spent.
		assertTrue(p.until(() -> CCMaze.IsAllWaiting() && CCCondition_Move.getMove() < 25, 300));
		p.frames(30);
		assertNotNull(find(j -> j.actMode == 2 && j.sparkIndex == fuse - 1));
		open(p, 2, 0);
		int mucus = 0;
		for (int[] row : CCExec_Scr.scrGrid) for (int v : row) if ((v & 0x8000000) != 0) mucus++;
		p.hintSwap();
		p.frames(120);
		int mucus2 = 0;
		for (int[] row : CCExec_Scr.scrGrid) for (int v : row) if ((v & 0x8000000) != 0) mucus2++;
		assertTrue(mucus + " " + mucus2, mucus2 != mucus);
		open(p, 4, 0);
		int[] ghost = find(j -> j.ghost != null);
		assertNotNull(ghost);
		CCJewels g = CCMaze.jewelGrid[ghost[0]][ghost[1]];
		p.hintSwap();
		p.frames(120);
		// Either a different jewel is in that cell or this one is no longer a ghost.
		assertTrue(CCMaze.jewelGrid[ghost[0]][ghost[1]] != g || g.ghost == null);
		p.close();
	}
}
