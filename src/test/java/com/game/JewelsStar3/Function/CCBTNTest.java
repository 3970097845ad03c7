/*
 * Drives the menu of a launched game with synthetic touches and the back key through GamePlay. It
 * checks that a tapped button opens its scene and that back returns to the menu, and that a press
 * split between two points opens nothing. setUp starts a launch and walks it to the menu; tearDown
 * closes it so the next test starts like a new process.
 */
package com.game.JewelsStar3.Function;

import android.view.MotionEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.GamePlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCBTNTest {
	private GamePlay play;

	@Before
	public void setUp() {
		play = new GamePlay();
		assertTrue(play.toMenu());
	}

	@After
	public void tearDown() {
		play.close();
	}

	@Test
	public void tappedMenuButtonOpensItsSceneAndBackKeyReturns() {
		// button 1 at (240, 480): level set 1, world scene
		play.tap(240, 480);
		// fadeInDone is awaited along with the scene change, so the back key reaches a world scene
		// that has finished fading in.
		assertTrue(play.until(() -> CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.worldScene && CCGame.fadeInDone, 2000));
		assertEquals(1, CCGame.levelSet);
		// back goes through ExecBTN(14), handled on a later frame
		play.back();
		assertTrue(play.until(() -> CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.menuScene, 2000));
	}

	@Test
	public void pressMustStartAndEndOnTheSameButton() {
		// Each down/up pair starts at one point and ends at the other (y 200 and y 380), so
		// neither pair lands both halves on one spot.
		play.touch(MotionEvent.ACTION_DOWN, 240, 200);
		play.touch(MotionEvent.ACTION_UP, 240, 380);
		play.touch(MotionEvent.ACTION_DOWN, 240, 380);
		play.touch(MotionEvent.ACTION_UP, 240, 200);
		// Thirty frames give any action handled on a later frame time to run before the scene is
		// checked.
		play.frames(30);
		assertSame(CCGameRenderer.scene.menuScene, CCGameRenderer.scene.currentScreen);
	}
}
