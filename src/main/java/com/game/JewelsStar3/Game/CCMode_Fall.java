/*
 * Runs the falling-article goal, active while CCMaze.modeIndex is 3. init reads up to three
 * article types with collection targets, spawn delays and per-column flags from the level row. Run
 * places the starting articles once, then collects any article sitting settled at an active
 * column's target row, sending it off as a message and clearing the cell. tickSpawn turns a given
 * jewel into an article after a delay, and pickFallType chooses types round-robin from a random
 * start. CollectArticle feeds counts back, and isComplete checks them against targets.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCMode_Fall
        implements CCMode_OBJ {
    // falling article logic
    public static CCFall[] falls;
    /**
     * Number of filled entries at the front of falls; the drawing, picking and lookup loops read
     * only indices below it.
     */
    public static int fallCount;       // active types
    public static int articleCount;    // articles counter
    public static int[] startFlags;    // columns given an article at start
    public static int[] columnEnabled; // columns that may spawn articles
    public static int[] columnActive;  // columns where articles are collected
    public static int[] rowOfColumn;   // target row per column
    public final int baseY = 368;
    /**
     * rowYs[fallCount - 1][i] is the HUD coordinate of the i-th type, used as x in draw and passed
     * to addFull in dropArticles; two types give 338 and 398.
     */
    public final int[][] rowYs = {{368}, {338, 398}, {316, 368, 420}};
    public CCMaze maze;
    /**
     * Calls left until the next spawn in tickSpawn; at or below 0, the next call on an enabled
     * column spawns.
     */
    public int delayTimer;  // delay timer
    public int delayBase;   // base delay
    public int maxDelay;    // max random delay
    public boolean started;

    public CCMode_Fall(CCMaze maze) {
        this.maze = maze;
        startFlags = new int[8];
        columnEnabled = new int[8];
        columnActive = new int[8];
        rowOfColumn = new int[8];

        falls = new CCFall[3];
    }

    /**
     * Maps article ids 42, 43 and 44 to types 10, 11 and 12; other ids are ignored.
     */
    public static void CollectArticle(int articleId) {
        // update falling article progress
        switch (articleId) {
            case 42:
                advanceFall(10);
                break;
            case 43:
                advanceFall(11);
                break;
            case 44:
                advanceFall(12);
                break;
        }
    }

    /**
     * Every entry with that type is counted, and its count is capped at the target: target 5 with
     * count 5 stays 5.
     */
    public static void advanceFall(int articleType) {
        // increase collected count for one falling-article type
        int index = 0;
        while (index < fallCount) {
            if ((falls[index] != null) && (falls[index].jewelType == articleType)) {
                CCFall fall = falls[index];
                fall.count += 1;
                if (falls[index].count > falls[index].target) {
                    falls[index].count = falls[index].target;
                }
            }
            index += 1;
        }
    }

    /**
     * Starts at index CCPUB.Random(fallCount) and wraps modulo fallCount, e.g. with 3 types and
     * start 2 it checks 2, 0, 1.
     */
    public int pickFallType(int fallbackType) {
        // pick article to spawn
        int index = CCPUB.Random(fallCount);
        int loop = 0;
        while (loop < fallCount) {
            int target = (index + loop) % fallCount;
            // assigned counts spawns, not collections, so a type that has produced target articles
            // is skipped; when all are used up, the fallback type is returned and the jewel keeps
            // its own type.
            if ((falls[target] != null) && (falls[target].assigned < falls[target].target)) {
                fallbackType = falls[target].jewelType;
                falls[target].assigned += 1;
                break;
            }
            loop += 1;
        }
        return fallbackType;
    }

    @Override
    public void Run() {
        startFalls();
        dropArticles();
    }

    @Override
    public void draw(int x, int y, int zoom) {
        // Also guards rowYs[fallCount - 1], which has no row for zero types.
        if (fallCount <= 0) {
            return;
        }
        // draw article counts
        int tempY = y - 7;
        int sy = y + 20;
        int count = 0;
        while (count < fallCount) {
            if (falls[count] != null) {
                // One type sits at 368, three at 316, 368 and 420.
                int sx = rowYs[(fallCount - 1)][count];
                Gbd.canvas.writeSprite(CCJewels.ringSpriteIds[falls[count].jewelType], sx, tempY, zoom, 1.0F, 1.0F, 1.0F, 1.0F, 0.8F,
                        0.8F, 0.0F, false, false);
                // Collected count left of the separator smallDigits[10], target to its right.
                CCPUB.ShowNumFun(falls[count].count, sx - 6, sy, 13, 1, 5, CCNumActTBL.smallDigits, zoom, 1.0F, 0.8F, 1.0F);
                CCPUB.ShowNumFun(falls[count].target, sx + 12, sy, 13, 1, 5, CCNumActTBL.smallDigits, zoom, 1.0F, 0.8F, 1.0F);
                Gbd.canvas.writeSprite(CCNumActTBL.smallDigits[10], sx + 3, sy, zoom);
            }
            count += 1;
        }
    }

    @Override
    public boolean isComplete() {
        int rowIndex = 0;
        while (rowIndex < CCMaze.goalCount) {
            // The first two tests add nothing beyond goals[i] == 4: only a goal entry of 4 lets
            // unfinished counts block completion, and with no such entry the result is true.
            if ((CCMaze.goals[rowIndex] != 1)
                    && (CCMaze.goals[rowIndex] != 2)
                    && (CCMaze.goals[rowIndex] == 4)) {
                int i = 0;
                while (i < fallCount) {
                    if ((falls[i] != null) && (falls[i].count < falls[i].target)) {
                        return false;
                    }
                    i += 1;
                }
            }
            rowIndex += 1;
        }
        return true;
    }

    /**
     * Returns the index of the first entry whose type matches the jewel at the cell, or fallCount
     * when none matches.
     */
    public final int findFallIndex(int row, int col) {
        // get fall index for a jewel
        int i = CCMaze.jewelGrid[row][col].jewelType;
        int j = 0;
        for (; ; ) {
            if (j < fallCount) {
                if ((falls[j] != null) && (falls[j].jewelType == i)) {
                    break;
                }
                j += 1;
                continue;
            }
            break;
        }
        return j;
    }

    /**
     * countArticles overwrites this on the next tickSpawn call.
     */
    public void presetCount(int count) {
        articleCount = count;
    }

    @Override
    public void init() {
        // init falling settings
        this.delayTimer = 0;
        fallCount = 0;
        this.started = false;
        // Old entries are dropped so a level with fewer types leaves nothing past fallCount.
        falls[0] = null;
        falls[1] = null;
        falls[2] = null;
        // Level slots: 19 to 24 are three (type, target) pairs; each non-zero type takes the next
        // free entry of falls, so the types always sit below fallCount. 25 is the base delay and
        // 26 the max delay. 27 to 34, 35 to 42 and 43 to 50 are the per-column start, enabled and
        // active flags.
        int[] data = CCExec_Scr.levelData[CCExec_Scr.rowCount];
        int i = 0;
        while (i < 3) {
            if (data[(19 + i * 2 + 0)] != 0) {
                falls[fallCount] = new CCFall(this);
                falls[fallCount].jewelType = data[(19 + i * 2)];
                falls[fallCount].target = data[(19 + i * 2 + 1)];
                falls[fallCount].count = 0;
                falls[fallCount].assigned = 0;
                fallCount += 1;
            }
            i += 1;
        }
        this.delayBase = data[25];
        this.maxDelay = data[26];
        i = 0;
        while (i < 8) {
            startFlags[i] = data[(27 + i)];
            columnEnabled[i] = data[(35 + i)];
            columnActive[i] = data[(43 + i)];
            // Target row for each of the 8 columns, fixed for the level here.
            rowOfColumn[i] = this.maze.scrExec.findLastRow(i);
            i += 1;
        }
    }

    /**
     * Unlike the other scans, this walks all 8 columns, not only startCol to colEnd.
     */
    public void dropArticles() {
        if (CCMaze.modeIndex != 3) {
            return;
        }
        // collect articles that reached their target row
        int index = 0;
        while (index < 8) {
            int rowIndex = rowOfColumn[index];
            if (columnActive[index] != 0)  {
                if ((CCMaze.jewelGrid[rowIndex][index] != null) && (CCJewels.IsArticle(CCMaze.jewelGrid[rowIndex][index].jewelType))) {
                    // Collected only in state 3 on an unlocked cell; message 11 carries the
                    // article sprite and HUD coordinate from the cell centre, then the cell is
                    // cleared.
                    if ((CCMaze.jewelGrid[rowIndex][index].jewelState == 3) && (!CCExec_Scr.IsScrLock(rowIndex, index))) {
                        int targetY = this.rowYs[(fallCount - 1)][findFallIndex(rowIndex, index)];
                        int articleSprite = CCJewels.ringSpriteIds[CCMaze.jewelGrid[rowIndex][index].jewelType];
                        CCGameRenderer.messages.addFull(11, articleSprite, targetY, 30,
                                CCMaze.getCell_CX(index), CCMaze.getCell_CY(rowIndex));
                        this.maze.clearCell(rowIndex, index);
                    }
                }
            }
            index += 1;
        }
    }

    public final void startFalls() {
        // place the starting articles once
        if (started) {
            return;
        }
        this.started = true;
        int colIndex = 0;
        while (colIndex < 8) {
            if (startFlags[colIndex] == 1) {
                int rowIndex = 0;
                // The topmost occupied cell in a flagged column becomes an article while a type is
                // still under its target; otherwise it keeps its own type, as in tickSpawn.
                while (rowIndex < 10) {
                    if (CCMaze.jewelGrid[rowIndex][colIndex] != null) {
                        int newArticle = pickFallType(CCMaze.jewelGrid[rowIndex][colIndex].jewelType);
                        CCMaze.jewelGrid[rowIndex][colIndex].setType(newArticle);
                        // Each placed article restarts the spawn delay at delayBase.
                        this.delayTimer = delayBase;
                        break;
                    }
                    rowIndex += 1;
                }
            }
            colIndex += 1;
        }

    }

    /**
     * Given a jewel at (rowIndex, columnIndex) and its type, this may turn it into an article; the
     * cell must hold a jewel when a spawn happens.
     */
    public void tickSpawn(int jewelType, int rowIndex, int columnIndex) {
        if (CCMaze.modeIndex != 3) {
            return;
        }
        // spawn new articles over time
        countArticles();
        // The old value is tested, so a timer of 0 spawns on this call and 1 on the next; on a
        // disabled column the timer keeps falling below 0, and the next enabled column spawns at
        // once.
        int timer = this.delayTimer;
        this.delayTimer -= 1;
        if (timer <= 0) {
            if (columnEnabled[columnIndex] != 0) {
                // The new delay is delayBase plus CCPUB.Random(maxDelay - delayBase): a base of 20
                // and a max of 50 give 20 plus Random(30).
                this.delayTimer = (this.delayBase + CCPUB.Random(this.maxDelay - this.delayBase));
                int newArticle = pickFallType(jewelType);
                CCMaze.jewelGrid[rowIndex][columnIndex].setType(newArticle);
            }
        }
    }

    public final void countArticles() {
        // count active articles
        articleCount = 0;
        int rowIndex = CCMaze.startRow;
        while (rowIndex < CCMaze.rowEnd) {
            int columnIndex = CCMaze.startCol;
            while (columnIndex < CCMaze.colEnd) {
                if ((CCMaze.jewelGrid[rowIndex][columnIndex] != null) && (CCJewels.IsArticle(CCMaze.jewelGrid[rowIndex][columnIndex].jewelType))) {
                    articleCount = (articleCount + 1);
                }
                columnIndex += 1;
            }
            rowIndex += 1;
        }
        // With no articles the timer is zeroed so the next call can spawn; with two or more it is
        // held at delayBase, so nothing spawns; with exactly one it keeps counting down.
        if (articleCount == 0) {
            this.delayTimer = 0;
        }
        if (articleCount >= 2) {
            this.delayTimer = this.delayBase;
        }
    }

    @Override
    public void showTaskInfo(int x, int y, int zoom) {
    }

    @Override
    public void showFailInfo(int x, int y, int zoom) {
    }

    /**
     * Progress for one article type: target and count track collection, and assigned tracks spawns
     * handed out by pickFallType; jewelType stays -1 until init sets it.
     */
    public static class CCFall {
        public final CCMode_Fall owner;
        public int jewelType;  // article type
        public int target;     // target count
        public int count;      // current count
        public int assigned;   // articles spawned so far

        public CCFall(CCMode_Fall fall) {
            this.owner = fall;
            this.jewelType = -1;
            this.target = 0;
            this.count = 0;
            this.assigned = 0;
        }
    }
}
