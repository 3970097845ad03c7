/*
 * Forwards every AndroidSoundIf call unchanged to one SoundPool set up for game sound effects,
 * with at most maxStreams streams playing at once.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

// Android's SoundPool behind AndroidSoundIf.
public class JavaSoundPool implements AndroidSoundIf {
	// 声音池
	public SoundPool mSoundPool;

	public JavaSoundPool(int maxStreams) {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// Once maxStreams streams are playing, SoundPool stops one of them, chosen by priority, to
		// start a new one.
		mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams)
				.setAudioAttributes(attributes).build();
	}

	public int load(AssetFileDescriptor afd, int priority) {
		return mSoundPool.load(afd, priority);
	}

	public int play(int soundId, float leftVolume, float rightVolume,
			int priority, int loop, float rate) {
		// The returned stream id is what pause, resume, stop, setRate and setVolume take; 0 means
		// the sound did not play.
		return mSoundPool.play(soundId, leftVolume, rightVolume, priority,
				loop, rate);
	}

	public void pause(int streamId) {
		mSoundPool.pause(streamId);
	}

	public void resume(int streamId) {
		mSoundPool.resume(streamId);
	}

	public void stop(int streamId) {
		mSoundPool.stop(streamId);
	}

	public void setRate(int streamId, float rate) {
		mSoundPool.setRate(streamId, rate);
	}

	public void setVolume(int streamId, float leftVolume, float rightVolume) {
		mSoundPool.setVolume(streamId, leftVolume, rightVolume);
	}

	public boolean unload(int soundId) {
		return mSoundPool.unload(soundId);
	}

	public void dispose() {
		mSoundPool.release();
		// A released pool cannot be used again; with the field null, any later call fails with
		// NullPointerException.
		mSoundPool = null;
	}
}
