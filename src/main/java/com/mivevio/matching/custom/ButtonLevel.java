/*
 * Menu button for a single level. It shows the level number in the top-left corner and a row of
 * star images below it for the stars earned. The lock flag passed to the constructor decides what
 * a click does. A locked button plays a sound and opens a LockDialog. An unlocked one stores the
 * level as current, pauses the menu music and moves to a new GameScreen. initilize must be called
 * after construction to build this content and attach the click listener.
 */
package com.mivevio.matching.custom;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.dialog.LockDialog;
import com.mivevio.matching.screen.GameScreen;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.model.Level;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.utils.UtilsOrigin;

/**
 * Extends ButtonGame, a table-based button, so the label and star row are added as table cells.
 */
public class ButtonLevel extends ButtonGame {

    private Level level;
    private AbstractScreen nextScreen;
    private LockDialog lockDialog;
    /**
     * Fixed at construction; it selects which listener initilize attaches.
     */
    private boolean isLock;

    public ButtonLevel(BitmapFont bitmapFont, TextureRegion trUp, TextureRegion trDown, boolean isLock) {
        // The width comes from the up region and the height from the down region.
        super(bitmapFont, new TextureRegionDrawable(trUp), new TextureRegionDrawable(trDown),
              trUp.getRegionWidth(), trDown.getRegionHeight(), true);
        this.isLock = isLock;
        setTouchable(Touchable.enabled);
        UtilsOrigin.setActorOrigin(this, UtilsOrigin.Origin.CENTER);
    }

    /**
     * Calling this more than once would add the widgets and a listener again, so it belongs right
     * after construction.
     */
    public void initilize(String starImageName, Level level, AbstractScreen nextScreen){
        this.level = level;
        this.nextScreen = nextScreen;
        /** Add Default Widget. */
        init(starImageName);

        debug();

        if (isLock){
            addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    MatchUtil.playSound(Assets.soundPress);
                    // The dialog is created on the first click and reused for later clicks on this
                    // button.
                    if (lockDialog == null){
                        lockDialog = new LockDialog(level);
                    }
                    lockDialog.open(getStage());
                }
            });
        } else {
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // The chosen level number is stored in the shared level manager before the
                    // switch, so the new screen can read it from there.
                    Assets.levelManager.setCurrentLevel(level.level);
                    MatchUtil.playSound(Assets.soundPress);
                    MatchUtil.pauseMusic(Assets.musicDreammaster);
                    // A new GameScreen is created on each click, using the game object held by
                    // nextScreen.
                    MatchUtil.screenTransition(nextScreen, new GameScreen(nextScreen.getGame()));
                }
            });
        }
    }

    public void init(String starImageName){
        // The label uses the button's font and its current colour, and is not touchable, so clicks
        // fall through to the button.
        Label text = new Label(String.valueOf(level.level), new Label.LabelStyle(getBitMapFont(), getBitMapFont().getColor()));
        text.setTouchable(Touchable.disabled);
        // The number spans three columns so the star row underneath is not limited by it.
        add(text).expand().fillX().top().left().colspan(3).padLeft(MatchUtil.getDipX(13)).padTop(MatchUtil.getDipY(5)).row();

        Table star = MenuCreator.createTable(false, null);
        star.defaults().pad(MatchUtil.getDipX(2));

        // Only star values 1, 2 and 3 add images; any other value, 0 included, leaves the star
        // table empty.
        if (level.star == 1){
            EmptyActorLight starOne = MatchUtil.makeEmptyActorLight(starImageName);
            star.add(starOne);
        }
        if (level.star == 2){
            EmptyActorLight starOne = MatchUtil.makeEmptyActorLight(starImageName);
            // The opposite bottom paddings of -7 and +7 place the two stars at different heights.
            star.add(starOne).padBottom(MatchUtil.getDipY(-7));
            EmptyActorLight starTwo = MatchUtil.makeEmptyActorLight(starImageName);
            star.add(starTwo).padBottom(MatchUtil.getDipY(7));
        }
        if (level.star == 3){
            EmptyActorLight starOne = MatchUtil.makeEmptyActorLight(starImageName);
            // With three stars the paddings -16, none and +16 stagger the outer stars against the
            // middle one.
            star.add(starOne).padBottom(MatchUtil.getDipY(-16));
            EmptyActorLight starTwo = MatchUtil.makeEmptyActorLight(starImageName);
            star.add(starTwo);
            EmptyActorLight starThree = MatchUtil.makeEmptyActorLight(starImageName);
            star.add(starThree).padBottom(MatchUtil.getDipY(16));
        }

        add(star).expandX().padBottom(MatchUtil.getDipY(12)).center();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
