/*
 * Schedules and performs random lightning strikes that each clear one board cell.
 * setMakeRanThunder adds ticks to the static counter, Run counts it down once per call and strikes
 * when the value before the decrement is a multiple of 32, and Init parks the counter at -1 so Run
 * does nothing. A strike tries, in order, a scan of an unsettled board that skips low-layer cells,
 * the column below the star target, then any cell, stopping at the first cell tryClearCell accepts
 * and queuing message 24 for it.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_RanBlitz {
    /**
     * Static scan cursors, reused as loop counters by every scan in Run.
     */
    public static int curCol;
    public static int curRow;
    public static int ranThunderTicks;
    public CCMaze maze;

    public CCExec_RanBlitz(CCMaze maze) {
        this.maze = maze;
    }

    public static void setMakeRanThunder(int scoreTier) {
        // Each tier adds 32 ticks plus one; from the Init value -1, tier 2 gives 64, so Run
        // strikes at 64 and at 32, two strikes in all.
        ranThunderTicks = (scoreTier * 32) + 1 + ranThunderTicks;
    }

    public final boolean tryClearCell(int row, int col) {
        // A cleared screen attribute counts as a hit; otherwise only a jewel in jewelState 3 is
        // removed.
        if (CCExec_Scr.ClrScrAttr(row, col)) {
            return true;
        }
        if (CCMaze.jewelGrid[row][col] == null) {
            return false;
        }
        if (CCMaze.jewelGrid[row][col].jewelState != 3) {
            return false;
        }
        CCMaze.SetJewelsClr1(row, col, 0);
        return true;
    }

    public void Init() {
        ranThunderTicks = -1;
    }

    public void Run() {
        int ticks = ranThunderTicks;
        // Zero or below, including -1 from Init, means no strikes are pending.
        if (ticks <= 0) {
            return;
        }
        ranThunderTicks = ticks - 1;
        // one strike every 32 ticks
        if (ticks % 32 == 0) {
            if (!CCMaze.allSettled) {
                // Random offsets with modulo wrap start the scan at a random cell yet still visit
                // each cell once.
                int rowOffset = CCPUB.Random(CCMaze.rowEnd);
                int colOffset = CCPUB.Random(CCMaze.colEnd);
                for (curRow = 0; curRow < CCMaze.rowEnd; curRow++) {
                    for (curCol = 0; curCol < CCMaze.colEnd; curCol++) {
                        int row = (curRow + rowOffset) % CCMaze.rowEnd;
                        int col = (curCol + colOffset) % CCMaze.colEnd;
                        if (!this.maze.scrExec.isLowLayer(row, col) && tryClearCell(row, col)) {
                            CCGameRenderer.messages.addBasic(24, row, col);
                            return;
                        }
                    }
                }
            }
            if (this.maze.starExec.hasTarget) {
                int span = CCMaze.rowEnd - (this.maze.starExec.starRow + 1);
                int offset = CCPUB.Random(span);
                for (curRow = this.maze.starExec.starRow + 1; curRow < CCMaze.rowEnd; curRow++) {
                    // Wraps the offset inside the rows below the star; with starRow 5 on 9 rows,
                    // span is 3 and a start offset of 2 tries rows 8, 6, then 7.
                    offset %= span;
                    CCExec_Star star = this.maze.starExec;
                    int row = (star.starRow + 1) + offset;
                    int col = star.starCol;
                    if (tryClearCell(row, col)) {
                        CCGameRenderer.messages.addBasic(24, row, col);
                        return;
                    }
                    offset++;
                }
            }
            // Fallback scan over the whole board without the low-layer filter; if no cell
            // qualifies, this strike's tick is used up with no effect.
            int rowOffset = CCPUB.Random(CCMaze.rowEnd);
            int colOffset = CCPUB.Random(CCMaze.colEnd);
            for (curRow = 0; curRow < CCMaze.rowEnd; curRow++) {
                for (curCol = 0; curCol < CCMaze.colEnd; curCol++) {
                    int row = (curRow + rowOffset) % CCMaze.rowEnd;
                    int col = (curCol + colOffset) % CCMaze.colEnd;
                    if (tryClearCell(row, col)) {
                        CCGameRenderer.messages.addBasic(24, row, col);
                        return;
                    }
                }
            }
        }
    }
}
