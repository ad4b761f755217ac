import javax.microedition.rms.RecordStore;

/**
 * The player's settings, kept in the MIDlet's record store.
 */
class Settings {

    private static final String STORE_NAME = "settings";
    static boolean bMusic = true;

    /**
     * Reads the settings; a store that does not exist yet leaves the defaults.
     */
    static void loadSettings() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, false);
            bMusic = rs.getRecord(1)[0] != 0;
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }

    static void saveSettings() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            byte[] data = {(byte) (bMusic ? 1 : 0)};
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }
}
