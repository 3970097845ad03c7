package com.dalretec.gbd.utils;

/**
 * The engine's debug switch.
 */
public final class CCDebug {
	/**
	 * One switch for the whole process, readable without the setter.
	 */
	public static boolean debugEn;

	public static void SetDebugEn(boolean en) {
		debugEn = en;
	}
}
