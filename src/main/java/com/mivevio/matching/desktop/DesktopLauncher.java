package com.mivevio.matching.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mivevio.matching.Matching;

/**
 * Starts the game in a 960x540 desktop window, with the desktop stand-ins for game services,
 * sharing and ads.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Matching");
		// The headless tests assume this same 960x540 size for their screen coordinates and
		// swipes.
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(new Matching(new DesktopGameServices(), new DesktopSocial(), new DesktopAd()), config);
	}
}
