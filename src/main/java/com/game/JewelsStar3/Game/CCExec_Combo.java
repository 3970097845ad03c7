/*
 * Counts matches made within 2000 ms of each other as a combo, in the static comboCount.
 * recordCombo resets a stale count and then increments it. Each frame, Run clears a stale count
 * and posts a message when the count grows from 2 or more. In levelSet 2, Run instead posts a
 * level-based message and resets the count once the combo is over two seconds old.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;

public class CCExec_Combo
{
	public static int comboCount, prevComboCount;
	public long nowTime, lastComboTime;
	public CCMaze maze;
	public CCExec_Combo(CCMaze maze)
	{
		this.maze = maze;
	}
	public static int getComboCount()
	{
		if (CCGame.levelSet == 2)
			return 0;
		return comboCount;
	}
	public void Run()
	{
		if (!CCMaze.IsRun())
			return;
		if (CCGame.levelSet == 2)
		{
			int r = comboLevel();
			if (r < 5)
				return;
			if (System.currentTimeMillis() - lastComboTime > 2000)
			{
				switch (r)
				{
				case 5:
					CCGameRenderer.messages.addBasic(67,0,0);
					break;
				case 6:
					CCGameRenderer.messages.addBasic(68,0,0);
					break;
				case 7:
					CCGameRenderer.messages.addBasic(69,0,0);
					break;
				case 8:
					CCGameRenderer.messages.addBasic(70,0,0);
					break;
				case 9:
					CCGameRenderer.messages.addBasic(71,0,0);
					break;
				default:
					CCGameRenderer.messages.addBasic(71,0,0);
					break;
				}
				comboCount = 0;
			}
		} else
		{
			if (System.currentTimeMillis() - lastComboTime > 2000)
				comboCount = 0;
			if (comboCount > prevComboCount && prevComboCount >= 2)
				CCGameRenderer.messages.addBasic(29, prevComboCount - 1, 0);
			prevComboCount = comboCount;
		}
	}
	public void recordCombo()
	{
		nowTime = System.currentTimeMillis();
		if (nowTime - lastComboTime > 2000)
			comboCount = 0;
		comboCount++;
		lastComboTime = nowTime;
	}
	/**
	 * Returns comboCount − 1, or 0 with no combo. For example, six chained matches give 5, the
	 * lowest level that Run reports in levelSet 2.
	 */
	public int comboLevel()
	{
		if (comboCount >= 1)
			return comboCount - 1;
		return 0;
	}
	public void Init()
	{
		comboCount = 0;
		prevComboCount = 0; //連鎖紀錄
		nowTime = System.currentTimeMillis();
		lastComboTime = System.currentTimeMillis(); //重置計時
	}
	
}
