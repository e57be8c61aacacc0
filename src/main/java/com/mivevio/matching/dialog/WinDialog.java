/*
 * Shows the level-won dialog: a message, one star per earned star, and buttons to go to the level
 * list, replay, move on, or share the result on Facebook or Twitter. Each star pops in after the
 * previous one, with a sound. The star count is read from the statistic manager once at
 * construction. Because act is gated on GAME_LEVELWIN, the star animations only progress after the
 * win. The navigation buttons replace the game screen through MatchUtil.screenTransition, and the
 * share buttons act only when the social service reports a network connection.
 */
package com.mivevio.matching.dialog;

import com.mivevio.facebook.MyListernerShareFacebook;
import com.mivevio.matching.Matching;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;

import java.util.ArrayList;
import java.util.List;

public class WinDialog extends Dialog implements IScreen {

	/**
	 * Holds one actor per earned star, in pop-in order. The list is filled before setUpMenu lays
	 * the stars out.
	 */
	private List<Actor> aStars = new ArrayList<Actor>();
	private ButtonGameListener listener;
	private ButtonGame aReturn;
	private ButtonGame aRestart;
	private ButtonGame aContinue;
	private ButtonGame aFacebook;
	private ButtonGame aTwitter;
	private BoardManager boardManager;
	/**
	 * Counts stars whose pop-in has finished, because the last action in each star's sequence adds
	 * one.
	 */
	private int starCounter;
	private Label lContent;

	public WinDialog(BoardManager boardManager) {
		super("", Assets.skin);
		
		this.boardManager = boardManager;
		
		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		getBackground().setMinWidth(MatchUtil.getDipX(300));
		getBackground().setMinHeight(MatchUtil.getDipY(350));

		setUpScreenElements();
		setUpMenu();
	}

	@Override
	public void setUpScreenElements() {
		this.listener = new ButtonGameListener();
		
		this.lContent = createLabel(Language.get("game.win"));
		
		// Star i starts scaled to zero, waits i*0.5 s, plays the star sound, then grows to full
		// size over 0.25 s. With 3 stars, the sounds fall at 0, 0.5 and 1.0 s, and the last star
		// reaches full size at 1.25 s.
		for(int i = 0; i < boardManager.getStatisticManager().star; i++){
			Actor actor = MatchUtil.makeEmptyActor(Assets.img_bigstar);
			actor.addAction(Actions.sequence(
					Actions.scaleTo(0,0),
					Actions.delay(i*0.5f),
					new Action() {
						@Override
						public boolean act(float delta) {
							MatchUtil.playSound(Assets.soundStar);
							return true;
						}
					},
					Actions.scaleTo(1, 1, 0.25f),
					new Action() {
						@Override
						public boolean act(float delta) {
							starCounter++;
							return true;
						}
					}
					));
			
			
			
			aStars.add(actor);
		}
		
		this.aReturn 	= MatchUtil.makeGameButton(null,null, Assets.img_buttonreturn, listener);
		this.aRestart 	= MatchUtil.makeGameButton(null,null, Assets.img_buttonrestart, listener);
		this.aContinue 	= MatchUtil.makeGameButton(null,null, Assets.img_buttoncontinue, listener);
		this.aFacebook 	= MatchUtil.makeGameButton(Assets.fontBig,Language.get("menu.facebook"), Assets.img_gamebutton , listener);
		this.aTwitter 	= MatchUtil.makeGameButton(Assets.fontBig,Language.get("menu.twitter"), Assets.img_gamebutton , listener);
	}

	@Override
	public void setUpMenu() {
		getContentTable().debug();
		MatchUtil.setUpBanner(getContentTable(), 3);
		
		// The message spans all three columns so it sits alone above the star row. The button
		// table below uses the same three-column layout.
		getContentTable().add(lContent).colspan(3).expandX().fillX().center().row();
		
		Table starTable = MenuCreator.createTable(false, null);
		for (Actor aStar : aStars) {
			starTable.add(aStar).width(aStar.getWidth()).height(aStar.getHeight()).padLeft(MatchUtil.getDipX(3)).padRight(MatchUtil.getDipX(3));
		}
		getContentTable().add(starTable).expandX().fillX().center();
		
		getButtonTable().debug();
		getButtonTable().defaults().padBottom(MatchUtil.getDipX(20)).padLeft(MatchUtil.getDipX(20)).padRight(MatchUtil.getDipX(20));
		getButtonTable().add(aReturn).width(aReturn.getWidth()).height(aReturn.getHeight());
		getButtonTable().add(aRestart).width(aRestart.getWidth()).height(aRestart.getHeight());
		// Calling row() after the third button puts the share buttons on a line of their own.
		getButtonTable().add(aContinue).width(aContinue.getWidth()).height(aContinue.getHeight()).row();
		
		Table tblButton = MenuCreator.createTable(false, null);
		tblButton.add(aFacebook).width(aFacebook.getWidth()).height(aFacebook.getHeight());
		tblButton.add(aTwitter).width(aTwitter.getWidth()).height(aTwitter.getHeight());
		// The two social buttons sit in a nested table that spans all three columns. This way they
		// share that full width instead of taking two of the three cells.
		getButtonTable().add(tblButton).expand().fill().colspan(3).padBottom(MatchUtil.getDipX(20));
	}

	public void open() {
		show(boardManager.getGameManager().getStage());
	}

	@Override
	protected void result(Object object) {
		super.result(object);
	}
	
	@Override
	public void act(float delta) {
		// Gating on GAME_LEVELWIN means the show animation and the star pop-ins only progress once
		// the level is won.
		if(boardManager.getGameManager().getGameState() == GameState.GAME_LEVELWIN)super.act(delta);
	}
	
	private Label createLabel(String message){
		CustomLabel lContent = new CustomLabel(message,new Label.LabelStyle(Assets.fontBig, Color.BLACK),true);
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.center);
		
		return lContent;
	}

	private class ButtonGameListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);

			// Each check below is independent. The press sound at the end plays on every click,
			// even one whose target is none of the buttons.
			if(event.getTarget() == aReturn){
				MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new LevelScreen(boardManager.getGameManager().getGameScreen().getGame()));
			}
			
			if(event.getTarget() == aRestart){
				MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new GameScreen(boardManager.getGameManager().getGameScreen().getGame()));
			}
			
			if(event.getTarget() == aContinue){
				// currentLevel is incremented before the bound check and stays incremented either
				// way. For example, with totalLevel 20 and currentLevel 19, it becomes 20, fails
				// the check, and the level screen opens instead of a new game.
				Assets.levelManager.currentLevel++;
				
				if(Assets.levelManager.currentLevel< Assets.levelManager.totalLevel){
					MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new GameScreen(boardManager.getGameManager().getGameScreen().getGame()));
				}else{
					MatchUtil.screenTransition(boardManager.getGameManager().getGameScreen(), new LevelScreen(boardManager.getGameManager().getGameScreen().getGame()));
				}
			}
			
			// Without a network connection this branch is skipped, and the click only plays the
			// press sound.
			if(event.getTarget() == aFacebook && Assets.mySocial.isNetworkConected()){
				// The template receives three values in this order: star count, level number,
				// time.
				String level_completed = Language.append("fb.level.status", new String[]{
						String.valueOf(boardManager.getStatisticManager().star), 
						String.valueOf(boardManager.getGameManager().getLevel().level),
						String.valueOf(boardManager.getStatisticManager().time)
				});

				String caption  = Language.get("fb.caption");

				//launch facebook dialog
				Assets.mySocial.fbStatusDialog(new MyListernerShareFacebook(), level_completed, caption);
			}
			
			if(event.getTarget() == aTwitter && Assets.mySocial.isNetworkConected()){
				String level_completed = Language.append("fb.level.status.twitter", new String[]{
						String.valueOf(boardManager.getStatisticManager().star), 
						String.valueOf(boardManager.getGameManager().getLevel().level),
						String.valueOf(boardManager.getStatisticManager().time)
				});
				
				// The tweet is the localized status text, followed by ". " and the store URL
				// constant.
				Assets.mySocial.twStatusDialog(level_completed+". "+Matching.GOOGLEPLAY_MARKET_URL);
			}
			
			MatchUtil.playSound(Assets.soundPress);
		}
	}
}
