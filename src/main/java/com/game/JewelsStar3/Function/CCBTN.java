package com.game.JewelsStar3.Function;

import com.dalretec.gbd.Gbd;

/**
 * On-screen buttons. A scene calls one BTNFun* per visible button every frame: it draws the button
 * (the shared plate, then the face) and tests this frame's touch against the plate's hit range.
 * A press that ends on the button it started on is queued; BTNRun hands the queued id to
 * lastPressed, which the scene reads and resets to -1 itself. ExecBTN queues an id the same way,
 * so a key press is handled on the next frame.
 */
public class CCBTN {
	/** The id handed to the scene this frame, -1 for none. */
	public static int lastPressed = -1;
	/** The id queued for the next BTNRun, -1 for none. */
	public static int pending = -1;
	/** The button under a touch that is still down, -1 for none: drawn pressed. */
	public static int heldId = -1;

	/**
	 * Clears all three, so a touch or queued press from the last scene cannot fire in the new one.
	 */
	public static void InitBTN() {
		lastPressed = -1;
		pending = -1;
		heldId = -1;
	}

	/**
	 * Hands over whatever was queued since the last call; it must run before the scene reads
	 * lastPressed.
	 */
	public static void BTNRun() {
		lastPressed = pending;
		pending = -1;
	}

	public static void ExecBTN(int btnId) {
		// Only one id is queued: a later ExecBTN or button release in the same frame replaces this
		// one.
		pending = btnId;
	}

	/**
	 * Tracks the touch for one button: a down on it holds it; an up on it queues it when the
	 * button is enabled and was held (pager buttons: when the up ended a click). Returns true while
	 * it is held.
	 */
	private static boolean touchButton(int btnId, int hitSpriteId, int x, int y, boolean enabled, boolean pager) {
		// Pager buttons are held even while click is false, so a drag across one still draws it
		// held.
		if ((enabled || pager) && CCPUB.CHKTouchDown(hitSpriteId, x, y)) {
			heldId = btnId;
		}
		if (CCTouch.chkTouchUp()) {
			// This runs after the down check, so a down and up in the same frame still fire. Plain
			// buttons need the touch to have started on them; pager buttons only need the up to
			// land on them during a click.
			if (enabled && (pager || heldId == btnId) && CCPUB.CHKTouchUp(hitSpriteId, x, y)) {
				pending = btnId;
			}
			// Cleared only after the queue check above has read it.
			if (heldId == btnId) {
				heldId = -1;
			}
		}
		return (enabled || pager) && heldId == btnId;
	}

	/** Plain button: drawn darker while held. */
	public static void BTNFun(int btnId, int spriteId, int plateSpriteId, int x, int y, int depth, boolean enabled) {
		float c = touchButton(btnId, plateSpriteId, x, y, enabled, false) ? 0.7f : 1.0f;
		Gbd.canvas.writeSprite(plateSpriteId, x, y, depth, c, c, c, 1.0f, 1.0f, 1.0f, 0.0f, false, false);
		Gbd.canvas.writeSprite(spriteId, x, y, depth, c, c, c, 1.0f, 1.0f, 1.0f, 0.0f, false, false);
	}

	/** Button that shrinks while held. */
	public static void BTNFun_Scale(int btnId, int spriteId, int plateSpriteId, int x, int y, int depth, boolean enabled) {
		float s = touchButton(btnId, plateSpriteId, x, y, enabled, false) ? 0.9f : 1.0f;
		Gbd.canvas.writeSprite(plateSpriteId, x, y, depth, 1.0f, 1.0f, 1.0f, 1.0f, s, s, 0.0f, false, false);
		Gbd.canvas.writeSprite(spriteId, x, y, depth, 1.0f, 1.0f, 1.0f, 1.0f, s, s, 0.0f, false, false);
	}

	/** Pager button: fires on the up of a click (click = CCPUB.IsClick()), not after a drag. */
	public static void BTNFun_Up(int btnId, int spriteId, int plateSpriteId, int x, int y, int depth, boolean click) {
		touchButton(btnId, plateSpriteId, x, y, click, true);
		Gbd.canvas.writeSprite(plateSpriteId, x, y, depth);
		Gbd.canvas.writeSprite(spriteId, x, y, depth);
	}

	/** Pager button with no plate: fires on the up of a click and grows while held. */
	public static void BTNFun_ZOOM(int btnId, int spriteId, int x, int y, int depth, boolean click) {
		float s = touchButton(btnId, spriteId, x, y, click, true) ? 1.1f : 1.0f;
		Gbd.canvas.writeSprite(spriteId, x, y, depth, 1.0f, 1.0f, 1.0f, 1.0f, s, s, 0.0f, false, false);
	}
}
