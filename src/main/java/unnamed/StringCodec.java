package unnamed;

import java.nio.charset.StandardCharsets;

/** Hidden-string accessor: hands back the given bytes as they stand, as text; no key is applied. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
