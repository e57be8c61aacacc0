/*
 * Callback with one method for each of the four swipe directions.
 */
package com.mivevio.world.input;

public interface ISwipeListenerCallback
{
	
	public void swipeUp();
	public void swipeLeft();
	public void swipeDown();
	public void swipeRight();
	
}
