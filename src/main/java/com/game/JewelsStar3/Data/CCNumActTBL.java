/*
 * Holds final int arrays of sprite ids that are read by index: a table gives the id stored at an
 * offset, so bonusDigits[3] is 558 and passScoreDigits[10] is 549. Most tables hold ten or eleven
 * consecutive ids, and actRowsFrom740 holds eight rows of ten. final fixes only the references, so
 * a write into an element changes the table for every reader.
 */
package com.game.JewelsStar3.Data;

/**
 * Lookup tables of consecutive sprite ids (digit fonts); unnamed ones are named after their first value.
 */
public class CCNumActTBL {
	
	static public final int[] digitSprites = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20};
	static public final int[] actsFrom25 = {25, 26, 27, 28, 29, 30, 31, 32, 33, 34};
		
	static public final int[] smallDigits = {176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186};
		
	/**
	 * Thirteen entries: 165 to 175, then 217 and 218.
	 */
	static public final int[] numberSprites = {165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 217, 218};
	
	static public final int[] timeNumTBL = {198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208};		
	// same array as timeNumTBL
	static public final int[] moveNumTBL = timeNumTBL;

	static public final int[] secondsDigits = {187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197};
	/**
	 * Indexed as actRowsFrom740[row][col], giving 740 + 10*row + col for rows 0 to 6; row 7
	 * repeats row 6's ids.
	 */
	static public final int[][] actRowsFrom740 = {{740, 741, 742, 743, 744, 745, 746, 747, 748, 749},
		
										 {750, 751, 752, 753, 754, 755, 756, 757, 758, 759},
			 							 {760, 761, 762, 763, 764, 765, 766, 767, 768, 769},
                                         {770, 771, 772, 773, 774, 775, 776, 777, 778, 779},
                                          {780, 781, 782, 783, 784, 785, 786, 787, 788, 789},
		                                   {790, 791, 792, 793, 794, 795, 796, 797, 798, 799},
			                                       {800, 801, 802, 803, 804, 805, 806, 807, 808, 809},
			                                       {800, 801, 802, 803, 804, 805, 806, 807, 808, 809}	};
	
	static public final int[] actsFrom1009 = {1009, 1010, 1011, 1012, 1013, 1014, 1015, 1016, 1017, 1018};
		
	static public final int[] passTargetDigits = {527, 528, 529, 530, 531, 532, 533, 534, 535, 536, 537};
		
	static public final int[] passScoreDigits = {539, 540, 541, 542, 543, 544, 545, 546, 547, 548, 549};
			
	static public final int[] passTitleDigits = {504, 505, 506, 507, 508, 509, 510, 511, 512, 513, 514};
				
	static public final int[] failTitleDigits = {515, 516, 517, 518, 519, 520, 521, 522, 523, 524, 525};

	static public final int[] bonusDigits = {555, 556, 557, 558, 559, 560, 561, 562, 563, 564};
	                                          
	static public final int[] totalDigits = {565, 566, 567, 568, 569, 570, 571, 572, 573, 574};
	
	static public final int[] limitDigits = {445, 446, 447, 448, 449, 450, 451, 452, 453, 454};
	
	static public final int[] taskScoreDigits = {455, 456, 457, 458, 459, 460, 461, 462, 463, 464};

	/**
	 * Twelve entries each, one more than the eleven-entry tables above.
	 */
	static public final int[] taskDoneDigits = {490, 491, 492, 493, 494, 495, 496, 497, 498, 499, 500, 501};	
	static public final int[] taskDigits = {478, 479, 480, 481, 482, 483, 484, 485, 486, 487, 488, 489};	
	
	
	/**
	 * Sixty zeros: three lines of sixteen and one of twelve.
	 */
	static public final int[] zeroTable = {   0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	// six references to the same zero array
	static public final int[][] zeroTables = { zeroTable, zeroTable, zeroTable, zeroTable, zeroTable, zeroTable };
	}
