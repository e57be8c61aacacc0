/*
 * End-to-end tests of the menu. Its buttons open the setting, credit and level screens, and the
 * back key brings each one back to the menu. Exit and the back key both quit, and both destroy the
 * ad and stop the music. The leaderboard and achievements sign in before they show anything.
 * Sharing and rating go to the social bridge only while a network is reported. The banner reports
 * its clicks, and the ad message appears only on the first showing of the menu.
 */
package com.mivevio.matching;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivevio.facebook.Ads;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.screen.CreditScreen;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.mivevio.matching.screen.SettingScreen;
import com.mivevio.matching.util.Language;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

public class MenuTest extends GameTest {

	@Test
	public void menuButtonsOpenTheirScreensAndShowTheVersion() {
		toMenu();
		// The version label reads 1.0 on the desktop run.
		assertTrue(actors(Label.class).stream().anyMatch(l -> l.getText().toString().equals("1.0")));
		tap(byText("Setting"));
		waitFor(() -> game.getScreen() instanceof SettingScreen);
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		tap(byText("Credits"));
		waitFor(() -> game.getScreen() instanceof CreditScreen);
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		tap(byText("Play"));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void exitAndTheBackKeyQuitWithTheAdDestroyedAndTheMusicStopped() {
		toMenu();
		Application real = Gdx.app;
		// A mock that passes every call to the real application, so exit can be verified without
		// stopping the shared headless app; the finally block puts the real one back for later
		// tests.
		Gdx.app = mock(Application.class, withSettings().defaultAnswer(delegatesTo(real)));
		doNothing().when(Gdx.app).exit();
		try {
			tap(byText("Exit"));
			verify(ad).destory();
			// The music is one of the audio mocks from startHeadless, so stop can be verified on
			// it.
			verify(Assets.musicDreammaster).stop();
			verify(Gdx.app).exit();
			key(Input.Keys.BACK);
			// Counts are cumulative, so the back key did the same as Exit once more.
			verify(ad, times(2)).destory();
			verify(Gdx.app, times(2)).exit();
		} finally {
			Gdx.app = real;
		}
	}

	@Test
	public void leaderboardAndAchievementsSignInFirstThenShow() {
		toMenu();
		// The first tap only signs in; the leaderboard is not shown yet.
		tap(byText("Leader Board"));
		verify(services).loginGPGS();
		verify(services, never()).getLeaderboardGPGS();
		tap(byText("Leader Board"));
		verify(services).getLeaderboardGPGS();
		tap(byText("Achievement"));
		verify(services).getAchievementsGPGS();
		// Still one sign-in in all, so the second leaderboard tap and the achievements tap did not
		// sign in again.
		verify(services).loginGPGS();
	}

	@Test
	public void sharingAndRatePostOnlyWithANetwork() {
		toMenu();
		tap(byText("Facebook"));
		verify(social).fbStatusDialog(any(), eq(Language.get("fb.caption")),
				eq(Language.get("fb.description")));
		tap(byText("Twitter"));
		verify(social).twStatusDialog(Matching.GOOGLEPLAY_MARKET_URL);
		tap(byText("Rate"));
		verify(social).gpRate();
		// The verifies below still expect one call each, so with no network none of the three taps
		// reached the bridge.
		doReturn(false).when(social).isNetworkConected();
		tap(byText("Facebook"));
		tap(byText("Twitter"));
		tap(byText("Rate"));
		verify(social).fbStatusDialog(any(), any(), any());
		verify(social).twStatusDialog(any());
		verify(social).gpRate();
	}

	@Test
	public void bannerReportsItsClickAndTheAdMessageShowsOnce() {
		// Cleared in finally, so later tests launch with no message even if this one fails.
		System.setProperty("matching.message", "Try our new game");
		try {
			toMenu();
		} finally {
			System.clearProperty("matching.message");
		}
		assertTrue(actors(Label.class).stream().anyMatch(l -> l.getText().toString().equals("Try our new game")));
		// Closes the message dialog so that the banner can be reached.
		tap(byRegion("buttonresume"));
		Ads.SubAd banner = ad.getBanner();
		EmptyActorLight bannerActor = actors(EmptyActorLight.class).stream()
				.filter(a -> a.getTextureRegion() == banner.textureRegion).findFirst().get();
		// The banner's top edge sits at the top of the 540-high screen.
		assertEquals(540, bannerActor.getY() + bannerActor.getHeight(), 0.01);
		tap(bannerActor);
		verify(ad).clickBanner(banner);
		tap(byText("Setting"));
		waitFor(() -> game.getScreen() instanceof SettingScreen);
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		// Back on the menu a second time the message is not shown again.
		assertTrue(actors(Label.class).stream().noneMatch(l -> l.getText().toString().equals("Try our new game")));
	}
}
