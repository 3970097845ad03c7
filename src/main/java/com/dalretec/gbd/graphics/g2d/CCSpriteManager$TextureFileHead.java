package com.dalretec.gbd.graphics.g2d;

/**
 * One 72-byte texture head: sprite count, sprite data address and a 64-byte name.
 */
public class CCSpriteManager$TextureFileHead {
	public int mSpriteNum;
	public int mSpriteDataAddr;
	public byte[] mTextureName;
	
	public CCSpriteManager$TextureFileHead(){
		mTextureName = new byte[CCSpriteManager.TextureNameLength];
	}
}
