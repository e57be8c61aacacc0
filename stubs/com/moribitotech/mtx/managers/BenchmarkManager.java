package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Stand-in for the MTX framework's BenchmarkManager: a label over the stage that update() fills
 * with the frames per second while active.
 */
public class BenchmarkManager {
	public enum BenchmarkPosition {
		TOP_LEFT
	}

	private final Label label;
	private boolean active = true;

	public BenchmarkManager(Stage stage, BitmapFont font, BenchmarkPosition position) {
		Table table = new Table();
		table.setFillParent(true);
		table.setTouchable(Touchable.disabled);
		table.top().left();
		label = new Label("", new Label.LabelStyle(font, null));
		table.add(label);
		stage.addActor(table);
	}

	public void setBenchmarkManagerActive(boolean active) {
		this.active = active;
	}

	public void update() {
		if (active) {
			label.setText("FPS: " + Gdx.graphics.getFramesPerSecond());
		}
	}
}
