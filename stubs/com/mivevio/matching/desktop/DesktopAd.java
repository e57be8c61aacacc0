package com.mivevio.matching.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.mivevio.facebook.Ads;
import com.mivevio.facebook.IAd;
import com.mivevio.matching.util.Constant;

/**
 * Desktop stand-in for the house ad service: a one-colour placeholder banner and image, logged
 * clicks, and a message taken from the system property matching.message (none when unset).
 */
public class DesktopAd implements IAd {
	private Ads.SubAd banner;

	private static TextureRegion placeholder(int width, int height, Color color) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(texture);
	}

	@Override
	public String getVersionName() {
		return "1.0";
	}

	@Override
	public void showDirectInterstitial() {
		Gdx.app.log(Constant.log, "ad: interstitial");
	}

	@Override
	public void destory() {
		Gdx.app.log(Constant.log, "ad: destroyed");
	}

	@Override
	public Ads.SubAd getBanner() {
		if (banner == null) {
			banner = new Ads.SubAd();
			banner.desc = "banner";
			banner.textureRegion = placeholder(468, 60, Color.ORANGE);
		}
		return banner;
	}

	@Override
	public void clickBanner(Ads.SubAd subAd) {
		Gdx.app.log(Constant.log, "ad: clicked " + subAd.desc);
	}

	@Override
	public TextureRegion loadImage(Ads.SubAd subAd) {
		return placeholder(300, 100, Color.TEAL);
	}

	@Override
	public Ads.SubAd getMessage() {
		String desc = System.getProperty("matching.message");
		if (desc == null) {
			return null;
		}
		Ads.SubAd message = new Ads.SubAd();
		message.desc = desc;
		return message;
	}
}
