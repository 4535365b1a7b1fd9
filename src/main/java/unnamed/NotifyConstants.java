/*
 * Holds three string constants, each computed once by StringCipher.decrypt when the interface is
 * initialized.
 */
package unnamed;

public interface NotifyConstants {

    String FIRST_KEY = StringCipher.decrypt(new byte[]{},
            new byte[]{});

    String SECOND_KEY = StringCipher.decrypt(new byte[]{}, new byte[]{});

    String THIRD_KEY = StringCipher.decrypt(new byte[]{}, new byte[]{});

}
