package com.dalretec.gbd.graphics.particle;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.utils.CCPoint;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds one emitter's particle settings read from a plist-style text file; values are stored as
 * given and not validated.
 */
public class CCParticleEffect {
	public static final int eParticleDurationInfinity = -1;
	public static final int eParticleStartSizeEqualToEndSize = -1;// 触发大小等于结束大小
	public static final int eParticleStartRadiusEqualToEndRadius = -1;// 触发半径等于结束半径

	/** Mode A: gravity, direction, radial accel, tangential accel */
	public static final int eParticleModeGravity = 0;// 引力模式下的粒子参数 speed,acceleration,
														// linear

	/** Mode B: radius mode */
	public static final int eParticleModeRadius = 1;// 半径模式下的粒子参数，ratate 、 move in a circle

	public static final int ePositionTypeFree = 0;// 粒子在世界坐标系
	public static final int ePositionTypeRelative = 1;// 粒子成员的位置跟随发射器移动
	public static final int ePositionTypeGrouped = 2;// 粒子发射器移动后，改变下一个产生粒子的位置

	/**
	 * The constructor overwrites src and dst, so the defaults come from the BlendFunc constants,
	 * not from this initializer.
	 */
	public BlendFunc m_tBlendFunc = new BlendFunc(
			this);// 粒子成员的“源”,“目标”像素颜色混合模式

	/**
	 * This flag is separate from m_tBlendFunc; parsing "blendAdditive" sets only the flag, so
	 * getIsBlendAdditive can disagree with it.
	 */
	public boolean m_bIsBlendAdditive = true;// 粒子的“源”,“目标”像素颜色混合模式为累加

	public int m_ePositionType = ePositionTypeFree; // 默认为Free 模式
	public boolean m_bIsAutoRemoveOnFinish = false; // 自动删除发射器 当粒子消亡的时候
	/**
	 * Starts at eParticleModeGravity (0), so gravity-mode keys parse even when a file has no
	 * "emitterType" key.
	 */
	public int m_nEmitterMode = eParticleModeGravity;

	public int m_uParticleCount = 0;// 表示当前已经产生的例子成員的個數
	public boolean m_bIsActive = true; // 指定是不是活动的
	public float m_fDuration = 0; // 指定粒子存在的时间
	public CCPoint m_tPosition = new CCPoint();// 表示在屏幕空间上发生器的中心位置

	public CCPoint m_tSourcePosition = new CCPoint();// 发射器的中心位置（原点是左下角
	public CCPoint m_tPosVar = new CCPoint();// 源位置变量的挥发
	public Color m_tStartColor = new Color();// 起始颜色的粒子
	public Color m_tStartColorVar = new Color();// 起始颜色抖动
	public Color m_tEndColor = new Color();// 结束颜色
	public Color m_tEndColorVar = new Color();// 结束颜色抖动
	public float m_fLife = 0;// 粒子的生存时间；
	public float m_fLifeVar = 0;// 粒子生存期的抖动；
	public float m_fAngle = 0;// 用度表示粒子的角度。0-360；0代表右，90代表上，180代表左，270代表最低
	public float m_fAngleVar = 0;// 角抖动在度
	public float m_fStartSize = 0;// 开始的粒子大小
	public float m_fStartSizeVar = 0;// 起始粒径的波动
	public float m_fEndSize = 0;// 以像素为单位结束的粒子大小。
	public float m_fEndSizeVar = 0;// 结束大小抖动
	public float m_fStartSpin = 0;// 开始自旋粒子
	public float m_fStartSpinVar = 0;// 开始自旋抖动
	public float m_fEndSpin = 0;// 结束自旋粒子
	public float m_fEndSpinVar = 0;// 结束自旋抖动
	public float m_fEmissionRate = 0;
	public int m_uTotalParticles = 0;// 最大粒子数;

	public float m_fSpriteFrameW = 0;
	public float m_fSpriteFrameH = 0;
	/**
	 * Shared cursor for the parse helpers: each helper leaves index2 just past the closing tag it
	 * consumed.
	 */
	public int index1, index2;// 转换参数辅助

	/**Mode A:Gravity + tangential accel + radial accel
	Gravity mode也叫A模式
	 */
	public ModeA modeA = new ModeA(this);

	/// Mode B: circular movement (gravity, radial accel and tangential accel are not used in this mode)
	/// Radius mode模式也叫B模式
	public ModeB modeB = new ModeB(this);

	public int m_nSpriteFrame = 0;

	public CCParticleEffect() {
		m_tBlendFunc.src = BlendFunc.C_BLEND_SRC;
		m_tBlendFunc.dst = BlendFunc.C_BLEND_DST;
	}

	/** initializes a particle system from a plist file
	 @return whether the file could be read and parsed
	 */
	public boolean initWithFile(FileHandle fileName, int resid) {
		// Reads the whole file, however many calls the stream needs; the text is decoded with the
		// platform default charset. The stream is closed on every path.
		int size;
		try (InputStream input = fileName.read()) {
			size = (int) fileName.length();
			if (size <= 0)
				return false;
			byte[] buffer = new byte[size];
			new DataInputStream(input).readFully(buffer);
			String xmlText = new String(buffer);
			index1 = xmlText.indexOf("<dict>");
			index2 = xmlText.indexOf("</dict>");

			// Returns false when either tag is missing.
			if (index1 == -1 || index2 == -1)
				return false;

			// Runs before parsing, so the sprite frame is set even if parsing later throws.
			setSprite(resid);
			// Keeps the text from the first "<dict>" up to, but not including, the first
			// "</dict>".
			xmlText = xmlText.substring(index1, index2);
			parseInfoArguments(xmlText);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** sets whether the blending is additive */
	public void setIsBlendAdditive(boolean bIsBlendAdditive) {
		this.m_bIsBlendAdditive = bIsBlendAdditive;
		// Both branches use source alpha; only the destination differs: ONE adds colors,
		// ONE_MINUS_SRC_ALPHA blends normally.
		if (m_bIsBlendAdditive) {
			m_tBlendFunc.src = BlendFunc.C_SRC_ALPHA;
			m_tBlendFunc.dst = BlendFunc.C_ONE;
		} else {
			m_tBlendFunc.src = BlendFunc.C_SRC_ALPHA;
			m_tBlendFunc.dst = BlendFunc.C_ONE_MINUS_SRC_ALPHA;
		}
	}

	/**
	 * Derived from the current blend func rather than m_bIsBlendAdditive, so blend values read
	 * from a file decide the result.
	 */
	public boolean getIsBlendAdditive() {
		if (m_tBlendFunc.src == BlendFunc.C_SRC_ALPHA
				&& m_tBlendFunc.dst == BlendFunc.C_ONE)
			return true;
		return false;
	}

	public BlendFunc getBlendFunc() {
		return m_tBlendFunc;
	}

	public void setBlendFunc(BlendFunc m_tBlendFunc) {
		this.m_tBlendFunc = m_tBlendFunc;
	}

	public int getPositionType() {
		return m_ePositionType;
	}

	public void setPositionType(int m_ePositionType) {
		this.m_ePositionType = m_ePositionType;
	}

	public boolean getIsAutoRemoveOnFinish() {
		return m_bIsAutoRemoveOnFinish;
	}

	public void setIsAutoRemoveOnFinish(boolean m_bIsAutoRemoveOnFinish) {
		this.m_bIsAutoRemoveOnFinish = m_bIsAutoRemoveOnFinish;
	}

	public int getEmitterMode() {
		return m_nEmitterMode;
	}

	public void setEmitterMode(int m_nEmitterMode) {
		this.m_nEmitterMode = m_nEmitterMode;
	}

	public int getParticleCount() {
		return m_uParticleCount;
	}

	public float getDuration() {
		return m_fDuration;
	}

	public void setDuration(float m_fDuration) {
		this.m_fDuration = m_fDuration;
	}

	public boolean getIsActive() {
		return m_bIsActive;
	}

	public CCPoint getSourcePosition() {
		return m_tSourcePosition;
	}

	public void setSourcePosition(CCPoint sourcePosition) {
		// Stores the caller's object itself, so later calls to setSourcePosition(x, y) change that
		// caller's point too.
		this.m_tSourcePosition = sourcePosition;
	}

	public void setSourcePosition(float x, float y) {
		// Writes into whichever point is currently held; a point returned by getSourcePosition
		// sees the change.
		this.m_tSourcePosition.x = x;
		this.m_tSourcePosition.y = y;
	}

	public CCPoint getPosVar() {
		return m_tPosVar;
	}

	public void setPosVar(CCPoint posVar) {
		// Stores the reference; the same applies to the color setters and setPosition(CCPoint).
		this.m_tPosVar = posVar;
	}

	public float getLife() {
		return m_fLife;
	}

	public void setLife(float life) {
		this.m_fLife = life;
	}

	public float getLifeVar() {
		return m_fLifeVar;
	}

	public void setLifeVar(float lifeVar) {
		this.m_fLifeVar = lifeVar;
	}

	public float getAngle() {
		return m_fAngle;
	}

	public void setAngle(float angle) {
		this.m_fAngle = angle;
	}

	public float getAngleVar() {
		return m_fAngleVar;
	}

	public void setAngleVar(float angleVar) {
		this.m_fAngleVar = angleVar;
	}

	public float getStartSize() {
		return m_fStartSize;
	}

	public void setStartSize(float startSize) {
		this.m_fStartSize = startSize;
	}

	public float getStartSizeVar() {
		return m_fStartSizeVar;
	}

	public void setStartSizeVar(float startSizeVar) {
		this.m_fStartSizeVar = startSizeVar;
	}

	public float getEndSize() {
		return m_fEndSize;
	}

	public void setEndSize(float endSize) {
		this.m_fEndSize = endSize;
	}

	public float getEndSizeVar() {
		return m_fEndSizeVar;
	}

	public void setEndSizeVar(float endSizeVar) {
		this.m_fEndSizeVar = endSizeVar;
	}

	public float getStartSpin() {
		return m_fStartSpin;
	}

	public void setStartSpin(float startSpin) {
		this.m_fStartSpin = startSpin;
	}

	public float getStartSpinVar() {
		return m_fStartSpinVar;
	}

	public void setStartSpinVar(float startSpinVar) {
		this.m_fStartSpinVar = startSpinVar;
	}

	public float getEndSpin() {
		return m_fEndSpin;
	}

	public void setEndSpin(float endSpin) {
		this.m_fEndSpin = endSpin;
	}

	public float getEndSpinVar() {
		return m_fEndSpinVar;
	}

	public void setEndSpinVar(float endSpinVar) {
		this.m_fEndSpinVar = endSpinVar;
	}

	public Color getStartColor() {
		return m_tStartColor;
	}

	public void setStartColor(Color startColor) {
		this.m_tStartColor = startColor;
	}

	public Color getStartColorVar() {
		return m_tStartColorVar;
	}

	public void setStartColorVar(Color startColorVar) {
		this.m_tStartColorVar = startColorVar;
	}

	public Color getEndColor() {
		return m_tEndColor;
	}

	public void setEndColor(Color endColor) {
		this.m_tEndColor = endColor;
	}

	public Color getEndColorVar() {
		return m_tEndColorVar;
	}

	public void setEndColorVar(Color endColorVar) {
		this.m_tEndColorVar = endColorVar;
	}

	public float getEmissionRate() {
		return m_fEmissionRate;
	}

	public void setEmissionRate(float emissionRate) {
		this.m_fEmissionRate = emissionRate;
	}

	public int getTotalParticles() {
		return m_uTotalParticles;

	}

	public void setTotalParticles(int totalParticles) {
		this.m_uTotalParticles = totalParticles;
	}

	/** Set the position of the emitter. */
	public void setPosition(float x, float y) {
		m_tPosition.x = x;
		m_tPosition.y = y;
	}

	public CCPoint getPosition() {
		return m_tPosition;
	}

	public void setPosition(CCPoint position) {
		// Stores the reference; setPosition(x, y) then writes into this same object.
		this.m_tPosition = position;

	}

	/** Gravity value. Only available in 'Gravity' mode. */
	public CCPoint getGravity() {
		return modeA.gravity;
	}

	public void setGravity(CCPoint g) {
		// Replaces the point held by modeA; setGravity(x, y) mutates whichever point is held at
		// the time.
		modeA.gravity = g;
	}

	public void setGravity(float x, float y) {
		modeA.gravity.x = x;
		modeA.gravity.y = y;
	}

	/** Speed of the emitter. Only available in 'Gravity' mode. */
	public float getSpeed() {
		return modeA.speed;
	}

	public void setSpeed(float speed) {
		modeA.speed = speed;
	}

	/** Variance of the speed. Only available in 'Gravity' mode. */
	public float getSpeedVar() {
		return modeA.speedVar;
	}

	public void setSpeedVar(float speedVar) {
		modeA.speedVar = speedVar;
	}

	/** Tangential acceleration of the emitter. Only available in 'Gravity' mode. */
	public float getTangentialAccel() {
		return modeA.tangentialAccel;
	}

	public void setTangentialAccel(float t) {
		modeA.tangentialAccel = t;
	}

	/** Variance of the tangential acceleration. Only available in 'Gravity' mode. */
	public float getTangentialAccelVar() {
		return modeA.tangentialAccelVar;
	}

	public void setTangentialAccelVar(float t) {
		modeA.tangentialAccelVar = t;
	}

	/** Radial acceleration of the emitter. Only available in 'Gravity' mode. */
	public float getRadialAccel() {
		return modeA.radialAccel;
	}

	public void setRadialAccel(float t) {
		modeA.radialAccel = t;
	}

	/** Variance of the radial acceleration. Only available in 'Gravity' mode. */
	public float getRadialAccelVar() {
		return modeA.radialAccelVar;
	}

	public void setRadialAccelVar(float t) {
		modeA.radialAccelVar = t;
	}

	/** The starting radius of the particles. Only available in 'Radius' mode. */
	public float getStartRadius() {
		return modeB.startRadius;
	}

	public void setStartRadius(float startRadius) {
		modeB.startRadius = startRadius;
	}

	/** The starting radius variance of the particles. Only available in 'Radius' mode. */
	public float getStartRadiusVar() {
		return modeB.startRadiusVar;
	}

	public void setStartRadiusVar(float startRadiusVar) {
		modeB.startRadiusVar = startRadiusVar;
	}

	/** The ending radius of the particles. Only available in 'Radius' mode. */
	public float getEndRadius() {
		return modeB.endRadius;
	}

	public void setEndRadius(float endRadius) {
		modeB.endRadius = endRadius;
	}

	/** The ending radius variance of the particles. Only available in 'Radius' mode. */
	public float getEndRadiusVar() {
		return modeB.endRadiusVar;
	}

	public void setEndRadiusVar(float EndRadiusVar) {
		modeB.endRadiusVar = EndRadiusVar;
	}

	/** Number of degrees to rotate a particle around the source pos per second. Only available in 'Radius' mode. */
	public float getRotatePerSecond() {
		return modeB.rotatePerSecond;
	}

	public void setRotatePerSecond(float degrees) {
		modeB.rotatePerSecond = degrees;
	}

	/** Variance in degrees for rotatePerSecond. Only available in 'Radius' mode. */
	public float getRotatePerSecondVar() {
		return modeB.rotatePerSecondVar;
	}

	public void setRotatePerSecondVar(float degrees) {
		modeB.rotatePerSecondVar = degrees;
	}

	public int getSpriteFrame() {
		return m_nSpriteFrame;
	}

	/* 利用字符串解析 */
	private String parseKeywordArguments(String key) {
		index1 = key.indexOf("<key>");
		// Skips the 5 characters of "<key>".
		index1 += 5;

		index2 = key.indexOf("</key>");
		String keyword = key.substring(index1, index2);
		// Skips the 6 characters of "</key>", so the caller's substring(index2) drops the consumed
		// key.
		index2 += 6;
		return keyword;
	}

	/**
	 * Reads the first "<real>" value in the remaining text, even if other elements come before it.
	 */
	private float parseFloatArguments(String key) {
		index1 = key.indexOf("<real>");
		index1 += 6;

		index2 = key.indexOf("</real>");
		String valueRealStr = key.substring(index1, index2);

		// Skips the 7 characters of "</real>".
		index2 += 7;
		// Parsed as double and then narrowed, so very large or very precise values lose range or
		// digits.
		float valueF = (float) Double.parseDouble(valueRealStr);
		return valueF;
	}

	/**
	 * Integer version of parseFloatArguments; "<integer>" is 9 characters and "</integer>" is 10.
	 */
	private int parseIntegerArguments(String key) {
		index1 = key.indexOf("<integer>");
		index1 += 9;

		index2 = key.indexOf("</integer>");
		String valueIntegerStr = key.substring(index1, index2);

		index2 += 10;

		// Integer.parseInt rejects decimals and surrounding whitespace.
		int valueI = Integer.parseInt(valueIntegerStr);
		return valueI;
	}

	/**
	 * Walks the key/value pairs in file order, cutting consumed text off the front after each key
	 * and each value. An unknown key drops only its key; its value is skipped when the next
	 * "<key>" is searched. The loop ends when no "<key>" is left.
	 */
	public void parseInfoArguments(String text) {

		String keyword;

		while (text.contains("<key>")) {

			keyword = parseKeywordArguments(text);
			// Every branch below must cut at index2 after its value, or the next pass would read
			// that value's text again.
			text = text.substring(index2, text.length());

			if (keyword.contentEquals("maxParticles")) {
				// Read as a real and truncated to int, so 99.9 becomes 99.
				m_uTotalParticles = (int) parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("duration")) {
				m_fDuration = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("blendFuncSource")) {
				m_tBlendFunc.src = parseIntegerArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("blendFuncDestination")) {
				m_tBlendFunc.dst = parseIntegerArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("angle")) {
				m_fAngle = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("angleVariance")) {
				m_fAngleVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorRed")) {
				m_tStartColor.r = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorGreen")) {
				m_tStartColor.g = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorBlue")) {
				m_tStartColor.b = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorAlpha")) {
				m_tStartColor.a = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorVarianceRed")) {
				m_tStartColorVar.r = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorVarianceGreen")) {
				m_tStartColorVar.g = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorVarianceBlue")) {
				m_tStartColorVar.b = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startColorVarianceAlpha")) {
				m_tStartColorVar.a = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorRed")) {
				m_tEndColor.r = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorGreen")) {
				m_tEndColor.g = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorBlue")) {
				m_tEndColor.b = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorAlpha")) {
				m_tEndColor.a = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorVarianceRed")) {
				m_tEndColorVar.r = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorVarianceGreen")) {
				m_tEndColorVar.g = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorVarianceBlue")) {
				m_tEndColorVar.b = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishColorVarianceAlpha")) {
				m_tEndColorVar.a = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startParticleSize")) {
				m_fStartSize = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("startParticleSizeVariance")) {
				m_fStartSizeVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishParticleSize")) {
				m_fEndSize = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("finishParticleSizeVariance")) {
				m_fEndSizeVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("sourcePositionx")) {
				m_tPosition.x = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("sourcePositiony")) {
				m_tPosition.y = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("sourcePositionVariancex")) {
				m_tPosVar.x = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("sourcePositionVariancey")) {
				m_tPosVar.y = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("rotationStart")) {
				m_fStartSpin = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("rotationStartVariance")) {
				m_fStartSpinVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("rotationEnd")) {
				m_fEndSpin = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("rotationEndVariance")) {
				m_fEndSpinVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("emitterType")) {
				// Also read as a real and truncated. Mode-specific keys below are matched against
				// the mode in effect at that point, so "emitterType" has to come before them.
				m_nEmitterMode = (int) parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("blendAdditive")) {
				float tempF = parseFloatArguments(text);
				// Any nonzero value, including negative ones, means additive.
				m_bIsBlendAdditive = (tempF == 0f ? false : true);

				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("positionType")) {
				m_ePositionType = parseIntegerArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("gravityx")) {
				modeA.gravity.x = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("gravityy")) {
				// The y component is stored negated, so a file value of 10 becomes -10.
				modeA.gravity.y = -parseFloatArguments(text);// 取反
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("speed")) {
				// Speed and its variance are negated too, so a file speed of 50 is stored as -50.
				modeA.speed = -parseFloatArguments(text);// 取反
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("speedVariance")) {
				modeA.speedVar = -parseFloatArguments(text);// 取反
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("radialAcceleration")) {
				modeA.radialAccel = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("radialAccelVariance")) {
				modeA.radialAccelVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("tangentialAcceleration")) {
				modeA.tangentialAccel = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeGravity && keyword.contentEquals("tangentialAccelVariance")) {
				modeA.tangentialAccelVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeRadius && keyword.contentEquals("maxRadius")) {
				// maxRadius maps to the start radius and minRadius to the end radius.
				modeB.startRadius = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeRadius && keyword.contentEquals("maxRadiusVariance")) {
				modeB.startRadiusVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeRadius && keyword.contentEquals("minRadius")) {
				modeB.endRadius = parseFloatArguments(text);
				text = text.substring(index2, text.length());
				// The end radius variance is always reset here, because the file gives no variance
				// for minRadius.
				modeB.endRadiusVar = 0.0f;
			} else if (m_nEmitterMode == eParticleModeRadius && keyword.contentEquals("rotatePerSecond")) {
				modeB.rotatePerSecond = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (m_nEmitterMode == eParticleModeRadius && keyword.contentEquals("rotatePerSecondVariance")) {
				modeB.rotatePerSecondVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("particleLifespan")) {
				m_fLife = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("particleLifespanVariance")) {
				m_fLifeVar = parseFloatArguments(text);
				text = text.substring(index2, text.length());
			} else if (keyword.contentEquals("textureImageData")) {
				// Clearing the text ends the loop, so keys after "textureImageData" are never
				// read.
				text = "";
			}

		}
		// Particles per second. For example, 100 particles with a life of 2 gives 50. A life of 0
		// yields Infinity, or NaN when both are 0, instead of throwing.
		m_fEmissionRate = m_uTotalParticles / m_fLife;
	}

	/**
	 * Records resid even when the canvas has no sprite for it; in that case the frame width and
	 * height keep their previous values.
	 */
	public void setSprite(int resid) {
		m_nSpriteFrame = resid;
		CCSprite m_pSpriteFrame = Gbd.canvas.getSprite(resid);
		if (m_pSpriteFrame != null) {
			m_fSpriteFrameW = m_pSpriteFrame.getWidth();
			m_fSpriteFrameH = m_pSpriteFrame.getHeight();
		}
	}

	/**
	 * Source and destination blend factors, using OpenGL numeric values: 0x0302 and 0x0303 are
	 * GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
	 */
	public static class BlendFunc {

		/**
		 * Compile-time constants, so referring to C_ONE before its declaration is legal.
		 */
		public static final int C_BLEND_SRC = BlendFunc.C_ONE;
		public static final int C_BLEND_DST = BlendFunc.C_ONE_MINUS_SRC_ALPHA;
		public static final int C_SRC_ALPHA = 0x0302;
		public static final int C_ONE_MINUS_SRC_ALPHA = 0x0303;
		public static final int C_ONE = 1;
		public static final int C_ZERO = 0;

		public final CCParticleEffect effect;

		/** source blend function */
		public int src;
		/** destination blend function */
		public int dst;

		public BlendFunc(CCParticleEffect effect) {
			this.effect = effect;
			this.src = C_ONE;
			this.dst = C_ONE_MINUS_SRC_ALPHA;
		}

		public void set(int src, int dst) {
			this.src = src;
			this.dst = dst;

		}

		/**
		 * Copies the values, so the two objects stay independent afterwards.
		 */
		public void set(BlendFunc blendFunc) {
			src = blendFunc.src;
			dst = blendFunc.dst;

		}
	}

	/**
	 * Gravity-mode settings owned by one effect; the CCParticleEffect getters and setters read and
	 * write these fields directly.
	 */
	public static class ModeA {

		public final CCParticleEffect effect;

		/** Gravity value. Only available in 'Gravity' mode. */
		public CCPoint gravity;

		/** speed of each particle. Only available in 'Gravity' mode.  */
		public float speed;

		/** speed variance of each particle. Only available in 'Gravity' mode. */
		public float speedVar;

		/** tangential acceleration of each particle. Only available in 'Gravity' mode. */
		public float tangentialAccel;

		/** tangential acceleration variance of each particle. Only available in 'Gravity' mode. */
		public float tangentialAccelVar;

		/** radial acceleration of each particle. Only available in 'Gravity' mode. */
		public float radialAccel;

		/** radial acceleration variance of each particle. Only available in 'Gravity' mode. */
		public float radialAccelVar;

		public ModeA(CCParticleEffect effect) {
			this.effect = effect;
			// Allocated here so that setGravity(x, y) and the parser can write components without a
			// null check.
			this.gravity = new CCPoint();
		}

	}

	/**
	 * Radius-mode settings owned by one effect. Every field starts at 0, and the parser resets
	 * endRadiusVar to 0 whenever it reads minRadius.
	 */
	public static class ModeB {
		public final CCParticleEffect effect;

		public ModeB(CCParticleEffect effect) {
			this.effect = effect;
		}

		/** The starting radius of the particles. Only available in 'Radius' mode. */
		public float startRadius;

		/** The starting radius variance of the particles. Only available in 'Radius' mode. */
		public float startRadiusVar;

		/** The ending radius of the particles. Only available in 'Radius' mode. */
		public float endRadius;

		/** The ending radius variance of the particles. Only available in 'Radius' mode. */
		public float endRadiusVar;

		/** Number of degress to rotate a particle around the source pos per second. Only available in 'Radius' mode. */
		public float rotatePerSecond;

		/** Variance in degrees for rotatePerSecond. Only available in 'Radius' mode. */
		public float rotatePerSecondVar;

	}
}
