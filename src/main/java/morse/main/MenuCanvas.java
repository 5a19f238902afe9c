/*
 * Draws a level menu of Easy, Medium and Hard rows, a blank row and a link row, and turns FIRE or
 * the Select command on the highlighted row into a test: it empties TestsForm and SelectedItems,
 * puts 3, 5 or 7 random MorseCodeTable entries into SelectedItems and shows TestsForm. selectedRow
 * is the state shared by keyPressed, paint and commandAction, so the highlighted row is the one
 * acted on. Medium and Hard list the words only when LicenseManager.licenseState is nonzero. Back
 * returns to MainMenuCanvas and Help opens HelpScreen.
 */
package morse.main;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The quiz levels.
 */
public final class MenuCanvas extends Canvas implements CommandListener {

    /** Select command. */
    private Command selectCommand;

    /** Back command. */
    private Command backCommand;

    /** Help command. */
    private Command helpCommand;

    /** Random generator. */
    private Random rand;

    /** Randomly chosen table indexes in the range: [0, itemCount - 1]. */
    private int idx0 = 0;
    /**
     * Each level sets only the indexes it uses, so idx3 to idx6 keep values from an earlier pick;
     * each branch reads only the indexes it has just set.
     */
    private int idx1 = 0;
    private int idx2 = 0;
    private int idx3 = 0;
    private int idx4 = 0;
    private int idx5 = 0;
    private int idx6 = 0;

    /**
     * Both buffers are only emptied when a level is chosen; nothing else here reads or writes
     * them.
     */
    private StringBuffer sbInput;
    private StringBuffer sbOutput;

    /**
     * itemCount and minIndex are reassigned by every level branch before use (26, 36 or 51, with
     * minIndex 1), limiting the random index to the first itemCount table entries.
     */
    private int itemCount = 52; // Item count in the table.
    private int minIndex = 1;   // Lowest 1-based index.
    /**
     * Static and read once in the constructor; paint clears and highlights using these values, not
     * the canvas size at paint time.
     */
    private static int screenWidth;
    private static int screenHeight;

    /** Current font. */
    private Font font = null;

    /** Font height. */
    private int fontHeight = 0;

    /** Current row. */
    private int currentRow = 0;

    /** Selected row. */
    private int selectedRow = 0;

    /** Key pressed. */
	private int key = 0;

    private static MenuCanvas instance;

    /**
     * Creates the canvas on first call; later calls return the same object, including one built
     * directly through the constructor.
     */
    public static MenuCanvas getInstance() {
        if(instance == null) {
            instance = new MenuCanvas();
        }
        return instance;
    }

    public MenuCanvas() {
        // Registering here means a MenuCanvas built with new also becomes the instance getInstance
        // returns.
        instance = this;

        // Input and output buffers.
        sbInput = new StringBuffer(10);
        sbOutput = new StringBuffer(10);

        // Random number is unsigned --> (random.nextInt() >>> 1) % N
        // returns an int value between 0 and N-1.
        rand = new Random();

        setTitle("Tests");
        // Normal mode is set before the size is read, so width and height describe the area left
        // beside the title and commands.
        setFullScreenMode(false);
        screenWidth = getWidth();
        screenHeight = getHeight();

        // Commands.
        backCommand = new Command("Back", Command.BACK, 1);
        // Select has priority 0, ahead of Help at 2, so it is the preferred OK command where the
        // device orders commands by priority.
        selectCommand = new Command("Select", Command.OK, 0);
        helpCommand = new Command("Help", Command.OK, 2);

        addCommand(selectCommand);
        addCommand(helpCommand);
        addCommand(backCommand);
        // Commands on this canvas are routed to commandAction below.
        setCommandListener(this);
    }

    /**
     * Respond to a command issued on this Screen.
     *
     * @param c Command object that was invoked.
     * @param d Displayable where the command was invoked.
     */
    public final void commandAction(Command c, Displayable d) {
        // Back and Help switch screens whatever row is selected; Select repeats the FIRE handling
        // of keyPressed for the row in selectedRow.
        if(c == backCommand) {
            MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
        }
        else if(c == helpCommand) {
            MorseMidlet.getInstance().showScreen(HelpScreen.getInstance());
        }
        else if(c == selectCommand) {
            switch(selectedRow) {
                case 0:
                    // Clean up.
                    sbInput.delete(0, 50);
                    // StringBuffer.delete clamps the end to the buffer length, so these calls
                    // empty buffers of up to 50 and 100 characters without throwing.
                    sbOutput.delete(0, 100);
                    // The form and SelectedItems are emptied first so the new picks are not
                    // appended to a previous test.
                    TestsForm.getInstance().deleteAll();
                    TestsForm.getInstance().setTitle("Easy Level");

                    SelectedItems.getInstance().removeAllElements();
                    itemCount = 26;
                    minIndex = 1;

                    // Select 3 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    // The unsigned shift makes nextInt non-negative and, with minIndex 1, the
                    // expression reduces to value % itemCount, here in [0, 25]; for example 100
                    // gives 100 % 26 = 22, then +1 and -1 leave 22. Draws are independent, so the
                    // same entry can be picked more than once.
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));

                    // listWords renders what is now in SelectedItems, so it must come after the
                    // addElement calls.
                    TestsForm.getInstance().listWords();
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    break;
                case 1:
                    // Clean up.
                    sbInput.delete(0, 50);
                    sbOutput.delete(0, 100);
                    TestsForm.getInstance().deleteAll();
                    TestsForm.getInstance().setTitle("Medium Level");

                    SelectedItems.getInstance().removeAllElements();
                    // Medium draws from the first 36 table entries, indexes 0 to 35.
                    itemCount = 36;
                    minIndex = 1;

                    // Select 5 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx3 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx4 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx3));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx4));

                    // With licenseState 0 the picks stay in SelectedItems but the form shows only
                    // the text Locked.
                    if(LicenseManager.getInstance().licenseState != 0) {
                        TestsForm.getInstance().listWords();
                    }
                    else {
                        TestsForm.getInstance().append("Locked");
                    }
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    break;
                case 2:
                    // Clean up.
                    sbInput.delete(0, 50);
                    sbOutput.delete(0, 100);
                    TestsForm.getInstance().deleteAll();
                    TestsForm.getInstance().setTitle("Hard Level");

                    SelectedItems.getInstance().removeAllElements();
                    // Hard draws from the first 51 table entries, indexes 0 to 50.
                    itemCount = 51;
                    minIndex = 1;

                    // Select 7 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx3 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx4 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx5 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx6 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx3));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx4));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx5));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx6));

                    if(LicenseManager.getInstance().licenseState != 0) {
                        TestsForm.getInstance().listWords();
                    }
                    else {
                        TestsForm.getInstance().append("Locked");
                    }
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    break;
                case 3:
                    // Row 3 is the blank spacer row drawn by paint, so selecting it does nothing.
                    return;
                case 4:
                    try {
                        // Asks the platform to open the link; if the request throws, the user is
                        // sent back to the main menu.
                        MorseMidlet.getInstance().platformRequest("http://javaphone.mobi/ads.php?id=Morse");
                    }
                    catch(Exception e) {
                        MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
                    }
                    break;
            }
        }
    }

    /**
     * Called when this Canvas is to be repainted.
     *
     * @param g Graphics object for drawing a graphics.
     */
    protected final void paint(Graphics g) {
        // Rows are laid out top-down, row n starting at y = fontHeight * n with text inset 2
        // pixels; currentRow tracks the row being drawn so the highlighted row gets white text and
        // the others black.
        currentRow = 0;

        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,
                               Font.STYLE_BOLD, Font.SIZE_MEDIUM));

        // Get the font and its height.
        font = g.getFont();
        fontHeight = font.getHeight();

        // Clear the screen.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // Draw the selected row.
        g.setColor(0x000099);
        // The highlight bar lies under the selected row; with fontHeight 20 and selectedRow 2 it
        // covers y 40 to 61, two pixels taller than a row so the inset text fits inside it.
        g.fillRect(0, fontHeight * selectedRow, screenWidth, fontHeight + 2);

        // Easy level.
        if(currentRow == selectedRow) {
            g.setColor(0xFFFFFF);
        }
        else {
            g.setColor(0x000000);
        }
        g.drawString("Easy", 0 + 2, (fontHeight * currentRow) + 2,
           Graphics.TOP|Graphics.LEFT);
        currentRow++;

        // Medium level.
        if(currentRow == selectedRow) {
            g.setColor(0xFFFFFF);
        }
        else {
            g.setColor(0x000000);
        }
        g.drawString("Medium", 0 + 2, (fontHeight * currentRow) + 2,
           Graphics.TOP|Graphics.LEFT);
        currentRow++;

        // Hard level.
        if(currentRow == selectedRow) {
            g.setColor(0xFFFFFF);
        }
        else {
            g.setColor(0x000000);
        }
        g.drawString("Hard", 0 + 2, (fontHeight * currentRow) + 2,
           Graphics.TOP|Graphics.LEFT);
        currentRow++;

        // Ads.
        currentRow++;
        // The extra increment above leaves row 3 empty and puts the link at row 4; its blue is
        // fixed, so when selected it stays blue on the dark bar instead of turning white.
        g.setColor(0x0000FF);
        g.drawString("www.javaphone.it", 0 + 2, (fontHeight * currentRow) + 2,
            Graphics.TOP|Graphics.LEFT);
        currentRow++;

        // Reset so the next paint starts again at row 0.
        currentRow = 0;
    }

    /**
     * Called when a key is pressed.
     *
     * @param keyCode The device-specific code for the keyboard key.
     */
    protected final void keyPressed(int keyCode) {
        // Translates keyCode into a game action.
        key = getGameAction(keyCode);

        // getGameAction maps device keys to UP, DOWN and FIRE; moves are kept within rows 0 to 4,
        // the five rows paint lays out, and each move repaints the highlight.
        if((key == Canvas.UP) && (selectedRow > 0)) {
            selectedRow--;
            repaint();
        }
        if((key == Canvas.DOWN) && (selectedRow < 4)) {
            selectedRow++;
            repaint();
        }
        // FIRE acts like the Select command for the same row.
        if(key == Canvas.FIRE) {
            switch(selectedRow) {
                case 0:
                    // Clean up.
                    sbInput.delete(0, 50);
                    sbOutput.delete(0, 100);
                    TestsForm.getInstance().deleteAll();
                    TestsForm.getInstance().setTitle("Easy Level");

                    SelectedItems.getInstance().removeAllElements();
                    // Easy draws from the first 26 table entries, indexes 0 to 25.
                    itemCount = 26;
                    minIndex = 1;

                    // Select 3 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));

                    // Here Easy shows the form before listing the words into it, the reverse of
                    // the command path; Easy has no license check in either path.
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    TestsForm.getInstance().listWords();
                    break;
                case 1:
                    // Clean up.
                    sbInput.delete(0, 50);
                    sbOutput.delete(0, 100);
                    TestsForm.getInstance().deleteAll();
                    TestsForm.getInstance().setTitle("Medium Level");

                    SelectedItems.getInstance().removeAllElements();
                    itemCount = 36;
                    minIndex = 1;

                    // Select 5 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx3 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx4 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx3));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx4));

                    // Same license gate as in commandAction: Locked replaces the word list when
                    // licenseState is 0.
                    if(LicenseManager.getInstance().licenseState != 0) {
                        TestsForm.getInstance().listWords();
                    }
                    else {
                        TestsForm.getInstance().append("Locked");
                    }
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    break;
                case 2:
                    // Clean up.
                    sbInput.delete(0, 50);
                    sbOutput.delete(0, 100);
                    TestsForm.getInstance().deleteAll();

                    TestsForm.getInstance().setTitle("Hard Level");

                    SelectedItems.getInstance().removeAllElements();
                    itemCount = 51;
                    minIndex = 1;

                    // Select 7 random items.
                    idx0 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx1 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx2 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx3 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx4 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx5 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;
                    idx6 = ((rand.nextInt() >>> 1) % (itemCount + 1 - minIndex) + minIndex) - 1;

                    // Select items from the data table and show it to the user.
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx0));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx1));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx2));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx3));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx4));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx5));
                    SelectedItems.getInstance().addElement(MorseCodeTable.getInstance().elementAt(idx6));

                    if(LicenseManager.getInstance().licenseState != 0) {
                        TestsForm.getInstance().listWords();
                    }
                    else {
                        TestsForm.getInstance().append("Locked");
                    }
                    MorseMidlet.getInstance().showScreen(TestsForm.getInstance());
                    break;
                case 3:
                    return;
                case 4:
                    try {
                        // Same link request and main-menu fallback as the command path.
                        MorseMidlet.getInstance().platformRequest("http://javaphone.mobi/ads.php?id=Morse");
                    }
                    catch(Exception e) {
                        MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
                    }
                    break;
            }
        }
    }
}
