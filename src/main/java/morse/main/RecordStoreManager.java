/*
 * Wraps a single record store named "DBC", which is created on first open, behind one shared
 * instance. Callers must call open before reading, counting or writing and call close afterwards,
 * as RegistrationForm does around its reads and updates. Failures are not thrown to the caller.
 * Instead the exception text, prefixed with a number that tells which operation failed, goes into
 * DbErrorAlert, and that alert is shown.
 */
package morse.main;

import javax.microedition.rms.RecordStore;

public final class RecordStoreManager
{
    private static RecordStoreManager instance;
    private RecordStore recordStore;

    public static RecordStoreManager getInstance() {
        if (instance==null) {
            instance = new RecordStoreManager();
        }
        return instance;
    }

    private RecordStoreManager() {
    }

    public final void writeRecord(byte[] record) {
        try {
            recordStore.addRecord(record,0, record.length);
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString(e+"");
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
    }

    public final byte[] readRecord(int recordId) {
        // Fixed 100-byte buffer. A record longer than that makes getRecord fail, and on any
        // failure the caller gets the buffer still zeroed.
        byte[] record = new byte[100];
        try {
            recordStore.getRecord(recordId, record, 0);
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString("1 "+e);
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
        return record;
    }

    public final int getRecordCount() {
        // Stays 0 if the store cannot be read, so callers cannot tell an empty store from a failed
        // read.
        int numRecords = 0;
        try {
            numRecords = recordStore.getNumRecords();
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString("2 "+e);
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
        return numRecords;
    }

    public final void updateRecord(byte[] record, int recordId) {
        int offset = 2;
        try {
            // Replaces the contents of record id 2, the value held in offset, with the given
            // bytes.
            recordStore.setRecord(offset,record,0, record.length);
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString("3 "+e);
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
    }

    public final void open() {
        try {
            recordStore = RecordStore.openRecordStore("DBC",true);
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString("6 "+e);
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
    }

    public final void close() {
        // Nothing to close if open never set the store.
        if (recordStore == null) return;

        try {
            recordStore.closeRecordStore();
        } catch (Exception e) {
            DbErrorAlert.getInstance().setString("7 "+e);
            MorseMidlet.getInstance().showScreen(DbErrorAlert.getInstance());
        }
    }
}
