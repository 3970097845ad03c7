/*
 * Checks the sound and music switches against Robolectric's shadow sound pool and media player.
 * startGame builds the activity, turns both switches on, applies them with setMediaState and loads
 * the sounds with InitSound. played() lists what reached the pool, so each PlaySound that gets
 * through adds one entry, while the music test follows the shadow player's state.
 */
package com.game.JewelsStar3.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.audio.JavaSoundPool;
import com.game.JewelsStar3.Data.CCSave;
import com.game.JewelsStar3.main;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CCMediaSwitchTest {
	@Before
	public void startGame() {
		// Every data source gets media info with a duration of 1000 and no preparation delay, so
		// the shadow players can prepare and start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(main.class).create();
		CCSave.soundEnabled = true;
		CCSave.musicEnabled = true;
		CCMedia.setMediaState();
		CCMedia.InitSound();
	}

	private List<?> played() {
		// Reaches the Android SoundPool through Gbd.audio's JavaSoundPool and reads its shadow's
		// private playedSounds list by reflection.
		return ReflectionHelpers.getField(
				shadowOf(((JavaSoundPool) Gbd.audio.mSound.javaSoundPool).mSoundPool), "playedSounds");
	}

	// Every id the game plays is in the sound list; the sound button's switch gates them.
	@Test
	public void playSoundReachesThePoolOnlyWithSoundOn() {
		// Ids 1 and 26 are absent. The count check relies on each listed id adding exactly one
		// entry to the pool.
		int[] ids = { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
				22, 23, 24, 25, 27, 28, 29, 30, 31, 32, 33, 34 };
		for (int id : ids) {
			CCMedia.PlaySound(id);
		}
		assertEquals(ids.length, played().size());

		// The first toggle turns sound off, so sound 12 adds nothing and the count stays at
		// ids.length.
		CCPUB.setSoundStatus();
		CCMedia.PlaySound(12);
		assertEquals(ids.length, played().size());

		// Turning it back on plays sound 0 as a sample.
		CCPUB.setSoundStatus();
		assertEquals(ids.length + 1, played().size());
	}

	@Test
	public void musicButtonStopsTheMusicAndStartsItAgain() {
		CCMedia.PlayGameMusic(false);
		MediaPlayer first = Gbd.audio.mMusic[0];
		assertEquals(State.STARTED, shadowOf(first).getState());

		CCPUB.setMusicStatus();
		// Turning music off releases the first player (END). Calling PlayGameMusic afterwards
		// leaves slot 0 null.
		assertEquals(State.END, shadowOf(first).getState());
		CCMedia.MediaContrl();
		CCMedia.PlayGameMusic(false);
		assertNull(Gbd.audio.mMusic[0]);

		CCPUB.setMusicStatus();
		// Toggling music back on fills slot 0 with a player in the STARTED state.
		assertEquals(State.STARTED, shadowOf(Gbd.audio.mMusic[0]).getState());
	}
}
