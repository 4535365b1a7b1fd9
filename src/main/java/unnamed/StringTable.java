/*
 * String constants computed by StringDecoder.decode when the interface is initialized; interface
 * fields are implicitly public static final. None is a compile-time constant, so the first read of
 * any field runs every initializer, in source order. decodedString14 is therefore computed before
 * decodedString4. Implementing classes can use the names unqualified.
 */
package unnamed;

/**
 * 字符串解码表
 */
public interface StringTable {
    String decodedString1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString3 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString4 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString5 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString7 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString8 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString9 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString6 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String decodedString13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
