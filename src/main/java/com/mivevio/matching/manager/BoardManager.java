/*
 * Builds the in-game board. It creates the obstacle and statistic managers, makes the puzzles and
 * registers each one as shown, then creates the pause button and timer bar. Those are laid out in
 * a status column beside the puzzle grid on the GameManager's stage. The constructor runs
 * setUpScreenElements before setUpMenu because the layout needs the button, the bar and the
 * puzzles. Other managers reach shared state through its getters.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.ButtonPause;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.custom.TimerBar;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class BoardManager implements IScreen {
	
	private GameManager gameManager;
	private ObstacleManager obstacleManager;
	private StatisticManager statisticManager;
	
	// Stagegame Objects
	private ButtonPause buttonPause;
	private TimerBar timerBar;	
	/**
	 * Replaced in setUpScreenElements by the list MatchUtil builds.
	 */
	private List<Puzzle> puzzles = new ArrayList<Puzzle>();
	
	// Layout
	private Table tblStatus;
	private Table tblPuzzle;
	
	
	public BoardManager(GameManager gameManager) {
		this.gameManager = gameManager;
		this.setUpScreenElements();
		this.setUpMenu();
	}

	@Override
	public void setUpScreenElements()
	{
		this.obstacleManager = new ObstacleManager(this);
		this.statisticManager = new StatisticManager(this);
		// The statistic manager must exist before this, since every puzzle is registered with it
		// next.
		this.puzzles = MatchUtil.makePuzzles(this);
		// Every new puzzle starts in the shown pool, the pool the obstacle tasks draw from.
		for(Puzzle p: this.puzzles) {
			this.getStatisticManager().storeShowPuzzle(p);
		}
		this.buttonPause = MatchUtil.makeButtonPause(this, Assets.img_buttonpause);
		// The timer bar is sized from the pause button's height, so the button must be made first.
		this.timerBar = MatchUtil.makeTimerBar(this, Assets.img_timerbarbackground, Assets.img_timerbar, this.buttonPause.getHeight());
	}

	@Override
	public void setUpMenu()
	{
		Table table = TableLayout.boardLayout();
		this.tblStatus = TableLayout.boardStatusLayout(this.buttonPause, this.timerBar);	
		// The puzzle area gets the screen width minus the pause button's width, which the status
		// column takes.
		this.tblPuzzle = TableLayout.boardPuzzleLayout(AppSettings.SCREEN_W-this.buttonPause.getWidth(), AppSettings.SCREEN_H, this.getGameManager().getLevel(), this.puzzles);
		// Lets the puzzle table apply its own transform, so it can be scaled or rotated as a
		// group.
		this.tblPuzzle.setTransform(true);
		                   
		table.add(this.tblStatus).expandY().fillY().left();
		table.add(this.tblPuzzle).expand().fill().center();
		
		this.timerBar.localToStageCoordinates(new Vector2(0, 0));

		this.gameManager.getStage().addActor(table);		
	}

	public Table getTableStatus() {
		return this.tblStatus;
	}
	
	public Table getTablePuzzle() {
		return this.tblPuzzle;
	}
	
	public GameManager getGameManager() {
		return gameManager;
	}

	public ObstacleManager getObstacleManager() {
		return this.obstacleManager;
	}

	public StatisticManager getStatisticManager() {
		return this.statisticManager;
	}
}
