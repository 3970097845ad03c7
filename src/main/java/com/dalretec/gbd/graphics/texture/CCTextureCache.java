/*
 * Groups loaded CCTexture objects into lists keyed by TextureCacheData and disposes or reloads
 * them together. The map is static, so every instance shares the same entries, while the isDirty
 * flag belongs to each instance. Lookups walk all keys and match on textureSegId and textureType
 * rather than using map lookup by key, so any key with those two values finds the list. invalidate
 * marks the cache dirty, and reloadAllTextures then reloads every texture once before clearing the
 * flag.
 */
package com.dalretec.gbd.graphics.texture;

import com.dalretec.gbd.utils.Array;
import com.dalretec.gbd.utils.CCDisposable;
import com.dalretec.gbd.utils.ObjectMap;

import java.util.Iterator;

public class CCTextureCache implements CCDisposable {
	public static final ObjectMap cache = new ObjectMap();
	
	public boolean isDirty = false;
	
	/** 将纹理加入对应的缓存列表  */
	public void addTexture(TextureCacheData cacheData, CCTexture texture) {
		// Reuses an existing list found by field match, otherwise starts a new one; the list is
		// then stored under the passed cacheData key.
		Array ptr = getList(cacheData);

		if (ptr == null) {
			ptr = new Array();
		}

		ptr.add(texture);

		cache.put(cacheData, ptr);
	}
	
	/** 检查纹理是否已经加载  */
	public boolean checkIsLoad(TextureCacheData cacheData) {
		Iterator<TextureCacheData> it = cache.keys().iterator();
		
		TextureCacheData ptr = null;
		
		while (it.hasNext()) {
			ptr = it.next();
			
			if (ptr.textureSegId == cacheData.textureSegId && ptr.textureType == cacheData.textureType) {
				Array<CCTexture> list = (Array<CCTexture>) cache.get(ptr);
				
				// A matching key whose value is null still counts as not loaded.
				return list != null;
			}
		}

		return false;
	}
	
	@Override
	public void dispose() {
		// 销毁
		remveAllTexture();
		
		isDirty = false;
	}
	
	/** 通过资源Id获取一个CCTexture的列表  */
	public final Array<CCTexture> getList(TextureCacheData cacheData) {
		Iterator<TextureCacheData> it = cache.keys().iterator();
		
		TextureCacheData ptr = null;
		
		while (it.hasNext()) {
			ptr = it.next();
			
			if (ptr.textureSegId == cacheData.textureSegId && ptr.textureType == cacheData.textureType) {
				return (Array<CCTexture>) cache.get(ptr);
			}
		}
		
		return null;
	}
	
	/* 根据图片Id获取到一个CCTexture */
	public CCTexture getTexture(TextureCacheData cacheData) {
		for (TextureCacheData ptr : (Iterable<TextureCacheData>) cache.keys()) {
			
			if (ptr.textureSegId == cacheData.textureSegId && ptr.textureType == cacheData.textureType) {
				
				Array<CCTexture> ptrList = (Array<CCTexture>) cache.get(ptr);
				
				if (ptrList != null) {
					
					// Only the first texture of the list is returned; the others are reached
					// through getList.
					return ptrList.get(0);
				}
			}
		}
		
		return null;
	}
	
	public void invalidate() {
		isDirty = true;
	}
	
	/*重新载入已有资源*/
	public void reloadAllTextures() {
		// Without a prior invalidate this returns at once, so repeated calls reload nothing.
		if (!isDirty) {
			
			return;
		}
		
		for (TextureCacheData ptr : (Iterable<TextureCacheData>) cache.keys()) {
			
			Array<CCTexture> ptrList = (Array<CCTexture>) cache.get(ptr);
			
			if (ptrList != null) {
				for (int i = 0; i < ptrList.size; i++) {
					
					ptrList.get(i).reload();
				}
			}
		}
		
		isDirty = false;
	}
	
	/** 移除该TextureCacheData对应的的纹理，销毁纹理数据，并删除列表项  */
	public void removeTexture(TextureCacheData cacheData) {
		for (TextureCacheData ptr : (Iterable<TextureCacheData>) cache.keys()) {
			
			if (ptr.textureSegId == cacheData.textureSegId && ptr.textureType == cacheData.textureType) {
				
				Array<CCTexture> ptrList = (Array<CCTexture>) cache.get(ptr);
				
				// 销毁列表中所有的CCTexture
				if (ptrList != null) {
					for (int i = 0; i < ptrList.size; i++) {
						ptrList.get(i).dispose();
					}
				}
				
				// 删除
				cache.remove(ptr);
			}
		}
	}
	
	/** 移除所有纹理，销毁所有CCTexture的纹理数据，并删除列表项  */
	public void remveAllTexture() {
		for (TextureCacheData ptr : (Iterable<TextureCacheData>) cache.keys()) {
			
			Array<CCTexture> ptrList = (Array<CCTexture>) cache.get(ptr);
			
			// 销毁列表中所有的CCTexture
			if (ptrList != null) {
				for (int i = 0; i < ptrList.size; i++) {
					ptrList.get(i).dispose();
				}
			}
			
			// 删除
			cache.remove(ptr);
		}
		
		// Every listed texture has been disposed by this point; clearing the map drops any keys
		// still left.
		cache.clear();
	}
}
