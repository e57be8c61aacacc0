package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Stand-in for the MTX framework's MenuCreator: makes tables and the game's buttons.
 */
public class MenuCreator {

	public static Table createTable(boolean fillParent, Skin skin) {
		Table table = new Table(skin);
		table.setFillParent(fillParent);
		return table;
	}

	public static ButtonGame createCustomGameButton(BitmapFont bitmapFont, TextureRegion up, TextureRegion down,
			float width, float height, boolean DIPActive) {
		return new ButtonGame(bitmapFont, new TextureRegionDrawable(up), new TextureRegionDrawable(down), width,
				height, DIPActive);
	}

	/** The font is not drawn: the game adds its own label to a toggle. */
	public static ButtonToggle createCustomToggleButton(BitmapFont bitmapFont, TextureRegion on, TextureRegion off,
			boolean active, float width, float height, boolean DIPActive) {
		return new ButtonToggle(on, off, active, width, height, DIPActive);
	}
}
