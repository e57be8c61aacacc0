/*
 * Tracks a round's counters and keeps two pools of puzzles, shown and hidden, that callers draw
 * from at random. storeShowPuzzle and storeHidePuzzle move a puzzle between the pools. The fetch
 * methods pick a random member without removing it, and the detach methods remove one. These pool
 * methods are synchronized on the manager.
 */
package com.mivevio.matching.manager;

import com.mivevio.matching.custom.Puzzle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StatisticManager {

	public int correct = 0;
	public int wrong = 0;
	public int star = 0;
	public int needCorrectAnswer = 0;
	public long time = 0;
	public int starOwn = 0;

	private Random random = new Random();
	private List<Puzzle> hidePuzzles = new ArrayList<Puzzle>();
	private List<Puzzle> showPuzzles = new ArrayList<Puzzle>();
	private BoardManager boardManager;
	
	public StatisticManager(BoardManager boardManager) {
		this.boardManager = boardManager;
	}

	public void reset() { 

		correct = 0;
		wrong = 0;
		star = 0;
		time = 0;
		needCorrectAnswer = 0;

		hidePuzzles.clear();
		showPuzzles.clear();

	}

	public synchronized void storeShowPuzzle(Puzzle p) {
		// Removing from the other pool first takes the puzzle out of that pool, and remove does
		// nothing if it was not there.
		hidePuzzles.remove(p);
		showPuzzles.add(p);
	}

	public synchronized void storeHidePuzzle(Puzzle p) {
		showPuzzles.remove(p);
		hidePuzzles.add(p);
	}

	public synchronized Puzzle fetchShowPuzzle() {
		Puzzle puzzle = null;
		if (showPuzzles != null && !showPuzzles.isEmpty()) {
			// nextInt(size) gives 0 to size-1, so size 3 yields index 0, 1 or 2. The puzzle stays
			// in the pool, and null comes back when the pool is empty.
			int index = random.nextInt(showPuzzles.size());
			puzzle = showPuzzles.get(index);
		}
		return puzzle;
	}

	public synchronized Puzzle fetchHidePuzzle() {
		Puzzle puzzle = null;
		if (hidePuzzles != null && !hidePuzzles.isEmpty()) {
			int index = random.nextInt(hidePuzzles.size());
			puzzle = hidePuzzles.get(index);
		}
		return puzzle;
	}
	
	public synchronized boolean detachShowPuzzle(Puzzle p){
		return showPuzzles.remove(p);
	}
	
	public synchronized boolean detachHidePuzzle(Puzzle p){
		return hidePuzzles.remove(p);
	}
}
