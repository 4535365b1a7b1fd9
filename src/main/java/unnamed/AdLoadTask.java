package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One revenue task that AdLoaderManager runs for every ad: once without an ad (setRevenueCallback) and once for
 * each loaded ad (loadWithCallback); the task reports its event through the callback.
 */
public interface AdLoadTask {

    /** The id the reported events are filed under. */
    int getTaskId();

    void setRevenueCallback(AdRevenueCallback callback);

    void loadWithCallback(AdLoader loader, AdRevenueCallback callback);

    /** Receives the event id (a revenue value, a count) that a task reports. */
    interface AdRevenueCallback {

        void onRevenue(String eventId);

        default void onCountUpdated(String count) {
            onRevenue(count);
        }

        default void notifyListener(String value) {
            onRevenue(value);
        }
    }
}
