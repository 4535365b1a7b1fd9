/*
 * Ad load task with id 7 that reports a loaded ad's eCPM as revenue. For loaders of ad type 6 or
 * 4, it hands the eCPM to RevenueTracker.emitEcpm, and in the callback it logs the source name and
 * value and passes the value's string form to the given AdRevenueCallback. Other ad types and a
 * null loader produce no callback. setRevenueCallback keeps nothing, so the callback must come
 * through loadWithCallback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceRequester implements AdLoadTask{

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getTaskId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012504L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Fixed id identifying this task type.
        return 7;
    }

    @Override
    public void loadWithCallback(AdLoader adLoader, AdRevenueCallback adRevenueCallback) {
        long start = System.currentTimeMillis();
        // A null loader returns at once and the revenue callback is never called.
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012504L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        int platformId = adLoader.getAdType();
        // Only types 6 and 4 are reported; any other type ends the method without reporting.
        if (platformId == 6 || platformId == 4) {
            // The lambda runs whenever RevenueTracker calls it, which may be after this method has
            // returned. It reads the source name from the loader at that moment.
            RevenueTracker.getInstance().emitEcpm(adLoader.getEcpm(),decimal->{
                long callbackStart = System.currentTimeMillis();
                String name = adLoader.getSourceName();
                AppLogger.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                AppLogger.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The same decimal string that was logged is what the callback receives.
                adRevenueCallback.onRevenue(decimal.toString());
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1716202012504L) {
                    System.out.println(((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012504L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void setRevenueCallback(AdRevenueCallback adRevenueCallback) {
        // The argument is ignored, and nothing is stored for later use.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012504L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
