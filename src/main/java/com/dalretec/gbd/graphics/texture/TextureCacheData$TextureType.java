package com.dalretec.gbd.graphics.texture;

/**
 * Integer ids used as textureType in TextureCacheData; they must stay distinct because the cache
 * matches on them.
 */
public final class TextureCacheData$TextureType {
	public static final int TextureSprite = 0;
	public static final int TextureBackground = 1;
	public static final int TextureFont = 2;
	public static final int TextureParticle = 3;
	public static final int TextureMap = 4;
	
	/* 所属的纹理缓存数据 */
	public final TextureCacheData cacheData;
	
	public TextureCacheData$TextureType(TextureCacheData cacheData) {
		this.cacheData = cacheData;
	}
}
