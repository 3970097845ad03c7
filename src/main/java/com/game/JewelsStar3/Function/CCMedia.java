package com.game.JewelsStar3.Function;

import com.game.JewelsStar3.Data.CCSave;
import com.dalretec.gbd.Gbd;

/**
 * Sound effects and the game music, through Gbd.audio. The sound list audio/sound.dat names one
 * file per sound id; the music plays on channel 0 and loops.
 */
public class CCMedia {
	public static final String SOUND_LIST = "audio/sound.dat";
	public static final String GAME_MUSIC = "audio/music.wav";

	// Puts the saved sound and music switches into the audio system.
	public static void setMediaState() {
		// Must run after the save is loaded for the saved switches to take effect.
		Gbd.audio.setSoundEnable(CCSave.soundEnabled);
		Gbd.audio.setMusicEnable(CCSave.musicEnabled);
	}

	public static void InitSound() {
		Gbd.audio.loadSound(SOUND_LIST, 0);
	}

	public static void PlaySound(int soundId) {
		Gbd.audio.playSound(soundId);
	}

	// restart starts the music from the beginning; otherwise it is started only if it is not on.
	public static void PlayGameMusic(boolean restart) {
		// With restart the track starts over even while it is playing; otherwise a playing track
		// is left alone.
		if (restart || !Gbd.audio.isMusicPlaying(0)) {
			Gbd.audio.playMusic(0, GAME_MUSIC, true);
		}
	}

	// Per frame: keeps the game music on while the music switch is on.
	public static void MediaContrl() {
		// Restarts the music only while the switch is on, so turning music off is not undone here.
		if (Gbd.audio.getMusicEnable() && !Gbd.audio.isMusicPlaying(0)) {
			PlayGameMusic(false);
		}
	}
}
