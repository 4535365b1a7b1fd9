/*
 * Holds shared fixed values: a debug switch set to false, three text constants built through
 * MagicDecor.getString when the class loads, and a request code.
 */
package unnamed;

public final class Constants7 {
    public static final boolean DEBUG = false;

    public static final String TEXT_ONE = MagicDecor.getString(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO = MagicDecor.getString(new byte[]{}, new byte[]{});
    public static final String TEXT_THREE = MagicDecor.getString(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;
}
