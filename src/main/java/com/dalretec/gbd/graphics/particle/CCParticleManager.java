/*
 * Keeps a fixed pool of particle emitters and hands them out on demand. Each activeParticle
 * overload takes the first slot whose m_bIsActive is false. It configures that slot from an
 * effect, a file resource or another emitter, fires it at the given point and returns the slot
 * index. update and draw touch only active slots, while reset and stop act on slots directly.
 * initParticle must run first, since every loop reads m_cParticleBase.length.
 */
package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.utils.CCDisposable;
import com.dalretec.gbd.utils.CCTimer;

/*
 * a particle manager include a multiple particle object.
 */
public class CCParticleManager implements CCDisposable {
	
	/**
	 * Slot count, set equal to the array length by initParticle; the index-based methods compare
	 * against it.
	 */
	public int m_uParticleTotal = 0;

	public CCParticleBase[] m_cParticleBase = null;
	
	/*激活一个粒子系统*/
	public int activeParticle(CCParticleEffect cEffect, float x, float y, 
			int zOrder) {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (!m_cParticleBase[i].m_bIsActive) {
				
				m_cParticleBase[i].initParticle(cEffect, zOrder);
				m_cParticleBase[i].fire(x, y);
				return i;
			}
		}
		
		// Reached when every slot is active; 0 is the same value a successful fire into slot 0
		// returns.
		return 0;
	}
	
	@Override
	public void dispose() {
		stopAll();
	}
	
	public void draw(CCSpriteBatch cBatch, int depth) {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (m_cParticleBase[i].getIsActive()) {
				
				m_cParticleBase[i].draw(cBatch, depth);
			}
		}
	}
	
	public CCParticleBase getParticle(int index) {
		
		if (m_cParticleBase != null && index < m_uParticleTotal) {
			
			return m_cParticleBase[index];
		}
		
		return null;
	}

	public CCParticleBase[] getParticleBase() {
		
		return m_cParticleBase;
	}
	
	public int getParticleTotal() {
		return m_uParticleTotal;
	}
	
	/**
	 * Builds particleTotal emitters, each sized for particlecount particles; for example
	 * initParticle(4, 200) gives four slots of 200 particles.
	 */
	public void initParticle(int particleTotal, int particlecount) {
		
		m_uParticleTotal = particleTotal;
		m_cParticleBase = new CCParticleBase[particleTotal];
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			m_cParticleBase[i] = new CCParticleBase();
			m_cParticleBase[i].initWithTotalParticles(particlecount);
		}
	}

	public void reset(int index) {
		
		if (m_cParticleBase != null && index < m_uParticleTotal) {
			
			m_cParticleBase[index].resetSystem();
		}
	}
	
	public void resetAll() {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			m_cParticleBase[i].resetSystem();
		}
	}
	
	public void stop(int index) {
		
		if (m_cParticleBase != null && index < m_uParticleTotal) {
			
			m_cParticleBase[index].stopSystem();
		}
	}
	
	public void stopAll() {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			// Each slot is reset before being stopped, so dispose leaves every emitter reset and
			// stopped.
			m_cParticleBase[i].resetSystem();
			m_cParticleBase[i].stopSystem();
		}
	}
	
	public void update(float delta) {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (m_cParticleBase[i].getIsActive()) {
				
				m_cParticleBase[i].update(delta);
			}
		}
	}
	
	public void update(CCSpriteBatch cBatch, int depth) {
		
		// Takes the frame delta from CCTimer itself, then advances and draws each active emitter
		// in one pass.
		float dt = CCTimer.getDeltaTime();
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (m_cParticleBase[i].getIsActive()) {
				
				m_cParticleBase[i].update(dt);
				m_cParticleBase[i].draw(cBatch, depth);
			}
		}
	}

	public int activeParticle(FileHandle fileHandle, int resid,
			float x, float y, int zOrder) {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (!m_cParticleBase[i].m_bIsActive) {
				
				m_cParticleBase[i].initWithFile(fileHandle, resid, zOrder);
				m_cParticleBase[i].fire(x, y);
				return i;
			}
		}
		
		return 0;
	}

	public int activeParticle(CCParticleBase particle, float x, float y) {
		
		for (int i=0; i<m_cParticleBase.length; ++i) {
			
			if (!m_cParticleBase[i].m_bIsActive) {
				
				// The source emitter's depth becomes the z order of the new slot.
				m_cParticleBase[i].initParticle(particle, particle.getDepth());
				m_cParticleBase[i].fire(x, y);
				return i;
			}
		}
		
		return 0;
	}
}
