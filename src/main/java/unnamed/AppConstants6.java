/*
 * Holds app-wide values as public static finals fixed once, when the class is first initialized. A
 * few are decoded by StringDecoder from byte-array pairs, and most are read from the object
 * returned by ConstantsProvider.getInstance().getConfig(), either through one typed getter per
 * value or by key through string() and number(). Every initializer runs in the class's static
 * initializer, so the first read of any non-constant field triggers all of the config reads at
 * once, and ConstantsProvider must be ready by then. An exception thrown by any read fails the
 * whole class initialization with an ExceptionInInitializerError. NestedConstants is initialized
 * on its own, only when one of its fields is first read.
 */
package unnamed;

/**
 * The class has a default public constructor but only static members, so an instance carries no
 * state of its own.
 */
public class AppConstants6 {
    
    // Main constants
    public static final String constant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each field calls getInstance().getConfig() again rather than sharing one reference, so the
     * fields agree only if those calls return the same configuration. Because the initializers are
     * method calls and not compile-time constants, callers read these fields at run time and never
     * get the values inlined.
     */
    public static final int constant10 = ConstantsProvider.getInstance().getConfig().getConstant10();
    public static final String constant11 = ConstantsProvider.getInstance().getConfig().getConstant11();
    public static final String constant12 = ConstantsProvider.getInstance().getConfig().getConstant12();
    public static final String constant13 = ConstantsProvider.getInstance().getConfig().getConstant13();
    public static final String constant14 = ConstantsProvider.getInstance().getConfig().getConstant14();
    public static final String constant15 = ConstantsProvider.getInstance().getConfig().getConstant15();
    public static final String constant16 = ConstantsProvider.getInstance().getConfig().getConstant16();
    public static final String constant17 = ConstantsProvider.getInstance().getConfig().getConstant17();
    public static final String constant18 = ConstantsProvider.getInstance().getConfig().getConstant18();
    public static final String constant19 = ConstantsProvider.getInstance().getConfig().getConstant19();
    public static final String constant20 = ConstantsProvider.getInstance().getConfig().getConstant20();
    public static final String constant21 = ConstantsProvider.getInstance().getConfig().getConstant21();
    public static final String constant22 = ConstantsProvider.getInstance().getConfig().getConstant22();
    public static final String constant23 = ConstantsProvider.getInstance().getConfig().getConstant23();
    public static final String constant24 = ConstantsProvider.getInstance().getConfig().getConstant24();
    public static final String constant25 = ConstantsProvider.getInstance().getConfig().getConstant25();
    public static final String constant26 = ConstantsProvider.getInstance().getConfig().getConstant26();
    public static final String constant27 = ConstantsProvider.getInstance().getConfig().getConstant27();
    public static final String constant28 = ConstantsProvider.getInstance().getConfig().getConstant28();
    public static final String constant29 = ConstantsProvider.getInstance().getConfig().getConstant29();
    public static final String constant30 = ConstantsProvider.getInstance().getConfig().getConstant30();
    public static final String constant31 = ConstantsProvider.getInstance().getConfig().getConstant31();
    public static final String constant32 = ConstantsProvider.getInstance().getConfig().getConstant32();
    public static final String constant33 = ConstantsProvider.getInstance().getConfig().getConstant33();
    public static final String constant34 = ConstantsProvider.getInstance().getConfig().getConstant34();
    public static final String constant35 = ConstantsProvider.getInstance().getConfig().getConstant35();
    public static final String constant36 = ConstantsProvider.getInstance().getConfig().getConstant36();
    /**
     * constant37 is the only long here, and constant10, constant45 and constant69 are the only
     * ints; the type of each field follows its getter.
     */
    public static final long constant37 = ConstantsProvider.getInstance().getConfig().getConstant37();
    public static final String constant38 = ConstantsProvider.getInstance().getConfig().getConstant38();
    public static final String constant39 = ConstantsProvider.getInstance().getConfig().getConstant39();
    public static final String constant40 = ConstantsProvider.getInstance().getConfig().getConstant40();
    public static final String constant41 = ConstantsProvider.getInstance().getConfig().getConstant41();
    public static final String constant42 = ConstantsProvider.getInstance().getConfig().getConstant42();
    public static final String constant43 = ConstantsProvider.getInstance().getConfig().getConstant43();
    public static final String constant44 = ConstantsProvider.getInstance().getConfig().getConstant44();
    public static final int constant45 = ConstantsProvider.getInstance().getConfig().getConstant45();
    public static final String constant46 = ConstantsProvider.getInstance().getConfig().getConstant46();
    public static final String constant47 = ConstantsProvider.getInstance().getConfig().getConstant47();
    public static final String constant48 = ConstantsProvider.getInstance().getConfig().getConstant48();
    public static final String constant49 = ConstantsProvider.getInstance().getConfig().getConstant49();
    public static final String constant50 = ConstantsProvider.getInstance().getConfig().getConstant50();
    public static final String constant51 = ConstantsProvider.getInstance().getConfig().getConstant51();
    public static final String constant52 = ConstantsProvider.getInstance().getConfig().getConstant52();
    public static final String constant53 = ConstantsProvider.getInstance().getConfig().getConstant53();
    public static final String constant54 = ConstantsProvider.getInstance().getConfig().getConstant54();
    public static final String constant55 = ConstantsProvider.getInstance().getConfig().getConstant55();
    public static final String constant56 = ConstantsProvider.getInstance().getConfig().getConstant56();
    public static final String constant57 = ConstantsProvider.getInstance().getConfig().getConstant57();
    public static final String constant58 = ConstantsProvider.getInstance().getConfig().getConstant58();
    public static final String constant59 = ConstantsProvider.getInstance().getConfig().getConstant59();
    public static final String constant60 = ConstantsProvider.getInstance().getConfig().getConstant60();
    public static final String constant61 = ConstantsProvider.getInstance().getConfig().getConstant61();
    public static final String constant62 = ConstantsProvider.getInstance().getConfig().getConstant62();
    public static final String constant63 = ConstantsProvider.getInstance().getConfig().getConstant63();
    public static final String constant64 = ConstantsProvider.getInstance().getConfig().getConstant64();
    public static final String constant65 = ConstantsProvider.getInstance().getConfig().getConstant65();
    public static final String constant66 = ConstantsProvider.getInstance().getConfig().getConstant66();
    public static final String constant67 = ConstantsProvider.getInstance().getConfig().getConstant67();
    public static final String constant68 = ConstantsProvider.getInstance().getConfig().getConstant68();
    public static final int constant69 = ConstantsProvider.getInstance().getConfig().getConstant69();
    public static final String constant70 = ConstantsProvider.getInstance().getConfig().getConstant70();
    public static final String constant71 = ConstantsProvider.getInstance().getConfig().getConstant71();

    // Analytics user id prefix, debug-mode display value of a release build, no push secret
    public static final String ID_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * IS_NOT_DEBUG_MODE and DEFAULT_VALUE are compile-time constants, so javac copies their values
     * into callers. Reading them does not initialize this class, and callers must be recompiled if
     * either value changes.
     */
    public static final int IS_NOT_DEBUG_MODE = 0;
    public static final int DEFAULT_VALUE = 1;
    /**
     * A null initializer is not a constant expression, so reading NULL does initialize the class
     * and runs every config read above.
     */
    public static final String NULL = null;

    // Build facts of the channel, notification, push and ad SDK set-up, read by their own names
    public static final int DEFAULT_CHANNEL_ID = (int) ConstantsProvider.getInstance().getConfig().number("DEFAULT_CHANNEL_ID");
    /**
     * Each of these lookups is keyed by a string equal to the field's name, so renaming a field
     * does not change its key, and renaming a key changes which value is read. CHANNEL and
     * buildChannel are two separate keys and may hold different values.
     */
    public static final String CHANNEL = ConstantsProvider.getInstance().getConfig().string("CHANNEL");
    public static final String buildChannel = ConstantsProvider.getInstance().getConfig().string("buildChannel");
    public static final String DRAMA_NOTIFICATION_TAG = ConstantsProvider.getInstance().getConfig().string("DRAMA_NOTIFICATION_TAG");
    public static final String baseUrl = ConstantsProvider.getInstance().getConfig().string("baseUrl");
    public static final String certificate = ConstantsProvider.getInstance().getConfig().string("certificate");
    public static final String callbackFileName = ConstantsProvider.getInstance().getConfig().string("callbackFileName");
    public static final String tagsValue = ConstantsProvider.getInstance().getConfig().string("tagsValue");
    public static final String appIdOverride = ConstantsProvider.getInstance().getConfig().string("appIdOverride");

    /**
     * As a static nested class, NestedConstants runs its own static initializer. Loading
     * AppConstants6 does not run it; only the first read of nestedString or nestedInt does.
     */
    public static class NestedConstants {
        public static final String nestedString = ConstantsProvider.getInstance().getConfig().getNestedString();
        public static final int nestedInt = ConstantsProvider.getInstance().getConfig().getNestedInt();
    }

    
}
