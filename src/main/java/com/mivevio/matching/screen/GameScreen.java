/*
 * Hosts gameplay by handing the stage to a GameManager and advancing it each frame alongside
 * benchmark and debug overlays. The constructor creates the managers before setUpGameMenu uses
 * gameManager, so the game starts paused with its task dialog open. Back or backspace returns to
 * LevelScreen once.
 */
package com.mivevio.matching.screen;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.manager.DebugManager;
import com.mivevio.matching.manager.GameManager;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.interfaces.IGameScreen;
import com.moribitotech.mtx.managers.BenchmarkManager;
import com.moribitotech.mtx.screen.AbstractScreen;

public class GameScreen extends AbstractScreen implements IGameScreen {

	private GameManager gameManager;
	private BenchmarkManager benchmarkManager;
	private DebugManager debugManager;
	
	private boolean backexecute = false;

	public GameScreen(AbstractGame game) {
		super(game, "GameScreen");

		setUpGameManager();
		setUpGameMenu();
	}

	@Override
	public void setUpGameManager() {
		setBackButtonActive(true);
		gameManager = new GameManager(getStage(), this);
		// The game begins paused, so play waits until the task dialog opened in setUpGameMenu lets
		// it continue.
		gameManager.setGameState(GameState.GAME_PAUSED);

		benchmarkManager = new BenchmarkManager(getStage(),
				Assets.fontSmall, BenchmarkManager.BenchmarkPosition.TOP_LEFT);
		// Both overlays are attached to the stage but start inactive, and callers reach them
		// through the getters to turn them on.
		benchmarkManager.setBenchmarkManagerActive(false);

		debugManager = new DebugManager(getStage(),
				Assets.fontSmall, DebugManager.DebugPosition.BOTTOM_RIGHT);
		debugManager.setDebugManagerActive(false);
	}

	@Override
	public void setUpGameMenu() {
		setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1.0f);

		gameManager.getTaskDialog().open();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// The manager advances every frame after the stage has drawn, and the overlays update
		// after it.
		gameManager.update(delta);
		benchmarkManager.update();
		debugManager.update();
		
		if (Gdx.input.isKeyPressed(Input.Keys.DEL)) {
			keyBackPressed();
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void hide() {
		super.hide();
	}

	public BenchmarkManager getBenchmarkManager() {
		return benchmarkManager;
	}

	public DebugManager getDebugManager() {
		return debugManager;
	}

	@Override
	public void keyBackPressed() {
		// The flag flips once, so repeated presses or a held backspace cannot queue a second
		// transition to LevelScreen.
		if (!backexecute) {// ignore repeated back presses
			backexecute = !backexecute;
			
			MatchUtil.screenTransition(this, new LevelScreen(getGame()));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
