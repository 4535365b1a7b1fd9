/*
 * Holds a second table of eight strings decoded at run time, initialized the same way as
 * StringTableA and failing the same way if decode throws. Its field names repeat the first eight
 * of StringTableA, so references must be qualified wherever both tables are inherited.
 */
package unnamed;

/**
 * Encoded string constants.
 */
public interface StringTableB {
    /**
     * Read as StringTableB.stringConstant01 in any class that also implements StringTableA, or the
     * name is ambiguous.
     */
    String stringConstant01 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant02 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant03 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant04 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant05 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant06 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant07 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant08 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
}
