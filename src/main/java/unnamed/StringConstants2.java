/*
 * Holds named strings, each produced by one StringDecoder.decode call during class initialization,
 * so callers read plain static fields instead of decoding on each use. One group on the class
 * can't be reassigned and a later group can, while a nested interface holds two key strings that
 * are initialized apart from the outer class.
 */
package unnamed;

/**
 * The values come from a method call rather than literals, so they are not compile-time constants:
 * the compiler doesn't copy them into callers, and each read goes through this class and triggers
 * its initialization on first use.
 */
public class StringConstants2 {
    /**
     * Static initializers run in textual order on the first read of any static field here, so
     * every decode in the outer class, including the non-final group further down, happens at that
     * moment; if any call throws, initialization fails with ExceptionInInitializerError and later
     * accesses throw NoClassDefFoundError.
     */
    public static final String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Final fields set during class initialization are visible to every thread that reads them
     * afterwards, because the JVM locks class initialization until it completes.
     */
    public static final String STRING_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final, so the modifiers below are
     * redundant; Keys is its own type, initialized only when one of its fields is first read.
     */
    public interface Keys {

        /**
         * Reading KEY_1 or KEY_2 decodes both keys but none of the STRING fields, because
         * initializing a nested interface does not initialize its enclosing class.
         */
        public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the fields above, STRING_52 through STRING_62 are not final, so any code can replace
     * them after initialization; with no volatile or locking, a value written on one thread is not
     * guaranteed to be seen by another.
     */
    public static String STRING_52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_53 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_58 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_59 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_60 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String STRING_61 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * As the last initializer, this one completes the class's static initialization; until it
     * returns, other threads reading any field here block.
     */
    public static String STRING_62 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
