/*
 * Runs a pooled 2D particle emitter. It spawns particles at a timed rate, moves each live particle
 * every frame in either gravity or radius mode, and records one sprite entry per live particle for
 * later drawing. initWithTotalParticles must run first, because it allocates the particle pool,
 * the live list and the sprite-entry buffer that the other methods index. Each frame, update emits
 * through addParticle and initParticle, advances the live particles and fills mSpriteData through
 * writeParticle; draw then renders exactly the entries that update wrote. Emitter settings such as
 * life, colors, speeds and blend mode sit in inherited fields, which are filled from a file or
 * copied from another effect.
 */
package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.g2d.CCSpriteData;
import com.dalretec.gbd.math.MathUtils;
import com.dalretec.gbd.utils.Array;
import com.dalretec.gbd.utils.CCPoint;

/**
 * The settings fields read here (m_fLife, m_tStartColor, modeA, modeB, m_tBlendFunc and the
 * others) are inherited and not declared in this class, so changing their meaning affects every
 * subclass of CCParticleEffect.
 */
public class CCParticleBase extends CCParticleEffect {
	
	/**
	 * Reactivates emission and restarts the elapsed clock. A pool slot with timeToLive 0 is what
	 * addParticle treats as free. Every slot is freed and the live list emptied, so no particle
	 * from before the reset stays alive.
	 */
	public void resetSystem()
    {
        m_bIsActive         = true;
        m_fElapsed          = 0;
        for (m_uParticleIdx = 0; m_uParticleIdx < m_pParticles.length; ++m_uParticleIdx)
        {
            m_pParticles[m_uParticleIdx].timeToLive = 0;
        }
        m_pParticlesList.clear();
        // m_fEmitCounter is not cleared here, so any time left over from before the reset counts
        // toward the first emission after it.
        m_uParticleCount = 0;
    }

    /**
     * Particle idx
     */
    public int						m_uParticleIdx;

    /** Array of particles */
    public SParticle[]	m_pParticles;

    /** Particles that are currently alive */
    public Array						m_pParticlesList;
    
    /**
     * One entry per pool slot. update writes entries 0 to m_nSpriteDataIdx-1 each frame, and draw
     * reads only that range.
     */
    public CCSpriteData[] mSpriteData;
    /**
     * Count of sprite entries written by the latest update. It is reset to 0 at the start of each
     * update, so draw after two updates shows only the second frame.
     */
    public int m_nSpriteDataIdx;
    
    public int	m_nDepth;
    
    /**
     * Scratch colors that initParticle reuses for the sampled start and end colors, so spawning
     * allocates no Color objects.
     */
    public Color						start, end;
    
    /**
     * Scratch points reused by initParticle and update, so the per-frame loop allocates no CCPoint
     * objects.
     */
    public CCPoint						v, newPos, tmp, radial, tangential, currentPosition;
    
    /**
     * Pool size fixed by initWithTotalParticles. isFull stops at this value or at
     * m_uTotalParticles, whichever the live count reaches first.
     */
    public int         				m_nTotalParticleCount;
    
    /**
     * Multiplier applied through C_CONTENT_SCALE_FACTOR to spawn positions, sizes, speeds,
     * accelerations and radii. It defaults to 1.
     */
    public float				 		m_fScaleFactor;

    /** How many seconds the emitter has been running */
    public float				m_fElapsed;

    /** Time accumulated towards emitting the next particle */
    public float				m_fEmitCounter;
    
    public CCParticleBase()
    {
    	v = new CCPoint();
    	start = new Color();
    	end = new Color();
    	
    	newPos = new CCPoint();
    	tmp = new CCPoint();
    	radial = new CCPoint();
    	tangential = new CCPoint();
    	currentPosition = new CCPoint();
    	
    	m_pParticles   = null;
        m_fElapsed           = 0;
        m_fEmitCounter       = 0;
        m_uParticleIdx       = 0;
                
        m_nSpriteDataIdx	 = 0;
                
        mSpriteData 		 = null;
        
        // The emitter starts inactive, and m_pParticles stays null until initWithTotalParticles
        // runs, so calling update or addParticle before that fails on the null pool.
        m_bIsActive = false;
        m_uParticleCount = 0;
        m_fDuration = 0;
        m_nDepth = 0;
        m_fScaleFactor = 1.0f;
    }
    
    /**
     * Reuses the first pool slot whose timeToLive is exactly 0, re-initializes it in place and
     * appends it to the live list. Returns false when the pool is full or no slot is free.
     */
    public boolean addParticle() {
        if (isFull())
        {
            return false;
        }

    	int  i = 0;
        for (i = 0; i < m_pParticles.length ; ++i)
        {
            if (m_pParticles[i].timeToLive == 0)
            {
            	// initParticle returns the object it was given, so the slot keeps the same
            	// particle instance and the live list holds that same object.
            	m_pParticles[i] = initParticle(m_pParticles[i],m_nDepth);
            	m_pParticlesList.add(m_pParticles[i]);
                ++m_uParticleCount;
                return true;
            }
        }
        
		return false;
	}

    public boolean isFull()
    {
        return m_uParticleCount >= m_nTotalParticleCount || m_uParticleCount == m_uTotalParticles;
    }

    /**
     * Restarts the whole system (all live particles are dropped) and then moves the emitter to (x,
     * y).
     */
    public void fire(float x, float y)
    {
        resetSystem();
        setPosition(x, y);
    }
    
    /**
     * Every sampled value is base + variance * r, with r uniform in [-1, 1]. For example, life 2
     * and lifeVar 0.5 give a timeToLive between 1.5 and 2.5. Each delta is (end - start) /
     * timeToLive, so the property reaches its end value just as the particle's life runs out.
     */
    public SParticle initParticle(SParticle particle, int depth)
    {
    	// This also sets the emitter's own depth, so each spawn moves the whole system to the
    	// given depth.
    	setDepth(depth);
    	particle.depth = depth;
    	
        // timeToLive
        // no negative life
        particle.timeToLive = this.m_fLife + this.m_fLifeVar * CRANDOM_MINUS1_1();        
        particle.timeToLive = Math.max(0, particle.timeToLive);       
        
        // position
        particle.pos.x = m_tSourcePosition.x + m_tPosVar.x * CRANDOM_MINUS1_1();
        // pos is the particle's offset from its birth point. The emitter position itself goes into
        // startPos below.
        particle.pos.x *= C_CONTENT_SCALE_FACTOR();
        particle.pos.y = m_tSourcePosition.y + m_tPosVar.y * CRANDOM_MINUS1_1();
        particle.pos.y *= C_CONTENT_SCALE_FACTOR();
        
        // Color.
        // start
        start.r = clampf(m_tStartColor.r + m_tStartColorVar.r * CRANDOM_MINUS1_1(), 0, 1);
        start.g = clampf(m_tStartColor.g + m_tStartColorVar.g * CRANDOM_MINUS1_1(), 0, 1);
        start.b = clampf(m_tStartColor.b + m_tStartColorVar.b * CRANDOM_MINUS1_1(), 0, 1);
        start.a = clampf(m_tStartColor.a + m_tStartColorVar.a * CRANDOM_MINUS1_1(), 0, 1);

        end.r = clampf(m_tEndColor.r + m_tEndColorVar.r * CRANDOM_MINUS1_1(), 0, 1);
        end.g = clampf(m_tEndColor.g + m_tEndColorVar.g * CRANDOM_MINUS1_1(), 0, 1);
        end.b = clampf(m_tEndColor.b + m_tEndColorVar.b * CRANDOM_MINUS1_1(), 0, 1);
        end.a = clampf(m_tEndColor.a + m_tEndColorVar.a * CRANDOM_MINUS1_1(), 0, 1);
        
        particle.color.set(start);
        
        // Per-second color change. For example, start alpha 1, end alpha 0 and timeToLive 2 give
        // deltaColor.a = -0.5.
        particle.deltaColor.r = (end.r - start.r) / particle.timeToLive;
        particle.deltaColor.g = (end.g - start.g) / particle.timeToLive;
        particle.deltaColor.b = (end.b - start.b) / particle.timeToLive;
        particle.deltaColor.a = (end.a - start.a) / particle.timeToLive;
        
        // size
        float startS = m_fStartSize + m_fStartSizeVar * CRANDOM_MINUS1_1();
        startS = Math.max(0, startS); // No negative value
        particle.size = startS;
        particle.size *= C_CONTENT_SCALE_FACTOR();

        // -1: end size equals start size
        if (m_fEndSize == eParticleStartSizeEqualToEndSize)
        {
            particle.deltaSize = 0;
        }
        else
        {
            float endS = m_fEndSize + m_fEndSizeVar * CRANDOM_MINUS1_1();
            endS = Math.max(0, endS); // No negative values
            endS *= C_CONTENT_SCALE_FACTOR();
            particle.deltaSize = (endS - particle.size) / particle.timeToLive;
        }
        
        // rotation
        float startA = m_fStartSpin + m_fStartSpinVar * CRANDOM_MINUS1_1();
        float endA = m_fEndSpin + m_fEndSpinVar * CRANDOM_MINUS1_1();
        particle.rotation = startA;
        particle.deltaRotation = (endA - startA) / particle.timeToLive;
        
        // position: 0 = free, 1 = relative
        if (m_ePositionType == ePositionTypeFree)
        {
        	particle.startPos.x = m_tPosition.x;
        	particle.startPos.x *= C_CONTENT_SCALE_FACTOR();
        	particle.startPos.y = m_tPosition.y;
        	particle.startPos.y *= C_CONTENT_SCALE_FACTOR();
        }
        else if (m_ePositionType == ePositionTypeRelative)
        {
        	particle.startPos.x = m_tPosition.x;
        	particle.startPos.x *= C_CONTENT_SCALE_FACTOR();
        	particle.startPos.y = m_tPosition.y;
        	particle.startPos.y *= C_CONTENT_SCALE_FACTOR();
        }
        
        // direction
        float a = C_DEGREES_TO_RADIANS(m_fAngle + m_fAngleVar * CRANDOM_MINUS1_1());

        // Mode Gravity: A
        if (m_nEmitterMode == eParticleModeGravity)
        {
            // direction
        	v.x = MathUtils.cos(a);
        	v.y = MathUtils.sin(a);
        	
            float s = modeA.speed + modeA.speedVar * CRANDOM_MINUS1_1();
            s *= C_CONTENT_SCALE_FACTOR();

            // direction
            particle.modeA.dir.x = v.x * s;
            particle.modeA.dir.y = v.y * s;
            
            // radial accel
            particle.modeA.radialAccel = modeA.radialAccel + modeA.radialAccelVar * CRANDOM_MINUS1_1();
            particle.modeA.radialAccel *= C_CONTENT_SCALE_FACTOR();
            
            // tangential accel
            particle.modeA.tangentialAccel = modeA.tangentialAccel + modeA.tangentialAccelVar * CRANDOM_MINUS1_1();
            particle.modeA.tangentialAccel *= C_CONTENT_SCALE_FACTOR();
        }

        // Mode Radius: B
        else
        {
            // radius
            float startRadius = modeB.startRadius + modeB.startRadiusVar * CRANDOM_MINUS1_1();
            float endRadius = modeB.endRadius + modeB.endRadiusVar * CRANDOM_MINUS1_1();

            startRadius *= C_CONTENT_SCALE_FACTOR();
            endRadius *= C_CONTENT_SCALE_FACTOR();
            
            particle.modeB.radius = startRadius;

            // -1: end radius equals start radius
            if (modeB.endRadius == eParticleStartRadiusEqualToEndRadius)
            {
                particle.modeB.deltaRadius = 0;
            }
            else
            {
                particle.modeB.deltaRadius = (endRadius - startRadius) / particle.timeToLive;
            }
            
            particle.modeB.angle = a;
            // Despite the field name, this stores radians per second, converted from the
            // degree-based rotatePerSecond.
            particle.modeB.degreesPerSecond = C_DEGREES_TO_RADIANS(modeB.rotatePerSecond + modeB.rotatePerSecondVar * CRANDOM_MINUS1_1());
        }
        
        return particle;
    }

    /**
     * A more effecient way to update the system:
     * it will not traverse the all particles buffer array to update the particle.
     * Instead, it will only travers the active particles array.
     */
    public void update(float dt)
    {
        // Only emission is gated by active state and a non-zero rate. Live particles keep moving
        // and fading after stopSystem.
        if (m_bIsActive && m_fEmissionRate != 0)
        {
            // Seconds between spawns. For example, a rate of 50 gives 0.02; with dt 0.05 the loop
            // spawns two particles and carries 0.01 into the next frame.
            float rate = 1.0f / m_fEmissionRate;
            
            m_fEmitCounter += dt;
            
            // The interval is subtracted even when addParticle finds no free slot, so a backlog of
            // emission time is never built up.
            while( m_uParticleCount < m_uTotalParticles && m_fEmitCounter > rate ) 
            {
                 addParticle();
                 m_fEmitCounter -= rate;
            }

            m_fElapsed += dt;
            // A finite duration stops emission once elapsed time passes it.
            // eParticleDurationInfinity means emission never stops on its own.
            if (m_fDuration != eParticleDurationInfinity && m_fDuration < m_fElapsed)
            {
                stopSystem();
            }
        }
        
        // Restarting the sprite index makes this frame's entries overwrite the previous frame's
        // from index 0.
        m_uParticleIdx = 0;
        m_nSpriteDataIdx = 0;
        
        // Cache the current position because it's reused in the loop.
        currentPosition.zero();
        
        if (m_ePositionType == ePositionTypeFree)
        {
        	currentPosition.x *= C_CONTENT_SCALE_FACTOR();
        	currentPosition.y *= C_CONTENT_SCALE_FACTOR();
        }
        else if (m_ePositionType == ePositionTypeRelative)
        {
            currentPosition.set(m_tPosition);
            currentPosition.x *= C_CONTENT_SCALE_FACTOR();
        	currentPosition.y *= C_CONTENT_SCALE_FACTOR();
        }
        
        // Walking backwards lets removeIndex drop the current entry without shifting any entry
        // that has not been visited yet.
        m_uParticleIdx = m_pParticlesList.size - 1;
        
        while (m_uParticleIdx >= 0)
        {
            SParticle p = (SParticle) m_pParticlesList.get(m_uParticleIdx);
            
            // A particle whose remaining life reaches 0 or below in this step is removed now and
            // is neither moved nor drawn.
            p.timeToLive -= dt;
            
            if (p.timeToLive > 0 )
            {
                // Mode A: gravity, direction, radial accel, tangential accel
                if (m_nEmitterMode == eParticleModeGravity)
                {
                    // radial acceleration
                    tmp.zero();
                    radial.zero();
                    tangential.zero();

                    // A particle at its birth point has no radial direction. The check keeps
                    // ccpNormalize from dividing by a zero length, which would give non-finite
                    // values.
                    if (p.pos.x != 0 || p.pos.y != 0)
                    {
                        radial.set(p.pos);
                        ccpNormalize(radial);
                    }
                    
                    tangential.set(radial);
                                        
                    radial.x *= p.modeA.radialAccel;
                    radial.y *= p.modeA.radialAccel;

                    // tangential is the radial direction rotated by 90 degrees
                    float newy = tangential.x;
                    tangential.x = -tangential.y;
                    tangential.y = newy;
                    
                    tangential.x *= p.modeA.tangentialAccel;
                    tangential.y *= p.modeA.tangentialAccel;
                    
                    // Velocity is updated first with radial, tangential and gravity acceleration,
                    // and the new velocity then moves the position, both scaled by dt.
                    tmp.x = (radial.x + tangential.x + modeA.gravity.x) * dt;
                    tmp.y = (radial.y + tangential.y + modeA.gravity.y) * dt;
                    
                    p.modeA.dir.x += tmp.x;
                    p.modeA.dir.y += tmp.y;
                    
                    tmp.x = p.modeA.dir.x * dt;
                    tmp.y = p.modeA.dir.y * dt;
                    
                    p.pos.x += tmp.x;
                    p.pos.y += tmp.y;
                }

                // Mode B: radius movement
                else
                {
                    // Update the angle and radius of the particle.
                    p.modeB.angle += p.modeB.degreesPerSecond * dt;
                    p.modeB.radius += p.modeB.deltaRadius * dt;                   
                                       
                    p.pos.x = -MathUtils.cos(p.modeB.angle) * p.modeB.radius;
                    p.pos.y = -MathUtils.sin(p.modeB.angle) * p.modeB.radius;
                }

                // color
                p.color.r += p.deltaColor.r * dt;
                p.color.g += p.deltaColor.g * dt;
                p.color.b += p.deltaColor.b * dt;
                p.color.a += p.deltaColor.a * dt;

                // size
                p.size += p.deltaSize * dt;
                // Size is kept at zero or above, because a shrinking particle can overshoot below
                // zero in its last step.
                p.size = Math.max(0, p.size);

                // angle
                p.rotation += p.deltaRotation * dt;

                // Position types other than free and relative draw relative to the emitter's
                // current unscaled m_tPosition instead of the birth point.
                if (m_ePositionType != ePositionTypeFree && m_ePositionType != ePositionTypeRelative)
                {
                    newPos.x = p.pos.x + m_tPosition.x;
                    newPos.y = p.pos.y + m_tPosition.y;
                }
                else
                {
                    // Relative mode shifts the particle by the emitter's movement since birth. For
                    // example, startPos x 100 and current x 120 draw the particle 20 to the left
                    // of pos + 120.
                    newPos.x = p.pos.x - (currentPosition.x - p.startPos.x);
                    newPos.y = p.pos.y - (currentPosition.y - p.startPos.y);
                }
                
                float scaleX = 0;
                float scaleY = 0;
                
                // Scale maps the particle size onto the sprite frame. For example, size 32 on a
                // 16-wide frame gives scaleX 2. With an unknown frame size the scale stays 0.
                if (m_fSpriteFrameW != 0 && m_fSpriteFrameH != 0)
                {
                	scaleX = p.size / m_fSpriteFrameW;
                	scaleY = p.size / m_fSpriteFrameH;
                }
                
                // Writes one entry per surviving particle, never flipped. Its depth is the emitter
                // depth, not the particle's own depth field.
                writeParticle(m_nSpriteFrame, newPos.x, newPos.y, m_nDepth, p.color.r, p.color.g, p.color.b, p.color.a, scaleX, scaleY, p.rotation, false, false);
            }
            else
            {
                // life <= 0
            	p.timeToLive = 0;
            	m_pParticlesList.removeIndex(m_uParticleIdx);
            	m_uParticleCount --;                
            }
            
            m_uParticleIdx --;
        }

        // With auto-remove enabled, an empty system is stopped. stopSystem only clears flags and
        // counters, so the object stays usable.
        if (m_uParticleCount == 0 && m_bIsAutoRemoveOnFinish)
        {
        	stopSystem();
            return;
        }
    }
    
    
    /**
     * Renders the entries from the latest update. The depth filter applies only while active, so a
     * stopped system draws its remaining particles at any requested depth.
     */
    public void draw(CCSpriteBatch batch, int depth)    {

        if (m_bIsActive && m_nDepth != depth) {
            return;
        }
		
		int i = 0;

		boolean blend = m_bIsBlendAdditive;
		
		int appHeight = Gbd.graphics.getAppHeight();
		
        // Additive systems use their own blend function. Others draw with blending switched off.
        if (blend)
        {
        	batch.setBlendFunction(m_tBlendFunc.src, m_tBlendFunc.dst);
        }
        else
        {
        	batch.disableBlending();
        }
        
        // The loop stops at the first sprite id the canvas cannot resolve, and every later entry
        // is skipped for this draw.
        for (i = 0; i < m_nSpriteDataIdx; i++)
        {
        	int spriteId = mSpriteData[i].mSpriteId;
        	
        	CCSprite sp = Gbd.canvas.getSprite(spriteId);
        	
        	if (sp == null)
        		break;
        	
        	float ox ;
        	float oy ;
        	
        	float h = sp.getHeight();
    		
    		batch.setColor(mSpriteData[i].mRed, mSpriteData[i].mGreen, mSpriteData[i].mBlue, mSpriteData[i].mAlpha);
    		
			// A flipped axis mirrors the origin across the sprite. For example, width 20 and
			// originX 5 give ox 15. Entries written by writeParticle use the sprite's own origin,
			// because mIsAssignOrigin is false.
			if (!mSpriteData[i].mFlipX) 
				ox = mSpriteData[i].mIsAssignOrigin ? mSpriteData[i].mOriginX : sp.getOriginX();
			else
				ox = mSpriteData[i].mIsAssignOrigin ? (sp.getWidth() - mSpriteData[i].mOriginX) : (sp.getWidth() - sp.getOriginX());
			
			if (!mSpriteData[i].mFlipY) 
				oy = mSpriteData[i].mIsAssignOrigin ? mSpriteData[i].mOriginY : sp.getOriginY();
			else
				oy = mSpriteData[i].mIsAssignOrigin ? (sp.getHeight() - mSpriteData[i].mOriginY) : (sp.getHeight() - sp.getOriginY());
    		
    		// Entry y grows downward and the batch's y grows upward. For example, app height 480,
    		// mY 100, oy 8 and h 16 give y = 480 - 108 = 372.
    		float x = mSpriteData[i].mX - ox;
    		
    		// flip to the batch's bottom-up y axis
    		float y = appHeight-(mSpriteData[i].mY - oy + h);
    		    		
    		float width = sp.getWidth();
    		float height = sp.getHeight();
    		
        	// Because of the same axis flip, the origin is passed as (ox, h - oy). The whole
        	// sprite region is drawn at the entry's scale and rotation.
        	batch.draw(sp.texture, x, y, ox, h-oy, width, height, mSpriteData[i].mScaleX, mSpriteData[i].mScaleY, mSpriteData[i].mRotation, (int) sp.getSrcX(), (int)sp.getSrcY(), (int)width, (int)height, mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
        }
        
        // Flushing before the blend state is restored makes this system's sprites render with its
        // own blend setting.
        batch.flush();

        if (blend)
        {
        	// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        	batch.setBlendFunction(BlendFunc.C_SRC_ALPHA, BlendFunc.C_ONE_MINUS_SRC_ALPHA);
        }
        else
        	batch.enableBlending();
    }
    
    
    /**
     * Allocates the pool, the sprite-entry buffer and the live list, all of size uParticles, and
     * resets mode, blend and flags to defaults. It always returns true. A size of 0 makes isFull
     * true at once, so nothing is ever emitted.
     */
    public boolean initWithTotalParticles(int uParticles)
    {
        m_uTotalParticles = uParticles;
        
        m_pParticles = null;
        
        m_nTotalParticleCount = uParticles;
        
        m_pParticles = new SParticle[m_nTotalParticleCount];
        
        for (int i = 0; i < m_pParticles.length; i ++)
        	m_pParticles[i] = new SParticle(this);
        
        mSpriteData = new CCSpriteData[m_nTotalParticleCount];
        
        for (int i = 0; i < mSpriteData.length; i ++)
        	mSpriteData[i] = new CCSpriteData();
        
        m_pParticlesList = new Array(m_nTotalParticleCount);

        m_bIsActive = false;
        // The default blend is ONE, ONE_MINUS_SRC_ALPHA, used only when m_bIsBlendAdditive is set.
        m_tBlendFunc.src = BlendFunc.C_ONE;//GL_ONE
        m_tBlendFunc.dst = BlendFunc.C_ONE_MINUS_SRC_ALPHA;//GL_ONE_MINUS_SRC_ALPHA
        m_ePositionType = ePositionTypeFree;
        m_nEmitterMode = eParticleModeGravity;
        m_bIsAutoRemoveOnFinish = false;
        
        return true;
    }
    
    public int getDepth() {
		return m_nDepth;
	}

    public void setDepth(int depth) {
		m_nDepth = depth;
	}
    
    /**
     * Sets the depth only when the two-argument load succeeds. On failure the depth keeps its old
     * value.
     */
    public boolean initWithFile(FileHandle plistFile, int id, int depth)
    {
    	if (!initWithFile(plistFile, id))
    		return false;
    	
    	setDepth(depth);
    	
    	return true;
    }
    
	/**
	 * Stops emission only. Live particles keep updating until their life ends, and setting elapsed
	 * to the duration keeps the duration check true.
	 */
	public void stopSystem()
    {
        m_bIsActive         = false;
        m_fElapsed          = m_fDuration;
        m_fEmitCounter      = 0;
    }

    /** Copies the emitter settings of another effect into this one. */
    public void initParticle(CCParticleEffect effect, int depth)
    {
        m_bIsActive = effect.getIsActive();
        m_bIsBlendAdditive = effect.getIsBlendAdditive();
        m_fDuration = effect.getDuration();
        m_fAngle = effect.getAngle();
        m_fAngleVar = effect.getAngleVar();
        m_fLife = effect.getLife();
        m_fLifeVar = effect.getLifeVar();
        m_fStartSize = effect.getStartSize();
        m_fStartSizeVar = effect.getStartSizeVar();
        m_fStartSpin = effect.getStartSpin();
        m_fStartSpinVar = effect.getStartSpinVar();
        m_fEndSpin = effect.getEndSpin();
        m_fEndSpinVar = effect.getEndSpinVar();
        m_fEndSize = effect.getEndSize();
        m_fEndSizeVar = effect.getEndSizeVar();
        m_ePositionType = effect.getPositionType();
        m_tSourcePosition.set(effect.getSourcePosition());
        m_tPosition.set(effect.getPosition());
        m_tPosVar.set(effect.getPosVar());
        m_tStartColor.set(effect.getStartColor());
        m_tStartColorVar.set(effect.getStartColorVar());
        m_tEndColor.set(effect.getEndColor());
        m_tEndColorVar.set(effect.getEndColorVar());
        m_tBlendFunc.set(effect.getBlendFunc());
        m_nEmitterMode = effect.getEmitterMode();
        m_uTotalParticles = effect.getTotalParticles();

        modeA.gravity.set(effect.modeA.gravity);
        modeA.speed = effect.modeA.speed;
        modeA.speedVar = effect.modeA.speedVar;
        modeA.radialAccel = effect.modeA.radialAccel;
        modeA.radialAccelVar = effect.modeA.radialAccelVar;
        modeA.tangentialAccel = effect.modeA.tangentialAccel;
        modeA.tangentialAccelVar = effect.modeA.tangentialAccelVar;

        modeB.startRadius = effect.modeB.startRadius;
        modeB.startRadiusVar = effect.modeB.startRadiusVar;
        modeB.endRadius = effect.modeB.endRadius;
        modeB.endRadiusVar = effect.modeB.endRadiusVar;
        modeB.rotatePerSecond = effect.modeB.rotatePerSecond;
        modeB.rotatePerSecondVar = effect.modeB.rotatePerSecondVar;

        // The rate replaces particles as fast as they expire. For example, 100 particles with life
        // 2 give 50 per second.
        m_fEmissionRate = m_uTotalParticles / m_fLife;
        setSprite(effect.m_nSpriteFrame);
        setDepth(depth);
    }
    
    /** CRANDOM_MINUS1_1 returns a random float between -1 and 1 */
    private float CRANDOM_MINUS1_1() {
		return MathUtils.random(-1.0f, 1.0f);
	}
    /**
     * Reversed bounds are swapped first. For example, clampf(1.3, 0, 1) returns 1 and clampf(-0.2,
     * 1, 0) returns 0.
     */
    private float clampf(float value, float min_inclusive, float max_inclusive)    	
    {
        if (min_inclusive > max_inclusive) {
            float l = min_inclusive;
            min_inclusive = max_inclusive;
            max_inclusive = l;
        }
        return value < min_inclusive ? min_inclusive : value < max_inclusive? value : max_inclusive;            
    }

    /**
     * Appends one entry at m_nSpriteDataIdx and advances it. The caller must keep the number of
     * writes per update within mSpriteData's length. The canvas sprite offsets are added to the
     * position here, once per entry.
     */
    private void writeParticle(int id, float x, float y, int depth, float red, float green, float blue, float alpha,
    		float scaleX, float scaleY, float angle, boolean flipX, boolean flipY)
    {
    	mSpriteData[m_nSpriteDataIdx].mSpriteId = id;
    	mSpriteData[m_nSpriteDataIdx].mX = x + CCCanvas.mSpriteOffsetX;
    	mSpriteData[m_nSpriteDataIdx].mY = y + CCCanvas.mSpriteOffsetY;
    	mSpriteData[m_nSpriteDataIdx].mDepth = depth;
    	mSpriteData[m_nSpriteDataIdx].mAlpha = alpha;
    	mSpriteData[m_nSpriteDataIdx].mRed = red;
    	mSpriteData[m_nSpriteDataIdx].mGreen = green;
    	mSpriteData[m_nSpriteDataIdx].mBlue = blue;
    	mSpriteData[m_nSpriteDataIdx].mRotation = angle;
    	mSpriteData[m_nSpriteDataIdx].mFlipX = flipX;
    	mSpriteData[m_nSpriteDataIdx].mFlipY = flipY;
    	mSpriteData[m_nSpriteDataIdx].mScaleX = scaleX;
    	mSpriteData[m_nSpriteDataIdx].mScaleY = scaleY;
    	
    	mSpriteData[m_nSpriteDataIdx].mIsCustomSize = 0;
    	m_nSpriteDataIdx ++;
    	// Clearing the flag makes draw take the origin from the sprite, not from stale mOriginX
    	// and mOriginY values.
    	mSpriteData[m_nSpriteDataIdx - 1].mIsAssignOrigin = false;
    }
    
    private float C_CONTENT_SCALE_FACTOR()
    {
        return m_fScaleFactor;
    }
    private float C_DEGREES_TO_RADIANS(float __ANGLE__)
    {
        // For example, 90 degrees gives about 1.5708 radians.
        return __ANGLE__ * ((float)Math.PI / 180.0f);
    }
    
    private CCPoint ccpNormalize(CCPoint out)
    {
    	// The input must not be zero length, or the components become non-finite. update checks
    	// this before calling.
    	float invLength = 1.0f / ccpLength(out);
        out.x *= invLength;
        out.y *= invLength;
        return out;
    }
    
    private float ccpLength(CCPoint v)
    {
        return (float)Math.sqrt(ccpLengthSQ(v));
    }
    
    private float ccpLengthSQ(CCPoint v)
    {
        return ccpDot(v, v);
    }
    
    private float ccpDot(CCPoint v1, CCPoint v2)
    {
        return v1.x * v2.x + v1.y * v2.y;
    }

    /**
     * Pooled per-particle state. A slot is free while timeToLive is 0, and the constructor starts
     * it that way.
     */
    public static class SParticle {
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
        public  ModeA modeA;
 
        /** Mode B: circular movement */
        public  ModeB modeB;
    
        public int depth;
    
        public final CCParticleBase owner;    
        
        public SParticle(CCParticleBase parent) {

        	owner = parent;
        	this.isVisible = true;
        	this.pos = new CCPoint();
        	this.startPos = new CCPoint();
        	// Color and deltaColor start as (1, 1, 1, 1), but initParticle overwrites both before
        	// the particle is first drawn.
        	this.color = new Color(1, 1, 1, 1);
        	this.deltaColor = new Color(1, 1, 1, 1);
    	
        	size = 0;
            deltaSize = 0;
            rotation = 0;
            deltaRotation = 0;
            timeToLive = 0;
            depth = 0;
        
            this.modeA = new ModeA(this);
            this.modeB = new ModeB(this);
        
            this.modeA.radialAccel = 0;
            this.modeA.tangentialAccel = 0;
        
            this.modeB.angle = 0;
            this.modeB.degreesPerSecond = 0;
            this.modeB.deltaRadius = 0;
            this.modeB.radius = 0;
        }
    
        /**
         * pos, startPos, color and deltaColor are assigned by reference, so both particles share
         * those objects afterward. modeA.dir is not copied.
         */
        public void set(SParticle p) {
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

        /**
         * Gravity-mode motion state. dir is the velocity in units per second, and initParticle
         * replaces it at every spawn.
         */
        public static class ModeA {
	 
        	/** Particle direction   */
            public  CCPoint dir;
 
            /** radial acceleration */
            public  float radialAccel;
 
            /** tangential acceleration */
            public  float tangentialAccel;
    
            public final SParticle owner;
    
            public ModeA(SParticle parent)
            {
            	owner = parent;
            	this.dir = new CCPoint();
            }
        }

        /**
         * Radius-mode motion state. update rebuilds the particle's position from angle and radius
         * on every step.
         */
        public static class ModeB {
	 
        	/** The current radius of the particle */
        	public float radius;
 
        	/** the rotation speed of the particle, in radians per second */
        	public float degreesPerSecond;
 
        	/** The angle of the particle */
        	public float angle;
 
        	/** The speed the radius of the particle will change during its life */
        	public float deltaRadius;
	
        	public final SParticle owner;
	
        	public ModeB(SParticle parent)
        	{
        		owner = parent;
        	}
        }
    }
}
