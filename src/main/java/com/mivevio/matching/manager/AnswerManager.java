/*
 * Collects tapped puzzles two at a time, judges each pair, updates the shared StatisticManager
 * counters and schedules the correct or wrong animations. A pair is correct only when the two
 * entries are different objects with the same name. Each correct pair lowers the remaining-pair
 * count set in the constructor. When that count reaches zero, the time and stars are recorded, the
 * game is saved and the win dialog opens after a delay.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.asset.Assets;
import com.mivevio.matching.custom.Puzzle;
import com.mivevio.matching.dialog.WinDialog;
import com.mivevio.matching.util.Constant;
import com.mivevio.matching.util.MatchUtil;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.game.GameState;

import java.util.ArrayList;
import java.util.List;

public class AnswerManager
{
	public final int ANSWER_CORRECT = 1;		// benar
	public final int ANSWER_WRONG = -1;			// salah
	public final int ANSWER_NOTAVIABLE = 0;		// tidak ada kondisi
	/**
	 * Last result; it stays ANSWER_NOTAVIABLE after the first tap of a pair.
	 */
	public int answer = 0;
	/**
	 * Pending selection; it holds at most one puzzle between calls because it is cleared after
	 * every second add.
	 */
	private List<Puzzle> puzzles;
	private GameManager gameManager;

	public AnswerManager(GameManager gameManager)
	{
		puzzles = new ArrayList<Puzzle>();
		this.gameManager = gameManager;
		
		// A board of column × row tiles holds half that many pairs, e.g. 4 × 5 needs 10 correct
		// answers, and integer division drops a leftover tile. BoardManager must already exist
		// here, which GameManager ensures by creating it first.
		gameManager.getBoardManager().getStatisticManager().needCorrectAnswer = gameManager.getLevel().column * gameManager.getLevel().row / 2;
	}

	public int addAnswer(Puzzle puzzle) {
		puzzles.add(puzzle);
		// The second tap completes a pair; tapping the same tile twice fails the identity test and
		// counts as wrong.
		if (puzzles.size() == 2) {
			// check match answer
			answer = !puzzles.get(0).equals(puzzles.get(1))
					&& puzzles.get(0).getName().equals(puzzles.get(1).getName()) ? ANSWER_CORRECT : ANSWER_WRONG;		
			if(answer == ANSWER_CORRECT) {
				this.gameManager.getBoardManager().getStatisticManager().correct++;
				// checking win condition
				checkingWinCondition();
			} else {
				this.gameManager.getBoardManager().getStatisticManager().wrong++; 
			}
			// The loop in delayCallback captures each puzzle before the list is cleared, so
			// clearing must come after this call.
			delayCallback(puzzles, answer == ANSWER_CORRECT);
			puzzles.clear();
		} else {
			answer = ANSWER_NOTAVIABLE;
		}
		return answer;
	}
	
	public void checkingWinCondition ()
	{
		// stars: 3 with no wrong answer, 2 with up to 3 wrong answers, otherwise 1
		StatisticManager sm = this.gameManager.getBoardManager().getStatisticManager();
		// The win fires only on the call that brings the count to exactly zero.
		sm.needCorrectAnswer--;
		if(sm.needCorrectAnswer == 0) {
			// Seconds used: the whole seconds the screen has been shown.
			sm.time = this.gameManager.getScreen().getSecondsTime();
			sm.star = (sm.wrong > 0 ? (sm.wrong <= 3 ? 2 : 1) : 3);
			// The state and the stars are set before saveGame, which reads the star and time just
			// stored.
			this.gameManager.setGameState(GameState.GAME_LEVELWIN);
			this.gameManager.saveGame();
			// The dialog is built inside a timer task, Constant.WinPopupDelayEffect seconds later,
			// not immediately.
			Timer.schedule(new Timer.Task() {
				
				@Override
				public void run()
				{
					WinDialog winDialog = new WinDialog(gameManager.getBoardManager());
					winDialog.open();
				}
			}, Constant.WinPopupDelayEffect);
		}
	}

	public void delayCallback(final List<Puzzle> puzzles, final boolean correct) {
		for (final Puzzle puzzle : puzzles) {
			// Matched tiles are disabled at once so they can't be picked again during the delay;
			// ObstacleManager.restoring later reads this flag to send them to the hidden pool.
			puzzle.setTouchable(correct ? Touchable.disabled : Touchable.enabled);
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					if (correct) {
						puzzle.correct(new Action() {
							@Override
							public boolean act(float delta) {
								// When the correct animation ends, restoring sees the disabled
								// tile and moves it into the hidden pool.
								gameManager.getBoardManager().getObstacleManager().restoring(puzzle);
								return true;
							}
						});
						MatchUtil.playSound(Assets.soundCorrect);
					} else {
						puzzle.wrong();
						MatchUtil.playSound(Assets.soundWrong);
					}
				}
			}, Constant.AnswerDelayEffect);
		}
	}	
}
