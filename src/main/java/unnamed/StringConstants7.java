/*
 * Holds groups of string fields, each set by a call to StringDecoder.decode with two byte arrays.
 * They are arranged as a top-level interface with eight nested groups, seven of which hold one
 * further nested group. Because every initializer is a method call, none of these fields is a
 * compile-time constant, so callers read them at run time instead of having the values copied into
 * their own code. Each interface runs its decode calls in declaration order the first time one of
 * its own fields is read. Reading an outer group's field does not run the decodes of its inner
 * group, and the reverse holds too.
 */
package unnamed;

// Encoded string constants, decoded when each interface is initialized.
public interface StringConstants7 {
    /**
     * Each call builds its own fresh arrays, so no two fields pass the same array objects to
     * decode. If decode throws here, initialization of StringConstants7 fails with
     * ExceptionInInitializerError, and every later use of it throws NoClassDefFoundError.
     */
    String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
    String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
    String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Nested interfaces are implicitly public and static and are initialized separately.
     * ConstantsGroupOne.VALUE_1 is therefore a distinct field from StringConstants7.VALUE_1
     * despite the shared name.
     */
    interface ConstantsGroupOne {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        /**
         * Inside this inner interface, a bare VALUE_1 or VALUE_2 means these fields and hides the
         * same names in ConstantsGroupOne and StringConstants7. Code here that wants the outer
         * ones must qualify them.
         */
        interface ConstantsGroupOneInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    interface ConstantsGroupTwo {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        /**
         * Reading just VALUE_2 still runs all three decode calls of this group, VALUE_1 to VALUE_3
         * in that order, because initialization covers the whole interface at once.
         */
        interface ConstantsGroupTwoInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    interface ConstantsGroupThree {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        interface ConstantsGroupThreeInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    interface ConstantsGroupFour {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        /**
         * Reading any one of these eight fields, for example VALUE_5, first decodes VALUE_1
         * through VALUE_4, then VALUE_5 to VALUE_8, before the read returns.
         */
        interface ConstantsGroupFourInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_4 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_5 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_6 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_7 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_8 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    interface ConstantsGroupFive {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        interface ConstantsGroupFiveInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    interface ConstantsGroupSix {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        /**
         * With fifty-four fields this is the largest group, so its first access costs fifty-four
         * decode calls in one step. A failure in any one of them leaves the whole interface
         * unusable.
         */
        interface ConstantsGroupSixInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_4 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_5 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_6 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_7 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_8 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_9 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_10 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_11 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_12 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_13 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_14 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_15 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_16 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_17 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_18 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_19 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_20 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_21 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_22 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_23 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_24 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_25 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_26 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_27 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_28 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_29 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_30 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_31 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_32 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_33 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_34 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_35 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_36 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_37 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_38 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_39 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_40 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_41 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_42 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_43 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_44 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_45 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_46 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_47 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_48 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_49 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_50 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_51 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_52 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_53 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_54 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    /**
     * The JVM initializes each interface once under its initialization lock. Threads that read a
     * field here for the first time at the same moment wait for that single run and then see the
     * same decoded values.
     */
    interface ConstantsGroupSeven {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);

        interface ConstantsGroupSevenInner {
            String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
            String VALUE_4 = StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    /**
     * This group has no inner interface. Its three fields are decoded together when any one of
     * them is first read.
     */
    interface ConstantsGroupEight {
        String VALUE_1 = StringDecoder.decode(new byte[0], new byte[0]);
        String VALUE_2 = StringDecoder.decode(new byte[0], new byte[0]);
        String VALUE_3 = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
