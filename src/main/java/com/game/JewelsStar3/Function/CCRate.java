/*
 * Decides once per run whether to show the rating prompt, and draws it. Init records the start
 * time. chkCondition passes only past stage 30, after 30 minutes, when useRate is neither 1 nor 3,
 * and only once; it then switches to state 15. Run draws the prompt and three buttons each frame.
 */
package com.game.JewelsStar3.Function;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.dalretec.gbd.Gbd;

public class CCRate {
	public static long startTime = 0;
	public static boolean rateShown = false;

	public static void Init() {
		startTime = System.currentTimeMillis();
		rateShown = false;
	}

	public static void Run() {
		CCGame.pauseScreen = true;
		Gbd.canvas.writeSprite(957, 240, 300, 6);
		CCBTN.BTNFun(202, 958, 961, 90, 490, 6, true);
		CCBTN.BTNFun(201, 959, 961, 240, 490, 6, true);
		CCBTN.BTNFun(203, 960, 961, 390, 490, 6, true);
	}

	public static boolean chkCondition() {
		if (rateShown) {
			return false;
		}
		if (CCSave.useRate == 1) {
			return false;
		}
		if (CCSave.useRate == 3) {
			return false;
		}

		if (CCGame.stageIndex <= 30) {
			return false;
		}

		if ((System.currentTimeMillis() - startTime) / 60000 < 30) {
			return false;
		}
		rateShown = true;
		CCPUB.setGameState(15);
		return true;
	}
}
