/*
 * Names the two texture data kinds: picture or compressed archive.
 */
package com.dalretec.gbd.graphics.texture;

public enum CCTextureData$TextureDataType {
	/** 图片类型 */
	Picture, 
	/** 压缩包格式 */
	Compressed
}
