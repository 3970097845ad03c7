package com.game.JewelsStar3.PlayAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.GameclassesPlay;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;
import com.game.JewelsStar3.Game.CCMode_Clone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCActEffGameclassesTest {
	private GameclassesPlay play;

	@After
	public void tearDown() {
		play.close();
	}

	private boolean anyActive(CCActEff eff) {
		for (CCActEff.CCEff e : eff.effects)
			if (e.active) return true;
		return false;
	}

	@Test
	public void arrivingEffectsDoWhatTheirSendersOwe() {
		play = new GameclassesPlay();
		assertTrue(play.toMenu());
		CCActEff eff = CCGameRenderer.scene.effect;
		eff.Init();
		CCJewels jewel = new CCJewels(CCMaze.getCell_CX(3), CCMaze.getCell_CY(2), 1, 5);
		CCMaze.jewelGrid[2][3] = jewel;
		CCMode_Clone.progressCount = 0;
		CCMode_Clone.shapeSize = 1;
		CCMode_Clone.starTarget = 3;
		// a special flies from the moves counter to cell (2, 3); a clone flies to its icon
		CCGameRenderer.messages.addFull(7, 2, 3, 4, 240, 702);
		CCGameRenderer.messages.addFull(12, 360, 20, 0, CCMaze.getCell_CX(1), CCMaze.getCell_CY(8));
		for (int i = 0; i < 300 && (i == 0 || anyActive(eff)); i++) {
			play.frames(1);
			eff.Run();
		}
		assertEquals(4, jewel.actMode);
		assertEquals(1, CCMode_Clone.starsShown);
	}
}
