package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;

/**
 * Drag control for one item: state 1 follows the touch; state 2 applies the item on the next frame
 * and then clears CCExec_Equip.ctrl.
 */
public class CCExec_Equip$CCCtrl {
    public final CCExec_Equip exec;
    public boolean enabled;
    public int kind;
    public int X;
    public int Y;
    public int R;
    public int C;
    public int state;
    public float rotation;
    public float scale;

    public static void runCtrl(CCExec_Equip$CCCtrl ctrl) {
        ctrl.Run();
    }

    public CCExec_Equip$CCCtrl(CCExec_Equip exec) {
        this.exec = exec;
        this.enabled = true;
        this.kind = 0;
        this.X = 0;
        this.Y = 0;
        this.R = 0;
        this.C = 0;
        this.state = 1;
        this.rotation = 0.0f;
        this.scale = 1.0f;
    }

    public final void Run() {
        updateState();
        drawCtrl();
    }

    public final void updateState() {
        switch (this.state) {
            case 1:
                handleTouch();
                return;
            case 2:
                applyItem(this.R, this.C);
                // With ctrl cleared, drawCtrl returns at once in this same Run, so nothing is
                // drawn after the item is applied.
                CCExec_Equip.ctrl = null;
                return;
            default:
                return;
        }
    }

    public final void handleTouch() {
        if (CCTouch.chkTouchMove()) {
            this.X = 0 + CCTouch.getTouchMove_X();
            // The icon sits 60 px above the finger; a touch at y=400 places it and its target cell
            // at y=340.
            this.Y = -60 + CCTouch.getTouchMove_Y();
        }
        if (!CCTouch.chkTouchUp()) {
            return;
        }
        // The drop cell comes from the last move position; the release point itself is not read.
        this.C = CCMaze.getCell_Col(CCExec_Equip.ctrl.X);
        this.R = CCMaze.getCell_Row(CCExec_Equip.ctrl.Y);
        // Dropping outside the grid, on a null cell or on a cell without a jewel cancels with no
        // effect.
        if (isOnBoard()) {
            this.state = 2;
        } else {
            CCExec_Equip.ctrl = null;
        }
    }

    public final boolean isOnBoard() {
        // Bounds are checked first so the grid is never indexed with -1.
        if (this.C == -1 || this.R == -1) {
            return false;
        }
        if (CCExec_Scr.IsScrNull(this.R, this.C)) {
            return false;
        }
        if (CCMaze.jewelGrid[this.R][this.C] == null) {
            return false;
        }
        return true;
    }

    /**
     * The sound plays before every outcome. When disabled, kind is written as the jewel type; when
     * enabled, kind picks the effect, and unknown kinds do nothing.
     */
    public final void applyItem(int r, int c) {
        CCMedia.PlaySound(17);
        if (!CCExec_Equip.ctrl.enabled) {
            CCMaze.jewelGrid[r][c].setType(CCExec_Equip.ctrl.kind);
        } else if (CCExec_Equip.ctrl.enabled) {
            switch (CCExec_Equip.ctrl.kind) {
                case 1:
                    CCMaze.jewelGrid[r][c].setType(8);
                    return;
                case 2:
                    CCMaze.jewelGrid[this.R][this.C].setActMode(1);
                    return;
                case 3:
                    CCMaze.jewelGrid[this.R][this.C].setActMode(3);
                    return;
                case 4:
                    CCMaze.jewelGrid[this.R][this.C].setActMode(4);
                    return;
                case 5:
                    clearCell(r, c);
                    return;
                case 6:
                    CCExec_OBomb.setBomb_O(r, c);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Removes at most one overlay per call, mucus before ice before stone, leaving the jewel
     * untouched. Without overlays, an empty jewel cell takes SubScrMap; a jewel is cleared only if
     * its cell type is not -1 and its cell ctrl is 3.
     */
    public final void clearCell(int source_r, int source_c) {
        // Cell overlays (mucus, ice, stone) are cleared first
        if (CCExec_Scr.IsScrMucus(source_r, source_c)) {
            CCExec_Scr.ClrAttr_Mucus(source_r, source_c);
            return;
        } else if (CCExec_Scr.IsScrIce(source_r, source_c)) {
            CCExec_Scr.ClrAttr_Ice(source_r, source_c);
            return;
        } else if (CCExec_Scr.IsScrStone(source_r, source_c)) {
            CCExec_Scr.ClrAttr_Stone(source_r, source_c);
            return;
        }
        if (CCMaze.jewelGrid[source_r][source_c] == null) {
            CCExec_Scr.SubScrMap(source_r, source_c);
        } else if (CCMaze.getCellType(source_r, source_c, false, false) == -1) {
            return;
        } else {
            if (CCMaze.getCellCtrl(source_r, source_c) != 3) {
                return;
            }
            CCMaze.SetJewelsClr1(source_r, source_c, 0);
        }
    }

    public final void drawCtrl() {
        if (CCExec_Equip.ctrl == null) {
            return;
        }
        Gbd.canvas.writeSprite(35, this.X, this.Y, 6, 1.0f, 1.0f, 1.0f, 1.0f, this.scale, this.scale, this.rotation, false, false);
        // R and C are recomputed every frame; the highlight shows on any non-null cell, even one
        // isOnBoard would reject for having no jewel.
        this.C = CCMaze.getCell_Col(this.X);
        this.R = CCMaze.getCell_Row(this.Y);
        if (this.C == -1 || this.R == -1) {
            return;
        }
        if (CCExec_Scr.IsScrNull(this.R, this.C)) {
            return;
        }
        Gbd.canvas.writeSprite(728, CCMaze.getCell_CX(this.C), CCMaze.getCell_CY(this.R), 5);
    }

    public static int setY(CCExec_Equip$CCCtrl ctrl, int y) {
        ctrl.Y = y;
        return y;
    }

    public static int setX(CCExec_Equip$CCCtrl ctrl, int x) {
        ctrl.X = x;
        return x;
    }

    public static int setKind(CCExec_Equip$CCCtrl ctrl, int kind) {
        ctrl.kind = kind;
        return kind;
    }
}
