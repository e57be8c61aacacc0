package com.mivevio.matching.util;

/**
 * Constant
 */
public class Constant {
	/** Logging name */
	public static String log = "matching";
	/** Debug purposes */
	public static boolean isDevelopment = true;
	
		
	/** Corporate screen duration */
	public static int CorporateScreen = 1;
	/** Loding screen duration */
	public static int LoadingScreen = 2;
	/** Win popup screen effect duration */
	public static float WinPopupDelayEffect = .5f;
	/** Time delay after answering effect*/
	public static float AnswerDelayEffect = .3f;
	/** Puzzle effect selected*/
	public static float puzzleSelectedEffect = .1f;
	/** Puzzle effect unselected*/
	public static float puzzleUnSelectedEffect = .1f;	
	/** Puzzle effect gone*/
	public static float puzzleGoneEffect = .25f;
	
	
	/**
	 * Level grid values and puzzle count used for layout; changing them alters every level screen.
	 */
	public static int Level_Column = 5;
	public static int Level_Member = 10;
	public static int Puzzle_Padding = 2;
	public static int MaximumPuzzle = 45;

}
