package com.moribitotech.mtx.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.interfaces.IGameManager;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Stand-in for the MTX framework's AbstractGameManager: holds the stage, the screen and the game
 * state. Its constructor runs none of the set-up steps; the subclass does once it is ready.
 */
public abstract class AbstractGameManager implements IGameManager {
	private final Stage stage;
	private final AbstractScreen screen;
	private GameState gameState;

	public AbstractGameManager(Stage stage, AbstractScreen screen) {
		this.stage = stage;
		this.screen = screen;
	}

	public Stage getStage() {
		return stage;
	}

	public AbstractScreen getScreen() {
		return screen;
	}

	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}
}
