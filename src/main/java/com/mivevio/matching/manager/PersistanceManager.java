/*
 * Keeps each level's best stars and finish time in a local text file, with one "level|star|time"
 * line per level, mirrored in a static map keyed by level. loadFile rebuilds the map from the
 * file. save appends a line for a new level, or rewrites that level's line only when its star
 * count improves. calculateStar sums all stored stars into totalStar. When the player is signed
 * in, save submits that total and checks it against the achievement thresholds.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.Matching;
import com.mivevio.matching.asset.Assets;
import com.moribitotech.mtx.managers.FileManager;

import java.util.HashMap;
import java.util.Map;

public class PersistanceManager
{
	private static final String TXT_LEVEL = "levelpref.txt";
	private static final String TXT_GAME = "gamepref.txt";
	/**
	 * Static, so it is shared by all instances; each entry's lineno records its line in the file
	 * for rewrites.
	 */
	private static final Map<Integer, PrefLevel> levelprop = new HashMap<Integer, PrefLevel>();
	public static int totalStar = 0;
	
	public static void createFirstLaunchFiles() {
		FileManager.createTextFileInLocalStorage(TXT_LEVEL);
		FileManager.createTextFileInLocalStorage(TXT_GAME);
	}
	
	public void loadFile() {
		levelprop.clear();
		int numberOfFiles = FileManager.getNumberOflInesInTextFile(TXT_LEVEL, FileManager.FileType.LOCAL_FILE);
		for(int i = 0; i < numberOfFiles; i++) {
			String line = FileManager.readLine(TXT_LEVEL, i, FileManager.FileType.LOCAL_FILE);
			// The line index becomes lineno, so a later rewrite targets the same line.
			PrefLevel prefLevel = new PrefLevel(line, i);
			// If a level appears twice, the later line replaces the earlier one in the map.
			levelprop.put(prefLevel.level, prefLevel);
		}
		
		this.calculateStar();
	}
	
	public void save(int level, int star, float time) {
		this.save(new PrefLevel(level, star, time));
		
		this.calculateStar();
		
		// Each threshold is checked on its own on every save, e.g. 65 stars unlocks the first
		// three (15, 30, 60) again each time.
		if (Assets.myGoogleService.getSignedInGPGS())
		{
			// Submit score to GPGS leaderboard
			Assets.myGoogleService.submitScoreGPGS(totalStar);
			
			if(totalStar >= 15)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_01_ID);
			
			if(totalStar >= 30)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_02_ID);
			
			if(totalStar >= 60)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_03_ID);
			
			if(totalStar >= 90)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_04_ID);
			
			if(totalStar >= 120)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_05_ID);
			
			if(totalStar >= 150)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_06_ID);
			
			if(totalStar >= 180)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_07_ID);
			
			if(totalStar >= 210)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_08_ID);
			
			if(totalStar >= 240)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_09_ID);
			
			if(totalStar >= 270)
				Assets.myGoogleService.unlockAchievementGPGS(Matching.GOOGLE_SERVICE_ACHIEVEMENT_10_ID);
			
		}
	}
	
	public void calculateStar ()
	{
		totalStar = 0;
		for(PrefLevel pl: levelprop.values()) {
			totalStar += pl.star;
		}		
	}
	
	public void save(PrefLevel prefLevel) {
		PrefLevel pl = levelprop.get(prefLevel.level);
		if(pl == null) {
			FileManager.writeLine(TXT_LEVEL, prefLevel.getFormatedData(), FileManager.FileType.LOCAL_FILE);
			// The new line's index is the map size before put, e.g. 3 saved levels puts the new
			// line at index 3; this holds only while file lines and map entries match one to one.
			prefLevel.lineno = levelprop.size();
			levelprop.put(prefLevel.level, prefLevel);			
		} else {
			// Equal or fewer stars writes nothing, so a faster time alone is never saved.
			if(prefLevel.star > pl.star) {
				prefLevel.lineno = pl.lineno;
				FileManager.writeExistingLine(TXT_LEVEL, prefLevel.lineno, prefLevel.getFormatedData(), FileManager.FileType.LOCAL_FILE);
				levelprop.put(prefLevel.level, prefLevel);
			}
		}
	}
	
	public PrefLevel loadLevel(int level) {
		PrefLevel existing = levelprop.get(level);
		// An unknown level yields a fresh 0-star record that is not stored.
		if(existing  == null) return new PrefLevel(level);
		return existing;		
	}	
	
	public class PrefLevel {
		public int star = 0;
		public int level = 0;
		public float timefinish = 0;
		public int lineno;	
		
		public PrefLevel(int level) {
			this.level = level;
		}
		
		public PrefLevel(int level, int star, float time) {
			this.level = level;
			this.star = star;
			this.timefinish = time;
		}
		
		public PrefLevel(String line, int lineno) {
			// The pipe is escaped because split takes a regex. On a bad line, fields parsed before
			// the failure keep their values and the rest stay 0; a missing field's index error is
			// caught too.
			String[] arr = line.split("\\|");
			try {
				this.level =  Integer.valueOf(arr[0]);
				this.star = Integer.valueOf(arr[1]);
				this.timefinish = Float.valueOf(arr[2]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.lineno = lineno;
		}
		
		public String getFormatedData() {
			// Same order and separator the line parser expects.
			return this.level+"|"+this.star+"|"+this.timefinish;
		}
		
		@Override
		public String toString() {
			return getFormatedData();
		}
		
	}
}
