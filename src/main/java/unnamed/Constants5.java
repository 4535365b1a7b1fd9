/*
 * Groups three string constants in the nested Keys interface; each is produced by StringDecoder
 * once, when Keys is initialized, and does not change afterwards.
 */
package unnamed;

public interface Constants5 {

    interface Keys {
        String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKeyExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
