/*
 * Plays short effects round-robin over a fixed number of sound channels, and plays music with one
 * MediaPlayer per music channel, made anew for each track. init must run before any other call,
 * because it sizes the music arrays and builds the sound wrapper. pauseAll and resumeAll pair up
 * through mMusicPaused, so resumeAll restarts only the tracks that pauseAll stopped.
 */
package com.dalretec.gbd.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

// The type of Gbd.audio: sound effects through CCAndroidSound, music through MediaPlayer, and the
// sound and music switches. With a switch off, nothing of that kind is started.
public class CCAndroidAudio {
	private final Activity mActivity;
	// 音效
	public CCAndroidSound mSound;
	// 下一个放音效的通道
	private int mNextChannel;
	// 音乐通道
	public MediaPlayer mMusic[];
	// 被pauseAll暂停的音乐
	private boolean mMusicPaused[];
	private boolean mSoundEnable = true;
	private boolean mMusicEnable = true;

	public CCAndroidAudio(Activity activity) {
		mActivity = activity;
	}

	public void init(int musicChannels, int soundChannels, int soundResources) {
		mMusic = new MediaPlayer[musicChannels];
		mMusicPaused = new boolean[musicChannels];
		mSound = new CCAndroidSound(soundChannels, soundResources);
	}

	public boolean getSoundEnable() {
		return mSoundEnable;
	}

	public void setSoundEnable(boolean enable) {
		mSoundEnable = enable;
	}

	public boolean getMusicEnable() {
		return mMusicEnable;
	}

	public void setMusicEnable(boolean enable) {
		mMusicEnable = enable;
	}

	// 加载声音列表中的一段
	public void loadSound(String listName, int segment) {
		mSound.loadSound(listName, segment);
	}

	// 在下一个通道播放音效
	public void playSound(int soundId) {
		if (!mSoundEnable) {
			return;
		}
		mSound.playSound(mNextChannel, soundId);
		// Advances round-robin: with 4 channels, successive effects go to 0, 1, 2, 3, 0 and so on;
		// a call made with the sound switch off does not advance it.
		mNextChannel = (mNextChannel + 1) % mSound.mChannelTotal;
	}

	// 播放assets中的音乐文件
	public void playMusic(int channel, String fileName, boolean loop) {
		if (!mMusicEnable) {
			return;
		}
		// Any track on this channel is stopped and released first, so a channel holds at most one
		// player.
		stopMusic(channel);
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = mActivity.getAssets().openFd(fileName)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			player.setLooping(loop);
			player.prepare();
			player.start();
			// Stored only after start succeeds; on failure the channel stays empty, since
			// stopMusic has already cleared it.
			mMusic[channel] = player;
		} catch (Exception e) {
			Log.w("CCAndroidAudio", "music " + fileName + ": " + e);
			player.release();
		}
	}

	// 通道上有音乐(播放中, 或被pauseAll暂停)
	public boolean isMusicPlaying(int channel) {
		return mMusic[channel] != null;
	}

	public void stopMusic(int channel) {
		if (mMusic[channel] == null) {
			return;
		}
		mMusic[channel].stop();
		mMusic[channel].release();
		mMusic[channel] = null;
		// Clearing the flag keeps resumeAll from starting a player that was released.
		mMusicPaused[channel] = false;
	}

	public void pauseAll() {
		mSound.pauseAllSound();
		for (int i = 0; i < mMusic.length; i++) {
			// Tracks the game already paused or stopped are left unflagged, so resumeAll does not
			// restart them.
			if (mMusic[i] != null && mMusic[i].isPlaying()) {
				mMusic[i].pause();
				mMusicPaused[i] = true;
			}
		}
	}

	public void resumeAll() {
		mSound.resumeAllSound();
		for (int i = 0; i < mMusic.length; i++) {
			if (mMusicPaused[i]) {
				mMusic[i].start();
				mMusicPaused[i] = false;
			}
		}
	}

	public void dispose() {
		for (int i = 0; i < mMusic.length; i++) {
			stopMusic(i);
		}
		mSound.dispose();
	}
}
