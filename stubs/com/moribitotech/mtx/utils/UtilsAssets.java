/*
 * Every texture gets linear filtering here, whatever filter is passed.
 */
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Stand-in for the MTX framework's UtilsAssets: texture loading and filtering.
 */
public class UtilsAssets {
	public enum Filter {
		Linear_Linear
	}

	public static void addFilter(Texture texture, Filter filter) {
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public static Texture loadTexture(String path, Filter filter) {
		Texture texture = new Texture(Gdx.files.internal(path));
		addFilter(texture, filter);
		return texture;
	}
}
