/*
 * Groups several CCParticleManager pools, one per canvas layer, so effects can be rendered at
 * different layers. Most calls are routed to the layer chosen with setCurCanvasLayer. They return
 * 0, null or nothing when that layer is not below the layer count. draw and update(int, float)
 * take the layer explicitly instead. initParticle must run before any routed call so that cMgr
 * exists.
 */
package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.utils.CCDisposable;

/*粒子系统，能同时具备多个不同渲染层级*/
public class CCParticleSystem implements CCDisposable {

	public int	mCurCanvasLayer	= 0;

	public int	mCanvasLayerTotal	= 0;

	/**
	 * Only stored and returned here; nothing in this class reads it to change behaviour.
	 */
	public boolean	mIsUserUpdate	= false;

	public CCParticleManager[]	cMgr = null;

	public int	activeParticle(CCParticleEffect cEffect, float x, float y, int zOrder)
	{
		// A current layer equal to or above the count, for example 3 of 3, skips the call and
		// returns 0.
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].activeParticle(cEffect, x, y, zOrder);
		}

		return 0;
	}

	@Override
	public void	dispose()
	{
		// Stops only the current layer's pool; other layers keep their emitters.
		stopAll();
	}

	public void	draw(int canvasLayer, CCSpriteBatch cBatch, int depth)
	{
		if (canvasLayer < mCanvasLayerTotal)
		{
			cMgr[canvasLayer].draw(cBatch, depth);
		}
	}

	public final int	getCanvasLayerTotal()
	{
		return mCanvasLayerTotal;
	}

	public final int	getCurCanvasLayer()
	{
		return mCurCanvasLayer;
	}

	public CCParticleBase	getParticle(int index)
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].getParticle(index);
		}

		return null;
	}

	public CCParticleBase[]	getParticleBase()
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].getParticleBase();
		}

		return null;
	}

	public int	getParticleTotal()
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].getParticleTotal();
		}

		return 0;
	}

	public void	initParticle(int particleTotal, int particlecount)
	{
		// Shorthand for a single layer, so everything lands in layer 0.
		initParticle(1, particleTotal, particlecount);
	}

	public boolean isUserUpdate()
	{
		return mIsUserUpdate;
	}

	public void	reset(int index)
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			cMgr[mCurCanvasLayer].reset(index);
		}
	}

	public void	resetAll()
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			cMgr[mCurCanvasLayer].resetAll();
		}
	}

	public final void	setCurCanvasLayer(int curCanvasLayer)
	{
		this.mCurCanvasLayer = curCanvasLayer;
	}

	public void	setUserUpdate(boolean isUserUpdate)
	{
		this.mIsUserUpdate = isUserUpdate;
	}

	public void	stop(int index)
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			cMgr[mCurCanvasLayer].stop(index);
		}
	}

	public void	stopAll()
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			cMgr[mCurCanvasLayer].stopAll();
		}
	}

	public void	update(float delta)
	{
		// Advances only layer 0; with more layers, call update(int, float) for each layer.
		update(0, delta);
	}

	/**
	 * Example: initParticle(3, 8, 100) makes three pools, each holding 8 emitters of 100
	 * particles, for 24 emitters in all.
	 */
	public void	initParticle(int canvasLayerTotal, int particleTotal, int particlecount)
	{
		mCanvasLayerTotal = canvasLayerTotal;
		cMgr = new CCParticleManager[mCanvasLayerTotal];

		for (int i = 0; i < cMgr.length; ++i)
		{
			cMgr[i] = new CCParticleManager();
			cMgr[i].initParticle(particleTotal, particlecount);
		}
	}

	public void	update(int canvasLayer, float delta)
	{
		if (canvasLayer < mCanvasLayerTotal)
		{
			cMgr[canvasLayer].update(delta);
		}
	}

	public int	activeParticle(FileHandle fileHandle, int resid, float x, float y, int zOrder)
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].activeParticle(fileHandle, resid, x, y, zOrder);
		}

		return 0;
	}

	public int	activeParticle(CCParticleBase particle, float x, float y)
	{
		if (mCurCanvasLayer < mCanvasLayerTotal)
		{
			return cMgr[mCurCanvasLayer].activeParticle(particle, x, y);
		}

		return 0;
	}
}
