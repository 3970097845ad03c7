/*
 * Draws and animates the in-game popup panels (pause, task briefing, two pass result screens and
 * two fail screens) and runs the button actions chosen from them. Every panel shares one
 * horizontal slide state: setMoveCtrl starts a slide-in from offset -480 that overshoots through
 * moveTargets before settling at 0 and enabling touch, and a later slide-out to 480 runs the
 * pending ExecBTN action. Each result screen has an Init method that resets the timers and
 * counters its window method then advances frame by frame; it also saves stage results or checks
 * the next stage, and calls the ad interface. Pass windows reveal stars one by one on a tick
 * timer, and FailAWindow reveals task seals through drawSeal, which numbers seals per frame with
 * shared static counters. All state is static, so only one panel's animation can be tracked at a
 * time.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;

public class CCExec_Window {
    public static int offsetY = 0;
    public static int moveStep = 0;
    /**
     * Slide-in waypoints by moveStep: from -480 the panel goes to 40, back to -20, to 10, then 0,
     * where MoveFun switches to the open state and moveStep stops growing, so the entries after
     * index 3 are not reached on that path.
     */
    public static final int[] moveTargets = {40, -20, 10, 0, 0, 0};
    /**
     * Speeds paired with moveTargets by index and passed to CCPUB.getOffset, so each bounce uses a
     * smaller value: 30, 10, 5, then 2 for the final settle.
     */
    public static final int[] moveSpeeds = {30, 10, 5, 2, 0, 0};
    /**
     * Button id run by ExecBTN once the slide-out finishes; Init sets it to -1, which matches no
     * ExecBTN case.
     */
    public static int pendingAction;
    /**
     * Horizontal panel offset added to every drawn x; -480 is the start of a slide-in, 0 the
     * settled position, and reaching 480 during slide-out ends the panel.
     */
    public static int offsetX;
    /**
     * Stars revealed so far on a pass screen; compared with CCMaze.stars each frame to decide when
     * Show_B is called.
     */
    public static int starsEarned = 0;
    /**
     * Step of the pass-screen timeline; it advances only when waitTimer runs out, and values past
     * the last case leave the timeline idle.
     */
    public static int passPhase = 0;
    /**
     * Rows indexed by goalCount - 1 give the y offsets of the three task rows in TaskWindow; e.g.
     * two goals place rows at -80 and -35 from WinY + 20.
     */
    public static final int[][] taskOffsetsA = {
            {-70, 0, 0},
            {-80, -35, 0},
            {-95, -50, -5}
    };
    /**
     * Countdown reduced by CCPUB.getDeltaTime_H(1) each frame; zero or below lets the next
     * timeline step run.
     */
    public static int waitTimer = 0;
    /**
     * Interval between seal reveals on FailAWindow and the first wait on both fail screens.
     */
    public static int timerReset = 32;
    /**
     * Slide state: 0 idle, 1 sliding in, 2 open, 3 sliding out; only state 2 lets the timers run
     * and TaskWindow react to touch.
     */
    public static int moveCtrlState = 0;
    /**
     * Same scheme as taskOffsetsA for FailAWindow, measured from WinY + 50; e.g. three goals give
     * rows at -80, -40 and 0.
     */
    public static final int[][] failTaskOffsets = {
            {-60, 0, 0},
            {-70, -20, 0},
            {-80, -40, 0}
    };
    /**
     * Ordinal of the seal due to appear next; grows by one every timerReset ticks while open and
     * stops changing once it reaches 11.
     */
    public static int sealTarget;
    /**
     * Seals already revealed; drawSeal only reveals seal number sealsShown + 1, so seals appear
     * strictly in drawing order.
     */
    public static int sealsShown;
    /**
     * Seals drawn so far this frame; FailAWindow zeroes it before drawing, so each drawSeal call
     * gets its ordinal from it.
     */
    public static int sealCounter;
    /**
     * Set by the fail Init methods from CCSave.chkStageWillOpen for the following stage;
     * FailAWindow uses it to choose between the layout with button 108 and the two-button layout.
     */
    public static boolean nextStageOpen;
    /**
     * Moves from 0.5 toward 1.5 after each seal reveal; ExecScale turns it into scalePulse.
     */
    public static float scaleTime;
    public static float scalePulse;
    /**
     * Passed to every button call, so buttons respond only while the panel is open in state 2.
     */
    public static boolean touchEnabled;
    /**
     * On the B pass screen stageBonus and timeBonus hold the bonus still to count into bonusTotal;
     * the sum of the three stays fixed during the count-up because each step adds to the total
     * exactly what it subtracts from a bonus.
     */
    public static int stageBonus;
    public static int timeBonus;
    public static int bonusTotal;
    /**
     * Indexed by the task slot idx, 0 to 2.
     */
    public static final int[] taskIconIds = {436, 437, 438};
    /**
     * Indexed by task mode: entry 0 for mode 1, 1 for mode 2, 2 for mode 4 and 3 for mode 5.
     */
    public static final int[] taskCountIcons = {439, 440, 441, 442};
    /**
     * Indexed by the seal type: 0 for a task not met, 1 for a task met.
     */
    public static final int[] sealSpriteIds = {550, 551};
    /**
     * Rows indexed by fallCount - 1 centre up to three falling-jewel goals horizontally, e.g. two
     * goals sit at -60 and 60; fallCount must stay within 1 to 3 to index a row.
     */
    public static final int[][] fallOffsets = {
            {0},
            {-60, 60},
            {-90, 0, 90}
    };

    public static void InitTask() {
        waitTimer = 112;
    }

    /**
     * Puts the slide back in its idle state; setMoveCtrl(1) calls it first, so every slide-in
     * starts from -480 at waypoint 0 with no pending action and touch off.
     */
    public static void Init() {
        moveCtrlState = 0;
        offsetX = -480;
        offsetY = 0;
        moveStep = 0;
        pendingAction = -1;
        touchEnabled = false;
    }

    /**
     * Prepares the short fail screen: starts the wait timer, records whether the next stage will
     * open and initialises the ad interface before Show_A.
     */
    public static void InitFailB() {
        waitTimer = timerReset;
        nextStageOpen = CCSave.chkStageWillOpen(CCGame.curWorld, CCGame.stageIndex + 1);
        CCExec_AdsInterface.Init();
        CCExec_AdsInterface.Show_A();
    }

    /**
     * Resets the star timeline, computes stars and bonuses when levelSet is 1, then saves the
     * combined bonus as the stage score together with the stars.
     */
    public static void InitBPass() {
        starsEarned = 0;
        waitTimer = 0;
        passPhase = 0;
        // Only levelSet 1 computes the bonuses; otherwise timeBonus and stageBonus keep the values
        // they already hold, and the save below uses them with the current CCMaze.stars.
        if (CCGame.levelSet == 1) {
            timeBonus = 0;
            stageBonus = CCMaze.score;
            bonusTotal = 0;
            switch (CCGame.curWorld) {

                case 1:
                    // World 1 uses 27000 times the time rate and 9000 per star: a rate of 0.5
                    // gives 13500, plus a stage bonus of 5000 makes 18500 / 9000 = 2 stars.
                    timeBonus = (int) (27000.0F * CCTimeBar.GetTimeRate());

                    // stars is computed from the bonus: with a full time rate of
                    // 1.0 in the default case, 30000 time bonus plus 5000 stage bonus gives 35000
                    // / 10000 = 3 stars.
                    CCMaze.stars = ((timeBonus + stageBonus) / 9000);
                    break;
                default:
                    // Other worlds use 30000 and 10000 per star; e.g. rate 0.25 gives 7500, plus a
                    // 1500 stage bonus makes 9000 / 10000 = 0, which the clamp below raises to 1.
                    timeBonus = (int) (30000.0F * CCTimeBar.GetTimeRate());

                    CCMaze.stars = ((timeBonus + stageBonus) / 10000);
            }
            // The clamp keeps stars within 1 to 3, so this path always records at least one star
            // and PassBWindow never needs more than its three slots.
            if (CCMaze.stars > 3) {
                CCMaze.stars = 3;
            }
            if (CCMaze.stars < 1) {
                CCMaze.stars = 1;
            }
        }
        CCSave.UpDataStage(CCGame.stageIndex, timeBonus + stageBonus, CCMaze.stars);
        CCSave.UpdataData();

        CCExec_AdsInterface.Init();
        CCExec_AdsInterface.Show_A();
    }

    /**
     * Resets the seal reveal: with sealTarget 0 no seal appears until the first timerReset
     * interval ends in the open state, and sealsShown 0 makes seal 1 the first to show.
     */
    public static void InitFailA() {
        waitTimer = timerReset;
        sealTarget = 0;
        sealsShown = 0;
        sealCounter = 0;
        nextStageOpen = CCSave.chkStageWillOpen(CCGame.curWorld, CCGame.stageIndex + 1);

        CCExec_AdsInterface.Init();
        CCExec_AdsInterface.Show_A();
    }

    /**
     * Saves CCMaze.score and CCMaze.stars as they are; unlike InitBPass no bonus is computed here.
     */
    public static void InitAPass() {
        starsEarned = 0;
        waitTimer = 0;
        passPhase = 0;
        CCSave.UpDataStage(CCGame.stageIndex, CCMaze.score, CCMaze.stars);
        CCSave.UpdataData();

        CCExec_AdsInterface.Init();
        CCExec_AdsInterface.Show_A();
    }

    /**
     * Switches the slide state; action is stored only for state 3, and values other than 0 to 3
     * leave everything unchanged.
     */
    public static void setMoveCtrl(int ctrl, int action) {
        switch (ctrl) {

            case 1:
                Init();
                moveCtrlState = ctrl;
                touchEnabled = false;
                CCMedia.PlaySound(2);
                break;
            case 2:
                moveCtrlState = ctrl;
                touchEnabled = true;
                break;
            case 3:
                moveCtrlState = ctrl;
                touchEnabled = false;
                pendingAction = action;

                CCMedia.PlaySound(2);
                break;
            case 0:
                Init();
        }
    }

    public static int getWindowSetOff_X() {
        return offsetX;
    }

    // 1: slide in toward the target, 3: slide out and then run the pending button action
    public static void MoveFun(int finalVal, int Spd) {
        int UseSpd = Spd;
        switch (moveCtrlState) {

            case 0:
                break;
            case 1:
                // The step from CCPUB.getOffset is cast to int, and the next waypoint is taken
                // only when offsetX lands on finalVal exactly.
                offsetX = ((int) (offsetX + CCPUB.getOffset(offsetX, finalVal, UseSpd)));
                if (offsetX == finalVal) {
                    // Only the last waypoint is 0, so landing there opens the panel; landing on
                    // any other waypoint advances moveStep.
                    if (finalVal == 0) {
                        setMoveCtrl(2, -1);
                    } else {
                        moveStep += 1;
                    }
                }
                break;
            case 2:
                break;
            case 3:
                // Slide-out moves a fixed 30 per frame regardless of moveSpeeds; from 0 it reaches
                // 480 after 16 frames.
                offsetX += 30;
                if (offsetX >= 480) {
                    // ExecBTN runs before Init so pendingAction is still set; Init then returns
                    // the slide to state 0.
                    ExecBTN(pendingAction);
                    Init();
                }
        }
    }

    /**
     * Draws the pause panel each frame after advancing the slide; the button ids 102, 103 and 5
     * match ExecBTN cases and sit 80 apart, with the sound and music toggles side by side below
     * them.
     */
    public static void PauseWindow(int x, int y) {
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        int WinX = x + offsetX;
        int WinY = y + offsetY;

        Gbd.canvas.writeSprite(727, WinX, WinY - 30, 6);

        CCBTN.BTNFun(102, 723, 726, WinX, WinY - 110 + 0, 6, touchEnabled);
        CCBTN.BTNFun(103, 724, 726, WinX, WinY - 110 + 80, 6, touchEnabled);
        CCBTN.BTNFun(5, 725, 726, WinX, WinY - 110 + 160, 6, touchEnabled);


        CCPUB.SoundBTN(WinX - 60, WinY - 110 + 240, 6, touchEnabled);
        CCPUB.MusicBTN(WinX + 60, WinY - 110 + 240, 6, touchEnabled);
    }

    /**
     * Draws the plain pass screen each frame; the star timeline runs only in the open state, so
     * reveals start after the slide-in settles.
     */
    public static void PassAWindow(int x, int y) {
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        int WinX = x + offsetX;
        int WinY = y + offsetY;
        if (moveCtrlState == 2) {
            if (waitTimer > 0) {
                waitTimer -= CCPUB.getDeltaTime_H(1);
            }
            if (waitTimer <= 0) {
                // Phase 0 is a short pause; phases 1 to 3 each reveal one star slot when stars
                // reaches it, 32 ticks apart.
                switch (passPhase) {

                    case 0:
                        waitTimer = 16;
                        passPhase += 1;
                        break;
                    case 1:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 1) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX - 100, WinY + 90);
                            starsEarned += 1;
                        }
                        break;
                    case 2:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 2) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX + 0, WinY + 90);
                            starsEarned += 1;
                        }
                        break;
                    case 3:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 3) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX + 100, WinY + 90);
                            starsEarned += 1;
                        }
                }
            }
        }
        // The ad call waits until every earned star has appeared; with stars 0 it fires at
        // once.
        if (starsEarned >= CCMaze.stars) {
            CCExec_AdsInterface.Show_B(48);
        }
        // lv picks the world digit from passTitleDigits, entry 10 is drawn between it and the
        // stage number, and the stage shows 1-based as stageIndex + 1.
        int lv = CCGame.curWorld + 0 + 1;

        Gbd.canvas.writeSprite(433, WinX, WinY, 6);

        Gbd.canvas.writeSprite(502, WinX + 10, WinY - 120 + 10, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.passTitleDigits[lv], WinX + 40, WinY - 120 + 10 - 24, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.passTitleDigits[10], WinX + 40 + 18, WinY - 120 + 10 - 24, 6);
        CCPUB.ShowNum(CCGame.stageIndex + 1, WinX + 40 + 40, WinY - 120 + 10 - 24, 22, 2, 1, CCNumActTBL.passTitleDigits, 6);

        Gbd.canvas.writeSprite(526, WinX - 60, WinY - 30 + 0, 6);
        CCPUB.ShowNum(CCMaze.targetScore, WinX + 30, WinY - 30 + 0, 14, 1, 1, CCNumActTBL.passTargetDigits, 6);
        Gbd.canvas.writeSprite(538, WinX - 60, WinY - 30 + 45, 6);
        CCPUB.ShowNum(CCMaze.score, WinX + 30, WinY - 30 + 45, 18, 1, 1, CCNumActTBL.passScoreDigits, 6);

        // The three slots sit where the star messages are added, at x offsets -100, 0 and 100.
        Gbd.canvas.writeSprite(465, WinX - 100, WinY + 90, 6);
        Gbd.canvas.writeSprite(465, WinX + 0, WinY + 90, 6);
        Gbd.canvas.writeSprite(465, WinX + 100, WinY + 90, 6);

        // Ids 106, 103 and 5 match ExecBTN cases; 106 tries to add a stage, 103 sets game state 1.
        CCBTN.BTNFun_Scale(106, 468, 467, WinX + 0, WinY + 160 + 65, 6, touchEnabled);

        CCBTN.BTNFun_Scale(103, 469, 467, WinX - 100, WinY + 160 + 140, 6, touchEnabled);
        CCBTN.BTNFun_Scale(5, 470, 467, WinX + 100, WinY + 160 + 140, 6, touchEnabled);
    }

    /**
     * Draws the bonus pass screen; like PassAWindow, but phase 1 counts the bonuses into the total
     * before phases 2 to 4 reveal stars at y + 115.
     */
    public static void PassBWindow(int x, int y) {
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        int WinX = x + offsetX;
        int WinY = y + offsetY;
        if (moveCtrlState == 2) {
            if (waitTimer > 0) {
                waitTimer -= CCPUB.getDeltaTime_H(1);
            }
            if (waitTimer <= 0) {
                int bonusCounter;
                switch (passPhase) {

                    case 0:
                        waitTimer = 16;
                        passPhase += 1;
                        break;
                    case 1:
                        // a touch skips the count-up and moves all bonus into the total
                        if (CCTouch.getisTouch()) {
                            bonusTotal += stageBonus;
                            bonusTotal += timeBonus;
                            stageBonus = 0;
                            timeBonus = 0;
                        }
                        // Each step moves the amount from getCountSpeed out of timeBonus into
                        // bonusTotal, then does the same for stageBonus.
                        bonusCounter = CCPUB.getCountSpeed(0, timeBonus);
                        bonusTotal += bonusCounter;
                        timeBonus -= bonusCounter;

                        bonusCounter = CCPUB.getCountSpeed(0, stageBonus);
                        bonusTotal += bonusCounter;
                        stageBonus -= bonusCounter;
                        // waitTimer is always 0 or below here, since the outer check let this
                        // phase run, so every step resets it to 3 and plays the count sound; the
                        // count-up advances once every 3 ticks.
                        if (waitTimer <= 0) {
                            waitTimer = 3;
                            CCMedia.PlaySound(34);
                        }
                        // Phase 2 starts only once both bonuses are used up; a touch forces this
                        // on the same step.
                        if (stageBonus <= 0 && timeBonus <= 0) {
                            passPhase += 1;
                        }
                        break;
                    case 2:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 1) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX - 100, WinY + 115);
                            starsEarned += 1;
                        }
                        break;
                    case 3:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 2) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX + 0, WinY + 115);
                            starsEarned += 1;
                        }
                        break;
                    case 4:
                        waitTimer = 32;
                        passPhase += 1;
                        if (CCMaze.stars >= 3) {
                            CCGameRenderer.messages.addFull(9, 0, 0, 0, WinX + 100, WinY + 115);
                            starsEarned += 1;
                        }
                }
            }
        }
        if (starsEarned >= CCMaze.stars) {
            CCExec_AdsInterface.Show_B(48);
        }
        int lv = CCGame.curWorld - 0 + 1;

        Gbd.canvas.writeSprite(433, WinX, WinY, 6);

        Gbd.canvas.writeSprite(502, WinX + 10, WinY - 120 + 10, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.passTitleDigits[lv], WinX + 40, WinY - 120 + 10 - 24, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.passTitleDigits[10], WinX + 40 + 18, WinY - 120 + 10 - 24, 6);
        CCPUB.ShowNum(CCGame.stageIndex + 1, WinX + 40 + 40, WinY - 120 + 10 - 24, 22, 2, 1, CCNumActTBL.passTitleDigits, 6);

        Gbd.canvas.writeSprite(575, WinX - 60, WinY - 30 + 0, 6);
        // The live values are drawn, so the two bonus lines count down while the total counts up.
        CCPUB.ShowNum(timeBonus, WinX + 50, WinY - 30 + 0, 18, 1, 1, CCNumActTBL.bonusDigits, 6);
        Gbd.canvas.writeSprite(576, WinX - 60, WinY - 30 + 40, 6);
        CCPUB.ShowNum(stageBonus, WinX + 50, WinY - 30 + 40, 18, 1, 1, CCNumActTBL.bonusDigits, 6);
        Gbd.canvas.writeSprite(577, WinX - 60, WinY - 30 + 80, 6);
        CCPUB.ShowNum(bonusTotal, WinX + 50, WinY - 30 + 80, 20, 1, 1, CCNumActTBL.totalDigits, 6);

        Gbd.canvas.writeSprite(465, WinX - 100, WinY + 115, 6);
        Gbd.canvas.writeSprite(465, WinX + 0, WinY + 115, 6);
        Gbd.canvas.writeSprite(465, WinX + 100, WinY + 115, 6);

        CCBTN.BTNFun_Scale(106, 468, 467, WinX + 0, WinY + 160 + 65, 6, touchEnabled);

        CCBTN.BTNFun_Scale(103, 469, 467, WinX - 100, WinY + 160 + 140, 6, touchEnabled);
        CCBTN.BTNFun_Scale(5, 470, 467, WinX + 100, WinY + 160 + 140, 6, touchEnabled);
    }

    public static void FailAWindow(int x, int y) {
        // sealCounter still holds the seals drawn on the previous frame; once each of them has
        // been revealed, Show_B(32) runs. Before the first frame has drawn any seal the check is
        // skipped.
        if (sealCounter != 0) {
            if (sealsShown >= sealCounter) {
                CCExec_AdsInterface.Show_B(32);
            }
        }
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        // CCGame.dashOffsetX and dashOffsetY are added on top of the slide, so the whole panel
        // moves with them.
        int WinX = x + (offsetX + CCGame.dashOffsetX);
        int WinY = y + (offsetY + CCGame.dashOffsetY);
        // Zeroing after the check above and before TaskInfo makes drawSeal number this frame's
        // seals from 1.
        sealCounter = 0;
        int lv = CCGame.curWorld - 0 + 1;

        Gbd.canvas.writeSprite(433, WinX, WinY, 6);

        Gbd.canvas.writeSprite(503, WinX + 10, WinY - 120 + 10, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.failTitleDigits[lv], WinX + 40, WinY - 120 + 10 - 24, 6);
        Gbd.canvas.writeSprite(CCNumActTBL.failTitleDigits[10], WinX + 40 + 18, WinY - 120 + 10 - 24, 6);
        CCPUB.ShowNum(CCGame.stageIndex + 1, WinX + 40 + 40, WinY - 120 + 10 - 24, 22, 2, 1, CCNumActTBL.failTitleDigits, 6);

        // goalCount must be 1 to 3; it picks the row of vertical offsets that spaces the task
        // rows.
        TaskInfo(0, CCMaze.goals[0], WinX, WinY + 50 + failTaskOffsets[CCMaze.goalCount - 1][0], true);
        TaskInfo(1, CCMaze.goals[1], WinX, WinY + 50 + failTaskOffsets[CCMaze.goalCount - 1][1], true);
        TaskInfo(2, CCMaze.goals[2], WinX, WinY + 50 + failTaskOffsets[CCMaze.goalCount - 1][2], true);
        // The current mode object draws its own extra fail details at the same panel position.
        CCMaze.curMode.showFailInfo(WinX, WinY, 6);

        if (nextStageOpen) {
            CCBTN.BTNFun(103, 469, 467, WinX + 0, WinY + 160 + 65, 6, touchEnabled);

            CCBTN.BTNFun(108, 471, 467, WinX - 100, WinY + 160 + 140, 6, touchEnabled);
            CCBTN.BTNFun(5, 470, 467, WinX + 100, WinY + 160 + 140, 6, touchEnabled);
        } else {
            CCBTN.BTNFun(103, 474, 472, WinX - 90, WinY + 160 + 70, 6, touchEnabled);
            CCBTN.BTNFun(5, 475, 472, WinX + 90, WinY + 160 + 70, 6, touchEnabled);
        }
        // reveal the task seals one after another
        if (moveCtrlState == 2 && sealTarget <= 10) {
            if (waitTimer > 0) {
                waitTimer -= CCPUB.getDeltaTime_H(1);
            } else {
                sealTarget += 1;
                waitTimer = timerReset;
            }
        }
    }

    /**
     * Draws the short fail panel 60 below the usual position, and calls Show_B(32) every frame
     * once the panel is open.
     */
    public static void FailBWindow(int x, int y) {
        if (touchEnabled) {
            CCExec_AdsInterface.Show_B(32);
        }
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        int WinX = x + (offsetX + CCGame.dashOffsetX);
        int WinY = y + (offsetY + CCGame.dashOffsetY) + 60;

        Gbd.canvas.writeSprite(553, WinX, WinY, 6);
        Gbd.canvas.writeSprite(554, WinX, WinY - 130, 6);

        nextStageOpen = false;
        if (nextStageOpen) {
            CCBTN.BTNFun(103, 469, 467, WinX, WinY - 40 + 0, 6, touchEnabled);
            CCBTN.BTNFun(108, 471, 467, WinX, WinY - 40 + 80, 6, touchEnabled);
            CCBTN.BTNFun(5, 470, 467, WinX, WinY - 40 + 160, 6, touchEnabled);
        } else {
            CCBTN.BTNFun(103, 469, 467, WinX, WinY - 10 + 0, 6, touchEnabled);
            CCBTN.BTNFun(5, 470, 467, WinX, WinY - 10 + 95, 6, touchEnabled);
        }
    }

    // pulse factor used to scale the newest seal
    public static void ExecScale() {
        // scaleTime moves toward 1.5 and scalePulse is its distance from the middle of each unit:
        // at 0.5 the pulse is 0, at 1.0 it is 0.5, at 1.5 it is 0 again, so a new seal grows to
        // 1.5 times size and shrinks back.
        scaleTime = ((float) (scaleTime + CCPUB.getOffset(scaleTime, 1.5D, CCPUB.getDeltaTime_H(0.04F))));
        scalePulse = Math.abs(scaleTime % 1.0F - 0.5F);
    }

    /**
     * Draws one task row by mode; IsShowAll true shows results with seals for the fail screen,
     * false shows only targets for the briefing. Modes 0, 3 and unknown values draw nothing and
     * skip ExecScale.
     */
    public static void TaskInfo(int idx, int Mode, int x, int y, boolean IsShowAll) {
        int[] Num_TA = CCNumActTBL.taskDigits;
        int tgtA = 0;
        int i;
        switch (Mode) {

            case 0:
                return;
            case 1:
                Num_TA = CCNumActTBL.taskScoreDigits;
                // The score task is met when score is at least targetScore.
                tgtA = CCMaze.score < CCMaze.targetScore ? 0 : 1;

                Gbd.canvas.writeSprite(taskIconIds[idx], x - 135, y, 6);

                Gbd.canvas.writeSprite(taskCountIcons[0], x + 40, y, 6);
                if (IsShowAll) {
                    CCPUB.ShowNum(CCMaze.targetScore, x - 30, y, 15, 2, 5, Num_TA, 6);

                    drawSeal(tgtA, x + 120, y, 6);
                } else {
                    CCPUB.ShowNumFun(CCMaze.targetScore, x - 30, y, 15, 2, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                }

                break;
            case 2:
                Num_TA = CCNumActTBL.taskDigits;
                // The mode 2 task counts as met only when CCMaze.allSettled is true.
                tgtA = CCMaze.allSettled ? 1 : 0;

                Gbd.canvas.writeSprite(taskIconIds[idx], x - 135, y, 6);

                Gbd.canvas.writeSprite(taskCountIcons[1], x + 40, y, 6);
                if (IsShowAll) {
                    // A met task switches its digits to taskDoneDigits.
                    if (tgtA == 1) {
                        Num_TA = CCNumActTBL.taskDoneDigits;
                    }

                    Gbd.canvas.writeSprite(157, x + 0 - 40, y + 60, 6);
                    drawSeal(tgtA, x + 90, y + 60 + 0, 6);

                    // Shows totalCells - clearedCount, then entry 11 of the digit table, then
                    // totalCells; e.g. 40 cells with 25 cleared reads 15, that entry, then 40.
                    CCPUB.ShowNumFun(CCMode_Scr.totalCells - CCMode_Scr.clearedCount, x + 0 - 5, y + 60, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                    Gbd.canvas.writeSprite(Num_TA[11], x + 0 + 20, y + 60, 6);
                    CCPUB.ShowNumFun(CCMode_Scr.totalCells, x + 0 + 45, y + 60, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                } else {
                    Gbd.canvas.writeSprite(157, x + 0 - 30, y + 60, 6);

                    // In the briefing, entry 10 of the table comes before the total.
                    Gbd.canvas.writeSprite(Num_TA[10], x + 0, y + 60, 6);
                    CCPUB.ShowNumFun(CCMode_Scr.totalCells, x + 0 + 30, y + 60, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                }

                break;
            case 3:
                return;
            case 4:
                Num_TA = CCNumActTBL.taskDigits;
                Gbd.canvas.writeSprite(taskIconIds[idx], x - 135, y, 6);

                Gbd.canvas.writeSprite(taskCountIcons[2], x + 40, y, 6);
                if (IsShowAll) {
                    // Null entries are skipped but keep their column, since columns come from
                    // fallCount and the index i.
                    for (i = 0; i < CCMode_Fall.fallCount; i++) {
                        if (CCMode_Fall.falls[i] != null) {

                            Gbd.canvas.writeSprite(CCJewels.ringSpriteIds[(CCMode_Fall.falls[i]).jewelType], x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i], y + 80 - 6, 6, 1.0F, 1.0F, 1.0F, 1.0F, 0.8F, 0.8F, 0.0F, false, false);

                            // A fall goal is met once its count reaches its target; the result is
                            // chosen per goal, so each column gets its own digits and seal.
                            if ((CCMode_Fall.falls[i]).count < (CCMode_Fall.falls[i]).target) {
                                tgtA = 0;
                            } else {
                                tgtA = 1;
                            }
                            Num_TA = tgtA == 1 ? CCNumActTBL.taskDoneDigits : CCNumActTBL.taskDigits;

                            CCPUB.ShowNumFun((CCMode_Fall.falls[i]).count, x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] - 13, y + 80 + 28, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);

                            CCPUB.ShowNumFun((CCMode_Fall.falls[i]).target, x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] + 13, y + 80 + 28, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);

                            Gbd.canvas.writeSprite(Num_TA[11], x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] + 0, y + 80 + 28, 6);

                            drawSeal(tgtA, x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] + 35, y + 80 + 10, 6);
                        }
                    }
                } else {

                    for (i = 0; i < CCMode_Fall.fallCount; i++) {
                        if (CCMode_Fall.falls[i] != null) {

                            Gbd.canvas.writeSprite(CCJewels.ringSpriteIds[(CCMode_Fall.falls[i]).jewelType], x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i], y + 80 - 6, 6, 1.0F, 1.0F, 1.0F, 1.0F, 0.8F, 0.8F, 0.0F, false, false);

                            Gbd.canvas.writeSprite(Num_TA[10], x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] - 9, y + 80 + 28, 6);
                            CCPUB.ShowNumFun((CCMode_Fall.falls[i]).target, x + 0 + fallOffsets[CCMode_Fall.fallCount - 1][i] + 9, y + 80 + 28, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                        }
                    }

                }

                break;
            case 5:
                Num_TA = CCNumActTBL.taskDigits;
                Gbd.canvas.writeSprite(taskIconIds[idx], x - 135, y, 6);

                Gbd.canvas.writeSprite(taskCountIcons[3], x + 40, y, 6);
                CCMode_Clone.ShowArray(x + 0 - 35, y + 94 - 40, 24, 0.44F, 6);

                // The clone task is met once starsShown reaches starTarget; the pattern drawn by
                // ShowArray appears whether or not it is met.
                if (CCMode_Clone.starsShown >= CCMode_Clone.starTarget) {
                    tgtA = 1;
                } else {
                    tgtA = 0;
                }
                if (IsShowAll) {

                    CCPUB.ShowNumFun(CCMode_Clone.starsShown, x + 0 + 45, y + 94 - 16, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                    Gbd.canvas.writeSprite(Num_TA[11], x + 0 + 60, y + 94 - 16, 6);
                    CCPUB.ShowNumFun(CCMode_Clone.starTarget, x + 0 + 75, y + 94 - 16, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);

                    drawSeal(tgtA, x + 0 + 100, y + 94 - 16, 6);
                } else {

                    Gbd.canvas.writeSprite(Num_TA[10], x + 0 + 50, y + 94 - 16, 6);
                    CCPUB.ShowNumFun(CCMode_Clone.starTarget, x + 0 + 70, y + 94 - 16, 13, 1, 5, Num_TA, 6, 1.0F, 1.2F, 1.0F);
                }

                break;
            default:
                return;
        }
        // ExecScale runs once per drawn task, so with three tasks scaleTime advances three times
        // per frame.
        ExecScale();
    }

    /**
     * Draws the task briefing; a touch while open starts the slide-out with action 102, which sets
     * game state 6 once the panel leaves.
     */
    public static void TaskWindow(int x, int y) {
        MoveFun(moveTargets[moveStep], moveSpeeds[moveStep]);
        int WinX = x + offsetX;
        int WinY = y + offsetY;
        if (moveCtrlState == 2)
            if (CCTouch.getisTouch()) {
                setMoveCtrl(3, 102);
            }
        Gbd.canvas.writeSprite(433, WinX, WinY, 6);

        Gbd.canvas.writeSprite(434, WinX, WinY, 6);
        Gbd.canvas.writeSprite(435, WinX, WinY - 130, 6);
        // conditionType 1 shows the move count from CCCondition_Move, 2 shows the time from
        // CCCondition_Time.
        if (CCMaze.conditionType == 1) {

            Gbd.canvas.writeSprite(444, WinX + 5, WinY + 135, 6);
            CCPUB.ShowNum(CCCondition_Move.getMove(), WinX + 60, WinY + 135, 16, 2, 5, CCNumActTBL.limitDigits, 6);
        }
        if (CCMaze.conditionType == 2) {
            // getTime is divided by 1000 and truncated before display.
            int sec = (int) CCCondition_Time.getTime() / 1000;

            Gbd.canvas.writeSprite(443, WinX + 5, WinY + 135, 6);
            CCPUB.ShowNum(sec, WinX + 53, WinY + 135, 16, 2, 5, CCNumActTBL.limitDigits, 6);
        }
        // false draws targets only, so no seals are drawn and sealCounter is untouched here.
        TaskInfo(0, CCMaze.goals[0], WinX, WinY + 20 + taskOffsetsA[CCMaze.goalCount - 1][0], false);
        TaskInfo(1, CCMaze.goals[1], WinX, WinY + 20 + taskOffsetsA[CCMaze.goalCount - 1][1], false);
        TaskInfo(2, CCMaze.goals[2], WinX, WinY + 20 + taskOffsetsA[CCMaze.goalCount - 1][2], false);
        CCMaze.curMode.showTaskInfo(WinX, WinY + 20, 6);
    }

    // draws one result seal; the seal whose turn has come plays its sound and pulses
    public static void drawSeal(int type, int x, int y, int idx) {
        sealCounter += 1;
        // A seal is revealed only when sealTarget has reached its ordinal and it is next after
        // those already shown; the sound is 20 for type 0 and 21 for type 1.
        if (sealTarget == sealCounter && sealTarget == sealsShown + 1) {
            sealsShown += 1;
            if (type == 0) {
                CCMedia.PlaySound(20);
            }
            if (type == 1) {
                CCMedia.PlaySound(21);
            }
            // Restarting scaleTime at 0.5 starts the pulse from zero for the newly shown seal.
            scaleTime = 0.5F;
        }
        // Base sprite 552 is always drawn, so a seal not yet revealed shows only this base.
        Gbd.canvas.writeSprite(552, x, y, idx);
        // A seal whose ordinal equals sealsShown is the newest and is drawn at 1 + scalePulse;
        // earlier seals are drawn at normal size.
        if (sealsShown >= sealCounter) {
            if (sealsShown == sealCounter) {

                Gbd.canvas.writeSprite(sealSpriteIds[type], x, y, idx, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F + scalePulse, 1.0F + scalePulse, 0.0F, false, false);
            } else {

                Gbd.canvas.writeSprite(sealSpriteIds[type], x, y, idx);
            }
        }
    }

    /**
     * Runs the action for a button id; ids with no case do nothing.
     */
    public static void ExecBTN(int id) {
        switch (id) {

            case 100:
                CCPUB.setGameState(6);
                break;
            case 102:
                CCPUB.setGameState(6);
                break;
            // 103 sets game state 1 without changing stageIndex.
            case 103:
                CCPUB.setGameState(1);
                break;
            case 5:
                CCPUB.setGameMode(5);
                break;
            case 108:
                // Advancing stageIndex before restarting moves play to the next stage.
                CCGame.stageIndex += 1;
                CCPUB.setGameState(1);
                break;
            case 106:
                // The result of CCPUB.AddGameStage(1) decides the path: false sets game mode 4,
                // true sets game state 1.
                if (!CCPUB.AddGameStage(1)) {
                    CCPUB.setGameMode(4);
                } else {
                    CCPUB.setGameState(1);
                }
                break;
        }
    }
}
