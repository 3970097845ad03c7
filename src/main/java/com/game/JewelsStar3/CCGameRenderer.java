/*
 * Bridges the engine's renderer callbacks to the game scene. The constructor builds the static
 * scene and message queue and seeds the shared random generator with the current nano time, and
 * onCreate then initialises the scene. Frames, touches and keys are forwarded to the scene after
 * that. Pause and resume only set CCGame flags and stop or restart CCTimer.
 */
package com.game.JewelsStar3;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Game.CCCondition_Time;
import com.game.JewelsStar3.Scene.CCMain;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.math.MathUtils;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCDebug;
import com.dalretec.gbd.utils.CCTimer;

import javax.microedition.khronos.opengles.GL10;

public class CCGameRenderer implements CCUserRenderer
{

	static public CCMain scene;
	static public C_MessageManager messages;
	
	public CCGameRenderer()
	{
		 //Scene
	    	scene = new CCMain();
	    	messages = new C_MessageManager();

	    	MathUtils.random.setSeed(System.nanoTime());
	}
	
	public void onCreate() {

		scene.init();
		
			CCDebug.SetDebugEn(false);		
	}

	public void onDrawFrame() {
	
		scene.onDrawFrame();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		
		
	}

	 public boolean onTouchEvent(MotionEvent e)
	 {
		 
		 // The event's coordinates are rewritten in place by the engine's converters, so the scene
		 // receives converted values rather than raw ones.
		 e.setLocation( Gbd.graphics.convertToScreenX(e.getX()), Gbd.graphics.convertToScreenY(e.getY()));
		 return scene.onTouchEvent(e);
	 }
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		return scene.onKeyDown(keyCode, event);
	}


	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}


	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		return scene.onKeyUp( keyCode, event);
	}
	 public void onPause() 
	{

			CCGame.paused = true;
		
		CCTimer.onPause();
	}

	public void onResume() 
	{

		CCCondition_Time.ResumeTime();
		
			CCGame.resumed = true;

		CCTimer.onResume();
		
		try
		{
			Thread.sleep( 6 );
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

 
	public void onDestory() {
		
		
	}

}
