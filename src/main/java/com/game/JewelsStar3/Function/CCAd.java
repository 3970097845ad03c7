package com.game.JewelsStar3.Function;

/**
 * Stand-in for the game's ad hook. drawAd is called once per frame by every scene to show the ad
 * that the ad SDK (com.adControler.FyAdControler) delivers; that SDK is itself a stand-in here
 * and never receives one, so there is nothing to draw. highlighted is the promo flag that
 * CCSave.unlockStagesByProgress sets while the feature check passes.
 */
public class CCAd {
	public static boolean highlighted;

	/**
	 * The body is empty, so the per-frame calls from every scene draw nothing.
	 */
	public static void drawAd() {
	}
}
