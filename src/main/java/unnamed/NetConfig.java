/*
 * Holds fixed network settings: a debug flag set to false, three decoded text values and a numeric
 * version code.
 */
package unnamed;

public final class NetConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String configTextA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configTextB = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configTextC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int VERSION_CODE = 3010318;
}
