/*
 * Pauses a running board. Opening the dialog hides the puzzle table and shows a pause message,
 * with return and resume buttons, on the game manager's stage. Resume undoes each step of open: it
 * restores the puzzle table, hides the dialog, sets the game state back to GAME_RUNNING and
 * resumes the obstacle manager. Return leaves for a new LevelScreen instead. The dialog's own
 * actions advance only while the game state is GAME_PAUSED, and act does nothing in any other
 * state.
 */
package com.mivevio.matching.dialog;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;

public class PauseDialog extends Dialog implements IScreen{

	private BoardManager boardManager;
	private ButtonGameListener listener;
	private ButtonGame aResume, aReturn;
	private Label lContent;
	
	public PauseDialog(BoardManager boardManager) {
		super("", Assets.skin);
		this.boardManager = boardManager;
		
		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		getBackground().setMinWidth(MatchUtil.getDipX(300));
		getBackground().setMinHeight(MatchUtil.getDipY(190));

		setUpScreenElements();
		setUpMenu();

	}

	@Override
	public void setUpScreenElements() {

		listener = new ButtonGameListener();

		lContent = createLabel(Language.get("game.pause"));		

		aReturn = MatchUtil.makeGameButton(null, null, Assets.img_buttonreturn, listener);
		aResume = MatchUtil.makeGameButton(null, null, Assets.img_buttonresume, listener);
		

	}

	@Override
	public void setUpMenu() {
		
		getContentTable().debug();
		MatchUtil.setUpBanner(getContentTable(),3);
		// The message spans three columns, the same count passed to setUpBanner just above.
		getContentTable().add(lContent).colspan(3).expandX().fillX().center().row();

		getButtonTable().debug();
		getButtonTable().defaults().padBottom(MatchUtil.getDipX(20)).padLeft(MatchUtil.getDipX(20)).padRight(MatchUtil.getDipX(20));
		getButtonTable().add(aReturn).width(aReturn.getWidth()).height(aReturn.getHeight());
		getButtonTable().add(aResume).width(aResume.getWidth()).height(aResume.getHeight());
		getButtonTable().row().row();

	}

	public void open() {
		setVisible(true);
		// The puzzle table is hidden while the game is paused, and the resume handler makes it
		// visible again, so these two steps must stay paired.
		boardManager.getTablePuzzle().setVisible(false);
		show(boardManager.getGameManager().getStage());
	}

	@Override
	protected void result(Object object) {
		super.result(object);
	}

	@Override
	public void act(float delta) {
		// Actions queued on the dialog, such as the ones show adds, advance only in the paused
		// state, so the dialog stops updating once resume sets GAME_RUNNING.
		if(boardManager.getGameManager().getGameState() == GameState.GAME_PAUSED){
			super.act(delta);
		}
	}

	private Label createLabel(String message){
		CustomLabel lContent = new CustomLabel(message,new Label.LabelStyle(Assets.fontBig, Color.BLACK), true);
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.center);
		return lContent;
	}

	private class ButtonGameListener extends ClickListener {
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
		}

		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);

			if(event.getTarget() == aReturn){
				// Return neither restores the puzzle table nor changes the game state. It just
				// moves to a new LevelScreen, and it plays no press sound.
				MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new LevelScreen(boardManager.getGameManager().getGameScreen().getGame()));
			}
			
			if(event.getTarget() == aResume){
				boardManager.getTablePuzzle().setVisible(true);
				setVisible(false);
				MatchUtil.playSound(Assets.soundPress);
				// The state goes back to GAME_RUNNING before the obstacle manager resumes, and
				// from here act no longer forwards to the dialog.
				boardManager.getGameManager().setGameState(GameState.GAME_RUNNING);
				boardManager.getObstacleManager().resume();
			}
		}
	}

}
