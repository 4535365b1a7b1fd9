/*
 * Holds shared integer codes and strings used elsewhere in the package. Every member is a public
 * static final constant, so callers read them without creating an instance. The integers are
 * compile-time constants, while the strings are computed when the class is initialized.
 */
package unnamed;

public class ConfigConstants5 {

    /**
     * These int literals are compile-time constants, so other classes that use them copy the
     * values in when they are compiled; changing one here needs those classes rebuilt too.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_NEG_500 = -500;

    /**
     * Each TEXT field calls StringDecoder.decode once, during class initialization; if decode
     * throws, that surfaces as ExceptionInInitializerError on the first use of the class.
     */
    public static final String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
