/*
 * Starts or stops an AdCacheMonitor in response to AppStateEvent posts on the default EventBus.
 * registerToBus has to be called before any events are delivered, and unregisterFromBus when the
 * owner is finished, because the bus keeps a reference to this object until then. Each event
 * rereads the ad source config from PositionCacheStore. A bidCacheStatus of 1 creates, inits and
 * starts one monitor, and any other value stops, releases and drops it. A missing config or
 * reqFreqConfig leaves the current monitor as it is.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    /**
     * Non-null only from a status-1 event until the next event that carries another status.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregisterFromBus() {
        long start = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012509L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void registerToBus() {
        long start = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012509L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * ThreadMode.MAIN delivers this handler on the main thread, which is where cacheMonitor gets
     * read and replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AppStateEvent event) {
        long start = System.currentTimeMillis();
        AdConfig6 adSdkConfig = PositionCacheStore.getAdSourceConfig();
        if (adSdkConfig != null && adSdkConfig.reqFreqConfig != null) {
            if (adSdkConfig.reqFreqConfig.bidCacheStatus == 1) {
                // Repeated status-1 events keep the running monitor instead of starting a second
                // one.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.startMonitoring();
                }
            } else {
                // The stop then release order runs only on a monitor that exists. The field is
                // cleared either way, so the next status-1 event builds a fresh one.
                if (cacheMonitor != null) {
                    cacheMonitor.stopMonitoring();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012509L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }
}
