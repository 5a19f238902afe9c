/*
 * Background thread that plays each string in WordList through TonePlayer in list order, stopping
 * before the next word once stopRequested is set.
 */
package morse.main;

public final class PlaybackThread extends Thread {
	public boolean stopRequested = false;
	private int count = 0;
	private int index = 0;

	public final void run() {
		count = WordList.getInstance().size();
		stopRequested = false;
		
		for (index = 0; index <= count - 1; index++) {
			if(!stopRequested) {
			TonePlayer.getInstance().playMorse((String) WordList.getInstance().elementAt(index), ((String) WordList.getInstance().elementAt(index)).length());
			}else {
				// Moving index past count ends the loop at its next check; the word already
				// playing still finishes.
				index = count + 1000;
			}
		}
	}
}
