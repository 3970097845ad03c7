/*
 * Plays Android sound effects over a fixed set of channels and a fixed table of sound resources,
 * passing the actual work to a JavaSoundPool behind AndroidSoundIf. loadSound reads a binary index
 * file and walks the records of one segment. For each record it loads the named asset into the
 * pool and stores the pool id under the sound's number, then drops the index buffer. The play,
 * pause, resume, rate, volume and stop calls use the stream id stored on a channel, where -1 means
 * idle. unloadSound frees the resources of one segment, and dispose stops every channel before
 * releasing the pool.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.files.android.CCAndroidFileHandle;
import com.dalretec.gbd.utils.CCDisposable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CCAndroidSound implements CCDisposable {
	/**
	 * Holds the stream id that the pool's play returned for one channel; each per-channel method
	 * returns early while it is -1.
	 */
	public class SoundChannel {
		// 声音句柄
		public int mStreamId;

		// 初始化状态
		public final void init() {

			// 放音句柄
			mStreamId = -1;
		}

		public SoundChannel() {

			// 初始化状态
			init();
		}
	}

	/**
	 * Records, for the sound number equal to its index in mSoundRes, the segment that loaded it
	 * and the pool's load id.
	 */
	public class SoundRes {
		// 所属段(区域)号
		public int mSegmentId;
		// 加载成功的编号
		public int mLoadedId;

		// 初始化状态
		public final void init() {

			// 所属段(区域)号
			mSegmentId = -1;
			// 加载成功的编号
			mLoadedId = -1;
		}

		public SoundRes() {

			// 初始化状态
			init();
		}
	}

	// 文件头数据
	public static final int SoundHeadSize = 6;
	// 声音信息长度
	public static final int SoundInfoSize = 34;
	// 声音名称长度
	public static final int SoundFileNameLength = 32;

	// 声音管理
	public AndroidSoundIf javaSoundPool = null;
	// 文件内容
	public byte[] mFileBuff;
	public long mFileLen;

	// 通道信息
	public SoundChannel mSoundChannel[];
	// 通道总数
	public int mChannelTotal;
	/**
	 * Indexed by sound numbers from the index file, so each number there must be below resTotal.
	 */
	public SoundRes mSoundRes[];
	// 资源总数
	public int mResourceTotal;

	public CCAndroidSound(int channelTotal, int resTotal) {
		this(channelTotal, resTotal, 0, 0);
	}

	public CCAndroidSound(int channelTotal, int resTotal, int dummyBaseId,
			int dummyFlags) {
		// 定义通道总数
		mChannelTotal = channelTotal;
		// 定义资源总数
		mResourceTotal = resTotal;
		// 创建声音管理器
		javaSoundPool = new JavaSoundPool(channelTotal);

		// 创建通道数据
		mSoundChannel = new SoundChannel[channelTotal];
		int i;
		// Every channel starts idle and every resource unloaded, so the -1 checks hold before any
		// load.
		for (i = 0; i < channelTotal; i++) {
			mSoundChannel[i] = new SoundChannel();
		}

		// 创建声音数据
		mSoundRes = new SoundRes[resTotal];
		for (i = 0; i < resTotal; i++) {
			mSoundRes[i] = new SoundRes();
		}
	}

	// 关闭声音数据文件
	private void closeSoundCfg() {

		// 释放文件
		if (mFileBuff != null) {
			mFileBuff = null;
		}
		// 初始化状态
		mFileLen = 0;
	}

	// 属性数值复制
	private final void copyBufferData(byte[] srcData, byte[] dstData,
			int startId, int length) {

		int i;
		for (i = 0; i < length; i++) {
			dstData[i] = srcData[i + startId];
		}
	}

	// 在缓冲区指定位置中获取数值
	private final int getBufferData(byte[] srcBuff, int startId, int length) {

		int i;
		int result = 0;

		// 获取数值
		for (i = 0; i < length; i++) {
			// Reads little-endian: bytes 0x34 0x12 with length 2 give 0x1234 = 4660.
			result += (srcBuff[startId + i] & 0xFF) << i * 8;

		}

		// 结果返回
		return result;
	}

	// 加载声音数据文件
	private final void loadSoundCfg(String FileName) {

		// 已存在,不需要读取
		if (mFileBuff != null) {
			// loadSound clears the buffer when it ends, so each loadSound call reads the file
			// again.
			return;
		}

		// 装载数据
		FileHandle soundFile = Gbd.files.internal(FileName);
		mFileLen = soundFile.length();
		mFileBuff = new byte[(int) mFileLen];
		InputStream myFileReader = soundFile.read();
		try {
			// On failure the length is reset to 0 but the allocated buffer stays.
			new DataInputStream(myFileReader).readFully(mFileBuff);
			myFileReader.close();
		} catch (IOException e) {
			e.printStackTrace();
			mFileLen = 0;
		}
	}

	public void dispose() {

		stopAllSound();

		// Channels are stopped first so their streams end while the pool still exists.
		javaSoundPool.dispose();
		javaSoundPool = null;
	}

	// 加载声音文件
	public void loadSound(String SoundFileName, int Segment) {
		// 加载声音数据文件
		loadSoundCfg(SoundFileName);

		// 文件名/位移
		byte[] fileName = new byte[SoundFileNameLength];
		// The file starts with 6-byte segment entries: a 2-byte record count, then a 4-byte
		// offset. For Segment 3 the count is at bytes 18–19 and the offset at bytes 20–23. Each
		// record is 34 bytes, so with offset 100, record 2 starts at 168.
		int soundCount = getBufferData(mFileBuff,
				Segment * SoundHeadSize + 0, 2);
		int soundOffset = getBufferData(mFileBuff, Segment * SoundHeadSize + 2,
				4);
		for (int nId = 0; nId < soundCount; nId++) {
			// 获取实际位移
			int actSoundOffset = soundOffset + nId * SoundInfoSize;
			// 声音编号
			int soundId = getBufferData(mFileBuff, actSoundOffset + 0, 2);
			// 未加载时才加载
			if (mSoundRes[soundId].mLoadedId == -1) {
				// 所属段或者区域号
				mSoundRes[soundId].mSegmentId = Segment;

				// 文件名
				copyBufferData(mFileBuff, fileName, actSoundOffset + 2,
						SoundFileNameLength);
				// 拼接文件路径
				String newFileName = ("audio//" + new String(fileName)).trim();
				// 装载数据
				CCAndroidFileHandle SoundFile = (CCAndroidFileHandle) Gbd.files
						.internal(newFileName);
				String strfile = SoundFile.path();
				// 加载声音, 优先级为1
				try {
					// openFd opens the asset through the handle's AssetManager, and the descriptor
					// is closed once the pool has loaded it.
					AssetFileDescriptor myAssetFileDescriptor = SoundFile
							.getAssets().openFd(strfile);
					mSoundRes[soundId].mLoadedId = javaSoundPool.load(
							myAssetFileDescriptor, 1);
					myAssetFileDescriptor.close();
				} catch (IOException e) {
					// The segment tag is already set, but the load id stays -1, so a later call
					// retries the load.
					e.printStackTrace();
				}
			}
		}

		// 释放声音数据文件
		closeSoundCfg();
	}

	public final void pauseAllSound() {
		for (int i = 0; i < mChannelTotal; i++) {
			pauseSound(i);
		}
	}

	public final void pauseSound(int channel) {
		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}

		// 该通道未加载声音
		if (mSoundChannel[channel].mStreamId == -1) {
			return;
		}

		javaSoundPool.pause(mSoundChannel[channel].mStreamId);
	}

	// 指定频道播放
	public final void playSound(int channel, int soundId) {
		// Plays once at rate 1 and volume 1.
		playSound(channel, soundId, false, 1, 1);
	}

	// 播放声音声音
	public final void playSound(int channel, int soundId, boolean loop,
			float rate, float volume) {

		// 停止当前播放
		stopSound(channel);

		// 通道超限
		if (channel >= mChannelTotal) {
			// The channel is stopped before this bounds check, and stopSound applies the same
			// check, so an out-of-range channel does nothing.
			return;
		}

		// 该声音文件未加载
		if (mSoundRes[soundId].mLoadedId == -1) {
			return;
		}

		// 播放处理
		mSoundChannel[channel].mStreamId = javaSoundPool.play(
				mSoundRes[soundId].mLoadedId, volume, volume, 1,
				(loop) ? -1 : 0, rate);

	}

	// 播放声音声音但不停止该频道的正在播放的音效
	public final void playSoundNoStop(int channel, int soundId) {
		playSoundNoStop(channel, soundId, false, 1, 1);
	}

	// 指定频道，速率，音量播放但不停止该频道的正在播放的音效
	public final void playSoundNoStop(int channel, int soundId, boolean loop,
			float rate, float volume) {

		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}

		// 该声音文件未加载
		if (mSoundRes[soundId].mLoadedId == -1) {
			// The previous stream on the channel is not stopped. Its id is overwritten, so later
			// channel calls reach only the newest stream.
			return;
		}

		// 播放处理
		mSoundChannel[channel].mStreamId = javaSoundPool.play(
				mSoundRes[soundId].mLoadedId, volume, volume, 1,
				(loop) ? -1 : 0, rate);

	}

	public final void resumeAllSound() {
		for (int i = 0; i < mChannelTotal; i++) {
			resumeSound(i);
		}
	}

	public final void resumeSound(int channel) {
		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}

		// 该通道未加载声音
		if (mSoundChannel[channel].mStreamId == -1) {
			return;
		}

		javaSoundPool.resume(mSoundChannel[channel].mStreamId);
	}

	public final void setSoundRate(int channel, float rate) {
		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}

		// 该通道未加载声音
		if (mSoundChannel[channel].mStreamId == -1) {
			return;
		}

		javaSoundPool.setRate(mSoundChannel[channel].mStreamId, rate);
	}

	public final void setSoundVolume(int channel, float volume) {

		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}

		// 该通道未加载声音
		if (mSoundChannel[channel].mStreamId == -1) {
			return;
		}

		javaSoundPool.setVolume(mSoundChannel[channel].mStreamId, volume,
				volume);
	}

	public final void stopAllSound() {

		// 查看所有通道
		int i;
		for (i = 0; i < mChannelTotal; i++) {
			// 指定停止某一通道的声音
			stopSound(i);
		}
	}

	// 指定通道停止播放声音
	public final void stopSound(int channel) {

		// 通道超限
		if (channel >= mChannelTotal) {
			return;
		}
		// 该通道本就未加载声音
		if (mSoundChannel[channel].mStreamId == -1) {
			return;
		}
		// Resetting the id to -1 makes repeated stops, pauses and resumes on this channel no-ops.
		javaSoundPool.stop(mSoundChannel[channel].mStreamId);

		// 状态初始化
		mSoundChannel[channel].init();
	}

	public final void unloadSound(int segmentId) {

		int i;
		// 查看所有资源
		for (i = 0; i < mResourceTotal; i++) {
			// 有加载度上且其所属段的号码与要卸载的段或区域号是匹配的 直接卸载该段或区域下的所有声音
			if (mSoundRes[i].mLoadedId != -1
					&& mSoundRes[i].mSegmentId == segmentId) {
				javaSoundPool.unload(mSoundRes[i].mLoadedId);
				// Reset entries can be loaded again by any later loadSound.
				mSoundRes[i].init();
			}
		}
	}
}
