/*
 * Plain scene2d world that hands its position and size straight to AbstractWorldScene2d.
 */
package com.mivevio.world;

import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;

public class World extends AbstractWorldScene2d {

	public World(float posX, float posY, float worldWidth, float worldHeight) {
		super(posX, posY, worldWidth, worldHeight);
	}

}
