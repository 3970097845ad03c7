/*
 * Android activity that starts the game. onCreate builds the renderer, hands it to the engine's
 * initialize with the sizes shown, sets up audio and the font cache, and shows a bottom banner ad.
 * Key events go to the renderer unless CCDEF.inputRedirected is set, and touches always go to the
 * renderer. Lifecycle calls are also passed on to the ad controller.
 */
package com.game.JewelsStar3;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.JewelsStar3.Data.CCDEF;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;

public class main extends CCAndroidApplication   {

	public CCGameRenderer renderer;
	
	@Override
    public void onCreate(Bundle savedInstanceSate)
    {
    	super.onCreate(savedInstanceSate);
    	
    	renderer = new CCGameRenderer();
    	
    	
        initialize( this,renderer, 480, 800, 2, 2048 );

        Gbd.audio.init(1,8,40);
        Gbd.fontCache.init(2000, 4, 50);
        
        
        // The ad controller is given the engine application's layout, read from Gbd.app after
        // initialize.
        FyAdControler.init(this, ((CCAndroidApplication) Gbd.app).getLayout());
        FyAdControler.showBannerBottom();
    }
	
	
	@Override public void onDestroy()
	{
		super.onDestroy();
		FyAdControler.onDestroy();
	}
	

    public boolean onKeyDown( final int keyCode, final KeyEvent event )
    {
    	if( CCDEF.inputRedirected == false ) return renderer.onKeyDown(keyCode, event);
    	else                            return super.onKeyDown(keyCode, event);
    }
    public boolean onKeyUp( final int keyCode, final KeyEvent event )
    {
    	if( CCDEF.inputRedirected == false ) return renderer.onKeyUp(keyCode, event);
    	else                            return super.onKeyUp(keyCode, event);
    }
    
    public boolean onTouchEvent(MotionEvent e)
    {
    	return renderer.onTouchEvent(e);
    }
    
	@Override public void onPause()
	{
		FyAdControler.onPause();
		super.onPause();
		
	}

	@Override public void onResume()
	{
		FyAdControler.onResume();
		super.onResume();
	}

	@Override public void onStart()
	{
		super.onStart();
		FyAdControler.onStart();
	}


	@Override public void onStop()
	{
		super.onStop();
		FyAdControler.onStop();
	}
}
