/*
 * Holds shared constants: a default text and a key name, each decoded once when the interface
 * initializes, and five negative error codes.
 */
package unnamed;

public interface Constants4 {
    String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});


    interface KeyNames {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorCodes {
        /**
         * Each code is the negation of the number in its name.
         */
        int ERROR_CODE_11110001 = -11110001;
        int ERROR_CODE_11110002 = -11110002;
        int ERROR_CODE_11110003 = -11110003;
        int ERROR_CODE_11110004 = -11110004;
        int ERROR_CODE_11110005 = -11110005;
    }
}
