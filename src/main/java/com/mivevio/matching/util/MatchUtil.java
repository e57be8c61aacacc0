/*
 * Static helpers for a libGDX scene2d matching game. They build a shuffled deck of paired fruit
 * tiles and the game's buttons, timer bar and image actors from texture atlas regions, and run the
 * action animations for tile selection, removal and the obstacle moves (swap, slide, rotate,
 * flip). They also read text from internal files or URLs, play sound and music according to user
 * settings, and place ad banners. Shared state is the single Random field plus the static fields
 * of Assets (atlas, message, shownMessage, myAd). Most builders call Assets.atlas.findRegion
 * directly, so the atlas must be loaded first.
 */
package com.mivevio.matching.util;

import com.mivevio.facebook.Ads;
import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.ButtonLevel;
import com.mivevio.matching.custom.ButtonPause;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.custom.TimerBar;
import com.mivevio.matching.dialog.MessageDialog;
import com.mivevio.matching.manager.BoardManager;
import com.mivevio.matching.manager.ObstacleManager;
import com.mivevio.matching.manager.PersistanceManager;
import com.mivevio.model.Level;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.managers.FileManager;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.effects.EffectCreator;
import com.moribitotech.mtx.scene2d.models.EmptyActor;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsAssets;
import com.moribitotech.mtx.utils.UtilsOrigin;
import com.moribitotech.mtx.utils.UtilsRandomizer;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MatchUtil {
    /**
     * One Random instance is shared by getRandomInt and the start index in makePuzzles, and
     * getRandomObj hands it out to callers.
     */
    private static Random random = new Random();
    
    public static Random getRandomObj() {
    	return MatchUtil.random;
    }
    
    
    public static int getRandomInt(final int startIndex, final int endIndex) {
		return UtilsRandomizer.getRandomExclusive(random, startIndex, endIndex);
	}
    
    /**
     * Builds ceil(rows*columns/2) distinct tiles plus their duplicates, trimmed to exactly
     * rows*columns tiles. For a 3x3 level, totPuzzle is 9 and pairPuzzle is 9/2 + 9%2 = 5. The
     * loop adds 2, 4, 6 and 8 tiles, and the fifth pass adds a single unmatched tile, giving 9.
     */
    public static List<Puzzle> makePuzzles(final BoardManager boardManager) {
		List<Puzzle> puzzles = new ArrayList<Puzzle>();
        Level level = boardManager.getGameManager().getLevel();
        final int totPuzzle = (level.row * level.column);
        final int pairPuzzle = (totPuzzle / 2) + (totPuzzle % 2);
        // The random start only picks where the fruit name sequence begins. The modulo and
        // increment below keep each index in 1..MaximumPuzzle and wrap around, so a start of
        // MaximumPuzzle becomes 0 and then 1. When pairPuzzle exceeds MaximumPuzzle, names repeat
        // and more than two tiles share an image.
        int startIndex = UtilsRandomizer.getRandomExclusive(random, 0, Constant.MaximumPuzzle + 1);
        for(int i = 0; i < pairPuzzle; i++) {
        	startIndex = startIndex % Constant.MaximumPuzzle;
        	startIndex++;
        	String name = Assets.img_fruit + startIndex;
        	Puzzle puzzle = MatchUtil.makePuzzle(boardManager, name);
        	puzzles.add(puzzle);
        	// The duplicate is skipped only on an odd board, where the last pass already filled
        	// the final slot.
        	if(puzzles.size() < totPuzzle) {
        		puzzles.add(puzzle.duplicate(name));
        	} else {
        		break;
        	}
        	if(puzzles.size() >= totPuzzle) {
        		break;
        	}
        }
    	// Collections.shuffle(List) uses its own random source, not the shared field, so seeding
    	// that field does not make the layout repeatable.
    	Collections.shuffle(puzzles);
    	return puzzles;
	}
  
    
    /**
     * paused[0] is the normal image and paused[1] the pressed one. initilize must run after
     * construction, before the button is used.
     */
    public static ButtonPause makeButtonPause(final BoardManager boardManager, final String[] paused) {
    	TextureRegion trPaused = Assets.atlas.findRegion(paused[0]);
		TextureRegion trPausedpress = Assets.atlas.findRegion(paused[1]);
		ButtonPause btnPause = new ButtonPause(boardManager, null, trPaused, trPausedpress, true);
		btnPause.initilize();
		return btnPause;
    }
    
    
    public static TimerBar makeTimerBar(final BoardManager boardManager, final String background, final String foreground, final float pauseHeight) {
    	TextureRegion tr = Assets.atlas.findRegion(background);
    	// The bar takes its size from the background region. The foreground is passed on as a
    	// region name for TimerBar to resolve.
    	TimerBar timerBar =  new TimerBar(boardManager, tr.getRegionWidth(), tr.getRegionHeight(), foreground, pauseHeight);
        timerBar.setBackground(new TextureRegionDrawable(tr));
    	return timerBar;
    }

    
    public static Puzzle makePuzzle(final BoardManager boardManager, String name) {
    	// The name must exist in the loaded atlas, because the region's pixel size becomes the
    	// tile's size.
    	TextureRegion tr = Assets.atlas.findRegion(name);
        return new Puzzle(boardManager, name, tr.getRegionWidth(), tr.getRegionHeight(), true);
    }
    
    
    public static EmptyActorLight makeEmptyActorLight(final TextureRegion textureRegion) {
    	// The actor is sized to the region, and its origin is centered so later scale and rotate
    	// actions pivot around the middle.
    	EmptyActorLight actor = new EmptyActorLight(textureRegion.getRegionWidth(), 
  			  textureRegion.getRegionHeight(), true);
        actor.setTextureRegion(textureRegion, true);
        UtilsOrigin.setActorOrigin(actor, UtilsOrigin.Origin.CENTER);
        return actor;
	}
    
    
    public static EmptyActorLight makeEmptyActorLight(final String name) {
    	TextureRegion textureRegion = null;
    	// When the atlas is not loaded or lacks the region, the name is treated as a texture file
    	// path and loaded with linear filtering.
    	if(Assets.atlas != null) {
    		textureRegion = Assets.atlas.findRegion(name);
    	}
    	if(textureRegion == null) {
	    	Texture texture = UtilsAssets.loadTexture(name, UtilsAssets.Filter.Linear_Linear);
	    	textureRegion = new TextureRegion(texture);
    	}
    	EmptyActorLight actor = new EmptyActorLight(textureRegion.getRegionWidth(), 
  			  textureRegion.getRegionHeight(), true);
        actor.setTextureRegion(textureRegion, true);
        UtilsOrigin.setActorOrigin(actor, UtilsOrigin.Origin.CENTER);
        return actor;
	}
    
    
    public static EmptyActor makeEmptyActor(final String name) {
    	TextureRegion textureRegion = null;
    	// Same lookup and fallback as makeEmptyActorLight, but produces the heavier EmptyActor
    	// type.
    	if(Assets.atlas != null) {
    		textureRegion = Assets.atlas.findRegion(name);
    	}
    	if(textureRegion == null) {
	    	Texture texture = UtilsAssets.loadTexture(name, UtilsAssets.Filter.Linear_Linear);
	    	textureRegion = new TextureRegion(texture);
    	}
    	EmptyActor actor = new EmptyActor(textureRegion.getRegionWidth(), 
  			  textureRegion.getRegionHeight(), true);
        actor.setTextureRegion(textureRegion, true);
        UtilsOrigin.setActorOrigin(actor, UtilsOrigin.Origin.CENTER);
        return actor;
	}
    
    //makeToggleBtn
    public static ButtonToggle makeToggleButton(final BitmapFont bitmapFont, final String text, final String[] names, final ClickListener listener) {
    	// names[0] is the on image and names[1] the off image. The button is sized from the on
    	// region.
    	TextureRegion trOn = Assets.atlas.findRegion(names[0]);
    	TextureRegion trOff = Assets.atlas.findRegion(names[1]);
    	ButtonToggle button = MenuCreator.createCustomToggleButton(bitmapFont, trOn, trOff, true, 
    			trOn.getRegionWidth(), trOn.getRegionHeight(), true);
    	button.setTouchable(Touchable.enabled);
    	UtilsOrigin.setActorOrigin(button, UtilsOrigin.Origin.CENTER);
    	if(listener != null) {
    		button.addListener(listener);
    	}
    	// A label is added only when both font and text are given. It is untouchable so clicks
    	// pass through to the button.
    	if(bitmapFont != null && text != null) {
			Label label = new Label(text, new Label.LabelStyle(bitmapFont, bitmapFont.getColor()));
			label.setTouchable(Touchable.disabled);
			button.add(label).center();
		}
    	return button;
    }
    
    
    public static ButtonGame makeGameButton(final BitmapFont bitmapFont, final String text, final String[] names, final ClickListener listener) {
    	TextureRegion trOn = Assets.atlas.findRegion(names[0]);
    	TextureRegion trOff = Assets.atlas.findRegion(names[1]);
    	ButtonGame button = MenuCreator.createCustomGameButton(bitmapFont, trOn, trOff, 
    			 trOn.getRegionWidth(), trOn.getRegionHeight(), true);
    	button.setTouchable(Touchable.enabled);
    	UtilsOrigin.setActorOrigin(button, UtilsOrigin.Origin.CENTER);
    	if(listener != null) {
    		button.addListener(listener);
    	}
    	if(bitmapFont != null && text != null) {
			Label label = new Label(text, new Label.LabelStyle(bitmapFont, bitmapFont.getColor()));
			label.setTouchable(Touchable.disabled);
			label.setAlignment(Align.center);
			// The label expands and fills the button width, so its centered alignment applies
			// across the whole button.
			button.add(label).expandX().fillX().center();
		}
    	return button;
    }
    
    
    public static ButtonLevel makeLevelButton(final BitmapFont bitmapFont, final String[] names, final String[] lockes, final String star, 
    		                         final Level level, final AbstractScreen nextScreen) {
    	boolean isLock = false;
    	// A level is locked while the player's star total is below its requirement. For example,
    	// with 12 stars and a requirement of 15 it uses the lockes images, and at 15 stars it uses
    	// the normal ones.
    	if(PersistanceManager.totalStar < level.requiredstar) {
    		isLock = true;
    	} else {
    		isLock = false;
    	}
    	TextureRegion trOn = Assets.atlas.findRegion((isLock) ? lockes[0] : names[0]);
       	TextureRegion trOff = Assets.atlas.findRegion((isLock) ? lockes[1] : names[1]);
       	ButtonLevel levelButton = new ButtonLevel(bitmapFont, trOn, trOff, isLock);
    	levelButton.initilize(star, level, nextScreen);
    	return levelButton;
    }
    
    
    public static void screenTransition(AbstractScreen fromScreen, AbstractScreen toScreen) {
    	// A zero-duration fadeOut makes the incoming stage invisible at once, so its 0.5 s fadeIn
    	// starts from transparent. The outgoing screen fades over 0.3 s.
    	toScreen.getStage().addAction(Actions.fadeOut(0.0f));
    	Action actionNext = Actions.fadeIn(0.5f);
		Action actionCurrent = Actions.fadeOut(0.3f);
		fromScreen.getGame().setScreenWithTransition(fromScreen, actionCurrent, toScreen, actionNext, true);
    }
    
    
    public static void puzzleSelected(final Puzzle actor) {
    	MatchUtil.playSound(Assets.soundClick1); 
    	// tempScale records the tile's resting scale. fadeOutIn scales the tile back to this
    	// value, so a selected tile returns at 0.7.
    	actor.tempScale = 0.7f;
		EffectCreator.create_SC(actor, actor.tempScale, actor.tempScale, Constant.puzzleSelectedEffect, null, false);
    }
    
    
    public static void puzzleUnSelected(final Puzzle actor) {
    	actor.tempScale = 1f;
    	EffectCreator.create_SC(actor, actor.tempScale, actor.tempScale, Constant.puzzleUnSelectedEffect, null, false);
    }
    
    
    public static void puzzleGone(final Actor actor, final Action complete) {
    	// complete is the last step of the sequence, so it runs only after the tile has shrunk to
    	// zero.
    	actor.addAction(Actions.sequence(Actions.scaleTo(0, 0, Constant.puzzleGoneEffect), complete));
    }
    
    
    public static void titleZoomYoyo(final Actor actor) {
    	// Pulses endlessly between 110% and 100%, one second each way. It never ends on its own,
    	// so any later scale action competes with it.
    	actor.addAction(
    		Actions.forever(
        		Actions.sequence(
        			Actions.scaleTo(1.1f, 1.1f, 1f),
    				Actions.scaleTo(1f, 1f, 1f)
				)
			)
		);
    }
    
    
    
    
    
    /**
     * Swaps the two puzzles: "from" shrinks, moves to the position of "to" and grows back.
     */
    public static void fadeOutIn(final Level lvl, final Puzzle from, final Puzzle to, final Action complete) {
        // Both tiles are tagged with the obstacle type. "to" jumps to the old spot of "from" at
        // once, while "from" animates to the position saved in counterPosition, so the swap only
        // shows on "from".
        from.obstacle = ObstacleManager.ObstacleType.FADE_OUTIN;
        to.obstacle = ObstacleManager.ObstacleType.FADE_OUTIN;
        from.counterPosition = new Vector2(to.getX(), to.getY());
        to.setPosition(from.getX(), from.getY());
		from.addAction(
				Actions.sequence(
					Actions.scaleTo(0f, 0f, lvl.fadeoutinSpeed),
					Actions.moveTo(from.counterPosition.x, from.counterPosition.y),
					Actions.scaleTo(from.tempScale, from.tempScale, lvl.fadeoutinSpeed),
					complete
				)
		);
      }
    
    public static void moveXY(final Level level, final Puzzle from, final Puzzle to, final Action complete) {
        from.obstacle = ObstacleManager.ObstacleType.MOVE_XY;
        to.obstacle = ObstacleManager.ObstacleType.MOVE_XY;
        from.counterPosition = new Vector2(to.getX(), to.getY());
        to.setPosition(from.getX(), from.getY());
        from.tempZIndex = from.getZIndex();
        // The old z-index is saved and the tile is raised to 1000 so it draws above the others
        // while sliding.
        from.setZIndex(1000);
        from.addAction(
				Actions.sequence(
						Actions.moveTo(from.counterPosition.x, from.counterPosition.y, level.movexySpeed),
						complete
				)
		);
      }
    
    
    public static void rotateXY(final Level lvl, final Puzzle from, final Action complete) {
        from.obstacle = ObstacleManager.ObstacleType.ROTATE_XY;
		from.addAction(
				Actions.sequence(
						Actions.rotateTo(90, lvl.rotateSpeed),
						complete
				)
		);
      }
    
    
    public static void flip(final Level lvl, final Puzzle from, final TextureRegion trFruit, final TextureRegion trQuestion, final Action action) {
    	// A full 360-degree turn, then a texture swap between fruit and question mark, then a snap
    	// back to 0. The snap is invisible because 360 and 0 look the same.
    	if(from.getTextureRegion() == trFruit) {
    		from.addAction(
    				Actions.sequence(
    						Actions.rotateTo(360, lvl.flipSpeed),
    						new Action() {
								public boolean act(float delta) {
									from.setTextureRegion(from.getTextureRegion() == trFruit ? trQuestion : trFruit, true);
									return true;
								}
							},
    						Actions.rotateTo(0)
    				)
    		);
    	} else {
    		// Only a flip that starts from the question image, and so ends on the fruit, runs the
    		// caller's action. Flipping to the question image has no follow-up.
    		from.addAction(
    				Actions.sequence(
    						Actions.rotateTo(360, lvl.flipSpeed),
    						new Action() {
								public boolean act(float delta) {
									from.setTextureRegion(	from.getTextureRegion() == trFruit ? trQuestion : trFruit, true);
									return true;
								}
							},
    						Actions.rotateTo(0),
    						action
    				)
    		);
    	}
    }
    
    
    /**
     * Groups actors into arrays of at most member items, in order. For example, 7 actors with
     * member 3 give sizes 3, 3 and 1. No actors gives an empty list. member must be positive, or
     * the modulo throws ArithmeticException when the second actor arrives.
     */
    public static List<Actor[]> split(final int member, Actor... actors) {
		List<Actor[]> listActor = new ArrayList<Actor[]>();
    	List<Actor> lactor = new ArrayList<Actor>();
        for(Actor actor : actors) {
        	if(lactor.size() != 0 && lactor.size() % member == 0) {
        		Actor[] array = new Actor[lactor.size()];
        		array = lactor.toArray(array);
        		listActor.add(array);
        		lactor = new ArrayList<Actor>();
        	}
        	lactor.add(actor);
        }
        if(!lactor.isEmpty()) {
    		Actor[] array = new Actor[lactor.size()];
    		array = lactor.toArray(array);
    		listActor.add(array);
        }
        return listActor;
	}
    
    
    
    
    
    
    public static FileHandle getFile(final String strFile, final FileManager.FileType fileType) {
		FileHandle file = null;
		// Maps the FileManager type to the matching Gdx.files handle. Any other type, or an
		// exception while creating the handle, leaves the result null.
		if(fileType == FileManager.FileType.INTERNAL_FILE) {
			try {
				file = Gdx.files.internal(strFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(fileType == FileManager.FileType.LOCAL_FILE) {
			try {
				file = Gdx.files.local(strFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(fileType == FileManager.FileType.EXTERNAL_FILE) {
			try {
				file = Gdx.files.external(strFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	  }
	  
	  
	  //external
	  public static FileWriter createTextFileInExternalStorage(final String fileName) {
			// Get path of the external storage:
			String localDir = Gdx.files.getExternalStoragePath();
			// A null writer means the file could not be opened. Otherwise FileWriter replaces any
			// existing content, and the caller owns and must close the writer.
			FileWriter writer = null;
			// Create new file handle and overwrite
			try {
				writer = new FileWriter(localDir + fileName);
	    	} catch (IOException e) {
		    	e.printStackTrace();
	    	}
			return writer;
		  }
	  
	  
	  //read from text, json data
	  public static String readFile(final FileManager fileManager, final String path) {
		  // Always reads from internal storage. The fileManager argument plays no part in the
		  // lookup.
		  FileHandle file = MatchUtil.getFile(path, FileManager.FileType.INTERNAL_FILE);
	      StringBuffer stringBuffer = new StringBuffer();  
	      BufferedReader reader = new BufferedReader(new InputStreamReader(file.read()));
	      String currentLine;
	  	try {
	  		while((currentLine = reader.readLine()) != null) {
	  			// readLine drops line terminators, so lines are joined with no separator. That
	  			// suits JSON but merges words across lines in plain text.
	  			stringBuffer.append(currentLine);
	  		}
	  		reader.close();
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  	}
	    return new String(stringBuffer);
	  }
	  
	  
	//read from url
	  public static String readFile(final String fileUrl) {
		  // try-with-resources closes the stream on every path. Any failure, such as a bad URL or
		  // a network error, is printed and yields null, and line breaks are dropped as in the
		  // internal variant.
		  try (BufferedReader in = new BufferedReader(
		    new InputStreamReader(new URL(fileUrl).openStream()))) {
		    StringBuffer stringBuffer = new StringBuffer();
			String str;
			while ((str = in.readLine()) != null) {
				stringBuffer.append(str);
		    }
			return new String(stringBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	  }
	  
	  
	  //scale by the world X ratio
	  public static float getDipX(final float value) {
		  // Converts a design-space x value to world units using the current ratio.
		  return AppSettings.getWorldPositionXRatio() * value;
	  }
	  
	  
	  //scale by the world Y ratio
	  public static float getDipY(final float value) {
		  // Converts a design-space y value to world units using the current ratio.
		  return AppSettings.getWorldPositionYRatio() * value;
	  }
	  
	  
	  //showInterstitialAd
	  public static void showAds() {
		  Assets.myAd.showDirectInterstitial();
	  }
	  
	  
	  //showMsgDialog
	  public static void showMsgDialog(final Stage stage) {
		  // Shows the server message at most once per run. A null or empty description skips it,
		  // and shownMessage is set only after the dialog opens.
		  if(Assets.message != null && 
				  Assets.message.desc != null &&
				  !"".equals(Assets.message.desc) &&
				  !Assets.shownMessage) {
			  MessageDialog msgDialog = new MessageDialog(Assets.message);
			  msgDialog.open(stage);
			  Assets.shownMessage  = true;
		  }
	  }
	  
	  
	  //destory_Ad
	  public static void destoryAd() {
		  Assets.myAd.destory();
	  }
	  
	  
	  //playSound
	  public static void playSound(final Sound sound) {
		  // Sound effects are silent when the sound setting is off.
		  if(SettingsManager.isSoundOn()) {
			  sound.play();
		  }
	  }
	  
	  public static void playMusic(final Music music) {
		  if (SettingsManager.isMusicOn()) {
			  // Forces looping, and starts playback only if the music is not already playing, so
			  // repeated calls do not restart the track.
			  if(!music.isLooping()) {
				  music.setLooping(true);
			  }
			  if(!music.isPlaying()) {
				  music.play();
			  }
		  }
	  }
	  
	  public static void pauseMusic(final Music music) {
		  // Stopping rather than pausing means the next playMusic starts the track from the
		  // beginning.
		  music.stop();
	  }
	 
	  //setUpBanner
	  public static void setUpBanner(final Stage stage) {
	    	try {
		        final Ads.SubAd subad = Assets.myAd.getBanner();
		        // A banner is placed only when the ad has a texture. Otherwise nothing is added.
		        if(subad.textureRegion != null) {
		        	float originalWidth = subad.textureRegion.getRegionWidth();
		        	float originalHeight= subad.textureRegion.getRegionHeight();
		        	EmptyActorLight actor = MatchUtil.makeEmptyActorLight(subad.textureRegion);
		        	actor.addListener(new ClickListener() {
		        		@Override
		        		public void clicked(InputEvent event, float x, float y) {
		        			super.clicked(event, x, y);
		        			Assets.myAd.clickBanner(subad);
		        			
		        		}
		        	});
		        	
		        	// Width and height are capped at the region's pixel size.
		        	actor.setSize((actor.getWidth() > originalWidth) ? originalWidth : actor.getWidth(),  
		        			 	  (actor.getHeight() > originalHeight) ? originalHeight : actor.getHeight());
		        	// Pins the banner to the top-left corner, with y measured from the bottom of
		        	// the screen.
		        	actor.setPosition(0, AppSettings.SCREEN_H - actor.getHeight());
		        	stage.addActor(actor);
		        }
			} catch (Exception e) {
				// Any failure while building the banner is printed, and the stage is left without
				// a banner.
				e.printStackTrace();
			}
			
	    }
	  
	  
	  //setUpBanner as a table row
	  public static void setUpBanner(final Table table, int colum) {
		    try {
		        // Variant that adds the banner as a table row instead of a free actor. Failures
		        // here are swallowed silently, so a missing banner leaves no trace.
		        final Ads.SubAd subad = Assets.myAd.getBanner();
		        if(subad.textureRegion != null) {
		        	float originalWidth = subad.textureRegion.getRegionWidth();
		        	float originalHeight= subad.textureRegion.getRegionHeight();
		        	EmptyActorLight actor = MatchUtil.makeEmptyActorLight(subad.textureRegion);
		        	actor.addListener(new ClickListener() {
		        		@Override
		        		public void clicked(InputEvent event, float x, float y) {
		        			super.clicked(event, x, y);
		        			Assets.myAd.clickBanner(subad);
		        		}
		        	});
		        	
		        	actor.setSize((actor.getWidth() > originalWidth) ? originalWidth : actor.getWidth(),  
		        			 	  (actor.getHeight() > originalHeight) ? originalHeight : actor.getHeight());
		        	// The banner spans colum columns, fills the width, and is padded by 20 design
		        	// units scaled on x. row() ends the row so later cells start below it.
		        	table.add(actor).colspan(colum).fillX().center().top().pad(getDipX(20)).row();
		        }
			} catch (Exception e) {
			}
	  }
	  
	  
	  public static void create_SHK(final Actor actor, float shakeAngle, float duration) {
	    	// A null actor is ignored. Otherwise the actor swings endlessly between +shakeAngle
	    	// and -shakeAngle, taking duration seconds per swing and starting toward the positive
	    	// angle.
	    	if(actor != null) {
	        	actor.addAction(
	        			Actions.forever(
	            			Actions.sequence( 
	            				Actions.rotateTo(shakeAngle, duration),
	    	        			Actions.rotateTo(-shakeAngle, duration)
	    					)
	    				)
	    		);
	    	}
	    }

}
