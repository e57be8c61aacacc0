/*
 * Drives the settings and credits screens by taps and key presses. The music and sound toggles act
 * at once and persist in the matching-settings preferences, the first-launch language shows in
 * settings and can be switched, and the credits scroll up and start again.
 */
package com.mivevio.matching;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.LanguageDialog;
import com.mivevio.matching.screen.CreditScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.mivevio.matching.screen.SettingScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class SettingsTest extends GameTest {

	private List<ButtonToggle> openSettings(String setting) {
		tap(byText(setting));
		waitFor(() -> game.getScreen() instanceof SettingScreen);
		return actors(ButtonToggle.class);
	}

	@Test
	public void musicAndSoundTogglesActAtOnceAndAreKeptAcrossRuns() {
		toMenu();
		List<ButtonToggle> toggles = openSettings("Setting");
		Music music = Assets.musicDreammaster;
		// Clears calls made while reaching the menu, so only the taps below count.
		clearInvocations(music);
		tap(toggles.get(0));
		verify(music).stop();
		tap(toggles.get(0));
		verify(music).play();
		tap(toggles.get(1));
		clearInvocations(Assets.soundPress);
		tap(toggles.get(0));
		// Sound was just switched off, so this third music tap plays no press sound and leaves
		// music off.
		verify(Assets.soundPress, never()).play();

		// Read straight from the preferences file with a default of true, so false proves the
		// setting was written out.
		assertFalse(new HeadlessPreferences("matching-settings", ".prefs-matching-test/").getBoolean("sound", true));
		toMenu();
		// Read from Assets again instead of music, which got play() above, to check the music
		// object in use after returning to the menu.
		verify(Assets.musicDreammaster, never()).play();
		toggles = openSettings("Setting");
		assertFalse(toggles.get(0).isToggleActive());
		assertFalse(toggles.get(1).isToggleActive());
	}

	@Test
	public void languageChosenAtFirstLaunchThenSwitchedInSettings() {
		launch();
		waitFor(() -> !actors(LanguageDialog.class).isEmpty());
		tap(byRegion("indonesia"));
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		List<ButtonToggle> toggles = openSettings("Pengaturan");
		// Choosing Indonesia leaves the third toggle on; tapping the fourth turns it on and the
		// third off.
		assertTrue(toggles.get(2).isToggleActive());
		tap(toggles.get(3));
		assertTrue(toggles.get(3).isToggleActive());
		assertFalse(toggles.get(2).isToggleActive());
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		byText("Play");
	}

	@Test
	public void creditsScrollUpAgainAndAgainThenBackToTheMenu() {
		toMenu();
		tap(byText("Credits"));
		waitFor(() -> game.getScreen() instanceof CreditScreen);
		Table credits = (Table) byText("Programer");
		float bottom = get(() -> {
			credits.getStage().act(0.01f);
			return credits.getY();
		});
		assertTrue(get(() -> {
			credits.getStage().act(10);
			return credits.getY() > bottom + 200;
		}));
		// About 20 seconds after the start, the credits are back near their starting height, so
		// the scroll has begun again.
		assertTrue(get(() -> {
			credits.getStage().act(10.1f);
			credits.getStage().act(0.01f);
			return credits.getY() < bottom + 100;
		}));
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
	}
}
