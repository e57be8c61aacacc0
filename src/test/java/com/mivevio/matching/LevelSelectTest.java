/*
 * End-to-end tests of the level select screen. They check that 100 level buttons show ten to a
 * page and are paged with swipes, and that the page dots agree with LevelScreen.toLevelPage. The
 * page must stay in range at both ends and be remembered after a return to the menu. Saved stars
 * are drawn on the buttons, and a level unlocks exactly at its star total.
 */
package com.mivevio.matching;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.ButtonLevel;
import com.mivevio.matching.dialog.LockDialog;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelSelectTest extends GameTest {

	private void toLevels() {
		tap(byText("Play"));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
	}

	private int shownPage() {
		List<ButtonToggle> dots = actors(ButtonToggle.class);
		// Exactly one dot may be off; the assert fails as soon as a second one is found.
		int selected = -1;
		for (int i = 0; i < dots.size(); i++) {
			// the selected page's dot is the one switched off, which shows "pagingon"
			if (!dots.get(i).isToggleActive()) {
				assertEquals(-1, selected);
				selected = i;
			}
		}
		// The dots must match the static page index that the screen keeps across visits.
		assertEquals(LevelScreen.toLevelPage, selected);
		return selected;
	}

	private String region(String level) {
		// byText gives the button holding the label; the region's toString is its atlas name.
		return ((TextureRegionDrawable) ((ButtonLevel) byText(level)).getStyle().up).getRegion().toString();
	}

	@Test
	public void pagesOfTenWithSwipesDotsStarsAndTheLastPageRemembered() {
		progress(2);
		toMenu();
		toLevels();
		assertEquals(100, actors(ButtonLevel.class).size());
		assertEquals(10, actors(ButtonToggle.class).size());
		// Once the first page has slid in, exactly ten buttons start left of the screen's right
		// edge.
		waitFor(() -> actors(ButtonLevel.class).stream()
				.filter(b -> b.localToStageCoordinates(new Vector2()).x < 960).count() == 10);
		Actor first = byText("1");
		// Saved progress of 2 stars on level 1 gives it two star actors, and level 2, with nothing
		// saved, none.
		assertEquals(2, actors(EmptyActorLight.class).stream().filter(a -> a.isDescendantOf(first)).count());
		assertEquals(0, actors(EmptyActorLight.class).stream().filter(a -> a.isDescendantOf(byText("2"))).count());
		assertEquals(0, shownPage());
		swipe(-400);
		assertEquals(1, shownPage());
		waitUntilShown("11");
		swipe(400);
		assertEquals(0, shownPage());
		swipe(-400);
		key(Input.Keys.BACK);
		waitFor(() -> game.getScreen() instanceof MenuScreen);
		toLevels();
		assertEquals(1, shownPage());
		waitUntilShown("11");
	}

	@Test
	public void pageStaysInRangeAtBothEnds() {
		toMenu();
		toLevels();
		swipe(400);
		assertEquals(0, shownPage());
		waitUntilShown("1");
		// Eleven swipes left from page 0 end at page 9, the last, with level 100 shown.
		for (int i = 0; i < 11; i++) swipe(-400);
		assertEquals(9, shownPage());
		waitUntilShown("100");
	}

	@Test
	public void levelUnlocksAtExactlyItsRequiredStars() {
		// level 12 needs 25 stars
		progress(3, 3, 3, 3, 3, 3, 3, 2, 1);
		toMenu();
		toLevels();
		assertEquals("levelbuttonlock", region("12"));
		swipe(-400);
		waitUntilShown("12");
		tap(byText("12"));
		waitFor(() -> !actors(LockDialog.class).isEmpty());
		// The lock dialog shows both the current total and the required one.
		assertTrue(actors(Label.class).stream().anyMatch(l -> l.getText().toString().equals(": 24")));
		assertTrue(actors(Label.class).stream().anyMatch(l -> l.getText().toString().equals(": 25")));
		tap(byRegion("buttonresume"));
		assertTrue(actors(LockDialog.class).isEmpty());

		// 3 times 8, plus 1 is 25 stars, exactly enough for level 12.
		progress(3, 3, 3, 3, 3, 3, 3, 3, 1);
		toMenu();
		toLevels();
		assertEquals("levelbutton", region("12"));
		// the page last shown comes back
		waitUntilShown("12");
		tap(byText("12"));
		waitFor(() -> game.getScreen() instanceof GameScreen);
		// currentLevel counts from 0, so level 12 is index 11.
		assertEquals(11, Assets.levelManager.currentLevel);
	}
}
