/*
 * Exposes one default string constant, decoded once when the nested interface initializes.
 */
package unnamed;

public interface AppStrings {
    interface Defaults {
        String DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
