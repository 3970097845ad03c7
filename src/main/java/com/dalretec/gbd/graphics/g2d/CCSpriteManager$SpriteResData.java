package com.dalretec.gbd.graphics.g2d;

/**
 * One 26-byte sprite record; the centre and hit values are signed after loading.
 */
public class CCSpriteManager$SpriteResData {
	public int SpriteID;
	public int Left,Top,Right,Bottom;
	public int CenterX,CenterY;
	public int HitXL,HitXR,HitYU,HitYD,HitZF,HitZB;
}
