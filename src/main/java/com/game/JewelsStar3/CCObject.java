/*
 * Contract for game objects: an update step given elapsed time, and touch, key-down and key-up
 * handlers that each return a boolean.
 */
package com.game.JewelsStar3;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface CCObject {
	
	  abstract void update(float deltaTime); 
	  abstract boolean onTouchEvent(final MotionEvent e);
	  abstract boolean onKeyDown(final int keyCode, final KeyEvent event);
	  abstract boolean onKeyUp(final int keyCode, final KeyEvent event);
}
