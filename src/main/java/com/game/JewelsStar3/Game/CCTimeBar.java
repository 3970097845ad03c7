/*
 * Static countdown timer for a level. Init sets the time budget by world, plus a bonus for
 * repeated time-outs. Run is called each frame: it moves prize time into the clock, updates the
 * blink flags and the warning sound, subtracts wall-clock milliseconds and draws the bar. Run
 * clears paused at its end, so a pause lasts only the frame it was set in. While paused,
 * lastTickTime is moved to now, so paused time is never subtracted later. Running out sets
 * CCMaze.isHinting, plays a sound and records a time-out.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCTimeBar
{
    public static long nowTime;
    public static long totalTime;
    public static long remainingTime;
    public static long prizeTime;
    public static long lastTickTime;
    public static long promptTimer;
    public static int posY;
    public static boolean paused;
    public static boolean blinkWarn;
    public static boolean blinkFlag;

    /**
     * lastDiff holds the stageIndex of the latest time-out and is -1 after ResetDiff; diffCount
     * counts time-outs on that stage.
     */
    public static long lastDiff;
    public static long diffCount;
    public static long compensation;

    /**
     * Bonus by time-out count: 0 gives 0, 1-2 give 5000, 3-4 give 10000, 5 or more give 15000.
     */
    public static long GetCompensate()
    {
        compensation = 0;
        if (diffCount >= 1)
            compensation = 5000;
        if (diffCount >= 3)
            compensation = 10000;
        if (diffCount >= 5)
            compensation = 15000;
        return compensation;
    }

    /**
     * Prize time drains into the clock 100 per call, so one 12000 prize from GetPrize takes 120
     * calls. RunTime then caps the clock at totalTime.
     */
    public static void ExecPrize()
    {
        if (!CCMaze.IsRun())
            return;
        if (CCTimeBar.prizeTime > 0)
        {
            CCTimeBar.prizeTime -= 100;
            CCTimeBar.remainingTime += 100;
        }
    }

    public static void ExecPrompt()
    {
        // The flags are reset first, so each is true only in frames where its condition holds.
        blinkWarn = blinkFlag = false;

        if (CCMaze.isGameOver)
            return;
        if (CCMaze.isHinting)
            return;
        if (paused)
            return;

        if (CCTimeBar.prizeTime > 0)
        {
            // While prize time is pending, blinkWarn is on when frameCount % 8 is 5-7.
            if (CCGame.frameCount % 8 > 4)
                blinkWarn = true;
            return;
        }

        if (CCTimeBar.remainingTime >= 15000)
            return;

        // Below 15000, blinkFlag is on when frameCount % 16 is 9-15. The sound below plays only
        // while the clock is from 10000 to 14999.
        if (CCGame.frameCount % 16 > 8)
            blinkFlag = true;
        if (CCTimeBar.remainingTime < 10000)
            return;
        promptTimer += CCPUB.getDeltaTime_H(1);
        if (promptTimer > 24)
        {
            promptTimer = 0;
            CCMedia.PlaySound(32);
        }
    }

    public static void GetPrize()
    {
        if (!CCMaze.IsRun())
            return;
        CCTimeBar.prizeTime += 12000;
    }

    public static float GetTimeRate()
    {
        // Returns NaN or infinity if totalTime is 0, which is the case after Init when curWorld
        // is not 0-2.
        return (float) remainingTime / totalTime;
    }

    public static void Init()
    {
        posY = 0;
        totalTime = remainingTime = prizeTime = nowTime = 0;
        lastTickTime = 0;
        promptTimer = 0;
        paused = false;
        blinkWarn = blinkFlag = false;
        // GetCompensate reads diffCount, which Init does not reset, so earlier time-outs raise the
        // budget.
        final long compensation = GetCompensate();
        switch (CCGame.curWorld)
        {
        case 0:
        {
            // 4.5 minutes is 270000 ms; with diffCount 3 the budget becomes 280000.
            setTime((long) ((4.5f * 60 * 1000) + compensation));
            break;
        }
        case 1:
        {
            setTime((long) ((4.5f * 60 * 1000) + compensation));
            break;
        }
        case 2:
        {
            setTime((long) ((4.5f * 60 * 1000) + compensation));
            break;
        }
        }
    }

    public static void PauseTime()
    {
        paused = true;
    }

    /**
     * Consecutive time-outs count only while stageIndex stays the same; a new stageIndex restarts
     * the count at 1.
     */
    public static void RecordDiff()
    {
        if (CCGame.stageIndex != lastDiff)
        {
            ResetDiff();
            lastDiff = CCGame.stageIndex;
        }
        diffCount++;
    }

    public static void ResetDiff()
    {
        lastDiff = -1;
        diffCount = 0;
        compensation = 0;
    }

    public static void ResumeTime()
    {
        nowTime = System.currentTimeMillis();
        lastTickTime = System.currentTimeMillis();
    }

    public static void Run()
    {
        // ExecPrize runs before RunTime, so time added this frame is capped in the same frame.
        ExecPrize();
        ExecPrompt();
        RunTime();
        drawBar();
        paused = false;
    }

    public static void RunTime()
    {
        // Any game state other than 6 stops the countdown for this frame.
        if (CCGame.gameState != 6)
            PauseTime();
        if (CCGame.gameState != 6)
            if (!CCMaze.IsRun())
                PauseTime();
        // While paused, only the timestamps move, so the pause is not subtracted on the next
        // frame.
        if (paused)
        {
            ResumeTime();
            return;
        }
        nowTime = System.currentTimeMillis();
        remainingTime -= (nowTime - lastTickTime);
        if (remainingTime > totalTime)
        {
            remainingTime = totalTime;
        }
        if (remainingTime < 0)
        {
            remainingTime = 0;
            // The isHinting check makes the sound and RecordDiff happen once per time-out until
            // isHinting is cleared.
            if (!CCMaze.isHinting)
            {
                CCMaze.isHinting = true;
                CCMedia.PlaySound(24);
                RecordDiff();
            }
        }
        lastTickTime = nowTime;
    }

    public static int getPastTime()
    {
        // Elapsed whole seconds; e.g. total 270000 and remaining 200500 give 69.
        return (int) (totalTime - remainingTime) / 1000;
    }

    public static long getTime()
    {
        return remainingTime;
    }

    public static void setPos(int x, int y)
    {
        // Only y is stored; x has no effect.
        posY = y;
    }

    public static void setTime(long t)
    {
        totalTime = t;
        remainingTime = t;
        // Taking fresh timestamps makes the first RunTime measure from this call.
        ResumeTime();
    }

    public static void drawBar()
    {
        // The frame sprites are drawn first, then the fill is cut to the time rate, then the
        // optional overlays.
        Gbd.canvas.writeSprite(220, 55, posY, 4);
        Gbd.canvas.writeSprite(221, 98, posY, 4);
        float t2 = GetTimeRate();
        CCPUB.ShowActCut_R(222, 98, posY, 4, t2);
        if (blinkWarn)
        {
            CCPUB.ShowActCut_R(223, 98, posY, 4, t2);
        }
        if (blinkFlag)
        {
            Gbd.canvas.writeSprite(224, 98, posY, 4);
        }
    }

    public static float GetTimeRate(int timeSecond)
    {
        // Result is capped at 1; e.g. 135 seconds against a total of 270000 gives 0.5.
        float t = (float) (timeSecond * 1000) / totalTime;
        if (t >= 1)
        {
            return 1;
        }
        return t;
    }

    public CCTimeBar()
    {
        // Init runs before ResetDiff, so the budget includes any bonus from the previous
        // diffCount, and the count is cleared afterwards.
        Init();
        ResetDiff();
    }
}
