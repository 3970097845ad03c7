/*
 * Runs two play-throughs of the start and menu screens. The first times the logo, checks that
 * Config.ini exists, opens both level sets and compares their world counts. It then pages worlds
 * and levels by drag, checks that taps on a locked world or level keep the scene, and enters a
 * level. The second flips the sound and music switches, counts a more-games request and exits with
 * Back. A second launch then finds both switches still off.
 */
package com.game.JewelsStar3;

import static org.junit.Assert.*;

import com.adControler.FyAdControler;
import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Scene.CCLevel;
import com.game.JewelsStar3.Scene.CCWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** From the start through the menu, worlds and levels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	/** Logo, loading and menu; both level sets; world and level pages. */
	@Test
	public void startMenuWorldsAndLevels() {
		// The clock starts before GamePlay is built, so the 3000 ms check covers the whole start.
		long t0 = System.currentTimeMillis();
		GamePlay p = new GamePlay();
		p.frames(1);
		// After one frame the game shows mode 2, the logo. toMenu then waits for mode 3.
		assertEquals(2, CCGame.iPlayMode);
		assertTrue(p.toMenu());
		assertTrue(System.currentTimeMillis() - t0 >= 3000);
		assertTrue(new File(p.act.getFilesDir(), "Config.ini").exists());

		p.tap(240, 480); // level set 1
		assertTrue(p.scene(4));
		CCWorld world = CCGameRenderer.scene.worldScene;
		assertEquals(1, CCGame.levelSet);
		assertEquals(2, world.worldCount);
		p.back();
		assertTrue(p.scene(3));
		p.tap(240, 380); // level set 2
		assertTrue(p.scene(4));
		assertEquals(2, CCGame.levelSet);
		assertEquals(5, world.worldCount);

		p.drag(400, 340, 100, 340); // next page
		// A page of worlds is 480 wide: the next page sits at scrollX 720 and the first at 240.
		assertTrue(p.until(() -> world.scrollX == 720, 200));
		p.tap(240, 340); // world 2 is locked
		p.frames(30);
		// After 30 frames the world scene (mode 4) is still shown.
		assertEquals(4, CCGame.iPlayMode);
		p.drag(100, 340, 400, 340);
		assertTrue(p.until(() -> world.scrollX == 240, 200));
		p.tap(380, 680); // back
		assertTrue(p.scene(3));
		p.tap(240, 380);
		assertTrue(p.scene(4));
		p.tap(240, 340);
		assertTrue(p.scene(5));
		assertEquals(0, CCGame.curWorld);

		CCLevel level = CCGameRenderer.scene.levelScene;
		p.drag(400, 400, 100, 400);
		// Level pages scroll from 0 to 480, one page width.
		assertTrue(p.until(() -> level.scrollX == 480, 200));
		p.drag(100, 400, 400, 400);
		assertTrue(p.until(() -> level.scrollX == 0, 200));
		p.tap(90, 280); // level 5: the fifth unplayed one is locked
		p.frames(30);
		assertEquals(5, CCGame.iPlayMode);
		p.back();
		assertTrue(p.scene(4));
		p.tap(240, 340);
		assertTrue(p.scene(5));
		// In the level grid x = 90 + 100 × (n mod 4) and y = 180 + 100 × (n div 4). So (390, 180)
		// is n = 3, the fourth level.
		p.tap(390, 180); // level 4
		assertTrue(p.scene(6));
		assertEquals(3, CCGame.stageIndex);
		p.close();
	}

	/** Switches, more games, Back saves and exits, the next launch restores. */
	@Test
	public void switchesMoreGamesExitAndNextLaunch() {
		GamePlay p = new GamePlay();
		assertTrue(p.toMenu());
		assertTrue(Gbd.audio.getSoundEnable());
		assertTrue(Gbd.audio.getMusicEnable());
		p.tap(430, 610);
		assertFalse(Gbd.audio.getSoundEnable());
		p.tap(430, 680);
		assertFalse(Gbd.audio.getMusicEnable());
		// The counter is read just before the tap, so exactly one new request is expected.
		int more = FyAdControler.moreGamesRequests;
		p.tap(240, 580);
		assertEquals(more + 1, FyAdControler.moreGamesRequests);
		assertEquals(3, CCGame.iPlayMode);

		p.back();
		// Back at the menu finishes the activity and leaves play mode 9.
		assertTrue(p.until(() -> p.act.isFinishing(), 400));
		assertEquals(9, CCGame.iPlayMode);
		p.close();

		// This launch must read the switches that the first one saved. Both start off, and one tap
		// turns sound on again.
		GamePlay q = new GamePlay();
		assertTrue(q.toMenu());
		assertFalse(Gbd.audio.getSoundEnable());
		assertFalse(Gbd.audio.getMusicEnable());
		q.tap(430, 610);
		assertTrue(Gbd.audio.getSoundEnable());
		q.close();
	}
}
