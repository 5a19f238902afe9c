/*
 * A screen with Play and Stop commands for Morse playback, which runs on a separate
 * PlaybackThread, plus Back to the translation canvas. When licenseState is 0 and TranslateCanvas
 * reports a size above 3, playback is refused and "Locked" is appended.
 */
package morse.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class TranslationForm
extends Form
implements CommandListener {
    private static TranslationForm instance;
    private Command backCommand;
    private Command playCommand;
    private Command stopCommand;
    /**
     * The last playback thread started; it is kept so Play can check whether it is still running
     * and Stop can signal it.
     */
    private PlaybackThread player;

    public static TranslationForm getInstance() {
        if (instance==null)
            instance = new TranslationForm();
        return instance;
    }

    public TranslationForm() {
        super("Morse Translation");
        instance = this;
        backCommand = new Command("Back", Command.BACK, 1);
        playCommand = new Command("Play", Command.OK, 1);
        stopCommand = new Command("Stop", Command.OK, 2);
        this.addCommand(backCommand);
        this.addCommand(playCommand);
        this.addCommand(stopCommand);
        this.setCommandListener(this);
    }




    public final void commandAction(Command cmd, Displayable s) {
        LicenseManager lockState;
        if (cmd==backCommand) {
            MorseMidlet.getInstance().showScreen(TranslateCanvas.getInstance());
        } else if (cmd==playCommand) {
            if ((lockState = LicenseManager.getInstance()).licenseState==0 && TranslateCanvas.getInstance().size()>3) {
                TranslationForm.getInstance().append("Locked");
            } else if (player == null || !player.isAlive()) {
                player = new PlaybackThread();
                player.start();
            }
        } else if (cmd==stopCommand) {
            // Stop only sets the flag on the current thread, and the thread reference stays in
            // place.
            if (player != null)
                player.stopRequested = true;
        }
    }

}
