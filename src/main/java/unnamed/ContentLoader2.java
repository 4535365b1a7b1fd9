package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends SdkProvider, ContentCallbacks {

    final class DefaultContentLoader extends SdkProvider.DefaultSdkProvider implements ContentLoader2 {
        @Override
        public void loadContent(
                final Activity activity,
                final Settings3 settings,
                final ContentConfig config
        ) {
            final long adlx_begin = System.currentTimeMillis();
               DebugLog2.logErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
                long adlx_end = System.currentTimeMillis();
                long adlx_cost = adlx_end - adlx_begin;
                if (adlx_cost > 1716202018041L) { // 超时
                    System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
        }
    }
}
