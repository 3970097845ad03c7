/*
 * Loads a binary sprite resource into a byte buffer, decodes the records of one act id into the
 * shared CCSprite array and texture cache, then queues and draws sprite instances each frame.
 * Loading has a required order: initSprite first so mSprite and the queue exist, then
 * loadACTBegin, then either initACT or repeated loadACT calls until one returns true, then
 * loadACTEnd to drop the buffer. The scratch objects mResFileHead, mTextureFileHead and
 * mSpriteResData are overwritten by every record read. loadACT keeps its progress in mFirstLoadACT
 * and mCurLoadTexureIdx between calls. Per frame, begin empties the queue, the writeSprite
 * overloads append entries, and onDraw is called once per depth to draw the entries with that
 * depth.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.graphics.texture.TextureCacheData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CCSpriteManager {
	
    /**
     * Size in bytes of one act record: a 2-byte texture count followed by a 2-byte address of the
     * act's first texture record.
     */
    public static final int ResFileHeadSize = 4;
    /**
     * Size of one texture record: a 4-byte sprite count, a 4-byte address of the sprite records
     * and a 64-byte name (4 + 4 + 64 = 72).
     */
    public static final int TexureFileHeadSize = 72;
    /**
     * Size of one sprite record: thirteen 2-byte fields (13 × 2 = 26), read in order into
     * SpriteResData.
     */
    public static final int SpriteDataSize = 26;
    public static final int TextureNameLength = 64;

    /**
     * Draw queue for the current frame; only slots below mCurDrawSpriteCount hold live entries,
     * and initSprite sizes it to the total it is given.
     */
    public CCSpriteData [] mSpriteData = null;
    public ResFileHead mResFileHead = new ResFileHead();
    public TextureFileHead mTextureFileHead = new TextureFileHead();
    public SpriteResData mSpriteResData = new SpriteResData();
    
    /**
     * Byte position of the first act record, set by readDataOffset; the record for act n begins at
     * m_nDataOffset + 4 × n.
     */
    public int m_nDataOffset = 0;

    public CCTextureCache mTextureCache = null;
    /**
     * The whole resource file, held only between loadACTBegin and loadACTEnd; every address read
     * from the file is an index into this array.
     */
    public byte[] mFileBuff = null;
    /**
     * Set to 0 by a failed read and by closeCfgFile, which makes initACT return without reading
     * anything.
     */
    public long mFileLen = 0;
    /**
     * Static, so every CCSpriteManager shares the same sprites; a sprite id read from the file
     * indexes this array directly.
     */
    public static CCSprite [] mSprite;
    /**
     * Capacity of the draw queue and the count that freeACT and freeAll walk; it can be lower than
     * mSprite.length.
     */
    public int mSpriteTotal = 0;
    /**
     * True while loadACT is partway through an act: after the act record has been read and before
     * its last texture is loaded.
     */
    public boolean mFirstLoadACT = false;
    public int mCurLoadTexureIdx = 0;
    /**
     * Entries queued since begin.
     */
    public int mCurDrawSpriteCount = 0;
    /**
     * Entries drawn since begin, summed over all onDraw calls of the frame; once it reaches
     * mCurDrawSpriteCount, further onDraw calls return at once.
     */
    public int mCurDrawedSpriteCount = 0;
    
    /**
     * Drops the buffer and zeroes the length, so a later initACT returns early until loadACTBegin
     * reads a file again.
     */
    private void closeCfgFile(){
    	if(mFileBuff != null){
    		mFileBuff = null;
    	}
    	
    	mFileLen = 0;
    }
    
    /**
     * Copies length bytes starting at src[pos] into dst starting at index 0; a range past the end
     * of either array throws ArrayIndexOutOfBoundsException.
     */
    private final void copyBufferData(byte[] src, byte[] dst, int pos, int length){
    	for(int i = 0; i < length; ++i){
    		dst[i] = src[i + pos];
    	}
    }
    
    /**
     * Reads size bytes as an unsigned little-endian number: the bytes 0x34, 0x12 at pos with size
     * 2 give 0x1234 = 4660. With size 4 and a top byte of 0x80 or more, the result wraps to a
     * negative int.
     */
    private final int getBufferData(byte [] buff, int pos, int size){
        int dat = 0;
        for(int i = 0; i < size; ++i){
            dat += (buff[i + pos] & 0xff) << i*8;
        }
        return dat;
    }
    
    /**
     * The cache is fetched lazily from Gbd. freeAll does not fetch it, so initACT, loadACT or
     * freeACT must have run before freeAll.
     */
    private final void initTextureCache(){
    	if(mTextureCache == null){
    		mTextureCache = Gbd.textureCache;
    	}
    }
    
	/**
	 * Returns at once while a buffer is held, so a second call with another path keeps the first
	 * file until closeCfgFile clears it. The file length is cast to int for the array size.
	 */
	private void loadCfgFile(String aPath){
		if(mFileBuff != null){
			return ;
		}
	
		FileHandle fh = Gbd.files.internal(aPath);
		mFileLen = fh.length();
		mFileBuff = new byte[(int)mFileLen];
		InputStream is=fh.read();
		try {
			// Reads until the buffer is full; on an IOException, a file cut short included,
			// mFileLen is set to 0 so initACT skips this file.
			new DataInputStream(is).readFully(mFileBuff);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			mFileLen = 0;
		} 
	}
    
	/**
	 * Picks where the act records start. A file whose first three bytes are 'D', 'E', 'X' carries
	 * a 4-byte little-endian position at byte 3. The offset is that position plus 7 (the 3 tag
	 * bytes and the 4 position bytes), but never less than 135: a position of 200 gives 207, and a
	 * position of 50 gives 135. Any other file uses a fixed offset of 27. Both branches call
	 * setPacChkSwitch(true) and hand the buffer and the position to the application.
	 */
	private void readDataOffset(){
		if(mFileBuff != null && mFileBuff[0] == 'D' && mFileBuff[1] == 'E' && mFileBuff[2] == 'X')
		{
			int nDataPos = getBufferData(mFileBuff,3,4);
            if(nDataPos < 128)
                m_nDataOffset = 128 + 4 + 3;
            else
                m_nDataOffset = nDataPos + 4 + 3;
			
			CCAndroidApplication app = (CCAndroidApplication)Gbd.app;
			app.setPacChkSwitch(true);
			app.setSpriteDataBuff(mFileBuff, nDataPos);
		}
		else
		{
			m_nDataOffset = 20 + 4 + 3;
			
			CCAndroidApplication app = (CCAndroidApplication)Gbd.app;
			app.setPacChkSwitch(true);
			app.setSpriteDataBuff(mFileBuff, 20);
		}
	}
	
	/**
	 * Empties the draw queue by zeroing both counters; the old entries stay in place and are
	 * overwritten by the next writeSprite calls. Without this call each frame, the queue fills and
	 * the bounded writeSprite overloads drop new entries.
	 */
	public final void begin(){
		mCurDrawSpriteCount = 0;
		mCurDrawedSpriteCount = 0;
	}
	
    /**
     * Detaches every sprite whose segment id is aActId by setting it to -1, then removes the act's
     * texture entry, keyed by sprite type and act id as in initACT and loadACT.
     */
    public void freeACT(int aActId){
    	for(int i = 0;i < mSpriteTotal;++i){
    		if(mSprite[i].getSegmentId() == aActId){
    			mSprite[i].setSegmentId(-1);
    		}
    	}
    	
    	TextureCacheData tcd = new TextureCacheData(TextureCacheData.TextureType.TextureSprite, aActId);
    	if(mTextureCache == null){
    		mTextureCache = Gbd.textureCache;
    	}
    	
    	mTextureCache.removeTexture(tcd);
    }
    
    /**
     * Sets the segment id of every sprite below mSpriteTotal to -1 and empties the whole texture
     * cache.
     */
    public void freeAll(){
    	for(int i = 0;i < mSpriteTotal;++i){
    		mSprite[i].setSegmentId(-1);
    	}
    	
    	mTextureCache.remveAllTexture();
    }
    
    /**
     * A negative id gives null; an id at or past mSprite.length throws
     * ArrayIndexOutOfBoundsException. The hit getters below follow the same rule, except that they
     * return 0 for a negative id.
     */
    public final CCSprite getSprite(int aSpriteId){
    	if(aSpriteId < 0){
    		return null;
    	}
    	return mSprite[aSpriteId];
    }
    
	public final int getXHitL(int aSpriteId){
    	if(aSpriteId < 0){
    		return 0;
    	}
    	return mSprite[aSpriteId].getXHitL();
	}
	
	public final int getXHitR(int aSpriteId){
		if(aSpriteId < 0){
			return 0;
		}
		return mSprite[aSpriteId].getXHitR();
	}
	
	public final int getYHitD(int aSpriteId){
		if(aSpriteId < 0){
			return 0;
		}
		return mSprite[aSpriteId].getYHitD();
	}
	
	public final int getYHitU(int aSpriteId){
		if(aSpriteId < 0){
			return 0;
		}
		return mSprite[aSpriteId].getYHitU();
	}
	
	public final int getZHitB(int aSpriteId){
		if(aSpriteId < 0){
			return 0;
		}
		return mSprite[aSpriteId].getZHitB();
	}
	
	public final int getZHitF(int aSpriteId){
		if(aSpriteId < 0){
			return 0;
		}
		return mSprite[aSpriteId].getZHitF();
	}
	
    /**
     * Loads a whole act in one call. It reads the act record, then for each texture record it
     * creates the texture, adds it to the cache and writes every sprite record into mSprite.
     * loadACTBegin must run first so the buffer and m_nDataOffset are set, and initSprite must run
     * first so every sprite id in the act is below mSprite.length.
     */
    public void initACT(int aActId){
    	initTextureCache();
    	
    	if(mFileLen == 0) //防止文件未打开，该句话根据自己游戏不同需要修改
    		return ;
    	
    	// Every texture of one act is added under this same key, and an act that is already in the
    	// cache is not read again.
    	TextureCacheData tcd = new TextureCacheData(TextureCacheData.TextureType.TextureSprite, aActId);
    	if(mTextureCache.checkIsLoad(tcd)){
    		return ;
    	}
    	
        // Example: with m_nDataOffset 27 and aActId 3, the record is at byte 39; the count is read
        // from bytes 39–40 and the address from bytes 41–42.
        mResFileHead.mTextureNum = getBufferData(mFileBuff, m_nDataOffset + ResFileHeadSize*aActId, 2);
        mResFileHead.mFileAddr = getBufferData(mFileBuff, m_nDataOffset + ResFileHeadSize*aActId + 2, 2);
        
        for(int i = 0; i < mResFileHead.mTextureNum; ++i){
        	// Texture records follow each other in 72-byte steps from mFileAddr, so the third one
        	// (i = 2) starts at mFileAddr + 144.
        	int mTextureAddr = mResFileHead.mFileAddr + TexureFileHeadSize*i;
    		
    		mTextureFileHead.mSpriteNum = getBufferData(mFileBuff,mTextureAddr,4);
    		mTextureFileHead.mSpriteDataAddr = getBufferData(mFileBuff,mTextureAddr + 4,4);
    		// All 64 name bytes are copied each time, so nothing from the previous texture's name
    		// is left in the reused array.
    		copyBufferData(mFileBuff, mTextureFileHead.mTextureName, mTextureAddr + 8, TextureNameLength);
    		
    		//初始化纹理,并添加到纹理cache中.
    		String name = new String(mTextureFileHead.mTextureName);
    		// The name bytes are decoded with the platform default charset. trim then strips the
    		// zero bytes that pad the 64-byte field, since it removes every leading or trailing
    		// character at or below U+0020.
    		FileHandle fh = null;
    		fh = Gbd.files.internal(CCCanvas.getSpriteFullName(name.trim()));
    		CCTexture tmpTexture = new CCTexture(fh);
    		mTextureCache.addTexture(tcd, tmpTexture);
    		//初始化这张纹理上的所有动画帧数据
    		for(int j = 0; j < mTextureFileHead.mSpriteNum; ++j){
    			// Sprite records are 26 bytes apart, starting at mSpriteDataAddr; record j = 4
    			// starts at mSpriteDataAddr + 104.
    			int mSpriteAddr = mTextureFileHead.mSpriteDataAddr + SpriteDataSize*j;
    			
    			// SpriteID and the four bounds stay unsigned (0 to 65535); the origin and hit
    			// values are sign-extended below.
    			mSpriteResData.SpriteID = getBufferData(mFileBuff,mSpriteAddr,2);
    			mSpriteResData.Left = getBufferData(mFileBuff,mSpriteAddr + 2,2);
    			mSpriteResData.Top = getBufferData(mFileBuff,mSpriteAddr + 4,2);
    			mSpriteResData.Right = getBufferData(mFileBuff,mSpriteAddr + 6,2);
    			mSpriteResData.Bottom = getBufferData(mFileBuff,mSpriteAddr + 8,2);
    			mSpriteResData.CenterX = getBufferData(mFileBuff,mSpriteAddr + 10,2);
    			mSpriteResData.CenterY = getBufferData(mFileBuff,mSpriteAddr + 12,2);
    			mSpriteResData.HitXL = getBufferData(mFileBuff,mSpriteAddr + 14,2);
    			mSpriteResData.HitXR = getBufferData(mFileBuff,mSpriteAddr + 16,2);
    			mSpriteResData.HitYU = getBufferData(mFileBuff,mSpriteAddr + 18,2);
    			mSpriteResData.HitYD = getBufferData(mFileBuff,mSpriteAddr + 20,2);
    			mSpriteResData.HitZF = getBufferData(mFileBuff,mSpriteAddr + 22,2);
    			mSpriteResData.HitZB = getBufferData(mFileBuff,mSpriteAddr + 24,2);
    			
    			// A 2-byte value with its top bit set is made negative by filling the upper 16
    			// bits: 0xFFFE becomes 0xFFFFFFFE, which is -2.
    			if((mSpriteResData.CenterX & 0x8000) != 0) mSpriteResData.CenterX |= 0xffff0000;
    			if((mSpriteResData.CenterY & 0x8000) != 0) mSpriteResData.CenterY |= 0xffff0000;
    			if((mSpriteResData.HitXL & 0x8000) != 0) mSpriteResData.HitXL |= 0xffff0000;
    			if((mSpriteResData.HitXR & 0x8000) != 0) mSpriteResData.HitXR |= 0xffff0000;
    			if((mSpriteResData.HitYU & 0x8000) != 0) mSpriteResData.HitYU |= 0xffff0000;
    			if((mSpriteResData.HitYD & 0x8000) != 0) mSpriteResData.HitYD |= 0xffff0000;
    			if((mSpriteResData.HitZF & 0x8000) != 0) mSpriteResData.HitZF |= 0xffff0000;
    			if((mSpriteResData.HitZB & 0x8000) != 0) mSpriteResData.HitZB |= 0xffff0000;
    			
    			// The record's SpriteID picks the slot directly, so a later record with the same
    			// id overwrites an earlier one. The segment id records which act owns the sprite,
    			// which is what freeACT matches on.
    			mSprite[mSpriteResData.SpriteID].setTexture(tmpTexture);
    			mSprite[mSpriteResData.SpriteID].setSegmentId(aActId);
    			mSprite[mSpriteResData.SpriteID].setOrigin(mSpriteResData.CenterX, mSpriteResData.CenterY);
    			mSprite[mSpriteResData.SpriteID].setBounds(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
    			mSprite[mSpriteResData.SpriteID].setRegion(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
    			mSprite[mSpriteResData.SpriteID].setHitRangle(mSpriteResData.HitXL, mSpriteResData.HitXR, 
    					mSpriteResData.HitYU, mSpriteResData.HitYD, mSpriteResData.HitZF, mSpriteResData.HitZB);
    		}
        }
    }
    
    /**
     * mSprite is created on the first call and grown, keeping its sprites, when a later call asks
     * for more; the draw queue is rebuilt to aTotal every time.
     */
    public void initSprite(int aTotal){
		// mSpriteTotal follows aTotal even when mSprite keeps a larger size, so the queue and the
		// free loops use the new total.
		mSpriteTotal = aTotal;
		if(mSprite == null || mSprite.length < aTotal){
			CCSprite[] old = mSprite;
			mSprite = new CCSprite[aTotal];
			for(int i = 0; i < aTotal; ++i){
				mSprite[i] = old != null && i < old.length ? old[i] : new CCSprite();
			}
		}

		// Replacing the queue discards any entries written since begin, so this call belongs
		// outside a frame's write and draw calls.
		mSpriteData = new CCSpriteData[aTotal];
		for(int i = 0; i < aTotal; ++i){
			mSpriteData[i] = new CCSpriteData();
		}
	}
    
    /**
     * Incremental form of initACT: it loads at most one texture per call and returns true when the
     * act is complete. The first call only checks the cache and reads the act record; each later
     * call loads the next texture and its sprites. An act with 3 textures returns false, false,
     * false and then true on the fourth call, and an act with 0 textures returns true on the first
     * call. Pass the same aActId until true comes back, because the act record read on the first
     * call is reused while the cache key and segment id come from each call's own argument.
     */
    public boolean loadACT(int aActId){
    	if(mFirstLoadACT){
    		TextureCacheData tcd = new TextureCacheData(TextureCacheData.TextureType.TextureSprite, aActId);
    		
        	// The index is used for the address and then advanced, so the check below sees how
        	// many textures have been loaded so far.
        	int mTextureAddr = mResFileHead.mFileAddr + TexureFileHeadSize*(mCurLoadTexureIdx++);
    		
    		mTextureFileHead.mSpriteNum = getBufferData(mFileBuff,mTextureAddr,4);
    		mTextureFileHead.mSpriteDataAddr = getBufferData(mFileBuff,mTextureAddr + 4,4);
    		copyBufferData(mFileBuff, mTextureFileHead.mTextureName, mTextureAddr + 8, TextureNameLength);
    		
    		//初始化纹理,并添加到纹理cache中.
    		String name = new String(mTextureFileHead.mTextureName);
    		FileHandle fh = null;

    		fh = Gbd.files.internal(CCCanvas.getSpriteFullName(name.trim()));
    		CCTexture tmpTexture = new CCTexture(fh);
    		mTextureCache.addTexture(tcd, tmpTexture);

    		//初始化这张纹理上的所有动画帧数据
    		for(int j = 0; j < mTextureFileHead.mSpriteNum; ++j){
    			int mSpriteAddr = mTextureFileHead.mSpriteDataAddr + SpriteDataSize*j;
    			
    			mSpriteResData.SpriteID = getBufferData(mFileBuff,mSpriteAddr,2);
    			mSpriteResData.Left = getBufferData(mFileBuff,mSpriteAddr + 2,2);
    			mSpriteResData.Top = getBufferData(mFileBuff,mSpriteAddr + 4,2);
    			mSpriteResData.Right = getBufferData(mFileBuff,mSpriteAddr + 6,2);
    			mSpriteResData.Bottom = getBufferData(mFileBuff,mSpriteAddr + 8,2);
    			mSpriteResData.CenterX = getBufferData(mFileBuff,mSpriteAddr + 10,2);
    			mSpriteResData.CenterY = getBufferData(mFileBuff,mSpriteAddr + 12,2);
    			mSpriteResData.HitXL = getBufferData(mFileBuff,mSpriteAddr + 14,2);
    			mSpriteResData.HitXR = getBufferData(mFileBuff,mSpriteAddr + 16,2);
    			mSpriteResData.HitYU = getBufferData(mFileBuff,mSpriteAddr + 18,2);
    			mSpriteResData.HitYD = getBufferData(mFileBuff,mSpriteAddr + 20,2);
    			mSpriteResData.HitZF = getBufferData(mFileBuff,mSpriteAddr + 22,2);
    			mSpriteResData.HitZB = getBufferData(mFileBuff,mSpriteAddr + 24,2);
    			
    			// Same sign extension as in initACT: 0x8001 becomes -32767.
    			if((mSpriteResData.CenterX & 0x8000) != 0) mSpriteResData.CenterX |= 0xffff0000;
    			if((mSpriteResData.CenterY & 0x8000) != 0) mSpriteResData.CenterY |= 0xffff0000;
    			if((mSpriteResData.HitXL & 0x8000) != 0) mSpriteResData.HitXL |= 0xffff0000;
    			if((mSpriteResData.HitXR & 0x8000) != 0) mSpriteResData.HitXR |= 0xffff0000;
    			if((mSpriteResData.HitYU & 0x8000) != 0) mSpriteResData.HitYU |= 0xffff0000;
    			if((mSpriteResData.HitYD & 0x8000) != 0) mSpriteResData.HitYD |= 0xffff0000;
    			if((mSpriteResData.HitZF & 0x8000) != 0) mSpriteResData.HitZF |= 0xffff0000;
    			if((mSpriteResData.HitZB & 0x8000) != 0) mSpriteResData.HitZB |= 0xffff0000;
    			
    			mSprite[mSpriteResData.SpriteID].setTexture(tmpTexture);
    			mSprite[mSpriteResData.SpriteID].setSegmentId(aActId);
    			mSprite[mSpriteResData.SpriteID].setOrigin(mSpriteResData.CenterX, mSpriteResData.CenterY);
    			mSprite[mSpriteResData.SpriteID].setBounds(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
    			mSprite[mSpriteResData.SpriteID].setRegion(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
    			mSprite[mSpriteResData.SpriteID].setHitRangle(mSpriteResData.HitXL, mSpriteResData.HitXR, 
    					mSpriteResData.HitYU, mSpriteResData.HitYD, mSpriteResData.HitZF, mSpriteResData.HitZB);
    		}
    	}else{
        	initTextureCache();
        	
        	TextureCacheData tcd = new TextureCacheData(TextureCacheData.TextureType.TextureSprite, aActId);
        	// Returns true for an act that is already cached and leaves mFirstLoadACT false, so
        	// the next call starts again at this cache check.
        	if(mTextureCache.checkIsLoad(tcd)){
        		return true;
        	}
        	
    		mFirstLoadACT = true; //第一次调用该函数

            mResFileHead.mTextureNum = getBufferData(mFileBuff, m_nDataOffset + ResFileHeadSize*aActId, 2);
            mResFileHead.mFileAddr = getBufferData(mFileBuff, m_nDataOffset + ResFileHeadSize*aActId + 2, 2);
            // Reset here, on the first call for an act, so the count starts at zero for each new
            // act.
            mCurLoadTexureIdx = 0;
    	}
    	
    	// Both branches reach this check; on the first call it succeeds only when the act has zero
    	// textures.
    	if(mCurLoadTexureIdx == mResFileHead.mTextureNum){
    		//初始化完毕
    		mFirstLoadACT = false;
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Must run before initACT or loadACT, in this order: loadCfgFile fills the buffer that
     * readDataOffset then reads from.
     */
    public void loadACTBegin(String path)
    {
    	loadCfgFile(path);
    	readDataOffset();
    }
    
    /**
     * Releases the buffer and calls setPacChkSwitch(false). Call it only after the act has
     * finished loading, because the load methods read from the buffer.
     */
    public void loadACTEnd()
    {
    	closeCfgFile();
    	CCAndroidApplication app = (CCAndroidApplication)Gbd.app;
		app.setPacChkSwitch(false);
    }
    
    /**
     * Draws the queued entries whose depth equals aDepth, in the order they were written. Stored
     * positions have y growing downward and are flipped against the app height for the batch.
     */
    public final void onDraw(CCSpriteBatch batch, int aDepth){
    	if(mCurDrawedSpriteCount >= mCurDrawSpriteCount){
    		return ;
    	}
    	
    	// Used to turn a downward y into the batch's upward y. The draw position is height - (mY -
    	// yOff + himg), so height 480, mY 100, yOff 10 and himg 50 give 340.
    	int height = Gbd.graphics.getAppHeight();
    	
    	for(int i = 0; i < mCurDrawSpriteCount; ++i){
    		if(mSpriteData[i].mDepth == aDepth){
    			if(batch != null){
    				batch.setColor(mSpriteData[i].mRed, mSpriteData[i].mGreen, mSpriteData[i].mBlue, mSpriteData[i].mAlpha);

    				int id = mSpriteData[i].mSpriteId;
    				float xOff = 0;
    				float yOff = 0;
    				// The origin offset is measured from the left edge. When the entry is flipped,
    				// the offset is mirrored across the width, so a sprite 64 pixels wide with
    				// origin 20 gets 44.
    				if(!mSpriteData[i].mFlipX){
	    				if(!mSpriteData[i].mIsAssignOrigin){
	    					xOff = mSprite[id].getOriginX();
	    				}else{
	    					xOff = mSpriteData[i].mOriginX;
	    				}
    				}else{
    					if(!mSpriteData[i].mIsAssignOrigin){
    						xOff = mSprite[id].getWidth() - mSprite[id].getOriginX();
    					}else{
    						xOff = mSprite[id].getWidth() - mSpriteData[i].mOriginX;
    					}
    				}
    				if(!mSpriteData[i].mFlipY){
	    				if(!mSpriteData[i].mIsAssignOrigin){
	    					yOff = mSprite[id].getOriginY();
	    				}else{
	    					yOff = mSpriteData[i].mOriginY;
	    				}
    				}else{
    					if(!mSpriteData[i].mIsAssignOrigin){
    						yOff = mSprite[id].getHeight() - mSprite[id].getOriginY();
    					}else{
    						yOff = mSprite[id].getHeight() - mSpriteData[i].mOriginY;
    					}
    				}
    				
    				float width = mSprite[id].getWidth();
    				float himg = mSprite[id].getHeight();
    				
	    			// Mode 0 draws the sprite's own region from its texture at its own size. The
	    			// origin passed to the batch is (xOff, himg - yOff), the same point measured
	    			// from the bottom edge.
	    			if(mSpriteData[i].mIsCustomSize == 0) {
	    				batch.draw(mSprite[id].texture, mSpriteData[i].mX - xOff, 
	    						height - (mSpriteData[i].mY - yOff + himg), 
	    						xOff, himg - yOff, 
	    						width, mSprite[id].getHeight(),
	    						mSpriteData[i].mScaleX, mSpriteData[i].mScaleY,
	    						mSpriteData[i].mRotation, 
	    						(int)mSprite[id].getSrcX(), 
	    						(int)mSprite[id].getSrcY(),
	    						(int)width, 
	    						(int)himg, 
	    						mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
	    				
	    			} else if(mSpriteData[i].mIsCustomSize == 1) {
	    				// Mode 1 takes the source rectangle from the entry instead: position mX1,
	    				// mY1 in the texture and size mX2 by mY2, which is also the drawn size.
	    				// The destination offset still uses the sprite's own height.
	    				batch.draw(mSprite[id].texture, mSpriteData[i].mX - xOff,
	    						height - (mSpriteData[i].mY - yOff + himg),
	    						xOff, himg - yOff,
	    						mSpriteData[i].mX2,mSpriteData[i].mY2,
	    						mSpriteData[i].mScaleX, mSpriteData[i].mScaleY,
	    						mSpriteData[i].mRotation,
	    						(int)mSpriteData[i].mX1, (int)mSpriteData[i].mY1,
	    						(int)mSpriteData[i].mX2,(int)mSpriteData[i].mY2, 
	    						mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
	    				
	    			} else if(mSpriteData[i].mIsCustomSize == 2) {
	    				// Mode 2 hands the sprite itself and the entry's four corner points to the
	    				// batch.
	    				batch.draw(mSprite[id], mSpriteData[i].mX - xOff,
	    						height - (mSpriteData[i].mY - yOff + himg),
	    						xOff, himg - yOff,
	    						width, himg,
	    						mSpriteData[i].mX1, mSpriteData[i].mY1,
	    						mSpriteData[i].mX2, mSpriteData[i].mY2,
	    						mSpriteData[i].mX3, mSpriteData[i].mY3,
	    						mSpriteData[i].mX4, mSpriteData[i].mY4,
	    						mSpriteData[i].mScaleX, mSpriteData[i].mScaleY,
	    						mSpriteData[i].mRotation, mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
	    			}
    			}
    			
    			// The count rises whether or not batch is null, so a null batch still consumes the
    			// matching entries. Breaking once every queued entry is accounted for skips the
    			// rest of the scan.
    			if(++mCurDrawedSpriteCount >= mCurDrawSpriteCount){
    				break;
    			}
    		}
    	}
    }
    
    /***
     * 把要渲染的精灵数据写入管理器中.
     * @param aSpriteId
     * @param aX
     * @param aY
     */
    public void writeSprite(int aSpriteId, float aX, float aY, int aDepth){
    	// Negative ids are dropped, matching getSprite and the hit getters.
    	if(aSpriteId < 0) return ;
    	
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
    	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
    	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
    	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
    	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
    	mSpriteData[mCurDrawSpriteCount].mAlpha = 1;
    	mSpriteData[mCurDrawSpriteCount].mRed = 1;
    	mSpriteData[mCurDrawSpriteCount].mGreen = 1;
    	mSpriteData[mCurDrawSpriteCount].mBlue = 1;
    	mSpriteData[mCurDrawSpriteCount].mRotation = 0;
    	mSpriteData[mCurDrawSpriteCount].mFlipX = false;
    	mSpriteData[mCurDrawSpriteCount].mFlipY = false;
    	mSpriteData[mCurDrawSpriteCount].mScaleX = 1;
    	mSpriteData[mCurDrawSpriteCount].mScaleY = 1;
    	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
    	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
    	++mCurDrawSpriteCount;
    	}
    }
    
    /**
     * Same defaults as the previous overload, but the origin is taken from aOffsetX and aOffsetY
     * instead of from the sprite.
     */
    public void writeSprite(int aSpriteId, float aX, float aY, int aDepth, int aOffsetX, int aOffsetY){
    	if(aSpriteId < 0) return ;
    	
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
    	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
    	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
    	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
    	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
    	mSpriteData[mCurDrawSpriteCount].mAlpha = 1;
    	mSpriteData[mCurDrawSpriteCount].mRed = 1;
    	mSpriteData[mCurDrawSpriteCount].mGreen = 1;
    	mSpriteData[mCurDrawSpriteCount].mBlue = 1;
    	mSpriteData[mCurDrawSpriteCount].mRotation = 0;
    	mSpriteData[mCurDrawSpriteCount].mFlipX = false;
    	mSpriteData[mCurDrawSpriteCount].mFlipY = false;
    	mSpriteData[mCurDrawSpriteCount].mScaleX = 1;
    	mSpriteData[mCurDrawSpriteCount].mScaleY = 1;
    	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
    	
    	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
    	mSpriteData[mCurDrawSpriteCount].mOriginX = aOffsetX;
    	mSpriteData[mCurDrawSpriteCount].mOriginY = aOffsetY;
    	
    	++mCurDrawSpriteCount;
    	}
    }
    
    /**
     * The caller chooses color, alpha, scale, rotation and flip. The rotation is stored as 360 -
     * aRotation, which reverses its direction: 30 becomes 330.
     */
    public void writeSprite(int aSpriteId, float aX, float aY, 
    		int aDepth, float aR, float aG, float aB, float aA,
    		float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
    	if(aSpriteId < 0) return ;
    	
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
        	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
        	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
        	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
        	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
        	mSpriteData[mCurDrawSpriteCount].mRed = aR;
        	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
        	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
        	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
        	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
        	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
        	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
        	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
        	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
        	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
        	++mCurDrawSpriteCount;
    	}
    }
    
    /**
     * Like the previous overload, but with an explicit origin from aOffsetX and aOffsetY.
     */
    public void writeSprite(int aSpriteId, float aX, float aY, 
    		int aDepth, int aOffsetX, int aOffsetY, float aR, float aG, float aB, float aA,
    		float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
    	if(aSpriteId < 0) return ;
    	
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
        	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
        	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
        	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
        	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
        	mSpriteData[mCurDrawSpriteCount].mRed = aR;
        	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
        	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
        	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
        	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
        	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
        	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
        	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
        	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
        	
        	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
        	mSpriteData[mCurDrawSpriteCount].mOriginX = aOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mOriginY = aOffsetY;
        	
        	++mCurDrawSpriteCount;
    	}
    }
    
    /**
     * Reads the file, loads the whole act and releases the buffer in one call, so the file is read
     * again on every call.
     */
    public void initACT(String path,int aActId){
    	loadACTBegin(path);
        initACT(aActId);
        loadACTEnd();
    }
    
	/**
	 * Queues a mode-1 entry. aW and aH are stored as the source position mX1, mY1, and aOffsetW,
	 * aOffsetH as the source and drawn size mX2, mY2.
	 */
	public void writeSprite(int aSpriteId, float aX, float aY, int aDepth, int aW, int aH, 
			int aOffsetW, int aOffsetH, float aR, float aG, float aB, float aA,
			float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
    	if(aSpriteId >= 0){
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
        	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
        	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
        	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
        	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
        	mSpriteData[mCurDrawSpriteCount].mRed = aR;
        	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
        	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
        	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
        	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
        	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
        	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
        	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
        	mSpriteData[mCurDrawSpriteCount].mX1 = aW;
        	mSpriteData[mCurDrawSpriteCount].mY1 = aH;
        	mSpriteData[mCurDrawSpriteCount].mX2 = aOffsetW;
        	mSpriteData[mCurDrawSpriteCount].mY2 = aOffsetH;
        	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 1;
        	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
        	++mCurDrawSpriteCount;
    	}
    	}
    }
	
	/**
	 * Mode-1 entry like the previous overload, with an explicit origin.
	 */
	public void writeSprite(int aSpriteId, float aX, float aY, int aDepth, 
			int aOffsetX, int aOffsetY, int aW, int aH, 
			int aOffsetW, int aOffsetH, float aR, float aG, float aB, float aA,
			float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
		if(aSpriteId >= 0){
    	if(mCurDrawSpriteCount < mSpriteTotal){ //限制一下，防止溢出
        	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
        	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
        	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
        	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
        	mSpriteData[mCurDrawSpriteCount].mRed = aR;
        	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
        	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
        	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
        	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
        	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
        	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
        	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
        	mSpriteData[mCurDrawSpriteCount].mX1 = aW;
        	mSpriteData[mCurDrawSpriteCount].mY1 = aH;
        	mSpriteData[mCurDrawSpriteCount].mX2 = aOffsetW;
        	mSpriteData[mCurDrawSpriteCount].mY2 = aOffsetH;
        	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 1;
        	
        	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
        	mSpriteData[mCurDrawSpriteCount].mOriginX = aOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mOriginY = aOffsetY;
        	
        	++mCurDrawSpriteCount;
    	}
    	}
	}
    
    /**
     * Queues a mode-2 entry with four corner points. It checks neither the id nor the queue size,
     * so the caller must keep the id non-negative and the queue below mSpriteTotal; writing into a
     * full queue throws ArrayIndexOutOfBoundsException.
     */
    public void writeSprite(int aSpriteId, float aX, float aY, int aDepth, 
                float aX1,float aY1,float aX2,float aY2,float aX3, 
                float aY3, float aX4,float aY4, 
				float aR, float aG, float aB, float aA,
				float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
        	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
        	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
        	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
        	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
        	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
        	mSpriteData[mCurDrawSpriteCount].mRed = aR;
        	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
        	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
        	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
        	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
        	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
        	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
        	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
        	mSpriteData[mCurDrawSpriteCount].mX1 = aX1;
        	mSpriteData[mCurDrawSpriteCount].mY1 = aY1;
        	mSpriteData[mCurDrawSpriteCount].mX2 = aX2;
        	mSpriteData[mCurDrawSpriteCount].mY2 = aY2;
        	mSpriteData[mCurDrawSpriteCount].mX3 = aX3;
        	mSpriteData[mCurDrawSpriteCount].mY3 = aY3;
        	mSpriteData[mCurDrawSpriteCount].mX4 = aX4;
        	mSpriteData[mCurDrawSpriteCount].mY4 = aY4;
        	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 2;
        	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
        	++mCurDrawSpriteCount;
    }
    
    /**
     * Mode-2 entry with an explicit origin; the same caller rules as the previous overload apply.
     */
    public void writeSprite(int aSpriteId, float aX, float aY, int aDepth, 
    		int aOffsetX, int aOffsetY, float aX1,float aY1,float aX2,float aY2,float aX3, 
            float aY3, float aX4,float aY4,
			float aR, float aG, float aB, float aA,
			float aScaleX, float aScaleY, float aRotation, boolean bFlipX, boolean bFlipY){
    	
    	mSpriteData[mCurDrawSpriteCount].mSpriteId = aSpriteId;
    	mSpriteData[mCurDrawSpriteCount].mX = aX + CCCanvas.mSpriteOffsetX;
    	mSpriteData[mCurDrawSpriteCount].mY = aY + CCCanvas.mSpriteOffsetY;
    	mSpriteData[mCurDrawSpriteCount].mDepth = aDepth;
    	mSpriteData[mCurDrawSpriteCount].mAlpha = aA;
    	mSpriteData[mCurDrawSpriteCount].mRed = aR;
    	mSpriteData[mCurDrawSpriteCount].mGreen = aG;
    	mSpriteData[mCurDrawSpriteCount].mBlue = aB;
    	mSpriteData[mCurDrawSpriteCount].mRotation = 360 - aRotation;
    	mSpriteData[mCurDrawSpriteCount].mFlipX = bFlipX;
    	mSpriteData[mCurDrawSpriteCount].mFlipY = bFlipY;
    	mSpriteData[mCurDrawSpriteCount].mScaleX = aScaleX;
    	mSpriteData[mCurDrawSpriteCount].mScaleY = aScaleY;
    	mSpriteData[mCurDrawSpriteCount].mX1 = aX1;
    	mSpriteData[mCurDrawSpriteCount].mY1 = aY1;
    	mSpriteData[mCurDrawSpriteCount].mX2 = aX2;
    	mSpriteData[mCurDrawSpriteCount].mY2 = aY2;
    	mSpriteData[mCurDrawSpriteCount].mX3 = aX3;
    	mSpriteData[mCurDrawSpriteCount].mY3 = aY3;
    	mSpriteData[mCurDrawSpriteCount].mX4 = aX4;
    	mSpriteData[mCurDrawSpriteCount].mY4 = aY4;
    	mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 2;
    	
    	mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
    	mSpriteData[mCurDrawSpriteCount].mOriginX = aOffsetX;
    	mSpriteData[mCurDrawSpriteCount].mOriginY = aOffsetY;
    	
    	++mCurDrawSpriteCount;
}
    
    /**
     * One act record as read from the file. The address is read as a 2-byte value, so an act's
     * texture records must start within the first 65536 bytes.
     */
    public static class ResFileHead {
    	public int mTextureNum;
    	public int mFileAddr;
    }

    /**
     * One 72-byte texture record; the name array is allocated once and refilled for each texture.
     */
    public static class TextureFileHead {
    	public int mSpriteNum;
    	public int mSpriteDataAddr;
    	public byte[] mTextureName;
	
    	public TextureFileHead(){
    		mTextureName = new byte[CCSpriteManager.TextureNameLength];
    	}
    }

    /**
     * One 26-byte sprite record, in file order: the id, the four bounds, the origin and six hit
     * values.
     */
    public static class SpriteResData {
    	public int SpriteID;
    	public int Left,Top,Right,Bottom;
    	public int CenterX,CenterY;
    	public int HitXL,HitXR,HitYU,HitYD,HitZF,HitZB;
    }
}
