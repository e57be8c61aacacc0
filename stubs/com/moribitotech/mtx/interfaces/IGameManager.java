package com.moribitotech.mtx.interfaces;

/**
 * Stand-in for the MTX framework's IGameManager: the steps a game manager goes through.
 */
public interface IGameManager {
	void setUpData();
	void setUpPreManagers();
	void setUpPostManagers();
	void setUpWorld();
	void startLevel(int lvl);
	void checkGameCondition();
	void update(float delta);
	void saveGame();
}
