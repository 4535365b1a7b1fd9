/*
 * Bridges a position-config callback to an AbstractLoadListener. A loaded config becomes its first
 * ad id, and a failure becomes either a preset ad id or the error. Both onConfigLoaded and
 * onConfigFailed reach the listener only through ThreadUtils2.postToMainThread, so listener calls
 * always run on the main thread. reportKey and adId come from setters, so they must be set before
 * a callback fires to affect logging and the fallback.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionLoader implements AdCallback4 {
    private final String logPrefix;
    private final AbstractLoadListener listener;
    private String reportKey;
    private String adId;

    public AdPositionLoader(String logPrefix, AbstractLoadListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        // A null config, a null ad config list and an empty list all count as failure with code
        // -1, and take the same fallback path as a reported failure.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            AppLogger.error(reportKey, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.debugLong(reportKey, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry of the ad config list is used; later entries are ignored.
        String adId = config.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadUtils2.postToMainThread(() -> AdPositionLoader.this.listener.onAdReady(adId));
        }
    }

    @Override
    public void onConfigFailed(int code, String msg) {
        AppLogger.error(reportKey, logPrefix + msg);
        // Reports the failure for this slot with event type 3 and two empty fields before the
        // listener hears of it.
        EventReporter3.getInstance(AppContext.getContext()).reportAdSlot(3, logPrefix, "", "", msg);
        dispatchResult(code, msg);
    }

    // Hands the preset ad id to the listener if there is one, otherwise the error.
    private void dispatchResult(int code, String msg) {
        if (listener == null) return;
        ThreadUtils2.postToMainThread(() -> {
            // With a preset id that is null or "", the caller sees the failure; otherwise the
            // failure is hidden and the preset id is delivered as if it had loaded.
            if (TextUtils.isEmpty(AdPositionLoader.this.adId)) {
                AdPositionLoader.this.listener.onConfigFailed(code, msg);
            } else {
                AdPositionLoader.this.listener.onAdReady(AdPositionLoader.this.adId);
            }
        });
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Subclasses receive ids only through onAdReady, because the inherited onConfigLoaded is final
     * and empty and drops any config passed to it directly.
     */
    public static abstract class AbstractLoadListener implements AdCallback4 {

        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean config) {
        }

        @Override
        public void onConfigFailed(int code, String msg) {
        }

        public abstract void onAdReady(String adId);
    }
}
