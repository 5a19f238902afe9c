/*
 * Reads the unlock flag from record 2 of the record store into licenseState. MorseMidlet and
 * MainMenuCanvas then read that field to choose locked or unlocked behaviour. loadLicense opens
 * the store, decodes the record's first four bytes as a big-endian int and closes the store again.
 * It closes the store even when reading throws an Exception, which is shown through DbErrorAlert.
 */
package morse.main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class LicenseManager {
	private static LicenseManager instance;

	/* 0 = not unlocked, 1 = unlocked */
	public int licenseState;

	/**
	 * UTILITY METHODS
	 */
	public static LicenseManager getInstance() {
		if (instance == null) {
			instance = new LicenseManager();
		}
		return instance;
	}

	/**
	 * CONSTRUCTORS
	 */
	public LicenseManager() {

		instance = this;
	}

	/**
	 * METHODS
	 */
	public final void loadLicense() {
		LicenseManager licenseManager = this;
		// Record 2 holds the flag; on first run startApp writes it second, as the zero value from
		// emptyToken.
		int index = 2;

		RecordStoreManager.getInstance().open();
		try {
			licenseManager.parseLicense(RecordStoreManager.getInstance().readRecord(index));
		} catch (Exception ex) {
			DbErrorAlert.getInstance().setString(""+ex);
			MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
		}
		RecordStoreManager.getInstance().close();
	}

	private void parseLicense(final byte[] recordData) throws IOException {
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;

		try {
			bais = new ByteArrayInputStream(recordData);
			dis = new DataInputStream(bais);

			/* read record data */
			licenseState = dis.readInt();
		} finally {
			if (dis != null) {
				dis.close();
			}

			if (bais != null) {
				bais.close();
			}
		}
	}
}
