/*
 * Handles player jewel swaps. Touches select a jewel and then a neighbour, and a two-slot state
 * table tracks each swap as it slides forward and, if needed, back. When a slide ends, the jewels
 * are exchanged in the maze, and either a special combination fires or a match check decides
 * whether the move counts or reverses. Run skips work while results are clearing, the level is
 * ending or a freeze countdown is running. Otherwise it polls touch, advances both slots and draws
 * the selection pulse, all on the grid shared with CCMaze.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Function.CCTouch;
import com.dalretec.gbd.Gbd;

public class CCExec_Swap {

	public int selCol;
	public int firstRow;
	public int firstCol;
	public int secondRow;
	public int secondCol;
	public float pulseTime;
	public float pulseScale;
	public int curSlot;
	public int touchX;
	public int touchY;
	public int slotIndex;

	// Per slot: [0] state, [1] direction, [2] first row, [3] first col, [4] second row, [5] second col
	public int[][] swapSlots = new int[2][6];
    public CCMaze maze;
	public int direction;
	public CCJewels[][] jewelGrid;

    public CCExec_Swap(CCMaze gameMaze) {
    	// Holds the same array object as CCMaze.jewelGrid when constructed, so cell changes made
    	// through either name are seen by both.
    	jewelGrid = CCMaze.jewelGrid;
        maze = gameMaze;
	}

	public void Init() {
		slotIndex = 0;

		for (curSlot = 0; curSlot < 2; ++curSlot) {
			clearSlot(curSlot);
		}
	}

	/**
	 * Counts same-kind jewels up to two cells on each side, so a run of three in either axis
	 * through this cell returns true. Neighbours not in state 3 read as -1 and break a run.
	 */
	public boolean isMatchAt(int row, int col) {
		int jewelKind = CCMaze.getCellType(row, col, true, false);

		if (jewelKind == -1) {
			return false;
		}

		if (CCJewels.IsNoMatch(jewelKind)) {
			return false;
		}

		// With equal kinds at col-1 and col+1 but not col-2, hRun is 1+1 from the left plus 1 from
		// the right, giving 3.
		int hRun = 1 + ((getJewelType(row, col - 1) == jewelKind) ? (1 + ((getJewelType(row, col - 2) == jewelKind) ? 1 : 0)) : 0);
		hRun += (getJewelType(row, col + 1) == jewelKind) ? (1 + ((getJewelType(row, col + 2) == jewelKind) ? 1 : 0)) : 0;

		if (hRun >= 3) {
			return true;
		}

		int vRun = 1 + ((getJewelType(row - 1, col) == jewelKind) ? (1 + ((getJewelType(row - 2, col) == jewelKind) ? 1 : 0)) : 0);
		vRun += (getJewelType(row + 1, col) == jewelKind) ? (1 + ((getJewelType(row + 2, col) == jewelKind) ? 1 : 0)) : 0;

		return vRun >= 3;
	}

    public void Run() {

        if (CCCHK_Result.clearingFlag) {
            return;
        }

        if (CCCHK_Result.endingFlag) {
            return;
        }

        // While the freeze count is positive it only counts down by scaled frame time, blocking
        // input and slide animation.
        if (CCMaze.freezeCount > 0) {
            CCMaze.freezeCount -= CCPUB.getDeltaTime_H(1);
            return;
        }

        pollTouch();
        updateSwaps();
        drawHint();
    }

	/**
	 * Both readers report a jewel type only for a settled jewel (state 3). This one passes true as
	 * the last flag to getCellType, while getJewelType passes false.
	 */
	public int getStableJewelType(int row, int col) {
		if (CCMaze.getCellType(row, col, true, true) == -1) {
			return -1;
		}

		if (CCMaze.jewelGrid[row][col].jewelState != 3) {
			return -1;
		}

		return CCMaze.jewelGrid[row][col].jewelType;
	}

	public int getJewelType(int row, int col) {
		if (CCMaze.getCellType(row, col, true, false) == -1) {
			return -1;
		}

		if (CCMaze.jewelGrid[row][col].jewelState != 3) {
			return -1;
		}

		return CCMaze.jewelGrid[row][col].jewelType;
	}

	/**
	 * eventCode 4 is a touch down and 16 a drag, as sent by pollTouch. While help is active, only
	 * hint cells are accepted.
	 */
	public void handleInput(int eventCode, int r2, int c2) {
		if (CCExec_Help.isHelp()
		    && !maze.helpExec.isHintCell(r2, c2)) {
			return;
		}

		switch (swapSlots[slotIndex][0]) {
		case 0:
			// A drag alone never starts a selection; only a touch down on a settled, controllable
			// jewel does.
			if (eventCode == 16) {
				break;
			}

			if (getStableJewelType(r2, c2) == -1) {
				return;
			}

			if (CCJewels.IsNoCtrl(CCMaze.jewelGrid[r2][c2].jewelType)) {
				return;
			}

			swapSlots[slotIndex][0] = 1;
			swapSlots[slotIndex][2] = r2;
			swapSlots[slotIndex][3] = c2;
			break;
		case 1:
			firstRow = swapSlots[slotIndex][2];
			firstCol = swapSlots[slotIndex][3];

			if (eventCode == 4) {
				secondRow = r2;
				secondCol = c2;
			}

			if (eventCode == 16) {
				secondRow = adjustCoord(firstRow, r2);
				secondCol = adjustCoord(firstCol, c2);
			}

			if (getStableJewelType(secondRow, secondCol) == -1) {
				return;
			}

			if (CCJewels.IsNoCtrl(CCMaze.jewelGrid[secondRow][secondCol].jewelType)) {
				return;
			}

			// A non-adjacent target gives -1, and the else branch below moves the selection to the
			// touched cell instead of swapping.
			direction = getSwapDirection(firstRow, firstCol, secondRow, secondCol);

			if (jewelGrid[firstRow][firstCol] == null) {
				direction = -1;
			}

			if (direction != -1) {
				swapSlots[slotIndex][0] = 2;
				swapSlots[slotIndex][4] = secondRow;
				swapSlots[slotIndex][5] = secondCol;
				swapSlots[slotIndex][1] = direction;
				jewelGrid[firstRow][firstCol].setState(4);
				jewelGrid[secondRow][secondCol].setState(4);
				// Advancing to the other slot lets a new selection begin while this swap is still
				// sliding.
				slotIndex += 1;
			} else {
				swapSlots[slotIndex][0] = 1;
				swapSlots[slotIndex][2] = secondRow;
				swapSlots[slotIndex][3] = secondCol;
			}

			break;
		}

		// Keeps slotIndex at 0 or 1.
		slotIndex %= 2;
	}

	public final void updateSwaps() {
		int swapAction;

		for (int slot = 0; slot < 2; ++slot) {
			swapAction = swapSlots[slot][0];
			firstRow = swapSlots[slot][2];
			firstCol = swapSlots[slot][3];
			secondRow = swapSlots[slot][4];
			secondCol = swapSlots[slot][5];

			if (jewelGrid[firstRow][firstCol] == null) {
				clearSlot(slot);
				continue;
			}

			if (swapAction == 0) {
				clearSlot(slot);
				continue;
			}

			// A pending selection is dropped once its cell's control value is no longer 3.
			if (swapAction == 1 && CCMaze.getCellCtrl(firstRow, firstCol) != 3) {
				clearSlot(slot);
				continue;
			}

			if (swapAction != 2 && swapAction != 3) {
				continue;
			}

			if (jewelGrid[firstRow][firstCol] == null) {
				clearSlot(slot);
				continue;
			}

			if (jewelGrid[secondRow][secondCol] == null) {
				clearSlot(slot);
				continue;
			}

			boolean animDone = false;
			int dir = swapSlots[slot][1];

			// Direction 1 moves right, 2 left, 3 down a row and 4 up a row. Each frame both jewels
			// move 5 scaled units towards each other. The slide ends when the first jewel passes
			// the centre of the second cell. Direction 0 never finishes.
			switch (dir) {
			case 0:
				animDone = false;
				break;
			case 1:
				jewelGrid[firstRow][firstCol].playAct.mXVal += CCPUB.getDeltaTime_H(5);
				jewelGrid[secondRow][secondCol].playAct.mXVal -= CCPUB.getDeltaTime_H(5);
				if (jewelGrid[firstRow][firstCol].playAct.mXVal > CCMaze.getCell_CX(secondCol)) {
					animDone = true;
				}
				break;
			case 2:
				jewelGrid[firstRow][firstCol].playAct.mXVal -= CCPUB.getDeltaTime_H(5);
				jewelGrid[secondRow][secondCol].playAct.mXVal += CCPUB.getDeltaTime_H(5);
				if (jewelGrid[firstRow][firstCol].playAct.mXVal < CCMaze.getCell_CX(secondCol)) {
					animDone = true;
				}
				break;
			case 3:
				jewelGrid[firstRow][firstCol].playAct.mYVal += CCPUB.getDeltaTime_H(5);
				jewelGrid[secondRow][secondCol].playAct.mYVal -= CCPUB.getDeltaTime_H(5);
				if (jewelGrid[firstRow][firstCol].playAct.mYVal > CCMaze.getCell_CY(secondRow)) {
					animDone = true;
				}
				break;
			case 4:
				jewelGrid[firstRow][firstCol].playAct.mYVal -= CCPUB.getDeltaTime_H(5);
				jewelGrid[secondRow][secondCol].playAct.mYVal += CCPUB.getDeltaTime_H(5);
				if (jewelGrid[firstRow][firstCol].playAct.mYVal < CCMaze.getCell_CY(secondRow)) {
					animDone = true;
				}
				break;
			default:
				break;
			}

			if (animDone) {
				if (CCExec_Help.isHelp()) {
					CCExec_Help.setFlag(false);
				}

				maze.swapJewelsAnimated(firstRow, firstCol, secondRow, secondCol);
				jewelGrid[firstRow][firstCol].setState(3);
				jewelGrid[secondRow][secondCol].setState(3);

				// A special combination counts as a move immediately, with no match check.
				if (applySwap(slot)) {
					maze.comboExec.recordCombo();
					finishSwap(slot);
				} else {
					CCMaze.swapFlag = true;

					// Only a forward slide is checked for matches. A move is consumed when either
					// jewel now sits in a run.
					if (swapAction == 2) {
						boolean matchFirst = isMatchAt(firstRow, firstCol);
						boolean matchSecond = isMatchAt(secondRow, secondCol);

						if (matchFirst) {
							// Bit 256 of matchFlags flags a jewel that made a match.
							jewelGrid[firstRow][firstCol].matchFlags |= 256;
						}

						if (matchSecond) {
							jewelGrid[secondRow][secondCol].matchFlags |= 256;
						}

						if (matchFirst || matchSecond) {
							finishSwap(slot);
						} else {
							if (maze.cloneMode.checkClone(jewelGrid[firstRow][firstCol].jewelType, jewelGrid[secondRow][secondCol].jewelType)) {
								// A swap accepted by the clone check ends without consuming a
								// move.
								clearSlot(slot);
							} else {
								// No match: swap back
								jewelGrid[firstRow][firstCol].setState(4);
								jewelGrid[secondRow][secondCol].setState(4);
								// State 3 reruns the same slide. At its end, the else-if branch
								// below clears the slot without consuming a move.
								swapSlots[slot][0] = 3;
								CCMedia.PlaySound(5);
							}
						}
					} else if (swapAction == 3) {
						clearSlot(slot);
					}
				}
			}
		}
	}

	public final void drawHint() {
		if (swapSlots[slotIndex][0] == 1) {
			curSlot = swapSlots[slotIndex][2];
			selCol = swapSlots[slotIndex][3];
			pulseTime += CCPUB.getDeltaTime_H(0.005F);
			// pulseTime % 0.2 lies in [0, 0.2), so the scale stays in [0.9, 1.0]. For example,
			// pulseTime 0.05 gives 1 - 0.05 = 0.95.
			pulseScale = Math.abs(pulseTime % 0.2F - 0.1F) - 0.1F + 1.0F;

			// Subtracting the maze scroll offset turns maze coordinates into screen coordinates.
			float ox = jewelGrid[curSlot][selCol].playAct.mXVal
					- CCMaze.moveX;
			float oy = jewelGrid[curSlot][selCol].playAct.mYVal
					- CCMaze.moveY;

			Gbd.canvas.writeSprite(728, ox, oy, 3, 1.0F, 1.0F, 1.0F, 1.0F, pulseScale, pulseScale, 0.0F, false, false);
		}
	}

	public final void pollTouch() {
		// In level set 2, touches are ignored until every jewel is waiting.
		if (CCGame.levelSet == 2 && CCMaze.IsAllWaiting() == false) {
			return;
		}

		if (CCMaze.isPaused) {
			// Touch positions have the scroll offset added so they map to maze rows and columns.
			if (CCTouch.chkTouchDown()) {
				touchX = CCTouch.getTouchDown_X() + CCMaze.moveX;
				touchY = CCTouch.getTouchDown_Y() + CCMaze.moveY;

				handleInput(4, CCMaze.getCell_Row(touchY), CCMaze.getCell_Col(touchX));
			}

			if (CCTouch.chkTouchMove()) {
				touchX = CCTouch.getTouchMove_X() + CCMaze.moveX;
				touchY = CCTouch.getTouchMove_Y() + CCMaze.moveY;

				handleInput(16, CCMaze.getCell_Row(touchY), CCMaze.getCell_Col(touchX));
			}
		}

		// Touches are read only when isPaused was already true at frame start. Any code that
		// clears it makes the next frame skip input.
		CCMaze.isPaused = true;
	}

	public void clearSlot(int slot) { swapSlots[slot][0] = 0; }

	public final boolean applySwap(int slot) {
		// These reads happen after the exchange in updateSwaps, using that method's row and column
		// fields.
		int base1 = jewelGrid[firstRow][firstCol].jewelType;
		int base2 = jewelGrid[secondRow][secondCol].jewelType;
		int prop1 = jewelGrid[firstRow][firstCol].actMode;
		int prop2 = jewelGrid[secondRow][secondCol].actMode;

		// Any actMode that is not a prop counts as 0, so it takes part only in the plain type-8
		// branches.
		if (!CCJewels.IsProp(prop1)) {
			prop1 = 0;
		}

		if (!CCJewels.IsProp(prop2)) {
			prop2 = 0;
		}

		// Task progress is reported for each type-8 jewel before the no-clear check, even when
		// that check then returns false.
		if (base1 == 8) {
			maze.taskMode.onJewelCleared(firstRow, firstCol);
		}

		if (base2 == 8) {
			maze.taskMode.onJewelCleared(secondRow, secondCol);
		}

		if (CCJewels.IsNoClr(base1) || CCJewels.IsNoClr(base2)) {
			return false;
		}

		if (base1 == 8 && base2 == 8) {
			maze.magicExec.activateMagic(jewelGrid[firstRow][firstCol],
					maze.magicExec.pickFreeType(), 0, 0);
			maze.magicExec.activateMagic(jewelGrid[secondRow][secondCol],
					maze.magicExec.pickFreeType(), 0, 0);
			jewelGrid[firstRow][firstCol].magic.hasPending = true;
			jewelGrid[secondRow][secondCol].magic.hasPending = true;
			return true;
		} else if (base1 == 8 && prop2 != 0) {
			maze.magicExec.activateMagic(
					jewelGrid[firstRow][firstCol],
					CCMaze.getCellType(secondRow, secondCol, false, false),
					prop2, 6);

			// If AddPropDly returns 2, the delay is 2*24+80 = 128 before the prop jewel is
			// cleared.
			int propDelay = (CCExec_Magic.AddPropDly() * 24) + 80;
			CCMaze.SetJewelsClr1(secondRow, secondCol, propDelay);
			return true;
		} else if (base2 == 8 && prop1 != 0) {
			maze.magicExec.activateMagic(jewelGrid[secondRow][secondCol], CCMaze.getCellType(firstRow, firstCol, false, false),
					prop1, 6);

			int propDelay = (CCExec_Magic.AddPropDly() * 24) + 80;
			CCMaze.SetJewelsClr1(firstRow, firstCol, propDelay);
			return true;
		} else if (base1 == 8 && prop2 == 0) {
			maze.magicExec.activateMagic(jewelGrid[firstRow][firstCol], CCMaze.getCellType(secondRow, secondCol, false, false), 0, 0);
			return true;
		} else if (base2 == 8 && prop1 == 0) {
			maze.magicExec.activateMagic(jewelGrid[secondRow][secondCol], CCMaze.getCellType(firstRow, firstCol, false, false), 0, 0);
			return true;
		} else if (prop1 != 0 && prop2 != 0) {
			CCMaze.SetJewelsClr1(firstRow, firstCol, 0);
			CCMaze.SetJewelsClr1(secondRow, secondCol, 0);
			return true;
		}

		// False sends the swap to the ordinary match check in updateSwaps.
		return false;
	}

	/**
	 * Consumes one move and sets the bomb and ghost flags.
	 */
	public final void finishSwap(int slot) {
		clearSlot(slot);
		CCCondition_Move.Sub(1);
		maze.mucusExec.createMucus();
		CCExec_OBomb.setFlag(true);
		CCExec_OGhost.setFlag(true);
	}

	// Pulls a drag target two cells away back to the neighbouring cell
	public final int adjustCoord(int r1, int r2) {
		if (r1 == r2 - 2) {
			return r2 - 1;
		} else if (r1 == r2 + 2) {
			return r2 + 1;
		}

		return r2;
	}

	/**
	 * Returns -1 for the same cell and for any cell that is not directly beside the first one.
	 */
	public final int getSwapDirection(int firstRow, int firstCol, int secondRow, int secondCol) {
		if (firstCol + 1 == secondCol && firstRow == secondRow) {
			return 1;
		} else if (firstCol == secondCol + 1 && firstRow == secondRow) {
			return 2;
		} else if (firstCol == secondCol && firstRow + 1 == secondRow) {
			return 3;
		} else if (firstCol == secondCol && firstRow == secondRow + 1) {
			return 4;
		}

		return -1;
	}
}
