/*
 * Drives one CCPlayAct through hand-written act tables by calling update and reading its sprite id
 * and finished flag. With rows {2,10} and {3,11}, the sprite is 10 after one update and 11 after
 * two; after five updates the act is finished with 11 still shown. A 0 row halts there until
 * setFrame moves past it, and a -1 row sends the act back to row 0.
 */
package com.game.JewelsStar3.PlayAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.Function.CCPUB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The act-table layout that the data tables are written in: ticks, 0 holds and ends, -1 loops. */
@RunWith(RobolectricTestRunner.class)
public class CCPlayActTest {
	private final CCPlayAct actor = new CCPlayAct(0, 0, 0);

	@Before
	public void oneTickAFrame() {
		// One update is then one tick, so tick counts read as update counts.
		CCPUB.deltaTime = 1.0f / 60.0f;
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++) actor.update();
	}

	@Test
	public void rowsShowForTheirTicksAndTheLastOneIsHeld() {
		actor.setAct(new int[][] { { 2, 10, 0, 0 }, { 3, 11, 0, 0 } });
		ticks(1);
		assertEquals(10, actor.mSpriteId);
		ticks(1);
		assertEquals(11, actor.mSpriteId);
		assertFalse(actor.actFinished);
		ticks(3);
		assertTrue(actor.actFinished);
		assertEquals(11, actor.mSpriteId);
	}

	@Test
	public void zeroRowStopsAndMinusOneLoops() {
		actor.setAct(new int[][] { { 1, 10, 0, 0 }, { 0, 11, 0, 0 }, { 5, 12, 0, 0 } });
		ticks(4);
		assertTrue(actor.actFinished);
		assertEquals(11, actor.mSpriteId);
		// a jewel's pop starts from its held row 0
		actor.setFrame(2);
		assertFalse(actor.actFinished);
		assertEquals(12, actor.mSpriteId);

		actor.setAct(new int[][] { { 1, 10, 0, 0 }, { 1, 11, 0, 0 }, { -1, -1, 0, 0 } });
		ticks(2);
		assertEquals(10, actor.mSpriteId);
		ticks(7);
		assertFalse(actor.actFinished);
	}
}
