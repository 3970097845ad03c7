/*
 * Keeps the game's settings and per-stage progress in static fields and saves them as three
 * fixed-size little-endian byte images named Config.ini, Level.ini and JewelStar.ini. LoadData
 * resets everything to defaults, reads each file through DataAccess and falls back to the CCFile
 * store, runs the automatic unlock check, then writes all three images back to both stores through
 * UpdataData. The parse and write methods share one cursor (buffer, bufferPos), so each must
 * finish before another starts. Score, rating and stage lookups choose an array family by
 * CCGame.levelSet (2 selects the 40-stage arrays, any other value the 60-stage arrays) and a world
 * by CCGame.curWorld or an explicit index.
 */
package com.game.JewelsStar3.Data;

import android.app.Activity;
import android.content.Context;

import com.game.JewelsStar3.DataAccess;
import com.game.JewelsStar3.Function.CCAd;
import com.dalretec.gbd.Gbd;

import unnamed.MoreGamesHelper;
import unnamed.FeatureCheck;

/**
 * Every member is static, so the class works as one global save store.
 */
public class CCSave {

	/**
	 * Format marker written first in Config.ini; parseConfig replaces it with the stored value,
	 * and UpdataData skips every write unless it equals 1001, so a file holding another value is
	 * never overwritten.
	 */
	static public int  configVersion = 1001;
	/**
	 * The sound and music switches are pushed into Gbd.audio whenever parseConfig runs; each is
	 * stored as a single byte.
	 */
	static public boolean  soundEnabled = true;
	static public boolean  musicEnabled = true;
	static public boolean  extraFlag = true;	
	/**
	 * Bit set of progress reports already made; sendPlayerProgressSub sets 0x00010000 and
	 * 0x00020000 once each, and the bits are saved so a report is not repeated on later launches.
	 */
	static public int	   unlockedStageBits = 0;
	/**
	 * Replaced outright by UpDataUseRate and saved in Config.ini right after unlockedStageBits.
	 */
	static public int  useRate = 0;
	
	/**
	 * Three counters stored as the last three ints of Config.ini and reset to zero by resetData.
	 */
	static public int	   progressCountA = 0;
	static public int	   progressCountB = 0;
	static public int	   progressCountC = 0;
	
	/**
	 * Six single-bit masks, bit 0 through bit 5, in ascending order.
	 */
	static public final int[] flagBits = new int[]{
		0x00000001,
		0x00000002,
		0x00000004,
		0x00000008,
		0x00000010,
		0x00000020
	};
	static public final int[] scoreThresholds = new int[] {20,40,70,100,120,160};
	static public String[] countPaths = {"/w/BasCount/cust1?pd=", "/w/BasCount/cust2?pd=", "/w/BasCount/cust3?pd=",
			"/w/BasCount/cust4?pd=", "/w/BasCount/cust5?pd=", "/w/BasCount/cust6?pd="};
	
	static public int worldIndex; // world index set by AdjustStage
	static public int stageIndex; // stage index within that world, set by AdjustStage
	
	 //当前得分
	 static public int[] mode2Type0LastScores = new int[40];
	 /**
	  * Together with the array above, the mode2 arrays hold one value per stage (index 0 to 39)
	  * for each of five worlds, numbered 0 to 4; they are chosen when CCGame.levelSet is 2 and
	  * serialized by writeLevelData.
	  */
	 static public int [] mode2Type1LastScores = new int[40];
	 static public int [] mode2Type2LastScores = new int[40];
	 static public int [] mode2Type3LastScores = new int[40];
	 static public int [] mode2Type4LastScores = new int[40];
	 //最高得分纪录 
 	 static public int [] mode2Type0BestScores = new int[40];
	 static public int [] mode2Type1BestScores = new int[40];
	 static public int [] mode2Type2BestScores = new int[40];
	 static public int [] mode2Type3BestScores = new int[40];
	 static public int [] mode2Type4BestScores = new int[40];
	 
	 //评级
	 static public int [] mode2Type0Ratings = new int[40];
	 static public int [] mode2Type1Ratings = new int[40];
	 static public int [] mode2Type2Ratings = new int[40];
	 static public int [] mode2Type3Ratings = new int[40];
	 static public int [] mode2Type4Ratings = new int[40];

	 
	 
	 //宝石模式数据
	 static public int[] mode1Type0LastScores = new int[60];
	 /**
	  * Together with the array above, the mode1 arrays hold one value per stage (index 0 to 59)
	  * for five worlds; they are chosen for any levelSet other than 2 and serialized by
	  * writeJewelStarData.
	  */
	 static public int [] mode1Type1LastScores = new int[60];
	 static public int [] mode1Type2LastScores = new int[60];
	 static public int [] mode1Type3LastScores = new int[60];
	 static public int [] mode1Type4LastScores = new int[60];
	 
 	 static public int [] mode1Type0BestScores = new int[60];
	 static public int [] mode1Type1BestScores = new int[60];
	 static public int [] mode1Type2BestScores = new int[60];
	 static public int [] mode1Type3BestScores = new int[60];
	 static public int [] mode1Type4BestScores = new int[60];
	 
	 /**
	  * Ratings only rise through UpDataStage, and getWorldRatingNum sums them per world.
	  */
	 static public int [] mode1Type0Ratings = new int[60];
	 static public int [] mode1Type1Ratings = new int[60];
	 static public int [] mode1Type2Ratings = new int[60];
	 static public int [] mode1Type3Ratings = new int[60];
	 static public int [] mode1Type4Ratings = new int[60];
	 
	 
	/**
	 * Byte image sizes: configBuffer is 27 bytes (six 4-byte ints plus three 1-byte booleans, as
	 * writeConfig writes them), levelBuffer is 2400 bytes (15 ints of 4 bytes for each of 40
	 * stages) and jewelStarBuffer is 3600 bytes (the same for 60 stages). A new saved field needs
	 * the matching size raised, or writeInt runs past the end and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static public byte[] configBuffer = new byte[ 4*5+4+3],levelBuffer = new byte[15*4*40],  jewelStarBuffer = new byte[15*4*60] ;
	/**
	 * Both are set by LoadData and must be set before LoadConfigFile, LoadLevelFile,
	 * LoadJewelStarFile or UpdataData is called.
	 */
	static public DataAccess dataAccess;
	static public Activity activity;
	
	/**
	 * Splits a flat stage number into worldIndex and stageIndex by subtracting the per-world stage
	 * count until the rest fits. With levelSet 2 (40 per world), 95 gives 95-40=55, then 55-40=15,
	 * so world 2 stage 15; with 60 per world, 115 gives world 1 stage 55. The result depends on
	 * CCGame.levelSet at call time.
	 */
	public static void AdjustStage(int inGameStage)
	{
		stageIndex = inGameStage; worldIndex = 0;
		for(;;)
		{
			int temp = getWorldLevelMax(worldIndex);
			if(stageIndex < temp) return;
			
			stageIndex -= temp;
			++worldIndex;
		}		
	}

	/**
	 * Reports two progress milestones, each at most once. CCAd.highlighted stays true only when
	 * FeatureCheck.isEnabled passes. Forcing levelSet to 1 makes stages 55 and 115 map to world 0
	 * stage 55 and world 1 stage 55 of the 60-stage arrays. When such a stage is open and its bit
	 * is not yet set, the bit is set and MoreGamesHelper.onCount is called. A successful report
	 * returns at once, so at most one milestone is reported per call. The caller must restore
	 * levelSet, as LoadData does.
	 */
	public static void unlockStagesByProgress()//自动解锁关卡
	{
		CCAd.highlighted = true;
		if(!FeatureCheck.isEnabled((Activity)Gbd.app)) {
			CCAd.highlighted = false;
			return;
		}
		CCGame.levelSet = 1;
        AdjustStage(55);
        if(chkStageWillOpen(worldIndex, stageIndex)) {
        	if(sendPlayerProgressSub(0x00010000, 1)) return;
        }
        AdjustStage(115);
        if(chkStageWillOpen(worldIndex, stageIndex)) {
        	if(sendPlayerProgressSub(0x00020000, 2) ) return;
        }
	}
	/**
	 * Shared cursor: each parse and write method points buffer at its own byte image and resets
	 * bufferPos to 0, so calls must not interleave; after a write method, buffer still points at
	 * that image, which UpdataData relies on.
	 */
	public static int bufferPos;
	public static byte[] buffer;
	
	/**
	 * Restores every setting and score to its starting value and serializes each group into its
	 * byte image right away, so the images match the fields; nothing reaches storage here.
	 */
	public static void resetData()
	{
		configVersion = 1001;
		soundEnabled = true;
		musicEnabled = true;
		extraFlag = true;
		unlockedStageBits = 0;
		useRate = 0;
		progressCountA = 0;
		progressCountB = 0;
		progressCountC = 0;
		writeConfig();
		
		for(int i = 0;i<40;i++)
		{
			mode2Type0LastScores[i] = 0;
			mode2Type0BestScores[i] = 0;
			mode2Type0Ratings[i] = 0;
			mode2Type1LastScores[i] = 0;
			mode2Type1BestScores[i] = 0;
			mode2Type1Ratings[i] = 0;
			
			mode2Type2LastScores[i] = 0;
			mode2Type2BestScores[i] = 0;
			mode2Type2Ratings[i] = 0;
			
			mode2Type3LastScores[i] = 0;
			mode2Type3BestScores[i] = 0;
			mode2Type3Ratings[i] = 0;
			
			mode2Type4LastScores[i] = 0;
			mode2Type4BestScores[i] = 0;
			mode2Type4Ratings[i] = 0;
		}
		writeLevelData();
		
		for(int j = 0;j<60;j++)
		{
			mode1Type0LastScores[j] = 0;
			mode1Type0BestScores[j] = 0;
			mode1Type0Ratings[j] = 0;
			mode1Type1LastScores[j] = 0;
			mode1Type1BestScores[j] = 0;
			mode1Type1Ratings[j] = 0;
			
			mode1Type2LastScores[j] = 0;
			mode1Type2BestScores[j] = 0;
			mode1Type2Ratings[j] = 0;
			
			mode1Type3LastScores[j] = 0;
			mode1Type3BestScores[j] = 0;
			mode1Type3Ratings[j] = 0;
			
			mode1Type4LastScores[j] = 0;
			mode1Type4BestScores[j] = 0;
			mode1Type4Ratings[j] = 0;
		}
		writeJewelStarData();
	}
	
	/**
	 * Startup sequence. resetData runs first so that a missing or unreadable file leaves the
	 * defaults in place. For each file the DataAccess copy wins, and the CCFile copy is read only
	 * when the DataAccess load returns false. UpdataData then writes the merged state to both
	 * stores, so a file found in only one store is copied to the other.
	 */
	public static void LoadData()
	{
		dataAccess = new DataAccess();
		activity = (Activity) Gbd.app;
		CCFile.Init((Context)Gbd.app,"game//JewelsStar3");
		resetData();
		if( !LoadConfigFile() && CCFile.ReadExFile("Config.ini") ) {
			CCFile.readBuffer(configBuffer);
			parseConfig();
			CCFile.closeReadFile();
		}
		if( !LoadLevelFile() && CCFile.ReadExFile("Level.ini") ) {
			CCFile.readBuffer(levelBuffer);
			parseLevelData();
			CCFile.closeReadFile();
		}
		if( !LoadJewelStarFile() && CCFile.ReadExFile("JewelStar.ini")) {
			CCFile.readBuffer(jewelStarBuffer);
			parseJewelStarData();
			CCFile.closeReadFile();
		}
		
		// unlockStagesByProgress sets levelSet to 1, so the player's mode is saved and put back
		// around it.
		int temp = CCGame.levelSet;
		unlockStagesByProgress();	
		CCGame.levelSet = temp;
		UpdataData();
	}
	
	
	/**
	 * Returns true only when the file opened and was read and parsed without an exception; a
	 * thrown exception is printed and becomes false, so LoadData falls back to the CCFile copy.
	 */
	public static boolean LoadConfigFile() {
		try {
			if( dataAccess.openInput(activity, "Config.ini")) 
			{ 
				dataAccess.read(configBuffer); 
				parseConfig(); 
				dataAccess.closeInput(); 
				return true; 
			} 
		} catch(Exception e){ e.printStackTrace(); }
		
		return false;
	}
	
	/**
	 * Same pattern as LoadConfigFile, for Level.ini into levelBuffer.
	 */
	public static boolean LoadLevelFile() {
		try {
			if( dataAccess.openInput(activity, "Level.ini")) 
			{ 
				dataAccess.read(levelBuffer); 
				parseLevelData(); 
				dataAccess.closeInput(); 
				return true; 
			} 
		} catch(Exception e){ e.printStackTrace(); }
		
		return false;
	}
	
	/**
	 * Same pattern as LoadConfigFile, for JewelStar.ini into jewelStarBuffer.
	 */
	public static boolean LoadJewelStarFile() {
		try 
		{
			if( dataAccess.openInput(activity, "JewelStar.ini")) 
			{ 
				dataAccess.read(jewelStarBuffer); 
				parseJewelStarData(); 
				dataAccess.closeInput(); 
				return true; 
			} 
		} catch(Exception e){ e.printStackTrace(); }
		
		return false;
	}
	/**
	 * Reads the fields in the order writeConfig writes them: the version int, three boolean bytes,
	 * then five ints, 27 bytes in all. Changing one order without the other shifts every later
	 * field.
	 */
	public static void parseConfig() {
		bufferPos = 0; buffer = configBuffer;
		
		configVersion = readInt(); 
		soundEnabled = readBoolean();
		musicEnabled = readBoolean();
		extraFlag = readBoolean();
		unlockedStageBits = readInt();
		useRate = readInt();
		
		progressCountA = readInt();
		progressCountB = readInt();
		progressCountC = readInt();
		
		// Loading applies the switches to the audio system at once, so it also changes playback
		// state.
		Gbd.audio.setSoundEnable(soundEnabled);
		Gbd.audio.setMusicEnable(musicEnabled);
	}
	
	/**
	 * Each stage takes 15 ints (last score, best score and rating for worlds 0 to 4 in turn), so
	 * stage i starts at byte 60*i; the order must mirror writeLevelData.
	 */
	public static void parseLevelData() {
		bufferPos = 0; buffer = levelBuffer;
		
		for(int i=0;i<40;i++)
		{
			mode2Type0LastScores[i] = readInt();
			mode2Type0BestScores[i] = readInt();
			mode2Type0Ratings[i] = readInt();
			
			mode2Type1LastScores[i] = readInt();
			mode2Type1BestScores[i] = readInt();
			mode2Type1Ratings[i] = readInt();
			
			mode2Type2LastScores[i] = readInt();
			mode2Type2BestScores[i] = readInt();
			mode2Type2Ratings[i] = readInt();
			
			mode2Type3LastScores[i] = readInt();
			mode2Type3BestScores[i] = readInt();
			mode2Type3Ratings[i] = readInt();
			
			mode2Type4LastScores[i] = readInt();
			mode2Type4BestScores[i] = readInt();
			mode2Type4Ratings[i] = readInt();
		}
	}
	
	/**
	 * Same 15-ints-per-stage layout as parseLevelData, over 60 stages, mirroring
	 * writeJewelStarData.
	 */
	public static void parseJewelStarData() {
		bufferPos = 0; buffer = jewelStarBuffer;
		
		for(int i=0;i<60;i++)
		{
			mode1Type0LastScores[i] = readInt();
			mode1Type0BestScores[i] = readInt();
			mode1Type0Ratings[i] = readInt();
			
			mode1Type1LastScores[i] = readInt();
			mode1Type1BestScores[i] = readInt();
			mode1Type1Ratings[i] = readInt();
			
			mode1Type2LastScores[i] = readInt();
			mode1Type2BestScores[i] = readInt();
			mode1Type2Ratings[i] = readInt();
			
			mode1Type3LastScores[i] = readInt();
			mode1Type3BestScores[i] = readInt();
			mode1Type3Ratings[i] = readInt();
			
			mode1Type4LastScores[i] = readInt();
			mode1Type4BestScores[i] = readInt();
			mode1Type4Ratings[i] = readInt();
		}
	}
	
	/**
	 * Returns true and reports count only when at least one bit of category is missing from
	 * unlockedStageBits; once all its bits are set, later calls with that category return false
	 * and report nothing. The bit is set only in memory and reaches Config.ini at the next
	 * UpdataData.
	 */
	static public boolean sendPlayerProgressSub(int category, int count) {
		if((unlockedStageBits & category) != category) {
			unlockedStageBits |= category;
			MoreGamesHelper.onCount(count);
			return true;
		}
		return false;
	}
	
	/**
	 * Serializes each group, then writes it to the DataAccess store and to the CCFile store; each
	 * write uses buffer, which the serializer just pointed at its own image. A store that fails to
	 * open is skipped without affecting the other.
	 */
	static public void UpdataData()
	{
		if(configVersion != 1001) return;
		writeConfig();
		if( dataAccess.openOutput(activity, "Config.ini"))
		{
			dataAccess.write(buffer);
			dataAccess.closeOutput();
		}
		if(CCFile.WriteExFile("Config.ini"))
		{
			CCFile.writeBuffer(buffer);
			CCFile.closewriteFile();
		}
		
		writeLevelData();
		if( dataAccess.openOutput(activity, "Level.ini"))
		{
			dataAccess.write(buffer);
			dataAccess.closeOutput();
		}
		if(CCFile.WriteExFile("Level.ini"))
		{
			CCFile.writeBuffer(buffer);
			CCFile.closewriteFile();
		}
		
		writeJewelStarData();
		if( dataAccess.openOutput(activity, "JewelStar.ini"))
		{
			dataAccess.write(buffer);
			dataAccess.closeOutput();
		}
		if( CCFile.WriteExFile("JewelStar.ini"))
		{
			CCFile.writeBuffer(buffer);
			CCFile.closewriteFile();
		}
	}
	/**
	 * Writes one byte, 1 for true and 0 for false, and moves the cursor by one.
	 */
	public static void writeBoolean(boolean val) {
		if(val == true) buffer[bufferPos++] = 1;
		else buffer[bufferPos++] = 0;
	}
	
	/**
	 * Little-endian, low byte first: 1001 (0x3E9) becomes 0xE9, 0x03, 0x00, 0x00. Negative values
	 * keep their two's-complement bits and come back unchanged through readInt.
	 */
	public static void writeInt(int val) {
		buffer[bufferPos++] = (byte)( 0x000000FF & ((int)val));
		buffer[bufferPos++] = (byte)( 0x000000FF & ((int)val >> 8));
		buffer[bufferPos++] = (byte)( 0x000000FF & ((int)val >> 16));
		buffer[bufferPos++] = (byte)( 0x000000FF & ((int)val >> 24));
	}
	
	/**
	 * Must write in the order parseJewelStarData reads; 60 stages of 15 ints fill the 3600-byte
	 * image exactly.
	 */
	public static void writeJewelStarData() {
		bufferPos = 0; buffer = jewelStarBuffer;
		
		for(int i=0;i<60;i++)
		{
			writeInt(mode1Type0LastScores[i]) ;
			writeInt(mode1Type0BestScores[i]);
			writeInt(mode1Type0Ratings[i]);
			
			writeInt(mode1Type1LastScores[i]);
			writeInt(mode1Type1BestScores[i]);
			writeInt(mode1Type1Ratings[i]);
						
			writeInt(mode1Type2LastScores[i]);
			writeInt(mode1Type2BestScores[i]);
			writeInt(mode1Type2Ratings[i]);
			
			writeInt(mode1Type3LastScores[i]);
			writeInt(mode1Type3BestScores[i]);
			writeInt(mode1Type3Ratings[i]);
			
			writeInt(mode1Type4LastScores[i]);
			writeInt(mode1Type4BestScores[i]);
			writeInt(mode1Type4Ratings[i]);
		}
	}
	
	/**
	 * Must write in the order parseLevelData reads; 40 stages of 15 ints fill the 2400-byte image
	 * exactly.
	 */
	public static void writeLevelData() {
		bufferPos = 0; buffer = levelBuffer;
		for(int i=0;i<40;i++)
		{
			writeInt(mode2Type0LastScores[i]) ;
			writeInt(mode2Type0BestScores[i]);
			writeInt(mode2Type0Ratings[i]);
			
			writeInt(mode2Type1LastScores[i]);
			writeInt(mode2Type1BestScores[i]);
			writeInt(mode2Type1Ratings[i]);
			
			writeInt(mode2Type2LastScores[i]);
			writeInt(mode2Type2BestScores[i]);
			writeInt(mode2Type2Ratings[i]);
			
			writeInt(mode2Type3LastScores[i]);
			writeInt(mode2Type3BestScores[i]);
			writeInt(mode2Type3Ratings[i]);
			
			writeInt(mode2Type4LastScores[i]);
			writeInt(mode2Type4BestScores[i]);
			writeInt(mode2Type4Ratings[i]);
		}
	}
	 
	/**
	 * Writes 27 bytes in the order parseConfig reads them; it fills configBuffer exactly.
	 */
	public static void writeConfig() {
		bufferPos = 0; buffer = configBuffer;
		writeInt(configVersion); 
		writeBoolean(soundEnabled);
		writeBoolean(musicEnabled);
		writeBoolean(extraFlag);
		writeInt(unlockedStageBits);
		writeInt(useRate);
		
		writeInt(progressCountA);
		writeInt(progressCountB);
		writeInt(progressCountC);
	 }
	
	/**
	 * Masking each byte with 0xFF stops sign extension: the byte 0xE9, which Java holds as -23,
	 * adds 233, and the bytes E9 03 00 00 rebuild 1001.
	 */
	public static int readInt() {
		int btno1 = buffer[bufferPos++] & 0x000000FF;
		int btno2 = buffer[bufferPos++] & 0x000000FF;
		int btno3 = buffer[bufferPos++] & 0x000000FF;
		int btno4 = buffer[bufferPos++] & 0x000000FF;
		
		return btno1 | (btno2<<8) | (btno3<<16) | (btno4<<24);
	}
	
	/**
	 * Only the byte 1 reads as true; 0 or any other value reads as false.
	 */
	static public boolean readBoolean() {
			return (int) buffer[bufferPos++] == 1;
	}
	
//关卡开启情况
	static public boolean chkStageWillOpen(int worldNum, int gameStage)// Check if the level is accessible or not
	{ // Stages beyond the world's stage count are never open
		if(gameStage>= getWorldLevelMax(worldNum)) return false;
		
		//已得分的关卡必然开放
		if(getLastScores(worldNum,gameStage) != 0) return true;
		
		if(gameStage>= getWorldLevelMax(worldNum)) return false;
		
		// Counts unscored stages from 0 through gameStage inclusive, and the stage asked about is
		// itself unscored at this point, so it counts too. Example: with only stages 0 and 1
		// scored, stage 5 finds 2, 3, 4 and 5 unscored, 4 in all, and is open, while stage 6 finds
		// 5 and is closed.
		int countRegular = 0;
		for(int i= 0;i<=gameStage;i++)
		{
			// Count the stages up to this one that have no score yet
		if(getLastScores(worldNum,i) == 0)
			++ countRegular;
		}
		// Maximum number of stages without a score that may be open
		int freeNumLevels= 4;
		if(countRegular>freeNumLevels)
			return false;
		
		return true;
	}
	
	/**
	 * Counts the stages of world levelNum that have a nonzero last score, in the 40-stage arrays
	 * when levelSet is 2 and the 60-stage arrays otherwise; a score of 0 counts as unplayed, and a
	 * levelNum outside 0 to 4 gives 0.
	 */
	static public int getPlayedCount(int levelNum){//查得已经过的关卡数目
		int count = 0;
		int worldPlayed = 0;
		
		if (CCGame.levelSet == 2 )
		{
			int stageAmount = 40;
			switch(levelNum){
			case 0:
				for (int i = 0; i < stageAmount; i++){
				if(mode2Type0LastScores[i] != 0)
					++worldPlayed;		
			}
			count = worldPlayed; break;
			case 1:
				for (int i = 0; i < stageAmount; i++){
					if(mode2Type1LastScores[i] != 0)
						++worldPlayed;		
				}
				count = worldPlayed; break;
			case 2:
				for (int i = 0; i < stageAmount; i++){
					if(mode2Type2LastScores[i] != 0)
						++worldPlayed;		
				}
				count = worldPlayed; break;
			case 3:
				for (int i = 0; i < stageAmount; i++){
					if(mode2Type3LastScores[i] != 0)
						++worldPlayed;		
				}
				count = worldPlayed; break;
			case 4:
				for (int i = 0; i < stageAmount; i++){
					if(mode2Type4LastScores[i] != 0)
						++worldPlayed;		
				}
				count = worldPlayed; break;
			}
			}else{
				int stageAmount = 60;
				switch(levelNum){
				case 0:
					for (int i = 0; i < stageAmount; i++){
					if(mode1Type0LastScores[i] != 0)
						++worldPlayed;		
				}
				count = worldPlayed; break;
				case 1:
					for (int i = 0; i < stageAmount; i++){
						if(mode1Type1LastScores[i] != 0)
							++worldPlayed;		
					}
					count = worldPlayed; break;
				case 2:
					for (int i = 0; i < stageAmount; i++){
						if(mode1Type2LastScores[i] != 0)
							++worldPlayed;		
					}
					count = worldPlayed; break;
				case 3:
					for (int i = 0; i < stageAmount; i++){
						if(mode1Type3LastScores[i] != 0)
							++worldPlayed;		
					}
					count = worldPlayed; break;
				case 4:
					for (int i = 0; i < stageAmount; i++){
						if(mode1Type4LastScores[i] != 0)
							++worldPlayed;		
					}
					count = worldPlayed; break;
				}
				}
		return count;
	}	
	/**
	 * Records a result for the world in CCGame.curWorld: the last score is always replaced, while
	 * best score and rating change only when the new value is higher, so a worse replay lowers the
	 * last score but keeps both records. A curWorld outside 0 to 4 changes nothing, and stageNum
	 * must be below 40 or 60 for the current levelSet. Nothing is saved until UpdataData runs.
	 */
	static public void UpDataStage(int stageNum,int inLast,int inRating)
	{
		if(CCGame.levelSet == 2)
		{
			switch(CCGame.curWorld)
			{
			case 0:
				mode2Type0LastScores[stageNum]= inLast;
				if( mode2Type0BestScores[stageNum] < inLast)
				{
					mode2Type0BestScores[stageNum]= inLast;
				}
				if(mode2Type0Ratings[stageNum] < inRating)
				{
					mode2Type0Ratings[stageNum] = inRating;
				}
				break;
			case 1:
				mode2Type1LastScores[stageNum]= inLast;
				if( mode2Type1BestScores[stageNum] < inLast)
				{
					mode2Type1BestScores[stageNum]= inLast;
				}
				if(mode2Type1Ratings[stageNum] < inRating)
				{
					mode2Type1Ratings[stageNum] = inRating;
				}
				break;
			case 2:
				mode2Type2LastScores[stageNum]= inLast;
				if( mode2Type2BestScores[stageNum] < inLast)
				{
					mode2Type2BestScores[stageNum]= inLast;
				}
				if(mode2Type2Ratings[stageNum] < inRating)
				{
					mode2Type2Ratings[stageNum] = inRating;
				}
				break;
			case 3:
				mode2Type3LastScores[stageNum]= inLast;
				if( mode2Type3BestScores[stageNum] < inLast)
				{
					mode2Type3BestScores[stageNum]= inLast;
				}
				if(mode2Type3Ratings[stageNum] < inRating)
				{
					mode2Type3Ratings[stageNum] = inRating;
				}
				break;
			case 4:
				mode2Type4LastScores[stageNum]= inLast;
				if( mode2Type4BestScores[stageNum] < inLast)
				{
					mode2Type4BestScores[stageNum]= inLast;
				}
				if(mode2Type4Ratings[stageNum] < inRating)
				{
					mode2Type4Ratings[stageNum] = inRating;
				}
				break;
			}
		}else
		{
			switch(CCGame.curWorld)
			{
			case 0:
				mode1Type0LastScores[stageNum]= inLast;
				if( mode1Type0BestScores[stageNum] < inLast)
				{
					mode1Type0BestScores[stageNum]= inLast;
				}
				if(mode1Type0Ratings[stageNum] < inRating)
				{
					mode1Type0Ratings[stageNum] = inRating;
				}
				break;
			case 1:
				mode1Type1LastScores[stageNum]= inLast;
				if( mode1Type1BestScores[stageNum] < inLast)
				{
					mode1Type1BestScores[stageNum]= inLast;
				}
				if(mode1Type1Ratings[stageNum] < inRating)
				{
					mode1Type1Ratings[stageNum] = inRating;
				}
				break;
			case 2:
				mode1Type2LastScores[stageNum]= inLast;
				if( mode1Type2BestScores[stageNum] < inLast)
				{
					mode1Type2BestScores[stageNum]= inLast;
				}
				if(mode1Type2Ratings[stageNum] < inRating)
				{
					mode1Type2Ratings[stageNum] = inRating;
				}
				break;
			case 3:
				mode1Type3LastScores[stageNum]= inLast;
				if( mode1Type3BestScores[stageNum] < inLast)
				{
					mode1Type3BestScores[stageNum]= inLast;
				}
				if(mode1Type3Ratings[stageNum] < inRating)
				{
					mode1Type3Ratings[stageNum] = inRating;
				}
				break;
			case 4:
				mode1Type4LastScores[stageNum]= inLast;
				if( mode1Type4BestScores[stageNum] < inLast)
				{
					mode1Type4BestScores[stageNum]= inLast;
				}
				if(mode1Type4Ratings[stageNum] < inRating)
				{
					mode1Type4Ratings[stageNum] = inRating;
				}
				break;
			}
		}
	}
	
	/**
	 * Overwrites rather than adds; the value is saved at the next UpdataData.
	 */
	static public void UpDataUseRate(int inMulti)
	{
		useRate = inMulti;
	}
	/**
	 * The inWorld argument is not used: every world has 40 stages when levelSet is 2 and 60
	 * otherwise.
	 */
	static public int getWorldLevelMax(int inWorld)
	{
		if(CCGame.levelSet == 2){
			return 40;
		}else{
			return 60;
		}
	}

	
	/**
	 * Chooses the array by CCGame.curWorld; any value other than 1 to 4, out-of-range ones
	 * included, falls back to world 0 instead of failing.
	 */
	static public int getBestScores(int levelNum)//查的最高分
	{
		if( CCGame.levelSet == 2)
		{
			switch(CCGame.curWorld){
			case 1: 
				return mode2Type1BestScores[levelNum];
			case 2:
				return mode2Type2BestScores[levelNum];
			case 3:
				return mode2Type3BestScores[levelNum];
			case 4:
				return mode2Type4BestScores[levelNum];
			default:
				return mode2Type0BestScores[levelNum];
			}
		}else
		{
			switch(CCGame.curWorld){
			case 1: 
				return mode1Type1BestScores[levelNum];
			case 2:
				return mode1Type2BestScores[levelNum];
			case 3:
				return mode1Type3BestScores[levelNum];
			case 4:
				return mode1Type4BestScores[levelNum];
			default:
				return mode1Type0BestScores[levelNum];
			}
		}
	}
	
	
/**
 * Unlike getBestScores and getRating, the world comes from the levelNum argument, not curWorld;
 * unknown values still fall back to world 0.
 */
static public int getLastScores(int levelNum,int stageNum)
{
	if( CCGame.levelSet == 2)
	{
		switch(levelNum){
		case 1: 
			return mode2Type1LastScores[stageNum];
		case 2:
			return mode2Type2LastScores[stageNum];
		case 3:
			return mode2Type3LastScores[stageNum];
		case 4:
			return mode2Type4LastScores[stageNum];
		default:
			return mode2Type0LastScores[stageNum];
		}
	}else
	{
		switch(levelNum){
		case 1: 
			return mode1Type1LastScores[stageNum];
		case 2:
			return mode1Type2LastScores[stageNum];
		case 3:
			return mode1Type3LastScores[stageNum];
		case 4:
			return mode1Type4LastScores[stageNum];
		default:
			return mode1Type0LastScores[stageNum];
		}
	}
}

/**
 * Same world choice as getBestScores: by curWorld, with world 0 as the fallback.
 */
static public int getRating(int stageNum)
{
	if( CCGame.levelSet == 2 ) 
	{
		switch(CCGame.curWorld)
		{
		case 1: 
			return mode2Type1Ratings[stageNum];
		case 2:
			return mode2Type2Ratings[stageNum];
		case 3:
			return mode2Type3Ratings[stageNum];
		case 4:
			return mode2Type4Ratings[stageNum];
		default:
			return mode2Type0Ratings[stageNum];
		}
	}else{
		switch(CCGame.curWorld)
		{
		case 1: 
			return mode1Type1Ratings[stageNum];
		case 2:
			return mode1Type2Ratings[stageNum];
		case 3:
			return mode1Type3Ratings[stageNum];
		case 4:
			return mode1Type4Ratings[stageNum];
		default:
			return mode1Type0Ratings[stageNum];
		}
	}
}
/**
 * A level outside 0 to 4 matches no case and gives 0; if all 40 stages of a world held a rating of
 * 3, the sum would be 120.
 */
static public int getWorldRatingNum(int level)
{
	int totalStars = 0;
	
	// Sum of the rating stars of all stages in the given world
	if (CCGame.levelSet == 2 )
		{
		
			int stageAmount = 40;
			switch(level){
			case 0:
				for (int i = 0; i < stageAmount; i++){
				totalStars += mode2Type0Ratings[i];
				}break;
			case 1:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode2Type1Ratings[i];	
				}break;
			case 2:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode2Type2Ratings[i];	
				}break;
			case 3:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode2Type3Ratings[i];	
				}break;
			case 4:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode2Type4Ratings[i];	
				}break;
			}
		}else{
			int stageAmount = 60;
			switch(level){
			case 0:
				for (int i = 0; i < stageAmount; i++){
				totalStars += mode1Type0Ratings[i];
				}break;
			case 1:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode1Type1Ratings[i];	
				}break;
			case 2:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode1Type2Ratings[i];	
				}break;
			case 3:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode1Type3Ratings[i];	
				}break;
			case 4:
				for (int i = 0; i < stageAmount; i++){
					totalStars += mode1Type4Ratings[i];	
				}break;
			}
		}
	return totalStars;
}
	
/**
 * Creating an instance holds no state, since every field is static.
 */
public CCSave()
	{
		
	}

}
