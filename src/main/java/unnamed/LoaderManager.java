/*
 * Declares loader operations keyed by a source name string and extends AdLoaderPool2; no
 * implementation is shown. The signatures cover fetching, registering, replacing and clearing
 * AdLoader instances, plus counts and a fallback lookup.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderManager extends AdLoaderPool2 {
    String loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * excludeLoader may be null, as the annotation marks, while the boolean narrows the request.
     */
    AdLoader[] getLoaders(String sourceName, @Nullable AdLoader excludeLoader, boolean allowOnlyEnabled);

    void registerLoader(String sourceName, AdLoader adLoader);

    void clearLoader(String sourceName);

    boolean isLoaderEnabled(String sourceName, boolean allowOnlyEnabled);

    AdLoader getLoader(String sourceName);

    AdLoader peekLoader(String sourceName);

    void replaceLoader(String sourceName, AdLoader newLoader);

    int getLoadCount(String sourceName, boolean allowOnlyEnabled);

    AdLoader fallbackLoader(String sourceName, @Nullable AdLoader excludeLoader, boolean allowOnlyEnabled);
}
