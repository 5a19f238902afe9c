/*
 * Canvas that pages through the Morse code table as label and code rows, and plays the highlighted
 * entry's code. paint() recomputes pageSize from the font height on every call and draws up to
 * pageSize entries starting at topIndex. keyPressed moves the highlight within a page with UP/DOWN
 * and flips whole pages with LEFT/RIGHT. FIRE and the Play command both turn selectedRow plus
 * topIndex into a table position and pass that code to TonePlayer. DOWN is bounded by visibleRows,
 * which is counted during paint, so key handling relies on the most recent paint.
 */
package morse.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AlphabetCanvas extends Canvas implements CommandListener {
	private Command backCommand;

	private Command playCommand;
	private static int screenWidth;

	private static int screenHeight;
	private Font activeFont;
	private int lineHeight;
	private int labelWidth;
	private int row = 0;
	/**
	 * Position of the highlight within the page, counting from 1 because row 0 is the header; the
	 * entry index is topIndex + selectedRow - 1.
	 */
	private int selectedRow = 1;
	/**
	 * Number of entry rows drawn by the last paint; it is below pageSize only on a short final
	 * page.
	 */
	private int visibleRows = 0;
	private Font textFont;
	private Font headerFont;
	private int gameAction = 0;

	/**
	 * Entry rows per page, derived in paint from the screen height and font height.
	 */
	private int pageSize;

	private int codeLength = 0;
	private int index = 0;
	/**
	 * Table index shown in the first entry row; it changes by pageSize on each LEFT or RIGHT.
	 */
	private int topIndex = 0;
	/**
	 * Index of the last table entry; MorseCodeTable adds 56 entries, so it must stay in step with
	 * that table's size.
	 */
	private int lastEntry = 55;
	private int selectedIndex = 0;

	private Image leftArrow;
	private Image rightArrow;

	private static AlphabetCanvas instance;

	public static AlphabetCanvas getInstance() {
		if (instance == null) {
			instance = new AlphabetCanvas();
		}
		return instance;
	}

	/**
	 * CONSTRUCTORS
	 */
	public AlphabetCanvas() {
		// A direct new AlphabetCanvas() also becomes the shared instance.
		instance = this;

		setFullScreenMode(false);

		// Screen size is read once here, so paint keeps using these values.
		screenWidth = getWidth();
		screenHeight = getHeight();

		backCommand = new Command("Back", Command.BACK, 0);
		playCommand = new Command("Play", Command.OK, 1);

		// If either image fails to load, the exception is only printed and that arrow field stays
		// null.
		try {
			leftArrow = Image.createImage("/left.png");
			rightArrow = Image.createImage("/right.png");
		} catch (Exception e) {
			System.out.println("Error cippa" + e);
		}
		textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		headerFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

		addCommand(backCommand);

		addCommand(playCommand);

		setCommandListener(this);
	}

	/**
	 * METHODS
	 */
	public final void commandAction(Command command, Displayable nextScreen) {
		if (command == backCommand) {
			MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
		} else if (command == playCommand) {
			// The header takes row 0, hence the -1: with topIndex 8 and selectedRow 3,
			// selectedIndex is 11 and element 10 ("K") plays.
			selectedIndex = selectedRow + topIndex;
			codeLength = ((String[]) MorseCodeTable.getInstance().elementAt(selectedIndex - 1))[1].length();
			// playMorse sleeps between tones on the calling event thread, so the screen does not
			// respond until the whole code has played.
			TonePlayer.getInstance().playMorse(((String[]) MorseCodeTable.getInstance().elementAt(selectedIndex - 1))[1], codeLength);

		}
	}

	protected final void paint(Graphics g) {
		row = 0;
		visibleRows = 0;

		//SETUP FONT
		g.setFont(textFont);
		activeFont = g.getFont();
		lineHeight = activeFont.getHeight();

		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// One extra row is left for the header: with a height of 320 and lineHeight 18, pageSize
		// is 320 / 20 - 1 = 15.
		pageSize = screenHeight / (lineHeight + 2) - 1;

		/*Draw the header*/
		g.setColor(0xCCCCCC);
		g.fillRect(0, 0, screenWidth, lineHeight + 1);
		g.setColor(0x000099);
		g.setFont(headerFont);
		g.drawString("Morse Alphabet", (screenWidth - g.getFont().stringWidth("Morse Alphabet")) / 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
		g.setFont(textFont);
		// The left arrow shows only when at least one full page comes before this one.
		if (topIndex >= pageSize) {//If there are previous entries
			g.drawImage(leftArrow, 20, lineHeight / 2, Graphics.VCENTER | Graphics.LEFT);
		}
		// Equivalent to topIndex + pageSize <= lastEntry, meaning at least one entry exists past
		// this page.
		if (topIndex <= lastEntry - pageSize) {//If there are more entries
			g.drawImage(rightArrow, screenWidth - 20 - 6, lineHeight / 2, Graphics.VCENTER | Graphics.LEFT);
		}
		row++;

		/*Draw the selection bar*/
		g.setColor(0x000099);
		// The bar is drawn before the text so the white label of the selected row lands on top of
		// it.
		g.fillRect(0, lineHeight * (selectedRow), screenWidth, lineHeight + 2);

		/*Display the Morse alphabet*/
		g.setColor(0x000000);
		// Covers pageSize indices from topIndex; the inner check stops at lastEntry, so the final
		// page can hold fewer rows.
		for (index = topIndex; index <= pageSize + topIndex - 1; index++) {
			if (index <= lastEntry) {
				if (row == selectedRow) {//Selected row is drawn in white
					g.setColor(0xFFFFFF);
				} else {
					g.setColor(0x000099);
				}
				// The label's pixel width places the code column 20 px to its right, so longer
				// labels shift their code further right.
				labelWidth = activeFont.stringWidth(((String[]) MorseCodeTable.getInstance().elementAt(index))[0]);
				g.drawString(((String[]) MorseCodeTable.getInstance().elementAt(index))[0], 2, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xFF0000);
				g.drawString(((String[]) MorseCodeTable.getInstance().elementAt(index))[1], labelWidth + 20, lineHeight * row + 2, Graphics.TOP | Graphics.LEFT);
				row++;
				visibleRows++;
			}
		}
		row = 0;
	}

	protected final void keyPressed(int key) {
		gameAction = getGameAction(key);

		switch (gameAction) {
			case UP:

				if (selectedRow > 1) {
					selectedRow--;
					repaint();
				}
				break;

			case LEFT:
				//Display the previous entries

				if (topIndex >= pageSize) {//If there are previous entries
					selectedRow = 1;
					topIndex -= pageSize;
					repaint();
				}

				break;

			case RIGHT:
				//Display the next entries

				if (topIndex <= lastEntry - pageSize) {//If there are more entries
					selectedRow = 1;
					topIndex += pageSize;
					repaint();
				}

				break;

			case DOWN:

				// visibleRows from the last paint keeps the highlight off empty rows on a short
				// final page.
				if (selectedRow < visibleRows) {
					selectedRow++;
					repaint();
				}

				break;

			case FIRE:

				selectedIndex = selectedRow + topIndex;
				codeLength = ((String[]) MorseCodeTable.getInstance().elementAt(selectedIndex - 1))[1].length();
				TonePlayer.getInstance().playMorse(((String[]) MorseCodeTable.getInstance().elementAt(selectedIndex - 1))[1], codeLength);

				break;

			default:break;
		}
	}
}
