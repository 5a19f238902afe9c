/*
 * A form holding a fixed paragraph that describes the Easy, Medium and Hard test levels, with a
 * Back command that returns to the menu canvas. One shared instance is kept through getInstance.
 */
package morse.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class HelpScreen
extends Form
implements CommandListener {
    private static HelpScreen instance;
    private Command backCommand;

    public static HelpScreen getInstance() {
        if (instance==null)
            instance = new HelpScreen();
        return instance;
    }

    public HelpScreen() {
        super("Info Test");
        // Assigning here means a screen built with new also becomes the one getInstance returns.
        instance = this;
        backCommand = new Command("Back", Command.BACK, 1);

        this.append("These tests will help you to learn the morse code. In the Easy level tests, words consist of casual sequence of alphabet characters and are 3 digit long. In the Medium level tests, words consist of casual sequence of alphabet characters and numbers, and are 5 digit long . In the Hard level tests, words consist of all characters of Morse Code (except the special chars) and are 7 digit long .");

        this.addCommand(backCommand);
        this.setCommandListener(this);
    }




    public final void commandAction(Command cmd, Displayable s) {
        if (cmd==backCommand) {
            // Back always goes to MenuCanvas, whichever screen opened this one.
            MorseMidlet.getInstance().showScreen(MenuCanvas.getInstance());
        }
    }
}
