/*
 * Spaces interstitial ads with adCount cycling up to adInterval, which is 2. Show_A shows an ad
 * except when adCount is 1. Show_B shows that skipped ad once elapsed reaches outTime, but only
 * while no ad has been shown since Init.
 */
package com.game.JewelsStar3.Game;

import com.adControler.FyAdControler;
import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_AdsInterface
{
	public static boolean adShown;
	public static int elapsed, adCount, adInterval;
	public static void Init()
	{
		elapsed = 0;
		adShown = false;
	}
	public static void Show_A()
	{
		adInterval = 2;
		if (adCount >= adInterval)
			adCount = 0;
		if (adCount + 1 == adInterval)
			return;
		FyAdControler.showInterstitialAd();
		adCount++;
		adShown = true;
	}
	public static void Show_B(int outTime)
	{
		if (adShown)
			return;
		if (adCount + 1 != adInterval)
			return;
		elapsed += CCPUB.getDeltaTime_H(1);
		if (elapsed >= outTime)
		{
			FyAdControler.showInterstitialAd();
			adCount++;	
			adShown = true;
		}
	}
}
