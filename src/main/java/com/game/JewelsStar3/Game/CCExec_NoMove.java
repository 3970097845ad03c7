/*
 * Animates the whole board spinning and shrinking, then growing back. The static timer is a phase
 * (1 idle, 2 shrink, 3 grow, 4 settle); updatePhase advances rotation and scale by frame time, and
 * applyTransform copies them onto every jewel's sprite. While the phase is not 1, Run holds three
 * CCMaze flags false and sets active. Shrinking to zero calls setGameState(2), and Init turns a
 * shrink into a grow-back.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_NoMove {
   public static boolean active;
   public static int CTimer;
   public static float rotation;
   public static float scale;
   public static int timer;
   public int C;
   public CCMaze maze;
   public int R;

   public CCExec_NoMove(CCMaze maze) {
      this.maze = maze;
   }

   public void Init() {
      active = false;
      // Called during a shrink, Init starts the grow phase from the current scale; in any other
      // phase it resets to idle at full size with no rotation.
      if(timer == 2) {
         timer = 3;
      } else {
         timer = 1;
         scale = 1.0F;
         rotation = 0.0F;
      }

   }

   public void Run() {
      this.updatePhase();
      this.applyTransform();
      active = false;
      if(timer != 1) {
         CCMaze.isPaused = false;
         CCMaze.fillDone = false;
         CCMaze.checkSameOn = false;
         active = true;
      }

      if(timer == 4) {
         // The settle phase ends only when rotation lands exactly on a multiple of 360, which the
         // getOffset step in phase 4 steers toward.
         if(rotation % 360.0F == 0.0F) {
            timer = 1;
         }
      }

   }

   public void applyTransform() {
      if(timer != 1) {
         // Nothing is written while the CTimer countdown runs, so jewels keep their own transform
         // during the delay.
         if(CTimer <= 0) {
            for(this.R = CCMaze.startRow; this.R < CCMaze.rowEnd; ++this.R) {
               for(this.C = CCMaze.startCol; this.C < CCMaze.colEnd; ++this.C) {
                  if(CCMaze.jewelGrid[this.R][this.C] != null) {
                     CCMaze.jewelGrid[this.R][this.C].playAct.mScaleX = scale;
                     CCMaze.jewelGrid[this.R][this.C].playAct.mScaleY = scale;
                     CCMaze.jewelGrid[this.R][this.C].playAct.mRotation = rotation;
                  }
               }
            }

         }
      }
   }

   public void updatePhase() {
      switch(timer) {
      case 1:
         // Idle keeps the countdown primed at 96, so each shrink starts after the full delay.
         CTimer = 96;
         break;
      case 2:
         if(CTimer > 0) {
            CTimer -= CCPUB.getDeltaTime_H(1);
            return;
         }

         rotation += CCPUB.getDeltaTime_H(16.0F);
         scale -= CCPUB.getDeltaTime_H(0.02F);
         // Scale falls in 0.02 steps, so from 1.0 it reaches 0 after 50 steps; it is clamped there
         // and the game state changes.
         if(scale < 0.0F) {
            scale = 0.0F;
            CCPUB.setGameState(2);
         }
         break;
      case 3:
         rotation += CCPUB.getDeltaTime_H(16.0F);
         scale += CCPUB.getDeltaTime_H(0.02F);
         if(scale >= 1.0F) {
            scale = 1.0F;
            timer = 4;
         }
         break;
      case 4:
         // Ease the rotation back to a whole turn.
         scale = 1.0F;
         rotation = (float)(rotation + CCPUB.getOffset(rotation % 360.0F, 360.0D, CCPUB.getDeltaTime_H(16.0F)));
      }

   }
}
