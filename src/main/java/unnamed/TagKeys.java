/*
 * Exposes one tag prefix constant, produced by StringDecoder.decode at interface initialization.
 */
package unnamed;

public interface TagKeys {
    String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
