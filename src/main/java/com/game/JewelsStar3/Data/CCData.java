package com.game.JewelsStar3.Data;

public class CCData {
	
	/**
	 * Chooses the board for lvl. levelSet 2 uses the first table group, and any other value uses
	 * the second. Unmatched curWorld values fall back to defaultBoard.
	 */
	public static int[][] getLevelData( int lvl )
	{
		if( CCGame.levelSet == 2 ) switch(  CCGame.curWorld ){
		
		case 0:  return CCDataA_ATBL.levelBoards[lvl];
		case 1:  return CCDataA_ATBL2.levelBoards[lvl];
		case 2:  return CCDataA_ATBL3.levelBoards[lvl];
		case 3:  return CCDataA_BTBL.levelBoards[lvl];
		case 4:  return CCDataA_CTBL.stageTable[lvl];
		case 5:  return CCDataTTBL.defaultBoard;
		
		
		}	
		else switch( CCGame.curWorld ){
		
		case 0:   return CCDataB_ATBL.getDataTBL( lvl+0 );
		
		// Offset by 60, so lvl 0 reads entry 60 and lvl 5 reads entry 65.
		case 1:   return CCDataB_ATBL.getDataTBL( lvl+60 );
		
		case 5:   return CCDataTTBL.defaultBoard;		
			
		}	

		return CCDataTTBL.defaultBoard;
		
	}

}
