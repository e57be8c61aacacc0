/*
 * Builds the main menu: a title, a grid of buttons, a version label and background music, with a
 * banner and message dialog added after layout. One shared ButtonGameListener serves all buttons.
 * It plays a press sound and then acts by comparing the event target to each button field. Play,
 * Credit and Setting move to other screens. Leaderboard and Achievement open Google Play Games
 * views or ask for sign-in. Facebook, Twitter and Rate need a network connection. Exit and back
 * both destroy the ad, pause the music and end the app.
 */
package com.mivevio.matching.screen;

import com.mivevio.facebook.MyListernerShareFacebook;
import com.mivevio.matching.Matching;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.screen.AbstractScreen;

public class MenuScreen extends AbstractScreen implements IScreen {

	private EmptyActorLight aTitle;

	private ButtonGame aPlay, aLeaderboard;
	private ButtonGame aAchievement, aSetting;
	private ButtonGame aExit, aCredit;
	private ButtonGame aFacebook, aTwitter;
	private ButtonGame aRate;
	private Label lblVersion;

	private ButtonGameListener listener;
	
	/**
	 * Guards keyBackPressed so a held back or backspace key runs the shutdown only once.
	 */
	private boolean backexecute = false;

	public MenuScreen(AbstractGame game) {
		super(game, "MenuScreen");

		setUpScreenElements();
		setUpMenu();
		MatchUtil.setUpBanner(getStage());

		// Called last so the message dialog is added to the stage after the table and banner and
		// sits above them.
		MatchUtil.showMsgDialog(getStage());
	}

	@Override
	public void setUpScreenElements() {
		setOpenGLClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		setBackButtonActive(true);

		/* LISTENER */
		listener = new ButtonGameListener();

		/* VIEWS */
		aTitle = MatchUtil.makeEmptyActorLight(Assets.img_title);

		/* BUTTONS */
		aPlay = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.play"), Assets.img_gamebutton,
				listener);
		aLeaderboard = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.leaderboard"),
				Assets.img_gamebutton, listener);
		aAchievement = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.achievement"),
				Assets.img_gamebutton, listener);
		aSetting = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.setting"), Assets.img_gamebutton,
				listener);
		aCredit = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.credit"), Assets.img_gamebutton,
				listener);
		aExit = MatchUtil
				.makeGameButton(Assets.fontMedium, Language.get("menu.exit"), Assets.img_gamebutton, listener);
		aFacebook = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.facebook"), Assets.img_gamebutton,
				listener);
		aTwitter = MatchUtil.makeGameButton(Assets.fontMedium, Language.get("menu.twitter"), Assets.img_gamebutton,
				listener);
		aRate = MatchUtil
				.makeGameButton(Assets.fontMedium, Language.get("menu.rate"), Assets.img_gamebutton, listener);

		
		// The label shows the version name reported by the ad service object in Assets.
		lblVersion = createLabel(Assets.myAd.getVersionName());
	}

	@Override
	public void setUpMenu() {
		setBackgroundTexture(Assets.atlas.findRegion(Assets.img_background));

		// Buttons are created in setUpScreenElements and only placed here, so that method must run
		// first.
		Table table = TableLayout.mainmenuLayout(aTitle, aPlay, aLeaderboard, aAchievement, aSetting, aCredit, aExit,
				aFacebook, aTwitter, aRate);
		getStage().addActor(table);

		/* TITLE ANIMATION */
		MatchUtil.titleZoomYoyo(aTitle);
		
		/* LABEL VERSION */
		lblVersion.setPosition(MatchUtil.getDipX(10), MatchUtil.getDipY(10));
		getStage().addActor(lblVersion);

		// Music is started again here, and LevelScreen does the same on entry.
		MatchUtil.playMusic(Assets.musicDreammaster);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (Gdx.input.isKeyPressed(Input.Keys.DEL)) {
			keyBackPressed();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void keyBackPressed() {
		if (!backexecute) {// ignore repeated back presses
			backexecute = !backexecute;

			// The ad is torn down and music paused before Gdx.app.exit requests shutdown.
			MatchUtil.destoryAd();
			MatchUtil.pauseMusic(Assets.musicDreammaster);
			Gdx.app.exit();// end game.
		}
	}

	private Label createLabel(String message) {
		// The label ignores touches so it cannot block clicks on the buttons beneath it.
		CustomLabel lContent = new CustomLabel(message, new Label.LabelStyle(Assets.fontSmall, Color.BLACK), true);
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.left);

		return lContent;
	}

	private class ButtonGameListener extends ClickListener {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Calling super keeps ClickListener's own click handling before this listener
			// dispatches.
			super.clicked(event, x, y);

			MatchUtil.playSound(Assets.soundPress);

			// Each branch compares the target by identity against one button, and a target matches
			// at most one field. The checks are separate ifs, so adding a button only needs a new
			// branch.
			if (event.getTarget() == aPlay) {
				MatchUtil.screenTransition(MenuScreen.this, new LevelScreen(getGame()));
			}

			if (event.getTarget() == aCredit) {
				MatchUtil.screenTransition(MenuScreen.this, new CreditScreen(getGame()));
			}

			if (event.getTarget() == aSetting) {
				MatchUtil.screenTransition(MenuScreen.this, new SettingScreen(getGame()));
			}

			if (event.getTarget() == aLeaderboard) {
				// When the player is signed in, the leaderboard opens. When not, the click starts
				// a sign-in instead, and a later click opens the view.
				if (Assets.myGoogleService.getSignedInGPGS()) {
					Assets.myGoogleService.getLeaderboardGPGS();
				} else {
					Assets.myGoogleService.loginGPGS();
				}
			}

			if (event.getTarget() == aAchievement) {
				if (Assets.myGoogleService.getSignedInGPGS()) {
					Assets.myGoogleService.getAchievementsGPGS();
				} else {
					Assets.myGoogleService.loginGPGS();
				}
			}

			// This does the same shutdown as keyBackPressed but without the latch.
			if (event.getTarget() == aExit) {
				MatchUtil.destoryAd();
				MatchUtil.pauseMusic(Assets.musicDreammaster);
				Gdx.app.exit();
			}

			// Without a network connection the Facebook, Twitter and Rate buttons do nothing
			// beyond the press sound.
			if (event.getTarget() == aFacebook && Assets.mySocial.isNetworkConected()) {
				String caption = Language.get("fb.caption");
				String description = Language.get("fb.description");
				Assets.mySocial.fbStatusDialog(new MyListernerShareFacebook(), caption, description);
			}

			if (event.getTarget() == aTwitter && Assets.mySocial.isNetworkConected()) {
				// The Twitter status dialog is given the store URL held in
				// Matching.GOOGLEPLAY_MARKET_URL.
				Assets.mySocial.twStatusDialog(Matching.GOOGLEPLAY_MARKET_URL);
			}

			if (event.getTarget() == aRate && Assets.mySocial.isNetworkConected()) {
				Assets.mySocial.gpRate();
			}

		}
	}
}
