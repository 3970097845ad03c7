/*
 * Turns the queued game messages in CCGameRenderer.messages into visual effects, sounds and a few
 * score and state changes. processMessages walks the queue, reads each message's type, x, y, time
 * and two parameters, and switches on the type. Most cases ask the CCActEff pool for a slot with
 * addEffect, then give that slot an animation table from CCActTBL and type-specific fields.
 * randomizeMotion is a shared helper that gives a particle a random launch. The queue is cleared
 * after the walk, so a message is not handled again on the next call.
 */
package com.game.JewelsStar3.PlayAct;

import com.game.JewelsStar3.CCGameRenderer;
import com.game.JewelsStar3.C_MSG;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Function.CCMedia;
import com.game.JewelsStar3.Function.CCPUB;
import com.game.JewelsStar3.Game.CCExec_NoMove;
import com.game.JewelsStar3.Game.CCJewels;
import com.game.JewelsStar3.Game.CCMaze;

public class CCActMsg {
	
    /**
     * Launch tables read by randomizeMotion; each has eight entries, matching the CCPUB.Random(8)
     * draws that index them. The x speeds come in plus and minus pairs, and every y speed is
     * negative, so each piece starts with a negative y speed and a sideways speed of either sign.
     */
    public static final float[] xVelocities = {-2.0f, -1.5f, -1.0f, -0.5f, 0.5f, 1.0f, 1.5f, 2.0f};
    public static final float[] yVelocities = {-3.5f, -3.75f, -4.0f, -4.25f, -4.5f, -4.75f, -5.0f, -5.25f};
    public static final float[] rotationRates = {0.12f, 0.125f, 0.13f, 0.135f, 0.14f, 0.145f, 0.15f, 0.155f};
    public static final float[] driftOffsets = {-8.0f, -6.0f, -4.0f, -2.0f, 2.0f, 4.0f, 6.0f, 8.0f};
	
	/**
	 * Effect pool this class fills. addEffect's result is used as an index into its effects array,
	 * with -1 meaning no effect was added, so every case checks for -1 before touching the slot.
	 */
	public CCActEff _CCActEff;
	public CCActMsg(CCActEff v) {
		_CCActEff = v;
	}

	/**
	 * Sets x speed, y speed, y acceleration and angle, each from its own table with its own random
	 * draw, so the four values vary independently of each other.
	 */
	public final void randomizeMotion(CCActEff.CCEff effect) {
        effect.actor.mSpeedX = xVelocities[CCPUB.Random(8)];
        effect.actor.mSpeedY = yVelocities[CCPUB.Random(8)];
        effect.actor.mAccelY = rotationRates[CCPUB.Random(8)];
        effect.angle = driftOffsets[CCPUB.Random(8)];
	}
	
	public void processMessages() {
		int count = CCGameRenderer.messages.getCount();
		// count is read again after each message, so messages appended to the queue while this
		// loop runs are still handled before the clear below.
		for (int i = 0; i < count; i++, count = CCGameRenderer.messages.getCount()) {
			C_MSG CC_MSG;
			CC_MSG = CCGameRenderer.messages.getMessage(i);
			int key = CC_MSG.getType();
			int location = CC_MSG.getX();
			int variant = CC_MSG.getY();
			// The time field is truncated to int and used as a plain value by some cases, such as
			// the score in case 6 and mInt2 or v elsewhere.
			int value = (int) CC_MSG.getTime();
			int effectX = CC_MSG.getParam1();
			int effectY = CC_MSG.getParam2();
			int z;
			int cellX;
			int cellY;
			switch (key) {
			// Unlisted types, such as 14 or 26, add nothing and are dropped by the clear at the
			// end.
			default:
				continue;
				
			case 1:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.FLOAT_TBL);
					// mInt1 is taken from floatDirections and decides the start edge below. mInt2
					// comes from a separate Random(2) draw.
					_CCActEff.effects[z].mInt1 = CCActEff.floatDirections[CCPUB.Random(2)];
					_CCActEff.effects[z].mInt2 = CCPUB.Random(2);
					_CCActEff.effects[z].angle = CCActEff.floatAngles[CCPUB.Random(5)];
					_CCActEff.effects[z].actor.mScaleX = CCActEff.floatScales[CCPUB.Random(5)];
					// The Y scale is copied from the X scale, so the sprite scales evenly.
					_CCActEff.effects[z].actor.mScaleY = _CCActEff.effects[z].actor.mScaleX;
					_CCActEff.effects[z].actor.mYVal = CCPUB.Random(600) + 50;
					// Location 5 places the effect somewhere across the width instead of off an
					// edge; the break skips the edge placement.
					if (location == 5) {
						_CCActEff.effects[z].actor.mXVal = CCPUB.Random(480);
						break;
					}
					// enters from the right or the left edge
					if (_CCActEff.effects[z].mInt1 == 1) {
						_CCActEff.effects[z].actor.mXVal = 680.0f;
						break;
					}
					_CCActEff.effects[z].actor.mXVal = -200.0f;
				}
				break;
				
			case 2:
				// Uses a fixed start point and ignores the message coordinates.
				z = _CCActEff.addEffect(key, -64, 360);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SIDE_TBL);
				}
				break;
				
			case 3:
				CCMedia.PlaySound(8);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SCATTER_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].angle = CCActEff.scatterAngles[CCPUB.Random(5)];
					_CCActEff.effects[z].actor.mSpeedX = CCActEff.scatterVelX[CCPUB.Random(5)];
					_CCActEff.effects[z].actor.mSpeedY = CCActEff.scatterVelY[CCPUB.Random(5)];
					_CCActEff.effects[z].actor.mAccelY = CCActEff.scatterAccel[CCPUB.Random(5)];
					// A Random(2) result of 1 mirrors the x speed, so pieces fly to either side.
					if (CCPUB.Random(2) == 1) {
						_CCActEff.effects[z].actor.mSpeedX = -_CCActEff.effects[z].actor.mSpeedX;
					}
				}
				break;
				
			case 4:
				CCMedia.PlaySound(7);
				// The column comes from the message y (variant) and the row from x (location),
				// matching the jewelGrid[location][variant] lookup below.
				cellX = CCMaze.getCell_CX(variant);
				cellY = CCMaze.getCell_CY(location);
				z = _CCActEff.addEffect(key, cellX, cellY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.JEWEL_POP_TBL);
					_CCActEff.effects[z].jewel = CCMaze.jewelGrid[location][variant];
				}
				break;
				
			case 5:
				CCMedia.PlaySound(14);
				// The sound and the scene dash happen even when no effect slot is free.
				CCPUB.setSceneDash();
				
				z = _CCActEff.addEffect(key, effectX, effectY);
				
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.DASH_TBL);
				}
				
				break;
				
			case 6:
				// Score messages do anything only in play mode 6; in other modes they are ignored.
				if (CCGame.iPlayMode != 6) {
					break;
				}
				// A time of 0 means the score, position and shown type come from the jewel on the
				// board. A nonzero time keeps the message's own coordinates, uses that time as the
				// score and uses location as the shown type.
				if (value == 0) {
					// An empty cell adds no score and no effect.
					if (CCMaze.jewelGrid[location][variant] == null)
						break;
					
					effectY = CCMaze.getCell_CY(location);
					effectX = CCMaze.getCell_CX(variant);
					int j = CCMaze.jewelGrid[location][variant].jewelType;
					// Level set 2 takes the score from the jewel's comboLimit instead of its
					// phase.
					if (CCGame.levelSet == 2) {
						// Example for other level sets: a jewel of phase 2 gives 2 * 5 + 5 = 15.
						value = CCMaze.jewelGrid[location][variant].comboLimit;
					}
					else {
						value = CCMaze.jewelGrid[location][variant].phase * 5 + 5;
					}
					// type 8 shows the type of its linked jewel
					if (j == 8) {
						location = CCMaze.jewelGrid[location][variant].magic.targetType;
					} else {
						location = j;
					}
				}
				// The score is added before the slot check, so it counts even when no effect can
				// be shown.
				CCMaze.pendingScore += value;
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SCORE_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = value;
				}
				break;
				
			case 7:
				z = _CCActEff.addEffect(key, effectX, effectY);
				
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.VALUE_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].v = value;
				}
				
				break;
				
			case 8:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.ZOOM_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].actor.mScaleX = 1.4f;
					_CCActEff.effects[z].actor.mScaleY = 1.4f;
				}
				
				break;
				
			case 9:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.OVERLAY_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
				}
				
				break;
			
			case 10:
				CCMedia.PlaySound(10);
				
				z = _CCActEff.addEffect(key, effectX, effectY);
				
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.FLASH_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
				}
				
				break;
			
			case 11:
				z = _CCActEff.addEffect(key, effectX, effectY);
				
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SPIN_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].v = value;
					// The angle falls between 10 and 10 plus the range that Random(180) returns.
					_CCActEff.effects[z].angle = CCPUB.Random(180) + 10;
				}
				
				break;
				
			case 12:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.MARK_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
				}
				break;
				
			case 13:
				CCMedia.PlaySound(19);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.ALERT_TBL);
				}
				break;
			
			case 15:
				CCMedia.PlaySound(14);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.BURST_TBL);
					_CCActEff.effects[z].actor.mScaleX = 1.3f;
					_CCActEff.effects[z].actor.mScaleY = 1.3f;
				}
				
				break;
				
			case 16:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.FADE_IN_TBL);
					// Starts fully transparent.
					_CCActEff.effects[z].actor.mAlpha = 0.0f;
				}
				
				break;
				
			case 17:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.FLY_TBL);
					double angle;
					// head for the target point, which depends on the level set
					if (CCGame.levelSet == 2) {
						angle = Math.atan2(700.0f - _CCActEff.effects[z].actor.mYVal, 240.0f - _CCActEff.effects[z].actor.mXVal);
					}
					else {
						angle = Math.atan2(685.0f - _CCActEff.effects[z].actor.mYVal, 250.0f - _CCActEff.effects[z].actor.mXVal);
					}
					// The speed has magnitude 8, but each component is cut to an int. For example,
					// a start at (240, 400) outside level set 2 aims at (250, 685): dy is 285 and
					// dx is 10, which gives speedX (int)(0.28) = 0 and speedY (int)(7.99) = 7.
					_CCActEff.effects[z].actor.mSpeedX = (int) (Math.cos(angle) * 8.0D);
					_CCActEff.effects[z].actor.mSpeedY = (int) (Math.sin(angle) * 8.0D);
				}
				
				break;
				
			case 18:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					// value chooses the jewel animation, shown at frame 7. A y speed of -10 with a
					// y acceleration of +0.5 gives a hop whose y speed turns positive as the
					// acceleration adds up.
					_CCActEff.effects[z].actor.setAct(CCJewels.getJewelsTBL(value));
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].actor.setFrame(7);
					_CCActEff.effects[z].actor.mSpeedX = 1.5f;
					_CCActEff.effects[z].actor.mSpeedY = -10.0f;
					_CCActEff.effects[z].actor.mAccelY = 0.5f;
					_CCActEff.effects[z].actor.mDepth++;
					if (CCPUB.Random(2) == 1) {
						_CCActEff.effects[z].actor.mSpeedX = -1.5f;
					}
				}
				break;
				
			case 19:
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCJewels.getJewelsTBL(location));
					_CCActEff.effects[z].actor.setFrame(6);
				}
				break;
				
			case 20:
				cellY = CCMaze.getCell_CY(location);
				cellX = CCMaze.getCell_CX(variant);
				CCMedia.PlaySound(7);
				z = _CCActEff.addEffect(key, cellX, cellY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CELL_POP_TBL);
				}
				
				break;
				
			case 21:
				cellY = CCMaze.getCell_CY(location);
				cellX = CCMaze.getCell_CX(variant);
				
				// The loop runs Random(3) + 1 times, and each addEffect call can fail on its own,
				// so fewer particles may appear.
				for (int j = CCPUB.Random(3); j >= 0; j--) {
					z = _CCActEff.addEffect(key, cellX, cellY);
					if (z != -1) {
						_CCActEff.effects[z].actor.setAct(CCActTBL.CELL_PARTICLE_TBL);
						_CCActEff.effects[z].mInt1 = CCPUB.Random(3);
						randomizeMotion(_CCActEff.effects[z]);
					}
				}
				
				break;
			case 22:
				CCMedia.PlaySound(28);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.BEAM_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].actor.mDepth = 6;
				}
				
				break;
			case 23:
				CCMedia.PlaySound(28);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.BEAM_ALT_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].actor.mDepth = 6;
				}
				
				break;
			
			case 24:
				CCMedia.PlaySound(29);
				cellY = CCMaze.getCell_CY(location);
				cellX = CCMaze.getCell_CX(variant);
				// Case 24 lays a hit effect one depth step above the new actor's starting depth,
				// then falls through.
				z = _CCActEff.addEffect(key, cellX, cellY);
				
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CELL_HIT_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
				}
				// also adds the effect of message 25
				
			case 25:
				// When reached from case 24, this second effect is still registered under key 24,
				// and its depth is lowered by one.
				cellY = CCMaze.getCell_CY(location);
				cellX = CCMaze.getCell_CX(variant);
				z = _CCActEff.addEffect(key, cellX, cellY);

				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CELL_UNDER_TBL);
					_CCActEff.effects[z].actor.mDepth--;
				}
				break;

			case 27:
				CCMedia.PlaySound(30);
				z = _CCActEff.addEffect(key, 240, 400);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CENTER_ZOOM_TBL);
					_CCActEff.effects[z].mInt1 = location;
					_CCActEff.effects[z].mInt2 = variant;
					_CCActEff.effects[z].actor.mScaleX = 10.0F;
					_CCActEff.effects[z].actor.mScaleY = 10.0F;
					_CCActEff.effects[z].actor.mDepth += 2;
				}
				break;

			case 28:
				CCMedia.PlaySound(31);
				
				cellX = CCMaze.getCell_CX(location);
				cellY = CCMaze.getCell_CY(variant);
				z = _CCActEff.addEffect(key, cellX, cellY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CELL_BLAST_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
				}
				
				break;
				
			case 29:
				if (CCGame.iPlayMode != 6) {
					// continue has the same effect as break here, since nothing follows the switch
					// inside the loop.
					continue;
				}
				// The bonus is location * 25; for example, location 4 adds 100 to pendingScore.
				CCMaze.pendingScore += location * 25;
				CCMedia.PlaySound(33);
				z = _CCActEff.addEffect(key, 240, 400);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.BONUS_TBL);
					_CCActEff.effects[z].actor.mDepth += 2;
					_CCActEff.effects[z].mInt1 = location;
				}
				
				break;
				
			case 61:
				// While a no-move sequence is active, further 61 messages do nothing, which stops
				// a second sequence from starting on top of it.
				if (CCGame.iPlayMode != 6 || CCExec_NoMove.active) {
					break;
				}
				// The flag and timer are set before the slot check, so the no-move state starts
				// even if no effect can be shown.
				CCExec_NoMove.active = true;
				CCExec_NoMove.timer = 2;
				CCMedia.PlaySound(6);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.NO_MOVE_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;
				
			case 62:
				// Cases 62 to 71 follow one pattern: a sound, an effect at (240, 400) raised one
				// depth step, and location kept in mInt1. Only the table differs, plus the start
				// point and sound for 65 and 66.
				CCMedia.PlaySound(11);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.REWARD_SMALL_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;
				
			case 63:
				CCMedia.PlaySound(11);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.REWARD_MIDDLE_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;
				
			case 64:
				CCMedia.PlaySound(11);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.REWARD_LARGE_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 65:
				CCMedia.PlaySound(25);
				// Starts at x 0 rather than at (240, 400).
				z = _CCActEff.addEffect(key, 0, 350);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SLOT_PLUS_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				
				break;

			case 66:
				CCMedia.PlaySound(24);
				z = _CCActEff.addEffect(key, 0, 350);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.SLOT_MINUS_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				
				break;
				
			case 67:
				CCMedia.PlaySound(12);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHAIN_ZERO_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 68:
				CCMedia.PlaySound(12);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHAIN_GREAT_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 69:
				CCMedia.PlaySound(12);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHAIN_GOOD_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 70:
				CCMedia.PlaySound(12);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHAIN_EXTREME_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 71:
				CCMedia.PlaySound(12);
				z = _CCActEff.addEffect(key, 240, 400);
				if(z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHAIN_GREAT_TIMEPLUS_TBL);
					_CCActEff.effects[z].actor.mDepth += 1;
					_CCActEff.effects[z].mInt1 = location;
				}
				break;

			case 81:
				CCMedia.PlaySound(16);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.PANEL_BREAK_TBL);
					_CCActEff.effects[z].mInt1 = location;
					randomizeMotion(_CCActEff.effects[z]);
				}
				
				// Location 1 adds a second piece with mInt1 0, so both pieces fly apart, each with
				// its own random motion.
				if (location == 1) {
					z = _CCActEff.addEffect(key, effectX, effectY);
					if (z != -1) {
						_CCActEff.effects[z].actor.setAct(CCActTBL.PANEL_BREAK_TBL);
						_CCActEff.effects[z].mInt1 = 0;
						randomizeMotion(_CCActEff.effects[z]);
					}
				}
				break;
				
			case 82: 
				CCMedia.PlaySound(15);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.CHIP_BREAK_TBL);
				}
				for (int j = CCPUB.Random(3); j >= 0; j--) {
					// The chips are registered under key 83, not the message type 82. Their count
					// is Random(3) + 1, as in case 21.
					z = _CCActEff.addEffect(83, effectX, effectY);
					if (z != -1) {
						_CCActEff.effects[z].actor.setAct(CCActTBL.CHIP_PIECE_TBL);
						_CCActEff.effects[z].mInt1 = CCPUB.Random(4);
						randomizeMotion(_CCActEff.effects[z]);
					}
				}
				break;
				
			case 84:
				CCMedia.PlaySound(17);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.GEM_BREAK_TBL);
				}
				break;

			case 85:
				CCMedia.PlaySound(17);
				z = _CCActEff.addEffect(key, effectX, effectY);
				if (z != -1) {
					_CCActEff.effects[z].actor.setAct(CCActTBL.GEM_CRASH_TBL);
				}
				for (int j = CCPUB.Random(3); j >= 0; j--) {
					// The gem pieces are registered under key 86, separate from the key-85 crash
					// effect.
					z = _CCActEff.addEffect(86, effectX, effectY);
					if (z != -1) {
						_CCActEff.effects[z].actor.setAct(CCActTBL.GEM_PIECE_TBL);
						_CCActEff.effects[z].mInt1 = CCPUB.Random(4);
						randomizeMotion(_CCActEff.effects[z]);
					}
				}
				break;
			}
		}
		// all messages handled
		CCGameRenderer.messages.clear();
	}
}
