/*
 * Declares the operations for finding, creating, storing and removing AdLoader instances by an
 * input id, and extends AdLoaderPool2. Ad type, orientation and ad name may be null, and cacheKey
 * is a decoded constant shared by every implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends AdLoaderPool2 {

	String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	boolean isAdReady(String inputId, @Nullable String adType, @Nullable String orientation);

	AdLoader obtainLoader(String inputId, @Nullable String adType, @Nullable String orientation, boolean autoCache);

	void putLoader(String inputId, AdLoader adLoader);

	/**
	 * sourceLoader may be null, and the caller passes the autoCache and isAppActive flags
	 * explicitly.
	 */
	AdLoader getOrCreateLoader(String inputId, @Nullable String adType, @Nullable String adName,
		@Nullable AdLoader sourceLoader, boolean autoCache, boolean isAppActive);

	AdLoader getLoader(String inputId, @Nullable String adType, @Nullable String orientation);

	boolean isCached(String adType, String inputId);

	void cacheLoader(String inputId, AdLoader adLoader);

	/**
	 * The final inputId and adLoader parameters let lambdas or anonymous classes in an
	 * implementation capture them.
	 */
	AdLoader[] getLoaders(final String inputId, @Nullable String adType, @Nullable String orientation,
		@Nullable final AdLoader adLoader, boolean isCopyReqInfoFrom);

	void removeLoaders(String inputId);
	void addLoader2(String inputId, AdLoader adLoader);

}
