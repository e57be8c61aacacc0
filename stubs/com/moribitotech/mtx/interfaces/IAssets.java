package com.moribitotech.mtx.interfaces;

/**
 * Stand-in for the MTX framework's IAssets: the load steps of a game's asset holder.
 */
public interface IAssets {
	void loadAll();
	void loadSkin();
	void loadTextureAtlas();
	void loadImages();
	void loadFonts();
	void loadAnimations();
	void loadSoundsAndMusics();
}
