package com.game.JewelsStar3.Data;

/**
 * Level set 2, world 1 (flat stages 40..79); bombs from stage 50.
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
public class CCDataA_ATBL2 {

	// score in 25 moves: two fuse bombs at start, a new one every 10..20 new jewels
	static public final int[][] boardBomb = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 0x20000001, 1, 1, 0x20000001, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0, 0, 0, 1, 25, 5, 400, 800, 1200, 14, 0x0A14, 0, 0, 0, 0, 1, 0, 0},
	};

	// task in 25 moves: clear 15 plain jewels of type 4; two walls
	static public final int[][] boardWall = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{0x04000001, 1, 1, 1, 1, 1, 1, 0x04000001},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{5, 0, 0, 0, 1, 25, 6, 300, 600, 900, 0, 0, 0, 0, 0, 0, 3, 0, 0, 4, 0, 15},
	};

	/**
	 * Most entries point at CCDataA_ATBL's arrays, so editing a board there changes these stages
	 * too. In boardBomb, [10] = 14 is the bomb spawner and [11] = 0x0A14 = 10 * 256 + 20, a new
	 * bomb every 10 to 20 new jewels. Bombs first appear at index 10, flat stage 50.
	 */
	static public final int[][][] levelBoards = {
		CCDataA_ATBL.boardScore, CCDataA_ATBL.boardLayers, CCDataA_ATBL.boardFall, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardClone,  // 0..4
		CCDataA_ATBL.boardLock, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardStone, CCDataA_ATBL.boardScoreTime, boardWall,  // 5..9
		boardBomb, CCDataA_ATBL.boardFall, CCDataA_ATBL.boardIce, boardBomb, CCDataA_ATBL.boardClone,  // 10..14
		CCDataA_ATBL.boardLayers, boardWall, CCDataA_ATBL.boardLock, boardBomb, CCDataA_ATBL.boardTask,  // 15..19
		CCDataA_ATBL.boardStone, CCDataA_ATBL.boardFall, boardBomb, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardClone,  // 20..24
		boardWall, CCDataA_ATBL.boardScoreTime, boardBomb, CCDataA_ATBL.boardLock, CCDataA_ATBL.boardTask,  // 25..29
		CCDataA_ATBL.boardLayers, CCDataA_ATBL.boardFall, boardBomb, CCDataA_ATBL.boardStone, boardWall,  // 30..34
		CCDataA_ATBL.boardClone, CCDataA_ATBL.boardIce, boardBomb, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardLock,  // 35..39
	};
}
