/*
 * Buffers touch and back-key input between event callbacks and a reader that polls once per
 * update. TouchDown_W, TouchMove_W and TouchUp_W write into one-slot live arrays. ReadTouch copies
 * those slots into the snapshot arrays and then clears the live ones. The getters read only the
 * snapshots, so a reader sees stable values until the next ReadTouch. Because every buffer has one
 * slot, a later event of the same kind overwrites an earlier one, so only the last down, move and
 * up since the previous read are kept.
 */
package com.game.JewelsStar3.Function;

public class CCTouch {
    /**
     * Next slot for each event kind. Each writer wraps it back to 0 once it reaches 1, so every
     * method here leaves it at 0.
     */
    public static int downWriteIndex;
    public static int moveWriteIndex;
    public static int upWriteIndex;
    public static boolean keyBackPressed;
    /**
     * Set by down and move and cleared by up. InitTouch does not reset it, so it carries the last
     * event kind across reads.
     */
    public static boolean touchActive;
    public static boolean[] touchDownFlags = new boolean[1];
    public static int[] touchDownXs = new int[1];
    public static int[] touchDownYs = new int[1];
    public static boolean[] touchMoveFlags = new boolean[1];
    public static int[] touchMoveXs = new int[1];
    public static int[] touchMoveYs = new int[1];
    public static boolean[] touchUpFlags = new boolean[1];
    public static int[] touchUpXs = new int[1];
    public static int[] touchUpYs = new int[1];
    /**
     * Copies made by ReadTouch. The getters read these, never the live arrays that the write
     * methods fill.
     */
    public static boolean[] downFlagsSnapshot = new boolean[1];
    public static int[] downXSnapshot = new int[1];
    public static int[] downYSnapshot = new int[1];
    public static boolean[] moveFlagsSnapshot = new boolean[1];
    public static int[] moveXSnapshot = new int[1];
    public static int[] moveYSnapshot = new int[1];
    public static boolean[] upFlagsSnapshot = new boolean[1];
    public static int[] upXSnapshot = new int[1];
    public static int[] upYSnapshot = new int[1];
    /**
     * Write index captured by ReadTouch and used as the slot the getters read. Because the writers
     * wrap, it is 0 after any of the methods here.
     */
    public static int touchDownCount;
    public static int touchMoveCount;
    public static int touchUpCount;
    public static boolean keyBackState;
    public static boolean isTouch;

    /**
     * Clears every live slot, the write indexes and the back-key flag. It leaves touchActive and
     * all snapshots unchanged.
     */
    public static void InitTouch() {
        for (int i = 0; i < 1; i++) {
            touchDownFlags[i] = false;
            touchDownXs[i] = 0;
            touchDownYs[i] = 0;
            touchMoveFlags[i] = false;
            touchMoveXs[i] = 0;
            touchMoveYs[i] = 0;
            touchUpFlags[i] = false;
            touchUpXs[i] = 0;
            touchUpYs[i] = 0;
        }
        downWriteIndex = 0;
        moveWriteIndex = 0;
        upWriteIndex = 0;
        keyBackPressed = false;
    }

    public static void KeyBack(boolean keyBack) {
        keyBackPressed = keyBack;
    }

    // Takes a snapshot of the input gathered since the last read, then clears the buffers.
    public static void ReadTouch() {
        touchDownCount = downWriteIndex;
        touchMoveCount = moveWriteIndex;
        touchUpCount = upWriteIndex;
        keyBackState = keyBackPressed;
        isTouch = touchActive;
        // Copies index + 1 entries, so with the index at 0 exactly one slot is copied, which fits
        // the one-slot arrays.
        System.arraycopy(touchDownFlags, 0, downFlagsSnapshot, 0, touchDownCount + 1);
        System.arraycopy(touchDownXs, 0, downXSnapshot, 0, downWriteIndex + 1);
        System.arraycopy(touchDownYs, 0, downYSnapshot, 0, downWriteIndex + 1);
        System.arraycopy(touchMoveFlags, 0, moveFlagsSnapshot, 0, moveWriteIndex + 1);
        System.arraycopy(touchMoveXs, 0, moveXSnapshot, 0, moveWriteIndex + 1);
        System.arraycopy(touchMoveYs, 0, moveYSnapshot, 0, moveWriteIndex + 1);
        System.arraycopy(touchUpFlags, 0, upFlagsSnapshot, 0, upWriteIndex + 1);
        System.arraycopy(touchUpXs, 0, upXSnapshot, 0, upWriteIndex + 1);
        System.arraycopy(touchUpYs, 0, upYSnapshot, 0, upWriteIndex + 1);
        // Clearing right after the copy means a recorded event is not reported again by the next
        // ReadTouch unless a new event of that kind arrives.
        InitTouch();
    }

    public static void TouchDown_W(int locationInWindowX, int locationInWindowY) {
        touchActive = true;
        touchDownFlags[downWriteIndex] = true;
        touchDownXs[downWriteIndex] = locationInWindowX;
        touchDownYs[downWriteIndex] = locationInWindowY;
        downWriteIndex++;
        // With one slot the index goes from 1 back to 0 here, so the next down event overwrites
        // this one.
        if (downWriteIndex >= 1) {
            downWriteIndex = 0;
        }
    }

    public static void TouchMove_W(int locationInWindowX, int locationInWindowY) {
        touchActive = true;
        touchMoveFlags[moveWriteIndex] = true;
        touchMoveXs[moveWriteIndex] = locationInWindowX;
        touchMoveYs[moveWriteIndex] = locationInWindowY;
        moveWriteIndex++;
        if (moveWriteIndex >= 1) {
            moveWriteIndex = 0;
        }
    }

    public static void TouchUp_W(int locationInWindowX, int locationInWindowY) {
        touchActive = false;
        touchUpFlags[upWriteIndex] = true;
        touchUpXs[upWriteIndex] = locationInWindowX;
        touchUpYs[upWriteIndex] = locationInWindowY;
        upWriteIndex++;
        if (upWriteIndex >= 1) {
            upWriteIndex = 0;
        }
    }

    /**
     * True when the last ReadTouch captured a down event; its position comes from getTouchDown_X
     * and getTouchDown_Y.
     */
    public static boolean chkTouchDown() {
        return downFlagsSnapshot[touchDownCount];
    }

    public static boolean chkTouchMove() {
        return moveFlagsSnapshot[touchMoveCount];
    }

    public static boolean chkTouchUp() {
        return upFlagsSnapshot[touchUpCount];
    }

    /**
     * Value of the back key as captured by the last ReadTouch, not the live flag.
     */
    public static boolean getKeyBack() {
        return keyBackState;
    }

    public static int getTouchDownCount() {
        return touchDownCount;
    }

    public static int getTouchDown_X() {
        return downXSnapshot[touchDownCount];
    }

    public static int getTouchDown_Y() {
        return downYSnapshot[touchDownCount];
    }

    public static int getTouchMoveCount() {
        return touchMoveCount;
    }

    public static int getTouchMove_X() {
        return moveXSnapshot[touchMoveCount];
    }

    public static int getTouchMove_Y() {
        return moveYSnapshot[touchMoveCount];
    }

    public static int getTouchUpCount() {
        return touchUpCount;
    }

    public static int getTouchUp_X() {
        return upXSnapshot[touchUpCount];
    }

    public static int getTouchUp_Y() {
        return upYSnapshot[touchUpCount];
    }

    public static boolean getisTouch() {
        return isTouch;
    }

    /**
     * With one-slot snapshot arrays the index must be 0; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean chkTouchMove(int index) {
        return moveFlagsSnapshot[index];
    }

    public static int getTouchMove_X(int index) {
        return moveXSnapshot[index];
    }

    public static int getTouchMove_Y(int index) {
        return moveYSnapshot[index];
    }
}
