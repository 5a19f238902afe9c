/*
 * Form that shows version and licence text, where Back returns to the shared main menu canvas.
 */
package morse.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class InfoForm2 extends Form implements CommandListener {
	private static InfoForm2 instance;
	private Command backCommand;

	public static InfoForm2 getInstance() {
		if (instance == null) {
			instance = new InfoForm2();
		}
		return instance;
	}

	public InfoForm2() {
		super("Info");
		// A direct new InfoForm2() also becomes the shared instance returned by getInstance.
		instance = this;

		backCommand = new Command("Back", Command.BACK, 0);
		addCommand(backCommand);

		setCommandListener(this);

		// The text is appended once, in the constructor, so reusing the shared instance does not
		// add it again.
		append("MorseCoder v. 3.0\n www.phone-apps.example\n License FREEWARE\n You can redistribute this software, you cannot sell/rent or modify it. This application could connect to the Internet. Your operator may charge you for this. This software comes with absolutely no warranty. Use at your own risk.");
	}

	public final void commandAction(Command command, Displayable nextScreen) {
		if (command == backCommand) {
			MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
		}

	}
}
