package com.game.JewelsStar3.Game;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCSprite;

/**
 * The tutorial's mask: it dims the screen except for the stamp, a hole of 3 by 3 cells around the
 * cell the help points at, and the rectangles cut with fillRect. The dark parts are the sprite
 * given to init, tinted black and stretched. Sprites are queued per frame, so the mask is queued
 * each time it is shown; CCExec_Help.Run shows it every frame while a help runs.
 */
public class CCMark {
	/**
	 * Side of the square stamp hole, in pixels; 168 also matches the 3x3 blast sprite.
	 */
	public static final int STAMP_SIZE = 168;
	public static final float DIM = 0.6f;

	public static int spriteId;
	public static int depth;
	public static boolean visible;
	public static float alpha;
	/** Holes as {left, top, right, bottom}. */
	public static int[][] holes = new int[4][4];
	public static int holeCount;

	/**
	 * Starts hidden and with no holes. Call it before the first draw, since spriteId picks the
	 * dark sprite.
	 */
	public static void init(int maskSpriteId, int maskDepth) {
		spriteId = maskSpriteId;
		depth = maskDepth;
		visible = false;
		alpha = 0;
		holeCount = 0;
	}

	public static void setAlpha(float a) {
		alpha = a;
	}

	public static void setVisible(boolean v) {
		visible = v;
		// Sprites last one frame, so showing the mask means calling this with true every frame.
		if (visible) {
			draw();
		}
	}

	/** A new stamp centred on (x, y); keep holds the holes already cut. */
	public static void loadStamp(int helpIndex, int x, int y, boolean keep) {
		// With keep false the earlier holes are dropped, so only the new stamp stays open.
		if (!keep) {
			holeCount = 0;
		}
		fillRect(x, y, STAMP_SIZE, STAMP_SIZE);
	}

	/** Cuts one more hole of w by h centred on (x, y). */
	public static void fillRect(int x, int y, int w, int h) {
		// At most four holes; any further cut is silently ignored.
		if (holeCount == holes.length) {
			return;
		}
		holes[holeCount][0] = x - w / 2;
		holes[holeCount][1] = y - h / 2;
		// Right and bottom take the odd pixel, so the width stays whole: x 100, w 5 gives 98..103.
		holes[holeCount][2] = x + w - w / 2;
		holes[holeCount][3] = y + h - h / 2;
		holeCount++;
	}

	/** Covers the screen band by band: between the hole edges, the gaps between holes go dark. */
	public static void draw() {
		int w = Gbd.graphics.getAppWidth();
		int h = Gbd.graphics.getAppHeight();
		// The two screen edges plus each hole's top and bottom, clamped to the screen. Once
		// sorted, no hole edge falls inside a band, so a hole covers a band fully or not at all.
		int[] edges = new int[holeCount * 2 + 2];
		int n = 0;
		edges[n++] = 0;
		edges[n++] = h;
		for (int i = 0; i < holeCount; i++) {
			edges[n++] = Math.max(0, Math.min(h, holes[i][1]));
			edges[n++] = Math.max(0, Math.min(h, holes[i][3]));
		}
		java.util.Arrays.sort(edges);
		for (int e = 0; e + 1 < n; e++) {
			int top = edges[e];
			int bottom = edges[e + 1];
			// Equal edges give an empty band.
			if (top == bottom) {
				continue;
			}
			int left = 0;
			while (left < w) {
				// The nearest hole on this band that starts at or right of left.
				int holeLeft = w;
				int holeRight = w;
				for (int i = 0; i < holeCount; i++) {
					// This keeps the leftmost hole that covers the band and reaches past left. A
					// hole starting before left is clamped to it, so overlapping holes leave no
					// dark strip between them.
					if (holes[i][1] <= top && holes[i][3] >= bottom && holes[i][2] > left && holes[i][0] < holeLeft) {
						holeLeft = Math.max(left, holes[i][0]);
						holeRight = holes[i][2];
					}
				}
				darken(left, top, holeLeft, bottom);
				// Without a hole, holeRight stays w and the band ends. Otherwise holeRight > left,
				// so the loop always advances.
				left = holeRight;
			}
		}
	}

	private static void darken(int left, int top, int right, int bottom) {
		CCSprite spr = Gbd.canvas.getSprite(spriteId);
		// An empty rectangle or a missing or zero-sized sprite draws nothing; this also avoids
		// dividing by zero.
		if (right <= left || spr == null || spr.getWidth() <= 0 || spr.getHeight() <= 0) {
			return;
		}
		float sx = (right - left) / spr.getWidth();
		float sy = (bottom - top) / spr.getHeight();
		// The black tint darkens the area, and with alpha 1 it is 60% opaque.
		Gbd.canvas.writeSprite(spriteId, left + spr.getOriginX() * sx, top + spr.getOriginY() * sy, depth, 0.0f, 0.0f, 0.0f, alpha * DIM, sx, sy, 0.0f, false, false);
	}
}
