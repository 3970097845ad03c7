/*
 * Plays looping music through CCAndroidAudio on a Robolectric activity and follows the
 * MediaPlayer's state through Robolectric's shadow: STARTED after playMusic, PAUSED after
 * pauseAll, STARTED again after resumeAll, END after dispose.
 */
package com.dalretec.gbd.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class CCAndroidAudioPauseTest {
	// The activity's pause stops the music where it is; its resume plays it on.
	@Test
	public void pauseAllPausesMusicAndResumeAllPlaysItOn() {
		// The shadow player needs media info for a source before it can be prepared; here every
		// source lasts 1000 ms and has no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		CCAndroidAudio audio = new CCAndroidAudio(Robolectric.buildActivity(Activity.class).create().get());
		audio.init(1, 8, 40);
		audio.playMusic(0, "audio/music.wav", true);
		// The player sits in music slot 0, the slot passed to playMusic.
		MediaPlayer music = audio.mMusic[0];
		assertEquals(State.STARTED, shadowOf(music).getState());

		audio.pauseAll();
		assertEquals(State.PAUSED, shadowOf(music).getState());
		audio.resumeAll();
		assertEquals(State.STARTED, shadowOf(music).getState());

		audio.dispose();
		// END is the shadow's state once the player has been released.
		assertEquals(State.END, shadowOf(music).getState());
	}
}
