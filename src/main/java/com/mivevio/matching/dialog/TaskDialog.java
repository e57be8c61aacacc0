/*
 * Shows a summary of the current level (level number, row count, column count and time) with a
 * single resume button that hands control back to the game. The constructor reads these values
 * from GameManager's level once and then lays them out, so the dialog shows a snapshot taken when
 * it was built. open shows the dialog on the game's stage. Clicking resume hides it, sets the game
 * state to running and calls run on the obstacle manager. act is gated so the dialog only animates
 * while the game is paused.
 */
package com.mivevio.matching.dialog;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.manager.GameManager;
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

import java.util.ArrayList;
import java.util.List;

public class TaskDialog extends Dialog implements IScreen{
	private ButtonGame aResume;
	private List<Label> labels = new ArrayList<Label>();
	private GameManager gameManager;
	private ButtonGameListener listener;
	
	public TaskDialog(GameManager gameManager) {
		super("",Assets.skin);
		
		this.gameManager = gameManager;
		
		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		getBackground().setMinWidth(MatchUtil.getDipX(400));
		getBackground().setMinHeight(MatchUtil.getDipY(270));
		
		setUpScreenElements();
		setUpMenu();
	}
	
	@Override
	public void setUpScreenElements() {
		this.listener = new ButtonGameListener();
		
		// Labels are added in name/value pairs, and each value is prefixed with ": ". setUpMenu
		// relies on this even/odd order to put each pair on one row.
		labels.add(createLabel(Language.get("task.level")));
		labels.add(createLabel(": "+gameManager.getLevel().level));
		
		labels.add(createLabel(Language.get("task.row")));
		labels.add(createLabel(": "+gameManager.getLevel().row));
		
		labels.add(createLabel(Language.get("task.column")));
		labels.add(createLabel(": "+gameManager.getLevel().column));
		
		labels.add(createLabel(Language.get("task.time")));
		// The time is shown through formatTimer, so it reads as minutes and seconds rather than a
		// raw count.
		labels.add(createLabel(": "+formatTimer(gameManager.getLevel().time)));
		
		this.aResume = MatchUtil.makeGameButton(null,null, Assets.img_buttonresume, listener);
	}

	@Override
	public void setUpMenu() {
		getContentTable().debug();
		MatchUtil.setUpBanner(getContentTable(), 2);
		
		for(int i = 0; i < labels.size(); i++){
			Label lbl = labels.get(i);
			
			getContentTable().add(lbl).expandX().fillX().padLeft(MatchUtil.getDipX(30));
			// Odd indices hold the value labels, so a row ends after each pair. The eight labels
			// therefore give four rows of two cells.
			if(i%2!=0) getContentTable().row();
		}
		
		
		getButtonTable().debug();
		getButtonTable().defaults().padBottom(MatchUtil.getDipX(20)).padLeft(MatchUtil.getDipX(20)).padRight(MatchUtil.getDipX(20));
		getButtonTable().add(aResume).width(aResume.getWidth()).height(aResume.getHeight());
	}

	public void open(){
		// Visibility is reset here because the resume click hides the dialog with
		// setVisible(false) rather than removing it from the stage.
		setVisible(true);
		show(gameManager.getStage());
	}
	
	@Override
	protected void result(Object object) {
		super.result(object);
	}
	
	@Override
	public void act(float delta) {
		// Actions, including the show animation, advance only while the state is GAME_PAUSED. In
		// any other state the dialog stays frozen.
		if(gameManager.getGameState()==GameState.GAME_PAUSED)super.act(delta);
	}
	
	private String formatTimer(int timer) {
		// Whole minutes and the leftover seconds are split out. For example, 125 gives "2m 5s",
		// while 45 has no whole minute and gives just "45s".
		int minute = timer/60;
		int second = timer%60;
		
		return minute == 0 ? second+"s" : minute+"m "+second+"s";
	}

	private Label createLabel(String message){
		CustomLabel lContent = new CustomLabel(message,new Label.LabelStyle(Assets.fontMedium, Color.BLACK),true);
		// Disabling touch keeps the labels from becoming hit targets, so they cannot swallow
		// clicks.
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.left);
		
		return lContent;
	}
	
	private class ButtonGameListener extends ClickListener{
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
		}
		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			
			// Only the resume button is handled. A click whose target is any other actor does
			// nothing.
			if(event.getTarget() == aResume){
				setVisible(false);
				MatchUtil.playSound(Assets.soundPress);
				gameManager.setGameState(GameState.GAME_RUNNING);
				gameManager.getBoardManager().getObstacleManager().run();
			}
		}
	}
}
