/*
 * Holds shared constants: one int, four nested groups of String values and three top-level String
 * keys built by StringDecoder.decode from two byte arrays, plus the decimal text of the largest
 * int.
 */
package unnamed;

public interface ConfigConstants4 {
    /**
     * As a compile-time constant, 1090 is copied into each class that reads it, so changing it
     * requires recompiling those readers.
     */
    public static final int codeNumber = 1090;

    /**
     * Each nested group is its own interface, so its decode calls run only when one of its fields
     * is first read.
     */
    public static interface StringGroupA {
        public static final String first = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String second = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String third = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static interface StringGroupB {
        public static final String first = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String second = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static interface StringGroupC {
        public static final String first = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String second = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String third = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String fourth = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static interface StringGroupD {
        public static final String first = StringDecoder.decode(new byte[0], new byte[0]);
        public static final String second = StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * These keys are not compile-time constants; their decode calls run when ConfigConstants4
     * itself initializes.
     */
    public static final String keyPrimary = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String keySecondary = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String keyTertiary = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Evaluates to "2147483647", ten characters, the text of Integer.MAX_VALUE.
     */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);
}
