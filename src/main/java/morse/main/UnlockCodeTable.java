/*
 * Shared Hashtable filled once in its constructor, mapping the String keys "1" to "9" and "APP_ID"
 * to fixed strings.
 */
package morse.main;

import java.util.Hashtable;

public final class UnlockCodeTable extends Hashtable {
	private static UnlockCodeTable instance;

	public static UnlockCodeTable getInstance() {
		if (instance == null) {
			instance = new UnlockCodeTable();
		}
		return instance;
	}

	public UnlockCodeTable() {
		super();
		// A direct new UnlockCodeTable() also becomes the shared instance.
		instance = this;

		// fill hashtable
		UnlockCodeTable table;
		table = this;
		// Keys are Strings, so lookups have to use String keys such as "3", not Integers.
		table.put("1", "<UNLOCK_CODE_1>");
		table = this;
		table.put("2", "<UNLOCK_CODE_2>");
		table = this;
		table.put("3", "<UNLOCK_CODE_3>");
		table = this;
		table.put("4", "<UNLOCK_CODE_4>");
		table = this;
		table.put("5", "<UNLOCK_CODE_5>");
		table = this;
		table.put("6", "<UNLOCK_CODE_6>");
		table = this;
		table.put("7", "<UNLOCK_CODE_7>");
		table = this;
		table.put("8", "<UNLOCK_CODE_8>");
		table = this;
		table.put("9", "<UNLOCK_CODE_9>");
		table = this;
		table.put("APP_ID", "<APP_ID>");
	}
}
