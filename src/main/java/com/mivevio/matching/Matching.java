/*
 * Starts the game once the application calls create: the three platform bridges given to the
 * constructor are copied into static fields of Assets, where the rest of the game reaches them.
 * The ad message is fetched once at that point. On the first launch the empty save files are made
 * and the flag is cleared. All assets and the saved progress are then loaded before the loading
 * screen opens. The order matters, because the save files have to exist before the persistence
 * manager reads them.
 */
package com.mivevio.matching;

import com.mivevio.facebook.IAd;
import com.mivevio.facebook.ISocial;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.callback.ActionResolver;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.matching.screen.LoadingScreen;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * The game; the platform hands in its game services, social sharing and ads.
 */
public class Matching extends AbstractGame {

	/**
	 * Store page address; the tests expect the menu's share post and the post from the win dialog
	 * to end with it.
	 */
	public static final String GOOGLEPLAY_MARKET_URL = "https://play.google.com/store/apps/details?id=com.mivevio.matching";

	/** Achievement ids of the game services, unlocked by the star total. */
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_01_ID = "achievement_01";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_02_ID = "achievement_02";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_03_ID = "achievement_03";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_04_ID = "achievement_04";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_05_ID = "achievement_05";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_06_ID = "achievement_06";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_07_ID = "achievement_07";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_08_ID = "achievement_08";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_09_ID = "achievement_09";
	public static final String GOOGLE_SERVICE_ACHIEVEMENT_10_ID = "achievement_10";

	/**
	 * Held only until create copies them into Assets.
	 */
	private ActionResolver actionResolver;
	private ISocial social;
	private IAd ad;

	public Matching(ActionResolver actionResolver, ISocial social, IAd ad) {
		this.actionResolver = actionResolver;
		this.social = social;
		this.ad = ad;
	}

	@Override
	public void create() {
		AppSettings.setUp();

		Assets.myGoogleService = actionResolver;
		Assets.mySocial = social;
		Assets.myAd = ad;
		// Read once per launch; MenuTest shows that the message is not shown again after the menu
		// is left and reopened.
		Assets.message = ad.getMessage();

		// The language dialog and the empty save files belong to the very first launch only.
		boolean firstLaunch = SettingsManager.isFirstLaunch();
		// The flag is read into a local before it is cleared, so the loading screen still learns
		// that this launch was the first one.
		if (firstLaunch) {
			PersistanceManager.createFirstLaunchFiles();
			SettingsManager.setFirstLaunch(false);
		}

		Assets assets = new Assets();
		setAssets(assets);
		assets.loadAll();
		// Runs after the first-launch files are made, so a fresh install reads those empty files
		// rather than finding none.
		Assets.persistanceManager.loadFile();

		setScreen(new LoadingScreen(this, "LoadingScreen", firstLaunch));
	}
}
