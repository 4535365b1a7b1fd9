/*
 * Creates an AdTagLoader for the given key through one static factory method.
 */
package unnamed;

public final class AdTagLoaderFactory {
    public static AdTagLoader create(String key) {
        return new AdTagLoader(key);
    }
}
