/*
 * Loads the game's sound effects into one SoundPool and plays them by resource id, scaling each
 * effect's fixed base volume by a global effects volume. Init must run before any Play method,
 * because PlaySound reads the pool and the id map that Init builds.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sounds {
	public static String TAG = "Solitaire";
	private static SoundPool sp;
	private static HashMap<Integer, Integer> map;
	private static float soundEffectsVolume = 1.0f;

	/**
	 * Every id passed to PlaySound must be listed here; otherwise map.get returns null and
	 * unboxing it throws.
	 */
	private static int[] soundResourceIds = new int[]{
    	R.raw.button,
    	R.raw.flipcard1,
    	R.raw.flipcard2,
    	R.raw.movecard1,
    	R.raw.movecard2,
    	R.raw.slide,
    	R.raw.achievementunlocked,
    	R.raw.win,
	};
	
	public static void Init(Context context){
    	map = new HashMap<Integer, Integer>(soundResourceIds.length);
    	final int MAX_SOUNDS = 25;
    	// Up to 25 streams can play at once, on the music stream that the activity's volume keys
    	// control.
    	sp = new SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0);
    	for (int i = 0; i < soundResourceIds.length; ++i) {
    		// Loading is asynchronous, and the returned pool id is what play needs later.
    		Integer sound_pool_id = sp.load(context, soundResourceIds[i], 1);
    		map.put(soundResourceIds[i], sound_pool_id);
    	}
	}
	
	public static void SetSoundEffectsVolume(float volume) {
		soundEffectsVolume = volume;
	}
	
	public static void PlayButton() {
		PlaySound(R.raw.button, 0.60f);
	}

	public static void PlayFlipCard1() {
		PlaySound(R.raw.flipcard1, 0.6f);
	}

	public static void PlayFlipCard2() {
		PlaySound(R.raw.flipcard2, 0.6f);
	}

	public static void PlayWin() {
		PlaySound(R.raw.win, 0.60f);
	}

	public static void PlayAchievementUnlocked() {
		PlaySound(R.raw.achievementunlocked, 0.60f);
	}

	public static void PlayMoveCard1() {
		PlaySound(R.raw.movecard1, 0.35f);
	}

	public static void PlayMoveCard2() {
		PlaySound(R.raw.movecard2, 0.35f);
	}

	public static void PlaySlide() {
		PlaySound(R.raw.slide, 0.99f);
	}

	public static void PlaySound(int resourceId, float volume) {
		// For example, the button's 0.60 with an effects volume of 0.5 plays at 0.30 on both
		// channels, with no loop and at normal rate.
		final float adjusted_volume = volume*soundEffectsVolume;
		sp.play(map.get(resourceId), adjusted_volume, adjusted_volume, 0, 0, 1.0f);
	}
}
