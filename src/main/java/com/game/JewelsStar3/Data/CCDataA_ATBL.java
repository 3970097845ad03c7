package com.game.JewelsStar3.Data;

/**
 * Level set 2, world 0 (flat stages 0..39). Every level is one of the boards below or of the
 * other CCDataA_* classes.
 * <p>
 * A board is 10 rows of 8 cells and one settings row, as CCExec_Scr reads it. Cell: low 16 bits
 * = tile layers (1 plain, 2..4 dark tiles to clear), 0 = hole, 0x10000 starts empty, ice
 * 0x20000/0x40000/0x80000 (3/2/1 hits), lock 0x100000/0x200000/0x400000, stone
 * 0x800000/0x1000000/0x2000000, wall 0x4000000, slime 0x8000000, fuse bomb 0x20000000, ghost
 * 0x40000000. Settings: [0] mode (1 score, 2 layers, 3 fall, 4 clone, 5 task), [4] limit (1 moves,
 * 2 time), [5] moves or (ring min, ring max, BCD minutes, BCD seconds), [6] colours, [7..9] star
 * scores, [10..15] three spawners (kind 13 ghost / 14 bomb; every min..max new jewels, given
 * as min * 256 + max), [16..18] goals (1 score, 2 layers, 3 tasks, 4 items down, 5 clones), then the mode's tail.
 */
public class CCDataA_ATBL {

	// score: reach 300 in 20 moves
	static public final int[][] boardScore = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0, 0, 0, 1, 20, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 1, 0, 0},
	};

	// score: reach 600 in 1:30, a +10 s ring every 10..20 new jewels
	static public final int[][] boardScoreTime = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0, 0, 0, 2, 0x0A140130, 5, 600, 1200, 1800, 0, 0, 0, 0, 0, 0, 1, 0, 0},
	};

	// layers: clear the 12 dark tiles in 25 moves
	static public final int[][] boardLayers = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 2, 2, 2, 2, 1, 1},
		{1, 1, 2, 2, 2, 2, 1, 1},
		{1, 1, 2, 2, 2, 2, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{2, 0, 0, 0, 1, 25, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 2, 0, 0},
	};

	// layers in 2:00, two 3-hit stones
	static public final int[][] boardStone = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 0x800001, 1, 1, 0x800001, 1, 1},
		{2, 2, 1, 2, 2, 1, 2, 2},
		{2, 2, 1, 2, 2, 1, 2, 2},
		{2, 0, 0, 0, 2, 0x0A140200, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 2, 0, 0},
	};

	// fall: bring down 2 items of type 10 and 1 of type 11 in 25 moves
	static public final int[][] boardFall = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{3, 0, 0, 0, 1, 25, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 4, 0, 0, 10, 2, 11, 1, 0, 0, 5, 15, 0, 0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
	};

	// layers in 2:00, dark tiles under 3-hit (row 3) and 1-hit (row 6) ice
	static public final int[][] boardIce = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0x20002, 0x20002, 1, 1, 0x20002, 0x20002, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0x80002, 0x80002, 1, 1, 0x80002, 0x80002, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{2, 0, 0, 0, 2, 0x0A140200, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 2, 0, 0},
	};

	// clone: line up three of the clone colour twice in 25 moves
	static public final int[][] boardClone = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{4, 0, 0, 0, 1, 25, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 2, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
	};

	// layers in 25 moves, dark tiles under 3/2/1-hit locks
	static public final int[][] boardLock = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0x100002, 1, 1, 1, 1, 0x100002, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0x200002, 1, 1, 0x400002, 1, 0x200002, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{2, 0, 0, 0, 1, 25, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 2, 0, 0},
	};

	// task in 2:00: clear 12 plain jewels of type 1 and 12 of type 2
	static public final int[][] boardTask = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{5, 0, 0, 0, 2, 0x0A140200, 6, 300, 600, 900, 0, 0, 0, 0, 0, 0, 3, 0, 0, 1, 0, 12, 2, 0, 12},
	};

	/**
	 * One entry per stage 0..39. Boards are shared, not copied, so editing one array changes every
	 * stage that lists it. Settings read as in the class comment: 0x0A140130 means rings every 10
	 * (0x0A) to 20 (0x14) new jewels and BCD 0x01, 0x30, so 1:30. 0x0A140200 means the same rings
	 * and 2:00. A cell adds its flags to its layers: 0x800001 is a 3-hit stone on a plain tile,
	 * 0x20002 is 3-hit ice over a dark tile, 0x80002 is 1-hit ice over a dark tile, and 0x100002
	 * is a lock over a dark tile.
	 */
	static public final int[][][] levelBoards = {
		boardLayers, boardScore, boardScore, boardScore, boardScoreTime,  // 0..4
		boardScore, boardLayers, boardStone, boardScoreTime, boardTask,  // 5..9
		boardLayers, boardScore, boardFall, boardTask, boardStone,  // 10..14
		boardScoreTime, boardFall, boardLayers, boardTask, boardScore,  // 15..19
		boardIce, boardFall, boardScore, boardIce, boardTask,  // 20..24
		boardClone, boardStone, boardFall, boardClone, boardIce,  // 25..29
		boardLock, boardTask, boardClone, boardScoreTime, boardLock,  // 30..34
		boardFall, boardIce, boardClone, boardLock, boardStone,  // 35..39
	};
}
