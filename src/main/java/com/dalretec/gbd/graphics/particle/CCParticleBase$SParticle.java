package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.utils.CCPoint;

/**
 * One pooled particle. A timeToLive of 0 marks the slot free for addParticle, and update writes 0
 * when the particle dies.
 */
public class CCParticleBase$SParticle {
    /** Is this particle visible ? */
    public  boolean isVisible;
 
    /** position of the particle */
    public  CCPoint pos;
 
    /** Start position of the particle */
    public  CCPoint startPos;
 
    /** color of the particle */
    public  Color color;
 
    /** delta color of the particle */
    public  Color deltaColor;
 
    /** size in pixels of the particle */
    public  float size;
 
    /** delta size in pixels per second of the particle */
    public  float deltaSize;
 
    /** angle of the particle */
    public  float rotation;
 
    /** delta angle of the particle */
    public  float deltaRotation;
 
    /** Time to live of the particle */
    public  float timeToLive;
 
    /** Mode A: Gravity + Radius: direction */
    public  CCParticleBase$SParticle$ModeA modeA;
 
    /** Mode B: circular movement */
    public  CCParticleBase$SParticle$ModeB modeB;
    
    public int depth;
    
    public final CCParticleBase owner;    
        
    /**
     * color and deltaColor start at (1, 1, 1, 1). Each particle gets its own mode objects.
     */
    public CCParticleBase$SParticle(CCParticleBase parent) {

    	owner = parent;
    	this.isVisible = true;
    	this.pos = new CCPoint();
    	this.startPos = new CCPoint();
    	this.color = new Color(1, 1, 1, 1);
    	this.deltaColor = new Color(1, 1, 1, 1);
    	
    	size = 0;
        deltaSize = 0;
        rotation = 0;
        deltaRotation = 0;
        timeToLive = 0;
        depth = 0;
        
        this.modeA = new CCParticleBase$SParticle$ModeA(this);
        this.modeB = new CCParticleBase$SParticle$ModeB(this);
        
        this.modeA.radialAccel = 0;
        this.modeA.tangentialAccel = 0;
        
        this.modeB.angle = 0;
        this.modeB.degreesPerSecond = 0;
        this.modeB.deltaRadius = 0;
        this.modeB.radius = 0;
    }
    
    /**
     * pos, startPos, color and deltaColor are assigned by reference, so afterwards both particles
     * share those objects and changing one changes the other. Mode scalars are copied by value.
     * modeA.dir and owner are left unchanged.
     */
    public void set(CCParticleBase$SParticle p) {
    	this.isVisible = p.isVisible;
    	this.pos = p.pos;
    	this.startPos = p.startPos;
    	this.color = p.color;
    	this.deltaColor = p.deltaColor;
    	this.size = p.size;
    	this.deltaSize = p.deltaSize;
    	this.rotation = p.rotation;
    	this.deltaRotation = p.deltaRotation;
    	this.timeToLive = p.timeToLive;
    	this.depth = p.depth;
    	
    	this.modeA.radialAccel = p.modeA.radialAccel;
    	this.modeA.tangentialAccel = p.modeA.tangentialAccel;
    	
    	this.modeB.angle = p.modeB.angle;
    	this.modeB.degreesPerSecond = p.modeB.degreesPerSecond;
    	this.modeB.deltaRadius = p.modeB.deltaRadius;
    	this.modeB.radius = p.modeB.radius;
    }
}
