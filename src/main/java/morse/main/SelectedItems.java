package morse.main;

import java.util.Vector;

/**
 * The {label, code} pairs picked from MorseCodeTable for the current test.
 */
public final class SelectedItems extends Vector {
	/**
	 * Created on first call; every later call returns the same shared vector.
	 */
	private static SelectedItems instance;

	public static SelectedItems getInstance() {
		if (instance == null) {
			instance = new SelectedItems();
		}
		return instance;
	}
}
