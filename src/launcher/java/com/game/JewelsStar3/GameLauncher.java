package com.game.JewelsStar3;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Game.CCCondition_Move;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Game.CCMaze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start of the game on this machine: Robolectric stands in for the phone. It starts the
 * activity main, calls its frame method once per frame (about 16 ms of real time apart, the main
 * looper and SystemClock advancing with it), and runs the commands of the script named by
 * -Dscript, one a line: frames N, tap X Y, drag X1 Y1 X2 Y2, key back, background, relaunch,
 * shot FILE, state. Points are in the game's 480x800 space; they reach the activity in the
 * view's pixels. It asserts nothing and is not one of the tests (see pom.xml, profile start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameLauncher {
	/**
	 * One frame is 16 ms, so 60 frames advance the game by 960 ms, a little under a second.
	 */
	private static final long FRAME_NANOS = 16000000L;
	private ActivityController<main> controller;
	private main activity;
	private long nextFrame;

	@Test
	public void run() throws Exception {
		launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			// Splitting a blank line gives one empty word, so the isEmpty test is what skips blank
			// lines.
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			if (w[0].equals("relaunch")) {
				// A relaunch over a running game destroys it first, so only one activity is alive
				// at a time.
				if (activity != null) exit();
				launch();
			} else if (activity == null) {
				System.out.println("  (the game has exited; only relaunch runs)");
			} else if (w[0].equals("frames")) {
				frames(Integer.parseInt(w[1]));
			} else if (w[0].equals("tap")) {
				float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
				// Down, moves and up share one down time, so the activity sees them as one
				// gesture.
				long down = SystemClock.uptimeMillis();
				touch(down, MotionEvent.ACTION_DOWN, x, y);
				// Frames between down and up let the game see the press in a frame of its own
				// before the release.
				frames(2);
				touch(down, MotionEvent.ACTION_UP, x, y);
				frames(2);
			} else if (w[0].equals("drag")) {
				float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]);
				float x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
				long down = SystemClock.uptimeMillis();
				touch(down, MotionEvent.ACTION_DOWN, x1, y1);
				frames(1);
				for (int i = 1; i <= 8; i++) {
					// Eight even steps: a drag from x 0 to x 80 moves through 10, 20, ... 80, one
					// frame apart.
					touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
					frames(1);
				}
				touch(down, MotionEvent.ACTION_UP, x2, y2);
				frames(2);
			} else if (w[0].equals("key") && w[1].equals("back")) {
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				frames(1);
				activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				frames(2);
			} else if (w[0].equals("background")) {
				// The looper is idled between the stop and the restart, so the game handles its
				// pause before it is resumed.
				controller.pause().stop();
				idle();
				controller.restart().start().resume();
				idle();
			} else if (w[0].equals("shot")) {
				Bitmap screen = Gbd.canvas.getScreen();
				try (OutputStream out = new FileOutputStream(w[1])) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			} else if (w[0].equals("state")) {
				System.out.println(state());
			} else {
				System.out.println("  (unknown command)");
			}
		}
		if (activity != null) exit();
	}

	private void launch() {
		// The phone's media player: it gives every music file a length of Integer.MAX_VALUE ms
		// (almost 25 days of frames), so no track reaches its end in a run. At each end of a
		// looping track, Robolectric's player queues the next end twice, and the events double
		// until the main looper never idles.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		idle();
		// Starting the clock now means the first frame after a launch is drawn without waiting.
		nextFrame = System.nanoTime();
	}

	private void exit() {
		if (!activity.isFinishing()) activity.finish();
		controller.pause().stop().destroy();
		idle();
		activity = null;
	}

	/** Frames as a display paces them; stops when the game has ended its activity. */
	private void frames(int n) throws InterruptedException {
		for (int i = 0; i < n && activity != null; i++) {
			long wait = nextFrame - System.nanoTime();
			// Thread.sleep takes milliseconds plus leftover nanoseconds: a wait of 5,500,000 ns is
			// 5 ms and 500,000 ns.
			if (wait > 0) Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			// Counting from now when a frame is late stops a slow frame from being followed by a
			// burst of frames with no waits.
			nextFrame = Math.max(nextFrame, System.nanoTime()) + FRAME_NANOS;
			activity.drawFrame();
			// The looper moves on one frame's time, so work the frame posted (a finish from
			// onExit) runs before the check below.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
			if (activity.isFinishing()) {
				System.out.println("  (the game ended its activity)");
				exit();
			}
		}
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch at a point of the game's space, given to the activity in the view's pixels. */
	private void touch(long downTime, int action, float x, float y) {
		View view = activity.getLayout();
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / Gbd.graphics.getAppWidth(), y * view.getHeight() / Gbd.graphics.getAppHeight(), 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	/** The game's state, read from its own fields. */
	private String state() {
		Object screen = CCGameRenderer.scene.currentScreen;
		return "  scene=" + (screen == null ? "none" : screen.getClass().getSimpleName())
				+ " gameState=" + CCGame.gameState + " levelSet=" + CCGame.levelSet
				+ " world=" + CCGame.curWorld + " level=" + CCGame.stageIndex
				+ " score=" + CCMaze.score + " moves=" + CCCondition_Move.move
				+ " timeLeftMs=" + CCCondition_Time.timeLeft + " stars=" + CCMaze.stars
				+ " sound=" + Gbd.audio.getSoundEnable() + " music=" + Gbd.audio.getMusicEnable();
	}
}
