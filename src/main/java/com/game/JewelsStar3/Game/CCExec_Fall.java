/*
 * Animates jewels falling through CCMaze's shared grid. While delayCounter is positive, each call
 * only counts it down. After that, when checkSameOn is set, the board is rescanned bottom-up. Each
 * jewel gets a landing row from findLandRow, which also claims it in settled so jewels above stop
 * on top of it. The jewel then moves by its cell control: 0 and 3 fall straight, 1 falls down-left
 * and 2 down-right. Once a jewel passes its cell centre, it either swaps one row down or lands and
 * snaps to the centre. A landed jewel may slide diagonally into a gap that canFallTo reports as
 * blocked from above.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_Fall {
    /**
     * Holds the array reference CCMaze.jewelGrid had at construction.
     */
    public CCJewels[][] jewels;
    /**
     * Fixed at 10 by 8, so the playfield window must fit inside it; marks cells already claimed as
     * landing spots in the current pass.
     */
    public boolean[][] settled;
    public CCMaze maze;

    public int R;
    public int C;

    public CCExec_Fall(CCMaze m) {
        maze = m;

        jewels = CCMaze.jewelGrid;

        settled = new boolean[10][8];
    }

    public final void Init() {
        R = CCMaze.startRow;
        while (R < CCMaze.rowEnd) {
            C = CCMaze.startCol;
            while (C < CCMaze.colEnd) {
                settled[R][C] = false;
                ++C;
            }
            ++R;
        }
        CCMaze.isSwapping = false;
    }

    public void Run() {
        // While the delay runs, no jewel moves and isSwapping keeps its value.
        if (CCMaze.delayCounter > 0) {
            CCMaze.delayCounter -= CCPUB.getDeltaTime_H(1);
            return;
        }
        CCMaze.isSwapping = false;
        if (CCMaze.checkSameOn) {
            // settled is cleared at the start of each pass, so claims last for one scan only.
            Init();
            // The row index is mirrored into R: with startRow 1 and rowEnd 9, i = 1 gives R = 8
            // and i = 8 gives R = 1.
            for (int i = CCMaze.startRow; i < CCMaze.rowEnd; i++) {
                C = CCMaze.startCol;
                while (C < CCMaze.colEnd) {
                    // rows are processed from the bottom up
                    R = CCMaze.rowEnd - 1 - i + CCMaze.startRow;
                    if (jewels[R][C] != null) {
                        // The search starts at the jewel's own row, and the result is claimed
                        // before the jewel moves.
                        int targetRow = findLandRow(R, C, R);
                        settled[targetRow][C] = true;
                        int curCtrl = CCMaze.getCellCtrl(R, C);
                        switch (curCtrl) {
                            // A straight fall moves the jewel 8 scaled units per call; nothing is
                            // decided until it reaches its own cell's centre.
                            case 0:
                            case 3:
                                jewels[R][C].setState(0);
                                jewels[R][C].playAct.mYVal += CCPUB.getDeltaTime_H(8);
                                if (jewels[R][C].playAct.mYVal >= CCMaze.getCell_CY(R)) {
                                    // It lands at the bottom row, on a jewel or at its target
                                    // centre; otherwise it swaps into row R+1, which this
                                    // bottom-up pass has already scanned, so it continues on a
                                    // later pass.
                                    if (R == CCMaze.rowEnd - 1 || jewels[R + 1][C] != null || jewels[R][C].playAct.mYVal >= CCMaze.getCell_CY(targetRow)) {
                                        landJewel(R, C);
                                        // Only control 0 bounces, plays sound 4 and raises
                                        // isSwapping; control 3 lands silently.
                                        if (curCtrl == 0) {
                                            jewels[R][C].startBounce();
                                            CCMaze.isSwapping = true;
                                            CCMedia.PlaySound(4);
                                        }
                                        // On an unlocked cell, a slide down-right is tried before
                                        // down-left.
                                        if (!CCExec_Scr.IsScrLock(R, C) &&
                                                !slideRight(R, C)) {
                                            slideLeft(R, C);
                                        }
                                    } else {
                                        maze.swapJewels(R, C, R + 1, C);
                                    }
                                    break;
                                } else {
                                    break;
                                }
                            // Moves 6 units down and 6 left per call; at its centre, a blocked or
                            // arrived jewel keeps sliding left if it can, and every other outcome
                            // lands it.
                            case 1:
                                jewels[R][C].playAct.mYVal += (float) CCPUB.getDeltaTime_H(6);
                                jewels[R][C].playAct.mXVal -= (float) CCPUB.getDeltaTime_H(6);
                                if (jewels[R][C].playAct.mYVal < CCMaze.getCell_CY(R)) {
                                    break;
                                } else if (R == CCMaze.rowEnd - 1 || jewels[R + 1][C] != null || jewels[R][C].playAct.mYVal >= CCMaze.getCell_CY(targetRow)) {
                                    if (!CCExec_Scr.IsScrLock(R, C) && slideLeft(R, C)) {
                                        break;
                                    }
                                    landJewel(R, C);
                                    break;
                                } else {
                                    landJewel(R, C);
                                    break;
                                }
                            case 2:
                                // Mirror of control 1, drifting right and continuing to the right.
                                jewels[R][C].playAct.mYVal += (float) CCPUB.getDeltaTime_H(6);
                                jewels[R][C].playAct.mXVal += (float) CCPUB.getDeltaTime_H(6);
                                if (jewels[R][C].playAct.mYVal < CCMaze.getCell_CY(R)) {
                                    break;
                                } else if (R == CCMaze.rowEnd - 1 || jewels[R + 1][C] != null || jewels[R][C].playAct.mYVal >= CCMaze.getCell_CY(targetRow)) {
                                    if (!CCExec_Scr.IsScrLock(R, C) && slideRight(R, C)) {
                                        break;
                                    }
                                    landJewel(R, C);
                                    break;
                                } else {
                                    landJewel(R, C);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    ++C;
                }
            }
        }
        CCMaze.checkSameOn = true;
    }

    /**
     * Slides call this so the landing claim travels with the jewel.
     */
    public void swapSettled(int r1, int c1, int r2, int c2) {
        boolean temp = settled[r1][c1];
        settled[r1][c1] = settled[r2][c2];
        settled[r2][c2] = temp;
    }

    // Lowest free row below startRow; empty cells are skipped, a lock stops on itself
    public int findLandRow(int startRow, int col, int lastLandRow) {
        // Screen-less cells are skipped without becoming landing rows. With rows 3 to 6 plain and
        // row 7 stone, a start of 3 gives 6; if the start row is already claimed, the passed
        // lastLandRow is returned.
        for (; startRow < CCMaze.rowEnd; startRow++) {
            if (CCExec_Scr.IsScrNull(startRow, col)) {
                continue;
            }
            if (settled[startRow][col] || CCExec_Scr.IsScrStone(startRow, col) || CCExec_Scr.IsScrMucus(startRow, col) || CCExec_Scr.IsScrWall(startRow, col)) {
                break;
            }
            if (CCExec_Scr.IsScrLock(startRow, col)) {
                return startRow;
            }
            lastLandRow = startRow;
        }
        return lastLandRow;
    }

    /**
     * True only for an empty, valid, in-bounds cell whose column above holds a stone, mucus, lock
     * or wall before any jewel. For a target at (5, 3), a wall at row 3 with row 4 empty gives
     * true, and a jewel at row 4 gives false.
     */
    public boolean canFallTo(int row, int col) {
        if (row < 0 || row > CCMaze.rowEnd - 1 || col < 0 || col > CCMaze.colEnd - 1) {
            return false;
        }
        if (jewels[row][col] != null) {
            return false;
        }
        if (!CCExec_Scr.IsScrValid(row, col)) {
            return false;
        }
        do {
            --row;
            // Running past the top row without a blocker or jewel also means no diagonal fill.
            if (row < 0) {
                return false;
            }
            if (CCExec_Scr.IsScrStone(row, col)) {
                return true;
            }
            if (CCExec_Scr.IsScrMucus(row, col)) {
                return true;
            }
            if (CCExec_Scr.IsScrLock(row, col)) {
                return true;
            }
            if (CCExec_Scr.IsScrWall(row, col)) {
                return true;
            }
        } while (jewels[row][col] == null);
        return false;
    }

    /**
     * Sets the jewel's state to 1, then swaps it and its settled flag into the lower-left cell;
     * returns whether it moved.
     */
    public final boolean slideLeft(int row, int col) {
        int nextRow = row + 1;
        int nextCol = col - 1;
        if (canFallTo(nextRow, nextCol)) {
            jewels[row][col].setState(1);
            maze.swapJewels(row, col, nextRow, nextCol);
            swapSettled(row, col, nextRow, nextCol);
            return true;
        }
        return false;
    }

    public final boolean slideRight(int row, int col) {
        int nextRow = row + 1;
        int nextCol = col + 1;
        if (canFallTo(nextRow, nextCol)) {
            jewels[row][col].setState(2);
            maze.swapJewels(row, col, nextRow, nextCol);
            swapSettled(row, col, nextRow, nextCol);
            return true;
        }
        return false;
    }

    /**
     * Snaps the jewel to its cell centre and sets state 3, ending its fall movement.
     */
    public final void landJewel(int row, int col) {
        jewels[row][col].playAct.mYVal = CCMaze.getCell_CY(row);
        jewels[row][col].playAct.mXVal = CCMaze.getCell_CX(col);
        jewels[row][col].setState(3);
    }
}
