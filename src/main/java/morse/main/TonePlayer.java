/*
 * Plays a dot-and-dash string as a series of tones on the calling thread. A dash gives a 150 ms
 * tone and a dot a 50 ms tone, each followed by a 300 ms sleep. A further 300 ms sleep follows the
 * whole string. For "- ." the call returns after about 900 ms.
 */
package morse.main;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public final class TonePlayer {
	private Thread worker;
	private int toneDuration = 0;

	private static TonePlayer instance;

	public static TonePlayer getInstance() {
		if (instance == null) {
			instance = new TonePlayer();
		}
		return instance;
	}

	public TonePlayer() {
		instance = this;
		worker = new Thread();
	}

	public final void playMorse(final String msg, final int msgLength) {
		// msgLength comes from the caller, and every caller shown passes msg.length().
		for (int i = 0; i <= msgLength - 1; i++) {
			// spaces are skipped
			if (msg.charAt(i) != ' ') {
				if (msg.charAt(i) == '-') {
					//play long tone (dash)
					toneDuration = 150;

				} else if (msg.charAt(i) == '.') {
					//play quick tone (dot)
					toneDuration = 50;

				} else if (msg.charAt(i) == ' ') {
					//pause
					toneDuration = 50;
				}

				try {
					// playTone returns without waiting for the tone, so the following sleep is
					// what spaces the tones apart.
					Manager.playTone(77, toneDuration, 100);

				} catch (MediaException e) {
					System.out.println("can't play tone");
				}

				try {
					Thread.sleep(300);
				} catch (Exception e) {
					System.out.println("Error " + e);
				}
			}
		}
		try {
			// pause after the whole code
			Thread.sleep(300);
		} catch (Exception e) {
			System.out.println("Error " + e);
		}

	}
}
