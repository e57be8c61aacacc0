/*
 * A single tile on the board. Each tile shows the atlas region named after it and can flip to a
 * question mark. A tap marks it as selected and hands it to the answer manager, which later calls
 * correct or wrong on it. Its identity is a random UUID, so two tiles with the same fruit name are
 * still different objects in collections. act runs actions only while the game is running or won,
 * which freezes its animations during a pause. flip and freely apply the FLIP and FREELY obstacles
 * using speed values from the Level.
 */
package com.mivevio.matching.custom;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.callback.IAnswerCallback;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.manager.ObstacleManager;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.model.Level;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.models.SmartActor;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;

import java.util.UUID;

public class Puzzle extends SmartActor implements IAnswerCallback {

    /**
     * Random per instance; equals and hashCode rely only on this value.
     */
    public UUID uuid = UUID.randomUUID();
    public BoardManager boardManager;
    /**
     * Starts as NONE and is changed by flip or freely.
     */
    public ObstacleManager.ObstacleType obstacle;
    public TextureRegion trQuestion, trFruit;
    public int tempZIndex = 0;
    public Puzzle top, right, bottom, left;
    /**
     * Set by freely to the position the tile had before it started moving.
     */
    public Vector2 counterPosition = null;
    public float tempScale = 1;

    public Puzzle(BoardManager boardManager, String name, float width, float height, boolean DIPActive){
        super(width, height, MatchUtil.getRandomObj(), DIPActive);
        obstacle = ObstacleManager.ObstacleType.NONE;
        trQuestion = Assets.atlas.findRegion(Assets.img_question);
        this.boardManager = boardManager;
        setName(name);
        setTouchable(Touchable.enabled);

        // fruit texture
        trFruit = Assets.atlas.findRegion(name);
        // The tile's name must match an atlas region, because the fruit texture is looked up by
        // it.
        setTextureRegion(trFruit, true);

        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A press only writes the tile's touchable state and z-index to the debug info;
                // the answer is handled on click.
                boardManager.getGameManager().getGameScreen().getDebugManager()
                        .setInfo("(T:" + getTouchable() + ", Z:" + getZIndex() + ")");
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Selection is shown before the answer manager sees the tile, and the manager may
                // then call correct or wrong on it.
                MatchUtil.puzzleSelected(Puzzle.this);
                boardManager.getGameManager().getAnswerManager().addAnswer(Puzzle.this);
            }
        });

        UtilsOrigin.setActorOrigin(this, UtilsOrigin.Origin.CENTER);
    }

    public Puzzle duplicate(String name){
        // The copy shares the board and size, but gets a new UUID, so it never equals this tile.
        return new Puzzle(boardManager, name, getWidth(), getHeight(), true);
    }

    @Override
    public void correct(Action action) {
        // Running actions and the tap listener are removed first, so the removal action from
        // puzzleGone is the only one left on the tile.
        clearActions();
        clearListeners();
        MatchUtil.puzzleGone(this, action);
    }

    @Override
    public void wrong() {
        MatchUtil.puzzleUnSelected(this);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the UUID is hashed, in line with equals, so tiles can be found and removed by
        // identity in hash-based collections.
        result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
        return result;
    }

    /** Two puzzle compare with its ID, whether that's same or not.
     *  to instance remove of an object. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Puzzle other = (Puzzle) obj;
        if (uuid == null) {
            if (other.uuid != null)
                return false;
        } else if (!uuid.equals(other.uuid))
            return false;
        return true;
    }

    @Override
    public void act(float delta) {
        // In any other state, such as GAME_PAUSED, the tile's actions stop advancing.
        if (boardManager.getGameManager().getGameState() == GameState.GAME_RUNNING ||
                        boardManager.getGameManager().getGameState() == GameState.GAME_LEVELWIN) {
            super.act(delta);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }


    /**
     * Starts itself again once on the shared Timer, but only while the fruit face is up and the
     * tile is still in play.
     */
    public void flip(final Level level, final Action action){
        // The obstacle type is recorded even when the tile is no longer touchable.
        obstacle = ObstacleManager.ObstacleType.FLIP;
        if (getTouchable() == Touchable.enabled){
            /** Repeat when texture is picture only. */
            if (getTextureRegion() == trFruit) {
                // Example: flipSpeed 1.2 rounds up to 2, so the next flip comes after a random 8
                // to 16 seconds on the shared Timer.
                int repeat = (int) Math.round(Math.ceil(level.flipSpeed));
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        flip(level, action);
                    }
                }, MatchUtil.getRandomInt(repeat*4, repeat*8));
            }
            // The flip itself runs on every call that passes the touchable check, whether or not a
            // repeat was scheduled.
            MatchUtil.flip(level, this, trFruit, trQuestion, action);
        }
    }

    public void freely(Level level){
        obstacle = ObstacleManager.ObstacleType.FREELY;
        /** Int round-up.*/
        int repeat01 = (int) Math.round(Math.ceil(level.freelySpeed));
        int repeat02 = (int) Math.round(Math.ceil(level.freely));
        // The largest x and y that keep the whole tile inside the target world size.
        int x = (int) (AppSettings.WORLD_TARGET_WIDTH - getWidth());
        int y = (int) (AppSettings.WORLD_TARGET_HEIGHT - getHeight());
        int t = MatchUtil.getRandomInt(repeat01, repeat01 + repeat02);
        counterPosition = new Vector2(getX(), getY());
        // The tile is raised above its siblings so it draws over the other tiles while it moves.
        setZIndex(1000);
        startActionMoveFreely(t, x, y, level.freelySpeed);
    }
}
