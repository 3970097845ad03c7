/*
 * Spreads mucus over the board one cell at a time, with a single spread held in the static current
 * record. createMucus starts a record in state 1. Each Run then waits for a settled board and an
 * expired wait timer, finds a mucus cell with a free neighbour, and spawnMucus clears that
 * neighbour, sets screen attribute 134217728 on it and moves the record to state 2. In state 2 the
 * record's alpha grows towards 1 while drawMucus crossfades the covered jewel into the mucus
 * sprite; at full alpha the record is dropped. updatePhase drives a shared squash-and-stretch
 * wobble for the other mucus cells.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCExec_OMucus {

    /**
     * Wobble scales shared by all instances; updatePhase sets them and drawMucus applies them to
     * settled mucus cells.
     */
    public static float scaleX;
    public static float scaleY;
    public static float wobble;
    public float mRotation;
    public static float phase;
    public CCMaze maze;
    /**
     * The one active spread, or null when there is none. createMucus sets it only when it is null,
     * and Init and clrFlag clear it.
     */
    public static CCExec_OMucus.CCMucus current;

    public CCExec_OMucus(CCMaze maze) {
        this.maze = maze;
    }

    /**
     * Returns false only for the cell being covered by the spread in progress. Any other cell, or
     * any cell when there is no spread, gives true. A record still in state 1 holds cell -1, -1,
     * which matches no grid cell.
     */
    public static boolean IsExecClr(int row, int col) {
        if (current == null || CCExec_OMucus.CCMucus.getCellX(current) != row || CCExec_OMucus.CCMucus.getCellY(current) != col) {
            return true;
        }
        return false;
    }

    /**
     * Drops a spread that has not yet chosen a cell (state 1). One already fading in (state 2) is
     * kept so it can finish.
     */
    public static void clrFlag() {
        if (current == null) {
            return;
        }
        if (CCExec_OMucus.CCMucus.getState(current) == 1) {
            current = null;
        }
    }

    /**
     * Requires current to be non-null. The jewel table is read before the cell is cleared, so
     * drawMucus can fade out the covered jewel's sprite, ca2[0][1]. Alpha restarts at 0 for the
     * crossfade.
     */
    public void spawnMucus(int ldx, int mdx) {
        int[][] ca2 = CCJewels.getJewelsTBL(CCMaze.jewelGrid[ldx][mdx].jewelType);
        maze.clearCell(ldx, mdx);
        CCExec_Scr.SetScrAttr(ldx, mdx, 134217728);
        CCExec_OMucus.CCMucus.setState(current, 2);
        CCExec_OMucus.CCMucus.setSpriteId(current, ca2[0][1]);
        CCExec_OMucus.CCMucus.setCellX(current, ldx);
        CCExec_OMucus.CCMucus.setCellY(current, mdx);
        CCExec_OMucus.CCMucus.setAlpha(current, 0.0f);
        CCMedia.PlaySound(18);
    }

    public void Init() {
        current = null;
    }

    /**
     * State 1 looks for a place to spread and state 2 grows the last spawned cell. The wobble
     * phase advances on every call, even when there is no spread.
     */
    public void Run() {
        updatePhase();
        onUpdateHook();
        if (current == null) {
            return;
        }
        int state = CCExec_OMucus.CCMucus.getState(current);
        if (state != 1) {
            if (state == 2) {
                updateGrowth();
            }
        } else {
            spreadMucus();
        }
    }

    /**
     * Moves alpha towards 1.0 through getOffset with step getDeltaTime_H(0.02). Init ends the
     * spread only when alpha equals 1.0 exactly; after that, createMucus is needed to start
     * another.
     */
    public final void updateGrowth() {
        CCExec_OMucus.CCMucus mucus = current;
        CCExec_OMucus.CCMucus.setAlpha(mucus, (float) ((double) CCExec_OMucus.CCMucus.getAlpha(current) + CCPUB.getOffset(CCExec_OMucus.CCMucus.getAlpha(current), 1.0, CCPUB.getDeltaTime_H(0.02f))));
        if (CCExec_OMucus.CCMucus.getAlpha(current) == 1.0f) {
            Init();
        }
    }

    /**
     * Waits for a settled board, then counts waitTimer (16 at start) down by getDeltaTime_H(1) per
     * call. After that it scans the 10 x 8 board from a random row and column offset, wrapping
     * round, and spawns on the first free neighbour it finds. At most one cell spreads per call;
     * if none is free, the scan repeats on the next call.
     */
    public void spreadMucus() {
        if (!CCMaze.IsAllWaiting()) {
            return;
        }
        if (CCExec_OMucus.CCMucus.getWaitTimer(current) > 0) {
            CCExec_OMucus.CCMucus mucus = current;
            CCExec_OMucus.CCMucus.setWaitTimer(mucus, CCExec_OMucus.CCMucus.getWaitTimer(mucus) - CCPUB.getDeltaTime_H(1));
            return;
        }
        int rand1 = CCPUB.Random(10);
        int rand2 = CCPUB.Random(8);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 8; j++) {
                // Example: rand1 = 7 visits rows 7, 8, 9, 0, 1 and so on, each offset by startRow,
                // so each of the 10 rows is seen once.
                int nrow = (i + rand1) % 10 + CCMaze.startRow;
                int ncol = (j + rand2) % 8 + CCMaze.startCol;
                if (!CCExec_Scr.IsScrMucus(nrow, ncol)) continue;
                // starting at a random neighbour, try four neighbours in turn (cases fall through)
                int tried = 0;
                // tried stops the fall-through after four checks, so each direction is tried once.
                // Starting at case 2 checks left, right, up (case 4) and down (case 5), then moves
                // on. The continue inside the switch skips to the next column.
                switch (CCPUB.Random(4)) {
                    case 0:
                        if (canSpread(nrow - 1, ncol)) {
                            spawnMucus(nrow - 1, ncol);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 1:
                        if (canSpread(nrow + 1, ncol)) {
                            spawnMucus(nrow + 1, ncol);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 2:
                        if (canSpread(nrow, ncol - 1)) {
                            spawnMucus(nrow, ncol - 1);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 3:
                        if (canSpread(nrow, ncol + 1)) {
                            spawnMucus(nrow, ncol + 1);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 4:
                        if (canSpread(nrow - 1, ncol)) {
                            spawnMucus(nrow - 1, ncol);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 5:
                        if (canSpread(nrow + 1, ncol)) {
                            spawnMucus(nrow + 1, ncol);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 6:
                        if (canSpread(nrow, ncol - 1)) {
                            spawnMucus(nrow, ncol - 1);
                            return;
                        }
                        if (++tried >= 4) continue;
                    case 7:
                        if (canSpread(nrow, ncol + 1)) {
                            spawnMucus(nrow, ncol + 1);
                            return;
                        }
                        break;
                    default:
                        continue;
                }
            }
        }
    }

    public final void onUpdateHook() {
    }

    /**
     * Draws one mucus cell at depth mdx, shifted by slideOffset. The cell under the spread in
     * progress crossfades unscaled, with the covered jewel's sprite at 1 - alpha and mucus sprite
     * 882 at alpha. Every other mucus cell is drawn at full alpha with the shared wobble scale.
     */
    public void drawMucus(int row, int col, int mdx) {
        onCellHook(row, col);
        int x = CCMaze.getCell_CX(col) + CCExec_Scr.slideOffset;
        int y = CCMaze.getCell_CY(row);
        if (current != null && CCExec_OMucus.CCMucus.getCellX(current) == row && CCExec_OMucus.CCMucus.getCellY(current) == col) {
            Gbd.canvas.writeSprite(CCExec_OMucus.CCMucus.getSpriteId(current), x, y, mdx, 1f, 1f, 1f, 1.0f - CCExec_OMucus.CCMucus.getAlpha(current), 1, 1, 0.0f, false, false);
            Gbd.canvas.writeSprite(882, x, y, mdx, 1f, 1f, 1f, CCExec_OMucus.CCMucus.getAlpha(current), 1, 1, 0.0f, false, false);
        } else {
            Gbd.canvas.writeSprite(882, x, y, mdx, 1f, 1f, 1f, 1.0f, scaleX, scaleY, mRotation, false, false);
        }
    }

    public final void onCellHook(int ldx, int mdx) {
    }

    /**
     * phase grows by 0.003 per call, and wobble is the triangle wave |phase mod 0.2 - 0.1| in the
     * range 0 to 0.1, repeating about every 67 calls. The two axes move in opposite directions and
     * scaleX + scaleY stays at 1.9; for example, wobble 0.02 gives 0.92 and 0.98.
     */
    public final void updatePhase() {
        phase = phase + 0.003f;
        wobble = Math.abs(phase % 0.2f - 0.1f);
        scaleX = 0.9f + wobble;
        scaleY = 0.9f + (0.1f - wobble);
    }

    /**
     * Only one spread exists at a time; a call while one is active does nothing.
     */
    public void createMucus() {
        if (current != null) {
            return;
        }
        current = new CCExec_OMucus.CCMucus(this);
    }

    /**
     * A target must lie in the grid, have no screen attribute, hold a jewel in jewelState 3, and
     * not already be a mucus jewel. The bounds test uses 0 as its lower limit, not startRow.
     */
    public boolean canSpread(int row, int col) {
        if (row < 0 || row >= CCMaze.rowEnd || col < 0 || col >= CCMaze.colEnd) {
            return false;
        }
        if (CCExec_Scr.GetScrAttr(row, col) != 0) {
            return false;
        }
        if (CCMaze.jewelGrid[row][col] == null) {
            return false;
        }
        if (CCMaze.jewelGrid[row][col].jewelState != 3) {
            return false;
        }
        if (CCJewels.IsMucus(CCMaze.jewelGrid[row][col].jewelType)) {
            return false;
        }
        return true;
    }

    /**
     * Spread record: spriteId is the covered jewel's sprite, cellX/cellY the row and column being
     * covered (-1 until chosen), waitTimer the delay before spreading and mAlpha the fade-in
     * progress.
     */
    public static class CCMucus {

        public int spriteId;
        public int state;    // 1 = waiting to spread, 2 = fading in on a new cell
        public int cellX;
        public int cellY;
        public int waitTimer;
        public float mAlpha;
        public final CCExec_OMucus owner;

        public CCMucus(CCExec_OMucus owner) {
            this.owner = owner;
            this.spriteId = -1;
            this.state = 1;
            this.cellX = -1;
            this.cellY = -1;
            this.waitTimer = 16;
            this.mAlpha = 0.0f;
        }

        public static int getState(CCExec_OMucus.CCMucus m) {
            return m.state;
        }

        public static float getAlpha(CCExec_OMucus.CCMucus m) {
            return m.mAlpha;
        }

        public static int getCellX(CCExec_OMucus.CCMucus m) {
            return m.cellX;
        }

        public static int getCellY(CCExec_OMucus.CCMucus m) {
            return m.cellY;
        }

        public static int getWaitTimer(CCExec_OMucus.CCMucus m) {
            return m.waitTimer;
        }

        public static int getSpriteId(CCExec_OMucus.CCMucus m) {
            return m.spriteId;
        }

        public static int setState(CCExec_OMucus.CCMucus m, int value) {
            m.state = value;
            return value;
        }

        public static int setCellX(CCExec_OMucus.CCMucus m, int value) {
            m.cellX = value;
            return value;
        }

        public static int setCellY(CCExec_OMucus.CCMucus m, int value) {
            m.cellY = value;
            return value;
        }

        public static int setWaitTimer(CCExec_OMucus.CCMucus m, int value) {
            m.waitTimer = value;
            return value;
        }

        public static int setSpriteId(CCExec_OMucus.CCMucus m, int value) {
            m.spriteId = value;
            return value;
        }

        public static float setAlpha(CCExec_OMucus.CCMucus m, float value) {
            m.mAlpha = value;
            return value;
        }

    }
}
