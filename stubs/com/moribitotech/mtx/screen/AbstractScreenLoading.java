package com.moribitotech.mtx.screen;

import com.moribitotech.mtx.game.AbstractGame;

/**
 * Stand-in for the MTX framework's AbstractScreenLoading: a screen that sets up its loading view
 * when made and keeps a minimum loading time in seconds.
 */
public abstract class AbstractScreenLoading extends AbstractScreen {
	private int loadingTime;

	public AbstractScreenLoading(AbstractGame game, String screenName) {
		super(game, screenName);
		setUpLoading();
	}

	public abstract void setUpLoading();

	public int getLoadingTime() {
		return loadingTime;
	}

	public void setLoadingTime(int loadingTime) {
		this.loadingTime = loadingTime;
	}
}
