/*
 * Applies the effects of special pieces on the board held in the static CCMaze.jewelGrid: a 3x3
 * clear around a cell, a full row or column clear, a bomb, and turning a jewel into a magic piece.
 * Each effect resets the triggering jewel's actMode, records a score on it through
 * CCExec_Score.setJewelsScore, and queues a renderer message at the cell centre from
 * CCMaze.getCell_CX/CY. Cells touched by an area or line clear are removed with SetJewelsClr1 only
 * when isSpecialCell accepts them; in-bounds cells that fail that test only lose stone and mucus
 * attributes.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;

public class CCExec_Prop {
    public CCMaze maze;

    public CCExec_Prop(CCMaze maze) {
        this.maze = maze;
    }

    public void clearSurround(int row, int col) {
        CCGameRenderer.messages.addFull(5, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
        CCMaze.jewelGrid[row][col].actMode = 0;
        CCJewels[] rowJewels = CCMaze.jewelGrid[row];
        // Sets bit 512 in matchFlags and keeps the other flag bits.
        rowJewels[col].matchFlags = 512 | rowJewels[col].matchFlags;
        // Read once, so all nine cells of the block score with the same combo value.
        int comboCount = CCExec_Combo.getComboCount();
        CCExec_Score.setJewelsScore(row, col, 50, comboCount);
        // Visits the 3x3 block row by row, centre included; at the board edge the neighbours can
        // be off the grid, e.g. row 0 gives row -1, and clearCellAt has to cope with those.
        int i = row - 1;
        int i2 = col - 1;
        clearCellAt(i, i2, comboCount);
        int i3 = col + 0;
        clearCellAt(i, i3, comboCount);
        int i4 = col + 1;
        clearCellAt(i, i4, comboCount);
        int i5 = row + 0;
        clearCellAt(i5, i2, comboCount);
        clearCellAt(i5, i3, comboCount);
        clearCellAt(i5, i4, comboCount);
        int i6 = row + 1;
        clearCellAt(i6, i2, comboCount);
        clearCellAt(i6, i3, comboCount);
        clearCellAt(i6, i4, comboCount);
    }

    public void explodeBomb(int row, int col) {
        CCExec_Scr.ExecBomb_O(row, col);
        CCGameRenderer.messages.addFull(15, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
    }

    public void releaseJewel(int row, int col) {
        CCMaze.jewelGrid[row][col].actMode = 0;
        // Passes the jewel's own phase back in, so setJewelsScore only lifts comboLimit to at
        // least 50 and leaves phase as it was.
        CCExec_Score.setJewelsScore(row, col, 50, CCMaze.jewelGrid[row][col].phase);
        this.maze.magicExec.activateMagic(CCMaze.jewelGrid[row][col], this.maze.magicExec.pickFreeType(), 0, 0);
    }

    /**
     * A special cell loses its lock timer, is scored and cleared; any other cell has its stone and
     * mucus stripped, but only after the bounds check.
     */
    public final void clearCellAt(int row, int col, int comboCount) {
        if (isSpecialCell(row, col)) {
            CCMaze.jewelGrid[row][col].lockTimer = 0;
            CCExec_Score.setJewelsScore(row, col, 50, comboCount);
            CCMaze.SetJewelsClr1(row, col, 0);
        } else if (row >= 0 && row < CCMaze.rowEnd && col >= 0 && col < CCMaze.colEnd) {
            CCExec_Scr.ClrAttr_Stone(row, col);
            CCExec_Scr.ClrAttr_Mucus(row, col);
        }
    }

    /**
     * True only for an existing cell type (not -1) whose control value is 3 or 5; control 4, for
     * example, gives false.
     */
    public boolean isSpecialCell(int row, int col) {
        if (CCMaze.getCellType(row, col, false, false) == -1) {
            return false;
        }
        int cellCtrl = CCMaze.getCellCtrl(row, col);
        if (cellCtrl != 3) {
            return cellCtrl == 5;
        }
        return true;
    }

    public void clearRow(int row, int col) {
        CCMaze.jewelGrid[row][col].actMode = 0;
        int comboCount = CCExec_Combo.getComboCount();
        CCExec_Score.setJewelsScore(row, col, 50, comboCount);
        for (int i = 0; i < CCMaze.colEnd; i++) {
            // ClrScrAttr runs first on each column; the cell is removed only when that call
            // returns false and the cell is special, scoring 50 in level set 2 and 5 otherwise.
            if (!CCExec_Scr.ClrScrAttr(row, i) && isSpecialCell(row, i)) {
                if (CCGame.levelSet == 2) {
                    CCExec_Score.setJewelsScore(row, i, 50, comboCount);
                } else {
                    CCExec_Score.setJewelsScore(row, i, 5, comboCount);
                }
                CCMaze.SetJewelsClr1(row, i, 0);
            }
        }
        // Message 22 carries the row's first and last column from scrExec plus the triggering
        // cell's centre.
        CCGameRenderer.messages.addFull(22, this.maze.scrExec.findFirstCol(row), this.maze.scrExec.findLastCol(row), 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
    }

    /**
     * Mirrors clearRow with the axes swapped; its message 23 carries the column's first and last
     * row.
     */
    public void clearColumn(int row, int col) {
        CCMaze.jewelGrid[row][col].actMode = 0;
        int comboCount = CCExec_Combo.getComboCount();
        CCExec_Score.setJewelsScore(row, col, 50, comboCount);
        for (int i = 0; i < CCMaze.rowEnd; i++) {
            if (!CCExec_Scr.ClrScrAttr(i, col) && isSpecialCell(i, col)) {
                if (CCGame.levelSet == 2) {
                    CCExec_Score.setJewelsScore(i, col, 50, comboCount);
                } else {
                    CCExec_Score.setJewelsScore(i, col, 5, comboCount);
                }
                CCMaze.SetJewelsClr1(i, col, 0);
            }
        }
        CCGameRenderer.messages.addFull(23, this.maze.scrExec.findFirstRow(col), this.maze.scrExec.findLastRow(col), 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
    }
}
