/*
 * Tracks playable cells for which maze.scrExec.isLowLayer is false. init stores their count in
 * totalCells, and Run recounts them each frame into clearedCount. Completion comes only from
 * CCMaze.allSettled, not from these counts.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCMode_Scr implements CCMode_OBJ {

    public static int clearedCount;
    public static int totalCells;
    public CCMaze maze;

    public CCMode_Scr(CCMaze maze) {
        this.maze = maze;
    }

    @Override
    public void Run() {
        clearedCount = 0;
        int rowIndex = CCMaze.startRow;
        while (rowIndex < CCMaze.rowEnd) {
            int columnIndex = CCMaze.startCol;
            while (columnIndex < CCMaze.colEnd) {
                if (!this.maze.scrExec.isLowLayer(rowIndex, columnIndex)) {
                    clearedCount = (clearedCount + 1);
                }
                columnIndex += 1;
            }
            rowIndex += 1;
        }
    }

    @Override
    public void draw(int x, int y, int zoom) {
        Gbd.canvas.writeSprite(157, x - 35, y, zoom);

        // clearedCount holds cells still counted, so the difference is the progress shown: 40 in
        // total with 25 left shows 15 / 40.
        CCPUB.ShowNum(totalCells - clearedCount, x + 5, y, 13, 1, 5, CCNumActTBL.numberSprites, zoom);
        Gbd.canvas.writeSprite(CCNumActTBL.numberSprites[10], x + 25, y, zoom);
        CCPUB.ShowNum(totalCells, x + 45, y, 13, 1, 5, CCNumActTBL.numberSprites, zoom);
    }

    @Override
    public boolean isComplete() {
        if (CCMaze.allSettled) {
            return true;
        }
        return false;
    }

    @Override
    public void showTaskInfo(int x, int y, int zoom) {
    }

    @Override
    public void showFailInfo(int x, int y, int zoom) {
    }

    @Override
    public void init() {
        // count the cells left to clear
        totalCells = 0;
        int rowIndex = CCMaze.startRow;
        while (rowIndex < CCMaze.rowEnd) {
            int columnIndex = CCMaze.startCol;
            while (columnIndex < CCMaze.colEnd) {
                if (!this.maze.scrExec.isLowLayer(rowIndex, columnIndex)) {
                    totalCells = (totalCells + 1);
                }
                columnIndex += 1;
            }
            rowIndex += 1;
        }
        // Starts equal to the total so the HUD shows 0 until Run first recounts.
        clearedCount = totalCells;
    }
}
