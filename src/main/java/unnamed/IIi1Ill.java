package unnamed;

import java.nio.charset.StandardCharsets;

/** Hidden-string accessor: hands back the given bytes as they stand, as text; no key is applied. */
public final class IIi1Ill {

    private IIi1Ill() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
