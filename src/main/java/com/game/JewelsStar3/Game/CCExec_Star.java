/*
 * Runs the star-jewel state machine kept in the static starState: -1 waits for a settled board and
 * picks a random column with a usable first row, 0 idles, 1 follows the star jewel, and 2 is
 * finished. setJewelsStar moves the state to 1 and turns the nearest jewel at or above a cell into
 * type 9, creating one if there is none. In state 1, once the type-9 jewel at starRow/starCol is
 * in jewelState 3 on its column's last row, it is cleared, message 28 is queued and the game ends.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_Star {
    public static int starState;
    public CCMaze maze;
    public boolean hasTarget;
    public int pickedCol;
    public int pickedRow;
    public int starCol;
    public int starRow;

    public CCExec_Star(CCMaze maze) {
        this.maze = maze;
    }

    public static void setJewelsStar(int row, int col) {
        starState = 1;
        int i = row;
        // Walks up while the cell is empty, stopping at row 0, so a column with nothing at or
        // above the given row gets a new jewel at the top.
        while (CCMaze.jewelGrid[i][col] == null && i != 0) {
            i--;
        }
        if (CCMaze.jewelGrid[i][col] == null) {
            CCMaze.jewelGrid[i][col] = new CCJewels(CCMaze.getCell_CX(col), CCMaze.getCell_CY(i), 9, 0);
        } else {
            CCMaze.jewelGrid[i][col].setType(9);
            CCMaze.jewelGrid[i][col].playAct.setFrame(0);
            CCMaze.jewelGrid[i][col].jewelState = 0;
            CCMaze.jewelGrid[i][col].actMode = 0;
            CCMaze.jewelGrid[i][col].showRings = false;
        }
        CCMedia.PlaySound(9);
    }

    public void Init() {
        this.hasTarget = false;
        this.starCol = -1;
        this.starRow = -1;
        starState = -1;
    }

    public void handleInput() {
        switch (starState) {
            case 0:
                return;
            case 1:
                if (!this.hasTarget || CCMaze.getCellType(this.starRow, this.starCol, false, false) != 9) {
                    return;
                }
                if (CCMaze.jewelGrid[this.starRow][this.starCol].jewelState == 3) {
                    if (this.starRow == this.maze.scrExec.findLastRowIn(this.starCol, -1)) {
                        this.maze.drawJewels();
                        this.maze.clearCell(this.starRow, this.starCol);
                        CCGameRenderer.messages.addBasic(28, this.starCol, this.starRow);
                        starState = 2;
                        CCMaze.isGameOver = true;
                    }
                }
                // Help starts on every state-1 call that passes the target check, including the
                // call that ends the game.
                this.maze.helpExec.startHelp();
                return;
            case 2:
                return;
            case -1:
                if (CCMaze.allSettled) {
                    // Retries random columns until findFirstRowIn returns a row other than -1.
                    while (true) {
                        this.pickedCol = CCPUB.Random(CCMaze.colEnd);
                        int row = this.maze.scrExec.findFirstRowIn(this.pickedCol, -1);
                        this.pickedRow = row;
                        if (row != -1) {
                            CCGameRenderer.messages.addBasic(27, this.pickedCol, this.pickedRow);
                            starState = 0;
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
