package com.moribitotech.mtx.game;

/**
 * Stand-in for the MTX framework's GameState: the states a level can be in.
 */
public enum GameState {
	GAME_RUNNING,
	GAME_PAUSED,
	GAME_LEVELWIN
}
