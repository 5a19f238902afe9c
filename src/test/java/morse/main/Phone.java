package morse.main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Assert;
import org.microemu.app.Headless;

import speaker.SpeakerMixerProvider;

/** The MIDlet on a new phone in this JVM, and what a user does with it. */
final class Phone {
    /**
     * All console output since start, never cleared, so printed() can also match text printed
     * earlier in this JVM.
     */
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** Starts the MIDlet as on a new phone: the ad screen is shown. */
    static void start() {
        final PrintStream console = System.out;
        // Output still reaches the console; the copy lets tests find what the emulator and the
        // speaker print.
        System.setOut(new PrintStream(console, true) {
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                synchronized (output) {
                    output.write(b, off, len);
                }
            }
        });
        // The tests reach screens through static getInstance, so they must load the same classes
        // as the MIDlet.
        Headless.main(new String[] { "--usesystemclassloader", "morse.main.MorseMidlet" });
        waitFor(AdCanvas.getInstance());
    }

    /** Waits for the ad screen's Continue and chooses it: the main menu is shown. */
    static void continueToMainMenu() {
        // Continue appears only once the ad countdown ends; if it never shows within 20 seconds,
        // command() fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (find(AdCanvas.getInstance(), "Continue") == null && System.currentTimeMillis() < end) {
            sleep(100);
        }
        command(AdCanvas.getInstance(), "Continue");
        waitFor(MainMenuCanvas.getInstance());
    }

    static Displayable current() {
        return Display.getDisplay(MorseMidlet.getInstance()).getCurrent();
    }

    static void waitFor(Displayable screen) {
        long end = System.currentTimeMillis() + 5000;
        while (current() != screen && System.currentTimeMillis() < end) {
            sleep(20);
        }
        // Fails the test unless the screen is current within 5 seconds.
        Assert.assertSame(screen, current());
    }

    /** Waits until the phone has printed the text, and says whether it did. */
    static boolean printed(String text) {
        long end = System.currentTimeMillis() + 5000;
        do {
            synchronized (output) {
                if (output.toString().contains(text)) {
                    return true;
                }
            }
            sleep(50);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Waits until the speaker has been still for a second, every tone closed, and gives the tones played. */
    static int tones() {
        int tones = -1;
        long end = System.currentTimeMillis() + 30000;
        // Stops once two readings a second apart agree and every opened line has closed after a
        // write; -1 forces one reading. After 30 seconds it returns the last count.
        while ((tones != SpeakerMixerProvider.tones() || SpeakerMixerProvider.opened() != tones) && System.currentTimeMillis() < end) {
            tones = SpeakerMixerProvider.tones();
            sleep(1000);
        }
        return tones;
    }

    static Command find(Displayable screen, String label) {
        try {
            // The command list is reached by reflection, with access forced.
            Method commands = Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            Vector list = (Vector) commands.invoke(screen);
            for (int i = 0; i < list.size(); i++) {
                if (((Command) list.elementAt(i)).getLabel().equals(label)) {
                    return (Command) list.elementAt(i);
                }
            }
            return null;
        } catch (Exception e) {
            // A reflection failure fails the test rather than reading as "no command".
            throw new AssertionError(e);
        }
    }

    /** Chooses the screen's command with this label, as the emulator does. */
    static void command(Displayable screen, String label) {
        Command command = find(screen, label);
        // A missing label fails with the label as message; the listener is then called directly on
        // the test thread.
        Assert.assertNotNull(label, command);
        ((CommandListener) screen).commandAction(command, screen);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
