/*
 * Runs the end-of-level sequence as a state machine that Run advances once per update, with
 * delayTicks pacing each step. It waits for the stage and the move or time limit to finish, then
 * clears jewels whose actMode is neither 0 nor 2. Remaining moves or time are turned into bonus
 * jewels, and those are cleared in turn. The goals are then checked: success goes through
 * finishStage, and failure removes jewels one at a time. Both paths end in state 9, which hands
 * nextState to CCPUB.setGameState. The static flags are also read by the hint code.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCRate;

public class CCCHK_Result {
    public CCMaze maze;
    /**
     * Types picked at random for the bonus jewel messages in showBonusJewel.
     */
    public final int[] gemTypes = {3, 4, 1};
    /**
     * Set by setEndingFlag when the goals are met and by setClearingFlag when they are not.
     * CCCHK_Hint drops its hint while either is true.
     */
    public static boolean endingFlag;
    public static boolean clearingFlag;
    /**
     * Wait, in getDeltaTime_H units, before the current state runs. It is set by setMode and by
     * the clear, consume and finishing steps.
     */
    public static int delayTicks;
    /**
     * Current step, from 0 to 9. nextState is the game state handed over from state 9.
     */
    public static int resultState;
    public static int nextState;

    public CCCHK_Result(CCMaze maze) {
        this.maze = maze;
    }

    public static boolean chkIsRun() {
        return resultState == 1;
    }

    /**
     * Posts message 66 only when the flag turns from false to true.
     */
    public static void setClearingFlag(boolean clearingFlag) {
        if (!CCCHK_Result.clearingFlag && clearingFlag) {
            CCGameRenderer.messages.addBasic(66, 0, 0);
        }
        CCCHK_Result.clearingFlag = clearingFlag;
    }

    /**
     * Posts 65 whenever the flag is set true while clearingFlag is false, even if endingFlag was
     * already true.
     */
    public static void setEndingFlag(boolean endingFlag) {
        if (!clearingFlag && endingFlag) {
            CCGameRenderer.messages.addBasic(65, 0, 0);
        }
        CCCHK_Result.endingFlag = endingFlag;
    }

    /**
     * Must run before a level so Run starts from state 0 with no flags and no delay.
     */
    public void Init() {
        resultState = 0;
        endingFlag = false;
        clearingFlag = false;
        delayTicks = 0;
        nextState = 0;
    }

    // Steps through the end-of-level sequence; most states wait out delayTicks first.
    public void Run() {
        // The first call after isSkipping is cleared only sets it and returns, so the sequence
        // starts one update later.
        if (!CCMaze.isSkipping) {
            CCMaze.isSkipping = true;
            return;
        }
        // State 1 neither clears isPaused nor waits on delayTicks, so it tests the limit on every
        // update. Every other state runs only once delayTicks is 0 or less.
        if (resultState != 1) {
            CCMaze.isPaused = false;
            if (delayTicks > 0) {
                delayTicks -= CCPUB.getDeltaTime_H(1);
                return;
            }
        }
        switch (resultState) {
            case 0:
                if (this.maze.scrExec.isStageDone(1) && CCMaze.pauseTimer == 0) {
                    resultState = 1;
                    break;
                }
                break;
            case 1:
                if (isConditionMet()) {
                    setMode(2);
                    break;
                }
                break;
            case 2:
                // Every branch waits until all jewels have settled. When leftover jewels remain
                // and the goals are not yet met, message 64 is posted before they are cleared.
                if (CCMaze.IsAllWaiting()) {
                    if (hasJewelsLeft()) {
                        setMode(3);
                        if (!isGoalMet()) {
                            CCGameRenderer.messages.addBasic(64, 0, 0);
                            break;
                        }
                    } else if (hasRemainingCondition()) {
                        setMode(4);
                        playModeSound();
                        break;
                    } else {
                        setMode(6);
                        break;
                    }
                }
                break;
            case 3:
                // clearJewelStep clears one jewel per call and waits 80 ticks each time, so state
                // 3 moves on only after a call finds none left.
                if (clearJewelStep() && CCMaze.IsAllWaiting()) {
                    if (hasRemainingCondition()) {
                        setMode(4);
                        playModeSound();
                        break;
                    } else {
                        setMode(6);
                        break;
                    }
                }
                break;
            case 4:
                // conditionType 1 means a move limit and 2 means a time limit; leftover moves or
                // time turn into bonus jewels.
                if (CCMaze.conditionType == 1) {
                    // Each call spends one move and spawns a bonus jewel, 10 ticks apart. With 3
                    // moves left there are three spending calls and then a fourth that returns
                    // true.
                    if (consumeMove() && CCMaze.IsAllWaiting()) {
                        setMode(5);
                        break;
                    }
                } else if (consumeTime() && CCMaze.IsAllWaiting()) {
                    setMode(5);
                    break;
                }
                break;
            case 5:
                // Clears jewels whose actMode is neither 0 nor 2, the same way state 3 does, after
                // the bonus steps.
                if (clearJewelStep() && CCMaze.IsAllWaiting()) {
                    setMode(6);
                }
                break;
            case 6:
                // Success sets state 7 with 160 ticks and endingFlag. Failure sets state 8 with
                // 128 ticks and clearingFlag.
                if (isGoalMet()) {
                    setMode(7);
                    setEndingFlag(true);
                    break;
                } else {
                    setMode(8);
                    setClearingFlag(true);
                    break;
                }
            case 7:
                finishStage();
                break;
            case 8:
                removeOneJewel();
                break;
            case 9:
                // When nextState is 10 and CCRate.chkCondition holds, the machine stays in state 9
                // and checks again on each update.
                if (nextState != 10 || !CCRate.chkCondition()) {
                    CCPUB.setGameState(nextState);
                    break;
                }
                break;
        }
    }

    /**
     * With conditionType 2 and time left, the code falls through to the move test and returns
     * false there. Any type other than 1 or 2 never ends the level here.
     */
    public boolean isConditionMet() {
        if (CCMaze.conditionType == 2) {
            if (CCCondition_Time.getTime() == 0) {
                return true;
            }
            if (CCMaze.curMode.isComplete()) {
                return true;
            }
        }
        if (CCMaze.conditionType != 1) {
            return false;
        }
        if (CCCondition_Move.getMove() == 0) {
            return true;
        }
        return CCMaze.curMode.isComplete();
    }

    public final boolean clearJewelStep() {
        // Set on every call, including the last one that finds nothing; setMode then replaces it.
        delayTicks = 80;
        for (int i = CCMaze.startRow; i < CCMaze.rowEnd; i++) {
            for (int j = CCMaze.startCol; j < CCMaze.colEnd; j++) {
                // Scans row by row and clears only the first qualifying jewel, so one jewel goes
                // per call.
                if (CCMaze.jewelGrid[i][j] != null && CCMaze.jewelGrid[i][j].actMode != 0 && CCMaze.jewelGrid[i][j].actMode != 2) {
                    CCMaze.SetJewelsClr1(i, j, 0);
                    return false;
                }
            }
        }
        return true;
    }

    public final void removeOneJewel() {
        boolean removed = false;
        // Random offsets choose the first cell tried, and positions wrap modulo rowEnd and colEnd.
        int offsetX = CCPUB.Random(CCMaze.rowEnd);
        int offsetY = CCPUB.Random(CCMaze.colEnd);
        int i = CCMaze.startRow;
        while (true) {
            if (i >= CCMaze.rowEnd) {
                removed = false;
                break;
            }
            int j = CCMaze.startCol;
            while (true) {
                if (j >= CCMaze.colEnd) {
                    break;
                }
                int x = (i + offsetX) % CCMaze.rowEnd;
                int y = (j + offsetY) % CCMaze.colEnd;
                if (CCMaze.jewelGrid[x][y] != null) {
                    int type = CCMaze.jewelGrid[x][y].jewelType;
                    int spriteId = CCMaze.jewelGrid[x][y].playAct.mSpriteId;
                    int px = (int) CCMaze.jewelGrid[x][y].playAct.mXVal;
                    int py = (int) CCMaze.jewelGrid[x][y].playAct.mYVal;
                    // The jewel's sprite, type and screen position are posted with message 18
                    // before its cell is emptied.
                    CCGameRenderer.messages.addFull(18, spriteId, 0, type, px, py);
                    CCMaze.jewelGrid[x][y] = null;
                    removed = true;
                    break;
                }
                j++;
            }
            if (removed) {
                break;
            }
            i++;
        }
        if (removed) {
            return;
        }
        // Reached only when the scan found no jewel. State 9 then hands over game state 11 after
        // 64 ticks.
        nextState = 11;
        resultState = 9;
        delayTicks = 64;
    }

    public final void finishStage() {
        // Releases the hold on every update of state 7 until stage check 2 reports done, then
        // schedules game state 10 after 16 ticks.
        this.maze.scrExec.setHold(false);
        if (this.maze.scrExec.isStageDone(2)) {
            nextState = 10;
            resultState = 9;
            delayTicks = 16;
        }
    }

    public final boolean hasRemainingCondition() {
        // True while the active limit still has moves or time left. Other condition types give
        // false, which sends states 2 and 3 straight to 6.
        if (CCMaze.conditionType == 1 && CCCondition_Move.getMove() != 0) {
            return true;
        }
        return CCMaze.conditionType == 2 && CCCondition_Time.getTime() != 0;
    }

    public final boolean hasJewelsLeft() {
        // Same test as clearJewelStep, but nothing is cleared.
        for (int i = CCMaze.startRow; i < CCMaze.rowEnd; i++) {
            for (int j = CCMaze.startCol; j < CCMaze.colEnd; j++) {
                if (CCMaze.jewelGrid[i][j] != null && CCMaze.jewelGrid[i][j].actMode != 0 && CCMaze.jewelGrid[i][j].actMode != 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true once moves reach 0. Until then each call subtracts one move, spawns a bonus
     * jewel and sets a 10-tick wait.
     */
    public final boolean consumeMove() {
        if (CCCondition_Move.getMove() == 0) {
            return true;
        }
        delayTicks = 10;
        CCCondition_Move.Sub(1);
        showBonusJewel();
        return false;
    }

    public final void showBonusJewel() {
        // Takes the first cell, from a random start, that holds a jewel with ctrl 3 and actMode 0.
        // It marks that jewel with SetJewelsClr1 value 100 and posts message 7 with a random type
        // from gemTypes. If no cell qualifies nothing is spawned, though the caller has already
        // spent the move or time.
        int offsetX = CCPUB.Random(CCMaze.rowEnd);
        int offsetY = CCPUB.Random(CCMaze.colEnd);
        for (int i = CCMaze.startRow; i < CCMaze.rowEnd; i++) {
            for (int j = CCMaze.startCol; j < CCMaze.colEnd; j++) {
                int x = (i + offsetX) % CCMaze.rowEnd;
                int y = (j + offsetY) % CCMaze.colEnd;
                if (CCMaze.jewelGrid[x][y] != null && CCMaze.getCellCtrl(x, y) == 3 && CCMaze.jewelGrid[x][y].actMode == 0) {
                    int[] types = this.gemTypes;
                    CCMaze.SetJewelsClr1(x, y, 100);
                    CCGameRenderer.messages.addFull(7, x, y, types[CCPUB.Random(3)], 240, 702);
                    return;
                }
            }
        }
    }

    /**
     * Message 62 for a move limit and 63 for a time limit; other types post nothing.
     */
    public final void playModeSound() {
        if (CCMaze.conditionType == 1) {
            CCGameRenderer.messages.addBasic(62, 0, 0);
        }
        if (CCMaze.conditionType == 2) {
            CCGameRenderer.messages.addBasic(63, 0, 0);
        }
    }

    /**
     * Works like consumeMove but takes 5 time units per call.
     */
    public final boolean consumeTime() {
        if (CCCondition_Time.getTime() == 0) {
            return true;
        }
        delayTicks = 10;
        CCCondition_Time.Sub(5);
        showBonusJewel();
        return false;
    }

    /**
     * An empty goal list passes. Null entries in the task and fall lists are skipped.
     */
    public boolean isGoalMet() {
        // Every listed goal must hold. Goal 1 needs a star, 2 allSettled, 3 the task counts, 4
        // the fall counts and 5 the clone stars; other codes pass.
        for (int i = 0; i < CCMaze.goalCount; i++) {
            int goal = CCMaze.goals[i];
            if (goal != 1) {
                if (goal != 2) {
                    if (goal != 3) {
                        if (goal != 4) {
                            if (goal == 5 && CCMode_Clone.starsShown < CCMode_Clone.starTarget) {
                                return false;
                            }
                        } else {
                            int fallIndex = 0;
                            while (true) {
                                if (fallIndex >= CCMode_Fall.fallCount) {
                                    break;
                                }
                                if (CCMode_Fall.falls[fallIndex] != null && CCMode_Fall.falls[fallIndex].count < CCMode_Fall.falls[fallIndex].target) {
                                    return false;
                                }
                                fallIndex++;
                            }
                        }
                    } else {
                        int taskIndex = 0;
                        while (true) {
                            if (taskIndex >= CCMode_Task.taskCount) {
                                break;
                            }
                            if (CCMode_Task.tasks[taskIndex] != null && CCMode_Task.tasks[taskIndex].currentCount < CCMode_Task.tasks[taskIndex].targetCount) {
                                return false;
                            }
                            taskIndex++;
                        }
                    }
                } else if (!CCMaze.allSettled) {
                    return false;
                }
            } else if (CCMaze.stars == 0) {
                return false;
            }
        }
        return true;
    }

    // Switches state and sets how long to wait before it runs.
    public final void setMode(int state) {
        // Only states 3 to 8 get a delay: 32 for states 3 to 6, 160 for 7 and 128 for 8. Other
        // states keep the current delayTicks, so state 2 starts with whatever delay was left over.
        resultState = state;
        switch (resultState) {
            case 3:
                delayTicks = 32;
                return;
            case 4:
                delayTicks = 32;
                return;
            case 5:
                delayTicks = 32;
                return;
            case 6:
                delayTicks = 32;
                return;
            case 7:
                delayTicks = 160;
                return;
            case 8:
                delayTicks = 128;
                return;
            default:
                return;
        }
    }
}
