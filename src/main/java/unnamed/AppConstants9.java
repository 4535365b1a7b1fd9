/*
 * Holds a compile-time debug flag and two text constants built through StringDecoder at class
 * load.
 */
package unnamed;

public
final class AppConstants9
{
public static final boolean DEBUG = false;
public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
