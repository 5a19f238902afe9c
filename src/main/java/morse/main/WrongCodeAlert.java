/*
 * An alert that reports a rejected or malformed unlock code; RegistrationForm sets its text
 * through setString before showing it. Both its Back command and the default dismiss command
 * return to the registration form.
 */
package morse.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class WrongCodeAlert
extends Alert
implements CommandListener {

    private static WrongCodeAlert instance;
    private Command backCommand;

    public static WrongCodeAlert getInstance() {
        if (instance == null)
            instance = new WrongCodeAlert();

        return instance;
    }

    private WrongCodeAlert() {
        super("Wrong Code", "Wrong Code", null, AlertType.INFO);

        // FOREVER keeps the alert on screen until the user dismisses it.
        this.setTimeout(Alert.FOREVER);
        backCommand = new Command("Back", Command.BACK, 0);
        this.addCommand(backCommand);
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable d) {
        if (command == backCommand || command == Alert.DISMISS_COMMAND) {
            MorseMidlet.getInstance().showScreen(RegistrationForm.getInstance());
        }
    }
}
