/*
 * Lets the user type up to 100 characters and turns them into Morse code. Translate upper-cases
 * the text, looks up each character in MorseCodeTable, records the codes in WordList and a
 * label-and-code line in TranslationForm, then shows that form; Back returns to the main menu.
 */
package morse.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The text to translate into Morse code.
 */
public final class TranslateCanvas extends TextBox implements CommandListener {
	private static TranslateCanvas instance;
	private Command backCommand;
	private Command translateCommand;

	public static TranslateCanvas getInstance() {
		if (instance == null) {
			instance = new TranslateCanvas();
		}
		return instance;
	}

	public TranslateCanvas() {
		super("Translate", "", 100, TextField.ANY);
		// Constructing one directly also replaces the shared instance that getInstance returns.
		instance = this;

		backCommand = new Command("Back", Command.BACK, 1);
		translateCommand = new Command("Translate", Command.OK, 0);
		addCommand(backCommand);
		addCommand(translateCommand);

		setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable nextScreen) {
		if (command == backCommand) {
			MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
		} else if (command == translateCommand) {
			// Both are cleared first so a new translation never keeps codes or lines from the last
			// one.
			WordList.getInstance().removeAllElements();
			TranslationForm.getInstance().deleteAll();

			// Upper-casing lets typed "sos" match the table's S entries.
			String text = getString().toUpperCase();
			for (int i = 0; i <= text.length() - 1; i++) {
				String character = text.substring(i, i + 1);
				for (int index = 0; index <= MorseCodeTable.getInstance().size() - 1; index++) {
					String[] entry = (String[]) MorseCodeTable.getInstance().elementAt(index);
					// Punctuation entries carry bracketed labels such as "[?]". A character with
					// no entry, such as a space, adds nothing, and break keeps only the first
					// match.
					if (entry[0].equals(character) || entry[0].equals("[" + character + "]")) {
						WordList.getInstance().addElement(entry[1]);
						TranslationForm.getInstance().append(entry[0] + " " + entry[1] + "\n");
						break;
					}
				}
			}
			MorseMidlet.getInstance().showScreen(TranslationForm.getInstance());
		}
	}
}
