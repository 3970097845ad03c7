package com.dalretec.gbd.graphics.particle;

/**
 * Source and destination blend factors, using OpenGL numeric values: 0x0302 and 0x0303 are
 * GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
 */
public class CCParticleEffect$BlendFunc {

	/**
	 * Compile-time constants, so referring to C_ONE before its declaration is legal.
	 */
	public static final int C_BLEND_SRC = CCParticleEffect$BlendFunc.C_ONE;
	public static final int C_BLEND_DST = CCParticleEffect$BlendFunc.C_ONE_MINUS_SRC_ALPHA;
	public static final int C_SRC_ALPHA = 0x0302;
	public static final int C_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int C_ONE = 1;
	public static final int C_ZERO = 0;

	public final CCParticleEffect effect;

	/** source blend function */
	public int src;
	/** destination blend function */
	public int dst;

	public CCParticleEffect$BlendFunc(CCParticleEffect effect) {
		this.effect = effect;
		this.src = C_ONE;
		this.dst = C_ONE_MINUS_SRC_ALPHA;
	}

	public void set(int src, int dst) {
		this.src = src;
		this.dst = dst;

	}

	/**
	 * Copies the values, so the two objects stay independent afterwards.
	 */
	public void set(CCParticleEffect$BlendFunc blendFunc) {
		src = blendFunc.src;
		dst = blendFunc.dst;

	}
}
