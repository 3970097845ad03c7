/*
 * Static slots, shared by the whole process, through which game and engine code reach the audio,
 * drawing, file and app services.
 */
package com.dalretec.gbd;

import com.dalretec.gbd.audio.CCAndroidAudio;
import com.dalretec.gbd.files.CCFiles;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.texture.CCTextureCache;

/**
 * The engine's shared services; CCAndroidApplication.initialize sets them all.
 */
public class Gbd {
	public static CCApplication app;
	public static CCAndroidAudio audio;
	public static CCCanvas canvas;
	public static CCFiles files;
	public static CCBitmapFontCache fontCache;
	/**
	 * Assigned last in initialize, after setContentView, holding the layout whose size maps
	 * touches.
	 */
	public static CCGraphics graphics;
	public static CCTextureCache textureCache;
}
