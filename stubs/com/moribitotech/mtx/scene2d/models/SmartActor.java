package com.moribitotech.mtx.scene2d.models;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.moribitotech.mtx.utils.UtilsRandomizer;

import java.util.Random;

/**
 * Stand-in for the MTX framework's SmartActor: an EmptyActorLight that can wander to random points
 * or fall from one random range to another.
 */
public class SmartActor extends EmptyActorLight {
	private final Random random;
	private Action moveAction;

	public SmartActor(float width, float height, Random random, boolean DIPActive) {
		super(width, height, DIPActive);
		this.random = random;
	}

	/** That many moves to random points in 0..maxX, 0..maxY, each over duration seconds. */
	public void startActionMoveFreely(int moves, int maxX, int maxY, float duration) {
		SequenceAction sequence = Actions.sequence();
		for (int i = 0; i < moves; i++) {
			sequence.addAction(Actions.moveTo(random.nextInt(maxX + 1), random.nextInt(maxY + 1), duration));
		}
		startMove(sequence);
	}

	/**
	 * Moves from a random x of startXRange at startY to a random x of endXRange at endY, over a
	 * random time from minSeconds to maxSeconds; again and again with new values when
	 * isRepeat, after a random first delay when isRandomDelay.
	 */
	public void startActionMoveToDirection(final int[] startXRange, final int[] endXRange, final int startY,
			final int endY, final int maxSeconds, final int minSeconds, final boolean isRepeat, boolean isRandomDelay) {
		float delay = isRandomDelay ? random.nextFloat() * maxSeconds : 0;
		Action fall = Actions.run(new Runnable() {
			@Override
			public void run() {
				setPosition(UtilsRandomizer.getRandomExclusive(random, startXRange[0], startXRange[1]), startY);
				float seconds = UtilsRandomizer.getRandomExclusive(random, minSeconds, maxSeconds + 1);
				Action move = Actions.moveTo(UtilsRandomizer.getRandomExclusive(random, endXRange[0], endXRange[1]),
						endY, seconds);
				if (isRepeat) {
					move = Actions.sequence(move, Actions.run(this));
				}
				startMove(move);
			}
		});
		startMove(Actions.sequence(Actions.delay(delay), fall));
	}

	private void startMove(Action action) {
		reset();
		moveAction = action;
		addAction(action);
	}

	/** Stops the moves started here; other actions go on. */
	public void reset() {
		if (moveAction != null) {
			removeAction(moveAction);
			moveAction = null;
		}
	}
}
