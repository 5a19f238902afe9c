/*
 * Checks the ad screen on a new phone: a countdown title, no Continue yet, Select printing a link
 * request, and a title of zero once the user continues.
 */
package morse.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void newPhoneShowsTheAdCountingDownThenContinuesToTheMainMenu() {
        Phone.start();
        AdCanvas ad = AdCanvas.getInstance();
        // The countdown shows a number from 1 to 10.
        assertTrue(ad.getTitle(), ad.getTitle().matches("Cool links \\(([1-9]|10)\\)"));
        assertNull(Phone.find(ad, "Continue"));

        Phone.command(ad, "Select");
        assertTrue(Phone.printed("following URL: http://appstore.example/ads.php?id=morse"));

        Phone.continueToMainMenu();
        assertEquals("Cool links (0)", ad.getTitle());
    }
}
