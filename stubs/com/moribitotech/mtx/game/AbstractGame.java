package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Stand-in for the MTX framework's AbstractGame: a libGDX Game that holds the assets and moves
 * between screens with an action on each stage.
 */
public abstract class AbstractGame extends Game {
	private AbstractAssets assets;

	public AbstractAssets getAssets() {
		return assets;
	}

	public void setAssets(AbstractAssets assets) {
		this.assets = assets;
	}

	/**
	 * Runs actionFrom on the screen left, then shows the next screen, runs actionTo on it and
	 * disposes the screen left; without effect the switch happens at once.
	 */
	public void setScreenWithTransition(final AbstractScreen from, Action actionFrom,
			final AbstractScreen to, final Action actionTo, boolean effect) {
		if (!effect) {
			switchScreen(from, to, actionTo);
			return;
		}
		from.getStage().addAction(Actions.sequence(actionFrom, Actions.run(new Runnable() {
			@Override
			public void run() {
				// Switched on the next frame, so the stage is not disposed while it acts.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						switchScreen(from, to, actionTo);
					}
				});
			}
		})));
	}

	private void switchScreen(AbstractScreen from, AbstractScreen to, Action actionTo) {
		setScreen(to);
		to.getStage().addAction(actionTo);
		from.dispose();
	}
}
