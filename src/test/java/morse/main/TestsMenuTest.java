/*
 * Opens the tests menu from the third main-menu row and checks each level. Easy lists three codes
 * and locks Play and Solution, Medium and Hard show only a Locked item, and Help opens and
 * returns.
 */
package morse.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class TestsMenuTest {
    /**
     * Reads the text of a test form item, which this cast expects to be a StringItem.
     */
    private static String shown(int item) {
        return ((StringItem) TestsForm.getInstance().get(item)).getText();
    }

    @Test
    public void easyListsThreeLettersTheOtherLevelsPlayAndSolutionAreLockedAndHelpReturns() {
        Phone.start();
        Phone.continueToMainMenu();
        MainMenuCanvas menu = MainMenuCanvas.getInstance();
        menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
        MenuCanvas levels = MenuCanvas.getInstance();
        TestsForm test = TestsForm.getInstance();
        Phone.waitFor(levels);

        levels.keyPressed(levels.getKeyCode(Canvas.FIRE));
        Phone.waitFor(test);
        assertEquals("Easy Level", test.getTitle());
        assertEquals(3, test.size());
        for (int item = 0; item < 3; item++) {
            boolean letter = false;
            // Each shown code must equal the code of one of the table's first 26 entries.
            for (int entry = 0; entry < 26; entry++) {
                letter |= shown(item).equals(((String[]) MorseCodeTable.getInstance().elementAt(entry))[1]);
            }
            assertTrue(shown(item), letter);
        }
        Phone.command(test, "Play");
        Phone.command(test, "Solution");
        // Play and Solution each add a Locked item after the three codes, making five.
        assertEquals(5, test.size());
        assertEquals("Locked", shown(3));
        assertEquals("Locked", shown(4));
        Phone.command(test, "Back");
        Phone.waitFor(levels);

        String[] titles = { "Medium Level", "Hard Level" };
        for (int level = 0; level < 2; level++) {
            // The level list keeps its selection, so one more DOWN reaches Medium, and the next
            // reaches Hard.
            levels.keyPressed(levels.getKeyCode(Canvas.DOWN));
            levels.keyPressed(levels.getKeyCode(Canvas.FIRE));
            Phone.waitFor(test);
            assertEquals(titles[level], test.getTitle());
            assertEquals(1, test.size());
            assertEquals("Locked", shown(0));
            Phone.command(test, "Back");
            Phone.waitFor(levels);
        }

        // Help is a command of the level list, not one of its rows.
        Phone.command(levels, "Help");
        Phone.waitFor(HelpScreen.getInstance());
        Phone.command(HelpScreen.getInstance(), "Back");
        Phone.waitFor(levels);
    }
}
