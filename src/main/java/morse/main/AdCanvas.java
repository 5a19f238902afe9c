/*
 * Shows a full-screen advert naming one of four sites and lets the user open a fixed ad URL
 * through the platform, either with the Select command or the FIRE key. One shared instance is
 * kept through getInstance. If the platform request throws, the same canvas is shown again.
 * enableContinue later adds a Continue command and an on-screen prompt, and Continue leads to the
 * main menu.
 */
package morse.main;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class AdCanvas extends Canvas implements CommandListener {
    private Command selectCommand = new Command("Select", Command.ITEM, 1);
    private Command continueCommand = new Command("Continue", Command.ITEM, 0);
    private int gameAction = 0;
    /**
     * Set to 1 only by enableContinue; paint checks it to decide whether to draw the Continue
     * prompt.
     */
    private int continueReady = 0;
    private static AdCanvas instance;
    /**
     * Four entries, matching the modulo 4 used to pick siteIndex.
     */
    private static String[] sites = { "Ringtones.example", "Appstore.example", "Sharejar.mobi", "Wapdir.com" };
    private Random random;
    private int siteIndex = 0;

    public static AdCanvas getInstance() {
        if (instance == null) {
            instance = new AdCanvas();
        }
        return instance;
    }

    public AdCanvas() {
        random = new Random();
        addCommand(selectCommand);
        setCommandListener(this);
        // The unsigned shift clears the sign bit, so the remainder is never negative: for example
        // nextInt() of -1 becomes 2147483647, and 2147483647 % 4 gives 3.
        siteIndex = (random.nextInt() >>> 1) % 4;
    }

    public final void paint(Graphics graphics) {

        graphics.setColor(255, 255, 255);
        // Fills the whole canvas with white first so nothing from an earlier paint stays visible.
        graphics.fillRect(0, 0, getWidth(), getHeight());

        graphics.setColor(255);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        graphics.setFont(font);
        graphics.setColor(255);
        graphics.drawString("Free stuffs at", 2, 5, Graphics.TOP|Graphics.LEFT);
        // The second line sits one font height plus 2 pixels below the first line, which is drawn
        // at y 5.
        graphics.drawString(sites[siteIndex], 2, 7 + font.getHeight(), Graphics.TOP|Graphics.LEFT);

        if (continueReady == 1) {
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            graphics.setColor(39168);
            graphics.drawString("Click Continue", 2, 25 + font.getHeight(), Graphics.TOP|Graphics.LEFT);
        }

    }

    public final void commandAction(Command com, Displayable s) {
        if (com == this.selectCommand) {
            try {
                MorseMidlet.getInstance().platformRequest("http://appstore.example/ads.php?id=morse");
                return;
            } catch(Exception e)
            {
                MorseMidlet.getInstance().showScreen(AdCanvas.getInstance());
            }
        } else  if (com==continueCommand) {
                MorseMidlet.getInstance().showScreen(MainMenuCanvas.getInstance());
        }
    }

    protected final void keyPressed(int keyCode) {
        gameAction = getGameAction(keyCode);

        // FIRE does the same as the Select command.
        if (gameAction == FIRE) {
            try {
                MorseMidlet.getInstance().platformRequest("http://appstore.example/ads.php?id=morse");
                return;
            } catch (Exception e) {
                MorseMidlet.getInstance().showScreen(AdCanvas.getInstance());
            }
        }
    }

    public final void enableContinue() {
        // Continue is not added in the constructor, so the user has no way on to the main menu
        // until this is called.
        addCommand(continueCommand);
        continueReady = 1;
    }
}
