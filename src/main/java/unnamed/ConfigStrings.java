/*
 * Holds twenty-two shared string values, each produced once by StringDecoder.decode from its own
 * pair of byte-array literals when the interface is first initialized.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so every class that implements or names
 * this interface sees the same decoded values; because they come from a method call they are not
 * compile-time constants and are not inlined into callers.
 */
public interface ConfigStrings {
    String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
