/*
 * Finds a swap that findHint judges will give a match, then marks both jewels by rocking them.
 * Each update first drops the stored hint whenever the board is busy, a result flag is set, star
 * mode is active or a hinted jewel is gone; dropping it also resets hintTimer to 0. Once the board
 * has stayed settled for 60 timer units, showHint scans from a random cell until one swap is
 * stored. At 300 units applyRotation rotates both jewels together. The lock, type and prop fields
 * hold scratch results of the latest findHint call.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCPUB;

public class CCCHK_Hint {
    /**
     * True while srcX/srcY and dstX/dstY hold a swap. init sets all four to -1, and init itself
     * checks for -1 to skip resetting rotation.
     */
    public boolean hintActive;
    public int srcX;
    public int srcY;
    public int dstX;
    public int dstY;
    /**
     * Settled time in getDeltaTime_H units. At 60 the search is allowed and at 300 the rocking
     * starts; update stops adding once it reaches 300.
     */
    public int hintTimer;
    /**
     * Scratch results of findHint for the four neighbours of the cell being tested: locked flags,
     * prop flags, and match types one and two cells away, where -1 means not matchable.
     */
    public boolean lockUp;
    public boolean lockDown;
    public boolean lockLeft;
    public boolean lockRight;
    public boolean propUp;
    public boolean propDown;
    public boolean propLeft;
    public boolean propRight;
    public int typeUp;
    public int typeDown;
    public int typeLeft;
    public int typeRight;
    public int typeUpFar;
    public int typeDownFar;
    public int typeLeftFar;
    public int typeRightFar;
    /**
     * Phase of the rocking motion. init sets it to 16 so the first angle computed is 0.
     */
    public float pulseTime;
    public float pulseAngle;
    public final int minWaitFrames;
    public final int fullWaitFrames;
    public final float pulseCenter;
    public final float pulseSpeed;
    public CCMaze maze;

    public CCCHK_Hint(CCMaze maze) {
        this.minWaitFrames = 60;
        this.fullWaitFrames = 300;
        this.pulseCenter = 32.0f;
        this.pulseSpeed = 1.2f;
        this.maze = maze;
    }

    /**
     * Cells outside 0..rowEnd-1 by 0..colEnd-1 count as locked, so findHint never offers a swap
     * off the board. Cells inside the board are decided by CCExec_Scr.
     */
    public boolean IsScrLock(int x, int y) {
        if (x < 0 || x >= CCMaze.rowEnd || y < 0 || y >= CCMaze.colEnd) {
            return true;
        }
        return CCExec_Scr.IsScrLock(x, y);
    }

    // Drops the current hint when the board is busy or either hinted jewel is no longer usable.
    public final void validateHint() {
        // Calling init on every update while any of these holds keeps hintTimer at 0, so
        // showHint's 60-unit wait counts only settled time. After this init, hintActive is false
        // and the block below is skipped.
        if (!CCMaze.IsAllWaiting() || !CCMaze.IsRun() || CCExec_NoMove.timer != 1 || CCCHK_Result.endingFlag || CCCHK_Result.clearingFlag || this.maze.starMode.active) {
            init();
        }
        if (this.hintActive) {
            // The early return and the else-if chain both stop after the first init, which has
            // already set the coordinates to -1.
            if (CCMaze.jewelGrid[this.srcX][this.srcY] == null) {
                init();
                return;
            }
            if (CCMaze.jewelGrid[this.dstX][this.dstY] == null) {
                init();
            } else if (!CCExec_Scr.IsScrNoCtrl(this.srcX, this.srcY)) {
                init();
            } else if (!CCExec_Scr.IsScrNoCtrl(this.dstX, this.dstY)) {
                init();
            }
        }
    }

    /**
     * Stores a swap without changing hintTimer. findHint uses this, so the rocking waits until
     * update has counted the timer up to 300.
     */
    public void setHint(int srcX, int srcY, int dstX, int dstY) {
        this.hintActive = true;
        this.srcX = srcX;
        this.srcY = srcY;
        this.dstX = dstX;
        this.dstY = dstY;
    }

    /**
     * The last assignment leaves hintTimer at 300, so the next applyRotation rocks the jewels at
     * once.
     */
    public void startHint(int srcX, int srcY, int dstX, int dstY) {
        this.hintActive = true;
        this.srcX = srcX;
        this.srcY = srcY;
        this.dstX = dstX;
        this.dstY = dstY;
        this.hintTimer = 60;
        this.hintTimer = 300;
    }

    public final void showHint() {
        if (this.hintActive) {
            return;
        }
        int timer = this.hintTimer;
        if (timer < 60) {
            return;
        }
        // Runs a full search on every update while no hint is stored. A found swap sets hintActive
        // through setHint, which stops later searches.
        boolean found = findRandomHint();
        // The message is sent only when no swap exists and gameState is 6.
        if (found || CCGame.gameState != 6) {
            return;
        }
        // hintActive stays false when nothing is found, so this message is posted again on each
        // later update while no swap exists and gameState stays 6.
        CCGameRenderer.messages.addBasic(61, 0, 0);
    }

    /**
     * Sets the timer to 300 and searches only when no hint is stored. Unlike showHint, it posts no
     * message when the search fails.
     */
    public void restartHint() {
        this.hintTimer = 60;
        this.hintTimer = 300;
        if (!this.hintActive) {
            findRandomHint();
        }
    }

    // Swings the rotation back and forth between -16 and 16 degrees.
    public final void updatePulse() {
        // Triangle wave with period 64. pulseTime 16 gives |16-32|-16 = 0, 32 gives -16, 48 gives
        // 0, and 0 or 64 gives 16.
        this.pulseAngle = Math.abs((this.pulseTime % 64.0f) - 32.0f) - 16.0f;
        this.pulseTime += CCPUB.getDeltaTime_H(1.2f);
    }

    // Looks for a swap of the jewel at (x, y) with a neighbour that makes a match.
    public final boolean findHint(int x, int y) {
        // The source cell is read with flags true, true, while getMatchType reads neighbours with
        // true, false. A result of -1 or a no-control type means this jewel cannot be moved.
        int cellType = CCMaze.getCellType(x, y, true, true);
        if (cellType == -1) {
            return false;
        }
        if (CCJewels.IsNoCtrl(cellType)) {
            return false;
        }
        boolean isPropAt = isPropAt(x, y);
        // IsScrLock marks off-board neighbours as locked, so swaps in those directions are never
        // offered.
        int up = y - 1;
        this.lockUp = IsScrLock(x, up);
        int down = y + 1;
        this.lockDown = IsScrLock(x, down);
        int left = x - 1;
        this.lockLeft = IsScrLock(left, y);
        int right = x + 1;
        this.lockRight = IsScrLock(right, y);
        this.typeUp = getMatchType(x, up);
        this.typeDown = getMatchType(x, down);
        this.typeLeft = getMatchType(left, y);
        this.typeRight = getMatchType(right, y);
        this.typeUpFar = getMatchType(x, y - 2);
        this.typeDownFar = getMatchType(x, y + 2);
        this.typeLeftFar = getMatchType(x - 2, y);
        this.typeRightFar = getMatchType(x + 2, y);
        // Type 8 can swap with any matchable, unlocked neighbour, tried in the order up, down,
        // left, right; the first one found wins.
        if (cellType == 8) {
            if (this.typeUp != -1 && !this.lockUp) {
                setHint(x, y, x, up);
                return true;
            }
            if (this.typeDown != -1 && !this.lockDown) {
                setHint(x, y, x, down);
                return true;
            }
            if (this.typeLeft != -1 && !this.lockLeft) {
                setHint(x, y, left, y);
                return true;
            }
            if (this.typeRight != -1 && !this.lockRight) {
                setHint(x, y, right, y);
                return true;
            }
        }
        // A prop next to another prop is offered as a swap when the neighbour is also matchable
        // and unlocked.
        if (isPropAt) {
            this.propUp = isPropAt(x, up);
            this.propDown = isPropAt(x, down);
            this.propLeft = isPropAt(left, y);
            this.propRight = isPropAt(right, y);
            if (this.typeUp != -1 && !this.lockUp && this.propUp) {
                setHint(x, y, x, up);
                return true;
            }
            if (this.typeDown != -1 && !this.lockDown && this.propDown) {
                setHint(x, y, x, down);
                return true;
            }
            if (this.typeLeft != -1 && !this.lockLeft && this.propLeft) {
                setHint(x, y, left, y);
                return true;
            }
            if (this.typeRight != -1 && !this.lockRight && this.propRight) {
                setHint(x, y, right, y);
                return true;
            }
        }
        // Here the moved-in jewel lands between two equal jewels. If up, down and left share type
        // T, swapping with left puts T at (x, y) and completes the column up, centre, down.
        int upForLeft = this.typeUp;
        if (upForLeft != -1 && upForLeft == this.typeDown && upForLeft == this.typeLeft && !this.lockLeft) {
            setHint(x, y, left, y);
            return true;
        }
        int upForRight = this.typeUp;
        if (upForRight != -1 && upForRight == this.typeDown && upForRight == this.typeRight && !this.lockRight) {
            setHint(x, y, right, y);
            return true;
        }
        // The same idea across a row: left and right share T, and the jewel above or below
        // supplies the third.
        int leftForUp = this.typeLeft;
        if (leftForUp != -1 && leftForUp == this.typeRight && leftForUp == this.typeUp && !this.lockUp) {
            setHint(x, y, x, up);
            return true;
        }
        int leftForDown = this.typeLeft;
        if (leftForDown != -1 && leftForDown == this.typeRight && leftForDown == this.typeDown && !this.lockDown) {
            setHint(x, y, x, down);
            return true;
        }
        // Pair cases. Up and two-up share T, so bringing T into (x, y) from below, left or right
        // completes a column of three.
        int upPair = this.typeUp;
        if (upPair == this.typeUpFar && upPair != -1) {
            if (upPair == this.typeDown && !this.lockDown) {
                setHint(x, y, x, down);
                return true;
            }
            if (this.typeUp == this.typeLeft && !this.lockLeft) {
                setHint(x, y, left, y);
                return true;
            }
            if (this.typeUp == this.typeRight && !this.lockRight) {
                setHint(x, y, right, y);
                return true;
            }
        }
        int downPair = this.typeDown;
        if (downPair == this.typeDownFar && downPair != -1) {
            if (downPair == this.typeUp && !this.lockUp) {
                setHint(x, y, x, up);
                return true;
            }
            if (this.typeDown == this.typeLeft && !this.lockLeft) {
                setHint(x, y, left, y);
                return true;
            }
            if (this.typeDown == this.typeRight && !this.lockRight) {
                setHint(x, y, right, y);
                return true;
            }
        }
        // Left and two-left share T, so a T brought in from the right, above or below completes
        // the row.
        int leftPair = this.typeLeft;
        if (leftPair == this.typeLeftFar && leftPair != -1) {
            if (leftPair == this.typeRight && !this.lockRight) {
                setHint(x, y, right, y);
                return true;
            }
            if (this.typeLeft == this.typeUp && !this.lockUp) {
                setHint(x, y, x, up);
                return true;
            }
            if (this.typeLeft == this.typeDown && !this.lockDown) {
                setHint(x, y, x, down);
                return true;
            }
        }
        int rightPair = this.typeRight;
        if (rightPair == this.typeRightFar && rightPair != -1) {
            if (rightPair == this.typeLeft && !this.lockLeft) {
                setHint(x, y, left, y);
                return true;
            }
            if (this.typeRight == this.typeUp && !this.lockUp) {
                setHint(x, y, x, up);
                return true;
            }
            if (this.typeRight == this.typeDown && !this.lockDown) {
                setHint(x, y, x, down);
                return true;
            }
        }
        // No pattern matched around this cell. The scratch fields keep this call's values.
        return false;
    }

    // Scans the board from a random starting cell.
    public final boolean findRandomHint() {
        // The offsets rotate a 10 by 8 scan that starts at startRow and startCol, visiting each
        // relative cell once. With offsetX 3 the rows run 3 to 9, then 0 to 2.
        int offsetX = CCPUB.Random(10);
        int offsetY = CCPUB.Random(8);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 8; j++) {
                if (findHint(((i + offsetX) % 10) + CCMaze.startRow, ((j + offsetY) % 8) + CCMaze.startCol)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bounds start at 0 rather than startRow or startCol. Off-board or empty cells are never
     * props.
     */
    public final boolean isPropAt(int x, int y) {
        if (x < 0 || x >= CCMaze.rowEnd || y < 0 || y >= CCMaze.colEnd || CCMaze.jewelGrid[x][y] == null) {
            return false;
        }
        return CCJewels.IsProp(CCMaze.jewelGrid[x][y].actMode);
    }

    public void update() {
        // Validation runs before showHint and applyRotation so neither of them works on a dropped
        // hint or a null jewel.
        validateHint();
        showHint();
        applyRotation();
        int timer = this.hintTimer;
        // Counting stops once the timer reaches 300, though one frame's step can push it a little
        // past.
        if (timer < 300) {
            this.hintTimer = timer + CCPUB.getDeltaTime_H(1);
        }
    }

    public final int getMatchType(int x, int y) {
        // A neighbour counts only if its jewel is in jewelState 3 and its type can both match and
        // be moved. Otherwise the result is -1, which the checks in findHint reject.
        int cellType = CCMaze.getCellType(x, y, true, false);
        if (cellType == -1) {
            return -1;
        }
        if (CCMaze.jewelGrid[x][y].jewelState != 3) {
            return -1;
        }
        if (CCJewels.IsNoMatch(cellType)) {
            return -1;
        }
        if (CCJewels.IsNoCtrl(cellType)) {
            return -1;
        }
        return cellType;
    }

    public final void applyRotation() {
        if (!this.hintActive) {
            return;
        }
        if (this.hintTimer < 300) {
            return;
        }
        updatePulse();
        CCJewels[][] grid = CCMaze.jewelGrid;
        int x = this.srcX;
        int y = this.srcY;
        // Both jewels get the same angle, so they rock together. Both cells are non-null because
        // validateHint would otherwise have cleared the hint earlier in this update.
        grid[x][y].playAct.mRotation = this.pulseAngle;
        grid[this.dstX][this.dstY].playAct.mRotation = grid[x][y].playAct.mRotation;
    }

    public void init() {
        int x = this.srcX;
        // Skips cells with no stored coordinate or no jewel, so init can be called when no hint is
        // set.
        if (x != -1 && this.srcY != -1 && CCMaze.jewelGrid[x][this.srcY] != null) {
            CCJewels[][] grid = CCMaze.jewelGrid;
            grid[this.srcX][this.srcY].playAct.mRotation = 0.0f;
        }
        int destX = this.dstX;
        if (destX != -1 && this.dstY != -1 && CCMaze.jewelGrid[destX][this.dstY] != null) {
            CCJewels[][] grid2 = CCMaze.jewelGrid;
            grid2[this.dstX][this.dstY].playAct.mRotation = 0.0f;
        }
        this.hintActive = false;
        this.hintTimer = 0;
        // 16 makes the first updatePulse angle 0, so the rocking starts from upright.
        this.pulseTime = 16.0f;
        this.srcX = -1;
        this.srcY = -1;
        this.dstX = -1;
        this.dstY = -1;
    }
}
