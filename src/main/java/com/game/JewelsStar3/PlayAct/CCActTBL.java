package com.game.JewelsStar3.PlayAct;

/**
 * Act tables, in the frame layout CCPlayAct plays: one row per frame,
 * { ticks, spriteId, offsetX, offsetY [, alpha% [, scale%]] }; ticks 0 holds the row and ends the
 * act, -1 goes back to row 0, sprite -1 draws nothing (the effect draws its own sprite there).
 * <p>
 * Sprites the code already draws are reused for the same things: 35..41 jewels of types 1..7,
 * 42..44 items (types 10..12), 163 lit star (also the star put on a result-window slot), 589 last
 * ice stage, 608 last stone stage, 852..867 fuse spark frames, 882 slime. Sprite ids these tables
 * add, for the placeholder art:
 * <ul>
 * <li>1100 magic jewel (type 8), 1101 star jewel (type 9), 1102 ghost (type 13): jewel-sized</li>
 * <li>1103 white sparkle (jewel burst, flying items, small pieces)</li>
 * <li>overlays drawn over a jewel (jewel-sized, mostly clear): 1104 area bomb, 1105 row blaster
 * (actMode 3, from four in a column; horizontal stripes), 1106 column blaster (actMode 4, from
 * four in a row; vertical stripes)</li>
 * <li>1107 prize ring (+10 s), 1108 floating background bubble, 1109 banner "Ready"</li>
 * <li>1110 glow of a new special jewel, 1111 3x3 blast (168x168), 1112 spark flying to a cell,
 * 1113 zoom ring, 1114 explosion, 1115 smoke, 1116 puff (ghost)</li>
 * <li>1117 horizontal beam piece (one cell), 1118 vertical beam piece (one cell), 1119 lightning
 * bolt, 1120 glow under a cell, 1121 big star burst</li>
 * <li>1122..1133 banners, a word on a plate: 1122 "Bonus", 1123 "No more moves", 1124 "Bonus
 * moves", 1125 "Bonus time", 1126 "Bonus jewels", 1127 "Complete", 1128 "Failed", 1129 "Good",
 * 1130 "Great", 1131 "Super", 1132 "Extreme", 1133 "Unbelievable"</li>
 * <li>1134 chain link piece, 1135 ice shard, 1136 dust cloud, 1137 stone chip, 1138 clone spark,
 * 1139 ghost blinking</li>
 * </ul>
 */
public class CCActTBL {

	// jewels by type (CCJewels.getJewelsTBL): row 0 at rest, 1..5 pop, 6 burst, 7 flying shard
	static public final int[][] JEWEL_1 = {
		{0, 35, 0, 0}, {3, 35, 0, 0, 100, 115}, {3, 35, 0, 0, 90, 125}, {3, 35, 0, 0, 70, 110},
		{3, 35, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 35, 0, 0, 100, 50},
	};
	/**
	 * JEWEL_2..JEWEL_13 repeat JEWEL_1's rows with their own sprite. The pop takes 12 ticks (scale
	 * 115, 125, 110, 80%, alpha down to 40%) and ends on row 5, which draws nothing. The burst
	 * shows for 16 ticks, then moves to row 7 and holds.
	 */
	static public final int[][] JEWEL_2 = {
		{0, 36, 0, 0}, {3, 36, 0, 0, 100, 115}, {3, 36, 0, 0, 90, 125}, {3, 36, 0, 0, 70, 110},
		{3, 36, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 36, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_3 = {
		{0, 37, 0, 0}, {3, 37, 0, 0, 100, 115}, {3, 37, 0, 0, 90, 125}, {3, 37, 0, 0, 70, 110},
		{3, 37, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 37, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_4 = {
		{0, 38, 0, 0}, {3, 38, 0, 0, 100, 115}, {3, 38, 0, 0, 90, 125}, {3, 38, 0, 0, 70, 110},
		{3, 38, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 38, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_5 = {
		{0, 39, 0, 0}, {3, 39, 0, 0, 100, 115}, {3, 39, 0, 0, 90, 125}, {3, 39, 0, 0, 70, 110},
		{3, 39, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 39, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_6 = {
		{0, 40, 0, 0}, {3, 40, 0, 0, 100, 115}, {3, 40, 0, 0, 90, 125}, {3, 40, 0, 0, 70, 110},
		{3, 40, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 40, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_7 = {
		{0, 41, 0, 0}, {3, 41, 0, 0, 100, 115}, {3, 41, 0, 0, 90, 125}, {3, 41, 0, 0, 70, 110},
		{3, 41, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 41, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_8 = {
		{0, 1100, 0, 0}, {3, 1100, 0, 0, 100, 115}, {3, 1100, 0, 0, 90, 125}, {3, 1100, 0, 0, 70, 110},
		{3, 1100, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 1100, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_9 = {
		{0, 1101, 0, 0}, {3, 1101, 0, 0, 100, 115}, {3, 1101, 0, 0, 90, 125}, {3, 1101, 0, 0, 70, 110},
		{3, 1101, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 1101, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_10 = {
		{0, 42, 0, 0}, {3, 42, 0, 0, 100, 115}, {3, 42, 0, 0, 90, 125}, {3, 42, 0, 0, 70, 110},
		{3, 42, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 42, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_11 = {
		{0, 43, 0, 0}, {3, 43, 0, 0, 100, 115}, {3, 43, 0, 0, 90, 125}, {3, 43, 0, 0, 70, 110},
		{3, 43, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 43, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_12 = {
		{0, 44, 0, 0}, {3, 44, 0, 0, 100, 115}, {3, 44, 0, 0, 90, 125}, {3, 44, 0, 0, 70, 110},
		{3, 44, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 44, 0, 0, 100, 50},
	};
	static public final int[][] JEWEL_13 = {
		{0, 1102, 0, 0}, {3, 1102, 0, 0, 100, 115}, {3, 1102, 0, 0, 90, 125}, {3, 1102, 0, 0, 70, 110},
		{3, 1102, 0, 0, 40, 80}, {0, -1, 0, 0}, {16, 1103, 0, 0, 100, 120}, {0, 1102, 0, 0, 100, 50},
	};
	/**
	 * Entry 0 repeats JEWEL_1, so the index equals the jewel type 1..13.
	 */
	static public final int[][][] jewelActs = {
		JEWEL_1, JEWEL_1, JEWEL_2, JEWEL_3, JEWEL_4, JEWEL_5, JEWEL_6, JEWEL_7,
		JEWEL_8, JEWEL_9, JEWEL_10, JEWEL_11, JEWEL_12, JEWEL_13,
	};

	// overlays of the special jewels (CCJewels.jewelTables) and the tutorial pictures
	static public final int[][] bombAct = { {20, 1104, 0, 0, 100, 100}, {20, 1104, 0, 0, 70, 110}, {-1, -1, 0, 0} };
	/**
	 * 16 frames of 4 ticks; the -1 row loops, so with ShowAct the spark cycles every 64 ticks.
	 */
	static public final int[][] fuseAct = {
		{4, 852, 0, 0}, {4, 853, 0, 0}, {4, 854, 0, 0}, {4, 855, 0, 0}, {4, 856, 0, 0}, {4, 857, 0, 0},
		{4, 858, 0, 0}, {4, 859, 0, 0}, {4, 860, 0, 0}, {4, 861, 0, 0}, {4, 862, 0, 0}, {4, 863, 0, 0},
		{4, 864, 0, 0}, {4, 865, 0, 0}, {4, 866, 0, 0}, {4, 867, 0, 0}, {-1, -1, 0, 0},
	};
	/**
	 * Pulses over 40 ticks, fading to 60% on the second row, then loops.
	 */
	static public final int[][] columnAct = { {20, 1105, 0, 0, 100, 100}, {20, 1105, 0, 0, 60, 100}, {-1, -1, 0, 0} };
	static public final int[][] overlayAct = { {20, 1106, 0, 0, 100, 100}, {20, 1106, 0, 0, 60, 100}, {-1, -1, 0, 0} };
	/**
	 * A 16-tick loop that swells to 110%.
	 */
	static public final int[][] comboAct = { {8, 1100, 0, 0, 100, 100}, {8, 1100, 0, 0, 100, 110}, {-1, -1, 0, 0} };

	// ghost: the idle acts end, so that CCExec_OGhost picks the next one; the fade loops
	static public final int[][] ghostIdle = { {10, 1102, 0, 0}, {10, 1102, 0, -2}, {10, 1102, 0, -4}, {10, 1102, 0, -2}, {10, 1102, 0, 0} };
	/**
	 * With no loop row, ghostIdle finishes after 50 ticks (bobbing up to 4 px) and ghostIdleAlt
	 * after 26.
	 */
	static public final int[][] ghostIdleAlt = { {10, 1102, 0, 0}, {6, 1139, 0, 0}, {10, 1102, 0, 0} };
	/**
	 * Loops every 12 ticks until the effect ends it.
	 */
	static public final int[][] ghostFade = { {6, 1116, 0, 0, 60, 90}, {6, 1116, 0, 0, 40, 110}, {-1, -1, 0, 0} };

	// effects of CCActMsg
	static public final int[][] FLOAT_TBL = { {20, 1108, 0, 0, 100, 100}, {20, 1108, 0, 0, 80, 105}, {-1, -1, 0, 0} };
	/**
	 * Offsets grow by 60 px every 3 ticks. From the start x of -64 the banner holds at x 240 for
	 * 50 ticks, then slides to 540. After 77 ticks the act ends with no loop.
	 */
	static public final int[][] SIDE_TBL = {
		{3, 1109, 60, 0}, {3, 1109, 120, 0}, {3, 1109, 180, 0},
		{3, 1109, 240, 0}, {50, 1109, 304, 0}, {3, 1109, 364, 0},
		{3, 1109, 424, 0}, {3, 1109, 484, 0}, {3, 1109, 544, 0},
		{3, 1109, 604, 0},
	};
	/**
	 * Held and finished at once, drawing nothing itself.
	 */
	static public final int[][] SCATTER_TBL = { {0, -1, 0, 0} };
	static public final int[][] JEWEL_POP_TBL = { {4, 1110, 0, 0, 100, 60}, {4, 1110, 0, 0, 90, 100}, {4, 1110, 0, 0, 70, 130}, {4, 1110, 0, 0, 40, 150} };
	static public final int[][] DASH_TBL = { {3, 1111, 0, 0, 100, 50}, {3, 1111, 0, 0, 100, 80}, {6, 1111, 0, 0, 90, 100}, {4, 1111, 0, 0, 60, 110}, {4, 1111, 0, 0, 30, 115} };
	/**
	 * A 40-tick timer with nothing drawn.
	 */
	static public final int[][] SCORE_TBL = { {40, -1, 0, 0} };
	static public final int[][] VALUE_TBL = { {4, 1112, 0, 0, 100, 100}, {4, 1112, 0, 0, 100, 130}, {-1, -1, 0, 0} };
	static public final int[][] ZOOM_TBL = { {4, 1113, 0, 0, 100, 60}, {4, 1113, 0, 0, 70, 100}, {4, 1113, 0, 0, 30, 140} };
	static public final int[][] OVERLAY_TBL = { {10, 163, 0, 0, 100, 100}, {10, 163, 0, 0, 100, 112}, {-1, -1, 0, 0} };
	static public final int[][] FLASH_TBL = { {4, 163, 0, 0, 100, 150}, {4, 163, 0, 0, 70, 200}, {4, 163, 0, 0, 30, 250} };
	static public final int[][] SPIN_TBL = { {4, 1103, 0, 0, 60, 50}, {4, 1103, 0, 0, 30, 70}, {-1, -1, 0, 0} };
	static public final int[][] MARK_TBL = { {4, 1138, 0, 0, 100, 100}, {4, 1138, 0, 0, 70, 120}, {-1, -1, 0, 0} };
	static public final int[][] ALERT_TBL = { {4, 882, 0, 0, 100, 110}, {4, 882, 0, 0, 70, 125}, {4, 882, 0, 0, 40, 140}, {4, 882, 0, 0, 15, 150} };
	static public final int[][] BURST_TBL = { {3, 1114, 0, 0, 100, 60}, {3, 1114, 0, 0, 100, 90}, {4, 1114, 0, 0, 90, 110}, {4, 1114, 0, 0, 60, 125}, {4, 1114, 0, 0, 30, 135} };
	static public final int[][] FADE_IN_TBL = { {20, 1115, 0, 0}, {8, 1115, 0, 0, 60, 110}, {8, 1115, 0, 0, 25, 120} };
	static public final int[][] FLY_TBL = { {8, 1107, 0, 0, 100, 100}, {8, 1107, 0, 0, 100, 115}, {-1, -1, 0, 0} };
	static public final int[][] CELL_POP_TBL = { {4, 1116, 0, 0, 100, 70}, {4, 1116, 0, 0, 80, 100}, {4, 1116, 0, 0, 50, 120}, {4, 1116, 0, 0, 20, 130} };
	/**
	 * ticks 0 rows: each is one piece, picked by row, at 40, 60 or 80% scale.
	 */
	static public final int[][] CELL_PARTICLE_TBL = { {0, 1103, 0, 0, 100, 40}, {0, 1103, 0, 0, 100, 60}, {0, 1103, 0, 0, 100, 80} };
	static public final int[][] BEAM_TBL = { {3, 1117, 0, 0, 100, 60}, {4, 1117, 0, 0, 100, 100}, {4, 1117, 0, 0, 70, 100}, {4, 1117, 0, 0, 40, 100} };
	static public final int[][] BEAM_ALT_TBL = { {3, 1118, 0, 0, 100, 60}, {4, 1118, 0, 0, 100, 100}, {4, 1118, 0, 0, 70, 100}, {4, 1118, 0, 0, 40, 100} };
	/**
	 * Short rows take the defaults: {3, 1119, 0, 0, 50} halves alpha at full scale, so the bolt
	 * flickers.
	 */
	static public final int[][] CELL_HIT_TBL = { {3, 1119, 0, 0}, {3, 1119, 0, 0, 50}, {3, 1119, 0, 0}, {3, 1119, 0, 0, 50}, {4, 1119, 0, 0, 30} };
	static public final int[][] CELL_UNDER_TBL = { {4, 1120, 0, 0, 60, 80}, {4, 1120, 0, 0, 100, 100}, {4, 1120, 0, 0, 60, 110}, {4, 1120, 0, 0, 30, 120} };
	/**
	 * A single held row: it finishes as soon as it is set.
	 */
	static public final int[][] CENTER_ZOOM_TBL = { {0, 1101, 0, 0} };
	static public final int[][] CELL_BLAST_TBL = { {4, 1121, 0, 0, 100, 50}, {4, 1121, 0, 0, 100, 100}, {30, 1121, 0, 0, 100, 130}, {6, 1121, 0, 0, 50, 150} };
	/**
	 * All word banners grow from 50 to 110% over 9 ticks, hold at 100% for 50 ticks and fade over
	 * 8. They end after 67 ticks.
	 */
	static public final int[][] BONUS_TBL = {
		{3, 1122, 0, 0, 100, 50}, {3, 1122, 0, 0, 100, 80}, {3, 1122, 0, 0, 100, 110},
		{50, 1122, 0, 0, 100, 100}, {4, 1122, 0, 0, 60, 100}, {4, 1122, 0, 0, 30, 100},
	};
	static public final int[][] NO_MOVE_TBL = {
		{3, 1123, 0, 0, 100, 50}, {3, 1123, 0, 0, 100, 80}, {3, 1123, 0, 0, 100, 110},
		{50, 1123, 0, 0, 100, 100}, {4, 1123, 0, 0, 60, 100}, {4, 1123, 0, 0, 30, 100},
	};
	static public final int[][] REWARD_SMALL_TBL = {
		{3, 1124, 0, 0, 100, 50}, {3, 1124, 0, 0, 100, 80}, {3, 1124, 0, 0, 100, 110},
		{50, 1124, 0, 0, 100, 100}, {4, 1124, 0, 0, 60, 100}, {4, 1124, 0, 0, 30, 100},
	};
	static public final int[][] REWARD_MIDDLE_TBL = {
		{3, 1125, 0, 0, 100, 50}, {3, 1125, 0, 0, 100, 80}, {3, 1125, 0, 0, 100, 110},
		{50, 1125, 0, 0, 100, 100}, {4, 1125, 0, 0, 60, 100}, {4, 1125, 0, 0, 30, 100},
	};
	static public final int[][] REWARD_LARGE_TBL = {
		{3, 1126, 0, 0, 100, 50}, {3, 1126, 0, 0, 100, 80}, {3, 1126, 0, 0, 100, 110},
		{50, 1126, 0, 0, 100, 100}, {4, 1126, 0, 0, 60, 100}, {4, 1126, 0, 0, 30, 100},
	};
	/**
	 * From the start x of 0 the plate slides in 60 px per 3 ticks, holds at x 240 for 60 ticks,
	 * then fades.
	 */
	static public final int[][] SLOT_PLUS_TBL = {
		{3, 1127, 60, 0}, {3, 1127, 120, 0}, {3, 1127, 180, 0},
		{60, 1127, 240, 0}, {4, 1127, 240, 0, 60}, {4, 1127, 240, 0, 30},
	};
	static public final int[][] SLOT_MINUS_TBL = {
		{3, 1128, 60, 0}, {3, 1128, 120, 0}, {3, 1128, 180, 0},
		{60, 1128, 240, 0}, {4, 1128, 240, 0, 60}, {4, 1128, 240, 0, 30},
	};
	static public final int[][] CHAIN_ZERO_TBL = {
		{3, 1129, 0, 0, 100, 50}, {3, 1129, 0, 0, 100, 80}, {3, 1129, 0, 0, 100, 110},
		{50, 1129, 0, 0, 100, 100}, {4, 1129, 0, 0, 60, 100}, {4, 1129, 0, 0, 30, 100},
	};
	static public final int[][] CHAIN_GREAT_TBL = {
		{3, 1130, 0, 0, 100, 50}, {3, 1130, 0, 0, 100, 80}, {3, 1130, 0, 0, 100, 110},
		{50, 1130, 0, 0, 100, 100}, {4, 1130, 0, 0, 60, 100}, {4, 1130, 0, 0, 30, 100},
	};
	static public final int[][] CHAIN_GOOD_TBL = {
		{3, 1131, 0, 0, 100, 50}, {3, 1131, 0, 0, 100, 80}, {3, 1131, 0, 0, 100, 110},
		{50, 1131, 0, 0, 100, 100}, {4, 1131, 0, 0, 60, 100}, {4, 1131, 0, 0, 30, 100},
	};
	static public final int[][] CHAIN_EXTREME_TBL = {
		{3, 1132, 0, 0, 100, 50}, {3, 1132, 0, 0, 100, 80}, {3, 1132, 0, 0, 100, 110},
		{50, 1132, 0, 0, 100, 100}, {4, 1132, 0, 0, 60, 100}, {4, 1132, 0, 0, 30, 100},
	};
	static public final int[][] CHAIN_GREAT_TIMEPLUS_TBL = {
		{3, 1133, 0, 0, 100, 50}, {3, 1133, 0, 0, 100, 80}, {3, 1133, 0, 0, 100, 110},
		{50, 1133, 0, 0, 100, 100}, {4, 1133, 0, 0, 60, 100}, {4, 1133, 0, 0, 30, 100},
	};

	// pieces: the effect shows row mInt1
	static public final int[][] PANEL_BREAK_TBL = { {0, 1134, 0, 0, 100, 70}, {0, 1134, 0, 0, 100, 80}, {0, 1134, 0, 0, 100, 90}, {0, 1134, 0, 0, 100, 100} };
	/**
	 * 12 ticks of the last stage sprite, growing while it fades.
	 */
	static public final int[][] CHIP_BREAK_TBL = { {4, 589, 0, 0, 100, 110}, {4, 589, 0, 0, 70, 120}, {4, 589, 0, 0, 40, 130} };
	static public final int[][] CHIP_PIECE_TBL = { {0, 1135, 0, 0, 100, 60}, {0, 1135, 0, 0, 100, 80}, {0, 1135, 0, 0, 100, 100}, {0, 1135, 0, 0, 100, 70} };
	static public final int[][] GEM_BREAK_TBL = { {4, 608, 0, 0, 100, 110}, {4, 608, 0, 0, 70, 120}, {4, 608, 0, 0, 40, 130} };
	static public final int[][] GEM_CRASH_TBL = { {4, 1136, 0, 0, 100, 80}, {4, 1136, 0, 0, 70, 110}, {4, 1136, 0, 0, 30, 130} };
	static public final int[][] GEM_PIECE_TBL = { {0, 1137, 0, 0, 100, 60}, {0, 1137, 0, 0, 100, 80}, {0, 1137, 0, 0, 100, 100}, {0, 1137, 0, 0, 100, 70} };
}
