/*
 * Runs CCAndroidApplication as a Robolectric activity with a renderer that records what reaches
 * it, on a 480x800 app space over a 360x640dp xhdpi view. The tests check that frames reach the
 * renderer with the time that passed, that lifecycle events reach it in order, that CCTimer leaves
 * paused time out of the delta, that view pixels map to app space, and that an asset is read
 * whole.
 */
package com.dalretec.gbd.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CCAndroidApplicationCoreTest {
	private ActivityController<CCAndroidApplication> controller;
	private CCAndroidApplication app;
	/**
	 * Lifecycle events the renderer saw, in order; the lifecycle test compares the whole list.
	 */
	private final List<String> calls = new ArrayList<String>();
	private int creates;
	private final List<Float> frameTimes = new ArrayList<Float>();

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(CCAndroidApplication.class).create();
		app = controller.get();
		app.initialize(app, new CCUserRenderer() {
			public void onCreate() { creates++; }
			public void onDrawFrame() { frameTimes.add(CCTimer.getDeltaTime()); }
			public void onSurfaceChanged(GL10 gl, int width, int height) {}
			public void onPause() { calls.add("pause"); }
			public void onResume() { calls.add("resume"); }
			public void onDestory() { calls.add("destroy"); }
		}, 480, 800, 2, 2048);
		Gbd.audio.init(1, 8, 40);
		controller.start().resume().visible();
		// Runs the main looper's queued work, so anything posted while the activity started and
		// resumed is done before a test begins.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void frameReachesRendererWithTheTimeThatPassed() throws Exception {
		app.drawFrame();
		Thread.sleep(50);
		app.drawFrame();
		assertEquals(1, creates);
		assertEquals(2, frameTimes.size());
		// The delta is in seconds, so after a 50 ms sleep it must be at least 0.05; 5 is only a
		// loose upper bound.
		assertTrue(frameTimes.get(1) >= 0.05f && frameTimes.get(1) < 5f);
		assertEquals(480, Gbd.canvas.getScreen().getWidth());
	}

	@Test
	public void lifecycleReachesRendererAndExitEndsTheActivity() {
		// Drops whatever setUp's start and resume recorded, so only the events that follow are
		// compared.
		calls.clear();
		controller.pause().resume();
		app.onExit();
		assertTrue(app.isFinishing());
		controller.pause().stop().destroy();
		// The first pause and resume, then the final pause and destroy; the stop step adds no
		// entry.
		assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), calls);
	}

	@Test
	public void pausedTimeIsNotAFrame() throws Exception {
		CCTimer.update();
		CCTimer.onPause();
		Thread.sleep(200);
		CCTimer.onResume();
		CCTimer.update();
		// The 200 ms spent paused must not appear in the delta; anything under 0.1 s passes.
		assertTrue(CCTimer.getDeltaTime() < 0.1f);
	}

	@Test
	public void touchInViewPixelsMapsToAppSpace() {
		int w = app.getLayout().getWidth(), h = app.getLayout().getHeight();
		// 360dp at xhdpi, a density of 2, gives a 720 px wide view.
		assertEquals(720, w);
		// Half the view width, 360 px, maps to 240 in the 480-wide app space: a scale of 480/720.
		assertEquals(240f, Gbd.graphics.convertToScreenX(w / 2f), 0.001f);
		// A quarter of the view height maps to a quarter of 800.
		assertEquals(200f, Gbd.graphics.convertToScreenY(h / 4f), 0.001f);
	}

	@Test
	public void assetIsReadWholeByItsCallersPath() throws Exception {
		// The double slash is passed as callers write it, yet the read must still find
		// bg/menua.tex.
		FileHandle fh = Gbd.files.internal("bg//menua.tex");
		byte[] buf = new byte[(int) fh.length()];
		// One read call must fill the whole buffer sized from length().
		assertEquals(buf.length, fh.read().read(buf));
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/bg/menua.tex")), buf);
	}
}
