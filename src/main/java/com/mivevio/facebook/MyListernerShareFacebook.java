package com.mivevio.facebook;

import com.mivevio.matching.util.Constant;
import com.mivevio.matching.util.Language;
import com.badlogic.gdx.Gdx;

/**
 * Told by the social service how a Facebook post went; logs it in the chosen language.
 */
public class MyListernerShareFacebook {

	/**
	 * Only logs, and the text comes from the language table, so it follows the chosen language.
	 */
	public void onSuccess() {
		Gdx.app.log(Constant.log, Language.get("fb.success"));
	}

	public void onFail() {
		Gdx.app.log(Constant.log, Language.get("fb.fail"));
	}
}
