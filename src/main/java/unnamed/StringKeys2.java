/*
 * Fourteen shared string constants, each computed by a call to IIi1Ill.li1llI1ll when the
 * interface is initialized.
 */
package unnamed;

public interface StringKeys2 {
    /**
     * Values set by a method call are not compile-time constants, so they cannot serve as switch
     * case labels and are read from this field at run time rather than inlined.
     */
    String KEY_ONE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_TWO = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_THREE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_FOUR = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_FIVE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SIX = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SEVEN = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_EIGHT = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_NINE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_TEN = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_ELEVEN = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_TWELVE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_THIRTEEN = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_FOURTEEN = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
