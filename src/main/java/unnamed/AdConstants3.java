/*
 * Holds shared constants for the ad code in nested interfaces: four integer status codes and three
 * groups of string keys. Each string key is computed by a StringDecoder.decode call when its
 * nested interface is first initialized. Those keys are therefore not compile-time constants, and
 * each one is evaluated once, in declaration order.
 */
package unnamed;

public interface AdConstants3 {

    /**
     * Plain int constants 1 to 4. Interface fields are implicitly public static final, so these
     * are compile-time constants that callers may inline or use as switch case labels.
     */
    interface StatusCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }

    /**
     * Twenty-five keys. Each is produced by a method call, so the whole group is evaluated the
     * first time any of its fields is read. Any exception thrown by decode surfaces at that first
     * access rather than at the call site.
     */
    interface KeyNames {
        /**
         * Because the value comes from a method call, this field cannot be used as a switch case
         * label or in an annotation, unlike the StatusCodes values.
         */
        static final String STR_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A separate group of ten keys. It is initialized independently of KeyNames, and its STR_nn
     * names reuse the same identifiers, so references must be qualified with the interface name.
     */
    interface ExtraKeys {

        static final String STR_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three keys, initialized the same way as the other string groups.
     */
    interface PrefKeys {

        static final String STR_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String STR_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
