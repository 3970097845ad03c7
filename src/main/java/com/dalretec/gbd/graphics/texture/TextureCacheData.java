package com.dalretec.gbd.graphics.texture;

/**
 * Key of the texture cache: the texture type (see TextureType) and the id of the
 * act or text segment. Two keys with the same ids are equal.
 */
public class TextureCacheData {
	/**
	 * Must not change while the object is a key in a hash map, or its entry can no longer be
	 * found.
	 */
	public int textureType;
	public int textureSegId;

	public TextureCacheData(int textureType, int textureSegId) {
		this.textureType = textureType;
		this.textureSegId = textureSegId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TextureCacheData))
			return false;
		TextureCacheData other = (TextureCacheData) o;
		return textureType == other.textureType && textureSegId == other.textureSegId;
	}

	@Override
	public int hashCode() {
		// Equal keys give equal hashes. For example, (2, 5) gives 67.
		return textureType * 31 + textureSegId;
	}

	/**
	 * Integer ids used as textureType in TextureCacheData; they must stay distinct because the cache
	 * matches on them.
	 */
	public static final class TextureType {
		/**
		 * Only these values are compared as textureType, so new ones need unused numbers.
		 */
		public static final int TextureSprite = 0;
		public static final int TextureBackground = 1;
		public static final int TextureFont = 2;
		public static final int TextureParticle = 3;
		public static final int TextureMap = 4;
	
		/* 所属的纹理缓存数据 */
		public final TextureCacheData cacheData;
	
		public TextureType(TextureCacheData cacheData) {
			this.cacheData = cacheData;
		}
	}
}
