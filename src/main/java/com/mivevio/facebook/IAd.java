package com.mivevio.facebook;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Bridge to the house ad service, which the platform code provides.
 */
public interface IAd {
	String getVersionName();
	void showDirectInterstitial();
	/**
	 * Called on every exit, both from the Exit button and from the back key.
	 */
	void destory();
	Ads.SubAd getBanner();
	/**
	 * Takes the same entry that getBanner returned.
	 */
	void clickBanner(Ads.SubAd subAd);
	TextureRegion loadImage(Ads.SubAd subAd);
	/**
	 * The message to show once on the menu, or null when there is none.
	 */
	Ads.SubAd getMessage();
}
