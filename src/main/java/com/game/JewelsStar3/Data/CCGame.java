/*
 * Global game state kept in static fields. The renderer sets paused and resumed on pause and
 * resume, and levelSet with curWorld choose which board tables CCData reads. The shared Random is
 * created once with Java's default seed.
 */
package com.game.JewelsStar3.Data;

import java.util.Random;

public class CCGame {

	static public final Random random = new Random();		
	
	static public String stateLabel = "";	
	static public boolean 	paused = false,
							resumed = false;
	
	static public boolean actLoaded = false, menuPreloaded = false, flagU = false, pauseScreen = false, modeSwitchReady = false, fadeInDone = false;
	
	
	static public int fadeState = 0;

	
	
	/**
	 * CCData uses the first table group when this is 2. curWorld then picks the table.
	 */
	static public int levelSet = 0;
	static public int iPlayMode = 0;
	static public int curWorld = 0;
	static public int gameMode = 0;
	
	
	
	static public int currentMode = 0;
	static public int gameState = 0;
	static public int nextGameState = 0;
	
	static public int stageIndex = 0;	
	static public int frameCount = 0;
	static public int dashTime = 0;
	static public int dashOffsetX = 0;
	static public int dashOffsetY = 0;
	static public int dashTimer = 0;
	
	static public long timeN = 0;
	static public long timeO = 0;

}
