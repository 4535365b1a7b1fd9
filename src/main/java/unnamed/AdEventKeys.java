/*
 * Holds one decoded string key inside the nested PageKeys interface.
 */
package unnamed;

public interface AdEventKeys {

	interface PageKeys {
		String pageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

}
