/*
 * Holds one instance of each scene and forwards frame updates, key events and touch events to
 * whichever scene is current. setMode maps a mode id to a scene and calls that scene's Init, or
 * restartScene for mode 7, before making it current; mode 9 saves and exits instead. init prepares
 * the text layer, registers the fade listener and begins loading the sprite actions, then starts
 * the logo with mode 2. The listener's fade callbacks set the CCGame flags that scenes poll to
 * learn when a fade has finished.
 */
package com.game.JewelsStar3.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar3.CCObject;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.PlayAct.CCActEff;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.dalretec.gbd.graphics.g2d.CanvasDrawListenner;
import com.dalretec.gbd.utils.CCTimer;

public class CCMain implements CCObject {

    public CCLogo logoScene;
    public CCMenu menuScene;
    public CCLevel levelScene;
    public CCWorld worldScene;
    public CCRun runScene;
    public CCActEff effect;
    public CCObject currentScreen;

    public CCMain(){
        currentScreen = null;
        listener = new CCInterfaceListerner();
        effect = new CCActEff();
        logoScene = new CCLogo();
        menuScene = new CCMenu();
        // The level scene and the run scene share one CCActEff.
        levelScene = new CCLevel(effect);
        runScene = new CCRun(effect);
        worldScene = new CCWorld();
    }

    public CCInterfaceListerner listener;

    /**
     * Receives fade-completion callbacks from the canvas once init registers it; onDraw does
     * nothing.
     */
    public class CCInterfaceListerner implements OnActionCompleted, CanvasDrawListenner
    {

        @Override
        public void fadeInCompleted()
        {

            // fadeInDone and modeSwitchReady are always opposites. Scenes wait for modeSwitchReady
            // (fade-out finished) before switching, and the logo waits for fadeInDone (fade-in
            // finished).
            CCGame.fadeInDone = true;
            CCGame.modeSwitchReady = false;
        }

        @Override
        public void fadeOutCompleted()
        {

            // Closes text 0 in the same callback that sets modeSwitchReady, so this happens before
            // the next scene's enterScene loads its texture.
            CCGame.modeSwitchReady = true;
            CCGame.fadeInDone = false;
            CCPUB.closeText(0);
        }

        @Override
        public void onDraw(int id)
        {
        }

        private CCInterfaceListerner() {
        }
    };

    /**
     * Returns true only once loadACT(1) reports success, after which loadACTEnd is called. CCLogo
     * polls this every frame until then.
     */
    public static boolean LoadAct(){
        if(Gbd.canvas.loadACT(1))
        {
            Gbd.canvas.loadACTEnd();
            return true;
        }
        else{
            return false;
        }
    }

    public final void setScreen(CCObject obj)
    {
        currentScreen = obj;
    }
    public void init(){
        Gbd.canvas.loadText(Gbd.graphics.getAppWidth(), Gbd.graphics.getAppHeight(), 0, 0, 0, 0, CCPicture.Format.RGB888);
        Gbd.canvas.setTextVisible(0, false);
        CCMedia.setMediaState();
        // The listener is registered before setMode(2) starts the logo's fade-in, so
        // fadeInCompleted reaches it. Likewise, loadACTBegin runs before the logo starts polling
        // LoadAct.
        Gbd.canvas.setCompletionListener(listener);
        Gbd.canvas.loadACTBegin("image/sprite.act");
        Gbd.canvas.initACT(0);
        this.setMode(2);
    }
    public final void onDrawFrame(){
        // Both onDrawFrame and update forward to the current scene, but onDrawFrame takes its
        // delta from CCTimer. Nothing runs until a mode sets currentScreen.
        float delta = CCTimer.getDeltaTime();
        if(currentScreen != null){
            currentScreen.update(delta);
        }
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent){
        if(currentScreen != null){
            return currentScreen.onKeyDown(i, keyevent);
        }
        return false;
    }
    @Override
    public boolean onKeyUp(int i, KeyEvent keyevent){
        if(currentScreen != null){
            return currentScreen.onKeyUp(i, keyevent);
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        if(currentScreen != null){
            // The scene's return value is ignored, so touch handling always reports false.
            currentScreen.onTouchEvent(event);
        }
        return false;
    }
    public final void setMode(int mode)
    {
        // iPlayMode stores the requested mode even when no case below matches it.
        CCGame.iPlayMode = mode;
        switch(mode)
        {
            default:
                break;

            case 2: {
                // Each case initialises its scene before making it current, so the scene's first
                // update sees fresh state.
                logoScene.Init();
                setScreen(logoScene);
                break;
            }

            case 3: {
                menuScene.Init();
                setScreen(menuScene);
                break;
            }

            case 4: {
                worldScene.Init();
                setScreen(worldScene);
                break;
            }

            case 5: {
                levelScene.Init();
                setScreen(levelScene);
                break;
            }

            case 6: {
                runScene.Init();
                setScreen(runScene);
                break;
            }
            case 7:{
                // Mode 7 reuses the run scene through restartScene and does not call its Init.
                runScene.restartScene();
                setScreen(runScene);
                break;
            }
            case 9: {
                // Mode 9 saves data and exits without changing currentScreen.
                CCSave.UpdataData();
                Gbd.app.onExit();
                break;
            }
        }
    }
    @Override
    public void update(float delta) {
        if(currentScreen != null){
            currentScreen.update(delta);
        }
    }
}
