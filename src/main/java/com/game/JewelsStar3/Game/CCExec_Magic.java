/*
 * Drives magic jewels: a type 8 jewel in state 5 repeatedly finds a cell holding its target type
 * and either clears it for score or sends it a prop effect. activateMagic arms a jewel and claims
 * its target in typeMask, a bit set shared by all magic jewels, so pickFreeType only offers
 * unclaimed types. Run ticks each armed jewel through processMagicJewel, which acts on one cell
 * per firing and, when no target remains, retargets through tryPlaceMagic or ends through
 * expireMagic. propDelay is a static counter handed out by AddPropDly and reset when a non-zero
 * kind is activated.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_Magic {
   /**
    * Effect kinds substituted at random when a magic jewel's kind is 3 or 4.
    */
   public static final int[] magicTypes;
   /**
    * AddPropDly returns the value before incrementing, so successive callers get 0, 1, 2 and so
    * on.
    */
   public static int propDelay;
   /**
    * Bit n set means type n is already some magic jewel's target; targets 2 and 5 give 0b100100,
    * which is 36.
    */
   public int typeMask;
   public CCMaze maze;

   static {
      magicTypes = new int[]{3, 4, 1};
      propDelay = 0;
   }

   public CCExec_Magic(CCMaze maze) {
      this.maze = maze;
   }

   public static int AddPropDly() {
      return propDelay++;
   }

   public static void InitPropDly() {
      propDelay = 0;
   }

   // Finds a random plain jewel type that no magic jewel has claimed yet.
   public int pickFreeType() {
      // A random origin varies the pick while the wrapping offsets still cover all 80 cells once.
      int rowStart = CCPUB.Random(10);
      int colStart = CCPUB.Random(8);

      for(int rowOffset = 0; rowOffset < 10; ++rowOffset) {
         for(int colOffset = 0; colOffset < 8; ++colOffset) {
            int cellRow = (rowOffset + rowStart) % 10 + CCMaze.startRow;
            int cellCol = (colOffset + colStart) % 8 + CCMaze.startCol;
            int cellType = CCMaze.getCellType(cellRow, cellCol, true, false);
            // A cell qualifies when it holds a type, is not an article, has control state 3 and
            // its type bit is clear in typeMask.
            if(cellType != -1 && !CCJewels.IsArticle(cellType) && CCMaze.getCellCtrl(cellRow, cellCol) == 3 && ((1 << cellType) & this.typeMask) == 0) {
               return cellType;
            }
         }
      }

      return -1;
   }

   /**
    * Only jewels with hasPending can retarget. The old target bit is released first so that type
    * can be chosen again, and activateMagic reclaims the new type with kind 0 and count 0. When no
    * type is free it returns false and the old bit stays released.
    */
   public final boolean tryPlaceMagic(CCJewels jewel) {
      CCMagic magic = jewel.magic;
      boolean pending = magic.hasPending;
      boolean placed = false;
      if(!pending) {
         return placed;
      } else {
         this.clearTypeBit(jewel.magic.targetType);
         int freeType = this.pickFreeType();
         if(freeType != -1) {
            this.activateMagic(jewel, freeType, 0, 0);
            placed = true;
         }

         return placed;
      }
   }

   public void Init() {
      this.typeMask = 0;
   }

   public void Run() {
      for(int row = CCMaze.startRow; row < CCMaze.rowEnd; ++row) {
         for(int col = CCMaze.startCol; col < CCMaze.colEnd; ++col) {
            // Only jewels armed by activateMagic, type 8 in state 5, are ticked.
            if(CCMaze.jewelGrid[row][col] != null && CCMaze.jewelGrid[row][col].magic != null && CCMaze.jewelGrid[row][col].jewelType == 8 && CCMaze.jewelGrid[row][col].jewelState == 5) {
               this.processMagicJewel(CCMaze.jewelGrid[row][col]);
            }
         }
      }

   }

   /**
    * Ignored when targetType is -1 or the jewel is not type 8. Kind 0 records the current combo
    * count in phase with a limit of 50; any other kind restarts the shared propDelay counter.
    */
   public void activateMagic(CCJewels jewel, int targetType, int kind, int count) {
      if(targetType != -1) {
         if(jewel.jewelType == 8) {
            jewel.jewelState = 5;
            jewel.actMode = 0;
            jewel.lockTimer = 1000;
            jewel.magic.targetType = targetType;
            jewel.magic.kind = kind;
            jewel.magic.count = count;
            if(kind == 0) {
               jewel.phase = CCExec_Combo.getComboCount();
               jewel.comboLimit = 50;
            } else {
               InitPropDly();
            }

            this.setTypeBit(targetType);
         }
      }
   }

   public void clearTypeBit(int type) {
      if(type != -1) {
         this.typeMask &= ~(1 << type);
      }
   }

   public void expireMagic(CCJewels jewel) {
      this.clearTypeBit(jewel.magic.targetType);
      CCGameRenderer.messages.addFull(19, jewel.magic.targetType, 0, 0, (int)jewel.getX(), (int)jewel.getY());
      jewel.lockTimer = 0;
      // Sets the same 512 flag that kind 0 puts on the cells it clears.
      jewel.matchFlags |= 512;
      // Zeroes typeMask for every type, not only this jewel's.
      this.Init();
   }

   public void processMagicJewel(CCJewels jewel) {
      // Set back to 50 on every tick, so these counters cannot run down while a magic jewel is
      // armed.
      CCMaze.freezeCount = 50;
      CCMaze.delayCounter = 50;
      CCMaze.fillDelay = 50;
      jewel.magic.timer -= (int) CCPUB.getDeltaTime_H(1);
      CCMagic magic = jewel.magic;
      if(magic.timer <= 0) {
         // Acts at most once per 10 units of timer; a timer of 0, as CCMagic.Init leaves it, fires
         // on the first tick.
         magic.timer = 10;
         if(magic.kind != 0) {
            CCMagic current = jewel.magic;
            // For non-zero kinds count is the number of firings left: count 3 fires on three ticks
            // and expires on the fourth.
            int left = current.count;
            if(left == 0) {
               this.expireMagic(jewel);
               return;
            }

            current.count = left - 1;
         }

         int rowStart = CCPUB.Random(10);
         int colStart = CCPUB.Random(8);
         if(jewel.magic.targetType != -1) {
            for(int rowOffset = 0; rowOffset < 10; ++rowOffset) {
               for(int colOffset = 0; colOffset < 8; ++colOffset) {
                  int cellRow = (rowOffset + rowStart) % 10 + CCMaze.startRow;
                  int cellCol = (colOffset + colStart) % 8 + CCMaze.startCol;
                  int cellType = CCMaze.getCellType(cellRow, cellCol, true, false);
                  if(cellType == jewel.magic.targetType) {
                     int ctrl = CCMaze.getCellCtrl(cellRow, cellCol);
                     // Kind 0 takes any cell with control state 3; other kinds also skip cells
                     // whose jewel already has an action mode.
                     if(ctrl == 3 && (jewel.magic.kind == 0 || CCMaze.jewelGrid[cellRow][cellCol].actMode == 0)) {
                        // Kind 0 marks the cell, scores 50 at the current combo and clears it at
                        // once; other kinds clear it with a 100 delay and send message 7 with the
                        // effect kind and the magic jewel's position.
                        if(jewel.magic.kind == 0) {
                           CCMaze.jewelGrid[cellRow][cellCol].matchFlags |= 512;
                           CCExec_Score.setJewelsScore(cellRow, cellCol, 50, CCExec_Combo.getComboCount());
                           CCMaze.SetJewelsClr1(cellRow, cellCol, 0);
                           CCGameRenderer.messages.addBasic(24, cellRow, cellCol);
                        } else {
                           CCMaze.SetJewelsClr1(cellRow, cellCol, 100);
                           int kind = jewel.magic.kind;
                           int effectKind;
                           if(kind != 3 && kind != 4) {
                              effectKind = kind;
                           } else {
                              effectKind = magicTypes[CCPUB.Random(2)];
                           }

                           CCGameRenderer.messages.addFull(7, cellRow, cellCol, effectKind, (int)jewel.getX(), (int)jewel.getY());
                        }

                        // Only one cell is affected per firing.
                        return;
                     }
                  }
               }
            }

            // No target cell is left: retarget if pending, otherwise reset the mask and expire the
            // jewel.
            if(this.tryPlaceMagic(jewel)) {
               return;
            } else {
               this.Init();
               this.expireMagic(jewel);
            }
         }
      }
   }

   public void setTypeBit(int type) {
      if(type != -1) {
         this.typeMask |= 1 << type;
      }
   }

   /**
    * Per-jewel magic state; Init leaves it unarmed, with target -1 and nothing pending.
    */
   public static class CCMagic {
      public int count;
      public boolean hasPending;
      public int kind;
      public int level;
      public int targetType;
      public int timer;

      public CCMagic() {
         this.Init();
      }

      public void Init() {
         this.targetType = -1;
         this.timer = 0;
         this.kind = 0;
         this.count = 0;
         this.level = 1;
         this.hasPending = false;
      }
   }
}
