/*
 * Builds a particle effect from a plist written in memory and draws it with sprite 3 of the test
 * ACT file. The plist sets 50 particles, a 1 s life, speed 100, size 20, white, a rotation of 90
 * and a duration of -1. The tests step the system by hand and check how many particles are
 * emitted, where they move and which pixels are drawn. They also check that firing a copied effect
 * again doesn't leave any particle updated twice.
 */
package com.dalretec.gbd.graphics.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dalretec.gbd.CCGraphics;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.graphics.GfxTestFiles;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;
import com.dalretec.gbd.graphics.texture.CCTextureCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CCParticleGfxTest {
	/**
	 * One plist dictionary entry; every value is written as a real.
	 */
	private static String entry(String key, String value) {
		return "\n<key>" + key + "</key><real>" + value + "</real>";
	}

	private GfxTestFiles files;
	private CCParticleSystem system;

	@Before
	public void setUp() {
		Gbd.app = Robolectric.buildActivity(CCAndroidApplication.class).create().get();
		Gbd.graphics = new CCGraphics(null, 480, 800);
		Gbd.textureCache = new CCTextureCache();
		files = new GfxTestFiles().putAct();
		files.put("fx/spark.plist", "<plist><dict>" + entry("maxParticles", "50") + entry("particleLifespan", "1")
				+ entry("emitterType", "0") + entry("angle", "0") + entry("speed", "100")
				+ entry("startParticleSize", "20") + entry("finishParticleSize", "20")
				+ entry("startColorRed", "1") + entry("startColorGreen", "1") + entry("startColorBlue", "1")
				+ entry("startColorAlpha", "1") + entry("finishColorAlpha", "1") + entry("duration", "-1")
				+ entry("rotationStart", "90") + entry("rotationEnd", "90") + "\n</dict></plist>");
		Gbd.files = files;
		CCSpriteManager.mSprite = null;
		CCTextureCache.cache.clear();
		Gbd.canvas = new CCCanvas(1, 8);
		Gbd.canvas.loadACTBegin("image/sprite.act");
		Gbd.canvas.initACT(0);
		system = new CCParticleSystem();
		system.initParticle(1, 20);
	}

	@Test
	public void particlesAreEmittedMoveAndDraw() {
		// Starts the effect at (200,400) with sprite 3 and returns the emitter's slot.
		int index = system.activeParticle(files.internal("fx/spark.plist"), 3, 200, 400, 2);
		CCParticleBase emitter = system.getParticle(index);
		system.update(0.05f);
		// 50 a second: two out after 0.05 s, both moved by the file's speed (stored negated: left).
		assertEquals(2, emitter.m_nSpriteDataIdx);
		// 200 - 100 * 0.05 = 195.
		assertEquals(195f, emitter.mSpriteData[0].mX, 0.01f);
		system.update(0.05f);
		float minX = Float.MAX_VALUE;
		for (int i = 0; i < emitter.m_nSpriteDataIdx; i++)
			minX = Math.min(minX, emitter.mSpriteData[i].mX);
		// After a second 0.05 s step the oldest particle is at 200 - 100 * 0.1 = 190.
		assertEquals(190f, minX, 0.01f);
		// An angle of 0 gives no vertical motion, so y stays at 400.
		assertEquals(400f, emitter.mSpriteData[0].mY, 0);

		// A blank ARGB bitmap whose pixels are all 0 until something is drawn.
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		system.draw(0, new CCSpriteBatch(screen), 2);
		// Some alpha at the oldest particle's spot shows that it was drawn.
		assertTrue((screen.getPixel(190, 400) & 0xff000000) != 0);
		// x 240 lies to the right of the emitter, away from the particles that moved left, so it
		// stays fully transparent.
		assertEquals(0, screen.getPixel(240, 400));
	}

	@Test
	public void aCopiedEffectSpinsAndFiringAgainLeavesNoParticleTwiceInPlay() {
		CCParticleEffect effect = new CCParticleEffect();
		assertTrue(effect.initWithFile(files.internal("fx/spark.plist"), 3));
		// Started from the effect object rather than a file, at (100,400).
		CCParticleBase copy = system.getParticle(system.activeParticle(effect, 100, 400, 2));
		copy.update(0.05f);
		// Rotation start and end are both 90, so a new particle's rotation is 90.
		assertEquals(90f, copy.mSpriteData[0].mRotation, 0);
		copy.update(0.05f);
		// Fires again after two steps; the particles from before this point must not remain in
		// play.
		copy.fire(100, 400);
		copy.update(0.05f);
		// Every particle out now is 0.05 s old: each moved 5 to the left once, none twice.
		assertTrue(copy.m_nSpriteDataIdx > 0);
		for (int i = 0; i < copy.m_nSpriteDataIdx; i++)
			assertEquals(95f, copy.mSpriteData[i].mX, 0.01f);
	}
}
