/*
 * MIDlet entry point that the other classes reach through the static getInstance and use to switch
 * screens with showScreen. On start it seeds the record store the first time it finds no records,
 * then loads the licence flag. It then shows either the main menu or the ad screen, starting a
 * countdown thread for the latter.
 */
package morse.main;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MorseMidlet extends MIDlet {
	private static MorseMidlet instance = null;

	private TokenGenerator tokenGenerator;

	public final void showScreen(Displayable nextScreen) {
		Display.getDisplay(this).setCurrent(nextScreen);
	}

	/**
	 * UTILITY METHODS
	 */
	public static MorseMidlet getInstance() {
		// Returns null until the constructor has run.
		return instance;
	}

	public final void quit() {
		destroyApp(false);
		notifyDestroyed();
	}

	/**
	 * CONSTRUCTORS
	 */
	public MorseMidlet() {
		// Every other class reaches the MIDlet through this field, so it has to be set before
		// startApp touches any of them.
		instance = this;

		tokenGenerator = new TokenGenerator();
	}

	protected void destroyApp(boolean unconditional) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		TokenGenerator generator = tokenGenerator;

		/* db management */
		try {
			RecordStoreManager.getInstance().open();
			// Runs only on an empty store: the random token goes in first and the zero flag
			// second, which is the record LicenseManager reads as record 2.
			if (RecordStoreManager.getInstance().getRecordCount() == 0) {
				RecordStoreManager.getInstance().writeRecord(generator.generateToken());
				RecordStoreManager.getInstance().writeRecord(TokenGenerator.emptyToken());
			}
			RecordStoreManager.getInstance().close();
		} catch (IOException ex) {
			DbErrorAlert.getInstance().setString(""+ex);
			MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
		}
		/* end db management */

		LicenseManager.getInstance().loadLicense();
		LicenseManager licenseManager = LicenseManager.getInstance();

		/* app main entry */
		if (licenseManager.licenseState == 1) {
			MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
		} else {
			MorseMidlet.getInstance().showScreen(AdCanvas.getInstance());
			new Thread(CountdownTask.getInstance()).start();
		}
	}
}
