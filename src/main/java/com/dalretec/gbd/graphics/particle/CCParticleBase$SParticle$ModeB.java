package com.dalretec.gbd.graphics.particle;

/**
 * Per-particle state for the radius mode. The owner back-reference is fixed at construction.
 */
public class CCParticleBase$SParticle$ModeB {
	 
	/** The current radius of the particle */
	public float radius;
 
	/** the rotation speed of the particle, in radians per second */
	public float degreesPerSecond;
 
	/** The angle of the particle */
	public float angle;
 
	/** The speed the radius of the particle will change during its life */
	public float deltaRadius;
	
	public final CCParticleBase$SParticle owner;
	
	public CCParticleBase$SParticle$ModeB(CCParticleBase$SParticle parent)
	{
		owner = parent;
	}
}
