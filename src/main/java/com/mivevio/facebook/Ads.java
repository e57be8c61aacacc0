package com.mivevio.facebook;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * House ads, as the ad service hands them to the game.
 */
public class Ads {

	/**
	 * One ad entry: its text and, once loaded, its image.
	 */
	public static class SubAd {
		/**
		 * Tests find the banner actor by this exact region, compared by identity.
		 */
		public String desc;
		public TextureRegion textureRegion;
	}
}
