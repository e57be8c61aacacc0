/*
 * Each frame clears to the stored colour, stretches the optional background over the whole stage,
 * then acts and draws the stage and adds the frame time to the seconds counter; show hands input
 * to the stage, whose listener reacts to the back key only after setBackButtonActive(true).
 */
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.moribitotech.mtx.game.AbstractGame;

/**
 * Stand-in for the MTX framework's AbstractScreen: a screen with its own stage (one unit per
 * pixel), a clear colour, a background drawn behind the stage, a seconds counter and the platform
 * back key.
 */
public abstract class AbstractScreen implements Screen {
	private final AbstractGame game;
	private final String screenName;
	private final Stage stage;
	private float red, green, blue, alpha;
	private TextureRegion backgroundTexture;
	private float secondsTime;
	private boolean backButtonActive;

	public AbstractScreen(AbstractGame game, String screenName) {
		this.game = game;
		this.screenName = screenName;
		this.stage = new Stage(new ScreenViewport());
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (backButtonActive && keycode == Input.Keys.BACK) {
					keyBackPressed();
					return true;
				}
				return false;
			}
		});
	}

	public AbstractGame getGame() {
		return game;
	}

	public Stage getStage() {
		return stage;
	}

	public void setOpenGLClearColor(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public void setBackgroundTexture(TextureRegion backgroundTexture) {
		this.backgroundTexture = backgroundTexture;
	}

	/** Whole seconds this screen has been rendered. */
	public int getSecondsTime() {
		return (int) secondsTime;
	}

	public void setBackButtonActive(boolean backButtonActive) {
		this.backButtonActive = backButtonActive;
		Gdx.input.setCatchKey(Input.Keys.BACK, backButtonActive);
	}

	/** Called on the platform back key while the back button is active. */
	public void keyBackPressed() {
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(red, green, blue, alpha);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.getViewport().apply();
		if (backgroundTexture != null) {
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.draw(backgroundTexture, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		stage.act(delta);
		stage.draw();
		secondsTime += delta;
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public String toString() {
		return screenName;
	}
}
