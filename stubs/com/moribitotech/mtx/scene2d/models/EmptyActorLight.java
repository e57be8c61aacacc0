package com.moribitotech.mtx.scene2d.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * Stand-in for the MTX framework's EmptyActorLight: an actor that draws its texture region over
 * its bounds with its colour, origin, scale and rotation. DIPActive scales the size by the world
 * size ratio.
 */
public class EmptyActorLight extends Actor {
	private TextureRegion textureRegion;
	private boolean isTextureRegionActive;

	public EmptyActorLight(float width, float height, boolean DIPActive) {
		float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
		setSize(width * ratio, height * ratio);
	}

	public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
		this.textureRegion = textureRegion;
		this.isTextureRegionActive = isTextureRegionActive;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTextureRegionActive && textureRegion != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
	}
}
