package com.game.JewelsStar3.Data;

/**
 * Tutorials of level set 1, one row per help index 0..7 (CCExec_Help.selectHelp maps flat stages
 * 0, 1, 4, 6, 20, 40 and 60 to them; index 4 is the star hint that startHelp shows, placed below
 * the star at run time, so its row of panelPos is rewritten and has no board or hint swap). The
 * boards are the level set 2 tutorial boards of the same lesson, which fit the level set 1 boards
 * of those stages (CCDataB_ATBL); hintCells is the one swap allowed while the help is up.
 */
public class CCStarHelpTBL {

	/**
	 * Not final because row 4 is rewritten at run time to sit below the star; the other rows stay
	 * as listed.
	 */
	static public int[][] panelPos = {
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
	};

	static public final float[] panelScaleY = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

	static public final int[] textOffsetY = {8, 8, 8, 8, 8, 8, 8, 8};

	static public final String[] helpText = {
		"Swap two jewels to match three.",
		"Match four for a striped jewel.",
		"Match five for a magic jewel.",
		"Match beside ice to break it.",
		"Bring the star to the bottom.",
		"Match a locked jewel to free it.",
		"Match beside stone to break it.",
		"Clear dark tiles to get the star.",
	};

	/**
	 * Row 4, the star hint, allows no swap, and -1 in every cell marks that.
	 */
	static public final int[][] hintCells = {
		{6, 3, 7, 3},
		{6, 3, 7, 3},
		{6, 3, 7, 3},
		{6, 3, 6, 4},
		{-1, -1, -1, -1},
		{6, 3, 7, 3},
		{5, 2, 6, 2},
		{6, 3, 7, 3},
	};

	/**
	 * Row 4 has no board to stamp.
	 */
	static public final int[][] stampCells = {
		{6, 3},
		{6, 3},
		{6, 3},
		{6, 3},
		{0, 0},
		{6, 3},
		{6, 2},
		{6, 3},
	};

	/**
	 * These name the same arrays as CCHelpTBL, not copies. layerJewelsD is the stage 20 ice board,
	 * and layerBackplane reuses the stage 0 board.
	 */
	static public final int[][] layerJewelsA = CCHelpTBL.layerStage0;
	static public final int[][] layerJewelsB = CCHelpTBL.layerStage1;
	static public final int[][] layerJewelsC = CCHelpTBL.layerStage3;
	static public final int[][] layerJewelsD = CCHelpTBL.layerStage20;
	static public final int[][] layerChained = CCHelpTBL.layerStage30;
	static public final int[][] layerStone = CCHelpTBL.layerStage7;
	static public final int[][] layerBackplane = CCHelpTBL.layerStage0;
	// no special jewels on the ice lesson board (stage 6)
	static public final int[][] layerFrozen = new int[10][8];
}
