package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the MTX framework's AppSettings: the window's size against the 960x540 design size
 * the game is laid out for.
 */
public class AppSettings {
	public static final float WORLD_TARGET_WIDTH = 960;
	public static final float WORLD_TARGET_HEIGHT = 540;
	public static float SCREEN_W = WORLD_TARGET_WIDTH;
	public static float SCREEN_H = WORLD_TARGET_HEIGHT;
	public static float WORLD_WIDTH = WORLD_TARGET_WIDTH;
	public static float WORLD_HEIGHT = WORLD_TARGET_HEIGHT;

	/** Reads the window's size. */
	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
		WORLD_WIDTH = SCREEN_W;
		WORLD_HEIGHT = SCREEN_H;
	}

	public static float getWorldPositionXRatio() {
		return SCREEN_W / WORLD_TARGET_WIDTH;
	}

	public static float getWorldPositionYRatio() {
		return SCREEN_H / WORLD_TARGET_HEIGHT;
	}

	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
