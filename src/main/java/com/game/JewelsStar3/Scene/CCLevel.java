/*
 * Shows the level picker for the current world as horizontally scrolling pages of 20 cells each,
 * laid out as 5 rows of 4 columns with pages 480 px apart. It also draws page dots, a back button
 * and a three-mark rating under played levels. Each frame, updateFrame reads touch input, draws,
 * handles presses, and moves scrollX while dragging or eases it to a page after release. Which
 * cells are open comes from canEnterLevel, whose freeUnlocks counter is reset and then walked over
 * levels in ascending order by both handleInput and drawLevels, so the two agree. Leaving goes
 * through setGameMode, a fade-out, and then the switch in checkModeChange.
 */
package com.game.JewelsStar3.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.CCObject;
import com.game.JewelsStar3.Data.CCDEF;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCAd;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCTouch;
import com.game.JewelsStar3.PlayAct.CCActEff;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCLevel implements CCObject{
    /**
     * CCMain passes this same CCActEff to the run scene; this scene calls Init on it and runs it
     * each frame.
     */
    public CCActEff effect;
    public int levelCount;
    /**
     * Counts unplayed levels let in by canEnterLevel since the last resetUnlocks. It must be reset
     * before each pass over the levels, or later passes open fewer cells.
     */
    public int freeUnlocks;
    public final float timeStep = 0.005F;
    public float animTime;
    public float pulse;
    public final int[] numberSprites;
    public final float pulseHalfPeriod = 0.18F;
    public float elapsedTime;
    public float wobble;
    public int pageCount;
    public final int columnCount = 5;
    public int centerPage;
    public int scrollMin;
    public int scrollMax;
    public int snapMin;
    public int snapMax;
    /**
     * Horizontal scroll in pixels, where page p sits at p * 480. While dragging, it may go up to
     * 240 px past the first or last page.
     */
    public int scrollX;
    /**
     * Page position to ease towards after a release. A value of 0 also means no target has been
     * picked since the last drag, so updateScroll computes one.
     */
    public int snapTarget;
    public boolean isClick;
    public CCLevel(CCActEff aeff)
    {
        numberSprites = new int[]{
                702, 703, 704, 705, 706, 707, 708, 709, 710, 711
        };
        effect = aeff;
    }
    public final void exitScene()
    {
        // Setting fadeState to 2 marks the fade-out as started, so checkModeChange does not start
        // it again on later frames.
        Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3F);
        CCGame.fadeState = 2;
    }

    public final void enterScene()
    {
        CCPUB.loadText("menub.tex", 0, 0);
        Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3F);
        CCGame.fadeState = 1;
    }

    /**
     * Example with 3 pages: centerPage is 1, the drag range is -240 to 1200 and the snap range is
     * 0 to 960. With 2 pages, the upper limits are 720 and 480.
     */
    public final void setLayout(int pages)
    {
        pageCount = pages;
        centerPage = pages / 2;
        scrollMin = -240;
        scrollMax = (pages * 480 - 480) + 240;
        snapMin = 0;
        snapMax = (pages - 1) * 480;
        scrollX = 0;
        snapTarget = 0;
        // Opens on the page that holds the current level: levels 0-19 are page 0, 20-39 are page
        // 1, 40 and up are page 2 where there is one.
        if(CCGame.stageIndex >= 20)
        {
            scrollX = 480;
            snapTarget = 480;
        }
        if(CCGame.stageIndex >= 40 && pages > 2)
        {
            scrollX = 960;
            snapTarget = 960;
        }
    }
    public void Init()
    {
        if(CCGame.currentMode == 4)
        {
            scrollX = 0;
            snapTarget = 0;
        }
        // levelSet 2 gives 40 levels on 2 pages; any other value gives 60 levels on 3 pages,
        // matching the 20 ids per page that drawLevels lays out.
        if(CCGame.levelSet == 2)
        {
            levelCount = 40;
            setLayout(2);
        } else
        {
            levelCount = 60;
            setLayout(3);
        }
        CCGame.frameCount = 0;
        // Matching currentMode to gameMode keeps checkModeChange idle until another mode is
        // requested.
        CCGame.currentMode = CCGame.gameMode;
        effect.Init();
        CCBTN.InitBTN();
        CCTouch.InitTouch();
        CCPUB.InitTouchMove();
        CCMedia.PlayGameMusic(false);
        enterScene();
    }
    // Played levels are always open; besides them, the first four unplayed levels of a pass are open too.
    public final boolean canEnterLevel(int idx)
    {
        // Each call for an unplayed level uses up one free slot, so the result depends on call
        // order. Example: with only levels 0-5 played, levels 6-9 take the four slots and level 10
        // is closed.
        if(CCDEF.unlockAll)
            return true;
        if(CCSave.getLastScores(CCGame.curWorld, idx) != 0)
            return true;
        if(freeUnlocks < 4)
        {
            freeUnlocks++;
            return true;
        } else
        {
            return false;
        }
    }
    @Override
    public void update(float delta)
    {
        updateFrame();
    }
    public final void updateFrame(){
        // Locks the same monitor as onTouchEvent, so reading touch state does not interleave with
        // the touch callbacks that write it.
        synchronized(this) {
            CCTouch.ReadTouch();
        }
        CCPUB.RunTime();
        // Updates wobble before drawLevels uses it as the scale of unplayed open cells.
        updateWobble(0.1F, 0.003F);
        drawBackground();
        drawBackButton();
        handleInput();
        updateScroll();
        drawPageDots();
        drawLevels();
        effect.Run();
        CCAd.drawAd();
        CCMedia.MediaContrl();
        checkModeChange();
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event)
    {
        switch(keycode)
        {
            // Key code 4 is the Android back key. It triggers button 14, the same id as the
            // on-screen back button, which handleInput turns into mode 4.
            case 4:{
                CCBTN.ExecBTN(14);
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
        // Only down, move and up are forwarded; other actions are dropped, and false is returned
        // in every case.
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
    public final void drawLevelCell(int levelId, int centerX, int centerY)
    {
        // canEnterLevel runs before the off-screen check, so every cell uses its free slot whether
        // drawn or not, and the open set does not depend on scroll position.
        boolean isEnabled = canEnterLevel(levelId);
        if(centerX < -40 || centerX > 520)
            return;
        if(isEnabled)
        {
            // Button id 400 + levelId is the id handleInput checks for when a cell is pressed.
            CCBTN.BTNFun_Up(400 + levelId, 712, 714, centerX, centerY, 5, isClick);
            // Shows the 1-based level number, so level id 0 is labelled 1.
            CCPUB.ShowNum(levelId + 1, centerX, centerY, 20, 1, 5, numberSprites, 5);
            if(CCSave.getLastScores(CCGame.curWorld, levelId) == 0)
            {
                Gbd.canvas.writeSprite(715, centerX, centerY - 30, 5, 1.0F, 1.0F, 1.0F, 1.0F, wobble, wobble, 0.0F, false, false);
            } else
            {
                // Draws three marks 22 px apart, starting at centerX - 22. For example, rating 2
                // draws sprite 716 for the first two marks and 717 for the third.
                int rating = CCSave.getRating(levelId);
                for(int i = 0; i < 3; i++)
                    if(rating > i)
                        Gbd.canvas.writeSprite(716, (centerX - 22) + i * 22, centerY + 30, 5);
                    else
                        Gbd.canvas.writeSprite(717, (centerX - 22) + i * 22, centerY + 30, 5);

            }
        } else
        {
            CCBTN.BTNFun_Up(400 + levelId, 713, 714, centerX, centerY, 5, isClick);
            Gbd.canvas.writeSprite(718, centerX, centerY, 5);
        }
    }
    public final void drawBackButton()
    {
        CCBTN.BTNFun_Scale(14, 697, 698, 380, 680, 3, true);
    }
    public final void handleInput()
    {
        CCBTN.BTNRun();
        if(CCBTN.lastPressed == 14)
            CCPUB.setGameMode(4);
        // Resetting here and testing canEnterLevel before the id check walks levels in the same
        // order as drawLevels, so only cells drawn as open can start a level, through mode 6, the
        // run scene.
        resetUnlocks();
        for(int i = 0; i < levelCount; i++)
            if(canEnterLevel(i) && CCBTN.lastPressed == 400 + i)
            {
                CCGame.stageIndex = i;
                CCPUB.setGameMode(6);
                break;
            }

        // Clearing lastPressed stops the same press from being handled again next frame unless
        // BTNRun sets it anew.
        CCBTN.lastPressed = -1;
    }
    public final void updateScroll()
    {
        CCPUB.CHKTouchMove_X();
        if(CCPUB.m_IsTouch())
        {
            scrollX += CCPUB.getMoveArea();
            snapTarget = 0;
        } else
        {
            // On release, pick the page to snap to once, then ease towards it.
            if(snapTarget == 0)
            {
                // Example: scrollX 300 and move 3 give 360, then (360 + 240) / 480 * 480 = 480,
                // which is page 1. The +240 rounds to the nearest page before the snap range
                // clamp.
                snapTarget = scrollX + CCPUB.getMoveArea() * 20;
                snapTarget = (snapTarget + 240) / 480 * 480;
                if(snapTarget < snapMin)
                    snapTarget = snapMin;
                if(snapTarget > snapMax)
                    snapTarget = snapMax;
            }
            scrollX += CCPUB.getOffset(scrollX, snapTarget, CCPUB.getDeltaTime_H(16));
        }
        // This final clamp lets the scroll run at most 240 px past the end pages.
        if(scrollX < scrollMin)
            scrollX = scrollMin;
        if(scrollX > scrollMax)
            scrollX = scrollMax;
    }
    public final void checkModeChange()
    {
        // Nothing happens until a new mode is requested. The fade-out starts once, and the scene
        // switches only after the fade-out has finished and set modeSwitchReady.
        if(CCGame.currentMode == CCGame.gameMode)
            return;
        if(CCGame.fadeState != 2)
            exitScene();
        if(CCGame.modeSwitchReady)
            CCGameRenderer.scene.setMode(CCGame.gameMode);
    }
    public final void resetUnlocks()
    {
        freeUnlocks = 0;
    }
    public final void drawLevels()
    {
        isClick = CCPUB.IsClick();
        // Resets the free-slot count so this pass opens the same levels as the pass in
        // handleInput.
        resetUnlocks();
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++)
        {
            for(int row = 0; row < 5; row++)
            {
                for(int col = 0; col < 4; col++)
                {
                    // Example: page 1, row 2, column 3 gives id 31 at x = 390 - scrollX + 480 and
                    // y = 380, so with scrollX at 480 the cell sits at x 390.
                    int levelId = row * 4 + col + pageIndex * 20;
                    int baseX = 90 + col * 100;
                    int baseY = 180 + row * 100;
                    baseX = (baseX - scrollX) + pageIndex * 480;
                    drawLevelCell(levelId, baseX, baseY);
                }

            }
        }
    }
    public final void drawPageDots()
    {
        animTime += 0.005F;
        // Triangle wave: pulse goes from 0.98 down to 0.8 and back every 72 calls, since animTime
        // grows by 0.005 per call and the period is 0.36.
        pulse = 0.8F + Math.abs((animTime % (pulseHalfPeriod * 2F)) - pulseHalfPeriod);
        // Rounds to the nearest page; for example, scrollX 700 marks page 1 and scrollX 730 marks
        // page 2.
        int activePage = (scrollX + 240) / 480;
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++)
            if(pageIndex == activePage)
                Gbd.canvas.writeSprite(700, 240 + (pageIndex - centerPage) * 30, 650, 3, 1.0F, 1.0F, 1.0F, 1.0F, pulse, pulse, 0.0F, false, false);
            else
                Gbd.canvas.writeSprite(699, 240 + (pageIndex - centerPage) * 30, 650, 3);

    }
    public final void drawBackground()
    {
        Gbd.canvas.writeSprite(649, 210, 90, 3);
        Gbd.canvas.writeSprite(CCWorld.levelIconIds[CCGame.curWorld], 320, 90, 3);
    }
    public void updateWobble(float amplitude, float deltaScale)
    {
        elapsedTime += CCPUB.getDeltaTime_H(deltaScale);
        // Triangle wave: with amplitude 0.1, wobble runs between 0.9 and 1.0 and is back at 1.0
        // whenever elapsedTime reaches a multiple of 0.2.
        wobble = Math.abs((elapsedTime % (amplitude * 2.0F)) - amplitude) - amplitude + 1.0F;
    }

}
