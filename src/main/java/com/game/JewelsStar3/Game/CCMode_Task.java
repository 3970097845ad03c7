/*
 * Tracks up to three collection goals for the current level. init reads the goals as triples from
 * the current level row into the static tasks array and sets taskCount. onJewelCleared advances a
 * goal's counter when a cleared jewel matches it. draw shows each goal's ring sprite with its
 * current and target counts, and isComplete combines the goals with the maze's goal flags. The
 * constructor allocates the array, so it must run before init, and init must run before draw or
 * isComplete.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCMode_Task implements CCMode_OBJ
{
    public CCMaze maze;

    public class CCTask
    {
        public int jewelType;
        public int jewelKind;
        public int targetCount;
        public int currentCount;
        
        public CCTask()
        {
            jewelType = -1;
            jewelKind = -1;
            targetCount = 0;
            currentCount = 0;
        }
    };

    public final int maxTasks = 3;
    /**
     * Rows are picked by taskCount - 1 and give each goal's x offset from px; with two goals they
     * are drawn at px - 30 and px + 30.
     */
    public final int[][] offsets = { { 0 }, { -30, 30 }, { -52, 0, 52 } };

    public static CCTask[] tasks;
    public static int taskCount;

    public CCMode_Task(CCMaze maze)
    {
        this.maze = maze;
        tasks = new CCTask[maxTasks];
    }

    @Override
    public void Run()
    {
    }

    @Override
    public void draw(int px, int py, int order)
    {
        if (taskCount <= 0)
            return;

        for (int i = 0; i < taskCount; i++)
        {
            if (tasks[i] == null)
                continue;
            // Example: with taskCount 3 and i = 2, sx = px + 52.
            int sx = px + offsets[taskCount - 1][i];
            int id = CCJewels.ringSpriteIds[tasks[i].jewelType];
            float rx = 0.8f, ry = 0.8f;
            Gbd.canvas.writeSprite(id, sx, py, order, 1f, 1f, 1f, 1f, rx, ry, 0.0f, false, false);
            // The current count goes left of sx and the target right of it; sprite 10 of the small
            // digit table is drawn between them at sx + 3.
            int cc = tasks[i].currentCount;
            CCPUB.ShowNumFun(cc, sx - 6, py + 12, 13, 1, 5, CCNumActTBL.smallDigits, order, 1f, 0.8f, 1f);
            cc = tasks[i].targetCount;
            CCPUB.ShowNumFun(cc, sx + 12, py + 12, 13, 1, 5, CCNumActTBL.smallDigits, order, 1f, 0.8f, 1f);
            Gbd.canvas.writeSprite(CCNumActTBL.smallDigits[10], sx + 3, py + 12, order);
        }
    }

    @Override
    public void init()
    {
        // Clearing all three slots means a shorter row leaves no goals behind from the previous
        // level.
        tasks[2] = tasks[1] = tasks[0] = null;
        int[] data = CCExec_Scr.levelData[CCExec_Scr.rowCount];

        // The -1 marker lets only the first case entered set the count; the cases it falls into
        // see the count already set.
        taskCount = -1;
        // A longer level row holds more tasks; the cases fall through to fill the lower slots too.
        switch (data.length)
        {
        // Example: a 28-entry row gives taskCount 3, filling slot 2 from entries 25-27, slot 1
        // from 22-24 and slot 0 from 19-21. A row of any other length leaves taskCount at -1 and
        // every slot empty, so draw shows nothing.
        case 28:
        {
            if (taskCount == -1)
                taskCount = 3;
            tasks[2] = new CCTask();
            tasks[2].jewelType = data[25]; // 任务类型
            tasks[2].jewelKind = data[26]; // 任务类型-目标种类
            tasks[2].targetCount = data[27]; // 目标种类-目标数量
        }
        case 25:
        {
            if (taskCount == -1)
                taskCount = 2;
            tasks[1] = new CCTask();
            tasks[1].jewelType = data[22]; // 任务类型
            tasks[1].jewelKind = data[23]; // 任务类型-目标种类
            tasks[1].targetCount = data[24]; // 目标种类-目标数量
        }
        case 22:
        {
            if (taskCount == -1)
                taskCount = 1;
            tasks[0] = new CCTask();
            tasks[0].jewelType = data[19]; // 任务类型
            tasks[0].jewelKind = data[20]; // 任务类型-目标种类
            tasks[0].targetCount = data[21]; // 目标种类-目标数量
        }
        }
    }

    @Override
    public boolean isComplete()
    {
        boolean b = true;
        // Goal code 2 needs allSettled, and goal code 3 needs every goal's count to reach its
        // target. Other codes leave the result unchanged, and a goalCount of 0 returns true.
        for (int i = 0; i < CCMaze.goalCount; i++)
        {
            if (CCMaze.goals[i] == 2)
                b &= CCMaze.allSettled;
            else if (CCMaze.goals[i] == 3)
            {
                for (int s = 0; s < taskCount; s++)
                    if (tasks[s] != null)
                        b &= (tasks[s].currentCount >= tasks[s].targetCount);
            }
        }
        return b;
    }

    @Override
    public void showTaskInfo(int x, int y, int order)
    {
    }

    @Override
    public void showFailInfo(int x, int y, int order)
    {
    }

    /**
     * A cell counts only in modeIndex 5 and only when both its jewelType and its actMode match a
     * goal. The count stops at the target, and the loop covers all maxTasks slots because empty
     * ones are skipped.
     */
    public void onJewelCleared(int x, int y)
    {
        if (CCMaze.modeIndex != 5)
            return;
        if (CCMaze.jewelGrid[x][y] == null)
            return;
        for (int i = 0; i < maxTasks; i++)
        {
            if (tasks[i] == null)
                continue;
            if (CCMaze.jewelGrid[x][y].jewelType == tasks[i].jewelType)
            {
                if (CCMaze.jewelGrid[x][y].actMode == tasks[i].jewelKind)
                {
                    if (tasks[i].currentCount < tasks[i].targetCount)
                        tasks[i].currentCount++;
                }
            }
        }
    }
}
