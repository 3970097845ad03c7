package com.game.JewelsStar3.Data;

/**
 * Level set 2, world 3 (flat stages 120..159).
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
public class CCDataA_BTBL {

	// layers in 2:30: tiles of 1 to 3 extra layers, two holes at the bottom corners
	static public final int[][] boardDeepLayers = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 2, 2, 2, 2, 2, 2, 1},
		{1, 2, 3, 4, 4, 3, 2, 1},
		{1, 2, 3, 4, 4, 3, 2, 1},
		{1, 2, 2, 2, 2, 2, 2, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{0, 1, 1, 1, 1, 1, 1, 0},
		{2, 0, 0, 0, 2, 0x0A140230, 5, 300, 600, 900, 0, 0, 0, 0, 0, 0, 2, 0, 0},
	};

	/**
	 * Entry i is flat stage 120 + i, and the pattern repeats every 10 entries, so entries i and i
	 * + 10 are the same board. boardDeepLayers plays on time: its [5] 0x0A140230 splits into the
	 * bytes 0x0A, 0x14, 0x02, 0x30, giving ring min 10, ring max 20 and BCD 02:30, the 2:30 in its
	 * comment. Boards from other classes are shared arrays, not copies.
	 */
	static public final int[][][] levelBoards = {
		boardDeepLayers, CCDataA_ATBL.boardFall, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardClone,  // 0..4
		CCDataA_ATBL.boardStone, CCDataA_ATBL2.boardWall, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardLock,  // 5..9
		boardDeepLayers, CCDataA_ATBL.boardFall, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardClone,  // 10..14
		CCDataA_ATBL.boardStone, CCDataA_ATBL2.boardWall, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardLock,  // 15..19
		boardDeepLayers, CCDataA_ATBL.boardFall, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardClone,  // 20..24
		CCDataA_ATBL.boardStone, CCDataA_ATBL2.boardWall, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardLock,  // 25..29
		boardDeepLayers, CCDataA_ATBL.boardFall, CCDataA_ATBL3.boardMucus, CCDataA_ATBL2.boardBomb, CCDataA_ATBL.boardClone,  // 30..34
		CCDataA_ATBL.boardStone, CCDataA_ATBL2.boardWall, CCDataA_ATBL.boardIce, CCDataA_ATBL.boardTask, CCDataA_ATBL.boardLock,  // 35..39
	};
}
