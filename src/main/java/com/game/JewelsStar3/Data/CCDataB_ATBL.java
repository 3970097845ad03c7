package com.game.JewelsStar3.Data;

/**
 * Level set 1 (star mode), 2 worlds of 60 levels: world 0 reads entries 0..59, world 1 entries
 * 60..119. Only the settings row's [0], the colour count, is read; the goal is always to clear
 * every dark tile (layer 2 or more), after which a star drops that must reach the bottom row.
 * Cells use the layout described in CCDataA_ATBL.
 */
public class CCDataB_ATBL {

	// clear the dark tiles, then bring the star down
	static public final int[][] starStart = {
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
		{5},
	};

	// dark tiles under ice
	static public final int[][] starIce = {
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
		{5},
	};

	// dark tiles under locks
	static public final int[][] starLock = {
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
		{5},
	};

	// dark tiles below two stones, six colours
	static public final int[][] starStone = {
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
		{6},
	};

	// a deep field of dark tiles
	static public final int[][] starBack = {
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{1, 1, 1, 1, 1, 1, 1, 1},
		{2, 2, 2, 2, 2, 2, 2, 2},
		{2, 2, 2, 2, 2, 2, 2, 2},
		{2, 2, 3, 3, 3, 3, 2, 2},
		{2, 2, 3, 3, 3, 3, 2, 2},
		{2, 2, 3, 3, 3, 3, 2, 2},
		{5},
	};

	/**
	 * There are 120 entries: world 0 reads 0..59 and world 1 reads 60..119. Each obstacle enters
	 * at the stage its CCStarHelpTBL lesson names: ice at 6, locks at 20, stone at 40 and the deep
	 * field at 60. Only the settings row's [0] is read, so starStone plays with six colours and
	 * every other board with five. Boards repeat, so repeated entries are one shared array.
	 */
	static public final int[][][] dataTBL = {
		starStart, starStart, starStart, starStart, starStart,  // 0..4
		starStart, starIce, starStart, starIce, starStart,  // 5..9
		starIce, starStart, starIce, starStart, starIce,  // 10..14
		starStart, starIce, starStart, starIce, starStart,  // 15..19
		starLock, starIce, starStart, starLock, starLock,  // 20..24
		starIce, starStart, starLock, starLock, starIce,  // 25..29
		starStart, starLock, starLock, starIce, starStart,  // 30..34
		starLock, starLock, starIce, starStart, starLock,  // 35..39
		starStone, starLock, starIce, starStart, starStone,  // 40..44
		starLock, starIce, starStart, starStone, starLock,  // 45..49
		starIce, starStart, starStone, starLock, starIce,  // 50..54
		starStart, starStone, starLock, starIce, starStart,  // 55..59
		starBack, starStone, starLock, starIce, starBack,  // 60..64
		starStone, starLock, starIce, starBack, starStone,  // 65..69
		starLock, starIce, starBack, starStone, starLock,  // 70..74
		starIce, starBack, starStone, starLock, starIce,  // 75..79
		starBack, starStone, starLock, starIce, starBack,  // 80..84
		starStone, starLock, starIce, starBack, starStone,  // 85..89
		starLock, starIce, starBack, starStone, starLock,  // 90..94
		starIce, starBack, starStone, starLock, starIce,  // 95..99
		starBack, starStone, starLock, starIce, starBack,  // 100..104
		starStone, starLock, starIce, starBack, starStone,  // 105..109
		starLock, starIce, starBack, starStone, starLock,  // 110..114
		starIce, starBack, starStone, starLock, starIce,  // 115..119
	};

	/**
	 * Returns the table's own array, not a copy; a write through it changes every entry that
	 * shares that board.
	 */
	public static int[][] getDataTBL(int idx) {
		// There is no range check: an idx below 0 or above 119 throws
		// ArrayIndexOutOfBoundsException.
		return dataTBL[idx];
	}
}
