/*
 * Shows a small dialog comparing the stars the player holds with the stars a level needs, plus a
 * resume button that dismisses it. setUpScreenElements fills the labels list in caption/value
 * pairs, reading PersistanceManager.totalStar and the level's requiredstar. setUpMenu then walks
 * that list to lay the pairs out two per row. A click on resume hides the dialog, and open makes
 * it visible again before showing it on a stage.
 */
package com.mivevio.matching.dialog;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.matching.util.Language;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.model.Level;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;

import java.util.ArrayList;
import java.util.List;

public class LockDialog extends Dialog implements IScreen{

	private ButtonGameListener listener;
	private ButtonGame aResume;
	/**
	 * Holds the labels in caption, value order: setUpMenu relies on even indices being captions
	 * and odd indices being their values.
	 */
	private List<Label> labels = new ArrayList<Label>();
	private Level level;

	public LockDialog(Level level) {
		super("", Assets.skin);
		this.level = level;

		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		getBackground().setMinWidth(MatchUtil.getDipX(475));
		getBackground().setMinHeight(MatchUtil.getDipY(190));

		setUpScreenElements();
		setUpMenu();

	}

	@Override
	public void setUpScreenElements() {

		listener = new ButtonGameListener();

		labels.add(createLabel(Language.get("level.owned.star")));
		// The star total is read once here, so the dialog keeps showing the count as it stood when
		// the dialog was built.
		labels.add(createLabel(": " + PersistanceManager.totalStar));		
		labels.add(createLabel(Language.get("level.required.star")));
		labels.add(createLabel(": " + level.requiredstar));		

		aResume = MatchUtil.makeGameButton(null, null, Assets.img_buttonresume, listener);
	}

	@Override
	public void setUpMenu() {
		getContentTable().debug();
		MatchUtil.setUpBanner(getContentTable(),2);
		// A row ends after every odd index. With four labels, i=1 closes the owned-stars row and
		// i=3 closes the required-stars row, which gives a two-column grid.
		for(int i = 0; i < labels.size(); i++){
			Label lbl = labels.get(i);
			getContentTable().add(lbl).expandX().fillX().padLeft(MatchUtil.getDipX(20));
			if(i%2 != 0){
				getContentTable().row();
			}
		}
		getButtonTable().debug();
		getButtonTable().defaults().padBottom(MatchUtil.getDipX(20));
		getButtonTable().add(aResume).width(aResume.getWidth()).height(aResume.getHeight());

	}

	public void open(Stage stage) {
		setVisible(true);
		show(stage);
	}

	@Override
	protected void result(Object object) {
		super.result(object);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	private Label createLabel(String message){
		CustomLabel lContent = new CustomLabel(message,new Label.LabelStyle(Assets.fontMedium, Color.BLACK), true);
		lContent.setTouchable(Touchable.disabled);
		lContent.setAlignment(Align.left);
		return lContent;
	}

	private class ButtonGameListener extends ClickListener {
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
		}

		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);

			if(event.getTarget() == aResume){
				// Hiding only clears visibility and leaves the dialog in place, which is why open
				// calls setVisible(true) before show.
				setVisible(false);
			}
		}
	}
}
