/*
 * Runs the world-selection menu: a horizontally scrolling strip of world panels 480 pixels apart
 * that snaps to a panel centre when the finger lifts. Init loads each world's save data into
 * parallel arrays and sets the starting scroll; each frame then reads touch, moves scrollX, draws
 * the page dots and the panels with their buttons, and turns a press into a chosen world with a
 * switch to mode 5, or mode 3 for button 14. levelSet picks five worlds with one icon set or two
 * worlds with another. Mode changes fade the menu out before the renderer switches scene.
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
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCWorld implements CCObject {

	public static final int[] levelIconIds = { 650, 651, 652, 653, 654, 655,
			656, 657, 658 };

	/**
	 * Drive updateShimmer's triangle wave: the scale runs from 0.8 up to 0.98 and back, one cycle
	 * per 0.36 / 0.005 = 72 frames.
	 */
	public final float shimmerAmplitude = 0.18f;
	public final float shimmerSpeed = 0.005f;
	public final int worldLimit = 5;

	public boolean[] worldLocked = new boolean[worldLimit];
	public boolean[] worldOpened = new boolean[worldLimit];
	public int[] worldRatings = new int[worldLimit];
	public int[] playedCounts = new int[worldLimit];

	/**
	 * ShowNum draws from this table; entry 10 is drawn separately between the rating and its
	 * maximum, and countDigitIds[10] plays the same part in the count row.
	 */
	public final int[] ratingDigitIds = { 674, 675, 676, 677, 678, 679, 680,
			681, 682, 683, 684 };
	public final int[] countDigitIds = { 685, 686, 687, 688, 689, 690, 691,
			692, 693, 694, 695 };

	public final int[] pageIconsHard = { 659, 660, 661, 662, 663, 664, 665 };
	public final int[] pageIconsEasy = { 667, 668, 669, 670, 665 };
	public int[] stageIcons;

	/**
	 * Button id is world index plus 8; handleButtons subtracts 8 to recover the world.
	 */
	public final int[] worldButtonIds = { 8, 9, 10, 11, 12, 13 };

	public final float buttonScale = 0.5f;
	public int worldCount;
	/**
	 * computeLayout sets 6, which matches no world index, so no panel takes the selected branch
	 * and every unlocked one gets a button.
	 */
	public int selectedWorld;
	public int centerIndex;
	/**
	 * World i is drawn centred at 480*(i+1) - scrollX, so scrollX 480*i + 240 puts world i at x
	 * 240; snapTarget 0 means no snap target has been chosen yet.
	 */
	public int scrollX;
	public int snapTarget;
	public int minScrollX;
	public int maxScrollX;
	public int minSnapX;
	public int maxSnapX;
	public float shimmerPhase;
	public float shimmerScale;
	/**
	 * Reassigned for each world in Init; afterwards it holds world 4's value, which drawWorld uses
	 * for every panel.
	 */
	public int levelMax;

	public CCWorld() {
	}

	public final void fadeOutScene() {
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
		CCGame.fadeState = 2;
	}

	public final void fadeInScene() {
		CCPUB.loadText("menub.tex", 0, 0);
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		CCGame.fadeState = 1;
	}

	public void Init() {
		CCGame.frameCount = 0;
		CCGame.stageIndex = 0;
		CCGame.currentMode = CCGame.gameMode;
		// Starts centred on the current world, e.g. curWorld 2 gives 2*480+240 = 1200.
		scrollX = CCGame.curWorld * 480 + 240;
		snapTarget = 0;
		// computeLayout runs after scrollX is set; a start beyond maxScrollX is clamped by
		// updateScroll on the first frame.
		computeLayout();

		if (CCGame.levelSet == 2) {
			stageIcons = pageIconsHard;
		} else {
			stageIcons = pageIconsEasy;
		}

		// Ascending order matters: isWorldLocked(i) reads worldOpened[i - 1], which the previous
		// pass has just filled.
		for (int i = 0; i < 5; i++) {
			levelMax = CCSave.getWorldLevelMax(0 + i);
			worldLocked[i] = isWorldLocked(0 + i);
			worldOpened[i] = CCSave
					.chkStageWillOpen(0 + i, levelMax - 1);
			worldRatings[i] = CCSave.getWorldRatingNum(0 + i);
			playedCounts[i] = CCSave.getPlayedCount(0 + i);
		}

		CCBTN.InitBTN();
		CCTouch.InitTouch();
		fadeInScene();
	}

	// A world stays locked until the previous world's last stage opens
	public final boolean isWorldLocked(int worldIndex) {
		// Cases 1-5 each read worldOpened of the previous index; any index outside 0-5 counts as
		// locked.
		switch (worldIndex) {
		case 0:
			return false;
		case 1:
			if (worldOpened[0]) {
				return false;
			}
			break;
		case 2:
			if (worldOpened[1]) {
				return false;
			}
			break;
		case 3:
			if (worldOpened[2]) {
				return false;
			}
			break;
		case 4:
			if (worldOpened[3]) {
				return false;
			}
			break;
		case 5:
			if (worldOpened[4]) {
				return false;
			}
			break;
		default:
			return true;
		}
		return true;
	}

	/**
	 * For levelSet 2: worldCount 5, centerIndex 2, scroll range 16-2384 and snap range 240-2160;
	 * otherwise worldCount 2, centerIndex 1, scroll 16-944 and snap 240-720.
	 */
	public final void computeLayout() {
		if (CCGame.levelSet == 2) {
			worldCount = 5;
		} else {
			worldCount = 2;
		}

		selectedWorld = 6;
		centerIndex = worldCount / 2;
		minScrollX = 16;
		maxScrollX = worldCount * 480 - 16;
		minSnapX = 240;
		maxSnapX = minSnapX + 480 * (worldCount - 1);
	}

	@Override
	public void update(float paramFloat) {
		updateFrame();
	}

	public final void updateFrame() {
		// Lock
		synchronized (this) {
			CCTouch.ReadTouch();
		}
		CCPUB.RunTime();
		updateScroll();
		updateShimmer();
		drawWorldButtons();
		handleButtons();

		CCAd.drawAd();
		CCMedia.MediaContrl();
		syncGameMode();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			CCBTN.ExecBTN(14);
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchDown_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchMove_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Lock
			synchronized (this) {
				CCTouch.TouchUp_W(x, y);
			}
		}

		return false;
	}

	public final void drawWorldButtons() {
		Gbd.canvas.writeSprite(666, 240, 80, 3);
		for (int i = 0; i < worldCount; i++) {
			boolean locked = worldLocked[i];
			// CCDEF.unlockAll overrides the saved lock for both drawing and buttons.
			if (CCDEF.unlockAll) {
				locked = false;
			}
			int centerX = 480;
			int centerY = 340;
			int centerXWithOffset = centerX * (i + 1) - scrollX;
			drawWorld(locked, i, centerXWithOffset, centerY, 3);

			if (selectedWorld == i) {
				continue;
			}

			if (!locked) {
				boolean blocked = CCPUB.IsClick();
				CCBTN.BTNFun_ZOOM(worldButtonIds[i], stageIcons[i],
						centerXWithOffset, centerY, 3, blocked);
			}
		}

		boolean blocked = true;
		// Button 14 is also pressed by the back key through onKeyDown.
		CCBTN.BTNFun_Scale(14, 697, 698, 380, 680, 3, blocked);
	}

	public final void handleButtons() {
		CCBTN.BTNRun();

		switch (CCBTN.lastPressed) {
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			// Button 8 gives curWorld 0 and 13 gives 5; mode 5 is then requested and syncGameMode
			// performs the switch.
			int newWorldIndex = CCBTN.lastPressed - 8;
			CCGame.curWorld = 0 + newWorldIndex;
			CCPUB.setGameMode(5);
			break;
		case 14:
			CCPUB.setGameMode(3);
			break;
		}
		CCBTN.lastPressed = -1;
	}

	public final void updateScroll() {
		CCPUB.CHKTouchMove_X();
		// While touching, the drag amount moves scrollX directly and clears snapTarget so a new
		// one is chosen on release.
		if (CCPUB.m_IsTouch()) {
			int touchPressedX = CCPUB.getMoveArea();
			scrollX += touchPressedX;
			snapTarget = 0;
		} else {
			if (snapTarget == 0) {
				int val = CCPUB.getMoveArea();
				// The target is computed once per release: scrollX 700 and move 10 give 800,
				// truncated to 480, plus 240 gives 720, the centre of world 1; the result is at
				// least 240, so it never reads as 0 again until the next touch.
				snapTarget = scrollX + 10 * val;
				snapTarget = snapTarget / 480 * 480;
				snapTarget += 240;

				if (snapTarget < minSnapX) {
					snapTarget = minSnapX;
				}

				if (snapTarget > maxSnapX) {
					snapTarget = maxSnapX;
				}
			}

			double offset = CCPUB.getOffset(scrollX, snapTarget,
					CCPUB.getDeltaTime_H(16));
			scrollX = (int) (scrollX + offset);
		}

		if (scrollX < minScrollX) {
			scrollX = minScrollX;
		}

		if (scrollX > maxScrollX) {
			scrollX = maxScrollX;
		}
	}

	public final void syncGameMode() {
		if (CCGame.currentMode == CCGame.gameMode) {
			return;
		}

		if (CCGame.fadeState != 2) {
			fadeOutScene();
		}

		if (CCGame.modeSwitchReady) {
			CCGameRenderer.scene.setMode(CCGame.gameMode);
		}
	}

	public final void updateShimmer() {
		shimmerPhase = shimmerPhase + shimmerSpeed;
		shimmerScale = 0.8f
				+ Math.abs(shimmerPhase % (shimmerAmplitude * 2)
						- shimmerAmplitude);

		// scrollX / 480 gives the world under x 240, so 1200 gives 2; its dot is drawn with sprite
		// 700 at shimmerScale and the rest with 699.
		int focusedWorld = scrollX / 480;
		for (int i = 0; i < worldCount; i++) {
			// Dots sit 30 pixels apart centred on x 240, so five worlds give 180, 210, 240, 270
			// and 300.
			int col = 240 + (i - centerIndex) * 30;
			int row = 640 - 20;
			if (i == focusedWorld) {
				Gbd.canvas.writeSprite(700, col, row, 3, 1.0f, 1.0f, 1.0f,
						1.0f, shimmerScale, shimmerScale, 0, false, false);
			} else {
				Gbd.canvas.writeSprite(699, col, row, 3);
			}
		}
	}

	public final void drawWorld(boolean locked, int worldIndex, int centerX,
			int centerY, int layer) {
		int iconTopY = centerY + 190;
		int ratingNum = worldRatings[worldIndex];
		int playedCount = playedCounts[worldIndex];
		// Float division, so a partly played world gives a fraction such as 6 / 20 = 0.3 for
		// ShowActCut_R.
		float progress = (float) playedCount / (float) levelMax;
		Gbd.canvas.writeSprite(649, centerX + 20 - 40, centerY - 170, layer);
		Gbd.canvas.writeSprite(levelIconIds[worldIndex],
				centerX + 20 + 70, centerY - 170, layer);

		if (selectedWorld == worldIndex) {
			int angle = 0;
			Gbd.canvas.writeSprite(stageIcons[worldIndex], centerX, centerY,
					layer, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, angle, false,
					false);
			Gbd.canvas.writeSprite(699, centerX, iconTopY, layer, 1.0f, 1.0f,
					1.0f, 1.0f, 1.0f, 1.0f, 0, false, false);
		} else if (locked) {
			// Locked panels draw the icon at half brightness with sprite 665 over it and show no
			// rating or progress.
			int angle = 0;
			Gbd.canvas.writeSprite(stageIcons[worldIndex], centerX, centerY,
					layer, 0.5f, 0.5f, 0.5f, 1.0f, 1.0f, 1.0f, angle, false,
					false);
			Gbd.canvas.writeSprite(665, centerX, centerY, layer);
		} else {
			// With centerY 340, iconTopY is 530, the rating row sits at 514 and the progress row
			// at 548.
			Gbd.canvas.writeSprite(671, centerX, iconTopY, layer);
			int baseY = iconTopY - 16;
			CCPUB.ShowNum(ratingNum, centerX - 20 - 16, baseY, 18, 1, 2,
					ratingDigitIds, layer);

			Gbd.canvas.writeSprite(ratingDigitIds[10], centerX - 20,
					baseY, layer);

			int maxRating = 120;
			CCPUB.ShowNum(maxRating, centerX - 20 + 16, baseY, 18, 1, 1,
					ratingDigitIds, layer);

			Gbd.canvas.writeSprite(701, centerX - 25 + 90,
					baseY, layer);

			baseY = iconTopY + 18;

			Gbd.canvas.writeSprite(672, centerX - 20 - 15, baseY, layer);
			CCPUB.ShowActCut_R(673, centerX - 20 - 15,
					baseY, layer, progress);

			Gbd.canvas.writeSprite(696, centerX - 75,
					baseY, layer);

			// The count row places playedCount at centerX + 23, the separator at centerX + 35 and
			// levelMax at centerX + 47.
			int playedWidth = 12;
			CCPUB.ShowNum(playedCount, centerX + 20 + 15 - playedWidth,
					baseY, 12, 1, 2, countDigitIds, layer);

			Gbd.canvas.writeSprite(countDigitIds[10], centerX + 20 + 15
					- playedWidth + playedWidth, baseY, layer);

			int totalWidth = 12;
			CCPUB.ShowNum(levelMax, centerX + 20 + 15 - playedWidth
					+ totalWidth * 2, baseY, 12, 1, 1, countDigitIds, layer);
		}
	}
}
