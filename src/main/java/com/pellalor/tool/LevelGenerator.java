/*
 * Prints the text of a list of 100 level definitions to standard output. run walks levels 1 to 100
 * and hands each one to runLevelA, runLevelA2 or runLevelB, and each of those appends one entry
 * through print. A single MyLevel object is carried across all calls, so every entry starts from
 * the values left by the one before. The start flags are fields, so they also persist between
 * calls: a flag switched on at one level stays on until a later level switches it off. Each
 * entry's time is computed by MyLevel.getTime from the grid size, the level number and the
 * obstacle values.
 */
package com.pellalor.tool;

public class LevelGenerator {

	
	/**
	 * ปรับเปลี่ยนค่าส่วนนี้ เพื่อให้ได้ Level ที่ต้องการ
	 */
	
	int incLevel = 1;
	/**
	 * Row and column increments apply only in the first two phases, so from level 17 on the grid
	 * stays at the size reached after level 16.
	 */
	int incRow = 1;
	int incColumn = 1;
	/**
	 * Added to requiredstar on every third level once required stars are enabled.
	 */
	int incStar = 5;
	
	/**
	 * Each val field is the value an obstacle is reset to at a milestone level in runLevelB, and
	 * the matching dec field is subtracted once per level while its flag is on. For example,
	 * fadeoutin reset to 4 falls by 0.31 over ten levels to 0.9.
	 */
	float valFadeoutin = 4;
	float decFadeoutin = 0.31f;
	
	float valFadeoutinSpeed = 2.7f;
	float decFadeoutinSpeed = 0.2f;
	
	float valMovexy = 4;
	float decMovexy = 0.27f;
	
	float valMovexySpeed = 3f;
	float decMovexySpeed = 0.2f;
	
	float valRotate = 4;
	float decRotate = 0.3f;
	
	float valRotateSpeed = 1.5f;
	float decRotateSpeed = 0.12f;
	
	float valFlip = 4;
	float decFlip = 0.175f;
	
	float valFlipSpeed = 2;
	float decFlipSpeed = 0.1f;
	
	float valFreely = 4;
	float decFreely = 0.2f;
	
	float valFreelySpeed = 6;
	float decFreelySpeed = 0.3f;
	
	/**
	 * These flags are rewritten by the phase methods and keep their values between levels.
	 */
	boolean incLevelStart = true;
	boolean incRowStart = true;
	boolean incColumnStart = true;
	boolean incRequiredStart = false;

	boolean decFadeoutinStart = false;
	
	boolean decMovexyStart = false;
	boolean decRotateStart = false;
	boolean decFlipStart = false;
	boolean decFreelyStart = false;
	
	int required = 0;
	
	int old = -1;
	int prev = 1;
	

	public void run(){
		// The same instance is mutated for all 100 levels, so the values in each entry build on
		// the previous one.
		MyLevel level = new MyLevel();

		StringBuffer buff = new StringBuffer();
		buff.append("{\n")
		.append("	class:com.mivevio.matching.manager.LevelManager,\n")
		.append("	levels:[");
				
		for(int i=1;i<=100;i++){
			// Required stars stay at 0 for levels 1 to 10, because the phase methods only add them
			// while this flag is set.
			if(i==11){
				incRequiredStart = true;
				
			}
			
			// Levels 1–14 grow the grid one dimension at a time, levels 15–16 grow only the column
			// count, and levels 17–100 keep the grid fixed and vary the obstacles.
			if(i<=14){
				runLevelA(level, i, buff);
			}else if(i<=16){
				runLevelA2(level, i, buff);
			}
			else if(i<=100){
				runLevelB(level, i, buff);
			}

		}

		// Every entry written by print ends in a comma, including the last one before this closing
		// bracket.
		buff.append("\n")
		.append("	]\n")
		.append("}");
		
		System.out.println(new String(buff));
		
	}

	/**
	 * กำหนดสถานะการทำงานของแต่ละ Level  
	 * @param level
	 * @param loop
	 */
	private void runLevelA(MyLevel level, final int loop,StringBuffer buff){
		boolean disabled = false;
		
		
		if(incLevelStart)
			level.level +=incLevel;
		

		// Odd levels add a row and even levels add a column. Starting from 2×4, level 1 gives 3×4,
		// level 2 gives 3×5, and level 14 reaches 9×11.
		incRowStart = (loop%2)!=0;
		incColumnStart = incRowStart?disabled:true;
				
		if(incRowStart)
			level.row +=incRow;
		
		if(incColumnStart)
			level.column +=incColumn;
		
		// level.level equals the loop index here because it starts at 0 and rises by 1 per call.
		// The first multiple of 3 after the flag is set is level 12, where 0 becomes 20 and then
		// 25.
		if(incRequiredStart){
			if(level.level%3==0){
				if(level.requiredstar==0){
					level.requiredstar = 20;//starting
				}
				level.requiredstar += incStar;
			}
		}
		
		print(level, buff);
	}
	
	private void runLevelA2(MyLevel level, final int loop,StringBuffer buff){
		if(incLevelStart)
			level.level +=incLevel;
		
		// Forcing these flags means levels 15 and 16 each add one column, giving 9×13.
		incRowStart = false;
		incColumnStart = true;
		
		if(incRowStart)
			level.row +=incRow;
		
		if(incColumnStart)
			level.column +=incColumn;
		
		// No starting value of 20 is applied here; the total only grows by 5. For example, level
		// 15 goes from 25 to 30.
		if(incRequiredStart){
			if(level.level%3==0)
				level.requiredstar += incStar;
		}
		
		print(level, buff);
	}
	/**
	 * กำหนดความสำหมายในการเพิ่มสถานะ ของ Detail obstacle 
	 * @param level
	 * @param loop
	 */
	private void runLevelB(MyLevel level, final int loop,StringBuffer buff){
		
		if(incLevelStart)
			level.level +=incLevel;
		
		if(incRequiredStart){
			if(level.level%3==0)
				level.requiredstar += incStar;
		}
		
		// At each milestone (17, 27, …, 87), every obstacle is either reset to its val and set to
		// decrease, or zeroed and held. The decrease below then also runs on the milestone level
		// itself. At level 17, for example, fadeoutin is printed as 3.69 and its speed as 2.5.
		if(loop==17){
			decFadeoutinStart = true;
			level.fadeoutin = valFadeoutin;
			level.fadeoutinSpeed = valFadeoutinSpeed;
			decMovexyStart = false;
			level.movexy = 0;
			level.movexySpeed = 0;
			decRotateStart = false;
			level.rotate = 0;
			level.rotateSpeed = 0;
			decFlipStart = false;
			level.flip = 0;
			level.flipSpeed = 0;
			decFreelyStart = false;
			level.freely = 0;
			level.freelySpeed = 0;
		}
		
		if(loop==27){

			decFadeoutinStart = true;
			level.fadeoutin = valFadeoutin;
			level.fadeoutinSpeed = valFadeoutinSpeed;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = false;
			level.rotate = 0;
			level.rotateSpeed = 0;
			decFlipStart = false;
			level.flip = 0;
			level.flipSpeed = 0;
			decFreelyStart = false;
			level.freely = 0;
			level.freelySpeed = 0;
			
			
			
		}
		
		if(loop==37){
			decFadeoutinStart = true;
			level.fadeoutin = valFadeoutin;
			level.fadeoutinSpeed = valFadeoutinSpeed;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = false;
			level.flip = 0;
			level.flipSpeed = 0;
			decFreelyStart = false;
			level.freely = 0;
			level.freelySpeed = 0;
			
		}
		
		if(loop==47){
			decFadeoutinStart = false;
			level.fadeoutin = 0;
			level.fadeoutinSpeed = 0;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = true;
			level.flip = valFlip;
			level.flipSpeed = valFlipSpeed;
			decFreelyStart = false;
			level.freely = 0;
			level.freelySpeed = 0;
		}
		
		if(loop==57){
			decFadeoutinStart = false;
			level.fadeoutin = 0;
			level.fadeoutinSpeed = 0;
			decMovexyStart = false;
			level.movexy = 0;
			level.movexySpeed = 0;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = true;
			level.flip = valFlip;
			level.flipSpeed = valFlipSpeed;
			decFreelyStart = true;
			level.freely = valFreely;
			level.freelySpeed = valFreelySpeed;
		}

		if(loop==67){
			decFadeoutinStart = true;
			level.fadeoutin = valFadeoutin;
			level.fadeoutinSpeed = valFadeoutinSpeed;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = true;
			level.flip = valFlip;
			level.flipSpeed = valFlipSpeed;
			decFreelyStart = false;
			level.freely = 0;
			level.freelySpeed = 0;
		}
		
		
		if(loop==77){
			decFadeoutinStart = false;
			level.fadeoutin = 0;
			level.fadeoutinSpeed = 0;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = true;
			level.flip = valFlip;
			level.flipSpeed = valFlipSpeed;
			decFreelyStart = true;
			level.freely = valFreely;
			level.freelySpeed = valFreelySpeed;
		}
		
		if(loop==87){
			decFadeoutinStart = true;
			level.fadeoutin = valFadeoutin;
			level.fadeoutinSpeed = valFadeoutinSpeed;
			decMovexyStart = true;
			level.movexy = valMovexy;
			level.movexySpeed = valMovexySpeed;
			decRotateStart = true;
			level.rotate = valRotate;
			level.rotateSpeed = valRotateSpeed;
			decFlipStart = true;
			level.flip = valFlip;
			level.flipSpeed = valFlipSpeed;
			decFreelyStart = true;
			level.freely = valFreely;
			level.freelySpeed = valFreelySpeed;
		}
		
		/**
		 * Stop decreasing all obstacles
		 * */
		if(loop==97){
			// From level 97 on nothing changes, so levels 97–100 repeat the obstacle values left
			// after level 96.
			decFadeoutinStart = false;
			decMovexyStart = false;
			decRotateStart = false;
			decFlipStart = false;
			decFreelyStart = false;
		}
		
		
		
		
		// This runs after the milestone blocks, so a value reset at a milestone is printed already
		// reduced by one step.
		if(decFadeoutinStart){
			level.fadeoutin -= decFadeoutin;
			level.fadeoutinSpeed -= decFadeoutinSpeed;
		}
	
		if(decMovexyStart){
			level.movexy -= decMovexy;
			level.movexySpeed -= decMovexySpeed;
		}
		if(decRotateStart){
			level.rotate -= decRotate;
			level.rotateSpeed -= decRotateSpeed;
		}
		if(decFlipStart){
			level.flip -= decFlip;
			level.flipSpeed -= decFlipSpeed;
		}
		if(decFreelyStart){
			level.freely -= decFreely;
			level.freelySpeed -= decFreelySpeed;
		}
		
		print(level, buff);
	}
	
	/**
	 * Rounds to two decimal places through Math.round on a double. For example, 3.69f becomes
	 * about 368.99999 after scaling, rounds to 369, and prints as 3.69.
	 */
	private double round(float val){
		return (double) Math.round(val*100.0)/100;
	}
	
	public int getFebonanci(){
		int feb = old+prev;
		old = prev;
		prev = feb;
		return (feb/2);
	}



	/**
	 * Writes one entry with unquoted keys. The obstacle strings are quoted lists of five values,
	 * in the order fadeoutin, movexy, rotate, flip, freely.
	 */
	private void print(MyLevel level, StringBuffer buff){
		buff.append("\n")
		.append("	{").append("\n")
		.append("		").append("class:"+level.clazz).append(",\n")
		.append("		").append("level:"+level.level).append(",\n")
		.append("		").append("time:"+level.getTime()).append(",\n")
		.append("		").append("row:"+level.row).append(",\n")
		.append("		").append("column:"+level.column).append(",\n")
		.append("		").append("requiredstar:"+level.requiredstar).append(",\n")
		.append("		").append("obstacle:\""+level.getObstacle()).append("\",\n")
		.append("		").append("obstacleSpeed:\""+level.getObstacleSpeed()).append("\",\n")
	
		.append("	},");
	}
	
	public static void main(String[] args) {
		LevelGenerator l = new LevelGenerator();
		l.run();
	}
	
	
	/**
	 * A non-static inner class, so its methods can call the outer round method.
	 */
	private class MyLevel{
		
		/**
		 * Emitted as the class key of every entry.
		 */
		String clazz = "com.mivevio.model.Level";
		
		int level = 0;
		

		int row = 2;
		int column = 4;
		
		int requiredstar = 0;
		
		float fadeoutin = 0;
		float fadeoutinSpeed = 0;
		
		float movexy = 0;
		float movexySpeed = 0;
		
		
		float rotate = 0;
		float rotateSpeed = 0;
		
		float flip = 0;
		float flipSpeed = 0;
		
		float freely = 0;
		float freelySpeed = 0;
		
		
		String getObstacle(){
			return  new StringBuilder()
				.append(round(fadeoutin)).append(" ")
				.append(round(movexy)).append(" ")
				.append(round(rotate)).append(" ")
				.append(round(flip)).append(" ")
				.append(round(freely))
				.toString();
		}
		
		
		String getObstacleSpeed(){
			return  new StringBuilder()
			.append(round(fadeoutinSpeed)).append(" ")
			.append(round(movexySpeed)).append(" ")
			.append(round(rotateSpeed)).append(" ")
			.append(round(flipSpeed)).append(" ")
			.append(round(freelySpeed))
			.toString();
		}
		
		int getTime(){
		
			// Half the cell count times 2.5, plus the level number. Level 1 with a 3×4 grid gives
			// 12/2 × 2.5 + 1 = 16.
			double v = (double)(row*column)/2;
			v *= 2.5;
			v += level;
			
			
			// An obstacle at 0 adds nothing, and a smaller nonzero value adds more time. At level
			// 17 the 9×13 grid gives 58.5 × 2.5 + 17 = 163.25, fadeoutin 3.69 adds 100 − 88.56 =
			// 11.44, and the result is 174.
			double fadeoutinc = (fadeoutin==0?0:100f-(fadeoutin*24f));
			double movexyc = (movexy==0?0:100f-(movexy*23f));
			double rotatec = (rotate==0?0:100f-(rotate*22f));
			double flipc = (flip==0?0:100f-(flip*21f));
			double freelyc = (freely==0?0:100f-(freely*20f));
			

			// The cast truncates toward zero, so fractional seconds are dropped.
			return (int) (v+fadeoutinc+movexyc+rotatec+flipc+freelyc);
		}
	
	
	}
	
}
