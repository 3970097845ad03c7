/*
 * Runs the clone goal, which is active only while CCMaze.modeIndex is 4. The level supplies a
 * jewel type and a pattern of up to 3 by 4 cells. Each time that pattern is found on the board in
 * jewels of that type, it is marked, a sound plays and its cells go on cooldown. init loads the
 * level row and the pattern's bounding box, checkClone and findClonePlacements test every board
 * origin through placeClone, and Run decays the cooldowns each frame. AddStar turns counted jewels
 * into stars and isComplete compares them with starTarget. Nearly all state is static and shared
 * by every instance.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCMode_Clone
        implements CCMode_OBJ {
    public static int starTarget; // number of clones needed
    public static int[][] cloneShape; // pattern to match
    public static int[][] cloneCooldown; // per-cell cooldown after clone
    public static int jewelType; // jewel type to match
    public static int starsShown; // clones completed so far
    public static int flashTimer; // flash countdown
    public static int normalSprite; // normal jewel sprite
    public static int flashSprite; // highlighted jewel sprite
    /**
     * Instance field, unlike the static state around it; findClonePlacements resets it to false
     * before a scan, and placeClone sets it when any placement passes.
     */
    public boolean matched; // set once a placement has been cloned
    public static int shapeSize; // total filled cells in cloneShape
    public static int progressCount; // cloned jewels counted
    public static int shapeMaxRow; // bounding box of cloneShape
    public static int shapeMaxCol;
    /**
     * curRow and curCol are static loop counters reused by init, placeClone, tickCooldowns and the
     * findMin/findMax methods; a method using them must not call another of these inside its
     * loops, or the outer loop position is overwritten.
     */
    public static int curRow; // loop state
    public static int curCol;
    public static int shapeMinCol;
    public static int shapeMinRow;
    public float animTime; // shimmer animation time
    public float pulseAlpha; // pulsing alpha for cooldown overlays
    public CCMaze maze;

    public CCMode_Clone(CCMaze maze) {
        this.maze = maze;
        // Constructing an instance reallocates these static arrays, replacing them for every other
        // instance too.
        cloneShape = new int[3][4];
        // Indexed [row][col]. The playable range startRow..rowEnd and startCol..colEnd must fit
        // inside 10 rows by 8 columns.
        cloneCooldown = new int[10][8];
    }

    public static void AddStar() {
        // count one cloned jewel
        progressCount += 1;
        // Integer division gives whole stars only: with shapeSize 4, a progressCount of 9 gives 2
        // stars, and the result is then capped at starTarget.
        starsShown = progressCount / shapeSize;
        if (starsShown > starTarget) {
            starsShown = starTarget;
        }
    }

    /**
     * Draws a sprite for each filled cell of the full 3 by 4 grid, not only the bounding box,
     * spaced cellSize apart from (x, y) and scaled by scale; zoom goes straight to writeSprite.
     */
    public static void ShowArray(int x, int y, int cellSize, float scale, int zoom) {
        // draw the clone shape in miniature
        int sprite;
        // While flashTimer runs, the flash sprite is shown and the timer drops by
        // CCPUB.getDeltaTime_H(1) per call, clamped at 0 so the normal sprite returns.
        if (flashTimer == 0) {
            sprite = normalSprite;
        } else {
            sprite = flashSprite;
            flashTimer -= CCPUB.getDeltaTime_H(1);
            if (flashTimer < 0) {
                flashTimer = 0;
            }
        }
        int xOffset = 0;
        int yOffset = 0;
        // Since '-' binds tighter than '&', this tests the parity of the column span: an even
        // difference (an odd number of columns, e.g. cols 1..3) shifts the drawing half a cell
        // right.
        if ((shapeMaxCol - shapeMinCol & 0x1) == 0) {
            xOffset = cellSize / 2;
        }
        // The row test is the reverse: an odd difference (an even number of rows, e.g. rows 0..1
        // gives -1, and -1 & 1 is 1) shifts it half a cell down.
        if ((shapeMinRow - shapeMaxRow & 0x1) == 1) {
            yOffset = cellSize / 2;
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                if (cloneShape[row][col] == 1) {
                    Gbd.canvas.writeSprite(sprite,
                            x + xOffset + col * cellSize,
                            y + yOffset + row * cellSize, zoom, 1.0F, 1.0F,
                            1.0F, 1.0F, scale, scale, 0.0F, false, false);
                }
            }
        }
    }

    /**
     * True only in mode 4 and when the jewel at the cell has the clone type; the cell must hold a
     * jewel, since its field is read directly.
     */
    public static boolean chkCloneProp(int row, int col) {
        if (CCMaze.modeIndex != 4) {
            return false;
        }
        return CCMaze.jewelGrid[row][col].jewelType == jewelType;
    }

    public static void setBright() {
        // flash the shape icon
        flashTimer = 4;
    }

    /**
     * Changes the target type and its two sprites without touching the pattern, counters or
     * cooldowns.
     */
    public void setJewelType(int jewelId) {
        // load the sprite for this jewel type
        jewelType = jewelId;
        normalSprite = CCJewels.ringSpriteIds[jewelId];
        flashSprite = CCJewels.altSpriteIds[jewelId];
    }


    public void updatePulse() {
        // oscillate alpha between 0 and 1 for cooldown overlays
        animTime += CCPUB.getDeltaTime_H(0.06F);
        // animTime % 2 - 1 runs from -1 to 1, so its absolute value is a triangle wave: animTime 0
        // gives 1, 1.0 gives 0, 1.5 gives 0.5.
        pulseAlpha = Math.abs(animTime % 2.0F - 1.0F);
    }

    @Override
    public void Run() {
        tickCooldowns();
    }

    @Override
    public void draw(int x, int y, int zoom) {
        // Pattern icon with 14-pixel cells at quarter scale left of centre, then stars done, the
        // separator sprite numberSprites[10], and the target.
        ShowArray(x - 30, y - 14, 14, 0.25F, zoom);

        CCPUB.ShowNum(starsShown, x + 25, y, 13, 1, 5, CCNumActTBL.numberSprites, zoom);
        Gbd.canvas.writeSprite(CCNumActTBL.numberSprites[10], x + 40, y, zoom);
        CCPUB.ShowNum(starTarget, x + 55, y, 13, 1, 5, CCNumActTBL.numberSprites, zoom);
    }

    @Override
    public boolean isComplete() {
        return starsShown >= starTarget;
    }

    public boolean checkClone(int row, int col) {
        // find cloneable jewels
        if (CCMaze.modeIndex != 4) {
            return false;
        }
        // Either argument equal to the clone type triggers a full board scan; otherwise the result
        // is false. If findClonePlacements returns early, matched is left from an earlier scan.
        if ((row == jewelType) || (col == jewelType)) {
            findClonePlacements();
            return matched;
        }
        return false;
    }

    @Override
    public void init() {
        // set starting state
        int[] levels = CCExec_Scr.levelData[CCExec_Scr.rowCount];
        starsShown = 0;
        flashTimer = 0;
        shapeSize = 0;
        progressCount = 0;
        jewelType = maze.jewelColors[0];
        starTarget = levels[20];
        normalSprite = CCJewels.ringSpriteIds[jewelType];
        flashSprite = CCJewels.altSpriteIds[jewelType];
        curRow = 0;
        while (curRow < 3) {
            curCol = 0;
            while (curCol < 4) {
                cloneShape[curRow][curCol] = levels[(21 + curRow * 4 + curCol)];

                // Only the value 1 counts as filled here, in ShowArray and in the bounds finders;
                // placeClone treats any non-zero value as filled.
                if (cloneShape[curRow][curCol] == 1) {
                    shapeSize += 1;
                }
                curCol += 1;
            }
            curRow += 1;
        }
        // Only the playable window is cleared; cells outside it keep old values, which
        // tickCooldowns and placeClone never read.
        curRow = CCMaze.startRow;
        while (curRow < CCMaze.rowEnd) {
            curCol = CCMaze.startCol;
            while (curCol < CCMaze.colEnd) {
                cloneCooldown[curRow][curCol] = 0;
                curCol += 1;
            }
            curRow += 1;
        }
        // The bounding box must follow the pattern load, because placeClone only walks this box;
        // an empty pattern gives min row 3, min col 4 and -1 for both maxima.
        shapeMinRow = findMinRow();
        shapeMaxRow = findMaxRow();
        shapeMinCol = findMinCol();
        shapeMaxCol = findMaxCol();
    }

    /**
     * Outside mode 4 every cell is free; in mode 4 a cell is free once its cooldown has run out.
     */
    public boolean isCellFree(int row, int col) {
        if (CCMaze.modeIndex != 4) {
            return true;
        }
        return cloneCooldown[row][col] == 0;
    }

    public final void placeClone(int sourceRow, int sourceCol) {
        // try placing clone shape at (row,col)
        curRow = shapeMinRow;

        while (curRow <= shapeMaxRow) {
            curCol = shapeMinCol;
            while (curCol <= shapeMaxCol) {
                int targetRow;
                int targetCol;
                if (cloneShape[curRow][curCol] != 0) {
                    // Offset inside the box: with filled cells (0,1), (1,1), (1,2), min row 0 and
                    // min col 1, source (4,2) checks (4,2), (5,2) and (5,3).
                    targetRow = sourceRow + curRow - shapeMinRow;
                    targetCol = sourceCol + curCol - shapeMinCol;

                    // check bounds
                    if (targetRow >= CCMaze.rowEnd) {
                        return;
                    }
                    if (targetCol >= CCMaze.colEnd) {
                        return;
                    }

                    // A cell that is on cooldown, under ice, empty, of another type, or in a state
                    // other than 5 or 3 rejects the whole placement before anything is marked.
                    if (cloneCooldown[targetRow][targetCol] != 0) {
                        return;
                    }
                    if (CCExec_Scr.IsScrIce(targetRow, targetCol)) {
                        return;
                    }
                    if (CCMaze.jewelGrid[targetRow][targetCol] == null) {
                        return;
                    }
                    if (CCMaze.jewelGrid[targetRow][targetCol].jewelType != jewelType) {
                        return;
                    }

                    int jewelState = CCMaze.jewelGrid[targetRow][targetCol].jewelState;
                    if ((jewelState != 5) && (jewelState != 3)) {
                        return;
                    }
                }
                curCol += 1;
            }
            curRow += 1;
        }

        // Reached only when every filled cell passed; stays true for the rest of the scan.
        matched = true; // clones placed
        CCMedia.PlaySound(13);
        curRow = shapeMinRow;
        // mark clone points
        while (curRow <= shapeMaxRow) {
            curCol = shapeMinCol;
            while (curCol <= shapeMaxCol) {
                int targetRow;
                int targetCol;
                if (cloneShape[curRow][curCol] != 0) {
                    targetRow = sourceRow + curRow - shapeMinRow;
                    targetCol = sourceCol + curCol - shapeMinCol;

                    CCMaze.jewelGrid[targetRow][targetCol].matchFlags = 8;
                    CCMaze.jewelGrid[targetRow][targetCol].actMode = 0;
                    // A cooldown of 96 keeps these cells out of later placements, including later
                    // origins in the same scan, until tickCooldowns runs it down.
                    cloneCooldown[targetRow][targetCol] = 96;
                }
                curCol += 1;
            }
            curRow += 1;
        }
    }

    /**
     * Each cell on cooldown in the playable window gets clearBounce, loses CCPUB.getDeltaTime_H(1)
     * of cooldown, and has the flash sprite drawn at its centre with pulseAlpha as alpha.
     */
    public final void tickCooldowns() {
        // update clone cooldowns and pulse
        int messageId;
        updatePulse();
        curRow = CCMaze.startRow;
        while (curRow < CCMaze.rowEnd) {
            curCol = CCMaze.startCol;
            while (curCol < CCMaze.colEnd) {
                if (cloneCooldown[curRow][curCol] != 0) {
                    CCMaze.jewelGrid[curRow][curCol].clearBounce();
                    cloneCooldown[curRow][curCol] -= CCPUB.getDeltaTime_H(1);
                    // On reaching zero it is clamped to 0 and message 12 is added at the cell
                    // centre; the overlay is still drawn on this frame.
                    if (cloneCooldown[curRow][curCol] <= 0) {
                        cloneCooldown[curRow][curCol] = 0;
                        messageId = 12;
                        CCGameRenderer.messages.addFull(messageId, 360, 20, 0, CCMaze.getCell_CX(curCol), CCMaze.getCell_CY(curRow));
                    }
                    Gbd.canvas.writeSprite(flashSprite, CCMaze.getCell_CX(curCol), CCMaze.getCell_CY(curRow), 6, 1.0F, 1.0F, 1.0F, pulseAlpha,
                            1.0F, 1.0F, 0.0F, false, false);
                }
                curCol += 1;
            }
            curRow += 1;
        }
    }

    /**
     * Needs mode 4 and maze.scrExec.isStageDone(1); then tries every origin in the playable
     * window, so one scan can mark several placements that do not overlap.
     */
    public void findClonePlacements() {
        if (CCMaze.modeIndex != 4) {
            return;
        }
        if (!maze.scrExec.isStageDone(1)) {
            return;
        }
        // try all placements
        matched = false;
        int row = CCMaze.startRow;
        while (row < CCMaze.rowEnd) {
            int col = CCMaze.startCol;
            while (col < CCMaze.colEnd) {
                placeClone(row, col);
                col += 1;
            }
            row += 1;
        }
    }

    /**
     * The findMin and findMax methods return the first or last column or row holding a 1, leaving
     * curRow and curCol at the found cell.
     */
    public final int findMinCol() {
        curCol = 0;
        while (curCol < 4) {
            curRow = 0;
            while (curRow < 3) {
                if (cloneShape[curRow][curCol] == 1) {
                    return curCol;
                }
                curRow += 1;
            }
            curCol += 1;
        }
        // Reached only when no cell is 1, returning 4.
        return curCol;
    }

    public final int findMinRow() {
        curRow = 0;
        while (curRow < 3) {
            curCol = 0;
            while (curCol < 4) {
                if (cloneShape[curRow][curCol] == 1) {
                    return curRow;
                }
                curCol += 1;
            }
            curRow += 1;
        }
        return curRow;
    }

    public final int findMaxCol() {
        curCol = 3;
        while (curCol >= 0) {
            curRow = 0;
            while (curRow < 3) {
                if (cloneShape[curRow][curCol] == 1) {
                    return curCol;
                }
                curRow += 1;
            }
            curCol -= 1;
        }
        return curCol;
    }

    public final int findMaxRow() {
        curRow = 2;
        while (curRow >= 0) {
            curCol = 0;
            while (curCol < 4) {
                if (cloneShape[curRow][curCol] == 1) {
                    return curRow;
                }
                curCol += 1;
            }
            curRow -= 1;
        }
        return curRow;
    }

    /**
     * This mode shows no task or fail text.
     */
    @Override
    public void showTaskInfo(int x, int y, int zoom) {
    }

    @Override
    public void showFailInfo(int x, int y, int zoom) {
    }
}
