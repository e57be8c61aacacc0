/*
 * Checks start-up: a first launch shows the loading screen and asks for the language over it, with
 * levelpref.txt created by then; a later launch skips the dialog and goes to the menu.
 */
package com.mivevio.matching;

import com.mivevio.matching.dialog.LanguageDialog;
import com.mivevio.matching.screen.LoadingScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.mivevio.matching.util.Constant;
import com.badlogic.gdx.Gdx;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartUpTest extends GameTest {

	@Test
	public void firstLaunchLoadsThenAsksForTheLanguage() {
		launch();
		assertTrue(get(() -> game.getScreen() instanceof LoadingScreen));
		// logo, loading strip and gear, loaded from their own files
		assertEquals(3, actors(EmptyActorLight.class).size());
		waitFor(() -> !actors(LanguageDialog.class).isEmpty());
		assertTrue(get(() -> game.getScreen() instanceof LoadingScreen));
		assertTrue(get(() -> Gdx.files.local("levelpref.txt").exists()));
	}

	@Test
	public void laterLaunchGoesStraightToTheMenuAfterTheMinimumTime() {
		launch();
		waitFor(() -> !actors(LanguageDialog.class).isEmpty());
		// Only the second launch runs with 1; finally puts back 0 so other tests keep the usual
		// value.
		Constant.LoadingScreen = 1;
		try {
			launch();
			assertTrue(actors(LanguageDialog.class).isEmpty());
			long start = System.nanoTime();
			waitFor(() -> game.getScreen() instanceof MenuScreen);
			// More than 1.5 seconds (1_500_000_000 ns) pass before the menu appears.
			assertTrue(System.nanoTime() - start > 1_500_000_000L);
		} finally {
			Constant.LoadingScreen = 0;
		}
		assertFalse(get(() -> game.getScreen() instanceof LoadingScreen));
	}
}
