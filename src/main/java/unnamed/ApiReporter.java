/*
 * Declares three reporting calls: an event log, an error log, and a record submission that returns
 * an int.
 */
package unnamed;

public interface ApiReporter {
   String label = StringCipher.decrypt(new byte[]{}, new byte[]{});

   void logEvent(String message1, String type, String message2, int idx, String action);

   void logError(String screen, String overlay, String overlay2);

   int submitRecord(String tag, String level, String tag2, boolean filterLv1, boolean filterLv2);
}
