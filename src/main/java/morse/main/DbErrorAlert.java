/*
 * Alert for record-store failures whose message callers set with setString before showing it.
 * Either Exit or the default dismiss command quits the MIDlet, so the app does not continue after
 * a storage error.
 */
package morse.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class DbErrorAlert extends Alert implements CommandListener {
	private static DbErrorAlert instance;
	private Command exitCommand;

	public static DbErrorAlert getInstance() {
		if (instance == null) {
			instance = new DbErrorAlert();
		}
		return instance;
	}

	/**
	 * CONSTRUCTORS
	 */
	private DbErrorAlert() {
		super("DB Error", "DB Error ", null, AlertType.INFO);

		// With no timeout, the alert stays on screen until a command is chosen.
		this.setTimeout(Alert.FOREVER);

		exitCommand = new Command("Exit", Command.EXIT, 0);
		addCommand(exitCommand);

		setCommandListener(this);
	}

	/**
	 * METHODS
	 */
	public final void commandAction(Command command, Displayable nextScreen) {
		if (command == exitCommand || command == DISMISS_COMMAND) {
			MorseMidlet.getInstance().quit();
		}

	}
}
