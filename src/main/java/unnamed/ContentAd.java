package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAd extends SdkProvider, ContentActions {

    final class ContentLauncher extends SdkProvider.DefaultSdkProvider implements ContentAd {

        @Override
        public void openContent(Activity activity, RequestConfig requestConfig, ContentConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            DebugLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202018041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
