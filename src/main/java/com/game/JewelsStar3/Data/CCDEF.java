/*
 * Global switches, all false by default; main checks inputRedirected to route keys.
 */
package com.game.JewelsStar3.Data;

public class CCDEF {

	static public boolean inputRedirected = false;
	
	static public boolean  	unlockAll = false;
	static public boolean 	lockFrameRate = false;
	static public boolean  	featureD = false;
}
