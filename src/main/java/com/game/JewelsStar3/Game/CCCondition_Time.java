/*
 * Keeps the remaining time in milliseconds, subtracting real elapsed time each frame, and draws it
 * as minutes and seconds with a warning under 15 seconds. Run calls Warning, RunTime and drawTime
 * in that order, then clears paused. PrizeTime sets a ring flag on a jewel after a random number
 * of calls. ExecPrizeA clears that flag and posts a message, and ExecPrizeB adds ten seconds.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCCondition_Time
{
	public static long timeLeft, now, lastTick; //剩餘時間, 現在時間, 上次Tick時間
	public static boolean paused, warningSoundReady; //判斷是否計時器暫停, 時間警示
	public static int posX, posY; //圖示位置
	public static int delayCount, minDelay, maxDelay; //獎勵延遲
	public static void Init()
	{
		posX = posY = 0;
		timeLeft = 0;
		now = 0;
		lastTick = 0;
		paused = false;
		warningSoundReady = true; //時間警示
		ResumeTime();
	}
	public static void setDelay(int min, int max) //設定獎勵延遲時間
	{
		minDelay = min;
		maxDelay = max;
		// Draws the first countdown; PrizeTime redraws it the same way each time the countdown
		// reaches 0.
		delayCount = minDelay + CCPUB.Random(maxDelay - minDelay);
	}
	public static void setPos(int x, int y) //設定圖示位置
	{
		posX = x;
		posY = y;
	}
	public static void setTime(long sec) //設定剩餘時間(毫秒)
	{
		timeLeft = sec;
		ResumeTime();
	}
	public static long getTime() //取得剩餘時間(毫秒)
	{
		return timeLeft;
	}
	public static void PauseTime() //暫停時間
	{
		paused = true;
	}
	public static void ResumeTime() //繼續時間
	{
		now = System.currentTimeMillis();
		lastTick = System.currentTimeMillis();
	}
	public static void Sub(int sec) //減少時間
	{
		// The argument is in seconds while timeLeft is in milliseconds.
		timeLeft -= sec * 1000;
		if (timeLeft < 0)
			timeLeft = 0;
	}
	public static void Run() //執行
	{
		Warning();//時間警告
		RunTime();//執行時間
		drawTime();
		paused = false;
	}
	public static void ExecPrizeA(int col, int row) //執行獎勵A
	{
		if (CCGame.levelSet == 2)
		{
			if (CCMaze.conditionType != 2)
				return;
		}
		if (!CCMaze.IsRun())
			return;
		if (CCMaze.jewelGrid[col][row].showRings == false)
			return; //檢查獎勵旗標
		CCMaze.jewelGrid[col][row].showRings = false;
		CCGameRenderer.messages.addFull(17, 0, 0, 0, CCMaze.getCell_CX(row), CCMaze.getCell_CY(col));
	}
	public static void ExecPrizeB() //執行結算獎品
	{
		if (CCCHK_Result.chkIsRun() == false)
			return; //檢查結算執行
		timeLeft += 10000;//時間上升10秒
	}
	public static void PrizeTime(int count, int col, int row) //設定獎勵旗標
	{
		if (CCMaze.conditionType != 2)
			return;
		if (CCCHK_Result.chkIsRun() == false)
			return; //檢查結算執行
		// Counts down once per call while the time condition and result check are active. On
		// reaching 0 it draws a new delay and sets the ring flag on the given cell.
		delayCount--;
		if (delayCount > 0)
			return;
		delayCount = minDelay + CCPUB.Random(maxDelay - minDelay);
		CCMaze.jewelGrid[col][row].showRings = true; //開啟旗標
	}
	public static void Warning() //時間警告
	{
		if (CCCHK_Result.chkIsRun() == false)
			return; //檢查結算執行
		if (timeLeft >= 15000)
		{
			warningSoundReady = true;
			return;
		}
		if (warningSoundReady == true)
		{
			warningSoundReady = false;
			CCMedia.PlaySound(22);
		} //警示音效
		// Reuses the move condition's fading warning, moving its position to this icon's.
		CCCondition_Move.setPos(posX, posY);
		CCCondition_Move.ShowWarning(); //警示訊息
	}
	public static void RunTime() //執行時間
	{
		if (CCGame.gameState != 6)
			PauseTime();
		if (CCGame.gameState != 6 && !CCCHK_Result.chkIsRun())
			PauseTime();
		// While paused, only lastTick is refreshed, so the paused interval is never subtracted.
		// Run clears paused every frame, so outside gameState 6 this pause repeats on each frame.
		if (paused == true)
			{ ResumeTime(); return; }//暫停時間
		now = System.currentTimeMillis();
		timeLeft -= (now - lastTick);
		if (timeLeft < 0)
			timeLeft = 0;
		lastTick = now;
	}
	public static void drawTime()
	{
		long c = timeLeft;
		int min = (int)(c / 60000);
		// For example, 75,500 ms gives min 1 and sec 15; numTBL[10] is drawn between the two
		// numbers.
		int sec =  (int)((c / 1000) - (min * 60));
		int[] numTBL = CCNumActTBL.timeNumTBL;
		Gbd.canvas.writeSprite(212, posX+240-4, posY, 4);
		Gbd.canvas.writeSprite(numTBL[10], posX+240-2, posY+8, 4);
		CCPUB.ShowNum(min,posX+240-20-2,posY+8,13,2,5,numTBL,4);
		CCPUB.ShowNum(sec,posX+240+20-2,posY+8,13,2,5,numTBL,4);
	}
}
