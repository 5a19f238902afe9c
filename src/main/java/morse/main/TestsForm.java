/*
 * A test screen that works on the list held by SelectedItems, where each element is a String
 * array. listWords appends entry 1 of every element to the form, Solution appends entry 0 of each,
 * and Play passes entry 1 of each, in list order, to TonePlayer. Solution and Play run only when
 * LicenseManager's licenseState is not 0; otherwise the text "Locked" is appended instead. Back
 * returns to the menu canvas.
 */
package morse.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class TestsForm
extends Form
implements CommandListener {
    private static TestsForm instance;
    private Command backCommand;
    private Command solutionCommand;
    private Command playCommand;
    /**
     * Loop counter shared by all three loops, kept as a field rather than a local.
     */
    private int index = 0;
    private int length = 0;

    public static TestsForm getInstance() {
        if (instance==null)
            instance = new TestsForm();
        return instance;
    }

    public TestsForm() {
        super("Tests");
        instance = this;
        backCommand = new Command("Back", Command.BACK, 0);
        solutionCommand = new Command("Solution", Command.OK, 2);
        playCommand = new Command("Play", Command.OK, 1);
        this.addCommand(backCommand);
        this.addCommand(solutionCommand);
        this.addCommand(playCommand);
        this.setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable s) {
        if (cmd==backCommand) {
            MorseMidlet.getInstance().showScreen(MenuCanvas.getInstance());
        } else if (cmd==solutionCommand) {
            LicenseManager lockState;
            // licenseState 0 counts as locked here; any other value allows the action.
            if ((lockState = LicenseManager.getInstance()).licenseState==0) {
                TestsForm.getInstance().append("Locked");
            } else {
                // Each press appends again, so pressing Solution twice lists the answers twice.
                this.append("\nSolution:\n");
                for (index=0; index<=SelectedItems.getInstance().size()-1; index++)
                this.append(((String[])SelectedItems.getInstance().elementAt(index))[0]);
            }
        } else if (cmd==playCommand) {
            LicenseManager lockState;
            if ((lockState = LicenseManager.getInstance()).licenseState==0) {
                TestsForm.getInstance().append("Locked");
            } else {
                // The bounds run from 0 to size-1 inclusive and cover every element; an empty list
                // plays nothing.
                for (index=0; index<=SelectedItems.getInstance().size()-1; index++) {
                    length = ((String[])SelectedItems.getInstance().elementAt(index))[1].length();
                    // The length passed is that of the same entry 1 string being played.
                    TonePlayer.getInstance().playMorse(((String[])SelectedItems.getInstance().elementAt(index))[1], length);
                }
            }
        }
    }

    public final void listWords() {
        for (index=0; index<=SelectedItems.getInstance().size()-1; index++)
        this.append(((String[])SelectedItems.getInstance().elementAt(index))[1]);
    }
}
