/*
 * Shared Vector of two-element String arrays: index 0 holds the display label and index 1 the code
 * as dots and dashes separated by single spaces. addElement order fixes each position: letters A
 * to Z at 0 to 25, digits at 26 to 35, fifteen bracketed symbols at 36 to 50 and five prosigns at
 * 51 to 55. AlphabetCanvas reads entries by position and hardcodes 55 as the last one, so it
 * depends on this order and count. TonePlayer skips the spaces, so only dots and dashes make
 * sound.
 */
package morse.main;

import java.util.Vector;

/**
 * International Morse code table: each entry is a {label, code} pair.
 */
public final class MorseCodeTable extends Vector {
	private static MorseCodeTable instance;

	public static MorseCodeTable getInstance() {
		if (instance == null) {
			instance = new MorseCodeTable();
		}
		return instance;
	}

	/**
	 * A direct new MorseCodeTable() also becomes the shared instance.
	 */
	public MorseCodeTable() {
		super();
		instance = this;

		// fill Vector
		String temp[];
		MorseCodeTable table = this;

		/** Characters */
		String alpha = "A";
		String beta = ". -";
		// A new array is needed for each entry; refilling one array would make every element refer
		// to the same pair.
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		// Each addElement appends, so the order of these calls fixes each entry's index.
		table.addElement(temp);

		alpha = "B";
		beta = "- . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "C";
		beta = "- . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "D";
		beta = "- . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "E";
		// Shortest code: length 1, giving one 50 ms tone followed by the 300 ms gaps.
		beta = ".";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "F";
		beta = ". . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "G";
		beta = "- - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "H";
		beta = ". . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "I";
		beta = ". .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "J";
		beta = ". - - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "K";
		beta = "- . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "L";
		beta = ". - . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "M";
		beta = "- -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "N";
		beta = "- .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "O";
		beta = "- - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "P";
		beta = ". - - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Q";
		beta = "- - . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "R";
		beta = ". - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "S";
		beta = ". . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "T";
		// A single dash gives one 150 ms tone.
		beta = "-";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "U";
		beta = ". . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "V";
		beta = ". . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "W";
		beta = ". - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "X";
		beta = "- . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Y";
		beta = "- . - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Z";
		beta = "- - . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		/** Numbers */
		alpha = "0";
		// Digits start at index 26 and every code has five symbols, nine characters with spaces.
		beta = "- - - - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "1";
		beta = ". - - - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "2";
		beta = ". . - - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "3";
		beta = ". . . - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "4";
		beta = ". . . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "5";
		beta = ". . . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "6";
		beta = "- . . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "7";
		beta = "- - . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "8";
		beta = "- - - . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "9";
		beta = "- - - - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		/** Symbols */
		alpha = "[.]";
		// Symbols start at index 36; this string is 11 characters long and plays six tones.
		beta = ". - . - . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[,]";
		beta = "- - . . - -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[?]";
		beta = ". . - - . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[']";
		beta = ". - - - - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[/]";
		// Same code as "Fraction" at index 51, so both rows play identical tones.
		beta = "- . . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[(]";
		beta = "- . - - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[)]";
		beta = "- . - - . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[&]";
		// Same code as "Wait(AS)" at index 53.
		beta = ". - . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[:]";
		beta = "- - - . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[;]";
		beta = "- . - . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[=]";
		beta = "- . . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[-]";
		beta = "- . . . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[\"]";
		// The leading space makes the string 12 characters long, but TonePlayer skips it, so six
		// tones play.
		beta = " . - . . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[$]";
		// Seven symbols, the longest code among the symbols.
		beta = ". . . - . . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "[@]";
		beta = ". - - . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		/** Prosigns */
		alpha = "Fraction";
		beta = "- . . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Stop(AR)";
		beta = ". - . - .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Wait(AS)";
		beta = ". - . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "End(SK)";
		beta = ". . . - . -";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);

		alpha = "Error";
		// Index 55, the entry AlphabetCanvas treats as last; the string is 15 characters long and
		// plays eight dots.
		beta = ". . . . . . . .";
		temp = new String[2];
		temp[0] = alpha;
		temp[1] = beta;

		table.addElement(temp);
	}
}
