package unnamed;

import android.content.Context;

/** The Kuaishou ad page service: preloads and shows the full-screen ad page. */
public interface KsService extends BaseFunction {

    void preloadAd(Context context);

    void showAd(Context context);
}
