/*
 * Shows paged level selection built from four worlds stacked in one root World: an effect layer,
 * the level grid and a paging indicator. Swipes on the stage call nextPage or prevPage, and each
 * of these goes through setPage. setPage updates both worlds, reads back the page levelWorld chose
 * and stores it in the static toLevelPage. A later LevelScreen replays that many nextPage steps to
 * reopen on the same page.
 */
package com.mivevio.matching.screen;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.world.World;
import com.mivevio.world.input.ISwipeListenerCallback;
import com.mivevio.world.input.SwipeGestureListener;
import com.mivevio.world.level.EffectWorld;
import com.mivevio.world.level.LevelWorld;
import com.mivevio.world.level.PagingWorld;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

public class LevelScreen extends AbstractScreen implements IScreen {

	private World world;
	private LevelWorld levelWorld;
	private PagingWorld pagingWorld;
	private EffectWorld snowWorld;
	
	/**
	 * Static, so it outlives this screen and carries the last selected page to the next
	 * LevelScreen.
	 */
	public static int toLevelPage = 0;
	private int page = 0;
	
	private boolean backexecute = false;

	public LevelScreen(AbstractGame game) {
		super(game, "LevelScreen");

		setUpScreenElements();
		setUpMenu();

		MatchUtil.playMusic(Assets.musicDreammaster);
		MatchUtil.setUpBanner(getStage());
	}

	@Override
	public void setUpScreenElements() {
		setOpenGLClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		setBackButtonActive(true);
		
		world = new World(0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		snowWorld = new EffectWorld(0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		levelWorld = new LevelWorld(0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H, this);
		pagingWorld = new PagingWorld(this, 0, 0, AppSettings.SCREEN_W, 100);
		
		// Copied first because every nextPage call rewrites toLevelPage. A stored page of 2 gives
		// two unanimated steps, 0 to 1 to 2.
		int newToLevelPage = toLevelPage;
		for(int i = 0; i < newToLevelPage; i++){
			nextPage(false);
		}
	}

	@Override
	public void setUpMenu() {
		setBackgroundTexture(Assets.atlas.findRegion(Assets.img_background));
		
		// Children added later draw above earlier ones, so the effect layer sits behind the grid
		// and the paging indicator.
		world.addActor(snowWorld);
		world.addActor(levelWorld);
		world.addActor(pagingWorld);
		getStage().addActor(world);
		
		// A capture listener sees touches before the child actors do. The value passed is one
		// fifth of the screen width, for example 160 on an 800-wide screen.
		getStage().addCaptureListener(new SwipeGestureListener(new LevelInputCallback(), AppSettings.SCREEN_W / 5));
	}

	public LevelWorld getLevelWorld() {
		return levelWorld;
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		if (Gdx.input.isKeyPressed(Input.Keys.DEL)) {
			keyBackPressed();
		}
	}

	@Override
	public void keyBackPressed() {
		if (!backexecute) {// ignore repeated back presses
			backexecute = !backexecute;
			
			MatchUtil.screenTransition(this, new MenuScreen(getGame()));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
	
	public void setPage(boolean withAnim) {
		levelWorld.setSelectedPage(page, withAnim);
		pagingWorld.setSelectedPage(page);

		// page is re-read from levelWorld instead of trusting the increment, so page and the
		// stored value follow the page levelWorld actually selected.
		page = levelWorld.getSelectedPage();
		toLevelPage = page;
	}

	public void nextPage(boolean withAnim) {
		page ++;
		setPage(withAnim);
	}

	public void prevPage(boolean withAnim) {
		page --;
		setPage(withAnim);
	}
	
	private class LevelInputCallback implements ISwipeListenerCallback {

		@Override
		public void swipeLeft() {
			nextPage(true);
		}

		@Override
		public void swipeRight() {
			prevPage(true);
		}

		@Override
		public void swipeUp() {}

		@Override
		public void swipeDown() {}
	};

}
