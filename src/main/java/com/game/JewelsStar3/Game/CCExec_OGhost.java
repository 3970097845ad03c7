/*
 * Runs the ghost jewels (jewel type 13) on the maze grid, each carrying a CCGhost record with a
 * state, a hit counter and a flash delay. Each frame, Run first moves idle ghosts to fading out,
 * but only after setFlag(true) and once every jewel is waiting. It then plays each ghost cell's
 * idle act, draws it, tints it and steps its state. A ghost that fades to zero alpha starts an
 * animated swap with a jewel picked by getRanJewels, leaves a random special cell behind and fades
 * back in. Hits from neighbouring cells count down the hit counter until the ghost's cell is
 * cleared.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.PlayAct.CCActTBL;
import com.game.JewelsStar3.PlayAct.CCPlayAct;
import com.dalretec.gbd.Gbd;

public class CCExec_OGhost {

    /**
     * Request for activateGhosts, set through setFlag. It is cleared only once the board is
     * settled, so a request made mid-animation waits rather than being lost.
     */
    public static boolean pending;

    /**
     * Half the period of the red pulse in pulseColor: the triangle wave repeats over a phase span
     * of 2 * maxPhase.
     */
    public final float maxPhase = 1.0f;

    /**
     * Phase consumed per unit of getDeltaTime_H. phase is one field for all ghosts of this
     * instance and moves on every pulseColor call that is still flashing.
     */
    public final float phaseRate = 0.1f;
    public float phase;
    public CCMaze maze;
    /**
     * Jewel being processed by updateGhosts. playAnimation, drawGhost and pulseColor read it
     * instead of their row/col arguments, so they only make sense inside that loop.
     */
    public CCJewels currentJewel;

    /**
     * Init clears the static pending flag, so a new instance also drops any request left by an
     * earlier one.
     */
    public CCExec_OGhost(CCMaze maze) {
        this.maze = maze;
        Init();
    }

    /**
     * Hits the ghost at (row, col) if there is one; out-of-grid, empty or ghost-free cells return
     * false with no effect. Any hit returns true, and when it used up the ghost's last count the
     * cell is cleared with SetJewelsClr1. The bounds test uses 0 as its lower limit, not startRow.
     */
    public static boolean HitGhost_Sub(int row, int col) {
        if (row < 0 || row >= CCMaze.rowEnd || col < 0 || col >= CCMaze.colEnd) {
            return false;
        }
        if (CCMaze.jewelGrid[row][col] == null) {
            return false;
        }
        if (CCMaze.jewelGrid[row][col].ghost == null) {
            return false;
        }
        if (!damageGhost(row, col)) {
            CCMaze.SetJewelsClr1(row, col, 0);
        }
        return true;
    }

    public static void setFlag(boolean flag) {
        pending = flag;
    }

    /**
     * Applies one hit: plays sound 27, adds 30 to the flash delay that pulseColor counts down, and
     * lowers the hit counter. A new ghost starts at 5, so the first four hits return true and the
     * fifth brings the counter to 0 and returns false. A counter already at 0 drops to -1, is
     * clamped back to 0 and also returns false.
     */
    public static boolean damageGhost(int row, int col) {
        CCMedia.PlaySound(27);
        CCExec_OGhost.CCGhost ghost = CCMaze.jewelGrid[row][col].ghost;
        CCExec_OGhost.CCGhost.setDelay(ghost, CCExec_OGhost.CCGhost.getDelay(ghost) + 30);
        CCExec_OGhost.CCGhost.decrementTimer(CCMaze.jewelGrid[row][col].ghost);
        if (CCExec_OGhost.CCGhost.getTimer(CCMaze.jewelGrid[row][col].ghost) <= 0) {
            CCExec_OGhost.CCGhost.setTimer(CCMaze.jewelGrid[row][col].ghost, 0);
            return false;
        }
        return true;
    }

    public void Init() {
        pending = false;
    }

    public void Run() {
        activateGhosts();
        updateGhosts();
    }

    /**
     * Hits the four orthogonal neighbours through HitGhost_Sub; diagonals are not touched. When
     * requireFlag is true, the centre cell must hold a jewel, since its matchFlags is read.
     */
    public void hitNeighbors(int row, int col, boolean requireFlag) {
        // With requireFlag, only a cell whose matchFlags has bit 0x200 set hits its neighbours.
        if (requireFlag && (CCMaze.jewelGrid[row][col].matchFlags & 0x200) != 512) {
            return;
        }
        HitGhost_Sub(row + 1, col);
        HitGhost_Sub(row - 1, col);
        HitGhost_Sub(row, col + 1);
        HitGhost_Sub(row, col - 1);
    }

    /**
     * Sweeps every idle ghost (state 1) into fading out (state 2) at once. The flag is cleared
     * before the sweep, so each request runs one sweep.
     */
    public void activateGhosts() {
        if (!pending) {
            return;
        }
        if (!CCMaze.IsAllWaiting()) {
            return;
        }
        pending = false;
        for (int r = CCMaze.startRow; r < CCMaze.rowEnd; r++) {
            for (int c = CCMaze.startCol; c < CCMaze.colEnd; c++) {
                CCJewels[][] grid = CCMaze.jewelGrid;
                if (grid[r][c] == null || grid[r][c].jewelType != 13 || grid[r][c].ghost == null) {
                    continue;
                }
                if (CCExec_OGhost.CCGhost.getState(grid[r][c].ghost) == 1) {
                    CCExec_OGhost.CCGhost.setState(CCMaze.jewelGrid[r][c].ghost, 2);
                }
            }
        }
    }

    /**
     * Has getRanJewels choose a cell, then reads that choice back from CCMaze.curRow/curCol. It
     * accepts the cell only if its jewel is neither an article nor another ghost.
     */
    public final boolean canClearCell() {
        if (!CCMaze.getRanJewels(true, true, true)) {
            return false;
        }
        int jt = CCMaze.jewelGrid[CCMaze.curRow][CCMaze.curCol].jewelType;
        if (CCJewels.IsArticle(jt)) {
            return false;
        }
        return jt != 13;
    }

    /**
     * Each ghost cell is stored in currentJewel before the helpers run, because several of them
     * read currentJewel rather than row/col.
     */
    public void updateGhosts() {
        for (int row = CCMaze.startRow; row < CCMaze.rowEnd; row++) {
            for (int col = CCMaze.startCol; col < CCMaze.colEnd; col++) {
                if (CCMaze.jewelGrid[row][col] == null) {
                    continue;
                }
                if (CCMaze.jewelGrid[row][col].jewelType == 13 && CCMaze.jewelGrid[row][col].ghost != null) {
                    currentJewel = CCMaze.jewelGrid[row][col];
                    playAnimation(row, col);
                    onTick(row, col);
                    drawGhost(row, col);
                    pulseColor(row, col);
                    updateGhostState(row, col);
                }
            }
        }
    }

    /**
     * States are 1 idle, 2 fading out and 3 fading back in. Outside idle, the ghostFade act is
     * shown at the jewel's position on every call.
     */
    public final void updateGhostState(int row, int col) {
        int state = CCExec_OGhost.CCGhost.getState(CCMaze.jewelGrid[row][col].ghost);
        if (state != 1) {
            int CmrX = (int) CCMaze.jewelGrid[row][col].playAct.mXVal;
            int CmrY = (int) CCMaze.jewelGrid[row][col].playAct.mYVal;
            int Dep = CCMaze.jewelGrid[row][col].playAct.mDepth;
            CCPlayAct.ShowAct(CCActTBL.ghostFade, CmrX, CmrY, Dep);
        }
        switch (state) {
            case 1: {
                return;
            }
            case 2: {
                if (CCMaze.jewelGrid[row][col].jewelState == 5 || CCMaze.jewelGrid[row][col].jewelState == 6) {
                    return;
                }
                // Alpha falls by 0.03 per call, so from 1 it reaches 0 on about the 34th call (1 -
                // 34 * 0.03 = -0.02, clamped to 0).
                CCMaze.jewelGrid[row][col].playAct.mAlpha -= 0.03f;
                if (CCMaze.jewelGrid[row][col].playAct.mAlpha <= 0.0f) {
                    CCMaze.jewelGrid[row][col].playAct.mAlpha = 0.0f;
                } else {
                    return;
                }
                // With alpha already at 0, a failed pick leaves the ghost invisible in state 2,
                // and it tries again on the next call.
                if (!canClearCell()) {
                    return;
                }
                CCGameRenderer.messages.addBasic(20, row, col);
                // State 3 hands the ghost to the fade-in branch from the next call on.
                CCExec_OGhost.CCGhost.setState(CCMaze.jewelGrid[row][col].ghost, 3);
                maze.swapJewelsAnimated(CCMaze.curRow, CCMaze.curCol, row, col);
                // the ghost leaves a random special cell behind
                int rand = CCPUB.Random(5);
                switch (rand) {
                    case 0:
                        maze.clearCell(row, col);
                        CCExec_Scr.SetScrAttr(row, col, 16777216);
                        return;
                    case 1:
                        CCExec_Scr.SetScrAttr(row, col, 262144);
                        return;
                    case 2:
                        int clrnum = maze.colorCount;
                        CCExec_Scr.SetScrAttr(row, col, 2097152);
                        // Rerolls the colour at random from maze.jewelColors until isMatchAt is
                        // false for this cell.
                        while (maze.swapExec.isMatchAt(row, col)) {
                            int cl = maze.jewelColors[CCPUB.Random(clrnum)];
                            CCMaze.jewelGrid[row][col].setType(cl);
                        }
                        return;
                    case 3:
                        CCExec_OBomb.setBomb_O(row, col);
                        return;
                    case 4:
                        maze.clearCell(row, col);
                        CCExec_Scr.SetScrAttr(row, col, 134217728);
                        return;
                }
                return;
            }
            case 3: {
                // Alpha climbs by 0.03 per call; once it reaches 1 the ghost goes idle (state 1)
                // and waits for the next activateGhosts sweep.
                CCMaze.jewelGrid[row][col].playAct.mAlpha += 0.03f;
                if (CCMaze.jewelGrid[row][col].playAct.mAlpha >= 1) {
                    CCMaze.jewelGrid[row][col].playAct.mAlpha = 1;
                } else {
                    return;
                }
                CCExec_OGhost.CCGhost.setState(CCMaze.jewelGrid[row][col].ghost, 1);
                return;
            }
        }
    }

    /**
     * Flashes the current ghost red while its delay is positive. delay drops by getDeltaTime_H(1)
     * per call; once at or below zero it is clamped and the tint is reset to white.
     */
    public final void pulseColor(int x, int y) {
        CCExec_OGhost.CCGhost ghost = currentJewel.ghost;
        CCExec_OGhost.CCGhost.setDelay(ghost, CCExec_OGhost.CCGhost.getDelay(ghost) - CCPUB.getDeltaTime_H(1));
        if (CCExec_OGhost.CCGhost.getDelay(currentJewel.ghost) <= 0) {
            CCExec_OGhost.CCGhost.setDelay(currentJewel.ghost, 0);
            currentJewel.playAct.mRed = 1.0f;
            currentJewel.playAct.mGreen = 1.0f;
            currentJewel.playAct.mBlue = 1.0f;
            return;
        }
        phase = phase - CCPUB.getDeltaTime_H(phaseRate);
        // Triangle wave: Clr = | |phase| mod 2 - 1 |, ranging from 0 to 1. phase -0.5 gives 0.5,
        // -1 gives 0 (pure red) and -2 gives 1 (white), so green and blue swing the tint between
        // red and white.
        float Clr = Math.abs(Math.abs(phase) % (maxPhase * 2) - maxPhase);
        currentJewel.playAct.mRed = 1f;
        currentJewel.playAct.mGreen = Clr;
        currentJewel.playAct.mBlue = Clr;
    }

    /**
     * Skips jewelState 6. Otherwise it draws sprite 920 22 pixels up and left of the jewel, with
     * the jewel's alpha and scale, then sprite 919 with cut timer / 5. For example, 3 hits left
     * gives a cut of 0.6.
     */
    public final void drawGhost(int x, int y) {
        if (currentJewel.jewelState == 6) {
            return;
        }
        int CX = (int) (currentJewel.getX() - 22);
        int CY = (int) (currentJewel.getY() - 22);
        float fScl = currentJewel.playAct.mScaleX;
        float cut = (float) CCExec_OGhost.CCGhost.getTimer(currentJewel.ghost) / 5.0f;
        Gbd.canvas.writeSprite(920, CX, CY, currentJewel.playAct.mDepth, 1, 1, 1, currentJewel.playAct.mAlpha, fScl, fScl, 0, false, false);
        CCPUB.ShowActCut_R(919, CX, CY, currentJewel.playAct.mDepth, cut, fScl, 0);
    }

    /**
     * When the current act has finished, restarts ghostIdle, replaced by ghostIdleAlt whenever
     * Random(5) returns 1.
     */
    public final void playAnimation(int row, int col) {
        if (currentJewel.playAct.actFinished) {
            currentJewel.playAct.setAct(CCActTBL.ghostIdle);
            if (CCPUB.Random(5) == 1) {
                currentJewel.playAct.setAct(CCActTBL.ghostIdleAlt);
            }
        }
    }

    public final void onTick(int row, int col) {}

    /**
     * Turns the jewel at (ldx, mdx) into a ghost: type 13 plus a new CCGhost in state 1 with 5
     * hits and no flash. The cell must already hold a jewel.
     */
    public void createGhost(int ldx, int mdx) {
        CCMaze.jewelGrid[ldx][mdx].setType(13);
        CCMaze.jewelGrid[ldx][mdx].ghost = new CCExec_OGhost.CCGhost(this);
    }

    /**
     * Per-ghost record: state (1 idle, 2 fading out, 3 fading in), timer as hits left and delay as
     * remaining flash time. The static accessors take the record as an argument, and the setters
     * return the value they set.
     */
    public static class CCGhost {

        public int state;
        public int timer;
        public int delay;
        public final CCExec_OGhost owner;

        public CCGhost(CCExec_OGhost owner) {
            this.owner = owner;
            this.state = 1;
            this.timer = 5;
            this.delay = 0;
        }

        public static int getState(CCExec_OGhost.CCGhost g) {
            return g.state;
        }

        public static int getTimer(CCExec_OGhost.CCGhost g) {
            return g.timer;
        }

        /**
         * Post-decrement: returns the count as it was before the hit.
         */
        public static int decrementTimer(CCExec_OGhost.CCGhost g) {
            return g.timer--;
        }

        public static int getDelay(CCExec_OGhost.CCGhost g) {
            return g.delay;
        }

        public static int setState(CCExec_OGhost.CCGhost g, int value) {
            g.state = value;
            return value;
        }

        public static int setTimer(CCExec_OGhost.CCGhost g, int value) {
            g.timer = value;
            return value;
        }

        public static int setDelay(CCExec_OGhost.CCGhost g, int value) {
            g.delay = value;
            return value;
        }

    }
}
