/*
 * Runs repeating obstacle effects on tiles during a level. run schedules one task for each nonzero
 * interval in the Level. Each task takes a puzzle from the statistic manager's shown pool (fade
 * and move also take one from the hidden pool), detaches it and animates it. The animation's
 * completion action calls restoring. If the puzzle is still touchable, restoring returns it to the
 * shown pool. If it was matched, restoring undoes position and z-order changes and files it as
 * hidden. pause and resume stop and restart the single shared timer.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.util.MatchUtil;
import com.mivevio.model.Level;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

@SuppressWarnings("unused")
public class ObstacleManager {
	
	/**
	 * One timer carries every task, so pause and resume act on all obstacles together.
	 */
	private Timer timer = new Timer();
	private BoardManager boardManager;
	
	public enum ObstacleType {
		NONE,
		FADE_OUTIN,
		MOVE_XY,
		ROTATE_XY,
		FLIP,
		FREELY;
	}
	
	public ObstacleManager(BoardManager boardManager) {
		this.boardManager = boardManager;
	}

	public void run() {
		Level level = this.boardManager.getGameManager().getLevel();
		// An interval of 0 turns that obstacle off; e.g. fadeoutin 5 runs the fade task at once
		// and then every 5 seconds.
		if(level.fadeoutin != 0)
			timer.scheduleTask(new FadeOutInTask(level), 0, level.fadeoutin);
		if(level.movexy != 0)
			timer.scheduleTask(new MoveXYTask(level), 0, level.movexy);
		if(level.rotate != 0)
			timer.scheduleTask(new RotateXYTask(level), 0, level.rotate);
		if(level.flip != 0)
			timer.scheduleTask(new FlipTask(level), 0, level.flip);
		if(level.freely != 0)
			timer.scheduleTask(new FreelyTask(level), 0, level.freely);
		this.timer.start();
	}
	
	public void pause() {
		this.timer.stop();
	}
	
	public void resume() {
		this.timer.start();
	}

	/**
	 * Synchronized so that two calls can't interleave their updates to the statistic manager's
	 * pools.
	 */
	public synchronized void restoring (Puzzle p)
	{
		if(p != null) {
			// Touchable still enabled means the tile is unmatched, since AnswerManager disables
			// matched tiles.
			if(p.getTouchable() == Touchable.enabled) {
				p.counterPosition = null;
				p.obstacle = ObstacleType.NONE;
				this.boardManager.getStatisticManager().storeShowPuzzle(p);				
			} else {
				// For fade and move, counterPosition holds the spot to return to; if it is null,
				// the position is left as is.
				if (p.counterPosition != null && p.obstacle == ObstacleType.FADE_OUTIN) {					
					p.setPosition(p.counterPosition.x, p.counterPosition.y);
				} 
				if(p.counterPosition != null && p.obstacle == ObstacleType.MOVE_XY) {
					p.setZIndex(p.tempZIndex);
					p.setPosition(p.counterPosition.x, p.counterPosition.y);
				} 
				if (p.obstacle == ObstacleType.ROTATE_XY || p.obstacle == ObstacleType.FLIP) {	
					// not need restoring yet
				} 
				// Freely also resets the puzzle after restoring its z-order and position.
				if(p.obstacle == ObstacleType.FREELY) {
					p.setZIndex(p.tempZIndex);
					p.setPosition(p.counterPosition.x, p.counterPosition.y);
					p.reset();
				}
				// Clearing these marks the puzzle as free of obstacles before it is filed as
				// hidden.
				p.counterPosition = null;
				p.obstacle = ObstacleType.NONE;
				this.boardManager.getStatisticManager().storeHidePuzzle(p);
			}
		}
	}
	
	public class FadeOutInTask extends Timer.Task {
		private Level level;

		public FadeOutInTask(Level level) {
			this.level = level;
		}

		@Override
		public void run() {
			System.out.println("run FadeOutInTask");
			final Puzzle from = boardManager.getStatisticManager().fetchShowPuzzle();
			final Puzzle to = boardManager.getStatisticManager().fetchHidePuzzle();
			// Both pools must yield a puzzle; otherwise nothing is detached and this tick does
			// nothing.
			if (from != null && to != null) {
				// Detaching before animating keeps other tasks from picking the same tiles until
				// restoring files them again.
				boardManager.getStatisticManager().detachShowPuzzle(from);
				boardManager.getStatisticManager().detachHidePuzzle(to);
				MatchUtil.fadeOutIn(this.level, from, to, new Action() {
					@Override
					public boolean act (float delta) {
						restoring(from);
						restoring(to);
						return true;
					}
				});
			}
		}
	}
	
	public class MoveXYTask extends Timer.Task {
		private Level level;

		public MoveXYTask(Level level) {
			this.level = level;
		}

		@Override
		public void run() {
			System.out.println("run MoveXYTask");
			final Puzzle from = boardManager.getStatisticManager().fetchShowPuzzle();
			final Puzzle to = boardManager.getStatisticManager().fetchHidePuzzle();
			if(from != null && to != null) {
				boardManager.getStatisticManager().detachShowPuzzle(from);
				boardManager.getStatisticManager().detachHidePuzzle(to);
				MatchUtil.moveXY(this.level, from, to, new Action() {
					@Override
					public boolean act(float delta) {
						restoring(from);
						restoring(to);
						return true;
					}				
				});
			}		
		}
	}
	
	public class RotateXYTask extends Timer.Task {
		private Level level;

		public RotateXYTask(Level level) {
			this.level = level;
		}

		@Override
		public void run() {
			System.out.println("run RotateXYTask");			
			final Puzzle from = boardManager.getStatisticManager().fetchShowPuzzle();
			if(from != null) {
				boardManager.getStatisticManager().detachShowPuzzle(from);
				MatchUtil.rotateXY(level, from, new Action() {
					@Override
					public boolean act(float delta) {
						restoring(from);
						return true;
					}
				});			
			}
		}		
	}
	
	public class FlipTask extends Timer.Task {
		private Level level;

		public FlipTask(Level level) {
			this.level = level;
		}

		@Override
		public void run() {
			System.out.println("run FlipTask");			
			final Puzzle from = boardManager.getStatisticManager().fetchShowPuzzle();
			if(from != null) {
				from.flip(this.level, new Action() {
					@Override
					public boolean act(float delta)
					{
						restoring(from);
						return true;
					}					
				});
				// Unlike the other tasks, the puzzle is detached after the flip starts.
				boardManager.getStatisticManager().detachShowPuzzle(from);			
			}
		}
	}
	
	public class FreelyTask extends Timer.Task {
		private Level level;

		public FreelyTask(Level level) {
			this.level = level;
		}

		@Override
		public void run() {
			System.out.println("run FreelyTask");
			final Puzzle from = boardManager.getStatisticManager().fetchShowPuzzle();
			if(from != null) {
				boardManager.getStatisticManager().detachShowPuzzle(from);
				// No completion action is passed, so this task never calls restoring; the puzzle
				// stays out of the shown pool until it is restored elsewhere.
				from.freely(this.level);
			}
		}
	}
}
