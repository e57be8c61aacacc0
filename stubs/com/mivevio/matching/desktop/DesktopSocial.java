package com.mivevio.matching.desktop;

import com.badlogic.gdx.Gdx;
import com.mivevio.facebook.ISocial;
import com.mivevio.facebook.MyListernerShareFacebook;
import com.mivevio.matching.Matching;
import com.mivevio.matching.util.Constant;

/**
 * Desktop stand-in for Facebook, Twitter and the store page: logs what would be posted or opened.
 */
public class DesktopSocial implements ISocial {

	@Override
	public boolean isNetworkConected() {
		return true;
	}

	@Override
	public void fbStatusDialog(MyListernerShareFacebook listener, String caption, String description) {
		Gdx.app.log(Constant.log, "facebook: " + caption + " / " + description);
		listener.onSuccess();
	}

	@Override
	public void twStatusDialog(String status) {
		Gdx.app.log(Constant.log, "twitter: " + status);
	}

	@Override
	public void gpRate() {
		Gdx.app.log(Constant.log, "rate: " + Matching.GOOGLEPLAY_MARKET_URL);
	}
}
