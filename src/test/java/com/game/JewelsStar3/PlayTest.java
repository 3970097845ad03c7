package com.game.JewelsStar3;

import static org.junit.Assert.*;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Game.CCCHK_Hint;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCExec_Combo;
import com.game.JewelsStar3.Game.CCExec_Help;
import com.game.JewelsStar3.Game.CCExec_NoMove;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Playing a level of set 2 world 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	/**
	 * The board is 10 rows by 8 columns; x takes a column and y a row, both as screen coordinates.
	 */
	static int x(int c) { return CCMaze.getCell_CX(c); }
	static int y(int r) { return CCMaze.getCell_CY(r); }

	static int[][] types() {
		int[][] t = new int[10][8];
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				t[r][c] = CCMaze.jewelGrid[r][c] == null || CCMaze.jewelGrid[r][c].jewelState != 3 ? -1 : CCMaze.jewelGrid[r][c].jewelType;
		return t;
	}

	/** A board where no swap makes a match. */
	static void noMoves() {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++) CCMaze.jewelGrid[r][c].jewelType = (c + 3 * (r % 2)) % 6 + 1;
	}

	static boolean hasRun(int[][] t) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				if (t[r][c] > 0 && (c < 6 && t[r][c + 1] == t[r][c] && t[r][c + 2] == t[r][c]
						|| r < 8 && t[r + 1][c] == t[r][c] && t[r + 2][c] == t[r][c])) return true;
		return false;
	}

	/** The tutorial's one swap, then swaps by tap and drag, a refused swap, the hint, the reshuffle. */
	@Test
	public void tutorialSwapsHintAndReshuffle() {
		GamePlay p = GamePlay.openLevel(1);
		assertTrue(CCExec_Help.isHelp());
		int[][] before = types();
		p.tap(x(0), y(0));
		p.tap(x(1), y(0)); // not the tutorial's cells
		p.frames(30);
		assertArrayEquals(before, types());
		p.tap(x(3), y(6));
		p.tap(x(3), y(7));
		assertTrue(p.until(() -> !CCExec_Help.isHelp() && CCMaze.IsAllWaiting() && CCMaze.score > 0, 300));
		assertEquals(19, CCCondition_Move.getMove());
		assertFalse(hasRun(types()));
		for (int[] row : types()) for (int t : row) assertTrue(t > 0); // refilled

		// a swap that makes no match goes back and costs nothing
		int[][] t = types();
		int r = 0, c = 0;
		// The labelled break leaves r and c on the first side-by-side pair of different types
		// whose swap makes no run.
		search:
		for (r = 0; r < 10; r++)
			for (c = 0; c < 7; c++) {
				int[][] s = types();
				s[r][c] = t[r][c + 1];
				s[r][c + 1] = t[r][c];
				if (t[r][c] != t[r][c + 1] && !hasRun(s)) break search;
			}
		p.tap(x(c), y(r));
		p.tap(x(c + 1), y(r));
		assertTrue(p.until(() -> CCMaze.IsAllWaiting(), 100));
		p.frames(30);
		assertArrayEquals(t, types());
		assertEquals(19, CCCondition_Move.getMove());

		// idle: the hint shows a swap, made here by a drag
		CCCHK_Hint h = CCGameRenderer.scene.runScene.maze.hintChecker;
		assertTrue(p.until(() -> h.hintActive, 400));
		int score = CCMaze.score;
		// The hint keeps the row in srcX/dstX and the column in srcY/dstY, hence the crossed
		// arguments.
		p.drag(x(h.srcY), y(h.srcX), x(h.dstY), y(h.dstX));
		assertTrue(p.until(() -> CCMaze.IsAllWaiting() && CCMaze.score > score, 300));
		assertEquals(18, CCCondition_Move.getMove());

		// a cascade: three 1s in row 6 go, the 6 above drops onto two 6s
		noMoves();
		// Each entry is {row, column, type}. Clearing (5, 2..4) drops the 6 from (4, 2) onto the
		// 6s at (6, 2) and (7, 2), whose noMoves type is also 6, so a second match follows.
		int[][] set = {{5, 2, 1}, {5, 3, 1}, {5, 4, 1}, {4, 2, 6}, {6, 2, 6}};
		for (int[] v : set) CCMaze.jewelGrid[v[0]][v[1]].jewelType = v[2];
		int score2 = CCMaze.score;
		assertTrue(p.until(() -> CCMaze.score > score2 && CCMaze.IsAllWaiting(), 300));
		assertTrue(CCExec_Combo.comboCount >= 2);

		// no move left: the board is shuffled
		noMoves();
		int[][] stuck = types();
		// Restarting the hint checker makes it look at the stuck board.
		h.init();
		assertTrue(p.until(() -> CCExec_NoMove.active, 200));
		assertTrue(p.until(() -> !CCExec_NoMove.active && CCGame.gameState == 6 && CCMaze.IsAllWaiting(), 600));
		assertFalse(java.util.Arrays.deepEquals(stuck, types()));
		assertTrue(p.until(() -> h.hintActive, 400));
		p.close();
	}

	/** The pause window and its switches: pause, resume, Back, background, restart, quit. */
	@Test
	public void pauseResumeRestartQuit() {
		GamePlay p = GamePlay.openLevel(2);
		p.tutorialSwap(2);
		assertEquals(19, CCCondition_Move.getMove());
		p.tap(445, 695);
		assertTrue(p.until(() -> CCGame.gameState == 7, 30));
		p.window();
		p.tap(180, 530);
		assertFalse(Gbd.audio.getSoundEnable());
		p.tap(300, 530);
		assertFalse(Gbd.audio.getMusicEnable());
		p.tap(240, 290); // resume
		assertTrue(p.until(() -> CCGame.gameState == 6, 100));
		p.back();
		assertTrue(p.until(() -> CCGame.gameState == 7, 30));
		p.window();
		p.back();
		assertTrue(p.until(() -> CCGame.gameState == 6, 100));
		// Going to the background and coming back leaves the game paused.
		p.ctl.pause();
		p.ctl.resume();
		p.frames(2);
		assertEquals(7, CCGame.gameState);
		p.window();
		p.tap(240, 370); // restart
		assertTrue(p.until(() -> CCGame.gameState == 5, 200));
		assertEquals(20, CCCondition_Move.getMove());
		p.frames(100);
		p.tap(240, 400);
		assertTrue(p.until(() -> CCGame.gameState == 6, 100));
		p.back(); // the tutorial is up again: its pause button is off, Back still pauses
		assertTrue(p.until(() -> CCGame.gameState == 7, 30));
		p.window();
		p.tap(240, 450); // quit
		assertTrue(p.scene(5));
		p.close();
	}
}
