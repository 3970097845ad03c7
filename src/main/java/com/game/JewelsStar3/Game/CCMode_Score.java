/*
 * Run and init are empty and isComplete always returns false, so this mode holds no state beyond
 * the maze it is given.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

/**
 * Goal mode that only shows CCMaze.targetScore beside sprite 202.
 */
public class CCMode_Score implements CCMode_OBJ {

    public CCMaze maze;

    public CCMode_Score(CCMaze maze) {
        this.maze = maze;
    }

    @Override
    public void Run() {
    }

    @Override
    public void draw(int x, int y, int zoom) {
        Gbd.canvas.writeSprite(202, x - 42, y, zoom);
        // The number uses the same digit sprites and spacing as the other modes' HUD counters.
        CCPUB.ShowNum(CCMaze.targetScore, x + 30, y, 13, 1, 5, CCNumActTBL.numberSprites, zoom);
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void showTaskInfo(int x, int y, int zoom) {
    }

    @Override
    public void showFailInfo(int x, int y, int zoom) {
    }

    @Override
    public void init() {
    }
}
