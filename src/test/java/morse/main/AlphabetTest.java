/*
 * Opens the alphabet pages from the first main-menu row, moves to the eleventh table entry and
 * plays it, then pages right and plays the entry at the top of the new page, counting tones each
 * time.
 */
package morse.main;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AlphabetTest {
    @Test
    public void paintsPagesOnAndPlaysTheSelectedEntry() {
        Phone.start();
        Phone.continueToMainMenu();
        MainMenuCanvas menu = MainMenuCanvas.getInstance();
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
        AlphabetCanvas alphabet = AlphabetCanvas.getInstance();
        Phone.waitFor(alphabet);
        Image screen = Image.createImage(alphabet.getWidth(), alphabet.getHeight());
        alphabet.paint(screen.getGraphics());
        // Rows per page: the height of the bold medium font plus two pixels per row, less one row.
        int rows = alphabet.getHeight() / (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight() + 2) - 1;

        // K, the eleventh entry: on the first page or, past it, on the next
        if (rows <= 10) {
            alphabet.keyPressed(alphabet.getKeyCode(Canvas.RIGHT));
        }
        // With 8 rows, K is on page two, which RIGHT opens at index 8, and two DOWN presses bring
        // it to index 10.
        for (int row = rows <= 10 ? rows : 0; row < 10; row++) {
            alphabet.keyPressed(alphabet.getKeyCode(Canvas.DOWN));
        }
        int before = Phone.tones();
        alphabet.keyPressed(alphabet.getKeyCode(Canvas.FIRE));
        // K is dash, dot, dash: three tones.
        assertEquals(3, Phone.tones() - before);

        alphabet.keyPressed(alphabet.getKeyCode(Canvas.RIGHT));
        alphabet.paint(screen.getGraphics());
        // Paging right lands on the new page's first entry. With 8 rows the cursor was already on
        // page two, so it reaches index 16.
        String code = ((String[]) MorseCodeTable.getInstance().elementAt((rows <= 10 ? 2 : 1) * rows))[1];
        before = Phone.tones();
        alphabet.keyPressed(alphabet.getKeyCode(Canvas.FIRE));
        // Spaces separate the symbols, so the code's length without them is its tone count.
        assertEquals(code.replace(" ", "").length(), Phone.tones() - before);
    }
}
