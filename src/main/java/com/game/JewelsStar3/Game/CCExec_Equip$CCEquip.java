package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;

public class CCExec_Equip$CCEquip {
    public int X;
    public int Y;
    public int kind;
    public boolean enabled;
    public CCExec_Equip exec;

    public static void runEquip(CCExec_Equip$CCEquip e) {
        e.Run();
    }

    public final void Run() {
        checkTouch();
        drawEquip();
    }

    /**
     * One tap starts at most one drag, since taps are ignored while a control exists.
     */
    public final void checkTouch() {
        if (CCExec_Equip.ctrl != null) {
            return;
        }
        if (!CCTouch.chkTouchDown()) {
            return;
        }
        int touchX = CCTouch.getTouchDown_X();
        int touchY = CCTouch.getTouchDown_Y();
        // The hit test is against sprite 209 placed at bar position plus slot offset, the same
        // point drawEquip uses.
        if (Gbd.canvas.collideRectonSprite(touchX, touchY, 2, 2, 2, 2, 209, CCExec_Equip.getPosX(this.exec) + this.X, CCExec_Equip.getPosY(this.exec) + this.Y)) {
            CCExec_Equip.selectEquip(this.exec, this);
        }
    }

    public final void drawEquip() {
        Gbd.canvas.writeSprite(35, CCExec_Equip.getPosX(this.exec) + this.X, CCExec_Equip.getPosY(this.exec) + this.Y, 5, 1.0f, 1.0f, 1.0f, 1.0f, 0.8f, 0.8f, 0.0f, false, false);
    }
}
