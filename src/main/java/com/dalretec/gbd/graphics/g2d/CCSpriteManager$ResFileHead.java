package com.dalretec.gbd.graphics.g2d;

/**
 * Act table entry: texture count and address of its first texture head.
 */
public class CCSpriteManager$ResFileHead {
	public int mTextureNum;
	public int mFileAddr;
}
