/*
 * Exposes twenty-eight public static final strings, each computed by StringDecoder.decode from its
 * own pair of byte-array literals while the class initializes.
 */
package unnamed;

/**
 * Fields initialize in declaration order on the class's first active use, such as reading one of
 * them; if any decode call throws, initialization fails with ExceptionInInitializerError and later
 * uses of the class fail with NoClassDefFoundError.
 */
public class KeyConstants {
    /**
     * A value computed by a method call is not a compile-time constant, so readers fetch it from
     * this class at run time instead of having it copied into their own bytecode; changing a value
     * here needs no recompile of callers.
     */
    public final static String constant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String constant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * No constructor is declared, so the default public one lets the class be instantiated even
     * though all its state is static.
     */
    public final static String constant28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
