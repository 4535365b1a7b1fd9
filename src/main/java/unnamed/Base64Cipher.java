package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of the server's parameters.
 */
public final class Base64Cipher {

    private Base64Cipher() {
    }

    public static String decodeBase64Text(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
