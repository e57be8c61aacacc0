/*
 * Builds the scene2d tables that position each screen's actors, taking the actors in a fixed
 * positional order so callers must pass them in the order each method indexes. Most builders start
 * from emptyLayout, which adds debug lines only when Constant.isDevelopment is set. levelLayout
 * splits the level buttons into page groups and grids each group through subLevelLayout.
 * boardPuzzleLayout sizes square puzzle cells so that row by column pieces fit the given area.
 */
package com.mivevio.matching.util;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.CustomLabel;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.model.Level;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.utils.UtilsOrigin;

import java.util.ArrayList;
import java.util.List;

public class TableLayout {
	String my="Mytable layout";
	
	/** base table, with debug lines in development */
	public static Table emptyLayout()
	{
		// The returned table is the root that every screen builder below fills in.
		Table table = MenuCreator.createTable(true, null);
		
		if(Constant.isDevelopment)
		{
			table.debugTable();
			table.debug();
		}
		return table;
	}
	
	/*------------------------- CORPORATE SCREEN -------------------------*/
	public static Table corporateLayout(Actor... actors)
	{
		Table table = emptyLayout();
		// Only the first actor is used; calling this with no actors throws
		// ArrayIndexOutOfBoundsException.
		table.add(actors[0]);
		
		return table;
	}
	
	/*------------------------- LOADING SCREEN -------------------------*/
	
	public static Table loadingLayout(Actor... actors)
	{
		Table table = emptyLayout();
		// Actor 0 spans both columns on its own row, so actors 1 and 2 sit side by side beneath
		// it; at least three actors are needed.
		table.add(actors[0]).colspan(2).row();
		table.add(actors[1]);
		table.add(actors[2]);
		
		return table;
	}
	
	/*------------------------- SETTING SCREEN -------------------------*/
	public static Table settingLayout(Actor... actors)
	{
		Table table = emptyLayout();
		
		//left to right
		table.defaults().padBottom(MatchUtil.getDipY(15));
		
		// Actors 0, 2 and 4 fill a left column 250 dip wide, each paired with a right-hand actor
		// on the same row.
		table.add(actors[0]).top().width(MatchUtil.getDipX(250)).fillX().padTop(MatchUtil.getDipY(20));
		table.add(actors[1]).top().width(actors[1].getWidth()).height(actors[1].getHeight()).left().row();
		
		table.add(actors[2]).top().width(MatchUtil.getDipX(250)).fillX().padTop(MatchUtil.getDipY(20));
		table.add(actors[3]).top().width(actors[1].getWidth()).height(actors[1].getHeight()).left().row();
		
		
		table.add(actors[4]).top().width(MatchUtil.getDipX(250)).fillX().padTop(5).padTop(MatchUtil.getDipY(20));
		// The nested table holds actors 5 to 8 as two rows of two and becomes the right-hand cell
		// beside actor 4, so nine actors are needed.
		Table tbl = MenuCreator.createTable(false, null);
		tbl.debug();
		tbl.add(actors[5]).top().width(actors[5].getWidth()).height(actors[5].getHeight()).left();
		tbl.add(actors[6]).top().width(MatchUtil.getDipX(200)).padLeft(MatchUtil.getDipX(10)).padTop(MatchUtil.getDipY(20)).row();
		
		tbl.add(actors[7]).top().width(actors[7].getWidth()).height(actors[7].getHeight()).left();
		tbl.add(actors[8]).top().width(MatchUtil.getDipX(200)).padLeft(MatchUtil.getDipX(10)).padTop(MatchUtil.getDipY(20)).row();
		
		table.add(tbl);
		
		
		return table;
	}
	
	/*------------------------- Mainmenu SCREEN -------------------------*/
	public static Table mainmenuLayout(Actor... actors)
	{
		float pad = MatchUtil.getDipX(25);
		
		// Expects ten actors: 0 is the logo, 1 to 6 the stacked menu buttons, 7 to 9 the social
		// buttons.
		Table gameTable = MenuCreator.createTable(false, null);
		gameTable.add(actors[1]).padBottom(pad).width(actors[1].getWidth()).height(actors[1].getHeight()).row();
		gameTable.add(actors[2]).padBottom(pad).width(actors[2].getWidth()).height(actors[2].getHeight()).row();
		gameTable.add(actors[3]).padBottom(pad).width(actors[3].getWidth()).height(actors[3].getHeight()).row();
		gameTable.add(actors[4]).padBottom(pad).width(actors[4].getWidth()).height(actors[4].getHeight()).row();
		gameTable.add(actors[5]).padBottom(pad).width(actors[5].getWidth()).height(actors[5].getHeight()).row();
		gameTable.add(actors[6]).padBottom(pad).width(actors[6].getWidth()).height(actors[6].getHeight()).row();
		gameTable.debug();
		
		
		float socialPadLeft = MatchUtil.getDipX(30);
		Table socialTable = MenuCreator.createTable(false, null);
		socialTable.add(actors[7]).pad(0).width(actors[7].getWidth()).height(actors[7].getHeight()).padLeft(socialPadLeft);
		socialTable.add(actors[8]).pad(0).width(actors[8].getWidth()).height(actors[8].getHeight()).padLeft(socialPadLeft);
		socialTable.add(actors[9]).pad(0).width(actors[9].getWidth()).height(actors[9].getHeight()).padLeft(socialPadLeft);
		socialTable.debug();
		
		float logoPadRight = MatchUtil.getDipX(75);
		
		// The logo sits left of the button column, with a 75 dip gap between them; the social row
		// goes beneath, spanning both columns and left-aligned.
		Table table = MenuCreator.createTable(true, null);
		table.add(actors[0]).width(actors[0].getWidth()).height(actors[0].getHeight()).padRight(logoPadRight);
		table.add(gameTable).row();
		table.add(socialTable).left().colspan(2);
		table.debug();
		
		return table;
	}
	
	/*------------------------- LEVEL SCREEN -------------------------*/
	public static List<Table> levelLayout(int member,int column,Actor... actors)
	{
		List<Table> tables = new ArrayList<Table>();		
		// One padding value is shared by every page so all pages keep the same cell spacing.
		float pad = MatchUtil.getDipX(25);
		List<Actor[]> listActor = MatchUtil.split(member, actors);
		
		Table table;
		// Each group returned by MatchUtil.split becomes one page table, and the list keeps the
		// group order, so index 0 is the first page.
		for(Actor[] actorGroup : listActor)
		{
			table = subLevelLayout(pad, column, actorGroup);
			tables.add(table);
		}
		return tables;
	}
	
	public static Table subLevelLayout(float pad,int column,Actor... actors)
	{
		Table table = emptyLayout();
		for(int i=0;i<actors.length;i++)
		{
			// A new row starts each time i reaches a multiple of column; for example, column 4
			// with 12 actors breaks before i 4 and 8, giving three rows of four. The i!=0 check
			// keeps the first row from being empty; a column of 0 throws ArithmeticException once
			// i reaches 1.
			if(i!=0 && i%column==0)
			{
				table.row();
			}
			table.add(actors[i]).pad(pad).width(actors[i].getWidth()).height(actors[i].getHeight());
		}
		return table;
	}
	
	/*------------------------- BOARD SCREEN -------------------------*/
	
	public static Table boardLayout()
	{
		return emptyLayout();
	}
	
	static public Table boardPuzzleLayout(float tableWidth,float tableHeight,Level level,List<Puzzle> puzzles)
	{
		Table tablePuzzle = MenuCreator.createTable(false, null);
		tablePuzzle.setWidth(tableWidth);
		tablePuzzle.setHeight(tableHeight);
		tablePuzzle.debug();
		float size,w,h;
		// Cell width is the table width minus (column+1)*2 paddings, shared among the columns; for
		// example, width 600, 4 columns and padding 5 gives (600-50)/4 = 137.5. Height follows the
		// same rule with rows.
		w = (tablePuzzle.getWidth() - ((level.column+1)*2*MatchUtil.getDipX(Constant.Puzzle_Padding)))/level.column;
		h = (tablePuzzle.getHeight() - ((level.row+1)*2*MatchUtil.getDipX(Constant.Puzzle_Padding)))/level.row;
		// Taking the smaller of the two keeps each piece square while still fitting in both
		// directions.
		if(w<h)
			size = w;
		else
			size = h;
		
		// puzzles must hold at least row*column entries, or get(i) throws
		// IndexOutOfBoundsException; rows break every level.column pieces, as in subLevelLayout.
		for(int i=0;i<level.row*level.column;i++)
		{
			if(i!=0 && i%level.column == 0)
				tablePuzzle.row();
			
			puzzles.get(i).setSize(size, size);
			// A centred origin makes rotation and scaling on a piece pivot about its middle.
			UtilsOrigin.setActorOrigin(puzzles.get(i), UtilsOrigin.Origin.CENTER);
			tablePuzzle.add(puzzles.get(i)).pad(MatchUtil.getDipX(Constant.Puzzle_Padding));
		}
		
		return tablePuzzle;
	}

	static public Table boardStatusLayout(Actor... actors)
	{
		Table tableStatus = MenuCreator.createTable(false, null);
		tableStatus.add(actors[0]).width(actors[0].getWidth()).height(actors[0].getHeight()).row();
		// Actor 1 keeps its own width but is stretched to fill the height left below actor 0.
		tableStatus.add(actors[1]).width(actors[1].getWidth()).expandY().fillY();
		tableStatus.debug();
		return tableStatus;
	}
	
	
	/*------------------------- PAGING WORLD -------------------------*/
	
	public static Table pagingLayout(Actor... actors)
	{
		Table table = emptyLayout();
		
		// All actors go on a single row, each with 5 pixels of padding.
		for(Actor actor: actors)
			table.add(actor).pad(5);
		
		return table;
	}
	
	/*------------------------- CREDIT SCREEN -------------------------*/	
	public static Table creditLayout(List<String[]> creditList)
	{
		Table table = emptyLayout();
		table.debug();
		CustomLabel label ;
		// Each array gives two centred lines, element 0 then element 1, so every array needs at
		// least two entries; the 25 dip bottom pad on the second line separates one credit entry
		// from the next.
		for (String[] array :creditList) 
		{
			label = new CustomLabel(array[0], new Label.LabelStyle(Assets.fontBig,Assets.fontBig.getColor()),true);
			label.setAlignment(Align.center);
			table.add(label).fillX().row();
			
			label = new CustomLabel(array[1], new Label.LabelStyle(Assets.fontBig,Assets.fontBig.getColor()),true);
			label.setAlignment(Align.center);
			table.add(label).expandX().fillX().padBottom(MatchUtil.getDipY(25)).row();
		}
		return table;
	}
	
	/*------------------------- Setting SCREEN -------------------------*/	
	public static Table settingLayout(List<String[]> creditList)
	{
		Table table = emptyLayout();
		

		
		return table;
	}
	
}
