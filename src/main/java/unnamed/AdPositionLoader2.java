package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    private static final int FLAG_ONE = 1;
    private static final int FLAG_LOW = 2;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int BUFFER_LIMIT = 0x200;
    private static final int BUFFER_MEDIUM = 0x400;
    private static final int BUFFER_LARGE = 0x800;
    private static final int BATCH_SIZE = 0x10;
    private static final int CHUNK_SIZE = 0x80;
    private static final int MAX_BYTES = 0x100;
    private static final int MAX_PENDING_BIDS = 8;
    @Deprecated
    public static final String LOG_TAG = (StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static long timeoutMillis = 5000;
    public volatile boolean finished;
    private final AtomicBoolean isTimedOut;
    private Context context;
    private final String positionKey;
    private final String adSlotName;
    private NamedValue adEnvironment;
    private WeightedRecord adListener;
    private int adPositionType2;
    private String adPositionTypeName;
    private List<AdListener5> loadingItems = new CopyOnWriteArrayList<>();
    private BottomAdPoolHolder adResponse;
    private AdCallback4 callback;
    private AdLoaderPool2 adStrategy;
    public String adId;
    private boolean isLoaded;
    private String vAdPosId;
    private long lastLoadTime;
    private StringBuilder logBuffer;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private long intervalMillis;
    private long lastRefreshTime;
    private boolean isPreloaded;
    private LoaderChain listener;
    private final Handler handler;
    private int flags = 0;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long adPositionType;
    private String adExtra;
    private AdListenerGroup adListener2;
    private final Map<String, RequestState> entryMap = new ConcurrentHashMap<>();
    private AdSlotState bidResult;
    private final AdRequestHandler reporter;
    private boolean fallbackEnabled = false;
    private String logTag;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;
    private boolean loading;

    // ---- construction ----

    public AdPositionLoader2(Context context, @NonNull NamedValue info) {
        this(context, info, null, null);
    }

    private void onResponseReceived() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, (StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (adResponse != null && adResponse.getPoolItem() != null) {
            String index = ReportUploader.getIdentifier();
            getEntry(index).setActive(SystemClock.uptimeMillis());

            if (adResponse.getPoolItem().isSuccess()) {
                new PositionLoadListener(this, index).onPositionConfig(adResponse.getPoolItem());
            } else {
                new PositionLoadListener(this, index).report(-1, adResponse.getPoolItem().errorMsg);
            }
        } else {
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logLoadEvent(AdPositionLoader2 target, String stage) {
        long startTime = System.currentTimeMillis();
        target.markChainStatus(stage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader loadAd(PositionConfigBean config, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        String vAdPosId = getAdUnitId();
        String weeklyPayKey = getBiddingKey();
        String monthlyPayKey = getLoadCountText();

        boolean isBidAvailable = getBidResult() != null && getBidResult().isReady();
        AdLoader bestBiddingLoader = null;
        if (!isBidAvailable && BiddingStrategy.getInstance().isAllowedForPosition(positionKey, config)) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestBiddingLoader = AdPoolManager.getBiddingPool().takeBiddingLoader(weeklyPayKey, false);
            if (bestBiddingLoader != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBiddingLoader.getPositionId());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBiddingLoader.getEcpm());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BiddingStrategy.getInstance().refreshAndLoad(weeklyPayKey);
            }
        } else {
            if (isBidAvailable) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader playbackLoader = AdPoolManager.getPlaybackPool().takePlaybackLoader(monthlyPayKey, getPlaybackSceneId(), getPlaybackSource(), false);
        // whether the playback pool holds a cached ad for this position
        boolean isPlaybackCached = AdPoolManager.getPlaybackPool().hasCachedAd(vAdPosId, monthlyPayKey);
        if (playbackLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + playbackLoader.getPositionId());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + playbackLoader.getEcpm());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader2;

        if (config.isEnableCache()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader2 = AdPoolManager.getCachePool().takeCachedLoader(vAdPosId);
            if (cachedLoader2 != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader2.getPositionId());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader2.getEcpm());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader2 = null;
        }

        AdLoader loader = pickBetterLoader(cachedLoader2, pickBetterLoader(bestBiddingLoader, playbackLoader));

        if (bestBiddingLoader == null && cachedLoader2 == null && !isPlaybackCached) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader = null;
        }

        if (loader != null) {
            if (bestBiddingLoader != null && loader != bestBiddingLoader) {
                bestBiddingLoader.getStatistics().setBiddingEcpm(bestBiddingLoader.getEcpm());
                double winnerEcpm = loader.getEcpm();
                bestBiddingLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            if (!peekOnly) {
                loader.markUsed();
            }
            if (loader.isBidding()) {
                adId = weeklyPayKey;
            }
            if (loader.isPlayback()) {
                adId = monthlyPayKey;
            }
            adId = vAdPosId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        if (adListener2 != null) {
            adListener2.setPrimaryListener(null);
        }
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (!PositionRegistry.getInstance().isLoadAllowed(this)) {
                AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isReleasable()) {
                AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        bidResult = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionKey(AdPositionLoader2 target, String positionKey2) {
        long startTime = System.currentTimeMillis();
        target.adExtra = positionKey2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey2;
    }

    public static String getAdSlotName(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        String adSlotName2 = target.adSlotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotName2;
    }

    public static int setRequestCount(AdPositionLoader2 target, int requestCount) {
        long startTime = System.currentTimeMillis();
        target.adPositionType2 = requestCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestCount;
    }

    private void handleLoadTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        reporter.doLoad(this);
        if (isTimedOut.get()) {
            runOnWorker(new ValueHolder(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setPreloaded(AdPositionLoader2 target, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        target.isPreloaded = isPreload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPreload;
    }

    public static String getAdId(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        String vAdPosId2 = target.vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId2;
    }

    public static Handler getMainHandler(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        Handler handler = target.handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
