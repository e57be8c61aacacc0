package com.moribitotech.mtx.asset;

import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.moribitotech.mtx.interfaces.IAssets;

/**
 * Stand-in for the MTX framework's AbstractAssets: owns the AssetManager that the game queues its
 * assets on, and hears its load errors itself.
 */
public abstract class AbstractAssets implements IAssets, AssetErrorListener {
	private final AssetManager assetManager = new AssetManager();

	public AbstractAssets() {
		assetManager.setErrorListener(this);
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}
}
