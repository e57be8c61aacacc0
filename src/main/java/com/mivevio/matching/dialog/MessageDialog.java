/*
 * Shows an advert from an Ads.SubAd as a dialog: the ad's description as a label, its image as a
 * clickable banner when one loads, and a resume button that hides the dialog. setUpScreenElements
 * loads the image through Assets.myAd, stores it back on the SubAd and wraps it in an actor whose
 * clicks report a banner click. setUpMenu adds that actor only if it was created. If the image
 * load fails or returns nothing, the dialog is left with just the text and the button.
 */
package com.mivevio.matching.dialog;

import com.mivevio.facebook.Ads;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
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

public class MessageDialog extends Dialog implements IScreen{

	private ButtonGameListener listener;
	private ButtonGame aResume;
	private Label label;
	/**
	 * Stays null unless an image region loaded, and setUpMenu checks it before adding the banner
	 * row.
	 */
	private Actor actor = null;
	private Ads.SubAd subAd;
	
	public MessageDialog(Ads.SubAd subAd) {
		super("", Assets.skin);
		this.subAd = subAd;

		setBackground(new TextureRegionDrawable(Assets.atlas.findRegion(Assets.img_dialogbackgroundsmall)));
		getBackground().setMinWidth(MatchUtil.getDipX(400));
		getBackground().setMinHeight(MatchUtil.getDipY(250));

		setUpScreenElements();
		setUpMenu();

	}

	@Override
	public void setUpScreenElements() {

		listener = new ButtonGameListener();

		label = createLabel(subAd.desc);

		try{
			// The loaded region is written onto the SubAd itself, so other code holding the same
			// SubAd sees it.
			subAd.textureRegion = Assets.myAd.loadImage(subAd);
			if(subAd.textureRegion != null){
				float originalWidth = subAd.textureRegion.getRegionWidth();
				float originalHeight = subAd.textureRegion.getRegionHeight();

				actor = MatchUtil.makeEmptyActorLight(subAd.textureRegion);
				// Clicks on the image go to the ad service instead of the shared button listener,
				// so they do not hide the dialog.
				actor.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Assets.myAd.clickBanner(subAd);
					}
				});

				// Never grow the banner beyond the image's own size
				actor.setSize(
						actor.getWidth() > originalWidth ? originalWidth : actor.getWidth(),
								actor.getHeight() > originalHeight ? originalHeight : actor.getHeight()
						);
			}
		}catch (Exception e) {
			// Any exception while loading or wrapping the image is printed and swallowed, so
			// construction carries on and the resume button is still made.
			e.printStackTrace();
		}

		aResume = MatchUtil.makeGameButton(null, null, Assets.img_buttonresume, listener);
	
	}

	@Override
	public void setUpMenu() {
		getContentTable().debug();
		// The banner fills the width above the description and ends its row, so the label falls on
		// the next line.
		if(actor != null)getContentTable().add(actor).fillX().center().top().pad(MatchUtil.getDipX(20)).row();
		getContentTable().add(label);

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
				// Resume only hides the dialog; open sets it visible again before the next show.
				setVisible(false);
			}
		}
	}

}
