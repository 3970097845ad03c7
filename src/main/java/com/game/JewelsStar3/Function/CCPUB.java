/*
 * Static helpers shared across the game: a per-frame clock, touch tracking, stage arithmetic,
 * angle math and sprite-based number drawing. RunTime is meant to run first each frame, since
 * every getDeltaTime_H scaling reads the deltaTime it sets. The touch state flows in one order
 * each frame: CHKTouchMove_X or CHKTouchMove_Y reads the raw touch, getMoveArea records the
 * per-frame delta into moveHistory, and on release computeMoveAverage turns that history into
 * moveOffset. After release, getMoveArea eases moveOffset back to zero. Stage, world, frame
 * counter and screen-shake values live in CCGame and CCSave and are changed here.
 */
package com.game.JewelsStar3.Function;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.game.JewelsStar3.Data.CCDEF;
import com.game.JewelsStar3.Data.CCGame;
import com.game.JewelsStar3.Data.CCNumActTBL;
import com.game.JewelsStar3.Data.CCSave;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.utils.CCTimer;

public class CCPUB {
	/**
	 * Frame time in seconds as clamped by RunTime; the getDeltaTime_H overloads scale steps by 60
	 * times this value.
	 */
	public static float deltaTime = 0;
	/**
	 * Whole 60 Hz ticks in the current frame; the fractional part carries over in frameRemainder.
	 */
	public static float frameTicks = 0;
	/**
	 * Paired with dashDy by index, giving four diagonal shake directions of ±1.
	 */
	public static int[] dashDx = { -1, 1, 1, -1 };// 地震使用
	public static int[] dashDy = { -1, -1, 1, 1 };// 地震使用
	public static boolean touchIsClick = false;
	public static int idleTimer = 0;
	public static int moveAccum = 0; // 累计移动量
	public static int moveCount = 0; // 有效移动记录
	public static int moveDelta = 0; // 当前帧移动量
	public static int moveOffset = 0;
	public static float frameRemainder = 0;
	/**
	 * Sliding window of the last 10 per-frame move deltas, oldest first; moveCount holds how many
	 * are valid.
	 */
	public static int[] moveHistory = new int[10];// 缓冲移动数据
	public static float scale;
	public static float scaleTimer;
	public static boolean touching = false; // 当前是否按住
	public static int touchX = 0;
	public static int touchY = 0;
	public static int lastTouchY = 0;
	public static int lastTouchX = 0;

	/**
	 * Advances the stage and carries overflow into later worlds. Example: if world 0 allows 60
	 * stages, stageIndex 58 plus 5 gives 63, which becomes stage 3 of world 1, and the method
	 * returns false. It returns true only when no world boundary was crossed. The world is capped
	 * at 4, so further overflow keeps wrapping within world 4.
	 */
	public static boolean AddGameStage(int val) {
		boolean inTime = true;
		CCGame.stageIndex += val;
		while (true) {
			int nextStage = CCSave.getWorldLevelMax(CCGame.curWorld);
			if (CCGame.stageIndex >= nextStage) {
				CCGame.stageIndex -= nextStage;
				CCGame.curWorld++;
				inTime = false;
				if (CCGame.curWorld >= 5) {
					CCGame.curWorld = 4;
				}
			} else {
				break;
			}
		}
		return inTime;
	}

	/**
	 * True only on the frame a press starts, testing a 2x2 rectangle at the press point against
	 * the given sprite.
	 */
	public static boolean CHKTouchDown(int R_LayerID, int R_SpriteID, int point_Id) {
		int x = 0, y = 0, w = 0, h = 0;
		if (CCTouch.chkTouchDown()) {
			x = CCTouch.getTouchDown_X();
			y = CCTouch.getTouchDown_Y();
			w = 2;
			h = 2;
			return Gbd.canvas.collideRectonSprite(x, y, w, h, 2, 2, R_LayerID, R_SpriteID, point_Id);
		}
		return false;
	}

	/**
	 * Call once per frame before getMoveArea. moveDelta is positive when the finger moves toward
	 * smaller x. A press stays a click until the summed movement goes beyond 12 pixels either way.
	 * On release, a drag computes the fling average.
	 */
	public static boolean CHKTouchMove_X() {
		moveDelta = 0;
		if (CCTouch.chkTouchDown()) {
			touchX = CCTouch.getTouchDown_X();
			touching = true;
			lastTouchX = touchX;
			moveCount = 0;
			moveOffset = 0;
			moveAccum = 0;
			touchIsClick = true;
		}
		if (CCTouch.chkTouchMove()) {
			touchX = CCTouch.getTouchMove_X();
			touching = true;
			moveDelta = lastTouchX - touchX;

			moveAccum += moveDelta;
			if (Math.abs(moveAccum) > 12) {
				touchIsClick = false;
			}

		}
		if (CCTouch.chkTouchUp()) {
			if (touchIsClick) {
				moveOffset = 0;
			} else {
				computeMoveAverage();
			}
			touching = false;
		}
		// Updated every frame, so the next frame's delta is measured from this position.
		lastTouchX = touchX;
		return touching;
	}

	/**
	 * Vertical twin of CHKTouchMove_X, with the same click threshold and release handling applied
	 * to y.
	 */
	public static boolean CHKTouchMove_Y() {
		moveDelta = 0;
		if (CCTouch.chkTouchDown()) {
			touchY = CCTouch.getTouchDown_Y();
			touching = true;
			lastTouchY = touchY;
			moveCount = 0;
			moveOffset = 0;
			moveAccum = 0;
			touchIsClick = true;
		}
		if (CCTouch.chkTouchMove()) {
			touchY = CCTouch.getTouchMove_Y();
			touching = true;
			moveDelta = lastTouchY - touchY;

			moveAccum += moveDelta;
			if (Math.abs(moveAccum) > 12) {
				touchIsClick = false;
			}

		}
		if (CCTouch.chkTouchUp()) {
			if (touchIsClick) {
				moveOffset = 0;
			} else {
				computeMoveAverage();
			}
			touching = false;
		}
		lastTouchY = touchY;
		return touching;
	}

	public static boolean CHKTouchUp(int R_LayerID, int R_SpriteID, int point_Id) {
		int x = 0, y = 0, w = 0, h = 0;
		if (CCTouch.chkTouchUp()) {
			x = CCTouch.getTouchUp_X();
			y = CCTouch.getTouchUp_Y();
			w = 2;
			h = 2;
			return Gbd.canvas.collideRectonSprite(x, y, w, h, 2, 2, R_LayerID, R_SpriteID, point_Id);
		}
		return false;
	}

	/**
	 * Absolute stage number: the current stageIndex plus the stage counts of all lower worlds.
	 */
	public static int GameSunStage() {
		int i = CCGame.curWorld;
		int sunStage = CCGame.stageIndex;
		while (--i >= 0) {
			sunStage = sunStage + CCSave.getWorldLevelMax(i);
		}
		return sunStage;
	}

	/**
	 * Smallest difference between two angles, from 0 to 180. Example: 350 and -10 normalise to 350
	 * and 350, giving 0. 350 and 10 give 340, which folds to 20.
	 */
	public static double GetBetweenAngle(double ds, double db) {
		double angle = 0;
		double dir = ds % 360.0D;
		double dir2 = db % 360.0D;
		if (dir < 0) {
			dir += 360.0D;
		}
		if (dir2 < 0) {
			dir2 += 360.0D;
		}
		angle = Math.abs(dir - dir2);
		if (angle >= 180.0D) {
			angle = 360.0D - angle;
		}
		return angle;
	}

	/**
	 * frameCount advances by frameTicks, which can exceed 1, so a multiple can be stepped over
	 * without ever matching.
	 */
	public static boolean GetOneOfNum(int num) {
		return CCGame.frameCount % num == 0;
	}

	/**
	 * moveAccum and idleTimer are left as they are.
	 */
	public static void InitTouchMove() {
		touchY = 0;
		lastTouchY = 0;
		touchX = 0;
		lastTouchX = 0;
		moveDelta = 0;
		touching = false;
		moveCount = 0;
		moveOffset = 0;
		touchIsClick = false;
	}

	/**
	 * True only on the release frame, and only if the press never moved more than 12 pixels in
	 * total.
	 */
	public static boolean IsClick() {
		return CCTouch.chkTouchUp() && touchIsClick;
	}

	/**
	 * The first sprite id passed to CCBTN.BTNFun depends on the stored music setting; the other
	 * arguments stay the same.
	 */
	public static void MusicBTN(int R_SpriteID, int point_Id, int width, boolean isActive) {
		CCSave.musicEnabled = Gbd.audio.getMusicEnable();
		if (CCSave.musicEnabled) {
			CCBTN.BTNFun(7, 636, 641, R_SpriteID, point_Id, width, isActive);
		} else {
			CCBTN.BTNFun(7, 639, 641, R_SpriteID, point_Id, width, isActive);
		}
	}

	/**
	 * Returns 0 to num-1. Any num of 0 or below returns 0.
	 */
	public static int Random(int num) {
		if (num <= 0) {
			return 0;
		}
		return CCGame.random.nextInt(2 * num) % num;
	}

	/**
	 * Opens the store listing for this package through a market URI.
	 */
	public static void Rate() {
		Activity act = (Activity) Gbd.app;
		Uri uri = Uri.parse("market://details?id=" + act.getApplication().getPackageName());

		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			act.startActivity(it);
		} catch (ActivityNotFoundException e) {
			// No app store on the device: the request is dropped and play goes on.
		}
	}

	/**
	 * When full, shifts entries left by one to drop the oldest, then writes the new value at slot
	 * 9.
	 */
	public static void RecordMoveData(int offsetData) {
		int i = 0;
		if (moveCount >= 10) {
			for (; i < 9; i++) {
				moveHistory[i] = moveHistory[(i + 1)];
			}
			moveCount = 9;
		}
		moveHistory[moveCount] = offsetData;
		moveCount += 1;
	}

	/**
	 * Clamps the frame time to about 1/60 to 1/30 seconds, then turns it into 60 Hz ticks.
	 * Example: at 0.025 s, 1.5 ticks build up, so one frame yields 1 tick and keeps 0.5, and the
	 * next yields 2.
	 */
	public static void RunTime() {
		// 锁定帧率
		if (CCDEF.lockFrameRate) {
			CCTimer.setDeltaTime(0.0167f);
		}
		deltaTime = CCTimer.getDeltaTime();
		if (deltaTime > 0.0333f) {
			CCTimer.setDeltaTime(0.0333f);
		}
		if (deltaTime < 0.0167f) {
			CCTimer.setDeltaTime(0.0167f);
		}
		deltaTime = CCTimer.getDeltaTime();
		frameRemainder += 60.0f*deltaTime;
		frameTicks =(int)frameRemainder;
		frameRemainder -= frameTicks;

		CCGame.frameCount += frameTicks;
	}

	/**
	 * Triangle wave. scaleTimer grows by 60*dt*v, and scale swings between 1 - scaleb/2 and 1.
	 * Example: with scaleb 0.2, a timer remainder of 0 gives 1 and 0.1 gives 0.9.
	 */
	public static void ScaleRun(float scaleb, float v) {
		float bang = scaleb / 2;

		scaleTimer = scaleTimer + getDeltaTime_H(v);
		scale = (Math.abs(scaleTimer % (scaleb) - bang) - bang) + 1;
	}

	/**
	 * Screen shake. The offsets are cleared every frame and set to ±2 only on frames where
	 * dashTimer passes 3 ticks. On those frames dashTime also counts down, and dashTime mod 4
	 * picks the direction.
	 */
	public static void SceneDashCtrl() {
		CCGame.dashOffsetX = 0;
		CCGame.dashOffsetY = 0;
		if (CCGame.dashTime > 0) {
			CCGame.dashTimer += 1 * CCPUB.getDeltaTime_H(1);
			if (CCGame.dashTimer > 3) {
				CCGame.dashTimer = 0;
				CCGame.dashTime -= 1 * CCPUB.getDeltaTime_H(1);
				if (CCGame.dashTime < 0) {
					CCGame.dashTime = 0;
				}
				CCGame.dashOffsetX = (dashDx[CCGame.dashTime % 4]) * 2;
				CCGame.dashOffsetY = (dashDy[CCGame.dashTime % 4]) * 2;
			}
		}
	}

	/**
	 * Draws only the left fp fraction of the sprite's width. Example: width 100 and fp 0.25 give
	 * shx = 100 - 75 = 25 pixels.
	 */
	public static void ShowActCut_R(int R_SpriteID, int x, int y, int width, float fp) {

		CCSprite spr = Gbd.canvas.getSprite(R_SpriteID);

		float szX = spr.getWidth() * (1.0f - fp);
		int shx = (int) (spr.getWidth() - szX);
		int shw = (int) spr.getHeight();

		Gbd.canvas.writeSprite(R_SpriteID, x, y, width, spr.getOriginX(), spr.getOriginY(), spr.getSrcX(), spr.getSrcY(), shx, shw, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, false, false);

	}

	/**
	 * Draws up to 8 digits, lowest digit first, stepping left by spc. Zeros are padded up to
	 * minNum digits. Align 2 puts the last digit at dwPosx, align 1 puts the first digit there,
	 * and align 5 centres the number. Example with align 1: 42, minNum 3 and spc 10 give chk 2,
	 * and the digits 0, 4, 2 land at x, x+10 and x+20. The sign is dropped. Any other align draws
	 * nothing and returns 0.
	 */
	public static int ShowNum(int dwNum, int dwPosx, int dwPosy, int spc, int minNum, int align, int[] imageid, int width) {
		int num = 0;
		int chk = getScoreLength(Math.abs(dwNum));
		if (chk < minNum) {
			chk = minNum;
		}
		chk -= 1;
		num = Math.abs(dwNum);
		switch (align) {
		case 1:
			dwPosx += chk * spc;
			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;
					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * spc, dwPosy, width);
				}
			}
			break;
		case 2:
			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;
					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * spc, dwPosy, width);
				}
			}
			break;
		case 5:
			dwPosx += chk * spc / 2;
			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;
					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * spc, dwPosy, width);
				}
			}
			break;
		default:
			dwPosx = 0;
			break;
		}
		return dwPosx;
	}

	/**
	 * Scaled and tinted version of ShowNum, where the spacing is multiplied by size. Align 0 or
	 * any unlisted value draws nothing.
	 */
	public static void ShowNumFun(int dwNum, float dwPosx, float dwPosy, int spc, int minNum, int align, int[] imageid, int width, float colorNum, float size, float Pen) {
		int num = 0;
		int chk = getScoreLength(Math.abs(dwNum));
		if (chk < minNum) {
			chk = minNum;
		}
		chk -= 1;
		num = Math.abs(dwNum);
		float cSpc = spc * size;
		switch (align) {
		case 1:
			dwPosx += chk * cSpc;
			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;

					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * cSpc, dwPosy, width, Pen, Pen, Pen, colorNum, size, size, 0.0f, false, false);
				}
			}
			break;
		case 2:

			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;

					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * cSpc, dwPosy, width, Pen, Pen, Pen, colorNum, size, size, 0.0f, false, false);
				}
			}
			break;
		case 5:
			dwPosx += chk * cSpc / 2;
			for (int i = 0; i < 8; i++) {
				if (num != 0 || i < minNum) {
					int sh = num % 10;
					num /= 10;

					Gbd.canvas.writeSprite(imageid[(sh)], dwPosx - i * cSpc, dwPosy, width, Pen, Pen, Pen, colorNum, size, size, 0.0f, false, false);
				}
			}
			break;
		case 0:
			break;
		}
	}

	/**
	 * Draws every listed sprite in a row, spc pixels apart.
	 */
	public static void ShowNumTBL(int x, int y, int spc, int[] numimageid) {
		int i = 0;
		for (i = 0; i < numimageid.length; i++) {
			int sh = i * spc + x;
			Gbd.canvas.writeSprite(numimageid[i], sh, y, 7);
		}
	}

	/**
	 * Draws the absolute value, with at least one digit, at 12-pixel steps. For a negative number,
	 * digitSprites[16] is drawn once more to the left. After the loop i equals the digit count, so
	 * the increment places it (count + 1) * 12 left of dwPosx.
	 */
	public static void ShowNum_Dec(long dwNum, int dwPosx, int dwPosy) {
		int sh = 0;
		long num = 0;
		num = Math.abs(dwNum);
		int i;
		for (i = 0; i < 8 && ((num != 0) || (i == 0)); i++) {
			sh = (int) (num % 10);
			num /= 10;
			Gbd.canvas.writeSprite(CCNumActTBL.digitSprites[sh], dwPosx - i * 12, dwPosy, 7);
		}

		if (dwNum < (long) 0) {
			i++;
			Gbd.canvas.writeSprite(CCNumActTBL.digitSprites[(16)], dwPosx - i * 12, dwPosy, 7);
		}
	}

	/**
	 * Always draws 8 hex digits, including leading zeros, taking the low nibble first at dwPosx
	 * and moving left. Each nibble 0-15 indexes digitSprites directly.
	 */
	public static void ShowNum_Hex(long dwNum, int dwPosx, int dwPosy, int wGap) {
		int number = 0;
		long num = 0;
		num = dwNum;
		for (int i = 0; i < 8; i++) {
			number = (int) (0x0000000F & num);
			Gbd.canvas.writeSprite(CCNumActTBL.digitSprites[(number)], dwPosx - i * wGap, dwPosy, 7);
			num >>= 4;
		}
	}

	/**
	 * The first sprite id depends on the stored sound setting, in the same way as MusicBTN.
	 */
	public static void SoundBTN(int R_SpriteID, int point_Id, int width, boolean isActive) {
		CCSave.soundEnabled = Gbd.audio.getSoundEnable();
		if (CCSave.soundEnabled) {
			CCBTN.BTNFun(6, 637, 641, R_SpriteID, point_Id, width, isActive);
		} else {
			CCBTN.BTNFun(6, 640, 641, R_SpriteID, point_Id, width, isActive);
		}
	}

	/**
	 * Returns a signed step from Item toward ang along the shorter way round, capped so it does
	 * not overshoot. Example: Item 350, ang 10, Spd 5 give a raw difference of 340, folded to 20,
	 * and the result is +5, which turns toward 360.
	 */
	public static double TurnAngle(double Item, double ang, double Spd) {
		double angle = 0.0D;
		double fx = Item % 360.0D;
		if (fx < 0) {
			fx += 360.0D;
		}
		double mx = ang % 360.0D;
		if (mx < 0) {
			mx += 360.0D;
		}
		angle = Math.abs(fx - mx);
		if (angle < 180.0D) {
			if (Spd > angle) {
				Spd = angle;
			}
			if (fx > mx) {
				Spd = -Spd;
			}
		} else {
			angle = 360.0D - angle;
			if (Spd > angle) {
				Spd = angle;
			}
			if (fx < mx) {
				Spd = -Spd;
			}
		}
		return Spd;
	}

	/**
	 * 计算平均移动偏移
	 */
	public static void computeMoveAverage() {
		// The division is an integer division done before the multiply by 1.0, so it truncates
		// toward zero. Example: a sum of -25 over 10 entries gives -2.
		int sum = 0;
		for (int i = 0; i < moveCount; i++) {
			sum += moveHistory[i];
		}

		if (moveCount == 0 || sum == 0) {
			moveOffset = 0;
		} else {
			moveOffset = (int) (sum / moveCount * 1.0D);
		}
	}

	/**
	 * 检查数据范围
	 */
	public static int chkDataArea(int dataInt, int data) {
		int dataReturn = 0;
		data = Math.abs(data);

		if (dataInt > 0) {
			if (dataInt > data) {
				dataReturn = data;
			} else {
				dataReturn = data;
			}
		} else {
			if (dataInt < data) {
				dataReturn = -data;
			} else {
				dataReturn = data;
			}
		}
		return dataReturn;
	}

	/**
	 * 关闭文本
	 */
	public static void closeText(int id) {

		Gbd.canvas.setTextVisible(id, false);
	}

	/**
	 * 获取速度
	 */
	public static int getCountSpeed(int Default_Speed, int Target_Speed) {
		// Step for counting a shown value up toward a target, growing with the gap. Example: a gap
		// of 50 gives 4 + 3 = 7, then it is scaled by frame time and capped at the gap. A gap of
		// zero or less returns the gap itself.
		int dif_val = Target_Speed - Default_Speed;
		int speed = 1;
		if (dif_val >= 1) {
			speed = 4;
		}
		if (dif_val > 10) {
			speed += 3;
		}
		if (dif_val > 100) {
			speed += 30;
		}
		if (dif_val > 1000) {
			speed += 300;
		}
		if (dif_val > 10000) {
			speed += 3000;
		}
		if (dif_val > 100000) {
			speed += 30000;
		}
		speed = getDeltaTime_H(speed);
		if (speed > dif_val) {
			speed = dif_val;
		}
		return speed;

	}

	/**
	 * The result is truncated. With deltaTime clamped by RunTime, step 1 gives 60*0.0167 = 1.002
	 * up to 60*0.0333 = 1.998, which is always 1.
	 */
	public static int getDeltaTime_H(int step) {
		return (int) (60.0f * deltaTime * step);
	}

	/**
	 * 获取移动量
	 */
	public static int getMoveArea() {
		// While the finger is down, each delta is logged for the fling average. Nothing moves
		// until the press stops counting as a click.
		if (touching) {
			RecordMoveData(moveDelta);
			if (touchIsClick) {
				return 0;
			}
			return moveDelta;
		}

		// After release, every 8 ticks the fling offset moves one unit toward zero.
		idleTimer += getDeltaTime_H(1);
		if (idleTimer >= 8) {
			idleTimer = 0;
			moveOffset += getOffset(moveOffset, 0.0D, 1.0D);
		}

		return moveOffset;
	}

	public static float getScale() {
		return scale;
	}

	/**
	 * 计算长度
	 */
	public static int getScoreLength(int num) {

		// Counts decimal digits, so 0 counts as 1 digit.
		num = Math.abs(num);

		int j = 0;
		do {
			j++;
			num /= 10;
		} while (num != 0);
		return j;
	}

	/**
	 * 装载文本
	 */
	public static boolean loadText(String url, int id, int depth) {

		// The picture is uploaded into the texture slot, then disposed once it has been copied.
		CCPicture pic = new CCPicture(Gbd.files.internal("bg//" + url));

		Gbd.canvas.updateTexture(id, pic, 0, 0);

		Gbd.canvas.setTextVisible(id, true);

		Gbd.canvas.setTextDepth(id, depth);

		pic.dispose();
		Gbd.canvas.setTextVisible(id, true);
		return true;
	}

	public static boolean m_IsTouch() {
		return touching;
	}

	/**
	 * Unlike setGameState, this resets frameCount every time it is called, even when the mode does
	 * not change.
	 */
	public static void setGameMode(int state) {
		CCGame.frameCount = 0;
		CCGame.gameMode = state;
	}

	/**
	 * The frame counter restarts only when the requested state actually changes. CCRun's
	 * dispatchWindowState applies the request at the end of the frame.
	 */
	public static void setGameState(int state) {
		if (CCGame.nextGameState == state) {
			return;
		}
		CCGame.nextGameState = state;
		CCGame.frameCount = 0;
	}

	/**
	 * Toggles music. Turning it off stops the track, and turning it on starts the game music.
	 */
	public static void setMusicStatus() {
		CCSave.musicEnabled = Gbd.audio.getMusicEnable();
		if (CCSave.musicEnabled) {
			Gbd.audio.stopMusic(0);
			Gbd.audio.setMusicEnable(false);
		} else {
			Gbd.audio.setMusicEnable(true);
			CCMedia.PlayGameMusic(true);
		}
	}

	/**
	 * showPauseSCR clears this after one draw, so it has to be set again on each frame the overlay
	 * should show.
	 */
	public static void setPauseSCR() {
		CCGame.pauseScreen = true;
	}

	public static void setSceneDash() {
		// Restarts the shake only once it has decayed below 10, so repeated calls do not keep it
		// going.
		if (CCGame.dashTime < 10) {
			CCGame.dashTime = 15;
		}

	}

	public static void setSoundStatus() {
		CCSave.soundEnabled = Gbd.audio.getSoundEnable();

		if (CCSave.soundEnabled) {
			Gbd.audio.setSoundEnable(false);

		} else {
			Gbd.audio.setSoundEnable(true);
			CCMedia.PlaySound(0);
		}
	}

	public static void showPauseSCR() {
		if (!CCGame.pauseScreen) {
			return;
		}

		// 27 rows of sprite 23 at 32-pixel steps cover y from 0 to 832 at x 240.
		for (int i = 0; i < 27; i++) {
			Gbd.canvas.writeSprite(23, 240, i * 32, 5);
		}

		CCGame.pauseScreen = false;
	}

	public static double AngleToRadian(double ang) {
		return 3.141592653589793D * ang / 180.0D;
	}

	/**
	 * True when every bit of Mask is set in data. A Mask of 0 is always true.
	 */
	public static boolean chkBit(int data, int Mask) {
		if ((data & Mask) == Mask) {
			return true;
		}
		return false;
	}

	public static float getDeltaTime_H(float step) {
		return 60.0f * deltaTime * step;
	}

	/**
	 * Converts to 16.16 fixed point, for example 3 becomes 196608.
	 */
	public static long getInt_H(int val) {
		return val * 65536;
	}

	/**
	 * Step from FirPos toward SecPos, at most Spd, so it never goes past the target.
	 */
	public static double getOffset(double FirPos, double SecPos, double Spd) {
		if (FirPos > SecPos) {
			if (FirPos - SecPos < Spd) {
				return -(FirPos - SecPos);
			}
			return -Spd;
		}
		if (SecPos - FirPos < Spd) {
			return SecPos - FirPos;
		}
		return Spd;
	}

	public static double RadianToAngle(double radian) {
		return radian * 180.0D / 3.141592653589793D;
	}

	public static void setSceneDash(int time) {
		CCGame.dashTime = time;
	}

	/**
	 * Same cut as the first overload, but CutSize fills both scale slots, as size does in
	 * ShowNumFun, and participation fills the slot that is 0.0 there.
	 */
	public static void ShowActCut_R(int R_Pointid, int x, int y, int width, float v, float CutSize, float participation) {

		CCSprite spr = Gbd.canvas.getSprite(R_Pointid);

		float szX = spr.getWidth() * (1.0F - v);
		int shx = ((int) (spr.getWidth() - szX));
		int shw = ((int) spr.getHeight());

		Gbd.canvas.writeSprite(R_Pointid, x, y, width, spr.getOriginX(), spr.getOriginY(), spr.getSrcX(), spr.getSrcY(), shx, shw, 1.0F, 1.0F, 1.0F, 1.0F, CutSize, CutSize, participation, false, false);

	}
}
