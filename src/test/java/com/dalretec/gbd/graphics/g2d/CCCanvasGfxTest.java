/*
 * Drives CCCanvas and its managers with the in-memory ACT file from GfxTestFiles. The tests cover
 * sprite geometry and hit ranges, act 1 loading across polls, a larger sprite table made later,
 * text slot textures in the texture cache, the depth order of text and sprites, and fade actions
 * with their completion callbacks. setUp resets every static Gbd field, the static sprite table
 * and the texture cache, since all of these outlive a single test.
 */
package com.dalretec.gbd.graphics.g2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.CCGraphics;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.GfxTestFiles;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.graphics.texture.TextureCacheData;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CCCanvasGfxTest {
	private static final int WHITE = 0xffffffff, BLACK = 0xff000000, BLUE = 0xff0000ff;

	private CCAndroidApplication app;
	private GfxTestFiles files;
	private CCCanvas canvas;
	/**
	 * Counts of completion callbacks; a fade that ends must add exactly one.
	 */
	private int fadeIns, fadeOuts;
	private final OnActionCompleted listener = new OnActionCompleted() {
		public void fadeInCompleted() {
			fadeIns++;
		}

		public void fadeOutCompleted() {
			fadeOuts++;
		}
	};

	@Before
	public void setUp() {
		app = Robolectric.buildActivity(CCAndroidApplication.class).create().get();
		Gbd.app = app;
		Gbd.graphics = new CCGraphics(null, 480, 800);
		Gbd.fontCache = new CCBitmapFontCache();
		Gbd.textureCache = new CCTextureCache();
		Gbd.files = files = new GfxTestFiles().putAct();
		CCSpriteManager.mSprite = null;
		CCTextureCache.cache.clear();
		Gbd.canvas = canvas = new CCCanvas(2, 64);
	}

	@Test
	public void actFileGivesSpritesRectangleOriginAndHitRange() {
		canvas.loadACTBegin("image/sprite.act");
		canvas.initACT(0);
		CCSprite s3 = canvas.getSprite(3);
		assertEquals(20f, s3.getWidth(), 0);
		assertEquals(10f, s3.getOriginX(), 0);
		// The down hit range of sprite 3 is 10.
		assertEquals(10, s3.getYHitD());
		// Act 1 comes one texture a call, as the logo polls it.
		assertFalse(canvas.loadACT(1));
		assertTrue(canvas.loadACT(1));
		canvas.loadACTEnd();
		CCSprite s5 = canvas.getSprite(5);
		assertEquals(20f, s5.getSrcX(), 0);
		assertEquals(0f, s5.getSrcY(), 0);
		assertEquals(20f, s5.getHeight(), 0);
		assertEquals(-5f, s5.getOriginX(), 0);
		assertEquals(10f, s5.getOriginY(), 0);
		assertEquals(8, s5.getXHitL());
		assertEquals(6, s5.getXHitR());
		assertEquals(4, s5.getYHitU());
		assertEquals(2, s5.getYHitD());
		// The texture keeps its full 40 px width, even though the sprite uses only 20 px of it.
		assertEquals(40, s5.texture.getOriginWidth());
	}

	@Test
	public void aLaterLargerSpriteTableKeepsTheLoadedSprites() {
		canvas.loadACTBegin("image/sprite.act");
		canvas.initACT(0);
		// A second manager with a 128-entry table; the test expects sprite 3, loaded earlier, to
		// keep its width there.
		CCSpriteManager larger = new CCSpriteManager();
		larger.initSprite(128);
		assertEquals(20f, larger.getSprite(3).getWidth(), 0);
		larger.freeACT(0);
		// Once act 0 is freed, sprite 3's segment id reads -1.
		assertEquals(-1, larger.getSprite(3).getSegmentId());
	}

	@Test
	public void closingTextSlotsRemovesTheirOwnTexturesOnly() {
		CCTextManager text = new CCTextManager();
		text.initText(2);
		text.loadText(8, 8, 1, 3, 0, 0, 0, CCPicture.Format.RGBA8888); // cache key 2 * 3 + 1
		text.loadText(8, 8, 0, 3, 0, 0, 0, CCPicture.Format.RGBA8888); // cache key 2 * 3 + 0
		// closeText(1, 3) must drop key 7 and leave key 6, which came from the other load.
		text.closeText(1, 3);
		assertFalse(Gbd.textureCache.checkIsLoad(new TextureCacheData(1, 7)));
		assertTrue(Gbd.textureCache.checkIsLoad(new TextureCacheData(1, 6)));
		// closeTextAll(0) then removes the rest, key 6 included.
		text.closeTextAll(0);
		assertFalse(Gbd.textureCache.checkIsLoad(new TextureCacheData(1, 6)));
	}

	@Test
	public void touchHitsInsideTheHitRangeOnly() {
		canvas.loadACTBegin("image/sprite.act");
		canvas.initACT(0);
		while (!canvas.loadACT(1)) {
		}
		// Sprite 5 drawn at (200, 300): its hit box is x 192..206, y 296..302; the touch box is 2 each way.
		assertTrue(canvas.collideRectonSprite(195, 301, 2, 2, 2, 2, 5, 200, 300));
		// The touch box at (208,304) reaches back to x 206 and y 302, exactly the hit box edges,
		// so it still hits.
		assertTrue(canvas.collideRectonSprite(208, 304, 2, 2, 2, 2, 5, 200, 300));
		// At x 209 the touch box starts at 207, past the right edge at 206.
		assertFalse(canvas.collideRectonSprite(209, 300, 2, 2, 2, 2, 5, 200, 300));
		// At y 293 the touch box ends at 295, just above the top edge at 296.
		assertFalse(canvas.collideRectonSprite(200, 293, 2, 2, 2, 2, 5, 200, 300));
	}

	@Test
	public void drawPaintsEachDepthTextBeforeSprites() {
		canvas.loadACTBegin("image/sprite.act");
		canvas.initACT(0);
		while (!canvas.loadACT(1)) {
		}
		// GfxTestFiles collapses the double slash, so reading bg//blue.tex finds this bg/blue.tex
		// entry.
		files.putPng("bg/blue.tex", 480, 800, BLUE, BLUE);
		canvas.loadText(480, 800, 0, 0, 0, 0, CCPicture.Format.RGB888);
		canvas.updateTexture(0, new CCPicture(Gbd.files.internal("bg//blue.tex")), 0, 0);
		canvas.setTextVisible(0, true);
		// Text 0 goes to depth 1, the same depth as sprite 3, while sprite 5 is at depth 0.
		canvas.setTextDepth(0, 1);
		canvas.begin(0);
		canvas.writeSprite(3, 100, 100, 1);
		canvas.writeSprite(5, 300, 100, 0);
		canvas.draw();
		// Sprite 3's white covers the blue text at the same depth, so within a depth the text is
		// painted first.
		assertEquals(WHITE, canvas.getScreen().getPixel(100, 100));
		// Sprite 5 (red, origin -5, so x 305..324) would cover this pixel, but blue shows: depth 1
		// is painted over depth 0.
		assertEquals(BLUE, canvas.getScreen().getPixel(310, 100));
		// Away from every sprite, the blue text shows.
		assertEquals(BLUE, canvas.getScreen().getPixel(240, 600));
	}

	@Test
	public void fadeInCallsBackOnceAfterItsTime() {
		canvas.setCompletionListener(listener);
		canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		canvas.begin(0.1f);
		canvas.begin(0.1f);
		// After 0.2 s the 0.3 s fade has not yet run out.
		assertEquals(0, fadeIns);
		canvas.begin(0.11f);
		canvas.begin(0.1f);
		// A total of 0.31 s passes 0.3 and fires the callback once; the fourth begin doesn't fire
		// it again.
		assertEquals(1, fadeIns);
		assertEquals(0, fadeOuts);
	}

	/** The game sets CCTimer's delta to 0 while paused, and fades out from the pause window. */
	@Test
	public void fadeOutEndsWhileTheGameHoldsTheDeltaAtZeroAndStaysBlack() throws Exception {
		app.initialize(app, new CCUserRenderer() {
			public void onCreate() {
				Gbd.files = files;
				Gbd.canvas.setCompletionListener(listener);
				Gbd.canvas.loadACTBegin("image/sprite.act");
				Gbd.canvas.initACT(0);
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
			}

			public void onDrawFrame() {
				// Zeroes the delta every frame; the fade is still expected to end, and no sooner
				// than 0.3 s of real time after the start.
				CCTimer.setDeltaTime(0);
				Gbd.canvas.writeSprite(3, 240, 400, 0);
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			public void onPause() {
			}

			public void onResume() {
			}

			public void onDestory() {
			}
		}, 480, 800, 2, 64);
		long start = System.nanoTime();
		app.drawFrame();
		// The first frame still shows the white sprite before the fade darkens it.
		assertEquals(WHITE, Gbd.canvas.getScreen().getPixel(240, 400));
		// Polls every 10 ms and gives up after 3 s, so a fade that never ends fails the test
		// instead of hanging it.
		while (fadeOuts == 0 && System.nanoTime() - start < 3_000_000_000L) {
			Thread.sleep(10);
			app.drawFrame();
		}
		assertEquals(1, fadeOuts);
		assertTrue(System.nanoTime() - start >= 300_000_000L);
		// More frames must neither fire the callback again nor lift the black.
		for (int i = 0; i < 5; i++)
			app.drawFrame();
		assertEquals(1, fadeOuts);
		assertEquals(BLACK, Gbd.canvas.getScreen().getPixel(240, 400));
	}
}
