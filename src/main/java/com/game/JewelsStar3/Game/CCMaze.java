/*
 * Keeps a 10×8 grid of jewels, its bounds and a large set of static flags, and runs one frame of
 * board play by calling helper objects in a fixed order. Init prepares a level: colors, counters,
 * board origin and the active mode object. resetState clears per-round flags and has the init
 * helper reset and fill the board. updateFrame runs every tick. The grid, bounds and flags are
 * static, so helpers and the static query methods read them without an instance. Cells are 56
 * pixels square, with the board's top-left corner at x 15, y 74.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;

public class CCMaze {
    /**
     * Loop cursor shared by markRemovals, runJewels and spawnJewels. Because it is a field, after
     * a loop it holds the index where that loop stopped, not a fixed value.
     */
    public int colIndex;
    public static int conditionType;
    public static int colorCount;
    /**
     * Holds the jewel taken out of the first cell during a swap, and keeps that reference after
     * the swap ends.
     */
    public CCJewels swapTemp;
    public int rowIndex;
    public static int starScores[];
    public static boolean swapFlag;
    public static int score;
    public static int stars;
    public static int moveY;
    public static int pendingScore;
    public static int moveX;
    public static int gridRows;
    public static int clearedCount;
    public static int targetScore;
    public static int modeIndex;
    public static int gridCols;
    public static int goals[];
    public static int goalCount;
    public static int bonusCount;
    public static boolean isPaused;
    public static int extraCols;
    public static int extraRows;
    public final int limit = 40;
    public static boolean isGameOver;
    public static boolean isRunnable;
    public static boolean isBlocked;
    public static boolean checkSameOn;
    public static boolean fillDone;
    public static boolean isHinting;
    public static boolean isSwapping;
    public static boolean allWaiting;
    public static boolean allSettled;
    public static boolean hasJewels;
    public static boolean isSkipping;
    /**
     * Indexed [row][col]. It is static, so each new CCMaze replaces the grid that every static
     * method and helper sees.
     */
    public static CCJewels jewelGrid[][];
    /**
     * Six color slots, filled by shuffleColors. spawnJewels draws new jewels from these slots
     * using CCPUB.Random(colorCount).
     */
    public int[] jewelColors;
    /**
     * startRow, rowEnd, startCol and colEnd bound most scans and are set together by setOrigin.
     */
    public static int startRow;
    public static int rowEnd;
    public static int startCol;
    public static int colEnd;
    /**
     * curRow and curCol are the output of getRanJewels. They are written on every probe, so after
     * a failed search they hold the last cell tried.
     */
    public static int curRow;
    public static int curCol;
    public static int fillDelay;
    public static int freezeCount;
    public static int delayCounter;
    public static int blinkCounter;
    public static int pauseTimer;
    /**
     * Stays null until selectMode finds a known modeIndex, so runMode and Init's curMode.init()
     * depend on a valid index.
     */
    public static CCMode_OBJ curMode;
    public CCMode_Score scoreMode;
    public CCMode_Scr scrMode;
    public CCMode_Fall fallMode;
    public CCMode_Task taskMode;
    public CCMode_Clone cloneMode;
    public CCMode_Star starMode;
    public CCExec_Fall fallExec;
    public CCExec_Swap swapExec;
    public CCExec_Scr scrExec;
    public CCExec_Prop propExec;
    public CCExec_Init initExec;
    public CCExec_NoMove noMoveExec;
    public CCExec_Score scoreExec;
    public CCExec_Combo comboExec;
    public CCExec_Equip equipExec;
    public CCExec_Magic magicExec;
    public CCExec_Obstacle obstacleExec;
    public CCExec_OMucus mucusExec;
    public CCExec_OBomb bombExec;
    public CCExec_OGhost ghostExec;
    public CCExec_Help helpExec;
    public CCExec_InfoBar infoBarExec;
    public CCCHK_Same sameChecker;
    public CCCHK_Hint hintChecker;
    public CCCHK_Result resultChecker;
    public CCExec_Star starExec;
    public CCExec_RanBlitz blitzExec;
    public static int idleCount;
    /**
     * Every helper receives this instance at construction. starScores and goals are static, so
     * each new maze reallocates them for all users.
     */
    public CCMaze() {
        jewelGrid=new CCJewels[10][8];
        jewelColors=new int[6];
        curMode=null;
        scoreMode=new CCMode_Score(this);
        scrMode=new CCMode_Scr(this);
        fallMode=new CCMode_Fall(this);
        taskMode=new CCMode_Task(this);
        cloneMode=new CCMode_Clone(this);
        starMode=new CCMode_Star(this);
        fallExec=new CCExec_Fall(this);
        swapExec=new CCExec_Swap(this);
        scrExec=new CCExec_Scr(this);
        propExec=new CCExec_Prop(this);
        initExec=new CCExec_Init(this);
        noMoveExec=new CCExec_NoMove(this);
        scoreExec=new CCExec_Score(this);
        comboExec=new CCExec_Combo(this);
        equipExec=new CCExec_Equip(this);
        magicExec=new CCExec_Magic(this);
        obstacleExec=new CCExec_Obstacle(this);
        mucusExec=new CCExec_OMucus(this);
        bombExec=new CCExec_OBomb(this);
        ghostExec=new CCExec_OGhost(this);
        helpExec=new CCExec_Help(this);
        infoBarExec=new CCExec_InfoBar(this);
        sameChecker=new CCCHK_Same(this);
        hintChecker=new CCCHK_Hint(this);
        resultChecker=new CCCHK_Result(this);
        starExec=new CCExec_Star(this);
        blitzExec=new CCExec_RanBlitz(this);
        starScores=new int[3];
        goals=new int[3];
    }

    /**
     * Only indexes 1 to 5 change curMode. Any other value returns and leaves the previous mode in
     * place, or null on first use.
     */
    public void selectMode() {
        switch (modeIndex) {
            case 1:
                curMode=scoreMode;
                return;
            case 2:
                curMode=scrMode;
                return;
            case 3:
                curMode=fallMode;
                return;
            case 4:
                curMode=cloneMode;
                return;
            case 5:
                curMode=taskMode;
                return;
            default:
                return;
        }
    }

    public final void runMode() {
        curMode.Run();
    }

    /**
     * The order matters: selectMode must run before curMode.init(). setOrigin(0, 0) makes rows 0–9
     * and columns 0–7 active, which matches the grid size. The time bar and star helper are
     * prepared only when levelSet is 1.
     */
    public void Init() {
        helpExec.selectHelp();
        shuffleColors();
        gridRows= gridCols= moveY= moveX= 0;
        isBlocked = isRunnable =false;
        CCExec_NoMove.active = false;
        stars=score=pendingScore= 0;
        setOrigin(0, 0);
        CCCondition_Time.Init();
        CCCondition_Move.Init();
        scrExec.Init();
        scoreExec.Init();
        selectMode();
        curMode.init();
        if (CCGame.levelSet == 1) {
            CCTimeBar.Init();
            starExec.Init();
        }
    }

    public void resetState() {
        // The no-move flag is read before noMoveExec.Init() runs. The board reset and the pause
        // below therefore use the value from before this reset.
        boolean active = CCExec_NoMove.active;
        isGameOver = isHinting = allWaiting = false;
        checkSameOn = true;
        CCCHK_Result.clearingFlag = CCCHK_Result.endingFlag= false;
        extraRows = extraCols = 0;
        fillDelay = freezeCount = delayCounter= pauseTimer = idleCount = 0;
        if (active) {
            // pauseTimer counts down in updateTimers only while scrExec.isStageDone(1) holds.
            // While it stays above zero, time is paused on each frame.
            pauseTimer = 64;
        }
        infoBarExec.init();
        comboExec.Init();
        noMoveExec.Init();
        initExec.resetBoard(active);
        initExec.fillBoard(active);
        scrExec.processTriggers();
        scrExec.clearFlagBits();
        hintChecker.init();
        swapExec.Init();
        resultChecker.Init();
        blitzExec.Init();
        magicExec.Init();
        ghostExec.Init();
        bombExec.Init();
        mucusExec.Init();
        // Runs last, so isRunnable reflects the freshly filled board.
        updateRunnable();
    }

    /**
     * Copies the six normal types in order, then, outside help mode, swaps each slot i with the
     * slot picked by CCPUB.Random(5). In help mode the colors keep their fixed order, and a pick
     * equal to i leaves that slot alone.
     */
    public final void shuffleColors() {
        int i=0;

        for (int jewelIdx=0;jewelIdx<6; jewelIdx++) {
            jewelColors[jewelIdx]= CCJewels.normalTypes[jewelIdx];
        }
        if(CCExec_Help.isHelp()) {
            return;
        }
        for ( i=0;i<6;i++) {
            int shuffleIdx=CCPUB.Random(5);
            if(shuffleIdx!=i) {
                int colorTmp=jewelColors[i];
                jewelColors[i]=jewelColors[shuffleIdx];
                jewelColors[shuffleIdx]=colorTmp;
            }
        }
    }

    /**
     * Scans from row 0 and column 0 rather than from startRow and startCol. A jewel already in
     * state 5 or 6 is skipped, because hasCtrl treats those two states as the same. Each other
     * jewel is set to state 6 and posted as message 19 at its cell center.
     */
    public void drawJewels() {
        int rowIdx=0;
        while (rowIdx<rowEnd) {
            int colIdx=0;
            while (colIdx<colEnd) {
                if (jewelGrid[rowIdx][colIdx] != null && !hasCtrl(rowIdx, colIdx, 5)) {
                    jewelGrid[rowIdx][colIdx].setState(6);
                    CCGameRenderer.messages.addFull(19, jewelGrid[rowIdx][colIdx].jewelType, 0, 0, getCell_CX(colIdx), getCell_CY(rowIdx));
                }
                colIdx++;
            }
            rowIdx++;
        }
    }

    /**
     * Converts a pixel y to a row, or returns -1 outside the board. With rowEnd 10 the valid range
     * is 74 to 633. For example, y = 200 gives (200 - 74) / 56 = 2.
     */
    public static int getCell_Row(int y) {
        int vY = y;
        if (vY >= 74 && vY < (rowEnd * 56) + 74) {
            return (vY - 74) / 56;
        }
        return -1;
    }

    /**
     * Converts a pixel x to a column, or returns -1 outside the board. With colEnd 8 the valid
     * range is 15 to 462. For example, x = 100 gives (100 - 15) / 56 = 1.
     */
    public static int getCell_Col(int x) {
        int vX = x;
        if (vX >= 15 && vX < (colEnd * 56) + 15) {
            return (vX - 15) / 56;
        }
        return -1;
    }

    /**
     * Returns the center x of a column, which is the left edge 15 plus half a cell (28). Column 2
     * gives 155.
     */
    public static int getCell_CX(int col) {
        return (col * 56) + 43;
    }

    /**
     * Returns the center y of a row, which is the top edge 74 plus half a cell (28). Row 0 gives
     * 102.
     */
    public static int getCell_CY(int row) {
        return (row * 56) + 102;
    }

    /**
     * The order matters: checkSame sets the match flags first, then clone placements are found,
     * and markRemovals acts on the flags.
     */
    public final void updateCore() {
        checkSame();
        cloneMode.findClonePlacements();
        markRemovals();
    }

    /**
     * updateTimers turns checkSameOn off while play is halted, and resetState turns it back on.
     */
    public final void checkSame() {
        if (checkSameOn) {
            sameChecker.scanAll();
        }
    }

    public final void runCombo() {
        comboExec.Run();
    }

    /**
     * Level set 2 pauses the condition timer, and every other set pauses the time bar.
     */
    public final void PauseTime() {
        if (CCGame.levelSet == 2) {
            CCCondition_Time.PauseTime();
        } else {
            CCTimeBar.PauseTime();
        }
    }

    // Turns jewels flagged for removal into their special kinds or starts clearing them.
    public final void markRemovals() {
        for (rowIndex = startRow;rowIndex<rowEnd; rowIndex++) {
            for (colIndex=startCol; colIndex<colEnd; colIndex++) {
                // Jewels already in state 6 are not processed again.
                if (jewelGrid[rowIndex][colIndex] != null && getCellCtrl(rowIndex, colIndex) != 6) {
                    // Flags are tested in the order 128, 32, 16, 64, then any of 14. A jewel
                    // carrying several flags takes only the first branch that matches.
                    if ((jewelGrid[rowIndex][colIndex].matchFlags & 128) == 128) {
                        jewelGrid[rowIndex][colIndex].actMode = 5;
                        // -1015 is the complement of 1014. The mask clears bits 2, 4, 16, 32, 64,
                        // 128, 256 and 512, and keeps 1, 8 and every bit from 1024 up.
                        jewelGrid[rowIndex][colIndex].matchFlags &= -1015;
                        // The matched color is kept before the conversion to type 8 and becomes
                        // the magic target.
                        int matchedType = jewelGrid[rowIndex][colIndex].jewelType;
                        // Type 8 jewels get actMode 5, which handleMatch later turns into
                        // propExec.releaseJewel.
                        jewelGrid[rowIndex][colIndex].setType(8);
                        jewelGrid[rowIndex][colIndex].magic.targetType = matchedType;
                        CCExec_Scr.SubScrMap(rowIndex, colIndex);
                        CCCondition_Time.ExecPrizeA(rowIndex, colIndex);
                        CCExec_Scr.ClrScrAttr_4(rowIndex, colIndex,false);
                        ghostExec.hitNeighbors(rowIndex, colIndex,false);
                        CCGameRenderer.messages.addBasic(6, rowIndex, colIndex);
                        CCGameRenderer.messages.addBasic(4, rowIndex, colIndex);
                    } else if ((jewelGrid[rowIndex][colIndex].matchFlags & 32) == 32) {
                        // actMode 4 leads to a column clear in handleMatch, and actMode 3 (below)
                        // leads to a row clear.
                        jewelGrid[rowIndex][colIndex].actMode = 4;
                        jewelGrid[rowIndex][colIndex].matchFlags &= -1015;
                        CCExec_Scr.SubScrMap(rowIndex, colIndex);
                        CCCondition_Time.ExecPrizeA(rowIndex, colIndex);
                        CCExec_Scr.ClrScrAttr_4(rowIndex, colIndex,false);
                        ghostExec.hitNeighbors(rowIndex, colIndex,false);
                        CCGameRenderer.messages.addBasic(6, rowIndex, colIndex);
                        CCGameRenderer.messages.addBasic(4, rowIndex, colIndex);
                    } else if ((jewelGrid[rowIndex][colIndex].matchFlags & 16) == 16) {
                        jewelGrid[rowIndex][colIndex].actMode = 3;
                        jewelGrid[rowIndex][colIndex].matchFlags &= -1015;
                        CCExec_Scr.SubScrMap(rowIndex, colIndex);
                        CCCondition_Time.ExecPrizeA(rowIndex, colIndex);
                        CCExec_Scr.ClrScrAttr_4(rowIndex, colIndex,false);
                        ghostExec.hitNeighbors(rowIndex, colIndex,false);
                        CCGameRenderer.messages.addBasic(6, rowIndex, colIndex);
                        CCGameRenderer.messages.addBasic(4, rowIndex, colIndex);
                    } else if ((jewelGrid[rowIndex][colIndex].matchFlags & 64) == 64) {
                        // actMode 1 leads to clearing the surrounding cells. This is the only
                        // branch that also sets a cross score.
                        jewelGrid[rowIndex][colIndex].actMode = 1;
                        jewelGrid[rowIndex][colIndex].matchFlags &= -1015;
                        CCExec_Scr.SubScrMap(rowIndex, colIndex);
                        CCCondition_Time.ExecPrizeA(rowIndex, colIndex);
                        CCExec_Scr.ClrScrAttr_4(rowIndex, colIndex,false);
                        ghostExec.hitNeighbors(rowIndex, colIndex,false);
                        CCExec_Score.setCrossScore(rowIndex, colIndex);
                        CCGameRenderer.messages.addBasic(6, rowIndex, colIndex);
                        CCGameRenderer.messages.addBasic(4, rowIndex, colIndex);
                    } else if ((jewelGrid[rowIndex][colIndex].matchFlags & 14) != 0) {
                        // Plain matched jewels get bit 512 and start clearing with lock time 0,
                        // which is possible only if they are in state 3.
                        jewelGrid[rowIndex][colIndex].matchFlags |= 512;
                        SetJewelsClr1(rowIndex, colIndex, 0);
                    }
                }
            }
        }
    }

    public final void runFall() {
        fallExec.Run();
    }

    /**
     * The loops run past rowEnd and colEnd by extraRows and extraCols. A jewel that sets
     * removeFlag during its Run is dropped at once. Otherwise, a jewel in state 5 whose lockTimer
     * has reached 0 is handed to handleMatch when the clone mode frees the cell.
     */
    public final void runJewels() {
        for (rowIndex = startRow; rowIndex < rowEnd + extraRows; rowIndex++) {
            for (colIndex = startCol; colIndex < colEnd + extraCols; colIndex++) {
                if (jewelGrid[rowIndex][colIndex] != null) {
                    jewelGrid[rowIndex][colIndex].Run();
                    if (jewelGrid[rowIndex][colIndex].removeFlag) {
                        removeJewel(rowIndex, colIndex);
                    } else if (jewelGrid[rowIndex][colIndex].jewelState == 5 && jewelGrid[rowIndex][colIndex].lockTimer == 0 && cloneMode.isCellFree(rowIndex, colIndex)) {
                        handleMatch(rowIndex, colIndex);
                    }
                }
            }
        }
    }

    public final void runHelp() {
        helpExec.Run();
    }

    public final void checkHint() {
        hintChecker.update();
    }

    public void removeJewel(int row, int col) {
        jewelGrid[row][col] = null;
    }

    // Drops new jewels into empty cells of the top row.
    public final void spawnJewels() {
        // While fillDelay is positive it shrinks by the scaled frame time, and the method returns
        // before fillDone is set.
        if (fillDelay > 0) {
            fillDelay -= CCPUB.getDeltaTime_H(1);
            return;
        }
        // updateTimers clears fillDone when play halts. The first call after that spawns nothing
        // and only re-arms the flag, which delays refilling by one frame.
        if (fillDone) {

            for (colIndex=0;colIndex<colEnd; colIndex++) {
                // A column is filled only if a landing row exists below startRow, its top cell is
                // empty, and its first scroll row is not busy.
                if (fallExec.findLandRow(startRow, colIndex, -1) != -1 && jewelGrid[startRow][colIndex] == null && !isBusy(colIndex)) {
                    int jewelType=jewelColors[CCPUB.Random(colorCount)];
                    // The jewel is created one cell (56 pixels) above its row's center, so it
                    // enters from above the board.
                    createJewel(startRow, colIndex, getCell_CX(colIndex), getCell_CY(startRow) - 56, jewelType, 0);
                    // Spawn hooks run only for a normal-type jewel with actMode 0.
                    if (jewelGrid[startRow][colIndex] != null && isNormalIdle(startRow, colIndex)) {
                        fallMode.tickSpawn(jewelType, startRow, colIndex);
                        obstacleExec.updateObstacles(jewelType, startRow, colIndex);
                        CCCondition_Time.PrizeTime(jewelType, startRow, colIndex);
                        maybeBlink(startRow, colIndex);
                    }
                }
            }
        }
        fillDone = true;
    }

    public void clearCell(int row, int col) {
        if (jewelGrid[row][col] != null) {
            jewelGrid[row][col] = null;
        }
    }

    public void clearCellSlot(int row, int col) {
        jewelGrid[row][col] = null;
    }

    public final void runNoMove() {
        noMoveExec.Run();
    }

    /**
     * Acts only when levelSet is 1. Every 40th call resets the counter, then, if the jewel's
     * actMode is 0 and CCPUB.Random(3) returns 1, turns on showRings. The 40th call is used up
     * even when actMode is not 0.
     */
    public final void maybeBlink(int row,int col) {
        if (CCGame.levelSet != 1) {
            return;
        }
        blinkCounter++;
        if(blinkCounter<40) {
            return;
        }
        blinkCounter=0;
        if(jewelGrid[row][col].actMode!=0) {
            return;
        }
        if(CCPUB.Random(3)==1) {
            jewelGrid[row][col].showRings=true;
        }
    }

    /**
     * Runs once per jewel. Setting state 6 stops runJewels, which acts only on state 5, from
     * matching it again. The special effect follows the actMode that markRemovals set: 1 surround,
     * 4 column, 3 row, 5 release. While endingFlag is set, the jewel is still cleared, but without
     * message 6 or any special effect.
     */
    public void handleMatch(int row, int col) {
        int cellType=getCellType(row, col, false, false);
        if(cellType==-1) {
            return;
        }
        if(getCellCtrl(row, col)!=5) {
            return;
        }
        taskMode.onJewelCleared(row, col);
        if(!CCCHK_Result.endingFlag) {
            CCGameRenderer.messages.addBasic(6, row, col);
        }
        CCCondition_Time.ExecPrizeA(row, col);
        CCExec_Scr.ClrScrAttr_1(row, col);
        CCExec_Scr.ClrScrAttr_4(row, col,true);
        ghostExec.hitNeighbors(row, col,true);
        CCMedia.PlaySound(3);
        jewelGrid[row][col].setState(6);
        // Type 8 jewels get no message 19.
        if (cellType != 8) {
            CCGameRenderer.messages.addFull(19, cellType, 0, 0, getCell_CX(col), getCell_CY(row));
        }
        if (CCCHK_Result.endingFlag) {
            return;
        }
        int actType=jewelGrid[row][col].actMode;
        if(actType==0) {
            return;
        }
        if (actType == 1) {
            propExec.clearSurround(row, col);
        }
        if (actType == 4) {
            propExec.clearColumn(row, col);
        }
        if (actType == 3) {
            propExec.clearRow(row, col);
        }
        if (actType == 5) {
            propExec.releaseJewel(row, col);
        }
    }

    public final void runEffects() {
        magicExec.Run();
        ghostExec.Run();
        mucusExec.Run();
        bombExec.Run();
    }

    /**
     * True only for a normal type whose actMode is 0.
     */
    public final boolean isNormalIdle(int row, int col) {
        int type=jewelGrid[row][col].jewelType;
        int act=jewelGrid[row][col].actMode;
        if(!CCJewels.IsNormalType(type)) {
            return false;
        }
        if(act==0) {
            return true;
        }
        return false;
    }

    public final void runSwap() {
        swapExec.Run();
    }

    /**
     * Checks the cell at the row that scrExec.findFirstRow reports for the column. An empty cell,
     * or a jewel in state 0, 1 or 2, does not block spawning. Any other state does.
     */
    public final boolean isBusy(int col) {
        int row = scrExec.findFirstRow(col);
        if (jewelGrid[row][col] == null) {
            return false;
        }
        int ctrl = jewelGrid[row][col].jewelState;
        if (ctrl == 0 || ctrl == 1 || ctrl == 2) {
            return false;
        }
        return true;
    }

    /**
     * Resets allWaiting and allSettled to true and hasJewels to false, then checks every cell that
     * is not scroll-null. A single cell that is not on the low layer clears allSettled. When
     * several type 9 jewels exist, the star helper keeps the position of the last one in scan
     * order.
     */
    public final void scanBoard() {
        allWaiting = true;
        allSettled = true;
        hasJewels = false;
        for (int row = startRow; row < rowEnd; row++) {
            for (int col = startCol; col < colEnd; col++) {
                if (!CCExec_Scr.IsScrNull(row, col)) {
                    if (!scrExec.isLowLayer(row, col)) {
                        allSettled = false;
                    }
                    if (jewelGrid[row][col] != null) {
                        if (jewelGrid[row][col].jewelType == 9) {
                            starExec.hasTarget = true;
                            starExec.starRow = row;
                            starExec.starCol = col;
                        }
                        hasJewels = true;
                    }
                }
            }
        }
    }

    /**
     * Once allWaiting is false it stays false until scanBoard sets it again. A cell with none of
     * the 0xF800000 bits set in scrGrid, holding a jewel whose state is not 3, makes the result
     * false.
     */
    public static boolean IsAllWaiting() {
        if (!allWaiting)
            return false;
        for (int row = startRow; row < rowEnd; row++) {
            for (int col = startCol; col < colEnd; col++) {
                if ((CCExec_Scr.scrGrid[row][col] & 0xF800000) == 0 && jewelGrid[row][col] != null && jewelGrid[row][col].jewelState != 3) {
                    allWaiting = false;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Swaps only the grid references. Each jewel keeps its drawn position.
     */
    public void swapJewels(int r1, int c1, int r2, int c2) {
        swapTemp = jewelGrid[r1][c1];
        jewelGrid[r1][c1] = jewelGrid[r2][c2];
        jewelGrid[r2][c2] = swapTemp;
    }

    /**
     * colEnd is always 8, whatever col is passed, and rowEnd is row + 10.
     */
    public void setOrigin(int row, int col) {
        startCol = col;
        startRow = row;
        colEnd = 8;
        rowEnd = startRow + 10;
    }

    /**
     * Blitz runs in every level set except 2.
     */
    public final void runBlitz() {
        if (CCGame.levelSet == 2) {
            return;
        }
        blitzExec.Run();
    }

    public void createJewel(int row, int col, int x, int y, int type, int state) {
        jewelGrid[row][col] = new CCJewels(x, y, type, state);
    }

    public void refreshHint() {
        hintChecker.restartHint();
    }

    /**
     * When play halts, fillDone, isPaused and checkSameOn are cleared. Level set 2 tests the
     * result flags for this, and level set 1 tests the game-over and hinting flags. Several of the
     * checks below can each call PauseTime within the same frame.
     */
    public final void updateTimers() {
        if (CCGame.levelSet == 2) {
            if (CCCHK_Result.clearingFlag || CCCHK_Result.endingFlag || !isRunnable) {
                fillDone = false;
                isPaused = false;
                checkSameOn = false;
            }
        }
        if (CCGame.levelSet == 1) {
            if (isGameOver || isHinting || !isRunnable) {
                fillDone = false;
                isPaused = false;
                checkSameOn = false;
            }
        }
        if (scrExec.isStageDone(1)) {
            // pauseTimer falls by the scaled frame time only while stage 1 is done, and is clamped
            // at 0.
            pauseTimer -= CCPUB.getDeltaTime_H(1);
            if (pauseTimer < 0) {
                pauseTimer = 0;
            }
        }
        if (pauseTimer > 0) {
            PauseTime();
        }
        if (!isRunnable) {
            PauseTime();
        }
        if (CCExec_NoMove.active) {
            PauseTime();
        }
        if (!IsRun()) {
            PauseTime();
        }
    }

    /**
     * Level set 2 asks the result checker. Otherwise the game runs only when it is not over, not
     * hinting and runnable.
     */
    public static boolean IsRun() {
        if (CCGame.levelSet == 2) {
            return CCCHK_Result.chkIsRun();
        }
        if (isGameOver) {
            return false;
        }
        if (isHinting) {
            return false;
        }
        if (!isRunnable) {
            return false;
        }
        return true;
    }

    /**
     * An empty cell returns false. States 5 and 6 are treated as the same, so asking for either
     * one matches both.
     */
    public boolean hasCtrl(int row,int col,int ctrl) {
        if(jewelGrid[row][col]==null) {
            return false;
        }
        int cellCtrl=getCellCtrl(row, col);
        if (cellCtrl==ctrl) {
            return true;
        }
        if (cellCtrl == 5 && ctrl == 6) {
            return true;
        }
        if (cellCtrl == 6 && ctrl == 5) {
            return true;
        }
        return false;
    }

    /**
     * The jewel is read directly, so callers must make sure the cell is not empty.
     */
    public static int getCellCtrl(int row,int col) {
        return jewelGrid[row][col].jewelState;
    }

    /**
     * Returns -1 for a cell out of bounds, an empty cell, a scroll-null cell, an ice cell when ice
     * is true, or a lock cell when lock is true. For example, row 10 with rowEnd 10 returns -1.
     */
    public static int getCellType(int row, int col,boolean ice,boolean lock) {
        if (row < 0 || row >= rowEnd || col < 0 || col >= colEnd) {
            return -1;
        }
        if (jewelGrid[row][col] == null) {
            return -1;
        }
        if (CCExec_Scr.IsScrNull(row, col)) {
            return -1;
        }
        if (CCExec_Scr.IsScrIce(row, col) && ice) {
            return -1;
        }
        if (CCExec_Scr.IsScrLock(row, col)&& lock) {
            return -1;
        }
        return jewelGrid[row][col].jewelType;
    }

    /**
     * Cells that are empty, hidden or of a no-clear type only have scroll attribute 1 cleared. A
     * jewel already in state 5 keeps its state, and its lockTimer can only drop: 10 with lockTime
     * 0 becomes 0, and type 8 is left alone. Only a state 3 jewel starts clearing, with lockTimer
     * set to lockTime.
     */
    public static void SetJewelsClr1(int row,int col,int lockTime) {
        int cellType=getCellType(row, col, false, false);
        if(cellType==-1) {
            CCExec_Scr.ClrScrAttr_1(row, col);
            return;
        }
        if(CCJewels.IsNoClr(cellType)) {
            CCExec_Scr.ClrScrAttr_1(row, col);
            return;
        }
        if(getCellCtrl(row, col)==5) {
            if(cellType!=8) {
                if(jewelGrid[row][col].lockTimer>=lockTime) {
                    jewelGrid[row][col].lockTimer=lockTime;
                }
            }
            return;
        }
        if(getCellCtrl(row, col)!=3) {
            CCExec_Scr.ClrScrAttr_1(row, col);
            return;
        }
        jewelGrid[row][col].setState(5);
        jewelGrid[row][col].lockTimer=lockTime;
    }

    // Picks a random cell matching the requested conditions into curRow/curCol.
    public static boolean getRanJewels(boolean ctrl,boolean noCtrl,boolean idleAct) {
        // A random offset with modulo wraparound visits each cell once, starting from a random
        // cell. For example, rnRow 7 and rowIdx 5 give row (5 + 7) % 10 = 2.
        int rnRow=CCPUB.Random(rowEnd);
        int rnCol=CCPUB.Random(colEnd);
        int rowIdx=startRow;
        while (rowIdx < rowEnd) {
            int colIdx = startCol;
            while (colIdx < colEnd) {
                curRow = (rowIdx + rnRow) % rowEnd;
                curCol = (colIdx + rnCol) % colEnd;
                if (jewelGrid[curRow][curCol] != null) {
                    if (!ctrl || getCellCtrl(curRow, curCol) == 3) {
                        if (!noCtrl || CCExec_Scr.IsScrNoCtrl(curRow, curCol)) {
                            if (!idleAct || jewelGrid[curRow][curCol].actMode == 0) {
                                return true;
                            }
                        }
                    }
                }
                colIdx++;
            }
            rowIdx++;
        }
        return false;
    }

    /**
     * Scans all 80 cells from a random offset shifted by startRow and startCol, skipping ice cells
     * and no-match types. It returns type 1 when nothing qualifies.
     */
    public static int getRanType() {
        int rnRow=CCPUB.Random(10);
        int rnCol=CCPUB.Random(8);
        int i=0;
        while (i < 10) {
            int j = 0;
            while (j < 8) {
                int cellType=getCellType(((i + rnRow) % 10) + startRow, ((j + rnCol) % 8) + startCol, true, false);
                if (cellType != -1 && !CCJewels.IsNoMatch(cellType)) {
                    return cellType;
                }
                j++;
            }
            i++;
        }
        return 1;
    }

    /**
     * Both cells must hold jewels. After swapping, each jewel's target position is set to the
     * center of its new cell, in pixels.
     */
    public void swapJewelsAnimated(int r1, int c1, int r2, int c2) {
        swapTemp = jewelGrid[r1][c1];
        jewelGrid[r1][c1] = jewelGrid[r2][c2];
        jewelGrid[r2][c2] = swapTemp;
        jewelGrid[r1][c1].playAct.mYVal = getCell_CY(r1);
        jewelGrid[r1][c1].playAct.mXVal =  getCell_CX(c1) ;
        jewelGrid[r2][c2].playAct.mYVal = getCell_CY(r2);
        jewelGrid[r2][c2].playAct.mXVal = getCell_CX(c2);
    }

    /**
     * updateTimers and updateRunnable run on every call. The board steps run only in game state 6,
     * in this order: jewels move before fall and refill, and the swap comes before match scanning.
     */
    public void updateFrame() {
        updateTimers();
        if (CCGame.gameState == 6) {
            runHelp();
            scanBoard();
            runJewels();
            runFall();
            spawnJewels();
            runSwap();
            updateCore();
            checkHint();
            runCombo();
            runNoMove();
            runEffects();
            runPhase();
            runBlitz();
            runMode();
        }
        updateRunnable();
    }

    // Removes one random jewel per call; once the board is empty, switches the game state.
    public final void showHint() {
        // Acts only while isHinting is set.
        if (!isHinting) {
            return;
        }
        int rowIdx=CCPUB.Random(rowEnd);
        int colIdx=CCPUB.Random(colEnd);
        int rowCount=startRow;
        while (rowCount < rowEnd) {
            int colCount = startCol;
            while (colCount < colEnd) {
                // Same random wraparound scan as getRanJewels, so a different jewel is taken from
                // a random spot on each call.
                int rowPos= ((rowCount + rowIdx) % rowEnd);
                int colPos= ((colCount + colIdx) % colEnd);
                if (jewelGrid[rowPos][colPos] != null) {
                    int type=jewelGrid[rowPos][colPos].jewelType;
                    int spriteId=jewelGrid[rowPos][colPos].playAct.mSpriteId;
                    int xPos= (int) jewelGrid[rowPos][colPos].playAct.mXVal;
                    int yPos= (int) jewelGrid[rowPos][colPos].playAct.mYVal;
                    // The jewel's sprite, type and current position are posted as message 18
                    // before the cell is emptied.
                    CCGameRenderer.messages.addFull(18, spriteId, 0, type, xPos, yPos);
                    clearCell(rowPos, colPos);
                    return;
                }
                colCount++;
            }
            rowCount++;
        }
        // idleCount rises only on calls that find the board empty. It starts at 0 in resetState,
        // so the post-increment first passes 64 on the 66th empty call. From then on, each call
        // sets game state 13 again.
        if (idleCount++ > 64) {
            CCPUB.setGameState(13);
        }
    }

    /**
     * Level set 1 handles star input and the hint teardown, and every other set runs the result
     * checker.
     */
    public final void runPhase() {
        if (CCGame.levelSet == 1) {
            starExec.handleInput();
            showHint();
        } else {
            resultChecker.Run();
        }
    }

    /**
     * scrExec.Run() runs on every call, and its result becomes isRunnable.
     */
    public final void updateRunnable() {
        isRunnable=scrExec.Run();
    }
}
