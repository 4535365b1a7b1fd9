/*
 * Holds constants that are decoded when the interface is first used. CODE parses a decoded string
 * as an int and adds 100000, so a non-numeric string fails during initialisation.
 */
package unnamed;

public interface Constants2 {

    interface Keys {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        int CODE =
                Integer.parseInt(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ) + 100000;

    }

}
