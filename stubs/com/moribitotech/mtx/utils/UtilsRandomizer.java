package com.moribitotech.mtx.utils;

import java.util.Random;

/**
 * Stand-in for the MTX framework's UtilsRandomizer.
 */
public class UtilsRandomizer {

	/** A number from start (included) to end (excluded). */
	public static int getRandomExclusive(Random random, int start, int end) {
		return start + random.nextInt(end - start);
	}
}
