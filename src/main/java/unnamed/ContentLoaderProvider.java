/*
 * Declares a provider that both loads content info and creates a FragmentProvider from a load
 * config and a content config, and supplies a fallback implementation. The nested default does no
 * real work. loadInfo only logs an error message through DebugLog2, and createLoader returns a
 * fresh empty fragment provider on every call, so its callers get a non-null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderProvider extends SdkProvider, ContentInfoProvider {
    FragmentProvider createLoader(Context context, LoadConfig loadConfig, ContentConfig contentConfig);

    public static final class DefaultContentLoaderProvider extends SdkProvider.DefaultSdkProvider implements ContentLoaderProvider {
        @Override // unnamed.ContentInfoProvider
        public void loadInfo(Context context, LoadConfig loadConfig, ContentConfig contentConfig) {
            long startTimeNano = System.currentTimeMillis();
            DebugLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[0]));
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202018039L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            }
        }

        @Override // unnamed.ContentLoaderProvider
        public FragmentProvider createLoader(Context context, LoadConfig loadConfig, ContentConfig contentConfig) {
            long startTimeNano = System.currentTimeMillis();
            // A new instance per call; nothing is cached or shared between calls.
            FragmentProvider.EmptyFragmentProvider emptyFragmentProvider = new FragmentProvider.EmptyFragmentProvider();
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202018039L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            }
            return emptyFragmentProvider;
        }
    }
}
