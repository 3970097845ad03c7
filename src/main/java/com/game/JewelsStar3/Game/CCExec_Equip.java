/*
 * Runs the equipment slots in the bottom bar and the one drag control that applies an item to a
 * jewel on the board. Each Run ticks every non-null slot and then the control. A slot touched
 * while no control exists creates a CCCtrl through selectEquip and startControl, placed at the bar
 * position plus the slot offset. The control follows touch moves. On release it maps its point to
 * a maze cell: a cell holding a jewel moves it to state 2, and the next frame applies the item and
 * drops the control. Any other release drops it at once. The slot array and the control are
 * static, so every instance shares them and each constructor replaces them.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;

public class CCExec_Equip
{
	/**
	 * Shared by all instances; the constructor replaces it with a fresh array of ITEM_COUNT empty
	 * slots.
	 */
	public static CCEquip[] equips;

    /**
     * Set by setPos from the info bar each frame; slot and control positions are offsets from this
     * point.
     */
    public int     posX;
    public int     posY;
    public CCMaze  maze;

    /**
     * Kind codes copied from a slot to the control; TYPE_NONE clears the control instead of
     * creating one.
     */
    public final int    TYPE_NONE      = 0;
    public final int    TYPE_SINGLE    = 1;
    public final int    TYPE_DOUBLE    = 2;
    public final int    TYPE_TRIPLE    = 3;
    public final int    TYPE_QUAD      = 4;
    public final int    TYPE_FIVE      = 5;
    public final int    TYPE_SIX       = 6;
    public final int    MAX_TYPE       = TYPE_FIVE;

    public final int    OFFSET_X       = 0;
    public final int    OFFSET_Y       = 60;

    public final int    ITEM_COUNT     = 3;
    public final int    DEFAULT_STATE  = 1;
    public final int    SLOT_COUNT     = 2;
    /**
     * Allocation happens before Init, because Init writes into the array.
     */
    public CCExec_Equip(CCMaze m)
    {
    	maze = m;
        equips = new CCEquip[ITEM_COUNT];
        Init();
    }

  	public static int getPosX(CCExec_Equip e)
	{
		return e.posX;
    }

    public static int getPosY(CCExec_Equip e)
    {
    	return e.posY;
    }
    /**
     * Empties every slot and drops any drag in progress; both are static, so this affects all
     * instances.
     */
    public void Init()
    {
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            equips[i] = null;
        }
        
        ctrl = null;
    }

    /**
     * At most one drag at a time; null means no drag, and slots only take touches while it is
     * null.
     */
    public static CCCtrl ctrl;

    /**
     * Slots run before the control, so a control created by a slot touch is also run and drawn in
     * the same frame, and later slots skip their touch check.
     */
    public void Run()
    {
        for (int i = 0; i < ITEM_COUNT; i++)
        {
        	if (equips[i] != null)
        	{
        		CCEquip.runEquip(equips[i]);
        	}
        }

        if (ctrl != null)
        {
        	CCCtrl.runCtrl(ctrl);
        }
    }

    public void setPos(int x, int y)
    {
        posX = x ;
        posY = y ;
    }

    public static void selectEquip(CCExec_Equip e,CCEquip eq)
    {
		e.startControl(eq);
    }

    /**
     * An existing control is kept, so touching another slot mid-drag changes nothing; e.g. posX 0,
     * posY 692 and slot offset (40, 10) place a new control at (40, 702).
     */
    public final void startControl(CCEquip eq)
    {
    	if (eq.kind == TYPE_NONE)
    	{
    		ctrl = null;
    		return ;
		}

 		if (ctrl == null)
        {
    		ctrl = new CCCtrl(this);
    		CCCtrl.setKind(ctrl, eq.kind);
    		ctrl.enabled = eq.enabled;
            CCCtrl.setX(ctrl, posX + eq.X);
            CCCtrl.setY(ctrl, posY + eq.Y);
		}
    }

    /**
     * One slot: X and Y are offsets from the owner's position, and kind and enabled are copied
     * into the control when it is selected.
     */
    public static class CCEquip {
        public int X;
        public int Y;
        public int kind;
        public boolean enabled;
        public CCExec_Equip exec;

        public static void runEquip(CCEquip e) {
            e.Run();
        }

        public final void Run() {
            checkTouch();
            drawEquip();
        }

        /**
         * Tests a small rectangle at the touch-down point against sprite 209 drawn at the slot's
         * screen position, as the icon is drawn each frame.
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
            if (Gbd.canvas.collideRectonSprite(touchX, touchY, 2, 2, 2, 2, 209, CCExec_Equip.getPosX(this.exec) + this.X, CCExec_Equip.getPosY(this.exec) + this.Y)) {
                CCExec_Equip.selectEquip(this.exec, this);
            }
        }

        public final void drawEquip() {
            Gbd.canvas.writeSprite(35, CCExec_Equip.getPosX(this.exec) + this.X, CCExec_Equip.getPosY(this.exec) + this.Y, 5, 1.0f, 1.0f, 1.0f, 1.0f, 0.8f, 0.8f, 0.0f, false, false);
        }
    }

    /**
     * Drag control: state 1 follows the finger, state 2 applies the item once; R and C hold the
     * cell under its point.
     */
    public static class CCCtrl {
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

        public static void runCtrl(CCCtrl ctrl) {
            ctrl.Run();
        }

        /**
         * Starts in state 1 with kind 0; startControl then sets kind, enabled and position.
         */
        public CCCtrl(CCExec_Equip exec) {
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

        /**
         * State 2 clears the shared control after applying, so the item acts once, one frame after
         * release.
         */
        public final void updateState() {
            switch (this.state) {
                case 1:
                    handleTouch();
                    return;
                case 2:
                    applyItem(this.R, this.C);
                    CCExec_Equip.ctrl = null;
                    return;
                default:
                    return;
            }
        }

        /**
         * The point sits 60 pixels above the finger, so a touch at (200, 400) puts the control and
         * its target cell at (200, 340).
         */
        public final void handleTouch() {
            if (CCTouch.chkTouchMove()) {
                this.X = 0 + CCTouch.getTouchMove_X();
                this.Y = -60 + CCTouch.getTouchMove_Y();
            }
            if (!CCTouch.chkTouchUp()) {
                return;
            }
            // Reads through the shared control, which is this instance while it runs.
            this.C = CCMaze.getCell_Col(CCExec_Equip.ctrl.X);
            this.R = CCMaze.getCell_Row(CCExec_Equip.ctrl.Y);
            if (isOnBoard()) {
                this.state = 2;
            } else {
                CCExec_Equip.ctrl = null;
            }
        }

        /**
         * A column or row of -1 means the point is off the grid; the cell must also have a screen
         * and hold a jewel.
         */
        public final boolean isOnBoard() {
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
         * The sound plays for every kind. With enabled false the jewel simply takes kind as its
         * type; with enabled true, kind picks type 8, act modes 1, 3 or 4, clearCell or a bomb.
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
            // With no overlay, an empty cell goes to SubScrMap; otherwise the jewel is cleared
            // only when its cell type is not -1 and its cell control is 3.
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

        /**
         * Returns early in the frame where updateState or handleTouch has just dropped the
         * control, so nothing is drawn after release.
         */
        public final void drawCtrl() {
            if (CCExec_Equip.ctrl == null) {
                return;
            }
            Gbd.canvas.writeSprite(35, this.X, this.Y, 6, 1.0f, 1.0f, 1.0f, 1.0f, this.scale, this.scale, this.rotation, false, false);
            // Recomputes R and C each frame so the cell highlight tracks the point even before
            // release.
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

        /**
         * Each setter returns the value it stored.
         */
        public static int setY(CCCtrl ctrl, int y) {
            ctrl.Y = y;
            return y;
        }

        public static int setX(CCCtrl ctrl, int x) {
            ctrl.X = x;
            return x;
        }

        public static int setKind(CCCtrl ctrl, int kind) {
            ctrl.kind = kind;
            return kind;
        }
    }
}
