package com.moribitotech.mtx.interfaces;

/**
 * Stand-in for the MTX framework's IScreen (MTX is served by no registry): the two set-up steps
 * every screen, dialog and world of the game runs.
 */
public interface IScreen {
	void setUpScreenElements();
	void setUpMenu();
}
