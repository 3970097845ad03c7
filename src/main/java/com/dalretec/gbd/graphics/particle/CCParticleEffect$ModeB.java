package com.dalretec.gbd.graphics.particle;

/**
 * Radius-mode settings owned by one effect. Every field starts at 0, and the parser resets
 * endRadiusVar to 0 whenever it reads minRadius.
 */
public class CCParticleEffect$ModeB {
	public final CCParticleEffect effect;

	public CCParticleEffect$ModeB(CCParticleEffect effect) {
		this.effect = effect;
	}

	/** The starting radius of the particles. Only available in 'Radius' mode. */
	public float startRadius;

	/** The starting radius variance of the particles. Only available in 'Radius' mode. */
	public float startRadiusVar;

	/** The ending radius of the particles. Only available in 'Radius' mode. */
	public float endRadius;

	/** The ending radius variance of the particles. Only available in 'Radius' mode. */
	public float endRadiusVar;

	/** Number of degress to rotate a particle around the source pos per second. Only available in 'Radius' mode. */
	public float rotatePerSecond;

	/** Variance in degrees for rotatePerSecond. Only available in 'Radius' mode. */
	public float rotatePerSecondVar;

}
