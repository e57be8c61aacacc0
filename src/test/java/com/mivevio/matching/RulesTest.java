/*
 * Checks three rules outside play: Language.append filling placeholders in order, Level.extract
 * parsing its two number strings, and LevelGenerator printing exactly the shipped level.json.
 */
package com.mivevio.matching;

import com.mivevio.matching.util.Language;
import com.mivevio.model.Level;
import com.moribitotech.mtx.managers.SettingsManager;
import com.pellalor.tool.LevelGenerator;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class RulesTest extends GameTest {

	@Test
	public void appendFillsTheXMarksInOrderInTheChosenLanguage() {
		String[] values = {"3", "12", "40"};
		assertEquals("Got 3 star on level 12 in 40 seconds", Language.append("fb.level.status.twitter", values));
		// Turning vibration on switches Language to Indonesian, so the same key and values give
		// the Indonesian sentence.
		run(() -> SettingsManager.setVibration(true));
		assertEquals("Dapat 3 bintang di level 12 dalam waktu 40 detik", Language.append("fb.level.status.twitter", values));
	}

	@Test
	public void extractReadsTheObstacleIntervalsAndSpeedsInOrder() {
		Level level = new Level();
		// Leading and trailing spaces still give five values, read into fadeoutin, movexy, rotate,
		// flip and freely in that order.
		level.obstacle = " 3.69 1.5 0.0 2.0 4 ";
		level.obstacleSpeed = "2.5 0.3 1.2 0.1 6";
		level.extract();
		assertArrayEquals(new float[]{3.69f, 1.5f, 0, 2, 4},
				new float[]{level.fadeoutin, level.movexy, level.rotate, level.flip, level.freely}, 0);
		assertArrayEquals(new float[]{2.5f, 0.3f, 1.2f, 0.1f, 6},
				new float[]{level.fadeoutinSpeed, level.movexySpeed, level.rotateSpeed, level.flipSpeed, level.freelySpeed}, 0);
	}

	@Test
	public void levelGeneratorPrintsTheShippedLevelList() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			LevelGenerator.main(new String[0]);
		} finally {
			// Restored in finally so that a failure in main doesn't leave System.out captured for
			// later tests.
			System.setOut(out);
		}
		try (InputStream shipped = getClass().getResourceAsStream("/level/level.json")) {
			assertEquals(new String(shipped.readAllBytes(), StandardCharsets.UTF_8), printed.toString("UTF-8"));
		}
	}
}
