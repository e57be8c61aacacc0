package com.moribitotech.mtx.scene2d.models;

/**
 * Stand-in for the MTX framework's EmptyActor: draws like EmptyActorLight.
 */
public class EmptyActor extends EmptyActorLight {

	public EmptyActor(float width, float height, boolean DIPActive) {
		super(width, height, DIPActive);
	}
}
