/*
 * Countdown bar for a level. It holds one bar image that moves down to -SCREEN_H plus errorHeigth
 * over the level's time in seconds. When that move ends, a one-off action sets the game state to
 * GAME_LEVELWIN and opens a LoseDialog. act advances the actions only while the game is
 * GAME_RUNNING, so pausing freezes the countdown where it is.
 */
package com.mivevio.matching.custom;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.LoseDialog;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.settings.AppSettings;

public class TimerBar extends Table {

    private BoardManager boardManager;

    public TimerBar(BoardManager boardManager, float w, float h, String bar, float errorHeigth){
        this.boardManager = boardManager;
        // The table size is scaled by the density helpers, and the bar's height follows it.
        setSize(MatchUtil.getDipX(w), MatchUtil.getDipY(h));

        TextureRegion trExtended = Assets.atlas.findRegion(bar);
        // The bar keeps the region's own width but takes the table's height.
        final EmptyActorLight timerBar = new EmptyActorLight(trExtended.getRegionWidth(), getHeight(), true);
        timerBar.setTextureRegion(trExtended, true);
        add(timerBar).expand().fill();

        timerBar.addAction(
                Actions.sequence(
                        Actions.moveTo(
                                timerBar.getX(), -AppSettings.SCREEN_H + errorHeigth, boardManager.getGameManager().getLevel().time),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // The state change also stops this bar's act, and returning true
                                // ends the action, so the dialog opens only once.
                                boardManager.getGameManager().setGameState(GameState.GAME_LEVELWIN);
                                LoseDialog timeOut = new LoseDialog(boardManager);
                                timeOut.open();
                                return true;
                            }
                        })
        );
    }

    @Override
    public void act(float delta) {
        if (boardManager.getGameManager().getGameState() == GameState.GAME_RUNNING) {
            super.act(delta);
        }
    }
}
