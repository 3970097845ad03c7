package com.game.JewelsStar3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalretec.gbd.Gbd;
import com.game.JewelsStar3.Data.CCGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the game's activity frame by frame, as the display would, and feeds it input. */
public class GameclassesPlay {
	private static final long FRAME_NANOS = 16000000L;
	public final ActivityController<main> controller;
	public final main activity;
	private long nextFrame = System.nanoTime();

	public GameclassesPlay() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			long wait = nextFrame - System.nanoTime();
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1000000, (int) (wait % 1000000));
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
			nextFrame = Math.max(nextFrame, System.nanoTime()) + FRAME_NANOS;
			activity.drawFrame();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
		}
	}

	/** Runs frames until the condition holds; false if it does not within max frames. */
	public boolean until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) return true;
			frames(1);
		}
		return condition.getAsBoolean();
	}

	/** From the start through the logo to the menu, faded in. */
	public boolean toMenu() {
		return until(() -> CCGameRenderer.scene.currentScreen == CCGameRenderer.scene.menuScene && CCGame.flagX, 600);
	}

	private void touch(long down, int action, float x, float y) {
		View view = activity.getLayout();
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / Gbd.graphics.getAppWidth(), y * view.getHeight() / Gbd.graphics.getAppHeight(), 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		press(x, y, x, y);
	}

	/** Down at one point, up at another. */
	public void press(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		frames(2);
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	public void close() {
		if (!activity.isFinishing()) activity.finish();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
