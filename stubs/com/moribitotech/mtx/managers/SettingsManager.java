package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Stand-in for the MTX framework's SettingsManager: the game's switches in libGDX Preferences,
 * written out on each change. Music and sound start on, vibration (which the game reads as
 * "Bahasa chosen") off.
 */
public class SettingsManager {
	private static final String PREFS_NAME = "matching-settings";
	private static final String MUSIC = "music";
	private static final String SOUND = "sound";
	private static final String VIBRATION = "vibration";
	private static final String FIRST_LAUNCH = "firstLaunch";

	private static Preferences prefs() {
		return Gdx.app.getPreferences(PREFS_NAME);
	}

	private static void set(String key, boolean value) {
		prefs().putBoolean(key, value).flush();
	}

	public static boolean isMusicOn() {
		return prefs().getBoolean(MUSIC, true);
	}

	public static void setMusic(boolean on) {
		set(MUSIC, on);
	}

	public static boolean isSoundOn() {
		return prefs().getBoolean(SOUND, true);
	}

	public static void setSound(boolean on) {
		set(SOUND, on);
	}

	public static boolean isVibrationOn() {
		return prefs().getBoolean(VIBRATION, false);
	}

	public static void setVibration(boolean on) {
		set(VIBRATION, on);
	}

	public static boolean isFirstLaunch() {
		return prefs().getBoolean(FIRST_LAUNCH, true);
	}

	public static void setFirstLaunch(boolean firstLaunch) {
		set(FIRST_LAUNCH, firstLaunch);
	}
}
