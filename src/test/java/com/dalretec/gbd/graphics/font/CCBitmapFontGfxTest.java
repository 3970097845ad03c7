/*
 * Loads a two-glyph bitmap font from in-memory files and checks it by measuring and by drawing
 * onto a real bitmap. The first part checks measured bounds and which pixels each glyph paints.
 * The second part re-inits the cache and disposes its font while hidden, then expects nothing
 * drawn.
 */
package com.dalretec.gbd.graphics.font;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.dalretec.gbd.CCGraphics;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.GfxTestFiles;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CCBitmapFontGfxTest {
	/**
	 * The asserts read BLACK wherever nothing was drawn on the canvas.
	 */
	private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLACK = 0xff000000;

	@Test
	public void stringIsLaidOutWithTheFileAdvances() {
		Gbd.graphics = new CCGraphics(null, 480, 800);
		// The 20x20 page is red on its left half and green on its right, so glyph A (x 0..9)
		// samples red and glyph B (x 10..19) samples green.
		Gbd.files = new GfxTestFiles().putPng("font/help.png", 20, 20, RED, GREEN)
				.put("font/help.fnt", "info face=\"help\" size=20\n"
						+ "common lineHeight=24 base=16 scaleW=20 scaleH=20 pages=1\n"
						+ "page id=0 file=\"help.png\"\n"
						+ "char id=65 x=0 y=0 width=10 height=20 xoffset=0 yoffset=0 xadvance=30\n"
						+ "char id=66 x=10 y=0 width=10 height=20 xoffset=2 yoffset=0 xadvance=12\n");
		Gbd.fontCache = new CCBitmapFontCache();
		Gbd.fontCache.init(100, 2, 10);
		Gbd.fontCache.loadFont(Gbd.files.internal("font/help.fnt"), Gbd.files.internal("font/help.png"), 0, false);
		// Clears the static sprite table, so one made by an earlier test doesn't carry into this
		// canvas.
		CCSpriteManager.mSprite = null;
		CCCanvas canvas = new CCCanvas(1, 8);

		// The width adds the advances: 30 for A plus 12 for B gives 42.
		assertEquals(42f, Gbd.fontCache.getBounds("AB", 0, 0, 2).width, 0);
		// Two lines at lineHeight 24 give 48.
		assertEquals(48f, Gbd.fontCache.getMultiLineBounds("AB\nA", 0).height, 0);

		canvas.begin(0);
		Gbd.fontCache.writeString("AB", 0, 100, 200, 3, CCBitmapFont.HAlignment.LEFT);
		canvas.draw();
		Bitmap screen = canvas.getScreen();
		// A at x 100..109, B 30 further plus its offset 2: x 132..141; both rows 200..219.
		assertEquals(RED, screen.getPixel(105, 210));
		// x 120 lies in the gap between A's end at 109 and B's start at 132.
		assertEquals(BLACK, screen.getPixel(120, 210));
		assertEquals(GREEN, screen.getPixel(136, 210));
		assertEquals(BLACK, screen.getPixel(136, 222));

		// A second init keeps the one layer there is, and a hidden layer still frees its font.
		Gbd.fontCache.init(2, 100, 2, 10);
		// The font is disposed while the layer is hidden; showing the layer again must not bring
		// the glyphs back.
		Gbd.fontCache.setVisible(false);
		Gbd.fontCache.dispose();
		Gbd.fontCache.setVisible(true);
		canvas.begin(0);
		Gbd.fontCache.writeString("AB", 0, 100, 200, 3, CCBitmapFont.HAlignment.LEFT);
		canvas.draw();
		// Black where A was drawn before shows that the disposed font draws nothing.
		assertEquals(BLACK, canvas.getScreen().getPixel(105, 210));
	}
}
