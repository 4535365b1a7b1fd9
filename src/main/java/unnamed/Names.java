/*
 * Holds one shared string constant, decoded once when the interface is first initialised.
 */
package unnamed;

public interface Names {

    String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

}
