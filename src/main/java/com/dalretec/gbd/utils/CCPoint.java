/*
 * Mutable coordinates that set and zero overwrite in place, each returning this so calls chain.
 */
package com.dalretec.gbd.utils;

/**
 * A 2D point or vector.
 */
public class CCPoint {
	public float x;
	public float y;

	public CCPoint() {
	}

	/**
	 * Copies p's coordinates; a null p throws NullPointerException.
	 */
	public CCPoint set(CCPoint p) {
		x = p.x;
		y = p.y;
		return this;
	}

	public CCPoint zero() {
		x = 0;
		y = 0;
		return this;
	}
}
