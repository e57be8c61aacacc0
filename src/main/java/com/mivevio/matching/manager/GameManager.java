/*
 * Owns the objects for one level. The constructor loads the current level from Assets.levelManager
 * and then builds the board, answer and task-dialog managers in that order. The order matters
 * because AnswerManager reads both the level and BoardManager's statistic manager. saveGame passes
 * the level number, stars and time held by the statistic manager to the persistence manager.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.TaskDialog;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.model.Level;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.game.AbstractGameManager;
import com.moribitotech.mtx.interfaces.IGameManager;

public class GameManager extends AbstractGameManager implements IGameManager
{	
		
	private GameScreen gameScreen;
	private BoardManager boardManager;
	private AnswerManager answerManager;
	private TaskDialog taskDialog;
	
	private Level level;
			
	
	public GameManager(Stage stage, GameScreen gameScreen) {
		super(stage, gameScreen);
		
		this.gameScreen = gameScreen;
		this.startLevel(Assets.levelManager.currentLevel);
	}

	@Override
	public void setUpData()
	{
	}	
	
	@Override
	public void setUpPreManagers() {
		this.boardManager = new BoardManager(this);
		this.answerManager = new AnswerManager(this);
		this.taskDialog = new TaskDialog(this);
	}

	@Override
	public void setUpPostManagers()
	{
	}
	
	@Override
	public void setUpWorld()
	{		
	}

	@Override
	public void startLevel(int lvl)
	{
		// The level must be set before the managers are built, since the board layout and
		// AnswerManager's pair count both read it.
		this.level = Assets.levelManager.getLevel(lvl);
		this.setUpPreManagers();
	}

	@Override
	public void checkGameCondition()
	{
	}	

	@Override
	public void update(float delta)
	{
	}
	
	@Override
	public void saveGame()
	{
		// Called from AnswerManager on a win, after it has stored star and time.
		Assets.persistanceManager.save(this.getLevel().level, this.getBoardManager().getStatisticManager().star, this.getBoardManager().getStatisticManager().time);
	}
	
	public TaskDialog getTaskDialog() {
		return this.taskDialog;
	}

	public GameScreen getGameScreen() {
		return gameScreen;
	}

	public BoardManager getBoardManager() {
		return boardManager;
	}
	
	public AnswerManager getAnswerManager() {
		return answerManager;
	}
	
	public Level getLevel() {
		return level;
	}
}
