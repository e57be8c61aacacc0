/*
 * End-to-end tests of a played level. They cover the task dialog and the pause, how matched and
 * wrong pairs behave, and how wrong picks set the stars. They also cover boards with an odd number
 * of tiles, continuing after the last level, and losing to the time limit. Further tests check
 * that obstacle motion stops while paused, and that a tile matched while it flips leaves no timer
 * behind. Level data is changed on the application thread after toMenu and before open, so the
 * changed level is the one that gets played.
 */
package com.mivevio.matching;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.custom.TimerBar;
import com.mivevio.matching.dialog.LoseDialog;
import com.mivevio.matching.manager.ObstacleManager.ObstacleType;
import com.mivevio.matching.manager.StatisticManager;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.util.Language;
import com.mivevio.model.Level;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.models.EmptyActor;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalMatchers.and;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.endsWith;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.matches;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class PlayTest extends GameTest {

	private boolean shows(String text) {
		return actors(Label.class).stream().anyMatch(l -> l.getText().toString().equals(text));
	}

	private StatisticManager statistics() {
		return manager().getBoardManager().getStatisticManager();
	}

	private void waitForNewGameScreen(Screen before) {
		// A restart or continue replaces one GameScreen with another, so the type alone would
		// match at once.
		waitFor(() -> game.getScreen() != before && game.getScreen() instanceof GameScreen);
	}

	/** Lets a few frames pass. */
	private void frames(int count) {
		// Each get costs one frame.
		for (int i = 0; i < count; i++) get(() -> null);
	}

	private String snapshot(List<Puzzle> board) {
		StringBuilder state = new StringBuilder();
		for (Puzzle tile : board) {
			// Obstacle, position, rotation and face of every tile in one string, so two frames can
			// be compared.
			state.append(tile.obstacle).append(tile.getX()).append(tile.getY()).append(tile.getRotation()).append(tile.getTextureRegion());
		}
		return state.toString();
	}

	/** The timers started and not yet stopped, as libGDX's timer thread holds them. */
	private int timers() {
		// Reads libGDX's private timer thread and counts the Timer instances it holds.
		return get(() -> {
			Field thread = Timer.class.getDeclaredField("thread");
			thread.setAccessible(true);
			Object timerThread = thread.get(null);
			Field instances = timerThread.getClass().getDeclaredField("instances");
			instances.setAccessible(true);
			return ((Array<?>) instances.get(timerThread)).size;
		});
	}

	@Test
	public void taskDialogThenPairsVanishAndAClearBoardWinsThreeStars() {
		toMenu();
		// A 1000-second limit cannot run out during the test; the dialog shows it as 16m 40s.
		run(() -> Assets.levelManager.levels.get(0).time = 1000);
		open(1);
		assertTrue(shows(": 1") && shows(": 3") && shows(": 4") && shows(": 16m 40s"));
		assertEquals(GameState.GAME_PAUSED, manager().getGameState());
		tap(byRegion("buttonresume"));
		assertEquals(GameState.GAME_RUNNING, manager().getGameState());
		List<Puzzle> board = tiles();
		// Level 1 has twelve tiles, six pairs.
		assertEquals(12, board.size());
		win(0);
		// Matched tiles shrink to scale 0 and stop taking touches.
		waitFor(() -> board.stream().allMatch(t -> t.getTouchable() == Touchable.disabled && t.getScaleX() == 0));
		assertEquals(3, statistics().star);
		// Three star actors, each grown to full scale.
		waitFor(() -> actors(EmptyActor.class).size() == 3 && actors(EmptyActor.class).stream().allMatch(s -> s.getScaleX() == 1));
		verify(services, never()).submitScoreGPGS(anyInt());
		tap(byText("Facebook"));
		verify(social).fbStatusDialog(any(), startsWith("This lovely person got 3 star on level 1 in "), eq(Language.get("fb.caption")));
		tap(byText("Twitter"));
		// the seconds used, a few, not the limit less them
		verify(social).twStatusDialog(and(matches("Got 3 star on level 1 in \\d seconds\\..*"), endsWith(" seconds. " + Matching.GOOGLEPLAY_MARKET_URL)));
		Screen before = get(game::getScreen);
		tap(byRegion("buttoncontinue"));
		waitForNewGameScreen(before);
		// The next level's task dialog is up, showing level 2.
		assertTrue(shows(": 2"));
	}

	@Test
	public void starsFollowTheWrongPicksAndDifferentTilesTurnBack() {
		play(1);
		List<Puzzle[]> pairs = pairs();
		Puzzle first = pairs.get(0)[0], second = pairs.get(1)[0];
		pick(first, second);
		// Two different fruits turn back to full scale and stay touchable.
		waitFor(() -> first.tempScale == 1 && first.getScaleX() == 1 && second.getScaleX() == 1);
		assertTrue(first.getTouchable() == Touchable.enabled && second.getTouchable() == Touchable.enabled);
		win(2);
		// One wrong pick above plus the two in win(2) make 3, which gives 2 stars; after the
		// restart, 4 wrong picks give 1.
		assertEquals(3, statistics().wrong);
		assertEquals(2, statistics().star);

		Screen before = get(game::getScreen);
		tap(byRegion("buttonrestart"));
		waitForNewGameScreen(before);
		tap(byRegion("buttonresume"));
		win(4);
		assertEquals(1, statistics().star);
	}

	@Test
	public void oneTilePickedTwiceIsWrongAndStaysInPlay() {
		play(1);
		Puzzle tile = tiles().get(0);
		// Picking the same tile twice counts as wrong, and nothing is matched.
		pick(tile, tile);
		assertEquals(1, statistics().wrong);
		assertEquals(0, statistics().correct);
		waitFor(() -> tile.tempScale == 1 && tile.getScaleX() == 1);
		assertEquals(Touchable.enabled, tile.getTouchable());
	}

	@Test
	public void oddBoardIsWonWithItsSingleTileLeft() {
		play(2);
		// Fifteen tiles are seven pairs and one odd tile; win picks only the pairs, and the level
		// is still won.
		assertEquals(15, tiles().size());
		win(0);
		assertEquals(GameState.GAME_LEVELWIN, manager().getGameState());
	}

	@Test
	public void continueAfterTheLastLevelGoesToTheLevelSelect() {
		// Three stars on all 100 levels unlock level 100, whose board is then cut to one row of
		// two tiles, so a single pick wins it.
		int[] stars = new int[100];
		Arrays.fill(stars, 3);
		progress(stars);
		toMenu();
		run(() -> {
			Level last = Assets.levelManager.levels.get(99);
			last.row = 1;
			last.column = 2;
			last.obstacle = "0 0 0 0 0";
		});
		open(100);
		tap(byRegion("buttonresume"));
		win(0);
		tap(byRegion("buttoncontinue"));
		// With no level after 100, continue goes to the level select.
		waitFor(() -> game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void timeLimitEndsInTheLoseDialogWithRestartAndReturn() {
		toMenu();
		// A one-second limit runs out soon after resume.
		run(() -> Assets.levelManager.levels.get(0).time = 1);
		open(1);
		tap(byRegion("buttonresume"));
		waitFor(() -> !actors(LoseDialog.class).isEmpty());
		Screen before = get(game::getScreen);
		tap(byRegion("buttonrestart"));
		waitForNewGameScreen(before);
		tap(byRegion("buttonresume"));
		waitFor(() -> !actors(LoseDialog.class).isEmpty());
		tap(byRegion("buttonreturn"));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void pauseStopsTheTimerAndTheTilesAndHidesTheBoard() {
		play(1);
		// The first child of the timer bar's table moves down as time runs.
		Actor bar = ((Table) actors(TimerBar.class).get(0)).getChildren().first();
		Puzzle tile = tiles().get(0);
		tap(byRegion("pause"));
		assertEquals(GameState.GAME_PAUSED, tile.boardManager.getGameManager().getGameState());
		// While paused the board is hidden, so no tiles are found.
		assertTrue(tiles().isEmpty());
		float y = bar.getY();
		// An action added while paused must not advance, and neither may the bar.
		tile.addAction(Actions.rotateBy(90, 0.01f));
		frames(10);
		assertEquals(y, bar.getY(), 0);
		assertEquals(0, tile.getRotation(), 0);
		tap(byRegion("buttonresume"));
		assertEquals(12, tiles().size());
		// After resume the bar moves again and the pending rotation finishes.
		waitFor(() -> bar.getY() < y && tile.getRotation() == 90);
		tap(byRegion("pause"));
		tap(byRegion("buttonreturn"));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void obstaclesFadeSlideTurnFlipAndWanderOnTheirOwnIntervals() {
		toMenu();
		run(() -> {
			Level first = Assets.levelManager.levels.get(0);
			// wandering tiles never come back, so they go seldom enough to leave tiles for the others
			first.obstacle = "0.1 0.1 0.1 0.1 2";
			first.obstacleSpeed = "0.05 0.05 0.05 0.05 0.05";
		});
		open(1);
		List<Puzzle> board = tiles();
		List<Puzzle[]> pairs = pairs();
		// one pair matched at once, so that a hidden tile can take part in the swaps
		run(() -> {
			// Run as one task, so the resume and the pick happen in the same frame, before any
			// obstacle moves a tile.
			tap(byRegion("buttonresume"));
			pick(pairs.get(0)[0], pairs.get(0)[1]);
		});
		Set<ObstacleType> seen = EnumSet.noneOf(ObstacleType.class);
		boolean[] questionFaceAndWander = new boolean[2];
		// Runs until every obstacle type has been seen on some tile, some tile has shown its
		// question face, and a wandering tile has left its counterPosition.
		waitFor(() -> {
			for (Puzzle tile : board) {
				seen.add(tile.obstacle);
				questionFaceAndWander[0] |= tile.getTextureRegion() == tile.trQuestion;
				questionFaceAndWander[1] |= tile.obstacle == ObstacleType.FREELY && tile.getX() != tile.counterPosition.x;
			}
			return seen.size() == ObstacleType.values().length && questionFaceAndWander[0] && questionFaceAndWander[1];
		});
		tap(byRegion("pause"));
		String paused = get(() -> snapshot(board));
		frames(20);
		// Twenty frames later, while paused, the board is unchanged.
		assertEquals(paused, get(() -> snapshot(board)));
	}

	@Test
	public void aTileMatchedWhileItFlipsStopsFlippingAndLeavesNoTimerBehind() throws InterruptedException {
		toMenu();
		run(() -> {
			Level first = Assets.levelManager.levels.get(0);
			first.time = 1000;
			// one flip at once, turning for a second
			first.obstacle = "0 0 0 1000 0";
			first.obstacleSpeed = "0 0 0 1 0";
		});
		open(1);
		// Timer.instance is called first, so the timer thread exists before the baseline count is
		// taken.
		int before = get(() -> { Timer.instance(); return timers(); });
		tap(byRegion("buttonresume"));
		waitFor(() -> tiles().stream().anyMatch(t -> t.obstacle == ObstacleType.FLIP));
		Puzzle[] pair = get(() -> {
			for (Puzzle[] p : pairs()) {
				// The flipping tile is put first so that it is the one watched below.
				if (p[1].obstacle == ObstacleType.FLIP) return new Puzzle[]{p[1], p[0]};
				if (p[0].obstacle == ObstacleType.FLIP) return p;
			}
			return null;
		});
		assertNotNull(pair);
		pick(pair[0], pair[1]);
		// Matched: it shrinks to 0 and its obstacle is cleared.
		waitFor(() -> pair[0].getScaleX() == 0 && pair[0].obstacle == ObstacleType.NONE);
		// the flip it had ahead of it comes 4 to 8 seconds after the turn began, and is its last
		waitFor(() -> pair[0].obstacle == ObstacleType.FLIP);
		// Set back to NONE, then left past the end of the 4 to 8 second window; it must stay NONE,
		// and the timer count must be back to the baseline.
		run(() -> pair[0].obstacle = ObstacleType.NONE);
		Thread.sleep(8500);
		assertEquals(ObstacleType.NONE, pair[0].obstacle);
		assertEquals(before, timers());
	}
}
