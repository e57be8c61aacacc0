/*
 * Presents the lose message with two buttons: one returns to the level list and one restarts play.
 * The board manager passed in is the route to the game manager, which supplies the stage to show
 * on, the current game state and the game screen to leave from. Construction builds the label and
 * buttons, then places them into the content and button tables. A click on either button starts a
 * screen transition away from the current game screen and plays the press sound.
 */
package com.mivevio.matching.dialog;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.screen.GameScreen;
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

public class LoseDialog extends Dialog implements IScreen{

	private Label lContent;
	/**
	 * This field is still needed after construction, because open, act and the click handler all
	 * reach the game manager through it.
	 */
	private BoardManager boardManager;
	private ButtonGameListener listener;
	private ButtonGame aReturn, aRestart;

	public LoseDialog(BoardManager boardManager) {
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

		lContent = createLabel(Language.get("game.lose"));		

		aReturn = MatchUtil.makeGameButton(null, null, Assets.img_buttonreturn, listener);
		aRestart = MatchUtil.makeGameButton(null, null, Assets.img_buttonrestart, listener);

	}

	@Override
	public void setUpMenu() {

		getContentTable().debug();
		MatchUtil.setUpBanner(getContentTable(), 1);
		getContentTable().add(lContent).expandX().fillX().center();

		getButtonTable().debug();
		// Padding set through defaults() applies to each button cell added after it, so both
		// buttons get 20 scaled units below and on each side.
		getButtonTable().defaults().padBottom(MatchUtil.getDipX(20)).padLeft(MatchUtil.getDipX(20)).padRight(MatchUtil.getDipX(20));
		getButtonTable().add(aReturn).width(aReturn.getWidth()).height(aReturn.getHeight());
		getButtonTable().add(aRestart).width(aRestart.getWidth()).height(aRestart.getHeight());

	}

	/**
	 * Unlike open in the other dialogs, this one sets no visibility first and shows straight on
	 * the game manager's stage.
	 */
	public void open() {
		show(boardManager.getGameManager().getStage());
	}

	@Override
	protected void result(Object object) {
		super.result(object);
	}

	@Override
	public void act(float delta) {
		if(boardManager.getGameManager().getGameState() == GameState.GAME_LEVELWIN){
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
				// Return and restart both leave from the game screen held by the game manager.
				// Restart builds a fresh GameScreen from the same game instead of resetting the
				// board.
				MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new LevelScreen(boardManager.getGameManager().getGameScreen().getGame()));
			}
			if(event.getTarget() == aRestart){
				MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new GameScreen(boardManager.getGameManager().getGameScreen().getGame()));
			}
			// The press sound plays for any click that reaches this listener, after whichever
			// transition was chosen.
			MatchUtil.playSound(Assets.soundPress);
		}
	}

}
