package com.dalretec.gbd.math;

import java.util.Random;

/**
 * Shared random numbers and float trigonometry.
 */
public final class MathUtils {
	/**
	 * Shared by all callers. Seeding it makes every later call repeat a sequence.
	 */
	public static Random random = new Random();

	/** A random number from start (inclusive) to end (exclusive). */
	public static float random(float start, float end) {
		// nextFloat is in [0, 1), so random(2, 4) gives 2 up to but not including 4.
		return start + random.nextFloat() * (end - start);
	}

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
