/*
 * Types text into the translator and checks the result. A five-character text lists each character
 * with its code but plays nothing, while "sos" plays all nine tones and Stop cuts playback short.
 */
package morse.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

import speaker.SpeakerMixerProvider;

public class TranslateTest {
    private static TranslateCanvas text;
    private static TranslationForm translation;

    /**
     * Runs once for the class, so both tests type into the same translator screen.
     */
    @BeforeClass
    public static void openTheTranslator() {
        Phone.start();
        Phone.continueToMainMenu();
        MainMenuCanvas menu = MainMenuCanvas.getInstance();
        menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
        text = TranslateCanvas.getInstance();
        translation = TranslationForm.getInstance();
        Phone.waitFor(text);
    }

    private static void translate(String typed) {
        text.setString(typed);
        Phone.command(text, "Translate");
        Phone.waitFor(translation);
    }

    private static String shown(int item) {
        // Each form line ends with a newline, which trim drops.
        return ((StringItem) translation.get(item)).getText().trim();
    }

    @Test
    public void showsEachCharacterWithItsCodeAndPlaysNothingPastThreeWhileLocked() {
        // The mixed case is upper-cased, and ? and & match the bracketed labels.
        translate("Sos?&");
        assertEquals(5, translation.size());
        assertEquals("S . . .", shown(0));
        assertEquals("O - - -", shown(1));
        assertEquals("S . . .", shown(2));
        assertEquals("[?] . . - - . .", shown(3));
        assertEquals("[&] . - . . .", shown(4));
        assertEquals(5, WordList.getInstance().size());
        // WordList keeps only the codes, in order, so index 3 holds the code for ?.
        assertEquals(". . - - . .", WordList.getInstance().elementAt(3));

        int before = Phone.tones();
        Phone.command(translation, "Play");
        assertEquals("Locked", shown(5));
        // The tone count is unchanged: with five characters, Play only adds the Locked item.
        assertEquals(before, Phone.tones());

        Phone.command(translation, "Back");
        Phone.waitFor(text);
    }

    @Test
    public void playsEveryToneOfTheTranslationAndStopEndsIt() {
        translate("sos");
        int before = Phone.tones();
        Phone.command(translation, "Play");
        Phone.command(translation, "Play");
        // S, O and S have three symbols each, so nine tones; the second Play adds none.
        assertEquals(9, Phone.tones() - before);

        before = Phone.tones();
        Phone.command(translation, "Play");
        long end = System.currentTimeMillis() + 5000;
        // Waits until the first tone is counted, so Stop comes after playback has begun and the
        // count falls between 1 and 8.
        while (SpeakerMixerProvider.tones() == before && System.currentTimeMillis() < end) {
            Phone.sleep(20);
        }
        Phone.command(translation, "Stop");
        int played = Phone.tones() - before;
        assertTrue("" + played, played > 0 && played < 9);
    }
}
