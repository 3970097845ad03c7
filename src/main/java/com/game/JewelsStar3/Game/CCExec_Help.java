/*
 * Drives the in-game tutorial overlay. selectHelp, or startHelp for the first stage of world 0 in
 * level set 1, picks a help index and its tables, places a CCMark stamp over board cells and
 * records a pair of hint cells. Each frame, while the maze runs and the index is not -1, Run eases
 * the fade alpha, restarts the hint checker, draws the panel for the current level set and handles
 * the level-set-1 button. The static helpIndex, itemIndex, drawAlpha and helpActive are shared
 * state. setFlag(false) starts the fade-out, and CloseHelp sets helpIndex back to -1 once alpha
 * reaches zero. Init clears the trigger, fade and index, and selectHelp calls it first.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCHelpTBL;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Data.CCStarHelpTBL;
import com.game.JewelsStar3.Function.CCBTN;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.PlayAct.CCActTBL;
import com.game.JewelsStar3.PlayAct.CCPlayAct;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.font.CCBitmapFont;

/**
 * Instances hold per-maze fade and hint state, while the help index, tables and alpha are static
 * and so shared by every instance.
 */
public class CCExec_Help {

    /**
     * Layer table chosen by selectHelp for the stage, from CCHelpTBL in level set 2 and from
     * CCStarHelpTBL otherwise; null after Init and after startHelp.
     */
    public static int[][] helpTable;
    /**
     * Second table, set only for stages 5, 22 and 50 in level set 2 and for stage 6 in the other
     * set; null in every other case.
     */
    public static int[][] subHelpTable;
    /**
     * Help being shown, or -1 for none. Level set 2 uses 0 to 13. The other set gets 0 to 3 and 5
     * to 7 from selectHelp and 4 from startHelp. Run does nothing while it is -1.
     */
    public static int helpIndex;

    /**
     * Filled from the hintCells row for helpIndex. isHintCell treats hintX/hintY and hintW/hintH
     * as two cell coordinates, not as a size, and updateHint passes all four to startHint.
     */
    public int hintX;
    public int hintY;
    public int hintW;
    public int hintH;
    /**
     * Row that the draw methods read for panel position, text and offsets. The stamp methods and
     * startHelp set it equal to the help index.
     */
    public static int itemIndex;

    /**
     * Sprite ids indexed by item kind. Slot 0 holds -1, and the panel drawing only reads slots 1
     * to 5.
     */
    public static final int[] itemSprites = {-1, 35, 36, 37, 38, 39, 40, 41};
    /**
     * Only slot 2 is drawn, in case 11 of drawHelpPanel.
     */
    public static final int[] frameSprites = {-1, 828, 829, 830, 831, 832, 833, 834};
    /**
     * Cycled by case 11 with frameCount / 4 % 3; the gem table below uses % 16, which matches its
     * 16 entries.
     */
    public static final int[] tintSprites = {835, 836, 837};
    public static final int[] gemSprites = {852, 853, 854, 855, 856, 857, 858, 859, 860, 861,
            862, 863, 864, 865, 866, 867};

    /**
     * Board this help acts on. selectHelp presets its fall and clone modes, startHelp reads its
     * star target, and updateHint drives its hint checker.
     */
    public CCMaze maze;


    /**
     * Alpha passed to every draw call. Each draw method copies fadeAlpha into it, so the 1.0
     * written by the stamp methods and startHelp lasts only until the next draw.
     */
    public static float drawAlpha;

    /**
     * Called by updateFade once the fade-out reaches zero. Setting helpIndex to -1 makes Run skip
     * every later frame until a new help is selected.
     */
    public static void CloseHelp() {
        CCMark.setVisible(false);
        helpIndex = -1;
    }

    /**
     * True while the help should fade in or stay shown; false makes updateFade fade it out.
     */
    public static boolean helpActive;

    /**
     * Hides the mark stamp whenever the game state is anything other than 6. In state 6 it leaves
     * visibility alone, and Run sets the mark visible each frame.
     */
    public static void MarkCtrl() {
        if (CCGame.gameState != 6) {
            CCMark.setVisible(false);
        }
    }

    public static boolean isHelp() {
        return helpActive;
    }

    public static void setFlag(boolean active) {
        helpActive = active;
    }

    public CCExec_Help(CCMaze maze) {
        this.maze = maze;
    }

    /**
     * Current overlay alpha, 0 after Init. updateFade eases it and pushes it to CCMark.
     */
    public float fadeAlpha;
    /**
     * Counts frames while the help is active and is used only to delay the fade-in. Init resets
     * it.
     */
    public int frameCount;

    /**
     * While active, alpha starts moving on the ninth active frame, once frameCount exceeds 8. It
     * moves by the step CCPUB.getOffset returns toward 1.0 with rate 0.7. While inactive, it moves
     * toward 0.0 with rate 0.1.
     */
    public final void updateFade() {
        // Fade in after a short delay; fade out and close once fully transparent
        if (isHelp()) {
            frameCount++;
            if (frameCount > 8) {
                fadeAlpha += CCPUB.getOffset(fadeAlpha, 1.0D, 0.7f);
            }
        } else {
            fadeAlpha += CCPUB.getOffset(fadeAlpha, 0.0D, 0.10000000149011612D);
            // Exact comparison: the help closes only when the steps bring alpha to precisely 0.0F,
            // and Run keeps drawing until then.
            if (fadeAlpha == 0.0F) {
                CloseHelp();
            }
        }

        // Runs in both branches, so the stamp follows the panel's alpha while fading in and out.
        CCMark.setAlpha(fadeAlpha);
    }

    /**
     * Applies only to the level set 1 star help, index 4, while it is active. On each such frame
     * it clears the maze pause and places the button 25 pixels above the panel y that startHelp
     * derived from the star row.
     */
    public final void updateButton() {
        if (CCGame.levelSet != 1) {
            return;
        }
        if (!isHelp()) {
            return;
        }
        if (helpIndex != 4) {
            return;
        }

        CCMaze.isPaused = false;
        CCBTN.BTNFun(107, 967, 968, 462, CCStarHelpTBL.panelPos[helpIndex][1] - 25, 6, true);
    }


    /**
     * Level set 2 panel: a background sprite and text at the panelPos row for itemIndex, then a
     * two-sided illustration chosen by itemIndex 0 to 13, the same values selectHelp gives
     * helpIndex. Any other index draws only the panel and the standard frames.
     */
    public void drawHelpPanel() {
        drawAlpha = fadeAlpha;
        int x = CCHelpTBL.panelPos[itemIndex][0];
        int y = CCHelpTBL.panelPos[itemIndex][1];

        Gbd.canvas.writeSprite(962, x, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
        // Text is left-aligned 157 pixels left of the panel centre, with a per-item vertical
        // offset, at 0.73 scale.
        Gbd.fontCache.writeString(CCHelpTBL.helpText[itemIndex], 0, x - 157, y + CCHelpTBL.textOffsetY[itemIndex], 7, 1.0f, 1.0f, 1.0f, drawAlpha, 0.73f, 0.73f, CCBitmapFont.HAlignment.LEFT);

        // Illustrations sit 66 pixels below the panel origin. Most cases centre the left example
        // at x - 76 and add 152 to reach x + 76, matching the two 963 frames.
        y += 66;
        // Case 8 draws its own taller frames (y scale 1.4) 12 pixels higher, so the standard
        // frames are skipped for it.
        if (itemIndex != 8) {
            Gbd.canvas.writeSprite(963, x - 76, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.9f, 0.9f, 0.0f, false, false);
            Gbd.canvas.writeSprite(963, x + 76, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.9f, 0.9f, 0.0f, false, false);
            Gbd.canvas.writeSprite(964, x, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.7f, 0.7f, 0.0f, false, false);
        }

        int lx;
        int ly;

        switch (itemIndex) {
            // Each side is a row of three cells at y - 15 with one cell below at y + 15, spaced 30
            // pixels. Each cell is a 152 background under an item sprite. The two sides differ
            // only in which cells hold itemSprites[2].
            case 0:
                lx = x - 76;
                Gbd.canvas.writeSprite(152, lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(152, lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(152, lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            // Left: four itemSprites[5] placed 26 pixels apart around x - 76. Right: one at full
            // scale with the overlay animation drawn on top.
            case 1:
                lx = x - 76;
                Gbd.canvas.writeSprite(itemSprites[5], lx - 13, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[5], lx - 39, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[5], lx + 13, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[5], lx + 39, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(itemSprites[5], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                CCPlayAct.ShowAct(CCActTBL.overlayAct, lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                break;
            // Shifts up 23 pixels. Left: an L of five itemSprites[1], a row of three from x - 104
            // with two more down its third column, 23 pixels apart. Right: one full-size cell at x
            // + 76 carrying the first jewel-table animation.
            case 2:
                lx = x - 104;
                y -= 23;
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 0, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 26, y + 0, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 52, y + 0, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 52, y + 23, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 52, y + 46, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                lx = x + 76;
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                CCPlayAct.ShowAct(CCJewels.jewelTables[0], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                break;
            // Five itemSprites[3] 20 pixels apart at 0.4 scale, then the combo animation at x +
            // 76.
            case 3:
                lx = x - 76;
                Gbd.canvas.writeSprite(itemSprites[3], lx - 40, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.4f, 0.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx - 20, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.4f, 0.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.4f, 0.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 20, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.4f, 0.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 40, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.4f, 0.4f, 0.0f, false, false);
                lx += 152;
                CCPlayAct.ShowAct(CCActTBL.comboAct, lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                break;
            // Left: the combo animation next to an overlaid itemSprites[5], 48 pixels apart.
            // Right: the overlaid item followed by numberSprites entries 12 and 6 at lx + 10 and
            // lx + 30.
            case 4:
                lx = x - 76;
                CCPlayAct.ShowAct(CCActTBL.comboAct, lx - 24, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[5], lx + 24, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, 0.0f, false, false);
                CCPlayAct.ShowAct(CCActTBL.overlayAct, lx + 24, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(itemSprites[5], lx - 24, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, 0.0f, false, false);
                CCPlayAct.ShowAct(CCActTBL.overlayAct, lx - 24, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, 0.0f, false, false);
                Gbd.canvas.writeSprite(CCNumActTBL.numberSprites[12], lx + 10, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                Gbd.canvas.writeSprite(CCNumActTBL.numberSprites[6], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                break;
            // Both sides draw sprite 607 below a plus shape of cells, 30 pixels across and 24 up.
            // The centre and top cells swap itemSprites[1] and itemSprites[3] between the sides.
            case 5:
                lx = x - 76;
                Gbd.canvas.writeSprite(607, lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(607, lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.46f, 0.46f, 0.0f, false, false);
                break;
            // Sprite 42 at top centre with an item to its right, and a row of three below. Sprites
            // 250, 252 and 253 are stacked on the bottom middle cell. The sides swap
            // itemSprites[1] and [4] between the top-right and bottom-right cells.
            case 6:
                lx = x - 76;
                Gbd.canvas.writeSprite(42, lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[4], lx + 30, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(250, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(252, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(253, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(42, lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[4], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(250, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(252, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(253, lx, y + 16, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            // Sprite 590 sits left of a centre cell that has cells above, below and to its right.
            // The centre is itemSprites[3] on the left and [1] on the right, and the right
            // neighbour is the reverse.
            case 7:
                lx = x - 76;
                Gbd.canvas.writeSprite(590, lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(590, lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            // Left: a column of four itemSprites[1], 24 pixels apart, starting 36 above y. Right:
            // a single full-size cell with the column animation.
            case 8:
                y -= 12;
                Gbd.canvas.writeSprite(963, x - 76, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(963, x + 76, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.4f, 0.0f, false, false);
                Gbd.canvas.writeSprite(964, x, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                lx = x - 76;
                ly = y - 36;
                Gbd.canvas.writeSprite(itemSprites[1], lx, ly + 0, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, ly + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, ly + 48, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, ly + 72, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.45f, 0.45f, 0.0f, false, false);
                lx = lx + 152;
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                CCPlayAct.ShowAct(CCActTBL.columnAct, lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, 1.0f, 0.0f, false, false);
                break;
            // A row of three at y + 15 with one cell above the middle. The itemSprites[3] cell
            // moves from the middle of the row on the left to the top cell on the right.
            case 9:
                lx = x - 76;
                ly = y + 15;
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, ly, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            // A top row of three with one cell below, with sprite 583 over the top-right cell.
            // itemSprites[4] moves from top middle on the left to the lower cell on the right.
            case 10:
                lx = x - 76;
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[4], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(583, lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(itemSprites[3], lx - 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[4], lx, y + 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(583, lx + 30, y - 15, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            case 11:
                // Uses x - 86 and x + 66, so each side is off centre. On the left, the layered
                // cell (frameSprites[2], 826, tint and gem frames) sits right of an
                // itemSprites[2]/[1]/[2] column. On the right, it forms the centre of the column,
                // with itemSprites[1] to its right.
                lx = x - 86;
                // Animation frames derived from the game tick
                int tintFrame = CCGame.frameCount / 4 % 3;
                // Both indices advance once every 4 game frames. At frameCount 50 they are 12 % 3
                // = 0 and 12 % 16 = 12, selecting tintSprites[0] and gemSprites[12].
                int gemFrame = CCGame.frameCount / 4 % 16;
                Gbd.canvas.writeSprite(frameSprites[2], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(826, lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(tintSprites[tintFrame], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(gemSprites[gemFrame], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx = x + 66;
                Gbd.canvas.writeSprite(frameSprites[2], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(826, lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(tintSprites[tintFrame], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(gemSprites[gemFrame], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[2], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            // Sprite 882 above the centre is scaled by CCExec_OMucus.scaleX and scaleY times 0.46,
            // so it follows that class's current scale. itemSprites[4] moves from the centre on
            // the left to below it on the right.
            case 12:
                lx = x - 76;
                Gbd.canvas.writeSprite(itemSprites[4], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(882, lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, CCExec_OMucus.scaleX * 0.46f, CCExec_OMucus.scaleY * 0.46f, 0.0f, false, false);
                lx += 152;
                Gbd.canvas.writeSprite(itemSprites[4], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx - 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(882, lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, CCExec_OMucus.scaleX * 0.46f, 0.46f * CCExec_OMucus.scaleY, 0.0f, false, false);
                break;
            // Same x - 86 / x + 66 layout as case 11: a column of three with a neighbour 30 pixels
            // right. itemSprites[3] is the column centre on the left and the neighbour on the
            // right.
            case 13:
                lx = x - 86;
                Gbd.canvas.writeSprite(itemSprites[1], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[3], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                lx = x + 66;
                Gbd.canvas.writeSprite(itemSprites[3], lx + 30, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y - 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                Gbd.canvas.writeSprite(itemSprites[1], lx, y + 24, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 0.5f, 0.5f, 0.0f, false, false);
                break;
            default:
                break;
        }

    }

    /**
     * Level set 2 draws the illustrated panel; every other level set draws the plain star panel.
     */
    public final void drawHelp() {
        if (CCGame.levelSet == 2) {
            drawHelpPanel();
        } else {
            drawStarHelp();
        }
    }

    /**
     * Called from selectHelp once helpIndex is set; both branches pass the static helpIndex.
     */
    public final void loadHelpStamp() {
        if (CCGame.levelSet == 2) {
            showGameHelpStamp(helpIndex);
        } else {
            showStarHelpStamp(helpIndex);
        }
    }

    /**
     * Background 966 is stretched vertically by the item's panelScaleY, with centred text at 0.8
     * scale; no illustration is drawn.
     */
    public final void drawStarHelp() {
        drawAlpha = fadeAlpha;
        int x = CCStarHelpTBL.panelPos[itemIndex][0];
        int y = CCStarHelpTBL.panelPos[itemIndex][1];
        float zoom = CCStarHelpTBL.panelScaleY[itemIndex];

        Gbd.canvas.writeSprite(966, x, y, 6, 1.0f, 1.0f, 1.0f, drawAlpha, 1.0f, zoom, 0.0f, false, false);
        Gbd.fontCache.writeString(CCStarHelpTBL.helpText[itemIndex], 0, x, y + CCStarHelpTBL.textOffsetY[itemIndex], 7, 1.0f, 1.0f, 1.0f, drawAlpha, 0.8f, 0.8f, CCBitmapFont.HAlignment.CENTER);
    }

    /**
     * Clears the selection so a new one starts from no help. drawAlpha, itemIndex and the hint
     * cells keep their old values until a new help is chosen.
     */
    public void Init() {
        setFlag(false);

        // Clearing this lets startHelp fire again.
        triggered = false;
        fadeAlpha = 0.0F;
        frameCount = 0;

        helpTable = null;
        subHelpTable = null;
        helpIndex = -1;
    }

    /**
     * Maps the stage number from CCPUB.GameSunStage to a help index and tables. Stages not listed
     * leave helpIndex at -1 from Init, so no flag, stamp or hint is set. For example, stage 12 in
     * level set 2 gives index 6 and also presets the fall mode count to 10.
     */
    public void selectHelp() {
        Init();

        int stage = CCPUB.GameSunStage();
        if (CCGame.levelSet == 2) {
            switch (stage) {
                case 0:
                    helpIndex = 0;
                    helpTable = CCHelpTBL.layerStage0;
                    subHelpTable = null;
                    break;
                case 1:
                    helpIndex = 1;
                    helpTable = CCHelpTBL.layerStage1;
                    subHelpTable = null;
                    break;
                case 2:
                    helpIndex = 2;
                    helpTable = CCHelpTBL.layerStage2;
                    subHelpTable = null;
                    break;
                case 3:
                    helpIndex = 3;
                    helpTable = CCHelpTBL.layerStage3;
                    subHelpTable = null;
                    break;
                case 5:
                    helpIndex = 4;
                    helpTable = CCHelpTBL.layerStage5;
                    subHelpTable = CCHelpTBL.subLayerStage5;
                    break;
                case 7:
                    helpIndex = 5;
                    helpTable = CCHelpTBL.layerStage7;
                    subHelpTable = null;
                    break;
                case 12:
                    maze.fallMode.presetCount(10);
                    helpIndex = 6;
                    helpTable = CCHelpTBL.layerStage12;
                    subHelpTable = null;
                    break;
                case 20:
                    helpIndex = 7;
                    helpTable = CCHelpTBL.layerStage20;
                    subHelpTable = null;
                    break;
                case 22:
                    helpIndex = 8;
                    helpTable = CCHelpTBL.layerStage22;
                    subHelpTable = CCHelpTBL.subLayerStage22;
                    break;
                case 25:
                    // Stage 25 presets the clone jewel type to 1 before its help is shown.
                    maze.cloneMode.setJewelType(1);
                    helpIndex = 9;
                    helpTable = CCHelpTBL.layerStage25;
                    subHelpTable = null;
                    break;
                case 30:
                    helpIndex = 10;
                    helpTable = CCHelpTBL.layerStage30;
                    subHelpTable = null;
                    break;
                case 50:
                    helpIndex = 11;
                    helpTable = CCHelpTBL.layerStage50;
                    subHelpTable = CCHelpTBL.subLayerStage50;
                    break;
                case 80:
                    helpIndex = 12;
                    helpTable = CCHelpTBL.layerStage80;
                    subHelpTable = null;
                    break;
                case 160:
                    helpIndex = 13;
                    helpTable = CCHelpTBL.layerStage160;
                    subHelpTable = null;
            }
        } else {
            // This set never picks index 4 here; that index comes only from startHelp.
            switch (stage) {
                case 0:
                    helpIndex = 0;
                    helpTable = CCStarHelpTBL.layerJewelsA;
                    subHelpTable = null;
                    break;
                case 1:
                    helpIndex = 1;
                    helpTable = CCStarHelpTBL.layerJewelsB;
                    subHelpTable = null;
                    break;
                case 4:
                    helpIndex = 2;
                    helpTable = CCStarHelpTBL.layerJewelsC;
                    subHelpTable = null;
                    break;
                case 6:
                    helpIndex = 3;
                    helpTable = CCStarHelpTBL.layerJewelsD;
                    subHelpTable = CCStarHelpTBL.layerFrozen;
                    break;
                case 20:
                    helpIndex = 5;
                    helpTable = CCStarHelpTBL.layerChained;
                    subHelpTable = null;
                    break;
                case 40:
                    helpIndex = 6;
                    helpTable = CCStarHelpTBL.layerStone;
                    subHelpTable = null;
                    break;
                case 60:
                    helpIndex = 7;
                    helpTable = CCStarHelpTBL.layerBackplane;
                    subHelpTable = null;
            }
        }


        // Only a listed stage activates the help. The hint cells come from the hintCells table of
        // the same level set as the tables chosen above.
        if (helpIndex != -1) {
            setFlag(true);

            loadHelpStamp();

            int[][] cells;
            if (CCGame.levelSet == 2) {
                cells = CCHelpTBL.hintCells;
            } else {
                cells = CCStarHelpTBL.hintCells;
            }

            this.hintX = cells[helpIndex][0];
            this.hintY = cells[helpIndex][1];
            this.hintW = cells[helpIndex][2];
            this.hintH = cells[helpIndex][3];
        }
    }

    /**
     * Makes startHelp fire once until Init clears it.
     */
    public boolean triggered;

    /**
     * Star tutorial for the first stage of world 0 in level set 1. It waits until the star
     * executor has a target and IsAllWaiting reports true. It then stamps the star cell and places
     * the panel at x 240, two rows below the star.
     */
    public void startHelp() {
        if (CCGame.levelSet != 1) {
            return;
        }
        if (CCGame.curWorld != 0) {
            return;
        }
        if (CCGame.stageIndex != 0) {
            return;
        }
        if (triggered) {
            return;
        }
        if (!maze.starExec.hasTarget) {
            return;
        }

        // The pause is cleared before the waiting check, so every call that passes the guards
        // above clears it, even when the help is not yet shown.
        CCMaze.isPaused = false;


        if (!CCMaze.IsAllWaiting()) {
            return;
        }


        int col = maze.starExec.starCol;
        int row = maze.starExec.starRow;
        triggered = true;
        setFlag(true);
        helpTable = null;
        subHelpTable = null;
        // Index 4 is the case that updateButton and updateHint handle specially in level set 1.
        helpIndex = 4;
        drawAlpha = 1.0f;
        itemIndex = helpIndex;
        CCMark.loadStamp(itemIndex, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row), false);
        // Writes into the shared CCStarHelpTBL.panelPos row, so drawStarHelp and updateButton
        // follow the star's position.
        CCStarHelpTBL.panelPos[helpIndex][0] = 240;
        CCStarHelpTBL.panelPos[helpIndex][1] = CCMaze.getCell_CY(row + 2);
    }

    /**
     * Per-frame entry. If updateFade closes the help, the remaining steps still run this frame
     * with alpha 0, and setVisible(true) runs after CloseHelp. The next call then returns at the
     * -1 check.
     */
    public void Run() {
        if (!CCMaze.IsRun()) {
            return;
        }
        if (helpIndex == -1) {
            return;
        }
        updateFade();

        updateHint();

        drawHelp();

        updateButton();

        CCMark.setVisible(true);
    }

    /**
     * Runs every frame. The level set 1 star help resets the hint checker, and every other help
     * restarts it on the stored cells.
     */
    public final void updateHint() {

        if (CCGame.levelSet == 1 && helpIndex == 4) {
            maze.hintChecker.init();
        } else {
            maze.hintChecker.startHint(hintX, hintY, hintW, hintH);
        }
    }

    /**
     * Looks up stampCells by the static helpIndex, not the index argument; loadHelpStamp passes
     * helpIndex, so the two agree. Entry 0 feeds getCell_CY and entry 1 feeds getCell_CX, so the
     * row comes first despite the variable names.
     */
    public void showGameHelpStamp(int index) {
        drawAlpha = 1.0f;
        itemIndex = index;
        int x = CCHelpTBL.stampCells[helpIndex][0];
        int y = CCHelpTBL.stampCells[helpIndex][1];
        CCMark.loadStamp(helpIndex, CCMaze.getCell_CX(y), CCMaze.getCell_CY(x), false);
        // For index 6, which comes from stage 12, a 168 by 16 rectangle is also marked two rows
        // below the stamp cell.
        if (CCExec_Help.helpIndex == 6) {
            CCMark.fillRect(CCMaze.getCell_CX(y), CCMaze.getCell_CY(x + 2), 168, 16);
        }

    }

    /**
     * Same lookup as the game stamp, with the same row-then-column order, but indexed by the
     * argument.
     */
    public final void showStarHelpStamp(int index) {
        drawAlpha = 1.0f;
        itemIndex = index;
        int x = CCStarHelpTBL.stampCells[index][0];
        int y = CCStarHelpTBL.stampCells[index][1];
        CCMark.loadStamp(index, CCMaze.getCell_CX(y), CCMaze.getCell_CY(x), false);
    }

    /**
     * True when the cell matches either stored pair, (hintX, hintY) or (hintW, hintH). With hint
     * values 2, 3, 4, 3, both (2, 3) and (4, 3) match.
     */
    public boolean isHintCell(int x, int y) {
        if (hintX == x && hintY == y) {
            return true;
        } else if (hintW == x && hintH == y) {
            return true;
        } else {
            return false;
        }
    }

}
