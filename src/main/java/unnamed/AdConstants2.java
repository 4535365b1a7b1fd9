/*
 * Holds fixed width, height and radius ints plus one computed label string.
 */
package unnamed;

public interface AdConstants2 {
    int DEFAULT_WIDTH = 1090;
    int DEFAULT_HEIGHT = 1090;
    int DEFAULT_RADIUS = 1080;

    String DEFAULT_LABEL = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
