/*
 * Keeps per-jewel scoring values and draws the score bar with three star markers. The static
 * helpers write comboLimit and phase onto jewels in CCMaze.jewelGrid, and setCrossScore spreads
 * them along matched runs of the same type. Run, called after setPos has placed the bar, maps
 * CCMaze.score onto a bar scaled from CCMaze.starScores, moves the drawn fill toward it, and
 * raises CCMaze.stars one step per marker passed, queuing message 10 at that marker each time.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCExec_Score {
    /**
     * Drawn fill fraction; star awards are tested against this value, not against the raw score.
     */
    public float animProgress;
    public CCMaze maze;
    public int posX;
    public int posY;
    /**
     * Target fill fraction, capped at 1.
     */
    public float progressRatio;

    public CCExec_Score(CCMaze maze) {
        this.maze = maze;
    }

    /**
     * Marks the centre, then walks up to two cells each way; the second cell is tried only if the
     * first matched, so a run never skips a gap. Vertical neighbours are tested with bit 4 of
     * matchFlags, horizontal ones with bit 2.
     */
    public static void setCrossScore(int row, int col) {
        CCJewels[][] grid = CCMaze.jewelGrid;
        grid[row][col].comboLimit = 30;
        int type = grid[row][col].jewelType;
        int phase = grid[row][col].phase;
        if (setCrossScoreSub(type, phase, 4, row - 1, col)) {
            setCrossScoreSub(type, phase, 4, row - 2, col);
        }
        if (setCrossScoreSub(type, phase, 4, row + 1, col)) {
            setCrossScoreSub(type, phase, 4, row + 2, col);
        }
        if (setCrossScoreSub(type, phase, 2, row, col - 1)) {
            setCrossScoreSub(type, phase, 2, row, col - 2);
        }
        if (setCrossScoreSub(type, phase, 2, row, col + 1)) {
            setCrossScoreSub(type, phase, 2, row, col + 2);
        }
    }

    public static boolean setCrossScoreSub(int type, int phase, int bit, int row, int col) {
        // Rejects cells that are off the board, empty, of another type, or lack the given bit; an
        // accepted cell gets comboLimit 30 and the centre's phase.
        if (row < 0 || row >= CCMaze.rowEnd || col < 0 || col >= CCMaze.colEnd || CCMaze.jewelGrid[row][col] == null || CCMaze.jewelGrid[row][col].jewelType != type || !CCPUB.chkBit(CCMaze.jewelGrid[row][col].matchFlags, bit)) {
            return false;
        }
        CCMaze.jewelGrid[row][col].comboLimit = 30;
        CCMaze.jewelGrid[row][col].phase = phase;
        return true;
    }

    public static void setJewelsScore(int row, int col, int score, int phase) {
        if (row < 0 || row >= CCMaze.rowEnd || col < 0 || col >= CCMaze.colEnd || CCMaze.jewelGrid[row][col] == null) {
            return;
        }
        // comboLimit only grows: at 30, a score of 5 leaves it at 30 and a score of 50 raises it
        // to 50, while phase is overwritten every time.
        if (score > CCMaze.jewelGrid[row][col].comboLimit) {
            CCMaze.jewelGrid[row][col].comboLimit = score;
        }
        CCMaze.jewelGrid[row][col].phase = phase;
    }

    public void Init() {
        this.posX = 0;
        this.posY = 0;
        this.animProgress = 0.0f;
        this.progressRatio = 0.0f;
    }

    public void Run() {
        // Scale is starScores[2] * 1.1, so the third marker sits at 1/1.1 ≈ 0.91 of the bar. With
        // star scores 10/20/30, the markers land at x+130+41, +83 and +125.
        float scoreRatio = CCMaze.score / (CCMaze.starScores[2] * 1.1f);
        int[] offsets = CCMaze.starScores;
        float ratio1 = offsets[0] / (offsets[2] * 1.1f);
        float ratio2 = offsets[1] / (offsets[2] * 1.1f);
        float ratio3 = offsets[2] / (offsets[2] * 1.1f);
        int x1 = this.posX + 130 + ((int) (138.0f * ratio1));
        int x2 = this.posX + 130 + ((int) (138.0f * ratio2));
        int x3 = this.posX + 130 + ((int) (138.0f * ratio3));
        this.progressRatio = scoreRatio;
        if (this.progressRatio > 1.0f) {
            this.progressRatio = 1.0f;
        }
        // Adds the step CCPUB.getOffset returns for the current and target fractions at rate 0.01,
        // so the drawn fill and the star checks follow animProgress rather than the score itself.
        this.animProgress = (float) (this.animProgress + CCPUB.getOffset(this.animProgress, this.progressRatio, 0.009999999776482582d));
        Gbd.canvas.writeSprite(160, this.posX + 130, this.posY - 10, 5);
        CCPUB.ShowActCut_R(161, this.posX + 130, this.posY - 10, 5, this.animProgress);
        Gbd.canvas.writeSprite(162, x1, this.posY - 10, 5);
        Gbd.canvas.writeSprite(162, x2, this.posY - 10, 5);
        Gbd.canvas.writeSprite(162, x3, this.posY - 10, 5);
        Gbd.canvas.writeSprite(164, x1, (this.posY - 10) + 21, 5);
        Gbd.canvas.writeSprite(164, x2, (this.posY - 10) + 21, 5);
        Gbd.canvas.writeSprite(164, x3, (this.posY - 10) + 21, 5);
        // Zero stars draws no filled marker; each case fills its own marker and every lower one.
        switch (CCMaze.stars) {
            case 1:
                Gbd.canvas.writeSprite(163, x1, (this.posY - 10) + 21, 5);
                break;
            case 2:
                Gbd.canvas.writeSprite(163, x2, (this.posY - 10) + 21, 5);
                Gbd.canvas.writeSprite(163, x1, (this.posY - 10) + 21, 5);
                break;
            case 3:
                Gbd.canvas.writeSprite(163, x3, (this.posY - 10) + 21, 5);
                Gbd.canvas.writeSprite(163, x2, (this.posY - 10) + 21, 5);
                Gbd.canvas.writeSprite(163, x1, (this.posY - 10) + 21, 5);
                break;
        }
        // The checks run in order and each needs the previous star count, so one call can award up
        // to three stars, each with its own message.
        if (this.animProgress >= ratio1 && CCMaze.stars == 0) {
            CCMaze.stars = 1;
            CCGameRenderer.messages.addFull(10, 0, 0, 0, x1, (this.posY - 10) + 21);
        }
        if (this.animProgress >= ratio2 && CCMaze.stars == 1) {
            CCMaze.stars = 2;
            CCGameRenderer.messages.addFull(10, 0, 0, 0, x2, (this.posY - 10) + 21);
        }
        if (this.animProgress >= ratio3 && CCMaze.stars == 2) {
            CCMaze.stars = 3;
            CCGameRenderer.messages.addFull(10, 0, 0, 0, x3, (this.posY - 10) + 21);
        }
    }

    public void setPos(int x, int y) {
        this.posX = x;
        this.posY = y;
    }
}
