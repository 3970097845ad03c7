/*
 * Finds runs of three or more equal jewels, sweeping every row and then every column of the maze
 * grid. scanBoard resets the run state at each cell and calls scanLine, which recurses forward
 * counting equal jewels. While unwinding, it marks, scores and may tag the cells of the run. The
 * cursor, direction, length and run flags are shared fields, so the scanBoard loops and the
 * recursion move the same row and col.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;

/**
 * Scans the board for runs of three or more equal jewels, first by row then by column, marking
 * cells through matchFlags bits and scoring each run once.
 */
public class CCCHK_Same
{
	//ROW , COL
	public int row, col;
	//上一個寶石
	public int jewel_type;
	//X或Y軸連續次數
	public int max_cnt;
	//檢查方向 7:水平 8:垂直
	public int CHK_FLAG_LINE;
	
	public int comboCount;
	
	//判斷方向 此點與前一點的消除旗標
	public int falg;
	
	public CCMaze maze;
	
	public CCCHK_Same(CCMaze maze)
	{
		this.maze = maze;
	}
	/**
	 * ORs the bit into matchFlags. Outside levelSet 2 it also calls setMakeRanThunder, with 2 for
	 * bit 128 and with 1 for bits 64, 32 or 16.
	 */
	public final void del_and_score_jewels(int tpRow, int tpCol, int flag)
	{
		CCMaze.jewelGrid[tpRow][tpCol].matchFlags |= flag;
		
		if(CCGame.levelSet == 2)return;
		
		//五連
		if (flag == 128)
		{
			CCExec_RanBlitz.setMakeRanThunder(2);
		}
		
		//交叉
		if (flag == 64)
		{
			CCExec_RanBlitz.setMakeRanThunder(1);
		}
		//直
		if (flag == 16)
		{
			CCExec_RanBlitz.setMakeRanThunder(1);
		}
		//橫
		if (flag == 32)
		{
			CCExec_RanBlitz.setMakeRanThunder(1);
		}
	}
	public void scanAll()
	{
		scanBoard();
	}
	public int getJewelType(int tpRow, int tpCol)
	{
		//防呆
		if (CCMaze.getCellType(tpRow, tpCol, true, false) == -1)
			return -1;
		if (CCMaze.jewelGrid[tpRow][tpCol].jewelState != 3)
			return -1;
		return CCMaze.jewelGrid[tpRow][tpCol].jewelType;
	}
	public final void tagFlag(int tpRow, int tpCol)
	{
		//水平檢查時 此點已被垂直標記
		if (CHK_FLAG_LINE == 7 && (CCMaze.jewelGrid[tpRow][tpCol].matchFlags & 4) == 4)
		{
			falg |= 6;
		}
		//垂直檢查時 此點已被水平標記
		if (CHK_FLAG_LINE == 8 && (CCMaze.jewelGrid[tpRow][tpCol].matchFlags & 2) == 2)
		{
			falg |= 6;
		}
		if ((CCMaze.jewelGrid[tpRow][tpCol].matchFlags & 0x100) == 256)
		{
			falg |= 0x100;
		}
	}
	public final void setFlag(int tpRow, int tpCol)
	{
		//水平
		if (CHK_FLAG_LINE == 7)
			CCMaze.jewelGrid[tpRow][tpCol].matchFlags |= 2;
		//垂直
		if (CHK_FLAG_LINE == 8)
			CCMaze.jewelGrid[tpRow][tpCol].matchFlags |= 4;
	}
	/**
	 * scanLine leaves the cursor on the last cell of the run it found, so the loop's increment
	 * resumes after that cell and each run is entered only from its first cell.
	 */
	public final void scanBoard()
	{
		//水平檢查
		CHK_FLAG_LINE = 7;
		for (row = CCMaze.startRow; row < CCMaze.rowEnd; row++)
			for (col = CCMaze.startCol; col < CCMaze.colEnd; col++)
			{
				//檢查旗標
				falg = 0;
				//檢查記數
				max_cnt = 0;
				//上一個寶石
				jewel_type = -1;
				scanLine();
			}
		//垂直檢查
		CHK_FLAG_LINE = 8;
		for (col = CCMaze.startCol; col < CCMaze.colEnd; col++)
			for (row = CCMaze.startRow; row < CCMaze.rowEnd; row++)
			{
				//檢查旗標
				falg = 0;
				//檢查記數
				max_cnt = 0;
				//上一個寶石
				jewel_type = -1;
				scanLine();
			}
	}
	//往檢查方向前進一格
	public final boolean stepForward()
	{
		if (CHK_FLAG_LINE == 7 && col < CCMaze.colEnd - 1)
		{
			col++;
			return true;
		}
		if (CHK_FLAG_LINE == 8 && row < CCMaze.rowEnd - 1)
		{
			row++;
			return true;
		}
		return false;
	}
	//往檢查方向後退一格
	public final boolean stepBack()
	{
		if (CHK_FLAG_LINE == 7 && col >= 1)
		{
			col--;
			return true;
		}
		if (CHK_FLAG_LINE == 8 && row >= 1)
		{
			row--;
			return true;
		}
		return false;
	}
	//遞迴檢查連續相同的寶石
	public final void scanLine()
	{
		// The recursion moves the shared cursor, so this frame's cell is saved first. matchCnt
		// counts the run cells before this one, so it is 0 only in the run's first frame.
		int startY = row;
		int startX = col;
		int matchCnt = max_cnt;
		int type = getJewelType(startY, startX);
		if (CCJewels.IsNoMatch(type))
			return;
		if (jewel_type == -1)
			jewel_type = type;
		if (type == -1)
			return;
		if (jewel_type != type)
		{
			stepBack();
			return;
		}
		if (CCMaze.getCellCtrl(row, col) != 3)
			return;
		max_cnt++;
		tagFlag(row, col);
		if (stepForward())
			scanLine();
		// max_cnt is not decremented while unwinding, so every frame sees the full run length, and
		// falg already holds the flags tagFlag gathered from all cells of the run.
		if (max_cnt >= 3)
		{
			setFlag(startY, startX);
			// A run that touches a cell already marked in the other direction is not scored.
			// Otherwise only the last cell's frame, where max_cnt equals matchCnt + 1, records a
			// combo, and each frame scores its own cell; a run of 4, for example, makes four calls
			// with base 20.
			if ((falg & 6) != 6)
			{
				if (max_cnt == matchCnt + 1)
					maze.comboExec.recordCombo();
				comboCount = CCExec_Combo.getComboCount();
				//計分
				switch (max_cnt)
				{
					case 3:
						CCExec_Score.setJewelsScore(startY, startX, 10, comboCount);
						break;
					case 4:
						CCExec_Score.setJewelsScore(startY, startX, 20, comboCount);
						break;
					default:
						//總分
						CCExec_Score.setJewelsScore(startY, startX, 40, comboCount);
						break;
				}
			}
			int mode = CCMaze.jewelGrid[startY][startX].actMode;
			if (mode == 1 || mode == 3 || mode == 4 || mode == 5)
				return;
			// The tag goes on the run's first cell, or on its cells carrying bit 0x100 when falg
			// has that bit. Five or more gets 128; four gets 16 vertically or 32 horizontally.
			if (max_cnt >= 5)
			{
				if ((falg & 0x100) == 256)
				{
					if ((CCMaze.jewelGrid[startY][startX].matchFlags & 0x100) == 256)
						del_and_score_jewels(startY, startX, 128);
				}
				else if (matchCnt == 0)
					del_and_score_jewels(startY, startX, 128);
				return;
			}
			//炸彈
			if (max_cnt == 4)
			{
				if ((falg & 0x100) == 256)
				{
					if ((CCMaze.jewelGrid[startY][startX].matchFlags & 0x100) == 256)
					{
						if (CHK_FLAG_LINE == 8)
						{
							del_and_score_jewels(startY, startX, 16);
						}
						else
						{
							del_and_score_jewels(startY, startX, 32);
						}
					}
				}
				else if (matchCnt == 0)
				{
					if (CHK_FLAG_LINE == 8)
					{
						del_and_score_jewels(startY, startX, 16);
					}
					else
					{
						del_and_score_jewels(startY, startX, 32);
					}
				}
				return;
			}
			//水平與垂直交叉
			if ((falg & 6) == 6 && (CCMaze.jewelGrid[startY][startX].matchFlags & 6) == 6)
				del_and_score_jewels(startY, startX, 64);
		}
	}
	
}
