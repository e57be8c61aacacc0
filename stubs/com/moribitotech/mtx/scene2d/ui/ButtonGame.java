package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * Stand-in for the MTX framework's ButtonGame: a libGDX Button with an up and a down drawable and
 * the font its label uses. DIPActive scales the size by the world size ratio.
 */
public class ButtonGame extends Button {
	private final BitmapFont bitmapFont;

	public ButtonGame(BitmapFont bitmapFont, Drawable up, Drawable down, float width, float height,
			boolean DIPActive) {
		super(up, down, null);
		this.bitmapFont = bitmapFont;
		float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
		setSize(width * ratio, height * ratio);
	}

	public BitmapFont getBitMapFont() {
		return bitmapFont;
	}
}
