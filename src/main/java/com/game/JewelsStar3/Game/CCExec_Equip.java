package com.game.JewelsStar3.Game;

public class CCExec_Equip
{
	/**
	 * Shared by every instance; each constructor call replaces the array, and Init leaves every
	 * slot null, so Run draws nothing until slots are assigned.
	 */
	public static CCExec_Equip$CCEquip[] equips;

    public int     posX;
    public int     posY;
    public CCMaze  maze;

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
    public CCExec_Equip(CCMaze m)
    {
    	maze = m;
        equips = new CCExec_Equip$CCEquip[ITEM_COUNT];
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
    public void Init()
    {
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            equips[i] = null;
        }
        
        ctrl = null;
    }

    /**
     * At most one drag control exists at a time; slots ignore taps while this is non-null.
     */
    public static CCExec_Equip$CCCtrl ctrl;

    public void Run()
    {
        for (int i = 0; i < ITEM_COUNT; i++)
        {
        	if (equips[i] != null)
        	{
        		CCExec_Equip$CCEquip.runEquip(equips[i]);
        	}
        }

        // Runs after the slots, so the dragged icon is drawn above them.
        if (ctrl != null)
        {
        	CCExec_Equip$CCCtrl.runCtrl(ctrl);
        }
    }

    public void setPos(int x, int y)
    {
        posX = x ;
        posY = y ;
    }

    public static void selectEquip(CCExec_Equip e,CCExec_Equip$CCEquip eq)
    {
		e.startControl(eq);
    }

    /**
     * Kind 0 cancels any drag; otherwise a control is created only when none exists, so selecting
     * again mid-drag is ignored.
     */
    public final void startControl(CCExec_Equip$CCEquip eq)
    {
    	if (eq.kind == TYPE_NONE)
    	{
    		ctrl = null;
    		return ;
		}

 		if (ctrl == null)
        {
    		ctrl = new CCExec_Equip$CCCtrl(this);
    		CCExec_Equip$CCCtrl.setKind(ctrl, eq.kind);
    		ctrl.enabled = eq.enabled;
            CCExec_Equip$CCCtrl.setX(ctrl, posX + eq.X);
            CCExec_Equip$CCCtrl.setY(ctrl, posY + eq.Y);
		}
    }
}
