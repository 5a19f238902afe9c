package morse.main;

import java.util.Vector;

/**
 * The Morse codes of the translated text, one for each character, as PlaybackThread plays them.
 */
public final class WordList extends Vector {
	private static WordList instance;

	/**
	 * One shared list, created on first call; each Translate clears and refills it.
	 */
	public static WordList getInstance() {
		if (instance == null) {
			instance = new WordList();
		}
		return instance;
	}
}
