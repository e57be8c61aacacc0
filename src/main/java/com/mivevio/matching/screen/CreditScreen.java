/*
 * Shows a scrolling credits table over the background texture and returns to the menu on back or
 * backspace. The constructor fills creditList before setUpMenu builds the table from it, so that
 * order must hold.
 */
package com.mivevio.matching.screen;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.matching.util.TableLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class CreditScreen extends AbstractScreen implements IScreen {

	/**
	 * Latches after the first back request so that a back key held over several frames starts only
	 * one transition.
	 */
	private boolean backexecute = false;
	private List<String[]> creditList = new ArrayList<String[]>();

	public CreditScreen(AbstractGame game) {
		super(game, "CreditScreen");

		setUpScreenElements();
		setUpMenu();
		MatchUtil.setUpBanner(getStage());

	}

	@Override
	public void setUpScreenElements() {
		setOpenGLClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		setBackButtonActive(true);

		// Each entry is a two-element row of role and name that TableLayout.creditLayout turns
		// into the table.
		creditList.add(new String[] { "Programer", "Sam Carter" });
		creditList.add(new String[] { "Graphic Designer", "Sam Carter" });
		creditList.add(new String[] { "Music", "http://www.music-credit.example" });
		creditList.add(new String[] { "Power By", "Libgdx, Mtx" });
		creditList.add(new String[] { "Copy Right", "Example Studio" });

	}

	@Override
	public void setUpMenu() {
		setBackgroundTexture(Assets.atlas.findRegion(Assets.img_background));

		Table table = TableLayout.creditLayout(creditList);
		getStage().addActor(table);

		// Inside the parallel, the zero-duration moveTo runs first and jumps the table below the
		// screen. The second moveTo then starts from there and rises to SCREEN_H minus 90 dip over
		// 20 seconds, and forever restarts the cycle.
		table.addAction(Actions.forever(Actions.parallel(Actions.moveTo(table.getX(),
				-AppSettings.SCREEN_H + MatchUtil.getDipY(90)), Actions.delay(0),
				Actions.moveTo(table.getX(), AppSettings.SCREEN_H - MatchUtil.getDipY(90), 20))));
	}

	@Override
	public void keyBackPressed() {
		if (!backexecute) {// ignore repeated back presses
			backexecute = !backexecute;
			MatchUtil.screenTransition(this, new MenuScreen(getGame()));
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Backspace is polled every frame as a second way out, so it relies on the backexecute
		// latch.
		if (Gdx.input.isKeyPressed(Input.Keys.DEL)) {
			keyBackPressed();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
