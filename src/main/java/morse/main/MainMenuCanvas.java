/*
 * Main menu canvas that draws four labels and a footer line under a highlight bar at selectedItem.
 * keyPressed moves selectedItem between 0 and 5. On FIRE it opens the alphabet, translate or tests
 * screen, or asks the platform to open a web page. The Select command repeats the first three
 * choices and forwards items 3 and 5 to keyPressed as a FIRE key. The Unlock command is added only
 * if licenseState is 0 when the canvas is built, so loadLicense has to run before the first
 * getInstance.
 */
package morse.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MainMenuCanvas extends Canvas implements CommandListener {
	private Command infoCommand;
	private Command selectCommand;
	private Command exitCommand;
	private Command linksCommand;
	private Command unlockCommand;

	private static int screenWidth;

	private static int screenHeight;
	private Font menuFont;
	private int lineHeight;
	private int row = 0;
	/**
	 * Highlighted row, 0 to 5: rows 0 to 3 are the labels, row 4 is blank and row 5 is the footer
	 * line.
	 */
	private int selectedItem = 0;
	private int gameAction = 0;

	private static MainMenuCanvas instance;

	public static MainMenuCanvas getInstance() {
		if (instance == null) {
			instance = new MainMenuCanvas();
		}
		return instance;
	}

	/**
	 * CONSTRUCTORS
	 */
	public MainMenuCanvas() {
		instance = this;
		setTitle("Morse Coder");
		setFullScreenMode(false);

		screenWidth = getWidth();
		screenHeight = getHeight();

		exitCommand = new Command("Exit", Command.EXIT, 3);
		infoCommand = new Command("Info", Command.OK, 1);
		selectCommand = new Command("Select", Command.OK, 0);
		linksCommand = new Command("Cool links", Command.OK, 2);

		// licenseState is read once here; later changes do not add or remove the Unlock command on
		// this shared instance.
		LicenseManager licenseManager = LicenseManager.getInstance();

		/* UNLOCK/FREE switch */
		if (licenseManager.licenseState == 0) {
			unlockCommand = new Command("Unlock", Command.OK, 2);
			addCommand(unlockCommand);
		}

		addCommand(infoCommand);
		addCommand(selectCommand);
		addCommand(linksCommand);
		addCommand(exitCommand);
		setCommandListener(this);
	}

	/**
	 * METHODS
	 */
	public final void commandAction(Command command, Displayable nextScreen) {
		if (command == exitCommand) {
			MorseMidlet.getInstance().quit();
		} else if (command == infoCommand) {
			MorseMidlet.getInstance().showScreen(InfoForm2.getInstance());
		} else if (command == linksCommand) {
			try {
				// platformRequest can throw if the request cannot be handled; the menu is then
				// shown again.
				MorseMidlet.getInstance().platformRequest("http://mobile-apps.example/ads.php?id=Morse");
			} catch (Exception e) {
				MorseMidlet.getInstance().showScreen(getInstance());
			}
		}
		/* UNLOCK/FREE switch */
		else if (command == unlockCommand) {
			LicenseManager licenseManager = LicenseManager.getInstance();
			// Checked again because the command was added at construction and the flag may have
			// changed since.
			if (licenseManager.licenseState == 0) {
				// Tells the registration form which screen to return to.
				RegistrationForm.getInstance().previousScreen = this;
				MorseMidlet.getInstance().showScreen(RegistrationForm.getInstance());
			}
		} else if (command == selectCommand) {

			switch (selectedItem) {
				case 0:
					MorseMidlet.getInstance().showScreen(AlphabetCanvas.getInstance());
					break;
				case 1:
					MorseMidlet.getInstance().showScreen(TranslateCanvas.getInstance());
					break;
				case 2:
					MorseMidlet.getInstance().showScreen(MenuCanvas.getInstance());
					break;
				case 3:
				case 5:
					// getKeyCode turns the FIRE game action into a key code, so keyPressed takes
					// its FIRE branch for the link rows.
					keyPressed(getKeyCode(FIRE));
					break;
				default:break;
			}
		}
	}

	protected final void paint(Graphics g) {
		row = 0;

		//SETUP FONT
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		menuFont = g.getFont();
		lineHeight = menuFont.getHeight();

		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, screenWidth, screenHeight);

		/*Draw the selected option*/
		g.setColor(0x000099);
		// Bar and text share the lineHeight * row spacing, so the bar for selectedItem 5 sits
		// behind the footer line.
		g.fillRect(0, lineHeight * (selectedItem), screenWidth, lineHeight + 2);

		if (row == selectedItem) {//Selected row is drawn in white
			g.setColor(0xFFFFFF);
		} else {
			g.setColor(0x000000);
		}

		g.drawString("Code", 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		row++;

		if (row == selectedItem) {//Selected row is drawn in white
			g.setColor(0xFFFFFF);
		} else {
			g.setColor(0x000000);
		}

		g.drawString("Translate", 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		row++;

		if (row == selectedItem) {//Selected row is drawn in white
			g.setColor(0xFFFFFF);
		} else {
			g.setColor(0x000000);
		}

		g.drawString("Tests", 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		row++;

		if (row == selectedItem) {//Selected row is drawn in white
			g.setColor(0xFFFFFF);
		} else {
			g.setColor(0x000000);
		}

		g.drawString("Cool links", 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		row++;

		// This extra step leaves row 4 empty and puts the footer in row 5, matching selectedItem
		// 5.
		row++;
		// The footer stays blue even when highlighted, unlike the labels, which turn white.
		g.setColor(0x0000FF);
		g.drawString("www.phone-apps.example", 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		row++;
		row = 0;
	}

	protected final void keyPressed(int key) {
		gameAction = getGameAction(key);

		if (gameAction == UP && selectedItem > 0) {
			selectedItem--;
			repaint();
		}
		// Upper bound 5 lets the highlight reach the footer row, skipping nothing.
		if (gameAction == DOWN && selectedItem < 5) {
			selectedItem++;
			repaint();
		}
		if (gameAction == FIRE) {

			switch (selectedItem) {

				case 0:
					MorseMidlet.getInstance().showScreen(AlphabetCanvas.getInstance());
					break;
				case 1:
					MorseMidlet.getInstance().showScreen(TranslateCanvas.getInstance());
					break;
				case 2:
					MorseMidlet.getInstance().showScreen(MenuCanvas.getInstance());
					break;
				case 3:
					try {
						MorseMidlet.getInstance().platformRequest("http://mobile-apps.example/ads.php?id=Morse");
					} catch (Exception e) {
						MorseMidlet.getInstance().showScreen(getInstance());
					}
					break;
				// Row 4 is the blank spacer, so FIRE does nothing there.
				case 4:

					break;
				case 5:
					try {
						MorseMidlet.getInstance().platformRequest("http://mobile-apps.example");
					} catch (Exception e) {
						MorseMidlet.getInstance().showScreen(getInstance());
					}

					break;
				default:break;
			}
		}
	}
}
