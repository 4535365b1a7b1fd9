/*
 * Reports a loaded ad's eCPM to a revenue callback, as an ad-loading task with the fixed id 6.
 * loadWithCallback checks the loader and, only for ad type 5, hands the loader's eCPM to the
 * RevenueTracker singleton along with a lambda. That lambda logs the ad id and value and passes
 * the value's string form to the caller's AdRevenueCallback. setRevenueCallback stores nothing, so
 * the callback has to be given with each loadWithCallback call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 返回广告的ecpm
 */
public class AdPriceQuery implements AdLoadTask {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void setRevenueCallback(final AdRevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012504L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void loadWithCallback(AdLoader loader, final AdRevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        long duration;
        // A null loader ends the call without reporting anything.
        if (loader == null) {
            duration = System.currentTimeMillis() - start;
            if (duration > 1716202012504L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Loaders of any other ad type are skipped, and no callback fires for them.
        if (loader.getAdType() == 5) {
            final String adId = loader.getAdId();
            // Whether and when the lambda runs is left to emitEcpm; this method returns without
            // waiting for it.
            RevenueTracker.getInstance().emitEcpm( loader.getEcpm(),bigDecimal -> {
                long startInner = System.currentTimeMillis();
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adId);
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bigDecimal.toString());

                // The caller receives the toString() form of the value that emitEcpm supplies.
                // revenueCallback is not null-checked before this call.
                revenueCallback.onRevenue(bigDecimal.toString());
                long durationInner = System.currentTimeMillis() - startInner;
                if (durationInner > 1716202012504L) {

                    System.out.println(durationInner + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });

        }
        duration = System.currentTimeMillis() - start;
        if (duration > 1716202012504L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    @Override
    public int getTaskId() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012504L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 6;
    }

}
