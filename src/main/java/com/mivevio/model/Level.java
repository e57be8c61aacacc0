/*
 * Holds one level's settings: grid size, time and stars, plus obstacle strengths and speeds. The
 * obstacle and obstacleSpeed strings are parsed into the float fields by extract, and setLevelPref
 * overlays the saved star count and finish time.
 */
package com.mivevio.model;

import com.mivevio.matching.manager.PersistanceManager;

public class Level {
	
	// the reader must parse the obstacle value, the result
	// will be assigned to some key below
	

	public int level,time,row,column,star,requiredstar;
	public float timefinish;
	
	/******************* OBSTACLE DIFFICULTY *************************/
	public String obstacle,obstacleSpeed;
	
	public float fadeoutin;
	public float movexy;
	public float rotate;
	public float flip;
	public float freely;
	
	/****************** OBSTACLE SPEED *******************************/
	public float fadeoutinSpeed=1;
	public float movexySpeed=4;
	public float rotateSpeed=2;
	public float flipSpeed=2;
	public float freelySpeed=3;
	
	public Level()
	{
		
	}
	
	public void extract()
	{
		// Both strings must hold five numbers separated by single spaces, in the order fadeoutin,
		// movexy, rotate, flip, freely; for example, "0 1 0 0.5 0". Fewer tokens throw
		// ArrayIndexOutOfBoundsException, doubled spaces produce empty tokens that Float.valueOf
		// rejects, and a null string throws NullPointerException.
		String[] param = obstacle.trim().split(" ");
		this.fadeoutin = Float.valueOf(param[0].trim());
		this.movexy = Float.valueOf(param[1].trim());
		this.rotate = Float.valueOf(param[2].trim());
		this.flip = Float.valueOf(param[3].trim());
		this.freely = Float.valueOf(param[4].trim());
		
		String[] paramSpeed = obstacleSpeed.trim().split(" ");
		this.fadeoutinSpeed = Float.valueOf(paramSpeed[0].trim());
		this.movexySpeed = Float.valueOf(paramSpeed[1].trim());
		this.rotateSpeed = Float.valueOf(paramSpeed[2].trim());
		this.flipSpeed = Float.valueOf(paramSpeed[3].trim());
		this.freelySpeed = Float.valueOf(paramSpeed[4].trim());
		
	}	
	
	public String toString()
	{
		return "level "+level+", time "+time+", row "+row+", column "+column+" star "+star+" timefinish "+timefinish;
	}
	
	public void setLevelPref(PersistanceManager.PrefLevel prefLevel)
	{
		this.star = prefLevel.star;
		this.timefinish = prefLevel.timefinish;
	}
	
}
