/*
 * Counts down ten seconds in the shared AdCanvas title, then enables its continue action and
 * repaints it; run resets both counters, so the single lazily created instance can be run again.
 */
package morse.main;

public final class CountdownTask implements Runnable {

    /** Singleton instance. */
    private static CountdownTask instance = null;

    /** Elapsed time in secs. */
    private int elapsed = 0;

    /** Countdown duration in secs. */
    private int duration = 10;

    // ------------------------------------------------

    /**
     * Singleton pattern.
     *
     * @return The singleton instance.
     */
    public static CountdownTask getInstance() {
        if(instance == null) {
            instance = new CountdownTask();
        }
        return instance;
    }

    // ------------------------------------------------

	public final void run() {
        elapsed = 0;
        duration = 10;

        // The <= test gives eleven updates, 10 down to 0; an interrupted sleep skips the
        // increment, so that second repeats.
        while(elapsed <= duration) {
            // Update the title.
            AdCanvas.getInstance().setTitle("Cool links ("+ (duration - elapsed) + ")");

            try {
                Thread.sleep(1000);
                elapsed++;
            }
            catch(Exception e) {}
        }
        AdCanvas.getInstance().enableContinue();
        AdCanvas.getInstance().repaint();
	}
}
