/*
 * Opens the unlock form from the main menu and checks that it shows the phone ID stored in the DBC
 * record store. Two refused codes must each bring up the wrong-code alert, and Back must return
 * from it to the form.
 */
package morse.main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class UnlockTest {
    @Test
    public void showsThePhoneIdAndRefusesCodesTooShortOrTooSmall() throws Exception {
        Phone.start();
        Phone.continueToMainMenu();
        Phone.command(MainMenuCanvas.getInstance(), "Unlock");
        RegistrationForm form = RegistrationForm.getInstance();
        Phone.waitFor(form);

        RecordStore store = RecordStore.openRecordStore("DBC", false);
        // The ID is the int at the start of record 1.
        int phoneId = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
        store.closeRecordStore();
        assertEquals("" + phoneId, ((StringItem) form.get(1)).getText());

        // One code has nine digits, the other ten digits of small value.
        String[] refused = { "123456789", "0000001234" };
        for (int code = 0; code < refused.length; code++) {
            ((TextField) form.get(0)).setString(refused[code]);
            Phone.command(form, "Unlock");
            Phone.waitFor(WrongCodeAlert.getInstance());
            assertEquals(refused[code], "Insert a valid Unlock Code", WrongCodeAlert.getInstance().getString());
            Phone.command(WrongCodeAlert.getInstance(), "Back");
            Phone.waitFor(form);
        }
        // Neither refusal moves the license state from 0.
        assertEquals(0, LicenseManager.getInstance().licenseState);

        Phone.command(form, "Back");
        Phone.waitFor(MainMenuCanvas.getInstance());
    }
}
