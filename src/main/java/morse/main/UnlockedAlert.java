/*
 * Alert confirming the unlock that stays on screen until Back or dismiss is chosen, then returns
 * to the shared main menu.
 */
package morse.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class UnlockedAlert extends Alert implements CommandListener {
	private static UnlockedAlert instance;
	private Command backCommand;

	public static UnlockedAlert getInstance() {
		if (instance == null) {
			instance = new UnlockedAlert();
		}
		return instance;
	}

	private UnlockedAlert() {
		super("Unlocked", "Application has been unlocked.", null, AlertType.INFO);
		setTimeout(FOREVER);

		backCommand = new Command("Back", Command.BACK, 0);
		this.addCommand(backCommand);

		setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable nextScreen) {
		// If the shared menu was built while locked, it still has its Unlock command, but that
		// command checks licenseState again before acting.
		if (command == backCommand || command == DISMISS_COMMAND) {
			MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
		}
	}
}
