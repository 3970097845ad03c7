/*
 * Drains the board's message queue through a CCActEff's actMsg with no scene running, using a
 * key-6 score message and a key-61 no-move message. Outside play mode 6 the score of 40 is not
 * added. In mode 6 it lands in pendingScore, the queue ends empty, and an active key-6 effect
 * holds the queued values. The no-move message switches CCExec_NoMove on and moves its timer from
 * 1 to 2.
 */
package com.game.JewelsStar3.PlayAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.audio.CCAndroidAudio;
import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.C_MessageManager;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Game.CCExec_NoMove;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages queued by the board reach CCActMsg with their fields in the order it reads them. */
@RunWith(RobolectricTestRunner.class)
public class CCActMsgTest {

	@Test
	public void scoreAndNoMoveMessagesAct() {
		Gbd.audio = new CCAndroidAudio(null);
		Gbd.audio.setSoundEnable(false);
		// A fresh manager, so the empty count checked at the end counts only these messages.
		CCGameRenderer.messages = new C_MessageManager();
		CCActEff eff = new CCActEff();
		CCMaze.pendingScore = 0;
		CCExec_NoMove.active = false;
		CCExec_NoMove.timer = 1;

		CCGame.iPlayMode = 5; // outside the run scene nothing is scored
		CCGameRenderer.messages.addFull(6, 2, 3, 40, 100, 200);
		eff.actMsg.processMessages();
		assertEquals(0, CCMaze.pendingScore);

		CCGame.iPlayMode = 6;
		CCGameRenderer.messages.addFull(6, 2, 3, 40, 100, 200);
		CCGameRenderer.messages.addBasic(61, 0, 0);
		eff.actMsg.processMessages();
		assertEquals(40, CCMaze.pendingScore);
		assertEquals(0, CCGameRenderer.messages.getCount());
		CCActEff.CCEff score = null;
		for (CCActEff.CCEff e : eff.effects) {
			if (e.active && e.key == 6) {
				score = e;
			}
		}
		assertEquals(2, score.mInt1);
		assertEquals(40, score.mInt2);
		assertEquals(100f, score.actor.mXVal, 0f);
		assertEquals(200f, score.actor.mYVal, 0f);
		assertTrue(CCExec_NoMove.active);
		assertEquals(2, CCExec_NoMove.timer);
	}
}
