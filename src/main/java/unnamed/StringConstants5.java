/*
 * Groups shared constants into nested interfaces: four ad style numbers and several sets of
 * strings produced by StringDecoder.decode.
 */
package unnamed;

public interface StringConstants5 {

    interface AdStyles {
        /**
         * These ints are compile-time constants, so code that uses them inlines the values and
         * must be recompiled if one changes; they are declared out of numeric order.
         */
        int styleTwo = 2;
        int styleFour = 4;
        int styleThree = 3;
        int styleOne = 1;
    }

    interface TextStrings {
        /**
         * These fields are not compile-time constants, so all fields of this nested interface are
         * decoded together when it is first initialized, on first access to any of them.
         */
        String firstText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LabelStrings {
        /**
         * As with TextStrings, all fifteen labels are decoded at once on first use of any one of
         * them.
         */
        String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface HintStrings {
        /**
         * Decoded on first access, like the groups above.
         */
        String hintOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
