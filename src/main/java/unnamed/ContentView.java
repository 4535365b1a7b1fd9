/*
 * Defines a content-view contract that joins the SDK, content-info and callback interfaces and
 * adds an enabled flag, together with a default implementation. DefaultImpl reports itself as
 * disabled. When asked to show or load content, it only logs an error through DebugLog2 and does
 * nothing else.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentView extends SdkProvider, ContentInfoProvider, ContentCallbacks {

    boolean isEnabled();

    /**
     * Gets its SdkProvider behavior from DefaultSdkProvider; none of its own overrides shows or
     * loads anything.
     */
    final class DefaultImpl extends SdkProvider.DefaultSdkProvider implements ContentView {

        @Override
        public void show(Activity activity, Settings3 adSlot, ContentConfig contentConfig) {
            long start = System.currentTimeMillis();

            DebugLog2.logErrorMessage(MagicDecor.getString(new byte[]{}, new byte[]{}));
            // Elapsed time of the call; the print below runs only when that time exceeds the fixed
            // threshold.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202018040L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
        }

        @Override
        public boolean isEnabled() {
            long start = System.currentTimeMillis();

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202018040L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
            // Hard-coded false, whatever the arguments or state, so this default never reports
            // itself as enabled.
            return false;
        }

        @Override
        public void loadInfo(Context context, LoadConfig loadConfig, ContentConfig contentConfig) {
            long start = System.currentTimeMillis();

            DebugLog2.logErrorMessage(MagicDecor.getString(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202018040L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
        }
    }
}
