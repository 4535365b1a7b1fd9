package unnamed;

import android.content.Context;

/**
 * 在给定页面上预加载 / 展示广告
 */
public interface ContextHandler {

    void preloadAd(Context context);

    void showAd(Context context);
}
