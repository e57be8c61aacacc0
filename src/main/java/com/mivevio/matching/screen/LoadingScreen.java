/*
 * Shows a branded loading animation while the asset manager finishes loading. It waits at least
 * the configured loading time before moving on. On first launch it opens a language dialog in
 * place; otherwise it goes to MenuScreen. The three image actors made in setUpLoading have their
 * textures disposed with the screen.
 */
package com.mivevio.matching.screen;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.LanguageDialog;
import com.mivevio.matching.util.Constant;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.screen.AbstractScreenLoading;
import com.moribitotech.mtx.settings.AppSettings;

public class LoadingScreen extends AbstractScreenLoading {
	
	private EmptyActorLight aCorporate;
	private EmptyActorLight aLoading, aLoadinggear;
	
	private LanguageDialog languageDialog;

	private boolean isNextScreenSet = false;
	private boolean isFirstLaunch = false;

	public LoadingScreen(AbstractGame game, String screenname, boolean isFirstLaunch) {
		super(game, screenname);
		this.isFirstLaunch = isFirstLaunch;
	}

	@Override
	public void setUpLoading() {
		setOpenGLClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		setBackButtonActive(false);

		aCorporate = MatchUtil.makeEmptyActorLight(Assets.img_corporate);
		aLoading = MatchUtil.makeEmptyActorLight(Assets.img_loading);
		aLoadinggear = MatchUtil.makeEmptyActorLight(Assets.img_gear);

		Table table = TableLayout.loadingLayout(aCorporate, aLoading, aLoadinggear);
		
		// The loading image slides in from the right edge and stops 10 units short of the
		// pinpoint. At the same time, the gear slides in from off-screen left to the pinpoint,
		// both over one second.
		float pinpoint = MatchUtil.getDipX(800);
		aLoading.setPosition(AppSettings.SCREEN_W, MatchUtil.getDipY(55));
		aLoading.addAction(Actions.moveTo(pinpoint - aLoading.getWidth() - 10, aLoading.getY(), 1));
		
		aLoadinggear.setPosition(-aLoadinggear.getWidth(), MatchUtil.getDipY(45));
		// rotateBy without a duration finishes in one frame, so forever turns the gear 4 degrees
		// clockwise every frame.
		aLoadinggear.addAction(Actions.parallel(Actions.moveTo(pinpoint, aLoadinggear.getY(), 1), Actions.forever(Actions.rotateBy(-4))));
		
		getStage().addActor(table);

		setLoadingTime(Constant.LoadingScreen);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// update returns true only once all queued assets are loaded. The elapsed-time check then
		// enforces the minimum display time.
		if (getGame().getAssets().getAssetManager().update()) {
			if (getSecondsTime() > getLoadingTime() && !isNextScreenSet) {
				// Set before any work so that the following frames, which still pass both checks,
				// do not reload resources or repeat the transition.
				isNextScreenSet = true;

				((Assets) getGame().getAssets()).loadResource();
				
				if(isFirstLaunch){
					// Stops the endless rotation while the language dialog is shown.
					aLoadinggear.clearActions();
					if(languageDialog == null){
						languageDialog = new LanguageDialog(this);
					}
					languageDialog.open(getStage());

				} else {
					MatchUtil.screenTransition(this, new MenuScreen(getGame()));
				}
			}			
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Frees the textures behind the three image actors after the base screen has been
		// disposed.
		aCorporate.getTextureRegion().getTexture().dispose();
		aLoading.getTextureRegion().getTexture().dispose();
		aLoadinggear.getTextureRegion().getTexture().dispose();	
	}

}
