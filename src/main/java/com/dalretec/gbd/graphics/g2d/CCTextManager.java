package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.CCPicture.Format;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.graphics.texture.TextureCacheData;

public class CCTextManager {
	// ////////////////////////////////////////////////////////////////////////
	// 成员变量
	// ////////////////////////////////////////////////////////////////////////

	// 文字数组
	public CCSprite[] mText;
	// 文字属性
	public TextData[] mTextData;
	public int mTextTotal;
	// 文字纹理缓冲
	public CCTextureCache mTextureCache;

	// ////////////////////////////////////////////////////////////////////////
	// 构造函数
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * 构造函数，初始化变量
	 */
	public CCTextManager() {
		mText = null;
		mTextData = null;
		mTextTotal = 0;
		mTextureCache = null;
	}

	// ////////////////////////////////////////////////////////////////////////
	// 成员函数
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * 获取文字纹理缓冲
	 */
	private final void getTextureCache() {
		// The cache is fetched lazily on first use. The load methods rely on closeText running
		// first so that mTextureCache is set before they call checkIsLoad or addTexture.
		if (mTextureCache == null)
			mTextureCache = Gbd.textureCache;
	}

	/**
	 * 关闭文字
	 * 
	 * @param textId
	 *            文字序列
	 * @param textSegmentId
	 *            图片段id
	 */
	public final void closeText(int textId, int textSegmentId) {
		// 获取纹理缓冲指针
		getTextureCache();
		// 查找文字资源是否已加载
		if (mTextData[textId].mTextId != -1) {
			// 删除文字资源
			TextureCacheData texTemp = new TextureCacheData(TextureCacheData.TextureType.TextureBackground,
					(mTextTotal * mTextData[textId].mTextSegmentId) + mTextData[textId].mTextId);
			// A slot counts as loaded only while mTextId is not -1. Unloaded slots are skipped, so
			// closing the same slot twice does nothing the second time.
			mTextureCache.removeTexture(texTemp);
			// init sets mTextId back to -1, which marks the slot as unloaded for getTextTexture,
			// updateTexture and later close calls.
			mTextData[textId].init();
			mText[textId].setSegmentId(-1);
			mTextData[textId].mIsVisible = false;
		}
	}

	/**
	 * 关闭所有文字
	 * 
	 * @param textId
	 *            文字序列
	 */
	public final void closeTextAll(int textId) {
		// 获取纹理缓冲指针
		getTextureCache();
		// 循环查找文字资源
		for (int i = 0; i < mTextTotal; i++) {
			// 查找文字资源是否已加载
			if (mTextData[i].mTextId != -1) {
				// 删除文字资源
				TextureCacheData texTemp = new TextureCacheData(TextureCacheData.TextureType.TextureBackground,
						(mTextTotal * mTextData[i].mTextSegmentId) + mTextData[i].mTextId);
				// This does the same per-slot teardown as closeText for every slot up to
				// mTextTotal. The textId argument is not read here.
				mTextureCache.removeTexture(texTemp);
				mTextData[i].init();
				mText[i].setSegmentId(-1);
				mTextData[i].mIsVisible = false;
			}
		}
	}

	/**
	 * 获取文字动画缓冲
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字动画缓冲
	 */
	public final CCSprite getText(int textId) {
		return mText[textId];
	}

	/**
	 * 获取文字高度
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字高度
	 */
	public final int getTextHeight(int textId) {
		return mTextData[textId].mTextHeight;
	}

	/**
	 * 获取文字旋转角度
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字旋转角度
	 */
	public final float getTextRotation(int textId) {
		return mTextData[textId].mRotation;
	}

	/**
	 * 获取文字x方向缩放倍率
	 * 
	 * @param textId
	 *            文字序列
	 * @return x方向缩放倍率
	 */
	public final float getTextScaleX(int textId) {
		return mTextData[textId].mScaleX;
	}

	/**
	 * 获取文字y方向缩放倍率
	 * 
	 * @param textId
	 *            文字序列
	 * @return y方向缩放倍率
	 */
	public final float getTextScaleY(int textId) {
		return mTextData[textId].mScaleY;
	}

	/**
	 * 获取文字纹理
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字纹理
	 */
	public final CCTexture getTextTexture(int textId) {
		// An unloaded slot returns null rather than whatever texture the sprite last held.
		if (mTextData[textId].mTextId == -1) {
			return null;
		}
		return mText[textId].texture;
	}

	/**
	 * 获取文字总数
	 * 
	 * @return 文字总数
	 */
	public final int getTextTotal() {
		return mTextTotal;
	}

	/**
	 * 文字是否可视
	 * 
	 * @param textId
	 *            文字序列
	 * @return 是否可视
	 */
	public final boolean getTextVisible(int textId) {
		return mTextData[textId].mIsVisible;
	}

	/**
	 * 获取文字宽度
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字宽度
	 */
	public final int getTextWidth(int textId) {
		return mTextData[textId].mTextWidth;
	}

	/**
	 * 获取文字X坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字X坐标
	 */
	public final int getTextXVal(int textId) {
		return mTextData[textId].mXVal;
	}

	/**
	 * 获取文字Y坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @return 文字Y坐标
	 */
	public final int getTextYVal(int textId) {
		return mTextData[textId].mYVal;
	}

	/**
	 * 初始化
	 * 
	 * @param textTotal
	 *            文字总数
	 */
	public final void initText(int textTotal) {
		// Calling this again replaces both arrays, so all previous sprites and text data are
		// dropped without being removed from the texture cache. Every slot starts unloaded because
		// TextData runs init in its constructor.
		mTextTotal = textTotal;
		mText = new CCSprite[mTextTotal];
		mTextData = new TextData[mTextTotal];

		// 循环初始化动画资源
		for (int i = 0; i < mTextTotal; i++) {
			mText[i] = new CCSprite();
			mTextData[i] = new TextData();
		}
	}

	/**
	 * 读取文字资产中的图像，并作为纹理使用
	 * 
	 * @param fileName
	 *            图片文件名
	 * @param textId
	 *            文字序列
	 * @param textSegmentId
	 *            图片段id
	 * @param depth
	 *            深度序列
	 */
	public final void loadText(String fileName, int textId, int textSegmentId,
			int depth) {
		// This loads with no display offset, so the text's top-left corner lands at the logical
		// origin.
		loadText(fileName, textId, textSegmentId, depth, 0, 0);
	}

	/**
	 * 创建空白文字纹理，只用于动作编辑器
	 * 
	 * @param width
	 *            画布宽
	 * @param height
	 *            画布高
	 * @param depth
	 *            深度序列
	 * @param textSegmentId
	 *            图片段id
	 */
	public final void loadTextForAction(int width, int height, int depth,
			int textSegmentId) {
		// 图片已经读取
		closeText(0, textSegmentId);

		// 创建文字纹理
		CCTexture textTexture = new CCTexture(width, height, Format.RGBA8888);
		// 添加到文字缓冲
		TextureCacheData texTemp = new TextureCacheData(TextureCacheData.TextureType.TextureBackground,
				(mTextTotal * textSegmentId) + 0);
		// 纹理已加载
		if (mTextureCache.checkIsLoad(texTemp) == false) {
			// If the key is already cached, the new texture is not added to the cache, but it is
			// still the one the sprite uses below.
			mTextureCache.addTexture(texTemp, textTexture);
		}

		// 获取图片尺寸
		int texWidth = textTexture.getOriginWidth();
		int texHeight = textTexture.getOriginHeight();

		// 纹理信息
		mText[0].setRegion(textTexture);
		mText[0].setSegmentId(0);
		// Slot 0 is always used. The origin is the texture centre, and integer division rounds odd
		// sizes down, for example a width of 101 gives 50.
		mText[0].setOrigin((int) (texWidth * 0.5f), (int) (texHeight * 0.5f));
		mText[0].setBounds(0.0f, 0.0f, texWidth, texHeight);
		mText[0].setRegion(0, 0, texWidth, texHeight);
		mText[0].setHitRangle(texWidth / 2, texWidth / 2, texHeight / 2,
				texHeight / 2, 0, 0);

		// 初始化
		mTextData[0].init();
		// 文字显示
		mTextData[0].mIsVisible = true;
		// 文字使用纹理Id
		mTextData[0].mTextId = 0;
		mTextData[0].mTextSegmentId = textSegmentId;
		// 文字坐标
		mTextData[0].mXVal = ((int) (texWidth * 0.5f)) << 16;
		// Positions are kept in 16.16 fixed point. A height of 64 gives 32 << 16 = 2097152, and
		// the draw code shifts it back right by 16.
		mTextData[0].mYVal = ((int) (texHeight * 0.5f)) << 16;
		// 文字宽高
		mTextData[0].mTextWidth = texWidth;
		mTextData[0].mTextHeight = texHeight;
		// 深度值
		mTextData[0].mDepth = depth;
	}

	/**
	 * 绘制文字，不受绘制深度值影响，只用于动作编辑器
	 */
	public final void onDrawActionText(CCSpriteBatch spriteBatch) {
		// 确认文字可视
		if (mTextData[0].mIsVisible) {
			// 文字纹理信息
			int textureId = mTextData[0].mTextId;

			// 设置文字宽高
			float srcWidth = mText[textureId].getWidth();
			float srcHeight = mText[textureId].getHeight();
			float dstWidth = srcWidth;
			float dstHeight = srcHeight;

			// 颜色
			spriteBatch.setColor(mTextData[0].mRed, mTextData[0].mGreen,
					mTextData[0].mBlue, mTextData[0].mAlpha);

			// 设置文字原点坐标
			float orgX = mText[textureId].getOriginX();
			float orgY = mText[textureId].getOriginY();
			// 文字图片源
			CCTexture spriteTex = mText[textureId].getTexture();
			// 获取文字绘制坐标
			float xVal = ((mTextData[0].mXVal) >> 16) - orgX;
			// This converts a top-down Y coordinate into the bottom-up coordinate the batch
			// expects. The draw call takes the sprite's bottom-left corner, so the sprite height
			// is added and the origin is subtracted first.
			float yVal = Gbd.graphics.getAppHeight()
					- (((mTextData[0].mYVal) >> 16) + mText[textureId]
							.getHeight() - orgY);

			// 获取文字的缩放参数
			float vScaleX = mTextData[0].mScaleX;
			float vScaleY = mTextData[0].mScaleY;
			// 获取文字的旋转参数
			float vAngle = mTextData[0].mRotation;

			// 绘制文字
			spriteBatch.draw(spriteTex, xVal, yVal, orgX, orgY, dstWidth,
					dstHeight, vScaleX, vScaleY, vAngle,
					(int) mText[textureId].getSrcX(),
					(int) mText[textureId].getSrcY(), (int) srcWidth,
					(int) srcHeight, mTextData[0].mFlipX, mTextData[0].mFlipY);
		}
	}

	/**
	 * 绘制文字
	 * 
	 * @param nDepth
	 *            绘制深度
	 */
	public final void onDraw(CCSpriteBatch spriteBatch, int nDepth) {
		// 获取绘制坐标偏移量
		int nOffX = CCCanvas.mTextOffsetX;
		// These global canvas offsets shift every text when it is drawn. The stored position is
		// not changed.
		int nOffY = CCCanvas.mTextOffsetY;
		// 获取平台相关信息
		int vScreenHeight = Gbd.graphics.getAppHeight();

		// 循环绘制各个文字
		for (int i = 0; i < mTextTotal; i++) {
			// 确认文字可视
			if (mTextData[i].mIsVisible) {
				// 确认绘制深度值相符
				if (mTextData[i].mDepth == nDepth) {
					// 文字纹理信息
					int textureId = mTextData[i].mTextId & 0xffff;

					// 获取文字原点坐标
					float orgX = !mTextData[i].mFlipX ? (!mTextData[i].mIsAssignOrigin ? mText[textureId]
							.getOriginX() : mTextData[i].mOriginX)
							: (!mTextData[i].mIsAssignOrigin ? mText[textureId]
									.getWidth()
									- mText[textureId].getOriginX()
									: mText[textureId].getWidth()
											- mTextData[i].mOriginX);
					// When a sprite is flipped, the origin is mirrored across it. For example, a
					// width of 100 with an origin of 30 becomes 70, so the sprite still pivots
					// around the same visual point.
					float orgY = !mTextData[i].mFlipY ? (!mTextData[i].mIsAssignOrigin ? mText[textureId]
							.getOriginY() : mTextData[i].mOriginY)
							: (!mTextData[i].mIsAssignOrigin ? mText[textureId]
									.getHeight()
									- mText[textureId].getOriginY()
									: mText[textureId].getHeight()
											- mTextData[i].mOriginY);

					// 设置文字宽高
					float srcWidth = mText[textureId].getWidth();
					float srcHeight = mText[textureId].getHeight();
					float dstWidth = srcWidth;
					float dstHeight = srcHeight;

					// 颜色
					spriteBatch.setColor(mTextData[i].mRed, mTextData[i].mGreen,
							mTextData[i].mBlue, mTextData[i].mAlpha);

					// 文字图片源
					CCTexture spriteTex = mText[textureId].getTexture();
					// 获取文字绘制坐标
					float xVal = ((mTextData[i].mXVal) >> 16) + nOffX - orgX;
					// For example, with an app height of 480, a Y of 100, nOffY of 0, a height of
					// 40 and orgY of 20, the result is 480 - (100 + 40 - 20) = 360.
					float yVal = vScreenHeight
							- (((mTextData[i].mYVal) >> 16) + nOffY
									+ srcHeight - orgY);

					// 获取文字的缩放参数
					float vScaleX = mTextData[i].mScaleX;
					float vScaleY = mTextData[i].mScaleY;
					// 获取文字的旋转参数
					float vAngle = mTextData[i].mRotation;

					// 绘制文字
					spriteBatch.draw(spriteTex, xVal, yVal, orgX, orgY,
							dstWidth, dstHeight, vScaleX, vScaleY, vAngle,
							(int) mText[textureId].getSrcX(),
							(int) mText[textureId].getSrcY(), (int) srcWidth,
							(int) srcHeight, mTextData[i].mFlipX,
							mTextData[i].mFlipY);
				}
			}
		}
	}

	/**
	 * 读取文字资产中的图像，并作为纹理使用
	 * 
	 * @param fileName
	 *            图片文件名
	 * @param textId
	 *            文字序列
	 * @param textSegmentId
	 *            图片段id
	 * @param depth
	 *            深度序列
	 * @param offX
	 *            显示X坐标偏移
	 * @param offY
	 *            显示Y坐标偏移
	 */
	public final void loadText(String fileName, int textId, int textSegmentId,
			int depth, int offX, int offY) {
		// 检查图片段id是否已读取
		closeText(textId, textSegmentId);

		// 创建文字纹理
		CCTexture textTexture = new CCTexture(
				CCCanvas.getBgFileFullName(fileName));
		// 添加到文字缓冲
		TextureCacheData texTemp = new TextureCacheData(TextureCacheData.TextureType.TextureBackground,
				(mTextTotal * textSegmentId) + textId);

		// 纹理已加载
		if (mTextureCache.checkIsLoad(texTemp) == false) {
			// The cache key is mTextTotal * textSegmentId + textId. For example, with 10 slots,
			// segment 2 and slot 3, the key is 23. This stays unique for each pair only while
			// textId is below mTextTotal.
			mTextureCache.addTexture(texTemp, textTexture);
		}

		// 获取图片尺寸
		int texWidth = textTexture.getOriginWidth();
		int texHeight = textTexture.getOriginHeight();

		// 文字显示区域
		mText[textId].setRegion(textTexture);
		// Loading resets all per-slot state, including colour, scale, rotation, flip and assigned
		// origin. Any settings made before a reload are lost.
		mText[textId].setSegmentId(textId);
		mText[textId].setOrigin((int) (texWidth * 0.5f), (int) (texHeight * 0.5f));
		mText[textId].setBounds(0.0f, 0.0f, texWidth, texHeight);
		mText[textId].setRegion(0, 0, texWidth, texHeight);
		// The hit range extends half the texture size on each side of the centre origin.
		mText[textId].setHitRangle(texWidth / 2, texWidth / 2, texHeight / 2,
				texHeight / 2, 0, 0);

		// 初始化
		mTextData[textId].init();
		// 文字显示
		mTextData[textId].mIsVisible = true;
		// 文字使用纹理Id
		mTextData[textId].mTextId = textId;
		mTextData[textId].mTextSegmentId = textSegmentId;
		// 文字坐标
		mTextData[textId].mXVal = (((int) (texWidth * 0.5f)) + offX) << 16;
		// The display offset is added to the centre before the shift. For example, a texture 200
		// wide with offX 10 gives (100 + 10) << 16. Whole-pixel values above about 32767 in size
		// do not fit after the shift.
		mTextData[textId].mYVal = (((int) (texHeight * 0.5f)) + offY) << 16;
		// 文字宽高
		mTextData[textId].mTextWidth = texWidth;
		mTextData[textId].mTextHeight = texHeight;
		// 深度值
		mTextData[textId].mDepth = depth;
	}

	/**
	 * 将图像数据绘制到文字纹理上
	 * 
	 * @param textId
	 *            文字序列
	 * @param picture
	 *            图像数据
	 * @param offX
	 *            X坐标偏移
	 * @param offY
	 *            Y坐标偏移
	 */
	public final void updateTexture(int textId, CCPicture picture, int offX, int offY) {
		// 确认文字是否已加载
		if (mTextData[textId].mTextId != -1) {
			// 更新纹理
			mText[textId].texture.draw(picture, offX, offY);
		}
	}

	/**
	 * 动态生成字符贴图
	 * 
	 * @param width
	 *            画布宽
	 * @param height
	 *            画布高
	 * @param textId
	 *            文字序列
	 * @param textSegmentId
	 *            图片段id
	 * @param depth
	 *            深度序列
	 * @param offX
	 *            显示X坐标偏移
	 * @param offY
	 *            显示Y坐标偏移
	 * @param format
	 *            纹理格式
	 */
	public final void loadText(int width, int height, int textId,
			int textSegmentId, int depth, int offX, int offY, Format format) {
		// 图片已经读取
		closeText(textId, textSegmentId);

		// 创建文字纹理
		CCTexture textTexture = new CCTexture(width, height, format);
		// 添加到文字缓冲
		TextureCacheData texTemp = new TextureCacheData(TextureCacheData.TextureType.TextureBackground,
				(mTextTotal * textSegmentId) + textId);
		// 纹理已加载
		if (mTextureCache.checkIsLoad(texTemp) == false) {
			// This is the same cache-key rule as the file-based loadText. The texture here is
			// blank, at the requested size and format, and is filled later through updateTexture.
			mTextureCache.addTexture(texTemp, textTexture);
		}

		// 获取图片尺寸
		int texWidth = textTexture.getOriginWidth();
		int texHeight = textTexture.getOriginHeight();

		// 文字显示区域
		mText[textId].setRegion(textTexture);
		mText[textId].setSegmentId(textId);
		mText[textId].setOrigin((int) (texWidth * 0.5f), (int) (texHeight * 0.5f));
		mText[textId].setBounds(0.0f, 0.0f, texWidth, texHeight);
		mText[textId].setRegion(0, 0, texWidth, texHeight);
		mText[textId].setHitRangle(texWidth / 2, texWidth / 2, texHeight / 2,
				texHeight / 2, 0, 0);

		// 初始化
		mTextData[textId].init();
		// 文字显示
		mTextData[textId].mIsVisible = true;
		// 文字使用纹理Id
		mTextData[textId].mTextId = textId;
		mTextData[textId].mTextSegmentId = textSegmentId;
		// 文字坐标
		mTextData[textId].mXVal = (((int) (texWidth * 0.5f)) + offX) << 16;
		mTextData[textId].mYVal = (((int) (texHeight * 0.5f)) + offY) << 16;
		// 文字宽高
		mTextData[textId].mTextWidth = texWidth;
		mTextData[textId].mTextHeight = texHeight;
		// 深度值
		mTextData[textId].mDepth = depth;
	}

	/**
	 * 将图像数据绘制到文字纹理上
	 * 
	 * @param textId
	 *            文字序列
	 * @param picture
	 *            图像数据
	 * @param offX
	 *            X坐标偏移
	 * @param offY
	 *            Y坐标偏移
	 */
	public final void updateTexture(int textId, CCPicture picture, int offX,
			int offY, int format, int formatOff) {
		// 确认文字是否已加载
		if (mTextData[textId].mTextId != -1) {
			// 更新纹理
			mText[textId].texture.draw(picture, offX, offY, format,
					formatOff);
		}
	}

	/**
	 * 设置文字是否使用指定的原点坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @param isAssignOrigin
	 *            是否使用指定的原点坐标
	 */
	public final void setTextAssignOrigin(int textId, boolean isAssignOrigin) {
		// The values from setTextOriginX and setTextOriginY are used in onDraw only while this
		// flag is true. Otherwise the sprite's own centre origin is used.
		mTextData[textId].mIsAssignOrigin = isAssignOrigin;
	}

	/**
	 * 设置文字颜色
	 * 
	 * @param textId
	 *            文字序列
	 * @param red
	 *            Color R value (1 is full intensity)
	 * @param green
	 *            Color G value (1 is full intensity)
	 * @param blue
	 *            Color B value (1 is full intensity)
	 * @param alpha
	 *            Color A value (1 is full intensity)
	 */
	public final void setTextColor(int textId, float red, float green,
			float blue, float alpha) {
		mTextData[textId].mRed = red;
		mTextData[textId].mGreen = green;
		mTextData[textId].mBlue = blue;
		mTextData[textId].mAlpha = alpha;
	}

	/**
	 * 设置文字的深度值序列
	 * 
	 * @param textId
	 *            文字序列
	 * @param depth
	 *            深度值序列
	 */
	public final void setTextDepth(int textId, int depth) {
		mTextData[textId].mDepth = depth;
	}

	/**
	 * 文字是否左右翻转
	 * 
	 * @param textId
	 *            文字序列
	 * @param isFlipH
	 *            是否翻转
	 */
	public final void setTextFlipH(int textId, boolean isFlipH) {
		// This writes the same field as setTextFlipX. Both names control the horizontal flip.
		mTextData[textId].mFlipX = isFlipH;
	}

	/**
	 * 文字是否上下翻转
	 * 
	 * @param textId
	 *            文字序列
	 * @param isFlipV
	 *            是否翻转
	 */
	public final void setTextFlipV(int textId, boolean isFlipV) {
		// This writes the same field as setTextFlipY. Both names control the vertical flip.
		mTextData[textId].mFlipY = isFlipV;
	}

	/**
	 * 文字是否左右翻转
	 * 
	 * @param textId
	 *            文字序列
	 * @param isFlipX
	 *            是否翻转
	 */
	public final void setTextFlipX(int textId, boolean isFlipX) {
		mTextData[textId].mFlipX = isFlipX;
	}

	/**
	 * 文字是否上下翻转
	 * 
	 * @param textId
	 *            文字序列
	 * @param isFlipY
	 *            是否翻转
	 */
	public final void setTextFlipY(int textId, boolean isFlipY) {
		mTextData[textId].mFlipY = isFlipY;
	}

	/**
	 * 设置文字的原点X坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @param originX
	 *            原点X坐标
	 */
	public final void setTextOriginX(int textId, int originX) {
		mTextData[textId].mOriginX = originX;
	}

	/**
	 * 设置文字的原点Y坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @param originY
	 *            原点Y坐标
	 */
	public final void setTextOriginY(int textId, int originY) {
		mTextData[textId].mOriginY = originY;
	}

	/**
	 * 设置文字旋转角度
	 * 
	 * @param textId
	 *            文字序列
	 * @param angle
	 *            旋转角度
	 */
	public final void setTextRotation(int textId, float angle) {
		mTextData[textId].mRotation = angle;
	}

	/**
	 * 设置文字缩放倍率
	 * 
	 * @param textId
	 *            文字序列
	 * @param scaleX
	 *            x方向缩放倍率
	 * 
	 * @param scaleY
	 *            y方向缩放倍率
	 */
	public final void setTextScale(int textId, float scaleX, float scaleY) {
		mTextData[textId].mScaleX = scaleX;
		mTextData[textId].mScaleY = scaleY;
	}

	/**
	 * 设置文字是否可视
	 * 
	 * @param textId
	 *            文字序列
	 * @param isVisible
	 *            是否可视
	 */
	public final void setTextVisible(int textId, boolean isVisible) {
		mTextData[textId].mIsVisible = isVisible;
	}

	/**
	 * 设置文字X坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @param xVal
	 *            文字X坐标
	 */
	public final void setTextXVal(int textId, int xVal) {
		// Whole pixels are converted to 16.16 fixed point, and getTextXVal returns the shifted
		// value. Inputs outside roughly ±32767 overflow the int.
		mTextData[textId].mXVal = (xVal << 16);
	}

	/**
	 * 设置文字Y坐标
	 * 
	 * @param textId
	 *            文字序列
	 * @param yVal
	 *            文字Y坐标
	 */
	public final void setTextYVal(int textId, int yVal) {
		// This is the same 16.16 conversion as setTextXVal, and getTextYVal likewise returns the
		// shifted value.
		mTextData[textId].mYVal = (yVal << 16);
	}

	/**
	 * This holds the per-slot drawing state. A mTextId of -1 marks an unused slot, and onDraw
	 * draws a slot only when it is visible and its depth matches.
	 */
	public class TextData {
		/** 文字可视 */
		public boolean mIsVisible;
		/** 文字使用纹理ID */
		public int mTextId;
		/** 文字使用段id */
		public int mTextSegmentId;
		/** 文字X坐标 */
		public int mXVal;
		/** 文字Y坐标 */
		public int mYVal;
		/** 文字深度值 */
		public int mDepth;
		/** R-颜色成分 */
		public float mRed;
		/** G-颜色成分 */
		public float mGreen;
		/** B-颜色成分 */
		public float mBlue;
		/** A-颜色成分 */
		public float mAlpha;
		/** 文字宽度 */
		public int mTextWidth;
		/** 文字高度 */
		public int mTextHeight;
		/** X方向的扩大、缩小率 */
		public float mScaleX;
		/** Y方向的扩大、缩小率 */
		public float mScaleY;
		/** 旋转角度 */
		public float mRotation;
		/** 是否左右翻转 */
		public boolean mFlipX;
		/** 是否上下翻转 */
		public boolean mFlipY;
		/** 是否使用原点坐标 */
		public boolean mIsAssignOrigin;
		/** X坐标原点 */
		public int mOriginX;
		/** Y坐标原点 */
		public int mOriginY;

		/**
		 * 构造函数，初始化变量
		 */
		public TextData() {
			// Every new slot starts unloaded, hidden, white, unscaled and unrotated.
			init();
		}

		/**
		 * 数据初始化
		 */
		public final void init() {
			// 文字可视
			mIsVisible = false;
			// 文字使用纹理ID
			mTextId = -1;
			// 文字使用段id
			mTextSegmentId = 0;
			// 设置文字显示坐标
			mXVal = 0;
			mYVal = 0;
			mDepth = 0;
			// 设置绘制文字宽高
			mTextWidth = 0;
			mTextHeight = 0;
			// 颜色
			mRed = 1.0f;
			mGreen = 1.0f;
			mBlue = 1.0f;
			mAlpha = 1.0f;
			// 设置缩放率
			mScaleX = 1.0f;
			mScaleY = 1.0f;
			// 设置旋转角度
			mRotation = 0.0f;
			// 使用缺省方式翻转
			mFlipX = false;
			mFlipY = false;
			// 使用缺省的原点方式
			mIsAssignOrigin = false;
			mOriginX = 0;
			mOriginY = 0;
		}
	}
}
