/*
 * Walks the main menu: each of the first three rows opens its screen and Back returns, the fourth
 * row prints a link request, Info opens and returns, and Exit ends the MIDlet.
 */
package morse.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest {
    @Test
    public void rowsOpenTheirScreensInfoReturnsAndExitEnds() {
        Phone.start();
        Phone.continueToMainMenu();
        MainMenuCanvas menu = MainMenuCanvas.getInstance();

        Displayable[] rows = { AlphabetCanvas.getInstance(), TranslateCanvas.getInstance(), MenuCanvas.getInstance() };
        for (int row = 0; row < rows.length; row++) {
            menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
            Phone.waitFor(rows[row]);
            Phone.command(rows[row], "Back");
            Phone.waitFor(menu);
            // The menu keeps its selection while another screen is shown, so DOWN moves on to the
            // next row.
            menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        }
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
        assertTrue(Phone.printed("following URL: http://mobile-apps.example/ads.php?id=Morse"));

        Phone.command(menu, "Info");
        Phone.waitFor(InfoForm2.getInstance());
        Phone.command(InfoForm2.getInstance(), "Back");
        Phone.waitFor(menu);

        Phone.command(menu, "Exit");
        // Once the MIDlet has exited, MicroEmulator holds no context for it.
        assertNull(MIDletBridge.getMIDletContext(MorseMidlet.getInstance()));
    }
}
