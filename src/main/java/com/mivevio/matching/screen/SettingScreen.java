/*
 * Builds a settings screen with toggles for music, sound and a two-way language choice, and writes
 * each change straight into SettingsManager. The constructor creates the labels and toggles, then
 * lays them out in a table on the stage, then adds a banner. A single shared click listener tells
 * the buttons apart by the event target. The language pair is stored in the settings' vibration
 * flag, the same flag Language.get reads to pick label text. Back, by key or by backspace polled
 * in render, starts one transition to the menu screen.
 */
package com.mivevio.matching.screen;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Menu setting pengaturan
 */
public class SettingScreen extends AbstractScreen implements IScreen {
	private ButtonToggleListener listener;
	private boolean backexecute = false;
	/**
	 * Screen Constructor
	 * 
	 * @param game
	 */
	public SettingScreen(final AbstractGame game) {
		super(game, "SettingScreen");
		// The order matters: setUpMenu hands the label and toggle fields to the table layout, so
		// they must already exist.
		setUpScreenElements();
		setUpMenu();
		MatchUtil.setUpBanner(getStage());
	}

	@Override
	public void setUpScreenElements() {
		setOpenGLClearColor(1f, 1f, 1f, 1f);// white
		setBackButtonActive(true);
		System.out.println("Awal"+"Setting music "+SettingsManager.isMusicOn());
		System.out.println("Awal"+"Setting sound "+SettingsManager.isSoundOn());
		

		// One listener instance is shared by all four toggles; clicked branches on which button
		// was the target.
		listener = new ButtonToggleListener();
		lblMusic = new Label(Language.get("setting.music"),
				new Label.LabelStyle(Assets.fontMedium, Color.BLACK));
		lblMusic.setAlignment(Align.left);
		lblSound = new Label(Language.get("setting.sound"),
				new Label.LabelStyle(Assets.fontMedium, Color.BLACK));
		lblSound.setAlignment(Align.left);
		lblLanguage = new Label(Language.get("setting.language"),
				new Label.LabelStyle(Assets.fontMedium, Color.BLACK));
		lblLanguage.setAlignment(Align.left);
		lblBahasa = new Label(Language.get("setting.bahasa"),
				new Label.LabelStyle(Assets.fontMedium, Color.BLACK));
		lblBahasa.setAlignment(Align.left);
		lblEnglish = new Label(Language.get("setting.english"),
				new Label.LabelStyle(Assets.fontMedium, Color.BLACK));
		lblEnglish.setAlignment(Align.left);
		btnMusic = MatchUtil.makeToggleButton(null, null,
				Assets.img_buttonoption, listener);
		btnMusic.setToggleActive(SettingsManager.isMusicOn());
		
		btnSound = MatchUtil.makeToggleButton(null, null,
				Assets.img_buttonoption, listener);
		btnSound.setToggleActive(SettingsManager.isSoundOn());
		btnBahasa = MatchUtil.makeToggleButton(null, null,
				Assets.img_buttonoption, listener);
		// Bahasa starts active when the vibration flag is set and English gets the inverse, so
		// exactly one language toggle starts on.
		btnBahasa.setToggleActive(SettingsManager.isVibrationOn());
		btnEnglish = MatchUtil.makeToggleButton(null, null,
				Assets.img_buttonoption, listener);
		btnEnglish.setToggleActive(!SettingsManager.isVibrationOn());
		
		
	}

	@Override
	public void setUpMenu() {
		setBackgroundTexture(Assets.atlas.findRegion(Assets.img_background));
		Table table = TableLayout.settingLayout(lblMusic, btnMusic, lblSound,
				btnSound,lblLanguage, btnBahasa, lblBahasa,btnEnglish,lblEnglish);
		getStage().addActor(table);

	}

	/** Menu Control ButtonListener Listener Class */
	private class ButtonToggleListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			
			if (event.getTarget() == btnMusic) {
				// The button is flipped first and its new state is then saved, so the stored
				// setting matches what the button shows.
				btnMusic.setToggleSwitch();
				SettingsManager.setMusic(btnMusic.isToggleActive());
				MatchUtil.playSound(Assets.soundPress);
				// Turning music on plays the track and turning it off pauses it, so a later play
				// can resume it.
				if (SettingsManager.isMusicOn())
					MatchUtil.playMusic(Assets.musicDreammaster);
				else{
					MatchUtil.pauseMusic(Assets.musicDreammaster);
				}
				
			}
			if (event.getTarget() == btnSound) {
				btnSound.setToggleSwitch();
				SettingsManager.setSound(btnSound.isToggleActive());
				MatchUtil.playSound(Assets.soundPress);
				
				
			}
			// Clicking the language that is already active does nothing; clicking the other one
			// flips both toggles so just one stays on, then stores true for Bahasa or false for
			// English.
			if (event.getTarget() == btnBahasa) {
				if(!btnBahasa.isToggleActive()){
					btnBahasa.setToggleSwitch();
					btnEnglish.setToggleSwitch();
					SettingsManager.setVibration(true);
					
				}
				
			}
			if (event.getTarget() == btnEnglish) {
				if(!btnEnglish.isToggleActive()){
					btnBahasa.setToggleSwitch();
					btnEnglish.setToggleSwitch();
					SettingsManager.setVibration(false);
					
				}
				
			}

		}// #end clicked
	}

	@Override
	public void keyBackPressed() {
		// render calls this every frame while backspace is held, so the flag lets only the first
		// call start a transition.
		if (!backexecute) {
			backexecute=!backexecute;
			MatchUtil.screenTransition(this,new MenuScreen(getGame()));
		} 

		
		
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// isKeyPressed stays true on every frame the key is held down, not only on the first one.
		if (Gdx.input.isKeyPressed(Keys.BACKSPACE)) {
		        keyBackPressed();

		    

		}

	}

	@Override
	public void dispose() {
		super.dispose();
	}

	private ButtonToggle btnMusic, btnSound, btnBahasa,btnEnglish;
	private Label lblMusic, lblSound,lblLanguage,lblBahasa,lblEnglish;

}
