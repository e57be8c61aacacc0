package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * Stand-in for the MTX framework's ButtonToggle: a table that shows the "on" region while active
 * and the "off" region otherwise. A click does not switch it; its listeners do.
 */
public class ButtonToggle extends Table {
	private final TextureRegionDrawable on, off;
	private boolean toggleActive;

	public ButtonToggle(TextureRegion on, TextureRegion off, boolean active, float width, float height,
			boolean DIPActive) {
		this.on = new TextureRegionDrawable(on);
		this.off = new TextureRegionDrawable(off);
		float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
		setSize(width * ratio, height * ratio);
		setToggleActive(active);
	}

	public void setToggleActive(boolean active) {
		toggleActive = active;
		setBackground(active ? on : off);
	}

	public void setToggleSwitch() {
		setToggleActive(!toggleActive);
	}

	public boolean isToggleActive() {
		return toggleActive;
	}
}
