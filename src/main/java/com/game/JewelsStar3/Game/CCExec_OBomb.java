/*
 * Counts down armed bombs: setBomb_O gives a jewel action mode 2 and a counter of 8. When active
 * is set and the whole board is waiting, Run lowers each armed counter once and explodes those
 * reaching zero through propExec.
 */
package com.game.JewelsStar3.Game;

public class CCExec_OBomb {
   public static boolean active;
   public CCMaze maze;

   public CCExec_OBomb(CCMaze maze) {
      this.maze = maze;
   }

   public static void setBomb_O(int row, int col) {
      CCMaze.jewelGrid[row][col].actMode = 2;
      // From 8, a bomb explodes on the eighth countdown pass that finds it armed.
      CCMaze.jewelGrid[row][col].sparkIndex = 8;
   }

   public static void setFlag(boolean flag) {
      active = flag;
   }

   public void Init() {
      active = false;
   }

   public void Run() {
      if(active) {
         if(CCMaze.IsAllWaiting()) {
            // Cleared before the scan, so one setFlag(true) yields a single countdown step.
            active = false;

            for(int row = CCMaze.startRow; row < CCMaze.rowEnd; ++row) {
               for(int col = CCMaze.startCol; col < CCMaze.colEnd; ++col) {
                  if(CCMaze.jewelGrid[row][col] != null && CCMaze.jewelGrid[row][col].actMode == 2) {
                     if(--CCMaze.jewelGrid[row][col].sparkIndex <= 0) {
                        this.maze.propExec.explodeBomb(row, col);
                        // Disarmed after exploding so later passes skip this cell.
                        CCMaze.jewelGrid[row][col].actMode = 0;
                        CCMaze.jewelGrid[row][col].sparkIndex = 0;
                     }
                  }
               }
            }

         }
      }
   }
}
