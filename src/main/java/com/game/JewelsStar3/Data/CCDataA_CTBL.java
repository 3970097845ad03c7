package com.game.JewelsStar3.Data;

/**
 * Level set 2, world 4 (flat stages 160..199); ghosts from stage 160.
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
public class CCDataA_CTBL {

	// score in 2:00: two ghosts, a new ghost every 15..30 and a bomb every 20..30 new jewels; two cells start empty
	static public final int[][] boardGhost = {
		{1, 1, 1, 0x10001, 0x10001, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 0x40000001, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 0x40000001, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 0, 0, 0, 2, 0x0A140200, 5, 400, 800, 1200, 13, 0x0F1E, 14, 0x141E, 0, 0, 1, 0, 0},
	};

	// task in 30 moves: clear 15 plain jewels each of types 1, 2 and 3
	static public final int[][] boardTask3 = {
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
		{5, 0, 0, 0, 1, 30, 6, 400, 800, 1200, 0, 0, 0, 0, 0, 0, 3, 0, 0, 1, 0, 15, 2, 0, 15, 3, 0, 15},
	};

	/**
	 * Entry i is flat stage 160 + i, with boardGhost first, so ghosts appear from stage 160; the
	 * pattern repeats every 10 entries. In boardGhost's settings, 0x0A140200 gives ring 10..20 and
	 * BCD 02:00. Its spawner words 0x0F1E = 15 * 256 + 30 and 0x141E = 20 * 256 + 30 give a ghost
	 * (kind 13) every 15..30 and a bomb (kind 14) every 20..30 new jewels. boardTask3's tail holds
	 * one triple per task, each ending in the count 15.
	 */
	static public final int[][][] stageTable = {
		boardGhost, CCDataA_ATBL.boardFall, boardTask3, CCDataA_BTBL.boardDeepLayers, CCDataA_ATBL.boardClone,  // 0..4
		boardGhost, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardLock,  // 5..9
		boardGhost, CCDataA_ATBL.boardFall, boardTask3, CCDataA_BTBL.boardDeepLayers, CCDataA_ATBL.boardClone,  // 10..14
		boardGhost, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardLock,  // 15..19
		boardGhost, CCDataA_ATBL.boardFall, boardTask3, CCDataA_BTBL.boardDeepLayers, CCDataA_ATBL.boardClone,  // 20..24
		boardGhost, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardLock,  // 25..29
		boardGhost, CCDataA_ATBL.boardFall, boardTask3, CCDataA_BTBL.boardDeepLayers, CCDataA_ATBL.boardClone,  // 30..34
		boardGhost, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardLock,  // 35..39
	};
}
