package com.dalretec.gbd.utils;

/**
 * Frame timing: the real time between frames, in seconds, measured when each frame starts.
 */
public final class CCTimer {
	/**
	 * -1 means no previous frame, so the next update yields a delta of 0.
	 */
	private static long lastFrameNanos = -1;
	private static float deltaTime;

	/** Starts a frame: the delta becomes the time since the previous frame (0 for the first). */
	public static void update() {
		long now = System.nanoTime();
		// For example, 16,666,667 ns gives about 0.0167 s.
		deltaTime = lastFrameNanos < 0 ? 0 : (now - lastFrameNanos) / 1000000000f;
		lastFrameNanos = now;
	}

	public static float getDeltaTime() {
		return deltaTime;
	}

	/** Replaces the current frame's delta. */
	public static void setDeltaTime(float delta) {
		// Lasts only until the next update overwrites it.
		deltaTime = delta;
	}

	/** Stops the clock: the first frame after onResume counts from the resume. */
	public static void onPause() {
		lastFrameNanos = -1;
	}

	public static void onResume() {
		// Counting from the resume keeps the time spent paused out of the first delta.
		lastFrameNanos = System.nanoTime();
	}
}
