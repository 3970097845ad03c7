package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.utils.CCPoint;

/**
 * Per-particle state for emitter mode 0. The owner back-reference is fixed at construction.
 */
public class CCParticleBase$SParticle$ModeA {
	 
	/** Particle direction   */
    public  CCPoint dir;
 
    /** radial acceleration */
    public  float radialAccel;
 
    /** tangential acceleration */
    public  float tangentialAccel;
    
    public final CCParticleBase$SParticle owner;
    
    public CCParticleBase$SParticle$ModeA(CCParticleBase$SParticle parent)
    {
    	owner = parent;
    	this.dir = new CCPoint();
    }
}
