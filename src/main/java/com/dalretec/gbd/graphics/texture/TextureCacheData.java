package com.dalretec.gbd.graphics.texture;

/**
 * Key of the texture cache: the texture type (see TextureCacheData$TextureType) and the id of the
 * act or text segment. Two keys with the same ids are equal.
 */
public class TextureCacheData {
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
		return textureType * 31 + textureSegId;
	}
}
