/*
 * Seven string constants that callers use as parameter names. Each one is computed by
 * StringDecoder.decode once, when the interface is first initialized, so every reader in the
 * process sees the same values.
 */
package unnamed;

public interface ParamKeys {
    /**
     * Fields in an interface are implicitly public, static and final, so these cannot be
     * reassigned after initialization.
     */
    String paramKey1 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey2 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey3 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey4 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey5 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey6 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
    String paramKey7 =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
}
