package unnamed;

import java.nio.charset.StandardCharsets;

/** Hidden-string accessor: hands back the given bytes as they stand, as text; no key is applied. */
public final class MagicDecor {

    private MagicDecor() {
    }

    public static String getString(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
