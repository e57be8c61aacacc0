/*
 * Defines a scene2d dialog built from a title and skin; its two screen setup callbacks do nothing.
 */
package com.pellalor.tool;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.moribitotech.mtx.interfaces.IScreen;

public class ApitutDialog extends Dialog implements IScreen{

	public ApitutDialog(String title, Skin skin) {
		super(title, skin);
	}

	@Override
	public void setUpScreenElements() {
		
	}

	@Override
	public void setUpMenu() {
		
	}
	

}
