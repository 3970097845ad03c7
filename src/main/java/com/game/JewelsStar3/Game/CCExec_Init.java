/*
 * Fills each playable cell of the board with a jewel or reshuffles the jewels already there,
 * choosing the source in fillBoard: a test pattern table, the help tables, random colours, or
 * relocation. Random filling scans left to right and top to bottom, choosing colours that never
 * complete a row or column triple. Relocation pairs relocateAll with findNextCandidate, which
 * scans a 10 by 8 area from a random or advancing origin and reports its pick through foundRow and
 * foundCol. R and C are shared loop cursors that every scan writes.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_Init {
   /**
    * Column cursor of whichever board scan is running; R is the row cursor.
    */
   public int C;
   /**
    * Absolute cell of the partner found by findNextCandidate; relocateAll reads these right after
    * a true result.
    */
   public int foundCol;
   public int foundRow;
   /**
    * A new 10 by 8 array replaces this static grid each time an instance is built; the methods
    * here read and write CCMaze.jewelGrid instead.
    */
   public static CCJewels[][] jewelGrid;
   public CCMaze maze;
   public int R;
   /**
    * Scan origin for findNextCandidate, held as offsets 0..7 and 0..9 from CCMaze.startCol and
    * startRow, kept between calls so a resumed search can step past it.
    */
   public int startCol;
   public int startRow;

   public CCExec_Init(CCMaze maze) {
      this.maze = maze;
      jewelGrid = new CCJewels[10][8];
   }

   public final void fillRandomJewels() {
      for(this.R = CCMaze.startRow; this.R < CCMaze.rowEnd; ++this.R) {
         for(this.C = CCMaze.startCol; this.C < CCMaze.colEnd; ++this.C) {
            // Cells that are invalid on screen or marked uninitialised are skipped and keep
            // whatever they hold.
            if(CCExec_Scr.IsScrValid(this.R, this.C) && !CCExec_Scr.IsUnInit(this.R, this.C)) {
               // A random starting index varies the board; the loop below rotates from it until a
               // colour fits.
               int colorIndex = CCPUB.Random(CCMaze.colorCount);

               // Pick a colour that does not complete a line of three to the left or above.
               while(true) {
                  int color = this.maze.jewelColors[colorIndex];
                  // The scan has already filled the two cells to the left and the two above, so
                  // these are the only triples a new jewel could complete.
                  int leftType2 = CCMaze.getCellType(this.R, this.C - 2, false, false);
                  int leftType1 = CCMaze.getCellType(this.R, this.C - 1, false, false);
                  int upType2 = CCMaze.getCellType(this.R - 2, this.C, false, false);
                  int upType1 = CCMaze.getCellType(this.R - 1, this.C, false, false);
                  boolean rowMatch;
                  if(color == leftType2 && color == leftType1) {
                     rowMatch = true;
                  } else {
                     rowMatch = false;
                  }

                  boolean colMatch;
                  if(color == upType2 && color == upType1) {
                     colMatch = true;
                  } else {
                     colMatch = false;
                  }

                  if(!rowMatch && !colMatch) {
                     if(this.R < CCMaze.rowEnd) {
                        this.maze.createJewel(this.R, this.C, CCMaze.getCell_CX(this.C), CCMaze.getCell_CY(this.R), this.maze.jewelColors[colorIndex], 3);
                     } else {
                        this.maze.createJewel(this.R, this.C, CCMaze.getCell_CX(this.C), CCMaze.getCell_CY(this.R), this.maze.jewelColors[colorIndex], 3);
                     }
                     break;
                  }

                  // Advances cyclically, e.g. index 4 of 5 wraps to 0. The row pair and the column
                  // pair can each rule out at most one colour, so the loop ends as long as
                  // jewelColors holds three or more distinct colours.
                  ++colorIndex;
                  colorIndex %= CCMaze.colorCount;
               }
            }
         }
      }

   }

   /**
    * Does nothing without a help table. Each jewel's colour comes from helpTable at the same cell;
    * a non-zero subHelpTable entry becomes its action mode, with mode 5 also setting type 8 and
    * mode 2 arming a bomb.
    */
   public final void fillFromHelp() {
      if(CCExec_Help.helpTable != null) {
         for(this.R = CCMaze.startRow; this.R < CCMaze.rowEnd; ++this.R) {
            for(this.C = CCMaze.startCol; this.C < CCMaze.colEnd; ++this.C) {
               if(CCExec_Scr.IsScrValid(this.R, this.C) && !CCExec_Scr.IsUnInit(this.R, this.C)) {
                  int cellValue = CCExec_Help.helpTable[this.R][this.C];
                  this.maze.createJewel(this.R, this.C, CCMaze.getCell_CX(this.C), CCMaze.getCell_CY(this.R), cellValue, 3);
                  if(CCExec_Help.subHelpTable != null) {
                     int mode = CCExec_Help.subHelpTable[this.R][this.C];
                     if(mode != 0) {
                        // Relies on createJewel having just stored the jewel in CCMaze.jewelGrid,
                        // since this dereferences it.
                        CCMaze.jewelGrid[this.R][this.C].actMode = mode;
                        if(mode == 5) {
                           CCMaze.jewelGrid[this.R][this.C].setType(8);
                        }

                        if(mode == 2) {
                           CCExec_OBomb.setBomb_O(this.R, this.C);
                        }
                     }
                  }
               }
            }
         }

      }
   }

   /**
    * Fills each playable cell with the colour stored in CCTest.patterns at the same row and
    * column.
    */
   public final void fillFromTest() {
      for(this.R = CCMaze.startRow; this.R < CCMaze.rowEnd; ++this.R) {
         for(this.C = CCMaze.startCol; this.C < CCMaze.colEnd; ++this.C) {
            if(CCExec_Scr.IsScrValid(this.R, this.C) && !CCExec_Scr.IsUnInit(this.R, this.C)) {
               int cellValue = CCTest.patterns[this.R][this.C];
               this.maze.createJewel(this.R, this.C, CCMaze.getCell_CX(this.C), CCMaze.getCell_CY(this.R), cellValue, 3);
            }
         }
      }

   }

   /**
    * An empty cell is never movable; otherwise IsNoMove on the jewel's type decides.
    */
   public final boolean isMovable(int row, int col) {
      boolean movable = false;
      if(CCMaze.jewelGrid[row][col] == null) {
         return movable;
      } else {
         boolean noMove = CCJewels.IsNoMove(CCMaze.jewelGrid[row][col].jewelType);
         if(!noMove) {
            movable = true;
         }

         return movable;
      }
   }

   /**
    * Swaps each movable jewel with another movable one and keeps the first swap that forms no
    * match at either end. If every candidate matches, the jewel is left where it started, because
    * each failed swap is undone; the search ends once each of the 80 cells has been its start.
    */
   public final void relocateAll() {
      for(this.R = CCMaze.startRow; this.R < CCMaze.rowEnd; ++this.R) {
         for(this.C = CCMaze.startCol; this.C < CCMaze.colEnd; ++this.C) {
            if(this.isMovable(this.R, this.C)) {
               boolean resume = false;
               int tries = 0;

               // Swap with other movable jewels until the swap creates a match, undoing failed swaps.
               while(tries++ < 80 && this.findNextCandidate(this.R, this.C, resume)) {
                  // The swap is made first so isMatchAt can test the board as it would be after
                  // it.
                  this.maze.swapJewelsAnimated(this.R, this.C, this.foundRow, this.foundCol);
                  boolean matchHere = this.maze.swapExec.isMatchAt(this.R, this.C);
                  boolean matchThere = this.maze.swapExec.isMatchAt(this.foundRow, this.foundCol);
                  if(!matchHere && !matchThere) {
                     break;
                  }

                  // Swapping the same pair again restores both jewels; resume makes the next
                  // search start one cell past the previous origin instead of at a new random one.
                  this.maze.swapJewelsAnimated(this.R, this.C, this.foundRow, this.foundCol);
                  resume = true;
               }
            }
         }
      }

   }

   /**
    * Visits the 80 cells in row-major order from the origin, wrapping columns within a row and
    * rows within the grid, and returns true at the first movable cell other than (row, col). A
    * resumed search moves the origin one column on, e.g. offset (9,7) becomes (0,0). On false,
    * foundRow and foundCol hold the last cell visited.
    */
   public final boolean findNextCandidate(int row, int col, boolean resume) {
      if(!resume) {
         this.startRow = CCPUB.Random(10);
         this.startCol = CCPUB.Random(8);
      } else {
         ++this.startCol;
         if(this.startCol >= 8) {
            this.startCol %= 8;
            ++this.startRow;
            if(this.startRow >= 10) {
               this.startRow %= 10;
            }
         }
      }

      int rowOffset = 0;

      while(rowOffset < 10) {
         int wrappedRow = (this.startRow + rowOffset) % 10;
         this.foundRow = wrappedRow + CCMaze.startRow;
         int colOffset = 0;

         while(colOffset < 8) {
            int wrappedCol = (this.startCol + colOffset) % 8;
            this.foundCol = wrappedCol + CCMaze.startCol;
            if((this.foundRow != row || this.foundCol != col) && this.isMovable(this.foundRow, this.foundCol)) {
               return true;
            }

            ++colOffset;
         }

         ++rowOffset;
      }

      return false;
   }

   /**
    * Relocation takes priority over test mode, test mode over help mode, and random filling is the
    * fallback.
    */
   public void fillBoard(boolean relocate) {
      if(relocate) {
         this.relocateJewels();
      } else if(CCTest.active) {
         this.fillFromTest();
      } else if(CCExec_Help.isHelp()) {
         this.fillFromHelp();
      } else {
         this.fillRandomJewels();
      }

   }

   public void relocateJewels() {
      this.relocateAll();
   }

   /**
    * With keep false, clears every slot from row 0 and column 0 up to rowEnd and colEnd, including
    * any cells before startRow or startCol.
    */
   public void resetBoard(boolean keep) {
      if(!keep) {
         for(this.R = 0; this.R < CCMaze.rowEnd; ++this.R) {
            for(this.C = 0; this.C < CCMaze.colEnd; ++this.C) {
               this.maze.clearCellSlot(this.R, this.C);
            }
         }

      }
   }
}
