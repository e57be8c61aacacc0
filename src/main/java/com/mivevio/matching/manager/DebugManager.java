/*
 * Shows one line of text in a full-screen table on the given stage, anchored to a chosen corner or
 * the center. Callers change the text through setInfo or the public field. The text reaches the
 * label only when update is called while the manager is active.
 */
package com.mivevio.matching.manager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class DebugManager {
	public enum DebugPosition {
		CENTER,
		TOP_LEFT,
		TOP_RIGHT,
		BOTTOM_LEFT,
		BOTTOM_RIGHT;
	}
						
	private Label labelInfo;
	private Table table;
	/**
	 * When false, update leaves the label showing its last text.
	 */
	private boolean active = true;
	public String information = "Debug";
	private Stage stage;
	private BitmapFont font;
		
	public DebugManager(Stage stage, BitmapFont font, DebugPosition debugPosition) {
		this.stage = stage;
		this.font = font;
		this.setUp(debugPosition);
	}

	public void setDebugManagerActive(boolean isActive) {
		this.active = isActive;
	}
	
	private void setUp(DebugPosition debugPosition) {
		this.table = new Table();
		this.table.setFillParent(true);
		// The overlay ignores input, so touches reach the actors beneath it.
		this.table.setTouchable(Touchable.disabled);
		this.stage.addActor(this.table);
		this.setUpBencmarks();
		this.setUpPosition(debugPosition);
	}	
	
	private void setUpBencmarks() {
		Label.LabelStyle style = new Label.LabelStyle(this.font, null);
		
		this.labelInfo = new Label("", style);
		
		// An empty cell comes first, then the label on its own left-aligned row, then another
		// empty row.
		this.table.add();
		this.table.row().left();
		this.table.add(this.labelInfo);
		this.table.row().left();
		this.table.add().left();
	}		
	
	public void update() {
		if(this.active) {
			this.labelInfo.setText(this.information);
		}
	}

	public void setInfo(String info) {
		this.information = info;
	}
		
	/**
	 * Can be called again later to move the text; a null position throws at the switch.
	 */
	public void setUpPosition(DebugPosition debugPosition) {
		switch(debugPosition) {		
			case CENTER: {this.table.center(); break;}
			case TOP_LEFT: {this.table.top().left(); break;}
			case TOP_RIGHT: {this.table.top().right(); break;}
			case BOTTOM_LEFT: {this.table.bottom().left(); break;}
			case BOTTOM_RIGHT: {this.table.bottom().right(); break;}		
			default: {this.table.top().left(); break;}				
		}
	}
}
