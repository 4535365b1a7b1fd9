/*
 * Holds a table of string values, each produced at run time by passing a pair of byte arrays to
 * StringDecoder.decode. Interface fields are implicitly public, static and final, so each value is
 * computed once, top to bottom, when the interface is first initialized, usually on the first read
 * of any of its fields. These values are not compile-time constants, so code that reads them gets
 * them at run time rather than having copies built into its own class files.
 */
package unnamed;

/**
 * Encoded string constants.
 */
public interface StringTableA {
    /**
     * StringTableB declares fields with the same names, stringConstant01 to stringConstant08. In a
     * class implementing both interfaces, an unqualified use of those names does not compile, so
     * qualify them with the interface name there.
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

    String stringConstant09 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant10 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant11 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant12 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant13 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant14 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant15 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant16 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant17 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant18 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant19 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant20 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant21 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant22 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant23 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant24 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant25 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant26 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant27 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant28 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant29 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant30 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant31 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant32 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String stringConstant33 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant34 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant35 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant36 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String stringConstant37 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant38 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant39 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String stringConstant40 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant41 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant42 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant43 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant44 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant45 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant46 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String stringConstant47 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant48 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant49 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String stringConstant50 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant51 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant52 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant53 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant54 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant55 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant56 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    String stringConstant57 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    /**
     * Fields initialize in declaration order, so an initializer that reads a field declared
     * further down through its qualified name sees null. New entries that depend on others must
     * come after them.
     */
    String stringConstant58 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
}
