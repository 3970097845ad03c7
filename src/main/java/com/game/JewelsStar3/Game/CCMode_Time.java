/*
 * Time-limited mode whose completion test is that CCCondition_Time.getTime() returns exactly 0.
 * Run, draw and init do nothing. The two info panels draw task icons with fixed sprites beside
 * them, and the fail panel also prints the target score and the remaining time value divided by
 * 1000.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCMode_Time implements CCMode_OBJ
{
    @Override
    public void Run()
    {
    }

    @Override
    public void draw(int px, int py, int order)
    {
    }

    @Override
    public void init()
    {
    }

    @Override
    public boolean isComplete()
    {
        return CCCondition_Time.getTime() == 0;
    }

    @Override
    public void showTaskInfo(int x, int y, int order)
    {
        // wd spaces the three bottom sprites 100 apart and pushes the icon column to x - 130, with
        // rows 40 apart.
        final int wd = 100;
        Gbd.canvas.writeSprite(CCExec_Window.taskIconIds[0], x - 30 - wd, y - 90 + 0, order);
        Gbd.canvas.writeSprite(CCExec_Window.taskIconIds[1], x - 30 - wd, y - 90 + 40, order);
        Gbd.canvas.writeSprite(CCExec_Window.taskIconIds[2], x - 30 - wd, y - 90 + 80, order);
        Gbd.canvas.writeSprite(456, x + 20, y - 90 + 0, order);
        Gbd.canvas.writeSprite(457, x + 20, y - 90 + 40, order);
        Gbd.canvas.writeSprite(458, x + 20, y - 90 + 80, order);
        Gbd.canvas.writeSprite(434, x - wd, y + 55, order);
        Gbd.canvas.writeSprite(434, x + 0, y + 55, order);
        Gbd.canvas.writeSprite(434, x + wd, y + 55, order);
    }

    @Override
    public void showFailInfo(int x, int y, int order)
    {
        final int wd = 100;
        // The fail panel has two rows 50 apart, and its icon column is 5 pixels further left than
        // in showTaskInfo.
        Gbd.canvas.writeSprite(CCExec_Window.taskIconIds[0], x - 30 - wd - 5, y - 90 + 0, order);
        Gbd.canvas.writeSprite(CCExec_Window.taskIconIds[1], x - 30 - wd - 5, y - 90 + 50, order);
        Gbd.canvas.writeSprite(456, x + 20, y - 90 + 0, order);
        Gbd.canvas.writeSprite(457, x + 20, y - 90 + 50, order);
        Gbd.canvas.writeSprite(459, x, y + 145, order);
        // Integer division truncates, so a value of 12999 shows as 12.
        final int wc = (int) CCCondition_Time.getTime() / 1000;
        CCPUB.ShowNum(CCMaze.targetScore, x - 30, y - 90 + 0, 13, 2, 5, CCNumActTBL.smallDigits, order);
        CCPUB.ShowNum(wc, x + 45, y + 145, 15, 2, 5, CCNumActTBL.secondsDigits, order);
    }
}
