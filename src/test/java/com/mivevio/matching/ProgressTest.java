/*
 * Checks star persistence: won stars go to levelpref.txt as "level|stars|number" lines, a freshly
 * loaded PersistanceManager sums them into the static totalStar, and a save rewrites a level's
 * line only for more stars. Signed-in saves also submit the total and unlock achievements.
 */
package com.mivevio.matching;

import com.badlogic.gdx.Gdx;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.matching.screen.LevelScreen;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

public class ProgressTest extends GameTest {

	private String saved() {
		return get(() -> Gdx.files.local("levelpref.txt").readString());
	}

	private PersistanceManager loaded() {
		return get(() -> {
			// Set before the manager is built, so its saves report to the services object that the
			// test verifies.
			Assets.myGoogleService = services;
			PersistanceManager persistance = new PersistanceManager();
			persistance.loadFile();
			return persistance;
		});
	}

	@Test
	public void bestStarsAreKeptAcrossRunsAndCountTowardsUnlocking() {
		play(1);
		win(0);
		assertTrue(saved().startsWith("1|3|"));
		toMenu();
		assertEquals(3, PersistanceManager.totalStar);
		tap(byText("Play"));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
		assertEquals(3, actors(EmptyActorLight.class).stream().filter(a -> a.isDescendantOf(byText("1"))).count());
	}

	@Test
	public void onlyABetterStarCountRewritesItsOwnLineAndAMalformedLineIsSurvived() {
		run(() -> Gdx.files.local("levelpref.txt").writeString("1|2|5.0\nbroken\n2|1|3.0\n", false));
		PersistanceManager persistance = loaded();
		// 2 + 1 from the two valid lines; the line "broken" adds nothing, and loading goes on past
		// it.
		assertEquals(3, PersistanceManager.totalStar);
		run(() -> persistance.save(2, 1, 9));
		// An equal count (1 against the 1 already kept) leaves the file untouched.
		assertEquals("1|2|5.0\nbroken\n2|1|3.0\n", saved());
		run(() -> persistance.save(2, 3, 9));
		assertEquals("1|2|5.0\nbroken\n2|3|9.0\n", saved());
		run(() -> persistance.save(4, 1, 2));
		run(() -> persistance.save(4, 2, 2));
		// Level 4 had no line, so its first save appends one, and the better second save rewrites
		// that same line.
		assertEquals("1|2|5.0\nbroken\n2|3|9.0\n4|2|2.0\n", saved());
		assertEquals(7, PersistanceManager.totalStar);
		assertEquals(3, loaded().loadLevel(2).star);
	}

	@Test
	public void signedInSavesSubmitTheTotalAndUnlockEachThresholdReached() {
		progress(3, 3, 3, 3);
		PersistanceManager persistance = loaded();
		run(() -> persistance.save(5, 2, 1));
		verify(services, never()).submitScoreGPGS(anyInt());
		services.loginGPGS();
		run(() -> persistance.save(5, 3, 1));
		// 12 from the four saved levels plus 3 for level 5 makes 15, which is enough for the first
		// achievement but not the second.
		verify(services).submitScoreGPGS(15);
		verify(services).unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_01_ID);
		verify(services, never()).unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_02_ID);
		int[] stars = new int[89];
		Arrays.fill(stars, 3);
		progress(stars);
		PersistanceManager full = loaded();
		run(() -> full.save(90, 3, 1));
		verify(services).submitScoreGPGS(270);
		verify(services).unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_10_ID);
		// One unlock from the first signed-in save plus ten from this one, which reaches the tenth
		// threshold at 270 (267 + 3).
		verify(services, times(11)).unlockAchievementGPGS(anyString());
	}
}
