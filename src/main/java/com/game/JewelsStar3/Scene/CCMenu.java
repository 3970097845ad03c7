/*
 * Runs the main menu. Each frame it requests the banner ad, reads touch, draws three scaled
 * buttons plus sound and music toggles, acts on the last pressed button, and checks for a pending
 * mode change. Buttons 1 and 2 store level set 1 or 2 and request mode 4. Button 15, also raised
 * by the back key, requests mode 9. The switch itself waits in checkModeChange until the fade-out
 * completes.
 */
package com.game.JewelsStar3.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.CCObject;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCAd;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

import unnamed.MoreGamesHelper;

public class CCMenu implements CCObject{
    public final void exitScene()
    {
        // Setting fadeState to 2 keeps checkModeChange from starting the fade-out again on later
        // frames.
        CCGame.fadeState = 2;
        Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3F);
    }

    public final void enterScene()
    {
        CCGame.fadeState = 1;
        // When coming from the logo, menua.tex is already loaded and the screen is already fading,
        // so loading again is skipped. menuPreloaded is cleared so later visits do reload.
        if(CCGame.menuPreloaded)
        {
            CCGame.menuPreloaded = false;
            return;
        } else
        {
            CCPUB.loadText("menua.tex", 0, 0);
            Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3F);
            return;
        }
    }

    public void Init() {
        resetState();
        enterScene();
    }

    public final void resetState()
    {
        // Also called after the more-games call, to run the button and touch setup again and
        // resync currentMode with gameMode.
        CCGame.frameCount = 0;
        CCGame.currentMode = CCGame.gameMode;
        CCBTN.InitBTN();
        CCTouch.InitTouch();
    }
    @Override
    public void update(float delta) {
        updateFrame();
    }
    public final void updateFrame()
    {
        // The bottom banner is requested on every frame the menu is shown.
        FyAdControler.showBannerBottom();
        synchronized(this) {
            CCTouch.ReadTouch();
        }
        CCPUB.RunTime();
        drawButtons();
        handleInput();
        CCAd.drawAd();
        CCMedia.MediaContrl();
        checkModeChange();
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event)
    {
        switch(keycode)
        {
            // Key code 4 is the Android back key. It triggers button 15, which handleInput maps to
            // mode 9, where CCMain saves and exits.
            case 4:{
                CCBTN.ExecBTN(15);
                return true;
            }
            default:{
                break;
            }

        }
        return false;
    }
    @Override
    public boolean onKeyUp(int keycode, KeyEvent event)
    {
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Forwards only down, move and up events, under the same lock that updateFrame holds
        // around ReadTouch.
        if(event.getAction()== MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized(this) {
                CCTouch.TouchDown_W(x, y);
            }
        }
        else if(event.getAction()== MotionEvent.ACTION_MOVE) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized(this) {
                CCTouch.TouchMove_W(x, y);
            }
        }
        else if(event.getAction()== MotionEvent.ACTION_UP) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            synchronized(this) {
                CCTouch.TouchUp_W(x, y);
            }
        }
        return false;
    }
    public final void drawButtons()
    {
        CCBTN.BTNFun_Scale(2, 644, 642, 240, 380, 3, true);
        CCBTN.BTNFun_Scale(1, 643, 642, 240, 480, 3, true);
        CCBTN.BTNFun_Scale(3, 645, 642, 240, 580, 3, true);
        // The audio toggles follow the banner: y is -48 once a banner is received and 680
        // otherwise, and the sound button sits 70 px above the music button.
        int y = FyAdControler.isBannerReceived() ? -48 : 680 ;
        CCPUB.SoundBTN(430, y - 70, 3, true);
        CCPUB.MusicBTN(430, y, 3, true);
    }
    public final void handleInput()
    {
        CCBTN.BTNRun();
        switch(CCBTN.lastPressed)
        {
            default:
                break;

            case 1: {
                // Buttons 1 and 2 differ only in levelSet, which CCLevel later reads to choose 60
                // levels for set 1 or 40 levels for set 2.
                CCGame.levelSet = 1;
                CCPUB.setGameMode(4);
                break;
            }

            case 2: {
                CCGame.levelSet = 2;
                CCPUB.setGameMode(4);
                break;
            }

            case 3: {
                MoreGamesHelper.moreGames();
                // resetState runs after moreGames returns, so button and touch state start over
                // after that call.
                this.resetState();
                break;
            }

            case 201: {
                CCPUB.Rate();
                break;
            }

            case 7: {
                CCPUB.setMusicStatus();
                break;
            }

            case 6: {
                CCPUB.setSoundStatus();
                break;
            }

            case 15: {
                CCPUB.setGameMode(9);
                break;
            }
        }
        // Cleared after handling, so the same press is not acted on again next frame unless BTNRun
        // sets it anew.
        CCBTN.lastPressed = -1;
    }
    public final void checkModeChange()
    {
        // The fade-out starts once for a new mode, and the scene switches only after
        // fadeOutCompleted sets modeSwitchReady.
        if(CCGame.currentMode == CCGame.gameMode)
            return;
        if(CCGame.fadeState != 2)
            exitScene();
        if(CCGame.modeSwitchReady)
            CCGameRenderer.scene.setMode(CCGame.gameMode);
    }

}
