/*
 * Builds a small dialog for the loading screen that shows a heading label, two flag buttons side
 * by side and an info label beneath them. The constructor sizes the background, then
 * setUpScreenElements creates the labels and buttons, and setUpMenu lays them into the content
 * table, so setUpMenu must run second. Both flag buttons share one click listener. Whichever
 * button is hit records a setting through SettingsManager, plays the press sound and moves from
 * the loading screen to a new MenuScreen.
 */
package com.mivevio.matching.dialog;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.screen.LoadingScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;

public class LanguageDialog extends Dialog implements IScreen{
	private LoadingScreen loadingScreen;
	private ButtonGameListener listener;
	private ButtonGame aUs, aIndonesia;
	private Label lblLanguage,lblInfo;
	
	public LanguageDialog(LoadingScreen loadingScreen) {
		super("", Assets.skin);
		this.loadingScreen = loadingScreen;		

		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		// The minimum sizes are design values that go through MatchUtil.getDipX and getDipY
		// instead of being used as raw pixels.
		getBackground().setMinWidth(MatchUtil.getDipX(650));
		getBackground().setMinHeight(MatchUtil.getDipY(275));

		setUpScreenElements();
		setUpMenu();

	}

	@Override
	public void setUpScreenElements() {

		// One listener instance serves both buttons and tells them apart by comparing the event
		// target with each field.
		listener = new ButtonGameListener();

		lblLanguage = createLabel(Language.get("intro.language"));
		// Centre overrides the left alignment that createLabel sets.
		lblLanguage.setAlignment(Align.center);
		
		lblInfo = createLabel(Language.get("intro.info"));
		lblInfo.setAlignment(Align.center);
		
		aIndonesia = MatchUtil.makeGameButton(null, null, Assets.img_indonesia, listener);
		aUs = MatchUtil.makeGameButton(null, null, Assets.img_us, listener);

	}

	@Override
	public void setUpMenu() {
		
		getContentTable().debug();
		// The heading spans both columns, so the two flag buttons added next share the single row
		// below it; row() ends each line of the table.
		getContentTable().add(lblLanguage).colspan(2).fillX().expandX().row();
		getContentTable().add(aIndonesia)
		.width(aIndonesia.getWidth()).height(aIndonesia.getHeight());
		getContentTable().add(aUs)
		.width(aUs.getWidth()).height(aUs.getHeight()).row();
		getContentTable().add(lblInfo).colspan(2).fillX().expandX().row();

	}

	public void open(Stage stage) {
		setVisible(true);
		show(stage);
	}

	@Override
	protected void result(Object object) {
		super.result(object);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	private Label createLabel(String message){
		CustomLabel lContent = new CustomLabel(message,new Label.LabelStyle(Assets.fontMedium, Color.BLACK), true);
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.left);
		return lContent;
	}

	private class ButtonGameListener extends ClickListener {
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			if(event.getTarget() == aIndonesia){
				SettingsManager.setVibration(true);
			}
			if(event.getTarget() == aUs){
				SettingsManager.setVibration(false);	
			}
			MatchUtil.playSound(Assets.soundPress);
			// Every click ends in the same transition, whichever button was hit, and each one
			// builds a new MenuScreen from the loading screen's game.
			MatchUtil.screenTransition(loadingScreen, new MenuScreen(loadingScreen.getGame()));
		}
	}


}
