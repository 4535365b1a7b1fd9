/*
 * Singleton that reads and writes a single string under one fixed key in MediaStoreProperties,
 * returning an empty string when nothing is stored.
 */
package unnamed;

public class PreferenceHelper {

    private static final String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static volatile PreferenceHelper instance;

    private PreferenceHelper() {}

    /**
     * Double-checked locking; the volatile field means other threads see a fully constructed
     * instance.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null)
                    instance = new PreferenceHelper();
            }
        }
        return instance;
    }

    public String getValue() {
        return MediaStoreProperties.getInstance().get(KEY_VALUE, "");
    }

    public void setValue(String string) {
        MediaStoreProperties.getInstance().put(KEY_VALUE, string);
    }


}
