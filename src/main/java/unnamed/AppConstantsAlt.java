/*
 * Exposes a debug flag set to false, version code 30002, and three configuration strings that
 * StringDecoder decodes when the class loads.
 */
package unnamed;

public final class AppConstantsAlt {

    public static final boolean IS_DEBUG = false;

    public static final int VERSION_CODE = 30002;

    public static final String CONFIG_URL = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


}
