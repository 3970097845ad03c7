package com.dalretec.gbd.graphics;

/**
 * An RGBA colour with components from 0 to 1; a new Color is all zero.
 */
public class Color {
	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	public Color set(Color color) {
		return set(color.r, color.g, color.b, color.a);
	}

	/**
	 * Components are stored as given, with no clamping to 0..1; returns this so that calls can be
	 * chained.
	 */
	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}
}
