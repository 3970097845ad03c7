package com.game.JewelsStar3.Data;

/**
 * Fallback board for any world without a table. Its settings row reads as a task level in level
 * set 2 (clear 10 plain jewels of type 1 in 20 moves, 6 colours) and as 5 colours in level set 1.
 */
public class CCDataTTBL {

	/**
	 * Settings row: task mode 5, move limit 1 with 20 moves, 6 colours, stars at 300/600/900. The
	 * tail 1, 0, 10 asks for ten jewels of type 1.
	 */
	static public final int[][] defaultBoard = {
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
		{5, 0, 0, 0, 1, 20, 6, 300, 600, 900, 0, 0, 0, 0, 0, 0, 3, 0, 0, 1, 0, 10},
	};
}
