/*
 * A registration screen that shows the phone ID stored in record 1 and checks a typed numeric
 * unlock code against it. The constructor reads the ID once into phoneIdBuffer. On Unlock, the
 * code's length and value are checked, then a check digit and a body are cut out of it. The body
 * divided by the check digit, minus two offsets looked up in UnlockCodeTable, must equal the phone
 * ID. On a match, a flag record is written to record 2, LicenseManager reloads the license and
 * UnlockedAlert is shown; otherwise WrongCodeAlert is shown. Back shows whatever screen is stored
 * in previousScreen.
 */
package morse.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class RegistrationForm
extends Form
implements CommandListener {
    private static RegistrationForm instance;
    private Command backCommand;
    private Command unlockCommand;
    private StringItem phoneIdItem;
    private TextField unlockCodeField;
    /**
     * Holds the phone ID as decimal text; it is filled once in the constructor and parsed again on
     * every unlock attempt.
     */
    private StringBuffer phoneIdBuffer;
    private StringBuffer codeBuffer;
    private StringBuffer digitBuffer;
    /**
     * 30 chars is more than the longest accepted code of 12 digits; getChars copies the field text
     * into the front of this array.
     */
    private char[] codeChars;
    private int index = 0;
    private long phoneId;
    private long computedCode;
    private int checkDigit = 0;
    public Displayable previousScreen;

    public static RegistrationForm getInstance() {
        if (instance==null)
            instance = new RegistrationForm();
        return instance;
    }

    public RegistrationForm() {
        super("Registration");
        instance = this;
        phoneIdBuffer = new StringBuffer(20);
        codeBuffer = new StringBuffer(30);
        digitBuffer = new StringBuffer(5);
        codeChars = new char[30];
        phoneIdItem = new StringItem("Phone ID: ", "ID");
        // Constraint 2 is TextField.NUMERIC, so the field takes digits only, up to 20 characters.
        unlockCodeField = new TextField("Unlock Code:", "", 20, 2);
        backCommand = new Command("Back", 2, 2);
        unlockCommand = new Command("Unlock", 4, 0);
        this.addCommand(backCommand);
        this.addCommand(unlockCommand);
        this.append(unlockCodeField);
        this.append(phoneIdItem);
        this.append("\n\nGo to www.unlock-codes.example to get the Unlock Code");
        boolean fileExists = true;
        RegistrationForm whatever = this;

        // The store is opened only for the read of record 1 and closed again right after.
        RecordStoreManager.getInstance().open();
        try {
            byte[] phoneId = RecordStoreManager.getInstance().readRecord(1);
            // Record 1 is expected to start with a 4-byte int; its decimal form becomes the
            // displayed ID.
            whatever.showPhoneId(phoneId);
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString(e+"");
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
        RecordStoreManager.getInstance().close();

        this.setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable s) {
        if (cmd==backCommand) {
            MorseMidlet.getInstance().showScreen(previousScreen);
        } else if (cmd==unlockCommand) {
            // Accepted codes are 10 to 12 characters long and must also parse to at least 10000.
            if (unlockCodeField.size()<10) {
                WrongCodeAlert.getInstance().setString("Insert a valid Unlock Code");
                MorseMidlet.getInstance().showScreen(WrongCodeAlert.getInstance());
            } else if (unlockCodeField.size()>12) {
                WrongCodeAlert.getInstance().setString("Insert a valid Unlock Code");
                MorseMidlet.getInstance().showScreen(WrongCodeAlert.getInstance());
            } else if (Long.parseLong(unlockCodeField.getString())<10000) {
                WrongCodeAlert.getInstance().setString("Insert a valid Unlock Code");
                MorseMidlet.getInstance().showScreen(WrongCodeAlert.getInstance());
            } else {
                try {
                    RecordStoreManager.getInstance().open();
                } catch (Exception e) {
                    DbErrorAlert.getInstance().setString(e+"");
                    MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
                }

                unlockCodeField.getChars(codeChars);
                //estraggo la penultima cifra
                digitBuffer.append(codeChars[unlockCodeField.size()-2]);
                checkDigit = Integer.parseInt(digitBuffer.toString());

                // Skips the first two characters and the last two. For example, the 10-character
                // code "1234567890" gives the check digit '9' from index 8 and the body "345678"
                // from indices 2 to 7.
                for (index = 2; index <= unlockCodeField.size()-3; index++)
                    codeBuffer.append(codeChars[index]);

                // the code body divided by the check digit, minus the configured offsets, must give the phone ID
                computedCode = Long.parseLong(codeBuffer.toString());
                // Integer division: with the example above, 345678 / 9 gives 38408, and the
                // remainder 6 is dropped.
                computedCode = computedCode / checkDigit;
                // Both offsets come from UnlockCodeTable, one keyed by the check digit as text and
                // one keyed by "APP_ID"; both stored values are strings parsed here.
                computedCode = computedCode - Long.parseLong((String)UnlockCodeTable.getInstance().get(checkDigit+"")) - Integer.parseInt((String)UnlockCodeTable.getInstance().get("APP_ID"));
                phoneId = Long.parseLong(phoneIdBuffer.toString());
                if (computedCode==phoneId) {
                    try {
                        byte[] rec = RegistrationForm.createRecordBytes();
                        // Writes the 4-byte value 1 into record 2 while the store is still open
                        // from the earlier open call.
                        RecordStoreManager.getInstance().updateRecord(rec, 2);
                    } catch (Exception e) {
                        DbErrorAlert.getInstance().setString(e+"");
                        MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
                    }

                    try {
                        RecordStoreManager.getInstance().open();
                        // The store is reopened around loadLicense so that the license is read
                        // back with the new record 2 in place.
                        LicenseManager.getInstance().loadLicense();
                        RecordStoreManager.getInstance().close();
                    } catch (Exception e) {
                        DbErrorAlert.getInstance().setString(e+"");
                        MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
                    }
                    phoneIdBuffer.delete(0,100);
                    MorseMidlet.getInstance().showScreen(UnlockedAlert.getInstance());
                } else {
                    WrongCodeAlert.getInstance().setString("Wrong Unlock Code");
                    MorseMidlet.getInstance().showScreen(WrongCodeAlert.getInstance());
                }
                // Resetting the scratch buffers lets the next Unlock start from empty; otherwise
                // codeBuffer and digitBuffer would keep the previous attempt's digits, since they
                // are only ever appended to.
                clearChars(codeChars, 30);
                codeBuffer.delete(0,100);
                digitBuffer.delete(0,100);
            }

        }
    }

    private void showPhoneId(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        DataInputStream dis = null;
        try {
            bis = new ByteArrayInputStream(data);
            dis = new DataInputStream(bis);
        } finally {
            if(dis != null) {
                dis.close();
            }
            if(bis != null) {
                bis.close();
            }
        }
        phoneIdBuffer.append(dis.readInt()+"");
        phoneIdItem.setText(phoneIdBuffer.toString());
    }

    private static void clearChars(char[] chars, int length) {
        for (int i = 0; i <= 29; i++)
            chars[i] = 0;
    }

    private static byte[] createRecordBytes()
            throws IOException {
        byte[] bs = null;
        ByteArrayOutputStream bos = null;
        DataOutputStream dos = null;
        try {
            bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            // Produces the four bytes 0, 0, 0, 1, because DataOutputStream writes ints big-endian.
            dos.writeInt(1);
            bs = bos.toByteArray();
        } finally {
            if(dos != null) {
                dos.close();
            }
            if(bos != null) {
                bos.close();
            }
        }

        return bs;
    }
}
