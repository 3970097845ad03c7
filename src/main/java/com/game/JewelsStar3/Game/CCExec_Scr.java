/*
 * Keeps the board map in scrGrid, where each int packs a layer count in its low 16 bits and
 * obstacle, state and trigger flags in its upper half. It also gives the static tests and
 * step-down rules that gameplay code calls when cells are hit. Init loads a stage table from
 * CCData, copies its cell rows into scrGrid, reads the trailing settings row into CCMaze and the
 * condition classes, then precomputes edgeFlags from which cells are filled. Each frame, Run draws
 * cells and their attribute sprites, then the border pieces chosen by edgeFlags, then advances the
 * horizontal slide. It reports true once the board has slid fully into place. The grid arrays and
 * slideOffset are static, so every instance and every static helper works on one shared board.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.Data.CCData;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.Function.CCPUB;
import com.dalretec.gbd.Gbd;

public class CCExec_Scr
{
    /**
     * Per-cell packed value. Bits 0-15 hold the layer count. The upper half holds 0x10000
     * (IsUnInit), ice stages 0x20000/0x40000/0x80000, lock stages 0x100000/0x200000/0x400000,
     * stone stages 0x800000/0x1000000/0x2000000, wall 0x4000000, mucus 0x8000000, and the trigger
     * bits 0x20000000 (bomb) and 0x40000000 (ghost) read by processTriggers. Zero means no cell.
     */
    public static int[][] scrGrid;//screen
    /**
     * Loop counters kept as fields; drawCells, drawEdges, clearFlagBits, processTriggers and Init
     * all overwrite them and leave them at their loop end values.
     */
    public int curRow;
    public int curCol;
    /**
     * When true the slide stops at offset 0, with the board in place; when false it runs on to
     * 480.
     */
    public boolean slideHold;
    /**
     * Value handed to CCPUB.getDeltaTime_H each frame to get the amount added to slideOffset.
     */
    public final int slideStep;
    /**
     * Edge shape bits stored in edgeFlags, one power of two per shape from 2 to 65536, so a cell
     * can carry several at once; computeEdgeFlags sets them and drawEdges tests each one with its
     * mask.
     */
    public final int outerUpLeft;
    public final int outerUpRight;
    public final int outerDownLeft;
    public final int outerDownRight;
    /**
     * Inner corner bits belong to an empty cell whose two named side neighbours are both filled;
     * the diagonal between them is not checked.
     */
    public final int innerUpLeft;
    public final int innerUpRight;
    public final int innerDownLeft;
    public final int innerDownRight;
    /**
     * Run bits mark a filled cell whose edge continues into one filled neighbour: topRunLeft, for
     * example, means the left cell is filled while the up and up-left cells are empty.
     */
    public final int topRunLeft;
    public final int topRunRight;
    public final int bottomRunLeft;
    public final int bottomRunRight;
    public final int leftRunUp;
    public final int leftRunDown;
    public final int rightRunUp;
    public final int rightRunDown;
    /**
     * Sprite ids 226 to 253 for border pieces. In the normal branch of drawEdges, A to P pair one
     * to one with the sixteen edge bits in their declaration order. U, W, Y, Z, AA and AB appear
     * only in the falling-mode branch.
     */
    public final int spriteEdgeA;
    public final int spriteEdgeB;
    public final int spriteEdgeC;
    public final int spriteEdgeD;
    public final int spriteEdgeE;
    public final int spriteEdgeF;
    public final int spriteEdgeG;
    public final int spriteEdgeH;
    public final int spriteEdgeI;
    public final int spriteEdgeJ;
    public final int spriteEdgeK;
    public final int spriteEdgeL;
    public final int spriteEdgeM;
    public final int spriteEdgeN;
    public final int spriteEdgeO;
    public final int spriteEdgeP;
    public final int spriteEdgeQ;
    public final int spriteEdgeR;
    public final int spriteEdgeS;
    public final int spriteEdgeT;
    public final int spriteEdgeU;
    public final int spriteEdgeV;
    public final int spriteEdgeW;
    public final int spriteEdgeX;
    public final int spriteEdgeY;
    public final int spriteEdgeZ;
    public final int spriteEdgeAA;
    public final int spriteEdgeAB;
    public final int spriteNone;
    public final int layerOne;
    /**
     * Border shape bits per cell over the same fixed 10x8 area as scrGrid, rebuilt by
     * computeEdgeFlags at the end of each Init.
     */
    public static int[][] edgeFlags;
    /**
     * Stage table from CCData: rows 0 to rowCount-1 are cell values copied into scrGrid, and the
     * last row, index rowCount, holds the stage settings read by Init and loadLevelSettings.
     */
    public static int[][] levelData;
    public static int rowCount;
    public static int colCount;
    /**
     * Horizontal pixel shift added to every drawn cell and edge; setHold(true) sets it to -480 and
     * updateSlide moves it up toward 0 or 480.
     */
    public static int slideOffset;
    /**
     * Running time for the edge pulse; it only grows, and drawEdges folds it into pulseScale each
     * frame.
     */
    public float animTime;
    public float pulseScale;
    /**
     * Owning maze, used here for its ghost, obstacle and mucus executors.
     */
    public CCMaze maze;

    /**
     * Allocates fresh 10x8 scrGrid and edgeFlags arrays. Because both are static, building a
     * second instance discards the board the first one was using.
     */
    public CCExec_Scr(CCMaze owner)
    {
        slideStep = 20;
        outerUpLeft = 2;
        outerUpRight = 4;
        outerDownLeft = 8;
        outerDownRight = 16;
        innerUpLeft = 32;
        innerUpRight = 64;
        innerDownLeft = 128;
        innerDownRight = 256;
        topRunLeft = 512;
        topRunRight = 1024;
        bottomRunLeft = 2048;
        bottomRunRight = 4096;
        leftRunUp = 8192;
        leftRunDown = 16384;
        rightRunUp = 32768;
        rightRunDown = 65536;
        spriteEdgeA = 226;
        spriteEdgeB = 227;
        spriteEdgeC = 228;
        spriteEdgeD = 229;
        spriteEdgeE = 230;
        spriteEdgeF = 231;
        spriteEdgeG = 232;
        spriteEdgeH = 233;
        spriteEdgeI = 234;
        spriteEdgeJ = 235;
        spriteEdgeK = 236;
        spriteEdgeL = 237;
        spriteEdgeM = 238;
        spriteEdgeN = 239;
        spriteEdgeO = 240;
        spriteEdgeP = 241;
        spriteEdgeQ = 242;
        spriteEdgeR = 243;
        spriteEdgeS = 244;
        spriteEdgeT = 245;
        spriteEdgeU = 246;
        spriteEdgeV = 247;
        spriteEdgeW = 248;
        spriteEdgeX = 249;
        spriteEdgeY = 250;
        spriteEdgeZ = 251;
        spriteEdgeAA = 252;
        spriteEdgeAB = 253;
        spriteNone = 0;
        layerOne = 1;
        maze = owner;
        scrGrid = new int[10][8];
        edgeFlags = new int[10][8];
    }

    /**
     * True while the 0x10000 flag is set; clearFlagBits removes this bit.
     */
    public static boolean IsUnInit(int row, int col)
    {
        return (scrGrid[row][col] & 0x10000) != 0;
    }

    public static boolean IsScrNull(int row, int col)
    {
        return scrGrid[row][col] == 0;
    }

    /**
     * True for an existing cell with none of the ice, lock, stone, wall or mucus bits (mask
     * 0xffe0000); the layer count, the 0x10000 bit and the trigger bits are ignored.
     */
    public static boolean IsScrNoCtrl(int row, int col)
    {
        return scrGrid[row][col] != 0 && (scrGrid[row][col] & 0xffe0000) == 0;
    }

    /**
     * Any of the three stone stages counts.
     */
    public static boolean IsScrStone(int row, int col)
    {
        return (GetScrAttr(row, col) & 0x3800000) != 0;
    }

    public static boolean IsScrWall(int row, int col)
    {
        return (GetScrAttr(row, col) & 0x4000000) != 0;
    }

    public static boolean IsScrMucus(int row, int col)
    {
        return (GetScrAttr(row, col) & 0x8000000) != 0;
    }

    public static boolean IsScrLock(int row, int col)
    {
        return (GetScrAttr(row, col) & 0x700000) != 0;
    }

    public static boolean IsScrIce(int row, int col)
    {
        return (GetScrAttr(row, col) & 0xe0000) != 0;
    }

    /**
     * Unlike IsScrNoCtrl, ice and lock do not make a cell invalid here; only stone, wall and mucus
     * (mask 0xf800000) do, and an empty cell is never valid.
     */
    public static boolean IsScrValid(int row, int col)
    {
        return scrGrid[row][col] != 0 && (scrGrid[row][col] & 0xf800000) == 0;
    }

    /**
     * Keeps the whole upper half, trigger bits included, so a cell carrying only a bomb or ghost
     * flag reads as a nonzero attribute.
     */
    public static int GetScrAttr(int row, int col)
    {
        return scrGrid[row][col] & 0xffff0000;
    }

    public static int GetScrLayer(int row, int col)
    {
        return scrGrid[row][col] & 0xffff;
    }

    /**
     * Peels one attribute per call, trying mucus, then lock, then ice, then stone, and stopping at
     * the first that takes effect; false means none applied. Example: a cell at lock stage
     * 0x100000 moves to 0x200000 and true is returned without the ice or stone steps running.
     */
    public static boolean ClrScrAttr(int row, int col)
    {
        if(ClrAttr_Mucus(row, col))
        {
            return true;
        }
        else if(ClrAttr_Lock(row, col))
        {
            return true;
        }
        else if(ClrAttr_Ice(row, col))
        {
            return true;
        }
        else if(ClrAttr_Stone(row, col))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Replaces every upper-half bit with attr while keeping the layer count. Any other flag,
     * including trigger bits and 0x10000, is dropped; passing 0 leaves only the layers.
     */
    public static void SetScrAttr(int row, int col, int attr)
    {
        scrGrid[row][col] &= 0xffff;
        scrGrid[row][col] |= attr;
    }

    /**
     * Mucus comes off only when CCExec_OMucus.IsExecClr agrees after clrFlag has run. On success
     * all attribute bits are cleared and message 13 is posted at the cell's centre; otherwise the
     * cell is unchanged and false is returned.
     */
    public static boolean ClrAttr_Mucus(int row, int col)
    {
        if(!IsScrMucus(row, col))
        {
            return false;
        }
        else
        {
            CCExec_OMucus.clrFlag();
            if(!CCExec_OMucus.IsExecClr(row, col))
            {
                return false;
            }
            else
            {
                SetScrAttr(row, col, 0);
                CCGameRenderer.messages.addFull(13, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                return true;
            }
        }
    }

    /**
     * Steps a lock down one stage per hit: 0x100000 to 0x200000 to 0x400000 to none, posting
     * message 81 with 3, 2 and then 1 as its second value. The result is true whenever any lock
     * bit was set.
     */
    public static boolean ClrAttr_Lock(int row, int col)
    {
        if(!IsScrLock(row, col))
        {
            return false;
        }
        else
        {
            int state = scrGrid[row][col];
            state &= 0x700000;
            switch(state)
            {
            case 1048576:

                SetScrAttr(row, col, 2097152);
                CCGameRenderer.messages.addFull(81, 3, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 2097152:

                SetScrAttr(row, col, 4194304);
                CCGameRenderer.messages.addFull(81, 2, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 4194304:
                SetScrAttr(row, col, 0);
                CCGameRenderer.messages.addFull(81, 1, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;
            }

            return true;
        }
    }

    /**
     * Three-stage ice: 0x20000 to 0x40000 to 0x80000 to none, one step per call, each step posting
     * message 82.
     */
    public static boolean ClrAttr_Ice(int row, int col)
    {
        if(!IsScrIce(row, col))
        {
            return false;
        }
        else
        {
            int state = scrGrid[row][col];
            state &= 0xe0000;
            switch(state)
            {
            case 131072:

                SetScrAttr(row, col, 262144);
                CCGameRenderer.messages.addFull(82, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 262144:

                SetScrAttr(row, col, 524288);
                CCGameRenderer.messages.addFull(82, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 524288:

                SetScrAttr(row, col, 0);
                CCGameRenderer.messages.addFull(82, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;
            }

            return true;
        }
    }

    /**
     * Stone steps 0x800000 to 0x1000000 to 0x2000000 to none; the first two steps post message 85
     * and the final removal posts 84.
     */
    public static boolean ClrAttr_Stone(int row, int col)
    {
        if(!IsScrStone(row, col))
        {
            return false;
        }
        else
        {
            int state = scrGrid[row][col];
            state &= 0x3800000;
            switch(state)
            {
            case 8388608:

                SetScrAttr(row, col, 16777216);
                CCGameRenderer.messages.addFull(85, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 16777216:

                SetScrAttr(row, col, 33554432);
                CCGameRenderer.messages.addFull(85, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;

            case 33554432:

                SetScrAttr(row, col, 0);
                CCGameRenderer.messages.addFull(84, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                break;
            }

            return true;
        }
    }

    /**
     * Visits the 3x3 block centred on the cell, centre included, leaving bounds checks to the
     * sub-call. Example: (0,0) reaches only (0,0), (0,1), (1,0) and (1,1).
     */
    public static void ExecBomb_O(int row, int col)
    {
        ExecBomb_OSub(row - 1, col - 1);
        ExecBomb_OSub(row - 1, col + 0);
        ExecBomb_OSub(row - 1, col + 1);

        ExecBomb_OSub(row + 0, col - 1);
        ExecBomb_OSub(row + 0, col + 0);
        ExecBomb_OSub(row + 0, col + 1);

        ExecBomb_OSub(row + 1, col - 1);
        ExecBomb_OSub(row + 1, col + 0);
        ExecBomb_OSub(row + 1, col + 1);
    }

    /**
     * Bounds come from CCMaze.rowEnd and colEnd, not the array size. Message 16 is posted only for
     * an existing cell whose attribute value is exactly 0 or exactly the last ice stage 0x80000.
     * Any other flag, a trigger bit included, suppresses it, and the cell itself is never changed
     * here.
     */
    public static void ExecBomb_OSub(int row, int col)
    {
        if(row < 0 || row >= CCMaze.rowEnd)
        {
            return;
        }
        if(col < 0 || col >= CCMaze.colEnd)
        {
            return;
        }
        if(IsScrNull(row, col))
        {
            return;
        }
        int attr = GetScrAttr(row, col);
        switch(attr)
        {
        case 0:
        case 524288:

            CCGameRenderer.messages.addFull(16, 0, 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
            break;
        }

    }

    /**
     * A direct hit runs the layer step first. SubScrMap acts only on a cell with no attribute
     * bits, so a covered cell keeps its layers on this hit. The four clear steps then all run, but
     * a step that takes effect rewrites every attribute bit. For a cell with lock 0x100000 plus
     * ice, the lock step moves it to 0x200000 and the ice bits are already gone when ClrAttr_Ice
     * runs.
     */
    public static void ClrScrAttr_1(int row, int col)
    {
        SubScrMap(row, col);
        ClrAttr_Mucus(row, col);
        ClrAttr_Lock(row, col);
        ClrAttr_Ice(row, col);
        ClrAttr_Stone(row, col);
    }

    /**
     * Applies a splash hit to the four side neighbours in the order down, up, right, left;
     * neighbours outside the board are skipped by the sub-call.
     */
    public static void ClrScrAttr_4(int row, int col, boolean checkJewel)
    {
        if(checkJewel)
        {
            // With checkJewel set, the four neighbours are hit only when bit 0x200 of the jewel's
            // matchFlags is set. Here jewelGrid[row][col] must not be null.
            if((CCMaze.jewelGrid[row][col].matchFlags & 0x200) != 512)
            {
                return;
            }
        }

        ClrScrAttr_4Sub(row + 1, col);
        ClrScrAttr_4Sub(row - 1, col);
        ClrScrAttr_4Sub(row, col + 1);
        ClrScrAttr_4Sub(row, col - 1);
    }

    /**
     * Splash hits strip mucus, ice and stone but leave locks and layers untouched.
     */
    public static void ClrScrAttr_4Sub(int row, int col)
    {
        if(row >= 0 && row < CCMaze.rowEnd)
        {
            if(col >= 0 && col < CCMaze.colEnd)
            {
                ClrAttr_Mucus(row, col);
                ClrAttr_Ice(row, col);
                ClrAttr_Stone(row, col);
            }
        }
    }

    /**
     * Removes one layer from a cell with no attribute bits, posting message 3 with the sprite of
     * the layer being removed. Layer 1 is the floor and never drops to 0 here. Since only counts
     * above 1 are decremented, the subtraction cannot borrow into the flag bits. Example: layer 3
     * posts sprite 151 and leaves layer 2.
     */
    public static void SubScrMap(int row, int col)
    {
        if(GetScrAttr(row, col) != 0)
        {
            return;
        }
        else
        {
            if(GetScrLayer(row, col) > 1)
            {
                CCGameRenderer.messages.addFull(3, getLayerSprite(row, col), 0, 0, CCMaze.getCell_CX(col), CCMaze.getCell_CY(row));
                scrGrid[row][col]--;
            }
            return;
        }
    }

    /**
     * Sprites 153 down to 150 for layers 1 to 4; any other count, including 0, gives -1.
     */
    public static int getLayerSprite(int row, int col)
    {
        int layer = GetScrLayer(row, col);
        switch(layer)
        {
        case 1:
            return 153;

        case 2:
            return 152;

        case 3:
            return 151;

        case 4:
            return 150;

        default:
            return -1;
        }

    }

    /**
     * Mask 0x8ffeffff clears the 0x10000 bit and bits 0x10000000, 0x20000000 and 0x40000000,
     * resetting the bomb and ghost triggers; layers and obstacle bits stay. Only the active area
     * from CCMaze.startRow/startCol up to rowEnd/colEnd is touched.
     */
    public void clearFlagBits()
    {
        for(curRow = CCMaze.startRow; curRow < CCMaze.rowEnd; ++curRow)
        {
            for(curCol = CCMaze.startCol; curCol < CCMaze.colEnd; ++curCol)
            {
                scrGrid[curRow][curCol] &= 0x8ffeffff;
            }
        }
    }

    /**
     * Scans the active area and, for cells holding a jewel, turns the bomb bit into
     * CCExec_OBomb.setBomb_O and the ghost bit into maze.ghostExec.createGhost; both may fire for
     * one cell. The bits are not cleared here, so a later call fires them again unless
     * clearFlagBits runs in between.
     */
    public void processTriggers()
    {
        curRow = CCMaze.startRow;
        while(curRow < CCMaze.rowEnd)
        {
            curCol = CCMaze.startCol;
            while(curCol < CCMaze.colEnd)
            {
                // Cells without a jewel ignore their trigger bits.
                if(CCMaze.jewelGrid[curRow][curCol] != null)
                {
                    if((scrGrid[curRow][curCol] & 0x20000000) == 0x20000000)
                    {
                        CCExec_OBomb.setBomb_O(curRow, curCol);
                    }

                    if((scrGrid[curRow][curCol] & 0x40000000) == 0x40000000)
                    {
                        maze.ghostExec.createGhost(curRow, curCol);
                    }
                }
                ++curCol;
            }
            ++curRow;
        }
    }

    /**
     * The order of steps matters: levelData and rowCount must be loaded before the copy and the
     * settings reads, and computeEdgeFlags reads scrGrid, so it must come after the copy.
     */
    public void Init()
    {
        loadLevelData();
        // The copy is bounded by gridRows and gridCols set in loadLevelData, which must fit
        // within the fixed 10x8 scrGrid.
        for(curRow = 0; curRow < CCMaze.gridRows; ++curRow)
        {
            for(curCol = 0; curCol < CCMaze.gridCols; ++curCol)
            {
                scrGrid[curRow][curCol] = levelData[curRow][curCol];
            }
        }

        // Level set 2 reads full settings from the last table row. Any other set uses mode 2,
        // takes the colour count from column 0 of that row, and uses the saved best score for the
        // stage as the target.
        if(CCGame.levelSet == 2)
        {
            loadLevelSettings();
        }
        else
        {
            CCMaze.modeIndex = 2;
            CCMaze.colorCount = levelData[rowCount][0];
            CCMaze.targetScore = CCSave.getBestScores(CCGame.stageIndex);
        }

        // Parks the board at slideOffset -480 so that Run slides it in from the left.
        this.setHold(true);
        computeEdgeFlags();
    }

    /**
     * The last table row holds settings, so rowCount is one less than the row total. The width
     * comes from row 1, so the table needs at least two rows and every board row is copied with
     * that width. Example: a 10-row table gives 9 board rows, with settings in row 9.
     */
    public final void loadLevelData()
    {
        levelData = CCData.getLevelData(CCGame.stageIndex);
        rowCount = levelData.length - 1;
        colCount = levelData[1].length;
        CCMaze.gridRows = rowCount;
        CCMaze.gridCols = colCount;
    }

    /**
     * Settings row columns as read here: 0 mode, 4 condition type, 5 condition value, 6 colour
     * count, 7 to 9 star scores, 10 to 15 three obstacle pairs, 16 to 18 goals.
     */
    public final void loadLevelSettings()
    {
        CCMaze.modeIndex = levelData[rowCount][0];
        CCMaze.conditionType = levelData[rowCount][4];
        CCMaze.colorCount = levelData[rowCount][6];
        CCMaze.starScores[0] = levelData[rowCount][7];
        CCMaze.starScores[1] = levelData[rowCount][8];
        CCMaze.starScores[2] = levelData[rowCount][9];
        CCMaze.goals[0] = levelData[rowCount][16];
        CCMaze.goals[1] = levelData[rowCount][17];
        CCMaze.goals[2] = levelData[rowCount][18];

        // targetScore is taken from the first star score, not from a value of its own.
        CCMaze.targetScore = CCMaze.starScores[0];

        if(CCMaze.conditionType == 1)
        {
            // Condition type 1 reads column 5 as a plain move count.
            CCCondition_Move.setMove(CCExec_Scr.levelData[CCExec_Scr.rowCount][5]);
        }

        if(CCMaze.conditionType == 2)
        {
            // packed as delay bytes followed by BCD minutes and seconds
            int packed = CCExec_Scr.levelData[CCExec_Scr.rowCount][5];
            CCCondition_Time.setDelay(packed >> 24 & 255, packed >> 16 & 255);
            int minutes = packed >> 8 & 255;
            int seconds = packed >> 0 & 255;
            // Example: a low half of 0x0130 reads as minutes 01 and seconds 30, giving (1 * 60 +
            // 30) * 1000 = 90000 ms.
            CCCondition_Time.setTime(((minutes >> 4 & 15) * 10 + (minutes & 15)) * 60000 + ((seconds >> 4 & 15) * 10 + (seconds & 15)) * 1000);
        }

        // The obstacle executor is reset before the three pairs are added. Each pair is a kind at
        // column 10+2i and a value at 11+2i, split into high and low bytes; a value of 0x0305
        // passes 3 and 5.
        maze.obstacleExec.Init();
        for(int index = 0; index < 3; index++)
        {
            int kind = levelData[rowCount][index * 2 + 10 + 0];
            int value = levelData[rowCount][index * 2 + 10 + 1];
            maze.obstacleExec.addObstacle(kind, (value & 0xff00) >> 8, value & 255);
        }

        // goalCount ends as the number of nonzero goals, 0 to 3.
        CCMaze.goalCount = 0;
        if(CCMaze.goals[0] != 0)
        {
            CCMaze.goalCount++;
        }
        if(CCMaze.goals[1] != 0)
        {
            CCMaze.goalCount++;
        }
        if(CCMaze.goals[2] != 0)
        {
            CCMaze.goalCount++;
        }
    }

    /**
     * Holding restarts the slide from -480; releasing keeps the current offset and lets
     * updateSlide carry it on to 480.
     */
    public void setHold(boolean hold)
    {
        if(hold)
        {
            slideOffset = -480;
        }
        this.slideHold = hold;
    }

    /**
     * Edges are drawn over cells, and the offset advances after drawing, so each frame shows the
     * previous position. Returns true once slideOffset is exactly 0.
     */
    public boolean Run()
    {
        drawCells();
        drawEdges();
        updateSlide();
        return isStageDone(1);
    }

    /**
     * Visits the active area widened by CCMaze.extraRows and extraCols, which must stay within the
     * 10x8 grid. Cells with layer 0 are skipped even when flags are set. A drawn cell gets its
     * layer sprite, then mucus through maze.mucusExec or the attribute sprite, with getLayerType's
     * result as the final writeSprite argument.
     */
    public final void drawCells()
    {
        for(curRow = CCMaze.startRow; curRow < CCMaze.rowEnd + CCMaze.extraRows; ++curRow)
        {
            for(curCol = CCMaze.startCol; curCol < CCMaze.colEnd + CCMaze.extraCols; ++curCol)
            {
                if(this.GetScrLayer(curRow, curCol) < 1)
                {
                    continue;
                }

                // Only x carries slideOffset; y is shifted only by the dash offset and the board
                // scroll.
                int render_x = CCMaze.getCell_CX(curCol) + CCGame.dashOffsetX - CCMaze.moveX + slideOffset;
                int render_y = CCMaze.getCell_CY(curRow) + CCGame.dashOffsetY - CCMaze.moveY;
                int layer;

                Gbd.canvas.writeSprite(this.getLayerSprite(curRow, curCol), render_x, render_y, 0);

                if(this.GetScrAttr(curRow, curCol) != 0)
                {
                	layer = getLayerType(curRow, curCol);
                	
                    if(IsScrMucus(curRow, curCol))
                    {
                    	
                        maze.mucusExec.drawMucus(curRow, curCol, layer);
                    }
                    else
                    {
                        int sprite = getAttrSprite(curRow, curCol);
                        Gbd.canvas.writeSprite(sprite, render_x, render_y, layer);
                    }
                }
            }
        }
    }
    /**
     * Returns 0 for the three stone stages and mucus, and 2 for anything else, including ice,
     * lock, wall and any value with more than one flag, since the match is on the whole attribute
     * value.
     */
    public final int getLayerType(int row, int col)
    {
    	int type;
        int attr = this.GetScrAttr(row, col);
        switch(attr)
        {                    	
	        case 8388608:
	        case 16777216:
	        case 33554432:
	        case 134217728:
	            type = 0;
	            break;
	            
	        default:
	            type = 2;
	            break;
        }
        
        return type;
    }
    /**
     * Maps a single attribute value to its overlay sprite. A value with more than one flag, or
     * with a trigger bit, matches no case and yields -1.
     */
    public final int getAttrSprite(int row, int col)
    {
        int sprite;
        int attr = this.GetScrAttr(row, col);
        switch(attr)
        {
            case 131072:
            	sprite = 591;
                break;

            case 262144:
            	sprite = 590;
                break;

            case 524288:
            	sprite = 589;
                break;

            case 1048576:
            	sprite = 582;
                break;

            case 2097152:
            	sprite = 583;
                break;

            case 4194304:
            	sprite = 584;
                break;

            case 67108864:
            	sprite = 635;
                break;

            case 8388608:
            	sprite = 606;
                break;

            case 16777216:
            	sprite = 607;
                break;

            case 33554432:
            	sprite = 608;
                break;

            case 134217728:
            	sprite = 882;

                break;

            default:
            	sprite = -1;
            	break;
        }

        return sprite;
    }

    /**
     * Covers the fixed 10x8 grid, not the loaded size, and positions outside it read as empty.
     * Outer corners need the cell filled, with both side neighbours and the diagonal between them
     * empty. Inner corners need the cell empty with both sides filled. Runs need the cell filled,
     * the diagonal empty and one side filled. Example: cells (0,0) and (0,1) alone give (0,0)
     * 2+8+1024+4096 = 5130.
     */
    public final void computeEdgeFlags()
    {
        for(int row = 0; row < 10; row++)
        {
            for(int col = 0; col < 8; col++)
            {
                edgeFlags[row][col] = 0;
                boolean here = this.isInBoundsNotNull(row + 0, col + 0);
                boolean up = this.isInBoundsNotNull(row - 1, col + 0);
                boolean down = this.isInBoundsNotNull(row + 1, col + 0);
                boolean left = this.isInBoundsNotNull(row + 0, col - 1);
                boolean right = this.isInBoundsNotNull(row + 0, col + 1);
                boolean upLeft = this.isInBoundsNotNull(row - 1, col - 1);
                boolean upRight = this.isInBoundsNotNull(row - 1, col + 1);
                boolean downLeft = this.isInBoundsNotNull(row + 1, col - 1);
                boolean downRight = this.isInBoundsNotNull(row + 1, col + 1);

                if(here && upLeft == false && left == false && up == false)
                    edgeFlags[row][col] |= outerUpLeft;

                if(here && upRight == false && right == false && up == false)
                    edgeFlags[row][col] |= outerUpRight;

                if(here && downLeft == false && left == false && down == false)
                    edgeFlags[row][col] |= outerDownLeft;

                if(here && downRight == false && right == false && down == false)
                    edgeFlags[row][col] |= outerDownRight;

                if(here == false && left && up)
                    edgeFlags[row][col] |= innerUpLeft;

                if(here == false && right && up)
                    edgeFlags[row][col] |= innerUpRight;

                if(here == false && left && down)
                    edgeFlags[row][col] |= innerDownLeft;

                if(here == false && right && down)
                    edgeFlags[row][col] |= innerDownRight;

                if(here && upLeft == false && left && up == false)
                    edgeFlags[row][col] |= topRunLeft;

                if(here && upRight == false && right && up == false)
                    edgeFlags[row][col] |= topRunRight;

                if(here && downLeft == false && left && down == false)
                    edgeFlags[row][col] |= bottomRunLeft;

                if(here && downRight == false && right && down == false)
                    edgeFlags[row][col] |= bottomRunRight;

                if(here && upLeft == false && left == false && up)
                    edgeFlags[row][col] |= leftRunUp;

                if(here && downLeft == false && left == false && down)
                    edgeFlags[row][col] |= leftRunDown;

                if(here && upRight == false && right == false && up)
                    edgeFlags[row][col] |= rightRunUp;

                if(here && downRight == false && right == false && down)
                    edgeFlags[row][col] |= rightRunDown;
            }
        }
    }

    /**
     * Any nonzero value counts as filled, so a cell holding only flag bits, with no layers, still
     * shapes the border.
     */
    public final boolean isInBoundsNotNull(int row, int col)
    {
        if(row < 0)
        {
            return false;
        }
        if(row >= 10)
        {
            return false;
        }
        if(col < 0)
        {
            return false;
        }
        if(col >= 8)
        {
            return false;
        }
        return scrGrid[row][col] != 0 ? true : false;
    }

    /**
     * The offset only increases; the clamp sets it to exactly 0 or 480, which are the values
     * isStageDone compares against.
     */
    public final void updateSlide()
    {
        slideOffset += CCPUB.getDeltaTime_H(slideStep);

        if(slideHold)
        {
            if(slideOffset >= 0)
            {
                slideOffset = 0;
            }
        }
        else if(slideOffset >= 480)
        {
            slideOffset = 480;
        }
    }

    /**
     * pulseScale is a triangle wave between 0.4 and 1.0 over each 1.2 of animTime: 1.0 at 0, 0.4
     * at 0.6, and 0.4 + |0.9 - 0.6| = 0.7 at 0.9. Edges are drawn over the same widened area as
     * drawCells, so edgeFlags must cover those rows and columns.
     */
    public final void drawEdges()
    {
        animTime += CCPUB.getDeltaTime_H(0.015F);
        float scale = animTime;
        pulseScale = 0.4F + Math.abs(scale % 1.2F - 0.6F);
        for(curRow = CCMaze.startRow; curRow < CCMaze.rowEnd + CCMaze.extraRows; ++curRow)
        {
            for(curCol = CCMaze.startCol; curCol < CCMaze.colEnd + CCMaze.extraCols; ++curCol)
            {
                int render_x = CCMaze.getCell_CX(curCol) + CCGame.dashOffsetX - CCMaze.moveX + slideOffset;
                int render_y = CCMaze.getCell_CY(curRow) + CCGame.dashOffsetY - CCMaze.moveY;
                // Screen y of the row below, used to draw that row's inner upper corners from this
                // iteration.
                int render_y2 = CCMaze.getCell_CY(curRow + 1) + CCGame.dashOffsetY - CCMaze.moveY;

                // active columns of the falling mode get the pulsing edge set
                if(CCMaze.modeIndex == 3 && curRow >= CCMode_Fall.rowOfColumn[curCol] && CCMode_Fall.columnActive[curCol] != 0)
                {
                    // In an active falling column, bottom runs and lower outer corners add the Y
                    // or Z sprite with pulseScale among the writeSprite arguments, plus AA or AB
                    // with final argument 1. Lower outer corners use N or P instead of C or D. The
                    // cell's own inner upper bits are not tested; the row below's are, drawn at
                    // render_y2.
                    if((edgeFlags[curRow][curCol] & outerUpLeft) == outerUpLeft)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeA, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & outerUpRight) == outerUpRight)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeB, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerDownLeft) == innerDownLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeG, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerDownRight) == innerDownRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeH, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & topRunLeft) == topRunLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeI, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & topRunRight) == topRunRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeJ, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & leftRunUp) == leftRunUp)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeM, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & leftRunDown) == leftRunDown)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeN, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & rightRunUp) == rightRunUp)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeO, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & rightRunDown) == rightRunDown)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeP, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & bottomRunLeft) == bottomRunLeft)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeY, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                        Gbd.canvas.writeSprite(spriteEdgeAA, render_x, render_y, 1);
                    }

                    if((edgeFlags[curRow][curCol] & bottomRunRight) == bottomRunRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeZ, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                        Gbd.canvas.writeSprite(spriteEdgeAB, render_x, render_y, 1);
                    }

                    if((edgeFlags[curRow][curCol] & outerDownLeft) == outerDownLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeN, render_x, render_y, 0);
                        Gbd.canvas.writeSprite(spriteEdgeY, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                        Gbd.canvas.writeSprite(spriteEdgeAA, render_x, render_y, 1);
                    }

                    if((edgeFlags[curRow][curCol] & outerDownRight) == outerDownRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeP, render_x, render_y, 0);
                        Gbd.canvas.writeSprite(spriteEdgeZ, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                        Gbd.canvas.writeSprite(spriteEdgeAB, render_x, render_y, 1);
                    }

                    // Keeps the row-below lookup inside the active rows, so the last active row
                    // draws no such corners.
                    if(curRow + 1 < CCMaze.rowEnd)
                    {
                        if((edgeFlags[curRow + 1][curCol] & innerUpLeft) == innerUpLeft)
                        {
                        	Gbd.canvas.writeSprite(spriteEdgeU, render_x, render_y2, 0);
                            Gbd.canvas.writeSprite(spriteEdgeY, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                            Gbd.canvas.writeSprite(spriteEdgeAA, render_x, render_y, 1);
                        }

                        if((edgeFlags[curRow + 1][curCol] & innerUpRight) == innerUpRight)
                        {
                        	Gbd.canvas.writeSprite(spriteEdgeW, render_x, render_y2, 0);
                            Gbd.canvas.writeSprite(spriteEdgeZ, render_x, render_y, 0, 1.0F, 1.0F, 1.0F, pulseScale, 1.0F, 1.0F, 0.0F, false, false);
                            Gbd.canvas.writeSprite(spriteEdgeAB, render_x, render_y, 1);
                        }
                    }
                }
                else
                {
                    // Outside active falling columns, each of the sixteen bits draws its own
                    // sprite, A to P in flag order, all at this cell's position.
                    if((edgeFlags[curRow][curCol] & outerUpLeft) == outerUpLeft)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeA, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & outerUpRight) == outerUpRight)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeB, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & outerDownLeft) == outerDownLeft)
                    {
                        Gbd.canvas.writeSprite(spriteEdgeC, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & outerDownRight) == outerDownRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeD, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerUpLeft) == innerUpLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeE, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerUpRight) == innerUpRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeF, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerDownLeft) == innerDownLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeG, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & innerDownRight) == innerDownRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeH, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & topRunLeft) == topRunLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeI, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & topRunRight) == topRunRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeJ, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & bottomRunLeft) == bottomRunLeft)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeK, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & bottomRunRight) == bottomRunRight)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeL, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & leftRunUp) == leftRunUp)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeM, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & leftRunDown) == leftRunDown)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeN, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & rightRunUp) == rightRunUp)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeO, render_x, render_y, 0);
                    }

                    if((edgeFlags[curRow][curCol] & rightRunDown) == rightRunDown)
                    {
                    	Gbd.canvas.writeSprite(spriteEdgeP, render_x, render_y, 0);
                    }
                }
            }
        }
    }

    /**
     * Mode 1 means slid in (offset 0), mode 2 slid out (offset 480), and mode 3 is always done;
     * any other mode is never done.
     */
    public boolean isStageDone(int mode)
    {
        if(mode == 1 && slideOffset == 0)
        {
            return true;
        }
        if(mode == 2 && slideOffset == 480)
        {
            return true;
        }
        return mode == 3 ? true : false;
    }

    /**
     * Returns the first non-empty row of the column from CCMaze.startRow; altcol is the caller's
     * fallback when the column has none.
     */
    public int findFirstRowIn(int byColumn, int altcol)
    {
        for(int row = CCMaze.startRow; row < CCMaze.rowEnd; ++row)
        {
            if(!IsScrNull(row, byColumn))
            {
                return row;
            }
        }

        return altcol;
    }

    /**
     * Scans upward from rowEnd-1 but stops before startRow, so the scan never returns startRow; a
     * column whose only cell is at startRow yields altcol.
     */
    public int findLastRowIn(int byColumn, int altcol)
    {
        for(int row = CCMaze.rowEnd - 1; row > CCMaze.startRow; --row)
        {
            if(!IsScrNull(row, byColumn))
            {
                return row;
            }
        }

        return altcol;
    }

    /**
     * True for one layer or none, the counts SubScrMap will not reduce.
     */
    public boolean isLowLayer(int row, int col)
    {
        return GetScrLayer(row, col) <= 1;
    }

    /**
     * Same scan as findLastRowIn with rowEnd-1 as the fallback, so an empty column and one ending
     * at rowEnd-1 give the same answer.
     */
    public int findLastRow(int col)
    {
        int startVal = CCMaze.rowEnd - 1;
        for(int row = startVal; row > CCMaze.startRow; --row)
        {
            if(!IsScrNull(row, col))
            {
                return row;
            }
        }

        return startVal;
    }

    /**
     * The fallback is startRow, so an empty column reads the same as one that starts at the top
     * active row.
     */
    public int findFirstRow(int col)
    {
        int startVal = CCMaze.startRow;
        for(int row = startVal; row < CCMaze.rowEnd; ++row)
        {
            if(!IsScrNull(row, col))
            {
                return row;
            }
        }

        return startVal;
    }

    /**
     * Scans from column 0, not CCMaze.startCol, and returns 0 for an empty row.
     */
    public int findFirstCol(int row)
    {
        int startVal = 0;
        for(int col = startVal; col < CCMaze.colEnd; ++col)
        {
            if(!IsScrNull(row, col))
            {
                return col;
            }
        }

        return startVal;
    }

    /**
     * Walks columns from colEnd-1 down to 0 through offset; an empty row returns colEnd-1.
     */
    public int findLastCol(int row)
    {
        int startVal = CCMaze.colEnd - 1;
        for(int offset = 0; offset < CCMaze.colEnd; ++offset)
        {
            if(!IsScrNull(row, CCMaze.colEnd - offset - 1))
            {
                return CCMaze.colEnd - offset - 1;
            }
        }

        return startVal;
    }
}
