package com.mivevio.matching.manager;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.ButtonLevel;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.model.Level;
import com.moribitotech.mtx.screen.AbstractScreen;

import java.util.List;

/**
 * The level list, read from level/level.json, and the level being played.
 */
public class LevelManager {

	public List<Level> levels;
	public int totalLevel;
	/**
	 * Index in levels of the level being played, from 0.
	 */
	public int currentLevel;

	/**
	 * Takes the level number, from 1.
	 */
	public void setCurrentLevel(int level) {
		// Level numbers start at 1, so level 12 becomes index 11.
		this.currentLevel = level - 1;
	}

	/**
	 * The level at that index, with its obstacles parsed and its saved stars and time.
	 */
	public Level getLevel(int index) {
		Level level = levels.get(index);
		// Obstacles are parsed on every fetch, not only once.
		level.extract();
		// Saved stars and time are read again on each fetch, so progress saved since the last
		// fetch shows.
		level.setLevelPref(Assets.persistanceManager.loadLevel(level.level));
		return level;
	}

	public ButtonLevel[] getButtonLevels(AbstractScreen nextScreen) {
		// One button per level, in list order. Each level gets its saved stars before its button
		// is made.
		ButtonLevel[] buttons = new ButtonLevel[levels.size()];
		for (int i = 0; i < buttons.length; i++) {
			Level level = levels.get(i);
			level.setLevelPref(Assets.persistanceManager.loadLevel(level.level));
			buttons[i] = MatchUtil.makeLevelButton(Assets.fontMedium, Assets.img_levelbutton,
					Assets.img_levelbuttonlock, Assets.img_star, level, nextScreen);
		}
		return buttons;
	}
}
