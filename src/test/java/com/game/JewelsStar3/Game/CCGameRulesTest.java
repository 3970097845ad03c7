/*
 * Builds game objects directly, without launching the activity, and checks board rules and window
 * drawing. setUp installs a RecordingCanvas as Gbd.canvas, so every sprite the game code writes is
 * logged by id. within then narrows that log to the ids of one digit table, keeping draw order and
 * repeats. Each test sets the static fields it reads, on CCMaze, CCMode_Fall, CCExec_Scr and
 * others, before calling the code under test.
 */
package com.game.JewelsStar3.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.C_MessageManager;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The board, the result check and the goal windows, run through the game's own code. */
@RunWith(RobolectricTestRunner.class)
public class CCGameRulesTest {

	/** Keeps the sprite ids the game writes, in order. */
	static class RecordingCanvas extends CCCanvas {
		final List<Integer> ids = new ArrayList<>();

		RecordingCanvas() {
			// A one-by-one canvas is enough because both writeSprite overloads below only log the
			// id and draw nothing.
			super(1, 1);
		}

		@Override
		public void writeSprite(int spriteId, float x, float y, int depth) {
			ids.add(spriteId);
		}

		@Override
		public void writeSprite(int spriteId, float x, float y, int depth, float r, float g, float b, float a,
				float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
			ids.add(spriteId);
		}

		/**
		 * Example: a log of [5, 9, 5] with table {5} gives [5, 5]. The break stops a table that
		 * repeats a value from adding the same id twice.
		 */
		List<Integer> within(int[] table) {
			List<Integer> out = new ArrayList<>();
			for (int id : ids) {
				for (int t : table) {
					if (t == id) {
						out.add(id);
						break;
					}
				}
			}
			return out;
		}
	}

	private RecordingCanvas canvas;

	@Before
	public void setUp() {
		canvas = new RecordingCanvas();
		Gbd.canvas = canvas;
		CCGameRenderer.messages = new C_MessageManager();
	}

	@Test
	public void resultInitClearsBothFlags() {
		CCCHK_Result.clearingFlag = true;
		CCCHK_Result.endingFlag = true;
		// The instance is built with null, but the two flags are static, so Init's effect is read
		// on the class.
		new CCCHK_Result(null).Init();
		assertFalse(CCCHK_Result.clearingFlag);
		assertFalse(CCCHK_Result.endingFlag);
	}

	@Test
	public void fiveInLineMagicTargetsTheMatchedColour() {
		CCGame.levelSet = 2;
		CCMaze maze = new CCMaze();
		maze.setOrigin(0, 0);
		CCJewels jewel = new CCJewels(CCMaze.getCell_CX(2), CCMaze.getCell_CY(4), 3, 3);
		// Flag value 128 is expected to make markRemovals turn this type-3 jewel into type 8 with
		// act mode 5, its magic aimed at the former type 3.
		jewel.matchFlags = 128;
		// jewelGrid is indexed [row][column], while getCell_CX takes the column, so this jewel
		// sits at row 4, column 2.
		CCMaze.jewelGrid[4][2] = jewel;
		maze.markRemovals();
		assertEquals(8, jewel.jewelType);
		assertEquals(5, jewel.actMode);
		assertEquals(3, jewel.magic.targetType);
	}

	@Test
	public void taskWindowShowsTheLevelsTimeLimit() {
		CCExec_Window.Init();
		CCMaze.conditionType = 2;
		CCMaze.goalCount = 1;
		CCMaze.goals = new int[] {0, 0, 0};
		CCMaze.curMode = new CCMode_Score(null);
		// With this time the window is expected to write exactly two sprites from limitDigits,
		// those at index 9 and index 5.
		CCCondition_Time.setTime(95000);
		CCExec_Window.TaskWindow(240, 360);
		List<Integer> digits = canvas.within(CCNumActTBL.limitDigits);
		assertEquals(2, digits.size());
		assertTrue(digits.contains(CCNumActTBL.limitDigits[9]));
		assertTrue(digits.contains(CCNumActTBL.limitDigits[5]));
	}

	@Test
	public void failWindowDrawsOnlyMetFallTargetsAsDone() {
		CCMode_Fall.falls = new CCMode_Fall.CCFall[3];
		CCMode_Fall.fallCount = 2;
		CCMode_Fall.falls[0] = fall(10, 2, 2);
		CCMode_Fall.falls[1] = fall(11, 1, 3);
		// The first target is met (count 2 of 2) and the second is not (1 of 3). Only the unmet
		// one may use the plain task digits, and the met one writes three sprites from the done
		// table.
		CCExec_Window.TaskInfo(0, 4, 240, 300, true);
		// The unmet second target: count 1, '/', target 3 in the plain digits.
		assertEquals(List.of(CCNumActTBL.taskDigits[1], CCNumActTBL.taskDigits[3], CCNumActTBL.taskDigits[11]),
				canvas.within(CCNumActTBL.taskDigits));
		assertEquals(3, canvas.within(CCNumActTBL.taskDoneDigits).size());
	}

	@Test
	public void fallGoalCounterDrawsItsSeparator() {
		CCMode_Fall mode = new CCMode_Fall(null);
		CCMode_Fall.fallCount = 1;
		CCMode_Fall.falls[0] = fall(10, 2, 5);
		mode.draw(240, 20, 4);
		// smallDigits index 10 is the sprite the counter must draw between count and target.
		assertTrue(canvas.ids.contains(CCNumActTBL.smallDigits[10]));
	}

	@Test
	public void reshuffleEndsWhenEverySwapWouldMatch() throws InterruptedException {
		CCGame.levelSet = 2;
		CCMaze maze = new CCMaze();
		maze.setOrigin(0, 0);
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++) {
				// Every cell gets layer value 1 and a type-1 jewel. The thread is a daemon joined
				// for at most 30 seconds, so a reshuffle that never ends fails the isAlive check
				// instead of hanging the run.
				CCExec_Scr.scrGrid[r][c] = 1;
				CCMaze.jewelGrid[r][c] = new CCJewels(CCMaze.getCell_CX(c), CCMaze.getCell_CY(r), 1, 3);
			}
		CCJewels first = CCMaze.jewelGrid[0][0];
		Thread reshuffle = new Thread(maze.initExec::relocateAll);
		reshuffle.setDaemon(true);
		reshuffle.start();
		reshuffle.join(30000);
		assertFalse("the reshuffle ends", reshuffle.isAlive());
		// The same jewel object still sits at (0, 0), so no jewels were moved.
		assertSame(first, CCMaze.jewelGrid[0][0]);
	}

	@Test
	public void fallTypesAfterAnEmptySlotCountAndStartArticlesStopAtTheTargets() {
		CCGame.levelSet = 2;
		CCMaze maze = new CCMaze();
		maze.setOrigin(0, 0);
		int[] data = new int[51];
		data[21] = 11; // the first slot is empty; the second: type 11, target 1
		data[22] = 1;
		data[27] = data[28] = 1; // two start columns
		// levelData holds just this row, and rowCount is set to 0 before init reads it.
		CCExec_Scr.levelData = new int[][] {data};
		CCExec_Scr.rowCount = 0;
		maze.fallMode.init();
		// The empty first slot is skipped, so only the type-11 slot counts.
		assertEquals(1, CCMode_Fall.fallCount);
		assertEquals(11, CCMode_Fall.falls[0].jewelType);
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				CCMaze.jewelGrid[r][c] = new CCJewels(CCMaze.getCell_CX(c), CCMaze.getCell_CY(r), 2, 3);
		// With target 1, startFalls places a single type-11 item at (0, 0), and the second start
		// column keeps its type-2 jewel.
		maze.fallMode.startFalls();
		assertEquals(11, CCMaze.jewelGrid[0][0].jewelType);
		assertEquals(2, CCMaze.jewelGrid[0][1].jewelType);
	}

	@Test
	public void aHitGhostTurnsRedWhileThePhaseRunsBelowZero() {
		CCExec_OGhost exec = new CCExec_OGhost(null);
		exec.currentJewel = new CCJewels(0, 0, 13, 3);
		exec.currentJewel.ghost = new CCExec_OGhost.CCGhost(exec);
		exec.currentJewel.ghost.delay = 30;
		// A negative phase with a ghost still on delay 30 should leave red at full, lower green,
		// and keep blue equal to green.
		exec.phase = -0.5f;
		exec.pulseColor(0, 0);
		assertEquals(1f, exec.currentJewel.playAct.mRed, 0);
		assertTrue(exec.currentJewel.playAct.mGreen < 1f);
		assertEquals(exec.currentJewel.playAct.mGreen, exec.currentJewel.playAct.mBlue, 0);
	}

	/**
	 * Builds a fall target with a null owner and sets its type, count and target, for tests that
	 * fill CCMode_Fall.falls by hand.
	 */
	private static CCMode_Fall.CCFall fall(int type, int count, int target) {
		CCMode_Fall.CCFall f = new CCMode_Fall.CCFall(null);
		f.jewelType = type;
		f.count = count;
		f.target = target;
		return f;
	}
}
