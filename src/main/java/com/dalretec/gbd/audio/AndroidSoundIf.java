package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;

// The sound pool that CCAndroidSound plays its effects through (the shape of android.media.SoundPool).
public interface AndroidSoundIf {
	// Loads a sound and returns its id
	public int load(AssetFileDescriptor afd, int priority);

	// Plays a loaded sound and returns the stream id; loop is -1 (forever) or 0
	public int play(int soundId, float leftVolume, float rightVolume,
			int priority, int loop, float rate);

	/**
	 * Takes the stream id that play returned, not the sound id from load.
	 */
	public void pause(int streamId);

	public void resume(int streamId);

	public void stop(int streamId);

	public void setRate(int streamId, float rate);

	public void setVolume(int streamId, float leftVolume, float rightVolume);

	/**
	 * Takes the id that load returned; the result tells whether that sound was unloaded.
	 */
	public boolean unload(int soundId);

	public void dispose();
}
