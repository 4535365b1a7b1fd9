package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    private static final int FLAG_ONE = 1 << 0;
    private static final int FLAG_LOW = 1 << 1;
    private static final int FLAG_FOUR = 1 << 2;

    private static final int BUFFER_LIMIT = 1 << 9;
    private static final int BUFFER_MEDIUM = 1 << 10;
    private static final int BUFFER_LARGE = 1 << 11;
    private static final int MAX_BYTES = 1 << 8;

    private static final int CHUNK_SIZE = 1 << 7;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int BATCH_SIZE = 1 << 4;
    private static final int MAX_PENDING_BIDS = 1 << 3;

    private AdSlotState bidResult;

    private final String label;
    private final String positionKey;

    public String adId;
    private String adExtra;
    private String vAdPosId;
    private int adPositionType2;
    private String adPositionTypeName;

    private AdLoader currentLoader;

    private WeightedRecord adListener;
    private AdListenerGroup adListener2;
    private Context context;

    private boolean fallbackEnabled = false;

    private AdWaterfall listener;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5 * 1000L;

    private long lastLoadTime;
    private long lastRefreshTime;

    // Guards against starting a second load while one is running.
    private final AtomicBoolean isTimedOut;

    private long intervalMillis;
    private String logTag;

    public volatile boolean finished;

    private final AdRequestHandler reporter;

    private void doLoadAd() {
        long startTime = System.currentTimeMillis();

        if (!AppInitializer.isReady()) {
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isDestroyed()) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        finished = false;
        fallbackEnabled = false;

        // Positions blocked by the remote config fail right away.
        AdConfig6 adSourceConfig = PositionCacheStore.getAdSourceConfig();
        List<String> bannedPositions = adSourceConfig != null ? adSourceConfig.bannedPositions : null;
        if (bannedPositions != null && bannedPositions.size() > 0 && bannedPositions.contains(positionKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        reporter.reset();

        if (hasLoadResult()) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor.getInstance().execute(this::postLoadResult);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasPreloadResult()) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor.getInstance().execute(this::postPreload);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        intervalMillis = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(positionKey);
        int bidType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;

        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + describePosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings2.modeName(bidType));

        adExtra = ReportUploader.getIdentifier();

        if (canLoad()) {
            AdPositionConfig event = new AdPositionConfig();
            event.setPositionKey(positionKey);
            event.setRequestId(adExtra);
            ReportUploader.reportEventDetail(event);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType2 = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                reporter.applyPositionConfig(positionConfig, adExtra);
                adId = buildAdId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdLoadManager3.getInstance().requestAd(vAdPosId, this)) {
                        AppLogger.verboseLong(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716202012490L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.verboseLong(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!isTimedOut.compareAndSet(false, true)) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716202012490L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A still usable cached loader answers the request directly.
            if (!shouldSkipCache()) {
                AdLoader slot = getCachedLoader();
                if (slot != null && !slot.isConsumed()) {
                    if (!isLoaderInvalid(positionConfig, slot) && !LoaderEntry.checkAvailable(slot)) {
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener2 != null) {
                            adListener2.onAdLoaded();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716202012490L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }

            String lastRequestId = getSlotState() != null ? getSlotState().getRequestId() : null;
            reporter.onNewRequest(lastRequestId);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType2 = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                AdLoader loader = loadAd(positionConfig, false);
                if (loader != null && !isLoaderInvalid(positionConfig, loader)) {
                    startLoad(positionConfig, loader, adExtra);

                    if (!Settings2.isModeOne(bidType)) {
                        Settings2 settings = Settings2.newBuilder()
                                .withLabel(label)
                                .withKey(positionKey)
                                .withTitle(adExtra)
                                .withWeight(getWeight())
                                .withIndex(getIndex())
                                .withCount(bidType)
                                .build();
                        PositionConfigManager.getInstance(context).loadPositionConfig(settings);
                    }

                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716202012490L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (canReuseLoader() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            adPositionType2 = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adId = buildAdId();

            if (currentLoader != null) {
                startPreload(positionConfig, currentLoader);
                AppLogger.verboseLong(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canUsePreload() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            AdLoader preloadLoader = loadAd(positionConfig, true);

            if (preloadLoader != null && !isLoaderInvalid(positionConfig, preloadLoader)) {
                AppLogger.debugLong(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                reporter.applyStrategyOnly(positionConfig);
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716202012490L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        RequestState requestCache = getRequestState(adExtra);
        requestCache.setStartTime(SystemClock.uptimeMillis());

        // Fetch the position config remotely; the listener continues the load.
        Settings2 settings = Settings2.newBuilder()
                .withLabel(label)
                .withKey(positionKey)
                .withTitle(adExtra)
                .withWeight(getWeight())
                .withIndex(getIndex())
                .withCount(bidType)
                .withSource(new PositionLoadListener(this, adExtra))
                .withEnabled(bidResult != null && bidResult.isRendered())
                .build();
        PositionConfigManager.getInstance(context).loadPositionConfig(settings);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012490L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
