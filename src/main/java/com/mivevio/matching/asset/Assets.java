/*
 * Central static store for the game's resources. loadAll only queues the skin, texture atlas,
 * sounds and music on the AssetManager, but it builds the three fonts, the managers and the level
 * data right away. Once the AssetManager has finished, loadResource moves the queued assets into
 * the public static fields and turns on linear filtering for the atlas textures. Other classes
 * read these static fields directly, such as atlas, the sounds and levelManager. Anything that
 * needs atlas, skin or a sound must therefore run only after loadResource.
 */
package com.mivevio.matching.asset;

import com.mivevio.facebook.Ads;
import com.mivevio.facebook.IAd;
import com.mivevio.facebook.ISocial;
import com.mivevio.matching.callback.ActionResolver;
import com.mivevio.matching.manager.LevelManager;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Json;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.interfaces.IAssets;
import com.moribitotech.mtx.managers.FileManager;
import com.moribitotech.mtx.utils.UtilsAssets;

/**
 * Everything here is static, so all code in the game shares one set of assets no matter which
 * Assets instance loaded them.
 */
public class Assets extends AbstractAssets implements IAssets {

    /** Skin and texture atlas. */
    public static Skin skin;
    /**
     * Null until loadResource runs; the region-name constants below are looked up in this atlas.
     */
    public static TextureAtlas atlas;

    /** Managers. */
    public static FileManager fileManager;
    /**
     * Both set by loadManager, and levelManager by loadLevel, during loadAll.
     */
    public static PersistanceManager persistanceManager;
    public static LevelManager levelManager;

    /** Static Image Assets. */
    public static final String img_corporate = "data/corporate.png";
    /**
     * These three are file paths, while the names from img_title on are region names inside the
     * atlas.
     */
    public static final String img_gear = "data/loadinggear.png";
    public static final String img_loading = "data/loading.png";
    public static final String img_title = "title";
    public static final String img_background = "background";
    public static final String img_dialogbackground = "dialogbackground";
    public static final String img_dialogbackgroundsmall = "dialogbackgroundsmall";
    public static final String img_timerbar = "bar";
    public static final String img_timerbarbackground = "barbackground";
    public static final String img_question = "question";
    public static final String img_fruit = "fruit";
    public static final String img_star = "star";
    public static final String img_bigstar = "bigstar";
    public static final String img_bigstarshadow = "bigstarshadow";
    public static final String img_leaf = "leaf";

    /** Button Assets. */
    public static final String[] img_gamebutton = new String[]{"bottonnormal", "bottonnormalpress"};
    /**
     * Each pair is the up region and then the pressed region; the lock button and the flags use
     * the same region twice, so pressing them changes nothing visible.
     */
    public static final String[] img_levelbutton = new String[]{"levelbutton", "levelbuttonpress"};
    public static final String[] img_levelbuttonlock = new String[]{"levelbuttonlock", "levelbuttonlock"};
    public static final String[] img_pagingbutton = new String[]{"pagingoff", "pagingon"};
    public static final String[] img_buttonreturn = new String[]{"buttonreturn", "buttonreturnpress"};
    public static final String[] img_buttonrestart = new String[]{"buttonrestart", "buttonrestartpress"};
    public static final String[] img_buttoncontinue = new String[]{"buttoncontinue", "buttoncontinuepress"};
    public static final String[] img_buttonresume = new String[]{"buttonresume", "buttonresumepress"};
    public static final String[] img_buttonpause = new String[]{"pause", "pausepress"};
    /**
     * Unlike the other pairs, the order here is on first, then off.
     */
    public static final String[] img_buttonoption = new String[]{"optionon", "optionoff"};
    public static final String[] img_indonesia = new String[]{"indonesia", "indonesia"};
    public static final String[] img_us = new String[]{"us", "us"};

    /** Font Assets. */
    private static final String fnt_default = "font/KGBehindTheseHazelEyes.ttf";
    /**
     * Built by loadFonts at sizes 12, 28 and 42 and coloured black.
     */
    public static BitmapFont fontSmall;
    public static BitmapFont fontMedium;
    public static BitmapFont fontBig;

    /** Asset paths. */
    private static final String ATLAS_PATH = "data/spritesheetpack.pack";
    private static final String SKIN_PATH = "skin/uiskin.json";
    private static final String LEVEL_PATH = "level/level.json";

    /** Preloaded Sounds. */
    public static final String snd_click1 = "sound/click1.ogg";
    public static final String snd_correct = "sound/correct.ogg";
    public static final String snd_wrong = "sound/wrong.ogg";
    public static final String snd_press = "sound/pressed.ogg";
    public static final String snd_star = "sound/star.ogg";

    /**
     * Each sound and the music stay null until loadResource fetches them by the matching path
     * constant above.
     */
    public static Sound soundClick1;
    public static Sound soundCorrect;
    public static Sound soundWrong;
    public static Sound soundPress;
    public static Sound soundStar;

    /** Preloaded Musics. */
    public static final String msc_dreamaster = "sound/DreamMaster.mp3";
    public static Music musicDreammaster;

    /** Social networking and ads. */
    public static ISocial mySocial;
    public static IAd myAd;
    public static Ads.SubAd message;
    public static boolean shownMessage = false;

    /** Action Resolver. */
    public static ActionResolver myGoogleService;

    @Override
    public void loadAll(){
        loadSkin();
        loadTextureAtlas();
        loadImages();
        loadFonts();
        loadAnimations();
        loadSoundsAndMusics();

        /** Local Data processing. */
        loadManager();
        loadLevel();
    }

    @Override
    public void loadSkin(){
        getAssetManager().load(SKIN_PATH, Skin.class);
    }

    @Override
    public void loadTextureAtlas(){
        getAssetManager().load(ATLAS_PATH, TextureAtlas.class);
    }

    @Override
    public void loadImages() {
    }

    @Override
    public void loadFonts() {
        // One generator serves all three sizes and is only needed while generating, so it is
        // disposed once the three fonts exist.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(fnt_default));
        loadFontSmall(generator);
        loadFontMedium(generator);
        loadFontBig(generator);
        generator.dispose();
    }

    @Override
    public void loadAnimations() {
    }

    @Override
    public void loadSoundsAndMusics() {
        // Only queued here; fetching them with get before the AssetManager has finished loading
        // fails.
        getAssetManager().load(snd_click1, Sound.class);
        getAssetManager().load(snd_correct, Sound.class);
        getAssetManager().load(snd_wrong, Sound.class);
        getAssetManager().load(snd_press, Sound.class);
        getAssetManager().load(snd_star, Sound.class);
        getAssetManager().load(msc_dreamaster, Music.class);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Load failures are only logged under the "Assets" tag and loading is not stopped.
        Gdx.app.error("Assets", throwable.getMessage());
    }

    /** Used to load Manager, this is not part of AssetManager. */
    public void loadManager(){
        fileManager = new FileManager();
        persistanceManager = new PersistanceManager();
    }

    /** Used to load Level, this is not part of AssetManager. */
    public void loadLevel(){
        // The level file is read synchronously as an internal file, outside the AssetManager
        // queue.
        FileHandle fileHandle = MatchUtil.getFile(LEVEL_PATH, FileManager.FileType.INTERNAL_FILE);
        Json json = new Json();
        // Json fills the LevelManager fields by name from the file, so the JSON keys must match
        // those fields.
        levelManager = json.fromJson(LevelManager.class, fileHandle);
        // The level count is derived from the parsed list, so a file with 30 level entries gives
        // totalLevel 30.
        levelManager.totalLevel = levelManager.levels.size();
    }

    /** Fetches the loaded assets from the AssetManager. */
    public void loadResource(){
        // Must be called only after the AssetManager has finished the queue from loadAll, or these
        // lookups fail.
        skin = getAssetManager().get(SKIN_PATH);
        atlas = getAssetManager().get(ATLAS_PATH);

        /** Set Linear Interpolation to its textures. */
        for (Texture t :  atlas.getTextures()){
            // Every page texture of the atlas gets linear min and mag filtering, so scaled sprites
            // are smoothed.
            UtilsAssets.addFilter(t, UtilsAssets.Filter.Linear_Linear);
        }

        soundClick1 = getAssetManager().get(snd_click1, Sound.class);
        soundCorrect = getAssetManager().get(snd_correct, Sound.class);
        soundWrong = getAssetManager().get(snd_wrong, Sound.class);
        soundPress = getAssetManager().get(snd_press, Sound.class);
        soundStar = getAssetManager().get(snd_star, Sound.class);
        musicDreammaster = getAssetManager().get(msc_dreamaster, Music.class);
    }

    /** Font Description. */
    private FreeTypeFontGenerator.FreeTypeFontParameter fontParameter(int size){
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Only the pixel size is set; every other generator option keeps its default.
        parameter.size = size;
        return parameter;
    }

    private void loadFontSmall(FreeTypeFontGenerator generator){
        // Each size gets its own texture, so the filter is applied per font.
        fontSmall = generator.generateFont(fontParameter(12));
        fontSmall.setColor(Color.BLACK);
        UtilsAssets.addFilter(fontSmall.getRegion().getTexture(), UtilsAssets.Filter.Linear_Linear);
    }

    private void loadFontMedium(FreeTypeFontGenerator generator){
        fontMedium = generator.generateFont(fontParameter(28));
        fontMedium.setColor(Color.BLACK);
        UtilsAssets.addFilter(fontMedium.getRegion().getTexture(), UtilsAssets.Filter.Linear_Linear);
    }

    private void loadFontBig(FreeTypeFontGenerator generator){
        fontBig = generator.generateFont(fontParameter(42));
        fontBig.setColor(Color.BLACK);
        UtilsAssets.addFilter(fontBig.getRegion().getTexture(), UtilsAssets.Filter.Linear_Linear);
    }

}
