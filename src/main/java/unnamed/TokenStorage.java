/*
 * Persists a single token string through a SharedPrefsHelper bound to the application from
 * AppInitializer. getSavedToken and saveToken read and write that value under the same key, which
 * StringDecoder produces in each method.
 */
package unnamed;

public class TokenStorage {

    /**
     * The store is created with each TokenStorage instance, so AppInitializer must already hold
     * the application before one is constructed.
     */
    private final SharedPrefsHelper store = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getSavedToken() {
        long startTime = System.currentTimeMillis();

        String savedToken = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012603L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return savedToken;
    }

    public void saveToken(String token) {
        long startTime = System.currentTimeMillis();

        // This method builds its key with the same decode call as getSavedToken, which is why a
        // saved token can be read back.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012603L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
