/*
 * Groups decoded string constants into nested interfaces for preference and name keys; each value
 * is computed once, when its interface is initialized.
 */
package unnamed;

public interface Keys {
	interface Prefs {
		String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
		interface PrefsDefaults {
			String PREF_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

	interface Names {
		String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
		interface NamesExtra {
			String NAME_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}
}
