package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the MTX framework's FileManager: line-based text files in the game's storage.
 */
public class FileManager {
	public enum FileType {
		INTERNAL_FILE,
		LOCAL_FILE,
		EXTERNAL_FILE
	}

	private static FileHandle file(String fileName, FileType fileType) {
		switch (fileType) {
			case INTERNAL_FILE: return Gdx.files.getFileHandle(fileName, Files.FileType.Internal);
			case EXTERNAL_FILE: return Gdx.files.getFileHandle(fileName, Files.FileType.External);
			default: return Gdx.files.getFileHandle(fileName, Files.FileType.Local);
		}
	}

	private static String[] lines(String fileName, FileType fileType) {
		FileHandle file = file(fileName, fileType);
		if (!file.exists() || file.length() == 0) {
			return new String[0];
		}
		return file.readString().split("\n");
	}

	/** Creates the file empty, or empties it. */
	public static void createTextFileInLocalStorage(String fileName) {
		file(fileName, FileType.LOCAL_FILE).writeString("", false);
	}

	/** 0 for a missing file. */
	public static int getNumberOflInesInTextFile(String fileName, FileType fileType) {
		return lines(fileName, fileType).length;
	}

	public static String readLine(String fileName, int lineNumber, FileType fileType) {
		return lines(fileName, fileType)[lineNumber];
	}

	/** Appends the text as a new last line. */
	public static void writeLine(String fileName, String text, FileType fileType) {
		file(fileName, fileType).writeString(text + "\n", true);
	}

	/** Replaces the given line and keeps the others. */
	public static void writeExistingLine(String fileName, int lineNumber, String text, FileType fileType) {
		String[] lines = lines(fileName, fileType);
		lines[lineNumber] = text;
		file(fileName, fileType).writeString(String.join("\n", lines) + "\n", false);
	}
}
