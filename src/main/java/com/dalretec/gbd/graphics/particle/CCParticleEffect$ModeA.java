package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.utils.CCPoint;

/**
 * Gravity-mode settings owned by one effect; the CCParticleEffect getters and setters read and
 * write these fields directly.
 */
public class CCParticleEffect$ModeA {

	public final CCParticleEffect effect;

	/** Gravity value. Only available in 'Gravity' mode. */
	public CCPoint gravity;

	/** speed of each particle. Only available in 'Gravity' mode.  */
	public float speed;

	/** speed variance of each particle. Only available in 'Gravity' mode. */
	public float speedVar;

	/** tangential acceleration of each particle. Only available in 'Gravity' mode. */
	public float tangentialAccel;

	/** tangential acceleration variance of each particle. Only available in 'Gravity' mode. */
	public float tangentialAccelVar;

	/** radial acceleration of each particle. Only available in 'Gravity' mode. */
	public float radialAccel;

	/** radial acceleration variance of each particle. Only available in 'Gravity' mode. */
	public float radialAccelVar;

	public CCParticleEffect$ModeA(CCParticleEffect effect) {
		this.effect = effect;
		// Allocated here so that setGravity(x, y) and the parser can write components without a
		// null check.
		this.gravity = new CCPoint();
	}

}
