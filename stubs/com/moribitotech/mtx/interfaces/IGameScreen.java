package com.moribitotech.mtx.interfaces;

/**
 * Stand-in for the MTX framework's IGameScreen: the set-up steps of a screen that runs a game.
 */
public interface IGameScreen {
	void setUpGameManager();
	void setUpGameMenu();
}
