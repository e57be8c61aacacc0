/*
 * Shows the level buttons as pages placed side by side, one screen width apart, and changes page
 * by sliding the whole world. setUpMenu builds the pages and records their count, which getPages
 * and setSelectedPage rely on, so it must run before either is used.
 */
package com.mivevio.world.level;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.ButtonLevel;
import com.mivevio.matching.util.Constant;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.List;

public class LevelWorld extends AbstractWorldScene2d implements IScreen {
	private ButtonLevel[] actors;
	private int pages;
	private int selectedPage;
	
	public LevelWorld(float posX, float posY, float worldWidth,float worldHeight,AbstractScreen nextScreen) {
		super(posX, posY, worldWidth, worldHeight);
	
		// The buttons must be loaded here, before setUpMenu reads them.
		this.actors = Assets.levelManager.getButtonLevels(nextScreen);
		
		setUpScreenElements();
		setUpMenu();
	}
	
	
	@Override
	public void setUpScreenElements() {
		
	}
	
	@Override
	public void setUpMenu() {
		int x = 0;
		List<Table> tables = TableLayout.levelLayout(Constant.Level_Member, Constant.Level_Column, actors);
		for(Table table: tables)
		{
			// Page n starts at n*SCREEN_W, cast to int at each step, so a one screen shift of the
			// world brings the next page into view.
			table.setPosition(x, 0);
			this.addActor(table);
			x = (int)(x + AppSettings.SCREEN_W);
		}
		
		this.pages = tables.size();
	}
	
	public int getPages() {
		return pages;
	}
	public int getSelectedPage() {
		return this.selectedPage;
	}
	public void setSelectedPage(int selectedPage,boolean withAnim) {
		float animDuration = 0.3f;
		
		// The request is clamped to the page range; with 3 pages, 5 becomes 2 and -1 becomes 0.
		if(selectedPage<0)
			selectedPage = 0;
		
		if(selectedPage>= getPages())
			selectedPage = getPages()-1;
			
		if(this.selectedPage != selectedPage)
		{
			
			// Each call shifts by exactly one screen width: right when going to a lower page, left
			// when going to a higher one. withAnim false makes the move instant.
			if(this.selectedPage > selectedPage)
				addAction(Actions.moveBy(AppSettings.SCREEN_W, 0,!withAnim?0:animDuration));
			else if(this.selectedPage < selectedPage)
				addAction(Actions.moveBy(-AppSettings.SCREEN_W, 0,!withAnim?0:animDuration));
		}
		this.selectedPage = selectedPage;
	}
}
