package com.moribitotech.mtx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the MTX framework's UtilsOrigin: puts an actor's origin at its centre.
 */
public class UtilsOrigin {
	public enum Origin {
		CENTER
	}

	public static void setActorOrigin(Actor actor, Origin origin) {
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
	}
}
