package com.moribitotech.mtx.scene2d.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Stand-in for the MTX framework's EffectCreator: the scale effect the game uses.
 */
public class EffectCreator {

	/** Scales the actor to scaleX, scaleY over duration, then takes it off its group when removeActor. */
	public static void create_SC(Actor actor, float scaleX, float scaleY, float duration, Group group,
			boolean removeActor) {
		if (removeActor) {
			actor.addAction(Actions.sequence(Actions.scaleTo(scaleX, scaleY, duration), Actions.removeActor()));
		} else {
			actor.addAction(Actions.scaleTo(scaleX, scaleY, duration));
		}
	}
}
