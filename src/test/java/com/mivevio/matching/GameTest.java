/*
 * Base for the end-to-end tests. One headless application is started for the whole run, and it
 * forwards each frame to whichever game the current test launched last. Test code runs on the
 * JUnit thread and hands every read or change of game state to the application thread through get
 * or run, which block until that frame has run the work. Before each test the settings, the saved
 * levels and two static screen flags are wiped, and fresh spies of the desktop bridges are made.
 * launch then builds a new game on those spies, and the helpers find actors by label text or atlas
 * region and tap, swipe or press keys on the stage.
 */
package com.mivevio.matching;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.desktop.DesktopAd;
import com.mivevio.matching.desktop.DesktopGameServices;
import com.mivevio.matching.desktop.DesktopSocial;
import com.mivevio.matching.manager.GameManager;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.screen.MenuScreen;
import com.mivevio.matching.util.Constant;
import com.mivevio.matching.util.Language;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.screen.AbstractScreen;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

/**
 * Runs the real game on one headless application, with GL and audio mocked and a 960x540 window,
 * and drives it from the test thread through the stage, as a player would.
 */
public abstract class GameTest {
	/**
	 * Bounds each single get and also the whole of a waitFor.
	 */
	private static final long TIMEOUT_SECONDS = 20;
	protected static HeadlessApplication app;
	/**
	 * Null until the first launch, so frames before then draw nothing; each launch replaces it, so
	 * only the newest game gets frames.
	 */
	private static volatile ApplicationListener running;
	private static Thread appThread;

	protected Matching game;
	protected DesktopGameServices services;
	protected DesktopSocial social;
	protected DesktopAd ad;

	@BeforeClass
	public static void startHeadless() {
		// @BeforeClass runs for every test class, but the application is started once and shared
		// by all of them.
		if (app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs-matching-test/";
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void render() {
				if (running != null) running.render();
			}
		}, config);
		// Creating a shader or a program returns handle 1, and the compile and link status queries
		// write 1, so libGDX's shader checks pass without a GPU.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> { i.<IntBuffer>getArgument(2).put(0, 1); return null; }).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> { i.<IntBuffer>getArgument(2).put(0, 1); return null; }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		// Everything other than the size is passed to the headless graphics; the size is 960x540,
		// the size of the desktop window, which the screen coordinates used in swipe and
		// waitUntilShown rely on.
		Graphics graphics = mock(Graphics.class, withSettings().defaultAnswer(delegatesTo(Gdx.graphics)));
		doReturn(960).when(graphics).getWidth();
		doReturn(540).when(graphics).getHeight();
		Gdx.graphics = graphics;
		Audio audio = mock(Audio.class);
		// Each sound and music is its own mock, which lets MenuTest verify calls such as stop on a
		// piece of music.
		when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
		Gdx.audio = audio;
		Constant.LoadingScreen = 0;
		// Asks the application thread for itself; until this returns appThread is null, so get
		// always posts.
		appThread = get(Thread::currentThread);
	}

	/** Every test starts as a fresh install: no settings, no progress. */
	@Before
	public void freshInstall() {
		// Runs on the application thread, because the preferences and local files belong to the
		// running application; the static flags would otherwise carry over from the previous test.
		run(() -> {
			Gdx.app.getPreferences("matching-settings").clear();
			Gdx.app.getPreferences("matching-settings").flush();
			Gdx.files.local("levelpref.txt").delete();
			LevelScreen.toLevelPage = 0;
			Assets.shownMessage = false;
		});
		// Spies keep the desktop behaviour while letting tests verify calls and stub answers such
		// as isNetworkConected.
		services = spy(new DesktopGameServices());
		social = spy(new DesktopSocial());
		ad = spy(new DesktopAd());
	}

	protected static void run(Runnable runnable) {
		get(() -> { runnable.run(); return null; });
	}

	/** Runs on the application thread and waits for the answer. */
	protected static <T> T get(Callable<T> callable) {
		// When already on the application thread, for example in a run nested inside another run,
		// the work is called directly; posting it would deadlock, since the posted task could only
		// start after the current one returns.
		if (Thread.currentThread() == appThread) {
			try {
				return callable.call();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
		// Any failure is carried back through the future and rethrown on the test thread as an
		// AssertionError holding the real cause.
		CompletableFuture<T> result = new CompletableFuture<>();
		app.postRunnable(() -> {
			try {
				result.complete(callable.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			// A timeout or an interrupt also fails the test.
			return result.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			throw new AssertionError(e.getCause());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Checks once a frame until the condition holds. */
	protected static void waitFor(Callable<Boolean> condition) {
		// Each get takes one frame, so the condition is checked once per frame, and the deadline
		// only after a false result.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(TIMEOUT_SECONDS);
		while (!get(condition)) {
			if (System.nanoTime() > end) fail("timed out");
		}
	}

	/** Starts the game as a new process would: nothing loaded yet. */
	protected void launch() {
		run(() -> {
			try {
				// PersistanceManager keeps a static cache and star total; both are emptied so that
				// the new game reads the file that progress wrote, not values left from an earlier
				// test.
				Field cache = PersistanceManager.class.getDeclaredField("levelprop");
				cache.setAccessible(true);
				((Map<?, ?>) cache.get(null)).clear();
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			PersistanceManager.totalStar = 0;
			// create is called directly; running is only set afterwards, so no frame renders a
			// half-built game.
			game = new Matching(services, social, ad);
			game.create();
			running = game;
		});
	}

	/** A later launch, straight to the menu. */
	protected void toMenu() {
		// With the first-launch flag cleared, the loading screen goes on to the menu.
		run(() -> SettingsManager.setFirstLaunch(false));
		launch();
		waitFor(() -> game.getScreen() instanceof MenuScreen);
	}

	protected void play(int level) {
		toMenu();
		open(level);
		// Levels open behind a task dialog with the game paused; its resume button starts play.
		tap(byRegion("buttonresume"));
		waitFor(() -> manager().getGameState() == GameState.GAME_RUNNING);
	}

	/** From the menu through the level select to the level's task dialog. */
	protected void open(int level) {
		tap(byText(Language.get("menu.play")));
		waitFor(() -> game.getScreen() instanceof LevelScreen);
		// Ten levels to a page, one left swipe per page before the level's own: level 12 gives
		// (12-1)/10 = 1 swipe, level 10 none, and level 100 nine.
		for (int page = 0; page < (level - 1) / 10; page++) swipe(-400);
		// Pages slide in over several frames; tapping before the label is on screen would miss.
		waitUntilShown(String.valueOf(level));
		tap(byText(String.valueOf(level)));
		waitFor(() -> game.getScreen() instanceof GameScreen);
	}

	/** Waits for the level select page holding that level to slide in. */
	protected void waitUntilShown(String level) {
		waitFor(() -> {
			float x = byText(level).localToStageCoordinates(new Vector2()).x;
			// 960 is the stage width set up in startHeadless.
			return x >= 0 && x < 960;
		});
	}

	private static void collect(Actor actor, List<Actor> out) {
		// An invisible actor hides its whole subtree, so a hidden board or dialog yields no
		// actors.
		if (!actor.isVisible()) return;
		out.add(actor);
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) collect(child, out);
		}
	}

	/** The shown actors of that type, in drawing order. */
	protected <T> List<T> actors(Class<T> type) {
		return get(() -> {
			List<Actor> all = new ArrayList<>();
			collect(((AbstractScreen) game.getScreen()).getStage().getRoot(), all);
			List<T> found = new ArrayList<>();
			// Parents come before their children, which is the order they are drawn in.
			for (Actor actor : all) if (type.isInstance(actor)) found.add(type.cast(actor));
			return found;
		});
	}

	/** The shown actor holding that label text. */
	protected Actor byText(String text) {
		for (Label label : actors(Label.class)) {
			// Labels sit inside buttons, so the parent is what a tap should hit; the first match
			// in drawing order is used.
			if (label.getText().toString().equals(text)) return label.getParent();
		}
		throw new AssertionError("no label " + text);
	}

	/** The last shown button drawn with that atlas region. */
	protected Button byRegion(String region) {
		Button found = null;
		for (Button button : actors(Button.class)) {
			// Regions are compared by identity with the atlas lookup, and every shown button is
			// assumed to draw a TextureRegionDrawable. The last match wins, so a dialog's button
			// drawn over the screen is chosen.
			if (((TextureRegionDrawable) button.getStyle().up).getRegion() == Assets.atlas.findRegion(region)) found = button;
		}
		if (found == null) throw new AssertionError("no button " + region);
		return found;
	}

	protected void tap(Actor actor) {
		run(() -> {
			Stage stage = actor.getStage();
			// Stage.touchDown takes screen coordinates, so the actor's centre goes from local to
			// stage to screen.
			Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
			stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
		});
	}

	/** A horizontal swipe across the middle of the screen; negative moves left. */
	protected void swipe(int distance) {
		run(() -> {
			Stage stage = ((AbstractScreen) game.getScreen()).getStage();
			// Screen coordinates: swipe(-400) presses at x 680 and releases at 280, a leftward
			// move of 400 across the middle row.
			stage.touchDown(480 - distance / 2, 270, 0, Input.Buttons.LEFT);
			stage.touchDragged(480 + distance / 2, 270, 0);
			stage.touchUp(480 + distance / 2, 270, 0, Input.Buttons.LEFT);
		});
	}

	protected void key(int keycode) {
		run(() -> {
			Stage stage = ((AbstractScreen) game.getScreen()).getStage();
			stage.keyDown(keycode);
			stage.keyUp(keycode);
		});
	}

	protected List<Puzzle> tiles() {
		return actors(Puzzle.class);
	}

	protected GameManager manager() {
		// Assumes at least one tile is shown; tiles are asked for the game manager through their
		// board manager.
		return tiles().get(0).boardManager.getGameManager();
	}

	/** The board's tiles, two of one fruit a pair; a tile without a twin is left out. */
	protected List<Puzzle[]> pairs() {
		// Insertion order keeps the output stable: names A, B, A, B give [A1, A2] then [B1, B2],
		// and a third A would wait for a fourth.
		Map<String, Puzzle> waiting = new LinkedHashMap<>();
		List<Puzzle[]> pairs = new ArrayList<>();
		for (Puzzle tile : tiles()) {
			Puzzle twin = waiting.remove(tile.getName());
			if (twin == null) waiting.put(tile.getName(), tile);
			else pairs.add(new Puzzle[]{twin, tile});
		}
		return pairs;
	}

	protected void pick(Puzzle first, Puzzle second) {
		tap(first);
		tap(second);
	}

	/** Makes wrong picks, then clears the board and waits for the win dialog. */
	protected void win(int wrongPicks) {
		List<Puzzle[]> pairs = pairs();
		// A wrong pick is the first tile of each of the first two pairs, two different fruits, so
		// at least two pairs are needed.
		for (int i = 0; i < wrongPicks; i++) pick(pairs.get(0)[0], pairs.get(1)[0]);
		for (Puzzle[] pair : pairs) pick(pair[0], pair[1]);
		// byRegion throws until the continue button is shown, so the throw stands for "not yet".
		waitFor(() -> { try { byRegion("buttoncontinue"); return true; } catch (AssertionError e) { return false; } });
	}

	/** Writes the saved progress: these stars for levels 1, 2 and so on. */
	protected void progress(int... stars) {
		StringBuilder lines = new StringBuilder();
		// Each line is the level number, its stars and a third field; progress(2) writes
		// "1|2|1.0".
		for (int i = 0; i < stars.length; i++) lines.append(i + 1).append('|').append(stars[i]).append("|1.0\n");
		run(() -> Gdx.files.local("levelpref.txt").writeString(lines.toString(), false));
	}
}
