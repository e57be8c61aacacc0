/*
 * Pause button shown during play. initilize creates a PauseDialog for the board and attaches a
 * listener. On touch down the listener pauses the obstacles, sets the game state to GAME_PAUSED
 * and opens the dialog. The state change also stops Puzzle and TimerBar from updating, since their
 * act methods run only while the game is running.
 */
package com.mivevio.matching.custom;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.PauseDialog;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.utils.UtilsOrigin;

public class ButtonPause extends ButtonGame {

    private PauseDialog pauseDialog;
    private BoardManager boardManager;

    public ButtonPause(BoardManager boardManager, BitmapFont bitmapFont, TextureRegion trUp, TextureRegion trDown, boolean active) {
        super(bitmapFont, new TextureRegionDrawable(trUp), new TextureRegionDrawable(trDown),
                trUp.getRegionWidth(), trUp.getRegionHeight(), active);
        this.boardManager = boardManager;
        setTouchable(Touchable.enabled);
        UtilsOrigin.setActorOrigin(this, UtilsOrigin.Origin.CENTER);
    }

    public void initilize(){
        // The dialog is built once here, so initilize must run before the first touch.
        pauseDialog = new PauseDialog(boardManager);
        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MatchUtil.playSound(Assets.soundPress);
                // Obstacles are paused before the state change and the dialog, so nothing moves
                // once the dialog appears.
                boardManager.getObstacleManager().pause();
                boardManager.getGameManager().setGameState(GameState.GAME_PAUSED);
                pauseDialog.open();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
