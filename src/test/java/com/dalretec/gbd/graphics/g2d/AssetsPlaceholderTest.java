/*
 * Loads the packaged assets through a Robolectric activity's AssetManager and checks them with the
 * engine's own loaders: the sprite ACT file, four background pictures and the help font. setUp
 * resets the static Gbd fields, the static sprite table and the texture cache, because they
 * outlive a single test.
 */
package com.dalretec.gbd.graphics.g2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.CCGraphics;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.files.CCFiles;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.texture.CCTextureCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shipped placeholder assets, read by the engine's own loaders as CCMain and CCLogo read them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsPlaceholderTest {
	private CCCanvas canvas;

	@Before
	public void setUp() {
		CCAndroidApplication app = Robolectric.buildActivity(CCAndroidApplication.class).create().get();
		Gbd.app = app;
		Gbd.files = new CCFiles(app.getAssets());
		Gbd.graphics = new CCGraphics(null, 480, 800);
		Gbd.fontCache = new CCBitmapFontCache();
		Gbd.fontCache.init(2000, 4, 50);
		Gbd.textureCache = new CCTextureCache();
		CCSpriteManager.mSprite = null;
		CCTextureCache.cache.clear();
		Gbd.canvas = canvas = new CCCanvas(2, 2048);
	}

	@Test
	public void spriteActGivesTheLogoFirstThenButtonsTappableWhereDrawn() {
		canvas.loadACTBegin("image/sprite.act");
		// Act 0 loads at once, so its sprite has a texture while sprite 644, from a later act,
		// doesn't yet.
		canvas.initACT(0);
		assertNotNull(canvas.getSprite(0).getTexture());
		assertEquals(null, canvas.getSprite(644).getTexture());
		// Counts loadACT(1) calls until it reports done; more than one call shows that act 1 loads
		// over several polls.
		int calls = 1;
		while (!canvas.loadACT(1))
			calls++;
		canvas.loadACTEnd();
		assertTrue(calls > 1);
		// Sprite ids that must have a texture and a nonzero width once both acts are loaded.
		for (int id : new int[] { 3, 35, 44, 150, 226, 253, 433, 642, 644, 697, 712, 728, 882, 1018 })
			assertTrue("sprite " + id, canvas.getSprite(id).getTexture() != null && canvas.getSprite(id).getWidth() > 0);
		// CCMenu's buttons at y 380 and 480 share hit sprite 642: each takes its own taps only.
		assertTrue(canvas.collideRectonSprite(300, 400, 2, 2, 2, 2, 642, 240, 380));
		// At (240,430) the touch is outside the button drawn at y 380.
		assertFalse(canvas.collideRectonSprite(240, 430, 2, 2, 2, 2, 642, 240, 380));
		// It is also outside the button drawn at y 480, so neither button takes the touch.
		assertFalse(canvas.collideRectonSprite(240, 430, 2, 2, 2, 2, 642, 240, 480));
	}

	@Test
	public void backgroundsAndHelpFontLoad() {
		for (String name : new String[] { "menua", "menub", "scene10", "scene51" }) {
			// CCPUB.loadText's path, with its double slash.
			CCPicture pic = new CCPicture(Gbd.files.internal("bg//" + name + ".tex"));
			// Each background is a full 480x800 screen picture.
			assertEquals(480, pic.getBitmap().getWidth());
			assertEquals(800, pic.getBitmap().getHeight());
			// Frees each picture before the next one is loaded.
			pic.dispose();
		}
		Gbd.fontCache.loadFont(Gbd.files.internal("font/help.fnt"), Gbd.files.internal("font/help.png"), 0, false);
		float w = Gbd.fontCache.getBounds("Match 3!", 0, 0, 8).width;
		// Loose bounds: the eight characters of this string in the help font must measure between
		// 60 and 200 app units.
		assertTrue(w > 60 && w < 200);
	}
}
