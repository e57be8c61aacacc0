/*
 * Fills a world with 60 leaf actors that drift from above its top edge to below its bottom edge as
 * a background effect. setUpScreenElements creates and animates the actors into the snowFlakes
 * list, and setUpMenu then adds them to the world, so the constructor runs them in that order
 * after creating the list.
 */
package com.mivevio.world.level;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;
import com.moribitotech.mtx.scene2d.models.SmartActor;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class EffectWorld extends AbstractWorldScene2d implements IScreen
{
	private List<Actor> snowFlakes;

	public EffectWorld(float posX, float posY, float worldWidth,float worldHeight)
	{
		super(posX, posY, worldWidth, worldHeight);
		this.snowFlakes = new ArrayList<Actor>();
		
		this.setUpScreenElements();
		this.setUpMenu();
	}

	public void setUpScreenElements()
	{
		int numberOfSnowFlakes = 60;
		
		for (int i = 0; i < numberOfSnowFlakes; i++)
		{
			// nextInt(30)+10 gives a square side from 10 to 39.
			float rndSize = MatchUtil.getRandomObj().nextInt(30) + 10;
			
			SmartActor snowFlake = new SmartActor(rndSize,rndSize, MatchUtil.getRandomObj(), true);
			
			
			
			String leafId = Assets.img_leaf+MatchUtil.getRandomInt(0, 10);
			
			
			snowFlake.setTextureRegion(Assets.atlas.findRegion(leafId), true);
			
			MatchUtil.create_SHK(snowFlake,40,3);
			
			// The first 30 leaves start across the top between 0 and WORLD_WIDTH and finish
			// between -WORLD_WIDTH and 0. The other 30 start one world width further right and
			// finish between 0 and WORLD_WIDTH, so both halves drift left.
			if (i < (numberOfSnowFlakes / 2))
			{
				/********************************************
				 * Create offsets
				 */
				
				int topRangeX[] = { 0, (int) AppSettings.WORLD_WIDTH };
				int bottomRangeX[] = { 0-(int) AppSettings.WORLD_WIDTH, 0 };
				
				// Starting at WORLD_HEIGHT+200 and ending at -200 keeps each leaf out of view at
				// both ends of its path.
				snowFlake.startActionMoveToDirection(topRangeX, bottomRangeX, (int) AppSettings.WORLD_HEIGHT + 200,
						-200 , 12, 3, true, true);
			}
			else
			{
				int topRangeX[] = { (int) AppSettings.WORLD_WIDTH,(int) AppSettings.WORLD_WIDTH * 2};
				int bottomRangeX[] = { 0, (int) AppSettings.WORLD_WIDTH };

				snowFlake.startActionMoveToDirection(topRangeX, bottomRangeX, (int) AppSettings.WORLD_HEIGHT + 200,
						-200 , 12, 3, true, true);
			}
			
			
			
			snowFlakes.add(snowFlake);
		}

	}

	public void setUpMenu()
	{
		for (Actor actor : this.snowFlakes)
		{
			this.addActor(actor);
		}
	}

}
