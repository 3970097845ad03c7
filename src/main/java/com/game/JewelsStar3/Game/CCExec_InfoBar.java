/*
 * Draws the in-game top and bottom bars and eases their y positions toward fixed resting values.
 * Run eases the bars first, then picks a layout by CCGame.levelSet. Value 2 puts the score in the
 * top bar and world-stage plus a move or time condition in the bottom bar. Other values put both
 * in the top bar, with the time bar at the bottom. Both bottom layouts draw the pause button, then
 * position and run the equipment bar at bottomY. Each top-bar draw moves one step of pendingScore
 * into score before showing it, so the shown score counts up over frames.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCExec_InfoBar {
    public CCMaze maze;
    public int posX;
    public int topY;
    public int bottomY;
    /**
     * Reset to 5 on each animateBars call.
     */
    public int speed;

    /**
     * Moves all pending points at once; countScore moves a step per call. Both keep score plus
     * pendingScore unchanged.
     */
    public static void CountScoreB() {
        CCMaze.score += CCMaze.pendingScore;
        CCMaze.pendingScore = 0;
    }

    /**
     * Moves one step, sized by getCountSpeed from the pending amount, per call; both top-bar draws
     * call it once per frame.
     */
    public static void countScore() {
        int countSpeed = CCPUB.getCountSpeed(0, CCMaze.pendingScore);
        CCMaze.score += countSpeed;
        CCMaze.pendingScore -= countSpeed;
    }

    /**
     * Starts at the resting positions 35 and 692, so the bars begin in place.
     */
    public CCExec_InfoBar(CCMaze m) {
        this.maze = m;
        this.posX = 0;
        this.topY = 35;
        this.bottomY = 692;
        this.speed = 5;
    }

    /**
     * The position is set before Run so slot hit tests and the drag control's spawn point use this
     * frame's bar height.
     */
    public final void runEquipBar() {
        maze.equipExec.setPos(posX, bottomY);
        maze.equipExec.Run();
    }

    public final void drawTopBar() {
        int upperTextY = topY;
        Gbd.canvas.writeSprite(159, 240, upperTextY, 4);
        // Counting before ShowNum makes the drawn score include this frame's step.
        countScore();
        Gbd.canvas.writeSprite(209, 70, upperTextY - 13, 4);
        CCPUB.ShowNum(
                CCMaze.score,
                70,
                upperTextY + 13,
                13,
                1,
                5,
                CCNumActTBL.numberSprites,
                4);
        // The score widget is repositioned each frame so it follows the easing bar.
        maze.scoreExec.setPos(posX, topY);
        maze.scoreExec.Run();
        if (CCMaze.curMode != null) {
            CCMaze.curMode.draw(368, topY, 4);
        }
    }

    public final void drawBottomBar() {
        // Row for the bottom-bar labels: with bottomY 692 they sit at y 707.
        int lowerBarY = bottomY + 15;
        Gbd.canvas.writeSprite(210, 50, lowerBarY, 4);
        CCPUB.ShowNum(
                CCGame.curWorld + 1,
                90,
                lowerBarY,
                13,
                1,
                5,
                CCNumActTBL.numberSprites,
                4);
        // numberSprites[11] is drawn between the world number and stageIndex+1.
        Gbd.canvas.writeSprite(
                CCNumActTBL.numberSprites[11],
                103,
                lowerBarY,
                4);
        CCPUB.ShowNum(
                CCGame.stageIndex + 1,
                123,
                lowerBarY,
                13,
                2,
                5,
                CCNumActTBL.numberSprites,
                4);
        // conditionType 1 or 2 picks the condition widget; any other value shows none.
        if (CCMaze.conditionType == 1) {
            CCCondition_Move.setPos(posX, bottomY);
            CCCondition_Move.Run();
        }
        if (CCMaze.conditionType == 2) {
            CCCondition_Time.setPos(posX, bottomY);
            CCCondition_Time.Run();
        }
        // The pause button sits 5 pixels below bottomY here, but at bottomY itself in the time-bar
        // layout.
        int pauseX = 445;
        int pauseY = bottomY + 5;
        drawButton(pauseX, pauseY);
        // The equipment bar runs after the button so its icons and drag control are drawn on top.
        runEquipBar();
        drawEnd();
    }

    public final void drawTimeBar() {
        CCTimeBar.setPos(posX, bottomY);
        CCTimeBar.Run();
        int pauseX = 445;
        int pauseY = bottomY;
        drawButton(pauseX, pauseY);
        runEquipBar();
        drawEnd();
    }

    public final void drawEnd() {
    }

    public void init() {
    }

    /**
     * Puts world and stage at the left and the score at x 220, both under labels 13 pixels above
     * topY.
     */
    public final void drawTopBarMode2() {
        int tRoundY = topY;
        int tTargetX = 85;
        int tTheNo = 67;
        int CHJIANGE = 220;
        int tSign = 80;
        int tCurrent = 100;
        Gbd.canvas.writeSprite(159, 240, tRoundY, 4);
        Gbd.canvas.writeSprite(
                210,
                tTargetX,
                tRoundY - 13,
                4);
        CCPUB.ShowNum(
                CCGame.curWorld + 1,
                tTheNo,
                tRoundY + 13,
                13,
                1,
                5,
                CCNumActTBL.numberSprites,
                4);
        Gbd.canvas.writeSprite(
                CCNumActTBL.numberSprites[11],
                tSign,
                tRoundY + 13,
                4);
        CCPUB.ShowNum(
                CCGame.stageIndex + 1,
                tCurrent,
                tRoundY + 13,
                13,
                2,
                5,
                CCNumActTBL.numberSprites,
                4);
        countScore();
        Gbd.canvas.writeSprite(
                209,
                CHJIANGE,
                tRoundY - 13,
                4);
        CCPUB.ShowNum(
                CCMaze.score,
                CHJIANGE,
                tRoundY + 13,
                13,
                1,
                5,
                CCNumActTBL.numberSprites,
                4);
        if (CCMaze.curMode != null) {
            CCMaze.curMode.draw(368, topY, 4);
        }
    }

    /**
     * Each call adds the offset CCPUB.getOffset returns for the current and target values, cast to
     * int, easing topY toward 35 and bottomY toward 692.
     */
    public final void animateBars() {
        speed = 5;
        if (speed == 5) {
            // slide the bars into view
            topY = (int) (topY + CCPUB.getOffset(topY, 35.0, 5.0));
            bottomY = (int) (bottomY + CCPUB.getOffset(bottomY, 692.0, 5.0));
        } else {
            // slide the bars out of view
            topY = (int) (topY + CCPUB.getOffset(topY, -65.0, 5.0));
            bottomY = (int) (bottomY + CCPUB.getOffset(bottomY, 792.0, 5.0));
        }
    }

    public void Run() {
        // Easing runs before drawing so every sprite uses this frame's bar positions.
        animateBars();
        if (CCGame.levelSet == 2) {
            drawTopBar();
            drawBottomBar();
        } else {
            drawTopBarMode2();
            drawTimeBar();
        }
    }

    /**
     * The pause button is active only while the maze is running and help is not showing.
     */
    public final void drawButton(int px, int py) {
        boolean bIsRun = CCMaze.IsRun();
        CCBTN.BTNFun(101, 721, 722, px, py, 4, !CCExec_Help.isHelp() && bIsRun);
    }
}
