/*
 * Holds the remaining move count and draws it. Once the result check is running and five or fewer
 * moves remain, it also draws a fading warning, which the time condition reuses at its own
 * position.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCCondition_Move
{
	public static int move, posX, posY; //移動數, 圖示位置
	public static float warnTimer, Alpha;
	public static boolean warningSoundReady; //移動警示
	public static void Init()
	{
		move = 0; //初始化
		posX = posY = 0;
		warnTimer = 0;
		Alpha = 1;
		warningSoundReady = true;
	}
	public static void setMove(int setAll) //設定移動數
	{
		move = setAll;
	}
	public static int getMove() //取得移動數
	{
		return move;
	}
	public static void setPos(int posx, int posy) //設定圖示位置
	{
		posX = posx;
		posY = posy;
	}
	public static void Add(int value) //增加移動數
	{
		move += value;
	}
	public static void Sub(int value) //減少移動數
	{
		// Re-arming the sound here makes the warning sound play again after every move while the
		// count is 5 or less; the count is clamped at 0.
		move -= value;
		warningSoundReady = true;//移動警示
		if (move < 0)
			move = 0;
	}
	public static void Run() //執行
	{
		Warning();//移動警示
		drawMove();
	}
	public static void Warning() //移動警示
	{
		if (CCCHK_Result.chkIsRun() == false)
			return; //檢查結算執行
		if (move > 5)
		{
			warningSoundReady = true;
			return;
		}
		if (warningSoundReady == true)
		{
			warningSoundReady = false;
			CCMedia.PlaySound(23);
		} //警示音效
		ShowWarning();//警示訊息
	}
	public static void ShowWarning()
	{ //警示訊息
		warnTimer += CCPUB.getDeltaTime_H(0.02f);
		// Alpha = |warnTimer mod 2 − 1| swings from 1 down to 0 and back up. For example, a timer
		// of 0 gives 1, a timer of 0.5 gives 0.5, and a timer of 1 gives 0.
		Alpha = warnTimer % 2.0f; //淡入淡出
		Alpha -= 1f;Alpha = Math.abs(Alpha);
		Gbd.canvas.writeSprite(216, posX+240, posY, 5, 1,1,1, Alpha, 1f, 1f, 0, false, false);
	}
	public static void drawMove()
	{
		Gbd.canvas.writeSprite(211, posX+240, posY, 4);
		CCPUB.ShowNum(move, posX+240,posY+8,18,2,5,CCNumActTBL.moveNumTBL,4);
	}
}
