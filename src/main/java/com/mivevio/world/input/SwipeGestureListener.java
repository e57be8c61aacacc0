/*
 * Records where a touch went down and, on release, reports at most one swipe. The axis with the
 * larger movement wins, and nothing is reported unless that movement is over minDistance.
 */
package com.mivevio.world.input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Turns a touch that travels further than minDistance into a swipe in the direction it travelled
 * most.
 */
public class SwipeGestureListener extends InputListener
{
	private ISwipeListenerCallback callback;
	private float minDistance;
	private float downX, downY;

	public SwipeGestureListener(ISwipeListenerCallback callback, float minDistance)
	{
		this.callback = callback;
		this.minDistance = minDistance;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		downX = x;
		downY = y;
		// Returning true keeps this listener as the target of the matching touchUp.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		float dx = x - downX;
		float dy = y - downY;
		// A tie goes to the vertical axis; dx -400 with dy 0 and a minDistance under 400 gives
		// swipeLeft.
		if (Math.abs(dx) > Math.abs(dy)) {
			if (Math.abs(dx) > minDistance) {
				if (dx < 0) callback.swipeLeft();
				else callback.swipeRight();
			}
		} else if (Math.abs(dy) > minDistance) {
			if (dy > 0) callback.swipeUp();
			else callback.swipeDown();
		}
	}
}
