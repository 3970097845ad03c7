/*
 * Runs the startup splash: it fades in, then advances one stage per frame through starting ads,
 * loading saved data, sound and a font, and starting music. After that it polls CCMain.LoadAct
 * until the sprite actions are loaded. Once actLoaded is set and more than three seconds have
 * passed since Init, advanceToMenu marks the fade-out, resets the stage index, level set and
 * world, and switches to mode 3, the menu.
 */
package com.game.JewelsStar3.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.CCObject;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCAd;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCRate;
import com.game.JewelsStar3.Function.CCTouch;
import com.game.JewelsStar3.Game.CCMark;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCLogo implements CCObject {
    /**
     * Step of the startup sequence in updateFrame; once it reaches 4, it stays there.
     */
    public int stage;
    public long startTime;
    public long currentTime;
    /**
     * Only marks the fade-out; no fade action is started here.
     */
    public final void exitScene() {
        CCGame.fadeState = 2;
    }

    public final void enterScene()
    {
        CCGame.fadeState = 1;
        CCPUB.loadText("menua.tex", 0, 0);
        Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3F);
    }

    /**
     * Compares wall-clock time with the time recordStartTime stored during Init; returns true only
     * after more than 3000 ms.
     */
    public final boolean isDelayElapsed()
    {
        currentTime = System.currentTimeMillis();
        if(currentTime - startTime > 3000L)
            return true;
        else
            return false;
    }
    public void loadGameData()
    {
        CCSave.LoadData();
        CCMedia.InitSound();
        FyAdControler.showBannerBottom();
        CCRate.Init();
        CCGame.pauseScreen = false;
        Gbd.fontCache.loadFont(Gbd.files.internal("font/help.fnt"), Gbd.files.internal("font/help.png"), 0, false);
        CCMark.init(1, 6);
    }

    public final void recordStartTime(){
        startTime = System.currentTimeMillis();
    }
    /**
     * Polled each frame at stage 4. It does nothing before the fade-in has finished or after
     * loading has succeeded, and it sets actLoaded the first time LoadAct returns true.
     */
    public final void waitForAssets()
    {
        if(!CCGame.fadeInDone)
            return;
        if(CCGame.actLoaded)
            return;
        if(CCMain.LoadAct())
            CCGame.actLoaded = true;
    }
    public final void startAds()
    {
        FyAdControler.start();
    }
    public final void drawLogo()
    {
        Gbd.canvas.writeSprite(0, 240, 400, 7);
        CCAd.drawAd();
    }

    public void Init(){
        stage = 0;
        // Cleared so that each visit waits for LoadAct again.
        CCGame.actLoaded = false;
        // menuPreloaded tells the menu to skip its own texture load and fade-in the first time,
        // because the logo already loaded menua.tex.
        CCGame.menuPreloaded = true;
        // Starts the three-second minimum that advanceToMenu waits for.
        recordStartTime();
        CCGame.currentMode = CCGame.gameMode;
        enterScene();
    }
    @Override
    public void update(float delta){
        updateFrame();
    }
    public final void updateFrame(){
        synchronized (this) {
            CCTouch.ReadTouch();
        }
        CCPUB.RunTime();
        switch(stage)
        {
            default:
                stage++;
                break;

            case 0: {
                // Waits for the fade-in to finish (fadeInDone) before starting ads and loading
                // data.
                if(CCGame.fadeInDone)
                    stage++;
                break;
            }
            // Each of stages 1 to 3 runs once and then advances, so these calls happen on separate
            // frames, in this order.
            case 1: {
                startAds();
                stage++;
                break;
            }

            case 2: {
                loadGameData();
                stage++;
                break;
            }
            case 3: {
                CCMedia.PlayGameMusic(false);
                stage++;
                break;
            }

            // Stays at this stage; advanceToMenu watches actLoaded to know when loading is done.
            case 4: {
                waitForAssets();
                break;
            }
        }
        // The logo is drawn every frame at every stage. advanceToMenu is checked after the stage
        // step, so it can act in the same frame that loading completes.
        drawLogo();
        advanceToMenu();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent){
        return false;
    }
    @Override
    public boolean onKeyUp(int i, KeyEvent keyevent){
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Forwards down, move and up events under the same lock that updateFrame holds while
        // calling ReadTouch; other actions are ignored.
        if(event.getAction()== MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized (this) {
                CCTouch.TouchDown_W(x, y);
            }
        }
        else if(event.getAction()== MotionEvent.ACTION_MOVE) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized (this) {
                CCTouch.TouchMove_W(x, y);
            }
        }
        else if(event.getAction()== MotionEvent.ACTION_UP) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized (this) {
                CCTouch.TouchUp_W(x, y);
            }
        }
        return false;
    }
    public final void advanceToMenu()
    {
        if(!CCGame.actLoaded)
            return;
        if(!isDelayElapsed())
            return;
        // Also runs each frame until the switch happens, but fadeState stops exitScene from running
        // twice.
        if(CCGame.fadeState != 2)
            exitScene();
        // The menu and later scenes start from stage index 0, level set 2 and world 0.
        CCGame.stageIndex = 0;
        CCGame.levelSet = 2;
        CCGame.curWorld = 0;
        // setMode(3) runs the menu's Init right away, and that Init still sees menuPreloaded as
        // true. Clearing the flag only afterwards is what lets this first menu visit skip
        // reloading.
        CCGameRenderer.scene.setMode(3);
        CCGame.menuPreloaded = false;
    }

}
