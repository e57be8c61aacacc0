/*
 * Holds two parallel string tables, Indonesian and English, keyed by the same codes and filled
 * once by the static block when the class loads. get picks a table from SettingsManager's
 * vibration flag, so a language change affects only text fetched afterwards. Labels that were
 * already built keep their old text. append fetches a string through get and fills its X
 * placeholders in order.
 */
package com.mivevio.matching.util;

import com.moribitotech.mtx.managers.SettingsManager;

import java.util.HashMap;
import java.util.Map;

public class Language {
	private static Map<String, String> bahasaMap = new HashMap<String, String>();
	private static Map<String, String> englishMap = new HashMap<String, String>();

	/**
	 * Both tables get the same key, so every code has both translations, and a repeated code
	 * overwrites both.
	 */
	public static void put(String code, String valueId, String valueEn) {
		bahasaMap.put(code, valueId);
		englishMap.put(code, valueEn);
	}

	public static String get(String code) {
		// A true flag selects the Indonesian table; an unknown code gets null from either table.
		if (SettingsManager.isVibrationOn())
			return bahasaMap.get(code);
		return englishMap.get(code);
	}
	/**
	 * Each parameter replaces the first remaining "X", left to right; for example,
	 * fb.level.status.twitter in English with {"3","7","42"} gives "Got 3 star on level 7 in 42
	 * seconds". replaceFirst treats "$" and "\" in a parameter as replacement syntax.
	 */
	public static String append(String code, String[] parameters) {
		String str = get(code);
		for (String k : parameters)
			str = str.replaceFirst("X", k);
		return str;
	}

	static {
		put("menu.play", "Mulai", "Play");
		put("menu.leaderboard", "Peringkat", "Leader Board");
		put("menu.achievement", "Prestasi", "Achievement");
		put("menu.setting", "Pengaturan", "Setting");
		put("menu.credit", "Pembuat", "Credits");
		put("menu.exit", "Keluar", "Exit");
		put("menu.rate", "Beri Nilai", "Rate");
		put("menu.facebook", "Facebook", "Facebook");
		put("menu.twitter", "Twitter", "Twitter");

		put("setting.music", "Musik", "Music");
		put("setting.sound", "Effek", "Sound");
		put("setting.language", "Bahasa", "Language");
		put("setting.bahasa", "Bahasa", "Bahasa");
		put("setting.english", "English", "English");

		put("game.win", "Kamu Menang", "You Win");
		put("game.lose", "Kamu Kalah", "You Lose");
		put("game.pause", "Paused", "Paused");

		put("task.level", "Tingkat", "Level");
		put("task.row", "Baris", "Row");
		put("task.column", "Kolom", "Column");
		put("task.time", "Batas Waktu", "Time Limit");

		put("level.owned.star", "Jmh Bintang di miliki", "Number of owned Star");
		put("level.required.star", "Jmh Bintang di butuhkan",
				"Number of Stars needed");
		
		// Both languages share the same bilingual text here, so the prompt reads the same
		// whichever table is active.
		put("intro.language", "Pilih Bahasa\nChoose Language", "Pilih Bahasa\nChoose Language");
		put("intro.info", "Bahasa dapat diganti di menu pengaturan\nYou can change language on setting menu", "Bahasa dapat di ganti di menu pengaturan\nYou can change language on setting menu");
		put("fb.fail", "Gagal kirim ke facebook", "Fail! sending status to facebook");
		put("fb.success", "Sukses kirim ke facebook", "Success! sending status to facebook");
		put("fb.appname", "Matching Game", "Matching Game");
		put("fb.caption", "Suka dengan permainan puzzle ? Maka mainkan game yang menawan ini!", "Do you love puzzle games? Then play the explosively fun NEW game!");
		put("fb.description", "Cocokan gambar yang sama untuk mendapatkan nilai tertinggi, bersaing dengan teman anda dalam game menawan ini. \nFitur :\n-Dimensi Puzzle yang berbeda beda\n-100 Level dan akan menambah terus\n-Terintegrasi dengan facebook, twitter dan google play service\n", 
				"Match the same picture to get the highest score, compete with your friend in this amazing game. \nFeatures\n-Different Puzzle dimension\n-100 level and more \n-Integrated with facebook, twitter and google play service\n");
		// The three X marks are filled in order by append with the star count, level and seconds.
		put("fb.level.status", "Orang keren ini dapat X bintang di level X dalam waktu X detik", "This lovely person got X star on level X in X seconds");
		put("fb.level.status.twitter",  "Dapat X bintang di level X dalam waktu X detik", "Got X star on level X in X seconds");
		
	}
}
