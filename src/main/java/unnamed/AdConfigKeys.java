/*
 * Two string constants, each produced once at class load by StringDecoder.decode.
 */
package unnamed;

public interface AdConfigKeys {
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
