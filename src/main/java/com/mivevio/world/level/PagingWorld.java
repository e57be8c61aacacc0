/*
 * Shows one toggle button per level page as a page indicator row. It reads the page count from the
 * parent LevelScreen's LevelWorld, so that world must exist first. setSelectedPage clamps the
 * index and resets the toggles around the chosen page.
 */
package com.mivevio.world.level;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.screen.LevelScreen;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.settings.AppSettings;

public class PagingWorld extends AbstractWorldScene2d implements IScreen {
	private ButtonToggle[] buttonToggle;
	private int selectedPage;
	private LevelScreen parent;
	
	public PagingWorld(LevelScreen parent,float posX, float posY, float worldWidth,float worldHeight) {
		// The world height is scaled by the AppSettings Y position ratio.
		super(posX, posY, worldWidth, AppSettings.getWorldPositionYRatio()*worldHeight);
		this.parent = parent;
		
		this.setUpScreenElements();
		this.setUpMenu();
	}
	
	@Override
	public void setUpScreenElements()
	{
		int pages = parent.getLevelWorld().getPages();
			
		buttonToggle = new ButtonToggle[pages];
		for(int i=0;i<pages;i++)
		{
			buttonToggle[i] = MatchUtil.makeToggleButton(null,null, Assets.img_pagingbutton,null);
		}
		// The first toggle is switched at start to match the default selected page 0; zero pages
		// would throw ArrayIndexOutOfBoundsException here.
		buttonToggle[0].setToggleSwitch();
	}
	

	@Override
	public void setUpMenu()
	{
		Table table = TableLayout.pagingLayout(buttonToggle);
		this.addActor(table);
	}
	
	public int getSelectedPage() {
		return this.selectedPage;
	}
	
	public void setSelectedPage(int selectedPage) {
		// Clamped to the toggle range, so an index past the end selects the last page.
		if(selectedPage<0)
			selectedPage = 0;
		
		if(selectedPage>=buttonToggle.length)
			selectedPage = buttonToggle.length-1;
		
		this.selectedPage = selectedPage;
		
		// Every toggle that is not active is switched first; the selected one is then switched
		// again below.
		for(ButtonToggle bts:buttonToggle)
		{
			if(bts.isToggleActive())
				continue;
			
			bts.setToggleSwitch();
		}
		ButtonToggle bt = buttonToggle[selectedPage];
		bt.setToggleSwitch();
	}
	

	
}
