/*
 * Holds shared constants: a debug switch that is off, the request code 3001, and three
 * configuration key strings built once at class initialisation by StringDecoder.decode.
 */
package unnamed;

public final class AdConstants {

    public static final boolean DEBUG = false;
    public static final int REQUEST_CODE = 3001;

    /**
     * Each key is computed a single time, when AdConstants is first initialised, from the two byte
     * arrays handed to StringDecoder.decode.
     */
    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
