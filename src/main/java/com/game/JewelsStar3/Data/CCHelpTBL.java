package com.game.JewelsStar3.Data;

/**
 * Tutorials of level set 2, one row per help index 0..13 (CCExec_Help.selectHelp maps flat stages
 * 0, 1, 2, 3, 5, 7, 12, 20, 22, 25, 30, 50, 80 and 160 to them). Each layerStage board gives the
 * starting jewel types (1..6, 10 = item) of its stage; hintCells is the one swap {row, col, row,
 * col} the player may make while the help is up, and it makes a match on that board. stampCells
 * {row, col} is the centre of the 3x3 cells that CCMark leaves lit.
 */
public class CCHelpTBL {

	/**
	 * One row per help index 0..13, like textOffsetY, helpText, hintCells and stampCells. One
	 * index picks a row from each, so all five must keep the same length and order. Every help
	 * uses the same panel position.
	 */
	static public final int[][] panelPos = {
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
		{240, 200},
	};

	/**
	 * One vertical text offset per help index; all 14 are equal.
	 */
	static public final int[] textOffsetY = {-50, -50, -50, -50, -50, -50, -50, -50, -50, -50, -50, -50, -50, -50};

	/**
	 * The index order follows the stages selectHelp maps: 0 dark tiles (stage 0), 1 four (1), 2 L
	 * (2), 3 five (3), 4 magic (5), 5 stone (7), 6 item (12), 7 ice (20), 8 column (22), 9 clone
	 * (25), 10 lock (30), 11 bomb (50), 12 slime (80), 13 ghost (160). A new help needs its row in
	 * every table here.
	 */
	static public final String[] helpText = {
		"Make matches on the dark tiles.",
		"Match four for a striped jewel.",
		"Match an L shape for a bomb.",
		"Match five for a magic jewel.",
		"Swap magic with a striped jewel.",
		"Match beside stone to break it.",
		"Drop the item to the bottom.",
		"Match beside ice to break it.",
		"Match four in a column.",
		"Line up three to clone them.",
		"Match a locked jewel to free it.",
		"Match the bomb before it blows.",
		"Match beside slime to clear it.",
		"Match beside a ghost to hit it.",
	};

	/**
	 * The two cells are always neighbours in one row or column. Example, index 0: swapping (6,3),
	 * a 2, with (7,3), a 3, puts a 3 between the 3s at (6,2) and (6,4) on layerStage0. Index 2
	 * swaps (5,4) with (5,5), so row 5's 1s at columns 2..4 join the 1s at (6,4) and (7,4) in a
	 * five-cell L. A new swap must still make a match on its board.
	 */
	static public final int[][] hintCells = {
		{6, 3, 7, 3},
		{6, 3, 7, 3},
		{5, 4, 5, 5},
		{6, 3, 7, 3},
		{6, 3, 6, 4},
		{5, 2, 6, 2},
		{8, 4, 9, 4},
		{6, 3, 6, 4},
		{6, 3, 6, 4},
		{5, 3, 6, 3},
		{6, 3, 7, 3},
		{6, 3, 6, 4},
		{6, 3, 7, 3},
		{6, 3, 6, 4},
	};

	/**
	 * Every centre lies in row 6 or 8 and columns 2..4, so its 3x3 stays inside the 10x8 board.
	 * The centre follows the match. Index 2 uses (6,4), the corner of the L. Index 5 uses (6,2),
	 * the middle of the three 3s made at (6,1..3). Index 6 uses (8,3), the item above the three 1s
	 * made at (9,2..4).
	 */
	static public final int[][] stampCells = {
		{6, 3},
		{6, 3},
		{6, 4},
		{6, 3},
		{6, 3},
		{6, 2},
		{8, 3},
		{6, 3},
		{6, 3},
		{6, 3},
		{6, 3},
		{6, 3},
		{6, 3},
		{6, 3},
	};

	// stage 0, dark tiles: swap (6,3) down to line up three 3s on the dark tiles
	static public final int[][] layerStage0 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 3, 2, 3, 2, 4, 1},
		{3, 5, 2, 3, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 1: swap (6,3) down to line up four 5s
	static public final int[][] layerStage1 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 5, 5, 1, 5, 2, 4, 1},
		{3, 5, 2, 5, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 2: swap (5,4) right to make an L of five 1s
	static public final int[][] layerStage2 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 1, 1, 3, 1, 3, 5},
		{2, 4, 1, 3, 1, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 3: swap (6,3) down to line up five 3s
	static public final int[][] layerStage3 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 3, 3, 1, 3, 3, 4, 1},
		{3, 5, 2, 3, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 5: the magic jewel at (6,3) beside the striped 5 at (6,4), see subLayerStage5
	static public final int[][] layerStage5 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 2, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 7: swap (5,2) down to line up three 3s above the stone at (7,2)
	static public final int[][] layerStage7 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 3, 2, 4, 1, 3, 5},
		{2, 3, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 12: swap (8,4) down to clear the row under the item (type 10) at (8,3)
	static public final int[][] layerStage12 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 10, 1, 4, 1, 3},
		{5, 2, 1, 1, 4, 5, 2, 4},
	};

	// stage 20: swap (6,3) right to line up three 1s beside the ice at (6,2)
	static public final int[][] layerStage20 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 2, 3, 5, 2, 4},
		{1, 3, 5, 1, 4, 1, 3, 5},
		{2, 4, 1, 3, 1, 2, 4, 1},
		{3, 5, 2, 1, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 22: swap (6,3) right to line up four 1s in column 3
	static public final int[][] layerStage22 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 1, 4, 1, 3, 5},
		{2, 4, 1, 2, 1, 2, 4, 1},
		{3, 5, 2, 1, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 25: swap (5,3) down to line up three 1s, the clone colour
	static public final int[][] layerStage25 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 2, 3, 5, 2, 4},
		{1, 3, 5, 1, 4, 1, 3, 5},
		{2, 4, 1, 3, 1, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 30: swap (6,3) down to line up three 3s with the locked one at (6,4)
	static public final int[][] layerStage30 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 3, 4, 3, 2, 4, 1},
		{3, 5, 2, 3, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 50: swap (6,3) right to line up the bomb (6,4) with two 2s
	static public final int[][] layerStage50 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 1, 2, 2, 4, 1},
		{3, 5, 2, 2, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 80: swap (6,3) down to line up three 1s under the slime at (5,3)
	static public final int[][] layerStage80 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 4, 1, 2, 4, 1},
		{3, 5, 2, 1, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// stage 160: swap (6,3) right to line up three 1s beside the ghost at (6,2)
	static public final int[][] layerStage160 = {
		{1, 3, 5, 2, 4, 1, 3, 5},
		{2, 4, 1, 3, 5, 2, 4, 1},
		{3, 5, 2, 4, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 2, 3, 5, 2, 4},
		{1, 3, 5, 1, 4, 1, 3, 5},
		{2, 4, 1, 3, 1, 2, 4, 1},
		{3, 5, 2, 1, 1, 3, 5, 2},
		{4, 1, 3, 5, 2, 4, 1, 3},
		{5, 2, 4, 1, 3, 5, 2, 4},
	};

	// actMode per cell: 5 makes (6,3) a magic jewel, 3 makes (6,4) a row blaster
	static public final int[][] subLayerStage5 = {
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 5, 3, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
	};

	// no special jewels on the stage 22 board
	static public final int[][] subLayerStage22 = new int[10][8];

	// actMode per cell: 2 puts a fuse bomb on (6,4)
	static public final int[][] subLayerStage50 = {
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 2, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0},
	};
}
