/*
 * Loads and shows ads for one ad position. Most load entry points clear the bit set in flags, set
 * the bits for their kind of request and call doLoadAd. That method either answers from a loader
 * already held in one of the AdLoaderPool caches or fetches the position config through
 * AdDispatcher. A fetched config reaches the nested PositionLoadListener, which stores report data
 * in a per-request RequestState in entryMap, builds a LoaderChain through requestAd and starts it
 * with a timeout posted on the main-thread handler. Results come back through the AdListenerGroup
 * built by bindListener, which stops that timeout, applies the bid eCPM floor and forwards to the
 * caller.
 */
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
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

public class AdPositionLoader2 {

    /**
     * Bit value 1, tested by hasFlagOne and set alone by reloadFromStart. With it, doLoadAd and
     * PositionLoadListener first offer the request to AdLoadManager3, then try a cached loader and
     * the pools, and only then fetch a config.
     */
    private static final int FLAG_ONE = 1 << 0;
    /**
     * Bit value 2, tested by hasFlagLow. reloadPartial, setupFlagsDefault and the applyFlags
     * methods set it together with other bits. It makes a load succeed at once when loadAd can
     * find a loader without marking it used.
     */
    private static final int FLAG_LOW = 1 << 1;
    private static final int FLAG_FOUR = 1 << 2;
    /**
     * Bit value 32, tested by hasFlag32. requestAd counts it among the bits that make the chain
     * request synchronous, and fillReportType treats it like FLAG_LOW.
     */
    private static final int FLAG_32 = 1 << 5;
    /**
     * Bit value 64, set by initPositionConfig. With it, doLoadAd replays the stored high-eCPM item
     * through deliverResult instead of fetching a config, and pool keys switch to the position
     * type text.
     */
    private static final int FLAG_64 = 1 << 6;

    private static final int BUFFER_LIMIT = 1 << 9;
    private static final int BUFFER_MEDIUM = 1 << 10;
    private static final int BUFFER_LARGE = 1 << 11;
    private static final int BATCH_SIZE = 1 << 4;

    private static final int CHUNK_SIZE = 1 << 7;
    private static final int MAX_BYTES = 1 << 8;
    private static final int MAX_PENDING_BIDS = 1 << 3;

    @Deprecated public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5 * 1000L;
    /**
     * Set back to false by each doLoadAd that passes the readiness and destroy checks. The
     * listener group's onAdFailed sets it to true only when the error text equals one fixed
     * message.
     */
    public volatile boolean finished;
    /**
     * Works as an in-flight marker for flag-one loads. doLoadAd sets it with compareAndSet(false,
     * true) and refuses a second load while it is set. stop and registerListener clear it.
     * handleLoadTimeout reports a 500 result only if it is still set when the delayed timeout
     * fires.
     */
    private final AtomicBoolean isTimedOut;
    private Context context;
    private final String positionKey;
    private final String adSlotName;
    /**
     * The NamedValue given to the constructor. Its label decides positionKey, and it is passed to
     * every chain request as loadConfig and to cloneController.
     */
    private NamedValue adEnvironment;
    /**
     * Set by setAdReportBuilder. getPrice returns its weight. The bit-4 branches of
     * loadAdForPosition read its timestamp, weight, note, label and name without a null check, so
     * bit-4 loads depend on this record being present.
     */
    private WeightedRecord adListener;
    /**
     * Copied from the position config on each load. getLoadCountText turns it into the decimal
     * text used as the pool key, for example 3 becomes "3". getPriority and getAdPositionType
     * return it as well.
     */
    private int adPositionType2;
    private String adPositionTypeName;
    /**
     * Extra AdListener5 instances added by addListener. The list is passed to each AdListenerGroup
     * built by bindListener. Being copy-on-write, it can be appended to while a callback iterates
     * over it.
     */
    private List<AdListener5> loadingItems = new CopyOnWriteArrayList<>();
    /**
     * Stored by setBidRequest and read on the main thread by onResponseReceived, after bit 1024
     * routes doLoadAd there.
     */
    private BottomAdPoolHolder adResponse;
    /**
     * Installed by loadAdAsync when no config is cached. PositionLoadListener forwards both config
     * success and failure to it before doing its own work.
     */
    private AdCallback4 callback;
    /**
     * The AdLoaderPool2 that getCache creates on first use; it is kept for the life of this
     * instance.
     */
    private AdLoaderPool2 adStrategy;
    /**
     * Pool key of the current load. buildAdId or PositionLoadListener set it from the flags.
     * loadAd then overwrites it with the key of the pool its winner came from. The listener group
     * stores fresh loaders under this key, and loadBestLoader creates extra candidates under it.
     */
    public String adId;
    /**
     * Set true by stop(), which the listener group runs when a load succeeds or fails. After that,
     * showAd shows through the existing chain, and loadAdAsync fails at once with 701 when no
     * config is cached.
     */
    private boolean isLoaded;
    /**
     * Alternate position id from the config. getAdUnitId returns it when it is non-empty and falls
     * back to positionKey otherwise.
     */
    private String vAdPosId;
    /**
     * Given to initPositionConfig. deliverResult uses it as the request start time, and bit-64
     * reports use it as their timestamp.
     */
    private long lastLoadTime;
    /**
     * Debug-only text log written by appendLog and read by getLogText. Both create it on first
     * use.
     */
    private StringBuilder logBuffer;
    /**
     * Only destroy sets this, and isLoading() returns it. After destroy, every path that checks
     * isLoading() returns without work.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    /**
     * Uptime recorded by doLoadAd before the config lookup. requestAd subtracts it from the
     * current uptime to give the chain its elapsed start time.
     */
    private long intervalMillis;
    private long lastRefreshTime;
    /**
     * Set to true when the ad closes and to false just before a chain starts. requestAd reads it
     * to decide whether replacing a chain whose loader never showed needs a debug warning.
     */
    private boolean isPreloaded;
    /**
     * The current LoaderChain. requestAd, startLoad and startPreload replace it; requestAd
     * releases the old chain first. Most show and status methods take the active loader from it.
     */
    private LoaderChain listener;
    /**
     * Main-looper handler. The code here only posts the delayed chain timeout to it. stop and each
     * new chain start clear it with removeCallbacksAndMessages(null).
     */
    private final Handler handler;
    /**
     * Bit set describing the kind of the current request. Load entry points reset it and add their
     * bits before doLoadAd; hasFlag tests it. For example, applyFlags512 leaves 514, which both
     * hasFlagLow and isNetworkAllowed accept.
     */
    private int flags = 0;
    /**
     * Set by initPositionConfig. deliverResult replays it through PositionLoadListener, and
     * getBidLimitEcpm reads its bid limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long adPositionType;
    /**
     * Request id from ReportUploader.getIdentifier, renewed by each doLoadAd that gets past its
     * early checks. It keys this request's RequestState, tags the chain request and names the
     * extra candidates in loadBestLoader.
     */
    private String adExtra;
    /**
     * Group built by bindListener around the caller's AdListener5 and loadingItems. Every load
     * success, failure and configure result is delivered through it.
     */
    private AdListenerGroup adListener2;
    /**
     * One RequestState per request id or channel key, created on demand by getEntry. It holds
     * start times, counters, the running and enabled flags, and the report config that
     * loadAdForPosition fills in.
     */
    private final Map<String, RequestState> entryMap = new ConcurrentHashMap<>();
    /**
     * AdSlotState from the constructor or from loadAd(Activity, ...). A ready state keeps loadAd
     * away from the bidding pool, and its request id goes into reports. destroy clears it.
     */
    private AdSlotState bidResult;
    /**
     * Reporter for positionKey. The constructor stores this same object in adRequestHandler, so
     * both fields reach one reporter.
     */
    private final AdRequestHandler reporter;
    /**
     * doLoadAd clears it and the show paths set it. While it is set, getActiveLoader substitutes
     * loadBestLoader's choice when the chain has no loader or its loader has expired.
     */
    private boolean fallbackEnabled = false;
    /**
     * Log tag built from a fixed prefix and positionKey. setSessionKey can replace it.
     */
    private String logTag;
    /**
     * Loader given to setCurrentLoader. The bit-8 paths in doLoadAd and PositionLoadListener
     * preload with it.
     */
    private AdLoader currentLoader;
    /**
     * The loader that showAd last chose for showing. showLoadedAd attaches the chain to it, and
     * loadAdForPosition may prefer it for its report.
     */
    private AdLoader cachedLoader = null;
    private boolean loading;

    // ---- construction ----

    public AdPositionLoader2(Context context, @NonNull NamedValue info) {
        // Delegates with no bid result and no listener. bindListener still builds a group,
        // wrapping a null listener.
        this(context, info, null, null);
    }

    /**
     * Runs on the main thread after setBidRequest set bit 1024 and doLoadAd posted it. It replays
     * the pool item in adResponse through a new PositionLoadListener under a fresh request id, so
     * this result takes the same path as a fetched config.
     */
    private void onResponseReceived() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, (StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (adResponse != null && adResponse.getPoolItem() != null) {
            String index = ReportUploader.getIdentifier();
            // The start time goes on the new request's entry before the listener runs, because the
            // listener reads it back to measure load duration for its reports.
            getEntry(index).setStartTime(SystemClock.uptimeMillis());

            // A successful item goes to onConfigLoaded as if fetched. A failed one goes to
            // onConfigFailed with code -1 and the item's own error text.
            if (adResponse.getPoolItem().isSuccess()) {
                new PositionLoadListener(this, index).onConfigLoaded(adResponse.getPoolItem());
            } else {
                new PositionLoadListener(this, index).onConfigFailed(-1, adResponse.getPoolItem().errorMsg);
            }
        } else {
            // With no stored response or no pool item, the load fails at once through the listener
            // group.
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route that PositionLoadListener uses to reach the private markChainStatus. It labels
     * the request's entry with the shape of the chain just built.
     */
    public static void logLoadEvent(AdPositionLoader2 target, String stage) {
        long startTime = System.currentTimeMillis();
        target.markChainStatus(stage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers up to three candidates from the shared pools and returns the one with the highest
     * eCPM, or null. The bidding pool is asked only without a ready bid result and only when
     * AdPositionCache allows the position. The playback pool is always asked. The named pool is
     * asked only when the config enables caching. With peekOnly false the winner is marked used;
     * doLoadAd's bit-2 path and handleEmptyConfig's probe pass true.
     */
    private AdLoader loadAd(PositionConfigBean config, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        String vAdPosId = getAdUnitId();
        // Both keys are the position type as text, for example "3" for type 3, so the bidding and
        // playback pools are looked up under the same key.
        String weeklyPayKey = getLoadCountText();
        String monthlyPayKey = getLoadCountText();

        // A ready bid result supplied by the caller keeps the bidding pool out of the contest
        // entirely.
        boolean isBidAvailable = getBidResult() != null && getBidResult().isReady();
        AdLoader bestBiddingLoader = null;
        if (!isBidAvailable && AdPositionCache.getInstance().isAllowedForPosition(positionKey, config)) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestBiddingLoader = AdLoaderPool.getPrimaryFactory().getLoader(weeklyPayKey, false);
            if (bestBiddingLoader != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBiddingLoader.getPositionId());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBiddingLoader.getEcpm());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On a miss, the cache is asked to refresh and load for that key. This call still
                // goes on without a bidding candidate.
                AdPositionCache.getInstance().refreshAndLoad(weeklyPayKey);
            }
        } else {
            if (isBidAvailable) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The playback pool also receives the scene id and position key. Its loader counts only if
        // isCached below confirms a cached ad for the unit id.
        AdLoader playbackLoader = AdLoaderPool.getTertiaryFactory().obtainLoader(monthlyPayKey, getSceneId(), getPositionKey(), false);
        // whether the playback pool holds a cached ad for this position
        boolean isPlaybackCached = AdLoaderPool.getTertiaryFactory().isCached(vAdPosId, monthlyPayKey);
        if (playbackLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + playbackLoader.getPositionId());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + playbackLoader.getEcpm());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader2;

        if (config.isEnableCache()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The named pool is looked up by unit id, which is vAdPosId or, when that is empty,
            // positionKey.
            cachedLoader2 = AdLoaderPool.getNamedProvider().fetchLoader(vAdPosId);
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

        // pickBetterLoader keeps its first argument on equal eCPM. Ties therefore favour bidding
        // over playback, then the named-pool loader over that winner. For example, bidding 12.0
        // against playback 15.0 gives playback, and a named loader at 15.0 then wins the tie.
        AdLoader loader = pickBetterLoader(cachedLoader2, pickBetterLoader(bestBiddingLoader, playbackLoader));

        // A playback loader alone is not enough. With no bidding or named loader and no confirmed
        // playback cache, the result is dropped even when obtainLoader returned one.
        if (bestBiddingLoader == null && cachedLoader2 == null && !isPlaybackCached) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader = null;
        }

        if (loader != null) {
            // When a bidding loader loses, its statistics record both prices. For example, a bid
            // of 8.0 beaten at 11.0 stores 8.0 as bidding eCPM and 11.0 as winner eCPM.
            if (bestBiddingLoader != null && loader != bestBiddingLoader) {
                bestBiddingLoader.getStatistics().setBiddingEcpm(bestBiddingLoader.getEcpm());
                double winnerEcpm = loader.getEcpm();
                bestBiddingLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            // Marking the loader used takes it out of circulation. Peek calls skip this so a later
            // real load can still take it.
            if (!peekOnly) {
                loader.markUsed();
            }
            // adId becomes the key of the winner's pool, which the listener group later uses to
            // store loaders. The bidding test asks the loader itself rather than comparing it with
            // bestBiddingLoader.
            if (loader.isBidding()) {
                adId = weeklyPayKey;
            } else if (loader == playbackLoader) {
                adId = monthlyPayKey;
            } else {
                adId = vAdPosId;
            }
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

    /**
     * Tears this instance down; postCleanup runs it on the main thread. Setting loadingFlag first
     * makes isLoading() true, so config callbacks and new loads that arrive during or after
     * teardown are ignored.
     */
    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        if (adListener2 != null) {
            // The primary listener is detached before any loader is released, so release callbacks
            // do not reach the caller.
            adListener2.setPrimaryListener(null);
        }
        // With fallbackEnabled set, getActiveLoader may fall back to loadBestLoader, so the loader
        // released here can come from a pool rather than the chain.
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            // AdLoadManager3 can veto the release, in which case the loader is only logged.
            // Otherwise only a loader that reports isReleasable is cancelled and destroyed.
            if (!AdLoadManager3.getInstance().isLoadAllowed(this)) {
                AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isReleasable()) {
                AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        // Context and bid result are dropped last. cloneController uses the application context
        // when it finds context null.
        context = null;
        bidResult = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by PositionLoadListener. It writes adPositionTypeName from the config and
     * returns the value it was given.
     */
    public static String setPositionKey(AdPositionLoader2 target, String positionKey2) {
        long startTime = System.currentTimeMillis();
        target.adPositionTypeName = positionKey2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey2;
    }

    /**
     * Static read of adSlotName, the constructor label, used in the listener's debug text.
     */
    public static String getAdSlotName(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        String adSlotName2 = target.adSlotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotName2;
    }

    /**
     * Static setter for adPositionType2. This changes the pool key that getLoadCountText returns
     * from then on.
     */
    public static int setRequestCount(AdPositionLoader2 target, int requestCount) {
        long startTime = System.currentTimeMillis();
        target.adPositionType2 = requestCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestCount;
    }

    /**
     * Runs when the delayed chain timeout fires, through prepareChainLoader. The reporter is told
     * first. If isTimedOut is still set, meaning no stop() has cleared it since doLoadAd set it, a
     * result with code 500 goes to the reporter on the main thread.
     */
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

    /**
     * The listener group passes true when the ad closes; PositionLoadListener passes false just
     * before a chain starts.
     */
    public static boolean setPreloaded(AdPositionLoader2 target, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        target.isPreloaded = isPreload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPreload;
    }

    /**
     * Static read of vAdPosId, not of adId. PositionLoadListener uses it to offer the request to
     * AdLoadManager3 and in log text.
     */
    public static String getAdId(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        String vAdPosId2 = target.vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId2;
    }

    /**
     * Exposes the main-looper handler so PositionLoadListener can clear it and post the chain
     * timeout.
     */
    public static Handler getMainHandler(AdPositionLoader2 target) {
        long startTime = System.currentTimeMillis();
        Handler handler = target.handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    private static final int LARGE_LIMIT = 512;
    private static final int SMALL_LIMIT = 8;

    /**
     * Called after a show when the request's entry is running. It points cachedLoader's callbacks
     * at the current chain, then lets the loader report extras only if it can produce ad info.
     * Nothing happens unless both cachedLoader and a chain exist.
     */
    private void showLoadedAd(PositionConfigBean bean) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (this.cachedLoader != null && this.listener != null) {
                // 给缓存的适配器设置监听器
                this.cachedLoader.setListener(this.listener);
                Object adInfo;
                // A Throwable from getAdInfo counts as no info, so a failing loader only skips the
                // extras report instead of breaking the show that called this.
                try {
                    adInfo = this.cachedLoader.getAdInfo();
                } catch (Throwable e) {
                    adInfo = null;
                }
                if (adInfo != null) {
                    this.cachedLoader.reportExtras();
                } else {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener);
            }
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the higher eCPM, the non-null one if only one is given, or null if
     * both are null. Only a strictly higher eCPM in the second argument beats the first, so the
     * first argument wins ties; loadAd relies on that order.
     */
    private AdLoader pickBetterLoader(AdLoader adNetLoader, AdLoader extendLoader) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (extendLoader == null) {
                long runningTime = System.currentTimeMillis() - callingMethodId;
                if (runningTime > 1716202012490L) {
                    System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adNetLoader;
            } else {
                if (adNetLoader == null) {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return extendLoader;
                } else if (adNetLoader.getEcpm() < extendLoader.getEcpm()) {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return extendLoader;
                } else {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adNetLoader;
                }
            }
        }
    }

    /**
     * 选出 eCPM 最高的广告加载器
     */
    private AdLoader loadBestLoader() {
        long callingMethodId = System.currentTimeMillis();
        {
            // The selector returns the position's candidates best first. Only element 0 is used; a
            // null or empty array means no primary loader.
            AdLoader[] primaryLoaders = AdLoaderSelector.selectBestLoaders(this.positionKey, this, null, true, false);
            AdLoader primaryLoader;
            if (primaryLoaders != null && primaryLoaders.length > 0) {
                primaryLoader = primaryLoaders[0];
            } else {
                primaryLoader = null;
            }
            if (primaryLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
            }
            AdLoader firstExtendLoader;
            AdLoader secondExtendLoader;
            // The two extra candidates come from this instance's own pool (getCache) under adId,
            // with adExtra as unit id and types 0 and 1. With no adId, neither is created.
            String sdkConfig = this.getAdId();
            if (sdkConfig != null) {
                firstExtendLoader = createLoader(sdkConfig, this.adExtra, 0);
                if (firstExtendLoader != null) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
                }
                secondExtendLoader = createLoader(sdkConfig, this.adExtra, 1);
                if (secondExtendLoader != null) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
                }
            } else {
                secondExtendLoader = null;
                firstExtendLoader = null;
            }

            // 两个扩展广告中取 eCPM 更高的一个
            AdLoader extendLoader = secondExtendLoader;
            // The second candidate is kept unless it is missing or the first has a strictly higher
            // eCPM. For example, first 8.0 and second 10.0 keep the second; first 12.0 replaces
            // it.
            if (extendLoader == null || firstExtendLoader != null && firstExtendLoader.getEcpm() > extendLoader.getEcpm()) {
                extendLoader = firstExtendLoader;
            }
            // eCPM 相同时优先使用扩展广告
            AdLoader bestLoader = primaryLoader;
            // The primary loader wins only with a strictly higher eCPM. Primary 10.0 against an
            // extra candidate at 10.0 yields the extra candidate. A null primary yields the extra
            // candidate, which may itself be null.
            if (extendLoader != null && (primaryLoader == null || !(primaryLoader.getEcpm() > extendLoader.getEcpm()))) {
                bestLoader = extendLoader;
            }

            long runningTime = System.currentTimeMillis() - callingMethodId;
            if (runningTime > 1716202012490L) {
                System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
    }

    /**
     * Ends the current load attempt. Dropping every handler message cancels the pending chain
     * timeout. Clearing isTimedOut lets the next flag-one doLoadAd proceed. Setting isLoaded makes
     * showAd use the existing chain. The listener group reaches this through runPendingTask on
     * both success and failure.
     */
    private void stop() {
        long callingMethodId = System.currentTimeMillis();
        {
            // 去掉handler
            this.handler.removeCallbacksAndMessages(null);
            this.isTimedOut.compareAndSet(true, false);
            this.isLoaded = true;
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows through the running chain only. With no chain, or after destroy, it neither shows nor
     * reports. The start is logged and the chain's placement id sent before chain.show, so these
     * reports come before anything the show triggers.
     */
    private void showAdInActivity(Activity activity, int containerId) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (!this.isLoading()) {
                if (this.listener != null) {
                    this.reporter.logLoadStart(this, this.positionKey, this.listener.getPlacementId());
                    ReportUploader.sendKeyValue(this.positionKey, this.listener.getPlacementId());
                    this.listener.show(activity, containerId);
                }
            }
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012491L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the loader set by setCurrentLoader, for the listener's bit-8 branch.
     */
    public static AdLoader getCurrentLoader(AdPositionLoader2 instance) {
        long callingMethodId = System.currentTimeMillis();
        {
            AdLoader returnValue0 = instance.currentLoader;
            long runningTime = System.currentTimeMillis() - callingMethodId;
            if (runningTime > 1716202012491L) {
                System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue0;
        }
    }

    /**
     * Static route to the private requestAd. PositionLoadListener calls it with the request id to
     * build the chain for a loaded config.
     */
    public static void cacheConfig(AdPositionLoader2 instance, String adNet, PositionConfigBean bean) {
        long callingMethodId = System.currentTimeMillis();
        {
            instance.requestAd(adNet, bean);
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012491L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands dispatchReport to ThreadUtils2.postToMainThread, so the reporter receives results on
     * the main thread whichever thread produced them.
     */
    private void runOnWorker(ValueHolder outerScope) {
        long callingMethodId = System.currentTimeMillis();
        {
            ThreadUtils2.postToMainThread(() -> {
                this.dispatchReport(outerScope);
            });
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final String label;

    /**
     * Shared body of the load entry points, steered by the bits in flags. It checks in order: app
     * not ready, destroyed, position banned. Bits 64 and 1024 then replay stored results. Bit 1
     * tries AdLoadManager3, a cached loader and the pools. Bit 8 preloads currentLoader. Bit 2
     * answers from a pool without taking the loader. Anything left falls through to a remote
     * config fetch, whose result arrives in PositionLoadListener.
     */
    private void doLoadAd() {
        long startTime = System.currentTimeMillis();

        // Before the app is initialised, a load fails at once through the listener group.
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

        // isLoading is true only after destroy, so a destroyed instance logs here and refuses new
        // loads.
        if (isLoading()) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both resets come after the checks above. Clearing fallbackEnabled stops getActiveLoader
        // from substituting pool loaders during the new load.
        finished = false;
        fallbackEnabled = false;

        // Positions blocked by the remote config fail right away.
        AdConfig6 adSourceConfig = PositionCacheStore.getAdSourceConfig();
        List<String> bannedPositions = adSourceConfig != null ? adSourceConfig.bannedPositions : null;
        // A null config or list means nothing is banned. The size test skips the search on an
        // empty list.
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

        // The reporter is reset before any path below reports, so data from the previous request
        // does not carry into this one.
        reporter.reset();

        // Bits 64 and 1024 carry a result already given to initPositionConfig or setBidRequest.
        // The executor only posts it to the main thread, where it is replayed as a config result.
        if (hasFlag64()) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor.getInstance().execute(this::postLoadResult);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag1024()) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor.getInstance().execute(this::postPreload);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716202012490L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Recorded before the config lookup so requestAd can measure the time from here to chain
        // creation.
        intervalMillis = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(positionKey);
        // With no cached config the bid strategy type is 0. It goes into the log below and into
        // both Settings2 requests.
        int bidType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;

        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings2.modeName(bidType));

        // A new request id for each load. Everything reported for this request, and its
        // RequestState, is keyed by it.
        adExtra = ReportUploader.getIdentifier();

        if (hasFlagOne()) {
            AdPositionConfig event = new AdPositionConfig();
            event.setPlacementId(positionKey);
            event.setRequestId(adExtra);
            ReportUploader.reportEventDetail(event);

            // These fields and adId are set before calling AdLoadManager3, because the manager
            // receives this instance and may read them.
            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType2 = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                reporter.applyPositionConfig(positionConfig, adExtra);
                adId = buildAdId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // If AdLoadManager3 accepts the request it takes over and this call ends;
                    // otherwise loading continues here.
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

            // Acts as an in-flight lock for flag-one loads. Only the caller that flips it from
            // false to true goes on, and it stays set until stop or registerListener clears it.
            if (!isTimedOut.compareAndSet(false, true)) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716202012490L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A still usable cached loader answers the request directly.
            if (!AdConfigManager.getInstance().shouldForceRefresh()) {
                AdLoader slot = getCachedLoader();
                if (slot != null && !slot.isConsumed()) {
                    if (!shouldFilterByEcpm(positionConfig, slot) && !LoaderEntry.checkAvailable(slot)) {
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

            String lastRequestId = getBidResult() != null ? getBidResult().getRequestId() : null;
            // The reporter opens a new request, linked to the request id of the caller's bid
            // result when there is one.
            reporter.onNewRequest(lastRequestId);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType2 = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                // The chosen loader is marked used. A bidding loader under the eCPM floor is not
                // started, and the flow falls through to the checks below and the remote fetch.
                AdLoader loader = loadAd(positionConfig, false);
                if (loader != null && !shouldFilterByEcpm(positionConfig, loader)) {
                    startLoad(positionConfig, loader, adExtra);

                    // Unless the bid strategy is mode one, the config fetch is still issued after
                    // the cached load starts. No result listener is attached to it.
                    if (!Settings2.isModeOne(bidType)) {
                        Settings2 settings = Settings2.newBuilder()
                                .withLabel(label)
                                .withKey(positionKey)
                                .withTitle(adExtra)
                                .withWeight(getPrice())
                                .withIndex(resolveStatusCode())
                                .withCount(bidType)
                                .build();
                        AdDispatcher.getInstance(context).loadPositionConfig(settings);
                    }

                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716202012490L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8 comes from setCurrentLoader. With a cached config, the given loader is preloaded
        // into a chain directly; with currentLoader null, nothing is started here.
        if (hasFlag8() && positionConfig != null) {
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

        // Bit 2 only checks that some pool holds a usable loader. peekOnly leaves the loader
        // unused, and success is reported at once so a later show can take it.
        if (hasFlagLow() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            AdLoader preloadLoader = loadAd(positionConfig, true);

            if (preloadLoader != null && !shouldFilterByEcpm(positionConfig, preloadLoader)) {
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

        // The start time goes on the request's entry before the fetch, so the listener can compute
        // load duration from it.
        RequestState requestCache = getEntry(adExtra);
        requestCache.setStartTime(SystemClock.uptimeMillis());

        // Fetch the position config remotely; the listener continues the load.
        Settings2 settings = Settings2.newBuilder()
                .withLabel(label)
                .withKey(positionKey)
                .withTitle(adExtra)
                .withWeight(getPrice())
                .withIndex(resolveStatusCode())
                .withCount(bidType)
                .withSource(new PositionLoadListener(this, adExtra))
                .withEnabled(bidResult != null && bidResult.isRendered())
                .build();
        // The fetch result goes to the PositionLoadListener attached as source. The enabled flag
        // is passed only when the bid result reports it was rendered.
        AdDispatcher.getInstance(context).loadPositionConfig(settings);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012490L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 状态标志位，按位组合
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    public static long adMaxRequestTimeoutDuration = 5000L;
    private boolean isLoadedFlag;
    private boolean isLoadingAdChain;
    private BottomAdPoolHolder mHighEcpmData;
    private AdCallback4 adRefreshCallback;
    private long lastImpressTime;
    private LoaderChain adWaterfall;
    private AdLoader currentAdLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem mHighEcpmConfigItem;
    private AdListenerGroup listenerProxy;
    private String videoPositionId;
    private long refreshInterval;
    private int adType;
    private List<AdListener5> mAdListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isInBidding = new AtomicBoolean();
    private String ownerName;
    private final String cachePositionKey;
    private AdSlotState sessionModel;
    private NamedValue gdtSdkEnv;
    private String videoPositionKey;
    private final AdRequestHandler adRequestHandler;

    /**
     * Wraps one ready loader in a new chain and starts it, assigning the result to listener. The
     * ClientConfig carries this instance, the listener group, the context and the bid result. Size
     * is 0 for loader type 0 and 1 for any other type.
     */
    private void startLoad(PositionConfigBean bean, AdLoader loader, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        ClientConfig config = new ClientConfig();
        config.setSettings(this);
        config.setLabel(cachePositionKey);
        config.setPolicy(adListener2);
        config.setContext(context);
        config.setHandler(bidResult);
        config.setDescription(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        config.setTag(tag);
        config.setSize(loader.getLoaderType() == 0 ? 0 : 1);
        // The loader may belong to another position loader. That owner is marked as running a
        // chain, and its report config is labelled by its own flags.
        AdPositionLoader2 trackingPositionLoader = loader.getPositionLoader();
        if (trackingPositionLoader != null) {
            trackingPositionLoader.isLoadingAdChain = true;
            // With neither bit 4 nor bit 64 on the owner, the owner label depends on whether the
            // config is a local cache config. With bit 64, module and position names are copied
            // from the config instead.
            if (!trackingPositionLoader.isBannerAllowed() && !trackingPositionLoader.hasFlag64()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getReportConfig()
                            .setOwner(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportConfig()
                            .setOwner(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (trackingPositionLoader.hasFlag64()) {
                loader.getReportConfig().setTag2(bean.getModuleId());
                loader.getReportConfig().setSummary(bean.getModuleName());
                loader.getReportConfig().setAdPosName(bean.getAdPosName());
                loader.getReportConfig().setAdPositionType(bean.getAdPositionType());
                loader.getReportConfig().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }
        // The chain is built around this single loader. The lines after it write to logBuffer only
        // in debug mode.
        listener = AdChain.createWithLoader(config, loader);
        isLoadingAdChain = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoaderType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getWeight());
        adRequestHandler.applyStrategyOnly(bean);
        // As in the config listener, where onError starts the chain, this call sets the new chain
        // going. It comes after the strategy is applied to the reporter.
        listener.onError();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the TaskExecutor for bit-64 loads and moves the work to the main thread, where
     * deliverResult replays the stored high-eCPM item.
     */
    private void postLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> deliverResult());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chain setup as startLoad for a loader supplied from outside, as setCurrentLoader does.
     * It reuses the loader's own request tag, applies the auto strategy instead of strategy-only,
     * and labels no owner.
     */
    private void startPreload(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ClientConfig config = new ClientConfig();
        config.setSettings(this);
        config.setLabel(cachePositionKey);
        config.setPolicy(adListener2);
        config.setContext(context);
        config.setHandler(bidResult);
        config.setDescription(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        config.setSize(loader.getLoaderType() == 0 ? 0 : 1);
        config.setTag(loader.getRequestTag());
        listener = AdChain.createWithLoader(config, loader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoaderType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getWeight());
        adRequestHandler.applyAutoStrategy(bean);
        listener.onError();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For bit-1024 loads, moves onResponseReceived to the main thread.
     */
    private void postPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> onResponseReceived());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for vAdPosId. When the value is non-empty, getAdUnitId prefers it over
     * positionKey.
     */
    public static String setRequestId(AdPositionLoader2 positionLoader, String videoPositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.vAdPosId = videoPositionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoPositionId;
    }

    /**
     * Static read of the callback that loadAdAsync installs; PositionLoadListener forwards config
     * results to it.
     */
    public static AdCallback4 getCallback(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback4 callback = positionLoader.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adRequestHandler, which is the same object as reporter.
     */
    public static AdRequestHandler getReporter(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestHandler handler = positionLoader.adRequestHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Labels the request entry under key with the shape of the current chain. It walks from
     * listener up through getParent, noting whether any node holds fewer than two loaders and
     * whether any holds two or more, and stops once both are seen. The label then depends on
     * hasMultiple and on whether the head is an AdLoadController3. For example, sizes 1 then 3
     * stop at the second node with hasMultiple true.
     */
    private void markChainStatus(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain waterfall = this.listener;
        boolean isController = waterfall instanceof AdLoadController3;
        boolean hasMultiple = false;
        boolean hasSingle = false;
        // 沿链路向上查找，判断是否同时存在单个与多个加载器的节点
        for (; waterfall != null; waterfall = waterfall.getParent()) {
            if (waterfall.size() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasMultiple) {
                hasMultiple = true;
            }
            if (hasSingle && hasMultiple) {
                break;
            }
        }
        String label = hasMultiple
                ? isController
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})
                : isController
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        getEntry(key).setLabel(label);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the item stored by initPositionConfig as a config result under a fresh request id.
     * lastLoadTime is the start time, so reported durations count from the caller's load time.
     * Success goes to onConfigLoaded, failure to onConfigFailed with -1, and a missing item fails
     * through the listener group.
     */
    private void deliverResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String identifier = ReportUploader.getIdentifier();
            getEntry(identifier).setStartTime(lastLoadTime);
            if (highEcpmItem.isSuccess()) {
                new PositionLoadListener(this, identifier).onConfigLoaded(highEcpmItem);
            } else {
                new PositionLoadListener(this, identifier).onConfigFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdListenerGroup listenerProxy = this.adListener2;
            if (listenerProxy != null) {
                listenerProxy.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of isLoadedFlag, the flag registerListener consults, which is separate from
     * isLoaded.
     */
    public static boolean isLoadedFor(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = positionLoader.isLoadedFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Static read of cachePositionKey, which the constructor sets equal to positionKey.
     */
    public static String getPlacementKey(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String cachePositionKey = positionLoader.cachePositionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachePositionKey;
    }

    /**
     * Static route to startPreload, for the listener's bit-8 branch.
     */
    public static void preloadAd(AdPositionLoader2 positionLoader, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.startPreload(bean, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route to stop(). The listener group calls it when a load ends either way, which
     * cancels the chain timeout.
     */
    public static void runPendingTask(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.stop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the flag-one in-flight lock. Unless isLoadedFlag is set, it also tells
     * AdLoadManager3 the load failed. handleMissingChain calls it when no chain could be built.
     */
    private void registerListener() {
        long currentTimeMillis = System.currentTimeMillis();
        isTimedOut.compareAndSet(true, false);
        if (!isLoadedFlag) {
            AdLoadManager3.getInstance().notifyLoadFailed(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route to startLoad, for the listener's flag-one branch.
     */
    public static void loadAd(AdPositionLoader2 positionLoader, PositionConfigBean bean, AdLoader loader, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.startLoad(bean, loader, tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failed show under event code 701. Session and name come from the bid result when
     * present. The position fields come from the given config or, when it is null, from the cached
     * one. The int argument is written as text into the owner3 field.
     */
    private void reportRequest(PositionConfigBean bean, int adRequestErrorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportConfig = new AdPositionConfig();
        AdSlotState slotState = bidResult;
        if (slotState != null) {
            reportConfig.setSessionId(slotState.getRequestId());
            reportConfig.setPlacementId(cachePositionKey);
            reportConfig.setName(bidResult.getRequestId());
            reportConfig.setPayload(bidResult.getExtras());
        }
        PositionConfigBean positionConfigBean = (bean == null) ? PositionCacheStore.getPositionConfig(cachePositionKey) : bean;
        if (null != positionConfigBean) {
            reportConfig.setCpAdPosId(positionConfigBean.getCpAdPosId());
            reportConfig.setVAdPosId(positionConfigBean.getVAdPosId());
            reportConfig.setVadPosName(positionConfigBean.getVadPosName());
            reportConfig.setAdPosName(positionConfigBean.getAdPosName());
            reportConfig.setAdPositionType(positionConfigBean.getAdPositionType());
            reportConfig.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            reportConfig.setAlias2(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reportConfig.setOwner3(String.valueOf(adRequestErrorCode));
            reportConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportConfig.setStgId(positionConfigBean.getStgId());
            reportConfig.setStgName(positionConfigBean.getStgName());
            reportConfig.setAddress2(positionConfigBean.getCrowdId());
            reportConfig.setTag2(positionConfigBean.getModuleId());
            reportConfig.setSummary(positionConfigBean.getModuleName());
            reportConfig.setMaxSize(positionConfigBean.getEcpmLimit());
            reportConfig.setRequestId(adExtra);
        }
        // The request data travels with the event, so the report carries this request's accept id
        // and strategy.
        ReportUploader.reportEvent(reportConfig, (getRequestConfig()), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the result and the active loader to the reporter. runOnWorker posts this to the main
     * thread. getActiveLoader may substitute a pool loader when fallbackEnabled is set.
     */
    private void dispatchReport(ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequestHandler.onAdResult(this, (getActiveLoader()), valueHolder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ORs bits in without clearing others; for example 2 and then 512 gives 514.
     */
    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags |= flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the reporter's accept id and a retry count that encodes the request kind. Bit 4 gives
     * 3 and bit 64 gives 4. With bit 2 or 32, bit 256 gives 1, bit 512 or 2048 gives 2, and
     * otherwise 0. Any other combination gives 0. For example, applyFlags512 leaves bits 2 and
     * 512, so the count is 2.
     */
    private void fillReportType(AdPositionConfig reportConfig, ApiResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        reportConfig.setRequestId(result.getAccept());
        if (isBannerAllowed()) {
            reportConfig.setRetryCount(3);
        } else if (hasFlag64()) {
            reportConfig.setRetryCount(4);
        } else if (hasFlagLow() || hasFlag32()) {
            if (hasFlag256()) {
                reportConfig.setRetryCount(1);
            } else if (isNetworkAllowed()) {
                reportConfig.setRetryCount(2);
            } else if (isVideoAllowed()) {
                reportConfig.setRetryCount(2);
            } else {
                reportConfig.setRetryCount(0);
            }
        } else {
            reportConfig.setRetryCount(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route to runOnWorker. The listener group's onAdConfigure uses it to pass configure
     * results to the reporter.
     */
    public static void dispatchResult(AdPositionLoader2 positionLoader, ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.runOnWorker(valueHolder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the current chain. PositionLoadListener checks it for null after requestAd
     * and then starts it.
     */
    public static LoaderChain getAdChain(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain waterfall = positionLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfall;
    }
    private String requestId;

    /**
     * Static route to the private showAd. The callback installed by loadAdAsync uses it once the
     * config arrives.
     */
    public static void showAdTimed(AdPositionLoader2 other, Activity activity, int regulateBehavior, final PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        other.showAd(activity, regulateBehavior, positionConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of bidResult, whose request id PositionLoadListener writes into its reports.
     */
    public static AdSlotState getBidResult(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState result = other.bidResult;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static setter for isLoaded, which decides whether showAd reuses the existing chain.
     */
    public static boolean setLoaded(AdPositionLoader2 other, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        other.isLoaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Static route to loadAd(config, flag). With flag true the chosen loader is only peeked at,
     * not marked used.
     */
    public static AdLoader selectLoaderFor(AdPositionLoader2 other, PositionConfigBean positionConfig, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = other.loadAd(positionConfig, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Every bit of the mask must be set, so a multi-bit mask matches only when all its bits are
     * present. With flags 0, every test fails.
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the loader chain for a loaded config and stores it in listener. A config with neither
     * an ad config nor a bid strategy builds nothing and leaves the previous chain in place.
     */
    private void requestAd(String positionId, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Any previous chain is released first. In debug mode, a warning and a toast appear when
        // its active loader never showed and no close was seen since.
        if (this.listener != null) {
            if (AppInitializer.isDebugMode()) {
                AdLoader pluginAdLoader = this.getActiveLoader();
                if (pluginAdLoader != null && !pluginAdLoader.hasShown() && !isPreloaded) {
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Cleared so that the next replacement warns again unless another close happens in
            // between.
            isPreloaded = false;
            this.listener.release();
        }
        long now = SystemClock.uptimeMillis();
        // Time since doLoadAd recorded intervalMillis; for example, recorded at 10000 with uptime
        // now 10350 gives 350.
        long startTime = now - this.intervalMillis;
        // The request is marked synchronous when any of bits 32, 4, 16, 256 or 1024 is set.
        boolean isHealthWay =
                this.hasFlag32() || this.isBannerAllowed() ||
                        this.isSplashAllowed() || this.hasFlag256() || hasFlag1024();
        final AdLoaderFactory5.AdLoadRequest request = new AdLoaderFactory5.AdLoadRequest();
        request.positionId = positionId;
        request.requestId = adExtra;
        request.isSync = isHealthWay;
        request.context = this.context;
        request.adSession = this;

        request.positionConfig = positionConfig;
        request.loadConfig = adEnvironment;
        request.startTime = startTime;
        // 由请求构建新的广告加载链
        listener = AdLoaderFactory5.buildChain(request);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the load time given to initPositionConfig, used as the report timestamp for
     * bit-64 loads.
     */
    public static long getLastLoadTime(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        long result = other.lastLoadTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh instance for the same environment and the same bid result object. Clearing
     * that object's extras first therefore clears them for the new instance too. After destroy the
     * context is null, so the application context is used. The copy starts with no flags, and its
     * listener group wraps no AdListener5.
     */
    public static AdPositionLoader2 cloneController(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        Context appContext = other.context;
        if (appContext == null) {
            appContext = AppInitializer.getApplication();
        }
        AdSlotState bidResult = other.bidResult;
        if (bidResult != null) {
            bidResult.clearExtras();
        }
        AdPositionLoader2 controller = new AdPositionLoader2(appContext, other.adEnvironment, other.bidResult);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Static read of the log tag, for the nested listener's logging.
     */
    public static String getLogTag(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = other.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows an ad for the given config. It returns at once after destroy, before any load entry
     * point has set flags, or without a config. After a finished load with an active loader, the
     * chain shows it. Otherwise the best pool loader is shown directly; when none qualifies, a
     * failure is reported and passed to the listener group.
     */
    private void showAd(Activity act, int regulateBehavior, final PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + (listener != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isLoading() || 0 == flags || null == positionConfig) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = getActiveLoader();
        // 已加载完成时直接展示当前广告
        if (isLoaded && adLoader != null) {
            // fallbackEnabled lets getActiveLoader switch to a pool loader if the chain's loader
            // expires during the show. cachedLoader records what is being shown.
            fallbackEnabled = true;
            cachedLoader = adLoader;
            this.showAdInActivity(act, regulateBehavior);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // These fields are refreshed from the config before loadBestLoader, whose extra candidates
        // are created in this instance's pool.
        vAdPosId = positionConfig.getVAdPosId();
        adPositionType2 = positionConfig.getAdPositionType();
        adPositionTypeName = positionConfig.getAdPositionTypeName();

        AdLoader bestLoader = loadBestLoader();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
        // A loader that has already shown, or a bidding loader under the eCPM floor, is not used.
        if (null != bestLoader && !bestLoader.hasShown() && !shouldFilterByEcpm(positionConfig, bestLoader)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isShared() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getBidType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adExtra);
            // 共享的广告对象需先为当前广告位生成副本
            if (bestLoader.isShared()) {
                // A shared loader is copied for this activity and request, and the copy gets the
                // current chain. copyFor may return null, in which case the failure path below
                // runs.
                bestLoader = bestLoader.copyFor(act, this, bidResult, adExtra, adListener2);
                if (bestLoader != null) {
                    LoaderChain waterfall = this.listener;
                    if (waterfall != null) {
                        bestLoader.setWaterfall(waterfall);
                    }
                }
            }
            if (bestLoader != null) {
                reporter.logLoadStart(this, positionKey, adExtra);
                fallbackEnabled = true;
                cachedLoader = bestLoader;
                String sourceType;
                if (listener != null) {
                    sourceType = listener.getPlacementId();
                } else {
                    sourceType = getSourceKey();
                }
                // Sends the chain's placement id, or the request id when there is no chain, and
                // looks up the entry under the same value.
                ReportUploader.sendKeyValue(positionKey, sourceType);
                bestLoader.show(act, regulateBehavior, true);
                RequestState requestState = getEntry(sourceType);
                // getEntry creates a missing entry. showLoadedAd runs only when loadAdForPosition
                // has already marked this entry running.
                if (null != requestState && requestState.getRunning()) {
                    this.showLoadedAd(positionConfig);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // The int show argument becomes the code written into the failure report; the listener
        // group then receives code 701.
        reportRequest(positionConfig, regulateBehavior);
        if (null != adListener2) {
            ValueHolder adState = new ValueHolder();
            adState.setPriority(701);
            adState.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener2.onAdConfigure(adState);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Cancels before destroying. A null loader is a no-op.
     */
    private void releaseLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null == adLoader) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        adLoader.cancel();

        adLoader.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by every load entry point except releaseCache, so the bits of an earlier request do
        // not leak into the next one.
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getAppContext(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        Context result = other.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListenerGroup getAdListener(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListenerGroup result = other.adListener2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private AdLoadException loadException;

    // Clears the given bits from the flag set.
    private void removeFlags(int flag) {
        // For example, flags 514 with mask 2 leaves 512.
        flags = ~flag & flags;
    }

    public static void registerListenerFor(AdPositionLoader2 positionLoader) {
        // Static route to registerListener, for handleMissingChain.
        positionLoader.registerListener();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getAdPositionType2String() {
        // Position type as decimal text, the same value getLoadCountText returns.
        return String.valueOf(adPositionType2);
    }

    public boolean hasFlagOne() {
        return hasFlag(FLAG_ONE);
    }

    public boolean hasFlag256() {
        return hasFlag(256);
    }

    public boolean hasFlag64() {
        return hasFlag(FLAG_64);
    }

    /**
     * Sets only bit 8, so doLoadAd preloads this loader at once when a config is cached; otherwise
     * it does so after the config fetch, in the listener's bit-8 branch.
     */
    public void setCurrentLoader(AdLoader loader) {
        this.resetFlags();
        this.addFlags(8);
        this.currentLoader = loader;
        this.doLoadAd();
    }

    public boolean checkNextLoader(AdLoader loader) {
        // Without a chain, no loader counts as next.
        return this.listener != null ? this.listener.isNextLoader(loader) : false;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * True when there is no chain. Otherwise every node from listener up through its parents must
     * be finished, and the first unfinished node ends the walk with false.
     */
    public boolean areAllLoaded() {
        LoaderChain chain = this.listener;
        if (chain == null) {
            return true;
        } else {
            for (; chain != null; chain = chain.getParent()) {
                if (!chain.isFinished()) {
                    return false;
                }
            }

            return true;
        }
    }

    public AdSlotBase getAdSlot() {
        // The slot comes from the active loader, which may be a pool substitute when
        // fallbackEnabled is set.
        AdLoader loader = this.getActiveLoader();
        AdSlotBase slot = loader != null ? loader.getAdSlot() : null;
        return slot;
    }

    /**
     * Sets only bit 4 and stores the record. getPrice and the bit-4 report fields in
     * loadAdForPosition then read this record.
     */
    public void setAdReportBuilder(WeightedRecord reportBuilder) {
        this.resetFlags();
        this.addFlags(4);
        this.adListener = reportBuilder;
        this.doLoadAd();
    }

    public void loadAdAsync(final Activity activity, final int type) {
        // Ignored after destroy and before any load entry point has set flags.
        if (!this.isLoading() && this.flags != 0) {
            PositionConfigBean positionConfigBean = PositionCacheStore.getPositionConfig(this.positionKey);
            // With no cached config, the show waits for PositionLoadListener, which calls this
            // callback when the config arrives or fails.
            if (positionConfigBean == null) {
                this.callback = new AdCallback4() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean bean) {
                        AdPositionLoader2.showAdTimed(AdPositionLoader2.this, activity, type, bean);
                    }

                    @Override
                    public void onConfigFailed(int sTatus, String desc) {
                        if (AdPositionLoader2.getAdListener(AdPositionLoader2.this) != null) {
                            ValueHolder value = new ValueHolder();
                            value.setPriority(sTatus);
                            value.setName(desc);
                            AdPositionLoader2.getAdListener(AdPositionLoader2.this).onAdConfigure(value);
                        }

                    }
                };
                // After a finished load, the callback is failed at once with code 701 instead of
                // waiting.
                if (this.isLoaded) {
                    AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                    this.callback.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                }
            } else {
                AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                this.showAd(activity, type, positionConfigBean);
            }
        }
    }

    /** 设置加载监听（无页面的后台加载用） */
    public void setLoadListener(AdListener5 listener) {
        // Only rebinds the listener group; no load starts.
        bindListener(listener);
    }

    /** 从头加载本广告位，结果交给 callback */
    public void startLoad(AdListener5 callback) {
        // Rebinds the listener first, so the load started by reloadFromStart reports to this
        // callback.
        bindListener(callback);
        reloadFromStart();
    }

    public void loadAdDefault(Activity activity, AdSlotState loadCallback) {
        this.loadAd(activity, -1, loadCallback);
    }

    public String getAdExtra() {
        return adExtra;
    }

    /** 本次请求的链路标识：竞价结果带回的请求 id */
    public String getTraceId() {
        // Null when no bid result is held.
        return bidResult != null ? bidResult.getRequestId() : null;
    }

    /**
     * Replaces adListener2 with a group around the given listener and loadingItems. The overrides
     * below do this class's bookkeeping before the group's own handling runs.
     */
    public void bindListener(AdListener5 adListener) {
        adListener2 = new AdListenerGroup(adListener, loadingItems) {
            @Override
            public void onAdStart() {
                AdLogHelper.logLoader(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), AdPositionLoader2.this.getActiveLoader());
                // logLoadEnd runs later on the main thread, after super.onAdStart has already
                // forwarded the start.
                ThreadUtils2.postToMainThread(() -> notifyLoadCompleted());
                super.onAdStart();
            }

            private void notifyLoadCompleted() {
                AdRequestHandler handler = AdPositionLoader2.getReporter(AdPositionLoader2.this);
                AdPositionLoader2 positionLoader = AdPositionLoader2.this;
                handler.logLoadEnd(positionLoader, positionLoader.getActiveLoader());
            }

            @Override
            public void onAdFailed(String errMsg) {
                AppLogger.debugLong(AdPositionLoader2.getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdPositionLoader2.this.hasFlagOne()) {
                    AdLogHelper.logPosition(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), errMsg);
                }

                // stop() runs before the failure is forwarded, so the timeout is cancelled and
                // isTimedOut cleared before any listener sees it.
                AdPositionLoader2.runPendingTask(AdPositionLoader2.this);
                // finished is set only for one fixed error text; other failures leave it false.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errMsg)) {
                    AdPositionLoader2.this.finished = true;
                }

                super.onAdFailed(errMsg);
            }

            @Override
            public void onAdLoaded() {
                AdLoader loader = AdPositionLoader2.this.getActiveLoader();
                AppLogger.debugLong(AdPositionLoader2.getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getEcpm() : -1));
                // A bidding loader under the eCPM floor turns this success into a failure through
                // the group's own onAdFailed.
                if (AdPositionLoader2.this.shouldFilterByEcpm(null, loader)) {
                    this.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdPositionLoader2.this.hasFlagOne()) {
                        AdLogHelper.logLoader(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), AdPositionLoader2.this.getActiveLoader());
                    }

                    AdPositionLoader2.runPendingTask(AdPositionLoader2.this);
                    super.onAdLoaded();
                    // The loader goes back into a pool under adId only when isLoading() is true
                    // and the loader is fresh, unshown and has a non-zero cache mode. Bit 64 sends
                    // it to the primary pool and other requests to the named pool.
                    if (AdPositionLoader2.this.isLoading()) {
                        if (loader != null && !loader.isFromCache() && !loader.hasShown() && loader.getCacheMode() != 0) {
                            if (AdPositionLoader2.this.hasFlag64()) {
                                AdLoaderPool.getPrimaryFactory().putLoader(AdPositionLoader2.this.adId, loader);
                            } else {
                                AdLoaderPool.getNamedProvider().storeLoader(AdPositionLoader2.this.adId, loader);
                            }
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                // Recording the close lets a later requestAd replace the chain without the debug
                // warning.
                AdPositionLoader2.setPreloaded(AdPositionLoader2.this, true);
                super.onAdClosed();
            }

            @Override
            public void onAdConfigure(ValueHolder params) {
                AdLogHelper.logWithExtra(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), params);
                // The result reaches the reporter on the main thread before the group forwards it.
                AdPositionLoader2.dispatchResult(AdPositionLoader2.this, params);
                super.onAdConfigure(params);
            }
        };
    }

    public void addListener(AdListener5 adListener) {
        // Adds to loadingItems, the list passed to every group that bindListener builds.
        this.loadingItems.add(adListener);
    }

    public void setPositionWeight(String channelKey, int weight) {
        long startTime = System.currentTimeMillis();
        // Writes the entry's attempts counter, which loadAdForPosition copies into its report.
        // Creates the entry if missing.
        getEntry(channelKey).setAttempts(weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPositionWeight(String channelKey) {
        long startTime = System.currentTimeMillis();
        int weight = getEntry(channelKey).getAttempts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Counts the nodes of the chain. For an AdLoadController3 head, counting starts at its
     * getParent2() node, so the controller itself is not counted. For example, controller, then A,
     * then B gives 2, while a plain head with one parent gives 2 as well. PositionLoadListener
     * multiplies the chain timeout by this count.
     */
    public int chainLength() {
        long startTime = System.currentTimeMillis();
        LoaderChain parentListener = listener;
        if (parentListener instanceof AdLoadController3) {
            parentListener = ((AdLoadController3) parentListener).getParent2();
        }
        int depth = 0;
        while (parentListener != null) {
            parentListener = parentListener.getParent();
            depth++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public AdSourceConfig getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        // The active loader may be a pool substitute when fallbackEnabled is set. Null when there
        // is none.
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            AdSourceConfig config = loader.getSourceConfig();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Tests bit 512, set by reloadAll and applyFlags512.
     */
    public boolean isNetworkAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the entry's active flag, set when the entry is created from
     * AdConfigManager.shouldShowAd(positionKey). Asking creates the entry if missing.
     */
    public boolean hasPositionLoader(String channelKey) {
        long startTime = System.currentTimeMillis();
        boolean result = getEntry(channelKey).isActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds bit 16 without resetting flags or starting a load. The next load entry point resets
     * flags and drops it. While it is set, getCache and dispatchToManager choose the primary pool.
     */
    public void releaseCache() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void resetRequester() {
        // In debug mode a toast is shown first. The failure is then reported under the bid
        // result's request id, or null.
        long startTime = System.currentTimeMillis();
        if (AppInitializer.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.reportFailure(bidResult != null ? bidResult.getRequestId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces bidResult only when one is given, then posts showAdInActivity to the main thread
     * with adType as the container id.
     */
    public void loadAd(Activity activity, int adType, AdSlotState adSlotChild) {
        long startTime = System.currentTimeMillis();
        if (adSlotChild != null) {
            bidResult = adSlotChild;
        }
        ThreadUtils2.postToMainThread(() -> showAdInActivity(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a chain exists, it can show, and its active loader passes the bid eCPM floor.
     */
    public boolean canShowChainAd() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener.canShow()) {
                boolean result = !shouldFilterByEcpm(null, getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public ApiResult getRequestConfig() {
        long startTime = System.currentTimeMillis();
        // The reporter's current request data; fillReportType and reportRequest both read it.
        ApiResult result = this.reporter.getRequestData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isCacheAllowed() {
        long startTime = System.currentTimeMillis();
        // Tests bit 128, set by applyFlags128.
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets bits 512 and 32 without bit 1 or 2, so doLoadAd skips the pool shortcuts and fetches
     * the config. Bit 32 makes the chain request synchronous.
     */
    public void reloadAll() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Calls getActiveLoader twice. With fallbackEnabled, each call may run loadBestLoader on
        // its own.
        boolean result = getActiveLoader() != null && getActiveLoader().isAdReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets bit 1 alone, which runs the full flag-one path of doLoadAd.
     */
    public void reloadFromStart() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlags(1);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdForActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows through the chain with container id -1, keeping the current bid result.
        this.loadAd(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionEnabled(String id, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Writes the entry's enabled flag. loadAdForPosition clears it after reporting the result
        // code once.
        this.getEntry(id).setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeLoader(String id, AdLoader provider) {
        long startTime = System.currentTimeMillis();
        // Stores into this instance's own pool, creating that pool first if needed.
        getCache().putLoader(id, provider);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the pool fixed on first call. Its kind, and the adId it is created with, are those
     * current at that moment and are never chosen again.
     */
    public AdLoaderPool2 getCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderPool2 strategy = this.adStrategy;
        if (strategy != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        // The pool is created lazily, its kind chosen by the position's cache mode
        if (isSplashAllowed()) {
            this.adStrategy = AdLoaderPool.createPrimaryFactory(adId);
        } else if (hasFlag1024()) {
            this.adStrategy = AdLoaderPool.createSecondaryFactory(adId);
        } else {
            this.adStrategy = AdLoaderPool.createNamedProvider(adId);
        }
        AdLoaderPool2 result = this.adStrategy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isVideoAllowed() {
        long startTime = System.currentTimeMillis();
        // Tests bit 2048, set by setupFlagsDefault.
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Target of the delayed chain timeout posted by PositionLoadListener.
     */
    public void prepareChainLoader() {
        long startTime = System.currentTimeMillis();
        handleLoadTimeout(getActiveLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests bit 16, set by releaseCache. It selects the primary pool in getCache and
     * dispatchToManager.
     */
    public boolean isSplashAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null without a record. The value is sent as the weight in both Settings2 requests of
     * doLoadAd.
     */
    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        if (adListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = adListener.getWeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Sets bit 2 alone: a pool loader answers at once if one exists, otherwise the config is
     * fetched.
     */
    public void reloadPartial() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, type 3 gives "3". This text keys the bidding, playback and secondary pools and
     * adId for bit-64 and bit-1024 requests.
     */
    public String getLoadCountText() {
        long startTime = System.currentTimeMillis();
        String result = adPositionType2 + "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        // The chain's peeked loader. The log line below runs only when it exists.
        AdLoader currentSelected = listener != null ? listener.peekLoader() : null;
        if (currentSelected != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPlacementCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.isBiddingType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPriority() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getWeight() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener.getPlacementId());
        }

        // Fall back to a cached loader when the waterfall offers none usable
        if (fallbackEnabled && (currentSelected == null || currentSelected.isExpired())) {
            // loadBestLoader may also return null, and then so does this method.
            currentSelected = loadBestLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentSelected;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = isLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        // Created on first use, so an instance outside debug mode returns an empty text.
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBannerAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects one candidate per pool, sorts them with LoaderComparator and returns the first. The
     * list always holds at least the playback and named entries, so get(0) exists, though an entry
     * may be null when its pool is empty. The bidding pool joins only when includeShared is set,
     * and the secondary pool only when BottomAdPoolManager allows the position.
     */
    public AdLoader selectBestCachedLoader(boolean includeShared, boolean strict) {
        long startTime = System.currentTimeMillis();
        String positionCacheKey = getAdUnitId();
        String sharedCacheKey = getLoadCountText();
        String typeKey = getLoadCountText();
        String defaultCacheKey = getLoadCountText();
        List list = new ArrayList<>();
        if (includeShared) {
            list.add(AdLoaderPool.getPrimaryFactory().getLoader(sharedCacheKey, strict));
        }
        list.add(AdLoaderPool.getTertiaryFactory().obtainLoader(typeKey, getSceneId(), getPositionKey(), strict));
        list.add(AdLoaderPool.getNamedProvider().buildLoader(positionCacheKey, strict));
        PositionConfigBean bean = PositionCacheStore.getPositionConfig(positionKey);
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, bean)) {
            list.add(AdLoaderPool.getSecondaryFactory().getLoader(defaultCacheKey));
        }
        // The best candidate ends up first
        Collections.sort(list, new LoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdListener4 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the group built by bindListener, typed as AdListener4.
        AdListenerGroup adListener2 = this.adListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * 判断列表项是否处于运行状态
     *
     * @param unitId 列表项标识
     */
    public boolean isEntryValid(String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Running is set by loadAdForPosition and cleared by cancelRequest. Asking creates the
        // entry if missing.
        boolean active = getEntry(unitId).getRunning();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * 获取有效的广告单元ID（优先使用自定义ID）
     */
    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        // With vAdPosId null or empty, positionKey answers; for example a config without an
        // alternate id keys the named pool by positionKey.
        if (TextUtils.isEmpty(this.vAdPosId)) {
            String positionKey = this.positionKey;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012490L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionKey;
        }
        String vAdPosId = this.vAdPosId;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012490L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    /**
     * 通知广告关闭，并按需释放当前加载器
     */
    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The group's onAdClosed marks the instance as preloaded before it forwards the close.
        AdListenerGroup callback = this.adListener2;
        if (callback != null) {
            callback.onAdClosed();
        }
        AdLoader activeLoader = getActiveLoader();
        // Only a loader that asks for recycling is cancelled and destroyed here.
        if (activeLoader != null && activeLoader.needsRecycle()) {
            releaseLoader(activeLoader);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自增列表项的请求计数
     *
     * @param unitId 列表项标识
     */
    public void incrementRequestCount(String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestState entry = getEntry(unitId);
        // Read-modify-write on the entry. loadAdForPosition copies the count into its report.
        entry.setCount(entry.getCount() + 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否包含标志位8
     *
     * @return true-包含标志位8
     */
    public boolean hasFlag8() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests bit 8, set by setCurrentLoader.
        boolean hasFlag = hasFlag(8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * 获取广告流程控制标志位的二进制表示
     *
     * @return 标志位二进制字符串
     */
    public String getFlagsBinary() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, bits 2048 and 2 give 2050, which is "100000000010". Reports carry this text
        // as their state.
        String binaryString = Integer.toBinaryString(flags);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }

    /**
     * 获取列表项字段值
     *
     * @param unitId 列表项标识
     */
    public String getEntryValue(String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = getEntry(unitId).getLabel();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setSessionKey(String sessionKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the log tag used by this instance's own logging.
        this.logTag = sessionKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param adUnitId 广告单元ID
     */
    public long getLoadDelay(String adUnitId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the reporter for the time it recorded under the unit id.
        long recordTime = reporter.recordTime(adUnitId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordTime;
    }

    /**
     * 检查是否包含标志位4
     *
     * @return true-包含标志位4
     */
    public boolean hasFlag4() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests bit 4, the same bit as isBannerAllowed.
        boolean hasFlag = hasFlag(4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void showAd(Activity activity, int form) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows through the chain with this form as container id, keeping the current bid result.
        loadAd(activity, form, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建列表项实例
     *
     * @param unitId 列表项标识
     * @return 列表项实例
     */
    public RequestState getEntry(String unitId) {
        RequestState requestState;
        long currentTimeMillis = System.currentTimeMillis();
        // A new entry starts with its active flag from AdConfigManager.shouldShowAd for this
        // position. Entries are never removed here, so every key asked for stays in the map.
        if (entryMap.containsKey(unitId)) {
            requestState = entryMap.get(unitId);
        } else {
            requestState = new RequestState();
            requestState.setActive(AdConfigManager.getInstance().shouldShowAd(positionKey));
            entryMap.put(unitId, requestState);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestState;
    }

    /**
     * 自增列表项的计数上限
     *
     * @param unitId 列表项标识
     */
    public void incrementShowCount(String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestState entry = getEntry(unitId);
        // Increments the entry's limit, which loadAdForPosition copies into its report.
        entry.setLimit(entry.getLimit() + 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消列表项的请求：列表项不再处于运行状态
     *
     * @param unitId 列表项标识
     */
    public void cancelRequest(String unitId) {
        // Once cleared, the next loadAdForPosition for this id reports again.
        getEntry(unitId).setRunning(false);
    }

    /**
     * 重置标志位，设置2048和2后加载
     */
    public void setupFlagsDefault() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets bits 2048 and 2, so resolveStatusCode gives 7, and fillReportType gives 2 when bit
        // 256 is clear.
        resetFlags();
        addFlags(2048);
        addFlags(2);
        doLoadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain listVar = this.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listVar;
    }

    public AdSlotState getBidResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState iVar = this.bidResult;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iVar;
    }

    public void postCleanup() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs destroy on the main thread; the false argument is passed through to ThreadUtils2.
        ThreadUtils2.runOnMainThread(() -> {
            destroy();
        }, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置32后加载
     */
    public void applyFlags32() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets bit 32 alone, so doLoadAd fetches the config and requestAd asks for a synchronous
        // chain.
        resetFlags();
        addFlags(32);
        doLoadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价广告的ecpm是否低于广告位配置的竞价下限
     *
     * @param positionConfig 广告单元配置（为null时按广告位ID查找）
     * @param baseAd         竞价广告对象
     * @return true-低于下限
     */
    public boolean shouldFilterByEcpm(PositionConfigBean positionConfig, AdLoader baseAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only bidding loaders are filtered; a null or non-bidding loader always passes.
        if (baseAd == null || !baseAd.isBidding()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012490L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfig == null) {
            positionConfig = PositionCacheStore.getPositionConfig(positionKey);
        }
        // With no config the floor stays at -1.0, so any non-negative eCPM passes. With a floor of
        // 5.0, an eCPM of 3.5 is filtered and 5.0 is not.
        double bidEcpmLimit = -1.0d;
        if (positionConfig != null) {
            bidEcpmLimit = positionConfig.getBidEcpmLimit();
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAd.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean z = baseAd.getEcpm() < bidEcpmLimit;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012491L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only after destroy, since nothing else sets loadingFlag.
        boolean z = loadingFlag.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 将加载器的配置信息复制到列表项
     *
     * @param unitId 列表项标识
     * @param baseAd AdLoader对象
     */
    public void copyLoaderStats(String unitId, AdLoader baseAd) {
        // Copies the loader's report fields into the entry's report config, skipping entries
        // without one. The loader must be non-null because its report config is read before any
        // check.
        long currentTimeMillis = System.currentTimeMillis();
        RequestState entry = getEntry(unitId);
        AdPositionConfig sourceConfig = baseAd.getReportConfig();
        AdPositionConfig n = entry.getListener();
        if (n != null) {
            n.setLegacyCode(sourceConfig.getLegacyValue());
            n.setPositionName(sourceConfig.getPositionName());
            n.setSummary(sourceConfig.getContent());
            n.setAddress(sourceConfig.getAddress());
            n.setLatency(sourceConfig.getBaseRate());
            n.setRatio2(sourceConfig.getEffectiveRate());
            n.setEnabled(sourceConfig.isEnabled());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the position type, the same value as getAdPositionType.
        int i = this.adPositionType2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 检查是否包含标志位1024
     *
     * @return true-包含标志位1024
     */
    public boolean hasFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1024);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public AdLoader createLoader(String sdkName, String unitId, int adventType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to this instance's pool, creating the pool first if needed.
        AdLoader loader = getCache().createLoader(sdkName, unitId, adventType);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 重置标志位，设置512和2后加载
     */
    public void applyFlags512() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets bits 512 and 2, so a pool loader answers when available; resolveStatusCode gives 5
        // and fillReportType gives 2.
        resetFlags();
        addFlags(512);
        addFlags(2);
        doLoadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 缓存的加载器（可能为null）
     */
    public AdLoader getFallbackLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader that showAd last chose, or null before any show.
        AdLoader baseAd = this.cachedLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAd;
    }

    /**
     * 解析广告状态码
     *
     * @return 状态码（-1/2-7）
     */
    public int resolveStatusCode() {
        // The first matching test decides, checked in the order written: 4, 256, 512, 1024, 2048.
        // With none set the result is -1. For example, applyFlags256 gives 4 and reloadFromStart
        // gives -1. It is sent as the index in Settings2 and as the retry count in config reports.
        long currentTimeMillis = System.currentTimeMillis();
        if (hasFlag4()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012491L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isBannerAllowed()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012491L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (hasFlag256()) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716202012491L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isNetworkAllowed()) {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012491L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1716202012491L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isVideoAllowed()) {
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1716202012491L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis8 > 1716202012491L) {
            System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 重置标志位，设置2和128后加载
     */
    public void applyFlags128() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets bits 2 and 128, so a pool loader answers when available.
        resetFlags();
        addFlags(2);
        addFlags(128);
        doLoadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置256和2后加载
     */
    public void applyFlags256() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets bits 256 and 2, so resolveStatusCode gives 4 and fillReportType gives 1.
        resetFlags();
        addFlags(256);
        addFlags(2);
        doLoadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用竞价信息到列表项
     *
     * @param unitId  列表项标识
     * @param adInfo2 竞价信息对象
     */
    public void applyBidInfo(String unitId, AdLoader2.AdInfo2 adInfo2) {
        // Copies bid details into the entry's report config, or does nothing when there is no info
        // or no config.
        long currentTimeMillis = System.currentTimeMillis();
        if (adInfo2 == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012490L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdPositionConfig n = getEntry(unitId).getListener();
        if (n != null) {
            n.setToken(adInfo2.key);
            n.setLocale(adInfo2.subtitle);
            n.setWeight(adInfo2.offset);
            n.setRatio3(adInfo2.size);
            n.setOwner2(adInfo2.adId);
            n.setPriority3(2);
            // A positive report position wins; otherwise priority3 is 2. For example, position 5
            // gives 5 and position 0 gives 2.
            if (n.getPosition() > 0) {
                n.setPriority3(n.getPosition());
            } else {
                n.setPriority3(2);
            }
            Document.Block document = adInfo2.config;
            // Level and range are copied only when the bid info carries a config block.
            if (document != null) {
                n.setPriority2(document.getLevel());
                n.setRange(adInfo2.config.getPosition(), adInfo2.config.getPriority());
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012490L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Sets bits 256 and 32, so doLoadAd fetches the config and the chain request is
        // synchronous.
        resetFlags();
        addFlags(256);
        addFlags(32);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Registers this instance's pool under adId with the matching shared pool, choosing in the
     * same order as getCache: bit 16, then bit 1024, then the named pool.
     */
    public void dispatchToManager(String adId) {
        long startTime = System.currentTimeMillis();
        AdLoaderPool2 cache = getCache();
        if (isSplashAllowed()) {
            AdLoaderPool.getPrimaryFactory().registerLoaders(adId, cache);
        } else if (hasFlag1024()) {
            AdLoaderPool.getSecondaryFactory().registerLoaders(adId, cache);
        } else {
            AdLoaderPool.getNamedProvider().registerLoaders(adId, cache);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        // Null without an item from initPositionConfig.
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }


    /**
     * Stores the response and sets bit 1024 alone. doLoadAd then posts onResponseReceived instead
     * of fetching a config, and pool keys switch to the position type text.
     */
    public void setBidRequest(BottomAdPoolHolder adResponse) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        this.adResponse = adResponse;
        addFlags(1024);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Sets bit 64 alone, with the item and both times. doLoadAd then replays the item through
     * deliverResult, using lastLoadTime as the start time.
     */
    public void initPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config,
                                   long loadTime, long lastLoadTime) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(64);
        this.highEcpmItem = config;
        this.lastRefreshTime = loadTime;
        this.lastLoadTime = lastLoadTime;
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the result of the request or channel id once. The entry must already carry a report
     * config, as PositionLoadListener sets it, because getPages is called on it before any check.
     * A running entry is only logged. Otherwise the report is built from the best loader's config
     * or the entry's own, and the entry is marked running. Synchronized, so two callers cannot
     * both report the same id.
     */
    public synchronized void loadAdForPosition(String adId) {
        long startTime = System.currentTimeMillis();
        RequestState state = getEntry(adId);
        boolean isEnabled = state.getRunning();
        int count = state.getCount();
        int hash = state.getAttempts();
        int limit = state.getLimit();
        String label = state.getLabel();
        AdPositionConfig adConfig = state.getListener();
        int pages = adConfig.getPages();
        boolean isActive3 = adConfig.isActive3();
        String host2 = adConfig.getHost2();
        // The report takes the reporter's current accept id before either branch fills it.
        adConfig.setRequestId(reporter.getAccept());
        boolean success = false;
        if (!isEnabled) {
            AdLoader loader = getActiveLoader();
            long timestamp = adConfig.getTimestamp2();
            long lastLoadTime = SystemClock.uptimeMillis();
            // Load from cache
            if (cachedLoader != null && cachedLoader.getKey().equals(adId)) {
                // cachedLoader replaces the active loader only for the same key and a strictly
                // higher rank; equal rank keeps the active one.
                if (loader == null || loader.getRank() < cachedLoader.getRank()) {
                    loader = cachedLoader;
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAddress());
                }
            }
            if (loader != null) {
                AdPositionConfig config;
                if (loader.isActive() && !loader.getKey().equals(adId)) {
                    // The loader is still busy with another ad id: keep the request's own config.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (isBannerAllowed()) {
                        adConfig.setAddress3(adConfig.getAddress());
                        adConfig.setSource3(adConfig.getSourceName());
                        adConfig.setScore3(adConfig.getEcpm());
                        adConfig.setKind(adConfig.getAdType());
                        // Delay is measured from the report record's timestamp, so bit-4 requests
                        // need adListener set by setAdReportBuilder.
                        adConfig.setDelay(SystemClock.elapsedRealtime() - adListener.getTimestamp());
                    }
                    config = adConfig;
                } else {
                    // If the loader's ID matches, use the loader's configuration.
                    config = loader.getAdConfig();
                    // The loader's own config is reported, with its address and, for bit 4, the
                    // source, rank, type and delay from the loader.
                    config.setAddress(loader.getAddress());
                    if (isBannerAllowed()) {
                        config.setAddress3(loader.getAddress());
                        config.setSource3(loader.getSourceInfo().getSourceName());
                        config.setScore3(loader.getRank());
                        config.setKind(loader.getAdConfig().getAdType());
                        config.setDelay(loader.getTimestamp() - adListener.getTimestamp());
                    }
                }
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getEcpm());
                // The retry count written here encodes the request kind.
                fillReportType(config, getRequestConfig());
                if (isBannerAllowed()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    config.setWeight(adListener.getWeight());
                    config.setNote(adListener.getNote());
                    config.setLabel2(adListener.getLabel());
                    config.setToken2(adListener.getName());
                } else if (isSplashAllowed()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNetworkAllowed()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isVideoAllowed()) {
                    config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getExtras() != null) {
                    config.setBatch(loader.getExtras().hashCode());
                }
                // Session, counters, label and page data of this request are copied over, so a
                // config taken from the loader still reports this request's numbers.
                config.setSessionId(adConfig.getSessionId());
                config.setCount(count);
                config.setAttempts(hash);
                config.setLimit(limit);
                config.setLabel(label);
                config.setPages(pages);
                config.setActive3(isActive3);
                config.setHost2(host2);

                long version = state.getVersion();
                // Time from the entry's version to the uptime captured above; for example, version
                // 5000 and capture 5400 give 400. When the version is later than the capture,
                // fresh uptime is used instead.
                long expireTime = lastLoadTime - version;
                if (expireTime <= 0) {
                    expireTime = SystemClock.uptimeMillis() - version;
                }
                reporter.setExpireTime(expireTime);
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime);
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader.reportDetailed(config, version, lastLoadTime, expireTime);
                // Running blocks a second report for this id until cancelRequest clears it.
                state.setRunning(true);
                // The enabled flag is one-shot: the result code is reported once and the flag
                // cleared.
                if (state.getEnabled()) {
                    state.setEnabled(false);
                    reporter.reportResultCode(listener);
                }
                AdPositionConfig targetConfig = loader.getAdConfig();
                // The winning loader's bid is saved with a flag of true and the current wall-clock
                // time.
                BidCache.getInstance().saveBid(true,
                        loader.getSourceName(),
                        loader.getBundleId(), loader.getSourceKey(),
                        loader.getAddress(), loader.getLevel(),
                        loader.getEcpm(), targetConfig.getSourceName(), false,
                        System.currentTimeMillis());
            } else {
                fillReportType(adConfig, getRequestConfig());
                if (isBannerAllowed()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isSplashAllowed()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNetworkAllowed()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isVideoAllowed()) {
                    adConfig.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Without a loader, the batch is this instance's hashCode rather than a loader's
                // extras.
                adConfig.setBatch(hashCode());
                adConfig.setCount(count);
                adConfig.setAttempts(hash);
                adConfig.setLimit(limit);
                adConfig.setLabel(label);
                // The end time is set here, so the duration reported below spans the request's
                // start to this moment.
                adConfig.setEndTime(SystemClock.uptimeMillis());
                ReportUploader.reportDetailed(adConfig, timestamp, lastLoadTime, adConfig.getDuration());
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),

                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getDuration());
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                reporter.setExpireTime(adConfig.getDuration());
                state.setRunning(true);
                if (state.getEnabled()) {
                    state.setEnabled(false);
                    reporter.reportResultCode(listener);
                }
            }
            success = true;

        } else {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs whether or not anything was reported, registering this instance's pool under adId.
        dispatchToManager(this.adId);
        if (success) {
            // Only a fresh report triggers showLoadedAd.
            showLoadedAd(null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private String message;
    private final String resolvedKey;

    public String getAdPositionType() {
        long _ld = System.currentTimeMillis();
        // Position type as text; getAdPositionType2String returns the same.
        String _xpFinal = String.valueOf(adPositionType2);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public String getAdId() {
        long _ld = System.currentTimeMillis();
        // Pool key of the current load, as set by buildAdId, PositionLoadListener or loadAd.
        String _xpFinal = adId;

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public boolean hasFlagLow() {
        long _ld = System.currentTimeMillis();
        // Tests bit 2 (FLAG_LOW).
        boolean _xpFinal = hasFlag(FLAG_LOW);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public String appendLog(String log) {
        long _ld = System.currentTimeMillis();
        // Outside debug mode nothing is buffered, and a fixed decoded text is returned.
        if (!AppInitializer.isDebugMode()) {
            String _xpFinal = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012490L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _xpFinal;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        // Returns the whole buffer after appending, one entry per line.
        String _xpFinal = logBuffer.toString();
        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return _xpFinal;
    }

    public boolean hasFlag32() {
        long _ld = System.currentTimeMillis();
        // Tests bit 32 (FLAG_32).
        boolean _xpFinal = hasFlag(FLAG_32);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    /**
     * Helper bound to one AdPositionLoader2. It writes bid details into that loader's request
     * entries and status into its reporter, and reads its private isTimedOut.
     */
    public static final class AdStatsTracker {

        private final AdPositionLoader2 loader;

        public AdStatsTracker(AdPositionLoader2 loader) {
            this.loader = loader;
        }

        /**
         * Writes ratio into both ratio3 and weight, and the weight text into both locale and
         * token, on the report config of the entry named by token. Entries without a config are
         * skipped.
         */
        public void updateConfig(double ratio, String weight, String token) {
            long _ld = System.currentTimeMillis();
            AdPositionConfig adPositionConfig = loader.getEntry(token).getListener();
            if (adPositionConfig != null) {
                adPositionConfig.setRatio3(ratio);
                adPositionConfig.setWeight(ratio);
                adPositionConfig.setLocale(weight);
                adPositionConfig.setToken(weight);
            }
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void recordInfo(AdLoader2.AdInfo2 info) {
            long _ld = System.currentTimeMillis();
            // Passes bid info to the loader's reporter.
            getReporter(loader).setAdId(info);

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void markEmpty() {
            long _ld = System.currentTimeMillis();
            getReporter(loader).setStatusEmpty();

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void markSuccess() {
            long _ld = System.currentTimeMillis();
            getReporter(loader).setStatusSuccess();

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public boolean hasTimedOut() {
            long _ld = System.currentTimeMillis();
            // Reads the flag-one in-flight marker, which stays set from doLoadAd until stop or
            // registerListener.
            boolean _xpFinal = loader.isTimedOut.get();

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _xpFinal;
        }
    }

    public AdPositionLoader2(Context context, @NonNull
            NamedValue adEnv, AdSlotState bidResult) {
        // Delegates with no listener; bindListener still builds a group.
        this(context, adEnv, bidResult, null);
    }

    public AdPositionLoader2(Context context, @NonNull
            NamedValue adEnv, AdSlotState bidResult, AdListener5 listener) {
        // Keeps the caller's context until destroy clears it. The handler is always tied to the
        // main looper, whatever thread constructs this.
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // A label AdConfigManager knows is kept as resolvedKey and mapped to its position id. Any
        // other label is itself the position key, and resolvedKey stays null.
        if (AdConfigManager.getInstance().hasPosition(adEnv.getLabel())) {
            resolvedKey = adEnv.getLabel();
            positionKey = AdConfigManager.getInstance().getPositionId(resolvedKey);
        } else {
            resolvedKey = null;
            positionKey = adEnv.getLabel();
        }
        this.bidResult = bidResult;
        // bindListener runs before the remaining fields are set. The group's overrides read those
        // fields only later, when callbacks arrive.
        bindListener(listener);
        this.adEnvironment = adEnv;
        adSlotName = adEnv.getLabel();
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey;
        isTimedOut = new AtomicBoolean(false);
        // One reporter serves both reporter and adRequestHandler.
        reporter = new AdRequestHandler(positionKey);
        adRequestHandler = reporter;
        cachePositionKey = positionKey;
        label = resolvedKey;
        finished = false;
    }

    /**
     * Receives the position config for one request, keyed by the request id held in logTag. It
     * applies the config to the owner, takes the same flag shortcuts as doLoadAd, and otherwise
     * writes report data, builds the chain and starts it with a timeout. It is created per request
     * by doLoadAd, deliverResult and onResponseReceived.
     */
    public static class PositionLoadListener implements AdCallback4 {
        private final AdPositionLoader2 owner;
        private final String logTag;

        @Override
        public void onConfigLoaded(PositionConfigBean positionConfig) {
            long st = System.currentTimeMillis();

            // A destroyed owner ignores late config results.
            if (owner == null || owner.isLoading()) {
                long interval = System.currentTimeMillis() - st;
                if (interval > 1716202012488L) {
                    System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdPositionLoader2.getCallback(owner) != null) {
                AdPositionLoader2.getCallback(owner).onConfigLoaded(positionConfig);
            }

            // These three setters refresh the owner from the config before any branch below reads
            // the fields.
            AdPositionLoader2.setRequestId(owner, positionConfig.getVAdPosId());
            AdPositionLoader2.setRequestCount(owner, positionConfig.getAdPositionType());
            AdPositionLoader2.setPositionKey(owner, positionConfig.getAdPositionTypeName());
            AdPositionLoader2.getReporter(owner).applyPositionConfig(positionConfig, logTag);
            // Same rule as buildAdId: bit 64 or 1024 keys by type text, everything else by unit
            // id.
            if (owner.hasFlag64() || owner.hasFlag1024()) {
                owner.adId = String.valueOf(positionConfig.getAdPositionType());
            } else {
                owner.adId = owner.getAdUnitId();
            }

            // For auto or bid strategies, AdConfigManager is asked to fetch if it is idle.
            if (positionConfig.isAutoStrategy() || positionConfig.isBidStrategy()) {
                AppLogger.info(ReportUploader.logTag, owner.getLogTag() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().fetchIfIdle();
            }

            if (owner.hasFlagOne()) {
                // 判断缓存是否存在
                if (!TextUtils.isEmpty(AdPositionLoader2.getAdId(owner))) {
                    boolean result = AdLoadManager3.getInstance().requestAd(AdPositionLoader2.getAdId(owner), owner);
                    if (result) {
                        AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long finalT2 = System.currentTimeMillis() - st;
                        if (finalT2 > 1716202012489L) {
                            System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A pool loader found for the config is marked used and started as a single-loader
                // chain.
                AdLoader loader = AdPositionLoader2.selectLoaderFor(owner, positionConfig, false);
                if (loader != null) {
                    AdPositionLoader2.loadAd(owner, positionConfig, loader, logTag);
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8 preloads the owner's current loader; with none set, the flow goes on below.
            if (owner.hasFlag8()) {
                if (AdPositionLoader2.getCurrentLoader(owner) != null) {
                    AdPositionLoader2.preloadAd(owner, positionConfig, AdPositionLoader2.getCurrentLoader(owner));
                    AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Bit 2 reports success as soon as a pool holds a usable loader, leaving the loader
            // untaken.
            if (owner.hasFlagLow()) {
                AdLoader adLoader = AdPositionLoader2.selectLoaderFor(owner, positionConfig, true);
                if (adLoader != null) {
                    AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPositionLoader2.getReporter(owner).applyStrategyOnly(positionConfig);
                    if (AdPositionLoader2.getAdListener(owner) != null) {
                        AdPositionLoader2.getAdListener(owner).onAdLoaded();
                    }
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdPositionLoader2.getReporter(owner).applyAutoStrategy(positionConfig);

            int adPositionType = positionConfig.getAdPositionType();
            // Timeout for the position type from the slot config; the reports below carry it as
            // expire time.
            int expireTime = AdConfigManager.getInstance().getSlotConfig(adPositionType).timeout;
            RequestState requestState = owner.getEntry(logTag);
            // The entry's earlier stamp, read before setVersion overwrites the version below.
            long version = requestState.getTimeout();

            // 配置为空，则不进行加载
            if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                // Even without ad sources, the request is reported. The posted handleEmptyConfig
                // may still load from the pools.
                AdPositionConfig pkg = AdPositionConfig.fromConfigBean(positionConfig);
                pkg.setMaxCount(owner.hashCode());
                ReportUploader.applyLimitConfig(pkg, positionConfig);
                pkg.setCategory(logTag);
                pkg.setPlacementId(AdPositionLoader2.getPlacementKey(owner));
                pkg.setStartTime(SystemClock.uptimeMillis());

                if (owner.isBannerAllowed()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNetworkAllowed()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isVideoAllowed()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    pkg.setSource(positionConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                pkg.setConfigFromCache(positionConfig.isConfigFromCache());
                if (owner.hasFlag64()) {
                    pkg.setTimestamp(AdPositionLoader2.getLastLoadTime(owner));
                } else {
                    pkg.setTimestamp(SystemClock.uptimeMillis());
                }
                pkg.setPriority2(0);
                pkg.setExpireTime(expireTime);
                pkg.setRetryCount(owner.resolveStatusCode());
                if (AdPositionLoader2.getBidResult(owner) != null) {
                    pkg.setName(AdPositionLoader2.getBidResult(owner).getRequestId());
                }

                ReportUploader.reportDetailed(pkg);
                AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtils2.postToMainThread(() -> {
                    this.handleEmptyConfig(positionConfig);
                });

                long finalT2 = System.currentTimeMillis() - st;
                if (finalT2 > 1716202012489L) {
                    System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The version stamped here is what loadAdForPosition later subtracts to compute expire
            // time.
            long time = SystemClock.uptimeMillis();
            requestState.setVersion(time);
            // 发送数据上报的事件
            AdPositionConfig data = AdPositionConfig.fromConfigBean(positionConfig);
            data.setCategory(logTag);
            data.setPlacementId(AdPositionLoader2.getPlacementKey(owner));
            data.setAdCount(positionConfig.getFillAdTargetNum());
            data.setStartTime(time);

            // 根据当前请求类型设置上报来源
            if (owner.isBannerAllowed()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNetworkAllowed()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVideoAllowed()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                data.setSource(positionConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            data.setExpireTime(expireTime);
            data.setConfigFromCache(positionConfig.isConfigFromCache());
            data.setUsePresetCache(positionConfig.isUsePresetCache());
            data.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            data.setRetryCount(owner.resolveStatusCode());
            if (AdPositionLoader2.getBidResult(owner) != null) {
                data.setName(AdPositionLoader2.getBidResult(owner).getRequestId());
            }

            data.setState(owner.getFlagsBinary());
            ReportUploader.applyLimitConfig(data, positionConfig);
            // This stored report config is what loadAdForPosition, copyLoaderStats, applyBidInfo
            // and AdStatsTracker fill in later.
            requestState.setListener(data);

            AdPositionConfig data2 = AdPositionConfig.fromConfigBean(positionConfig);
            ReportUploader.applyLimitConfig(data2, positionConfig);
            data2.setCategory(logTag);
            data2.setMaxCount(owner.hashCode());
            data2.setPlacementId(AdPositionLoader2.getPlacementKey(owner));
            // The second report starts at the entry's earlier stamp rather than now.
            data2.setStartTime(version);
            // 根据当前请求类型设置上报来源
            if (owner.isBannerAllowed()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isNetworkAllowed()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVideoAllowed()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // For a plain request, the label depends only on whether the config came from
                // cache.
                boolean configFromCache = positionConfig.isConfigFromCache();
                byte[] encoded = new byte[1];
                String source;
                if (configFromCache) {
                    encoded[0] = 29;
                    source = StringDecoder.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    source = StringDecoder.decode(encoded, new byte[]{});
                }
                data2.setSource(source);
            }

            data2.setConfigFromCache(positionConfig.isConfigFromCache());
            data2.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            if (owner.hasFlag64()) {
                data2.setTimestamp(AdPositionLoader2.getLastLoadTime(owner));
            } else {
                data2.setTimestamp(SystemClock.uptimeMillis());
            }

            data2.setPriority2(0);
            data2.setExpireTime(expireTime);
            data2.setRetryCount(owner.resolveStatusCode());
            if (AdPositionLoader2.getBidResult(owner) != null) {
                data2.setName(AdPositionLoader2.getBidResult(owner).getRequestId());
            }

            ReportUploader.reportDetailed(data2);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId());

            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());

            // Builds the chain through requestAd. A config without an ad config or bid strategy
            // leaves the chain as it was.
            AdPositionLoader2.cacheConfig(owner, logTag, positionConfig);
            // Without a chain, the owner releases its in-flight lock and fails the load on the
            // main thread.
            if (AdPositionLoader2.getAdChain(owner) == null) {
                AppLogger.error(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtils2.postToMainThread(() -> {
                    this.handleMissingChain();
                });
                long finalT2 = System.currentTimeMillis() - st;
                if (finalT2 > 1716202012489L) {
                    System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 触发加载链
            AdPositionLoader2.logLoadEvent(owner, logTag);
            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner));
            // Cleared before the start, so replacing this chain later warns in debug mode unless
            // the ad was closed.
            AdPositionLoader2.setPreloaded(owner, false);
            AdPositionLoader2.getAdChain(owner).onError();
            int chainLength = owner.chainLength();
            // Clearing first drops any timeout left from an earlier chain, so only one is pending.
            AdPositionLoader2.getMainHandler(owner).removeCallbacksAndMessages(null);
            // Fires prepareChainLoader after the chain timeout times its length; for example, 3000
            // ms and three nodes give 9000 ms. If stop() runs first, the message is removed and
            // nothing fires.
            AdPositionLoader2.getMainHandler(owner).postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                owner.prepareChainLoader();
                long finalT1 = System.currentTimeMillis() - lambdaStart;
                if (finalT1 > 1716202012489L) {
                    System.out.println(finalT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdPositionLoader2.getAdChain(owner).getTimeout() * chainLength);

            long finalT2 = System.currentTimeMillis() - st;
            if (finalT2 > 1716202012489L) {
                System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs on the main thread when requestAd built no chain. It releases the lock, then fails
         * the load through the listener group.
         */
        void handleMissingChain() {
            if (owner != null) {
                AdPositionLoader2.registerListenerFor(owner);
                owner.logResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Loads from the pools when the config had no ad sources. With the render limit enabled, a
         * chain that can show is tried first. In every case the load proceeds only when a pool
         * loader is found, in which case showAd takes it and starts it; otherwise nothing happens
         * here.
         */
        void handleEmptyConfig(PositionConfigBean positionConfig) {
            if (owner != null) {
                if (positionConfig.isEnableRenderNTimeLimit()) {
                    if (owner.canShowChainAd()) {
                        owner.showAd(positionConfig, logTag);
                    } else if (AdPositionLoader2.selectLoaderFor(owner, positionConfig, true) != null) {
                        owner.showAd(positionConfig, logTag);
                    }
                } else {
                    if (AdPositionLoader2.selectLoaderFor(owner, positionConfig, true) != null) {
                        owner.showAd(positionConfig, logTag);
                    }
                }
            }
        }

        /**
         * logTag here holds the request id, which keys the owner's entry for this request.
         */
        PositionLoadListener(AdPositionLoader2 adPositionLoader2, String str) {
            this.owner = adPositionLoader2;
            this.logTag = str;
        }
    
        @Override
        public void onConfigFailed(int code, String description) {
            long start = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                // 回调耗时异常时打印
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012489L) {
                    System.out.println(cost + StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (getCallback(owner) != null) {
                getCallback(owner).onConfigFailed(code, description);
            }
            // 加载开始时间
            long loadStart = owner.getEntry(logTag).getTimeout();

            // Code -2 gets an extended block of log lines; other codes get one line.
            if (code == -2) {
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + code + " " + description + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            else {
                AppLogger.error(null, getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + code + " " + description);
            }
            // 加载时长
            long duration = SystemClock.uptimeMillis() - loadStart;
            AppLogger.info(null, StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}) + getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}) + duration);
            // 开始组装上传数据结构
            AdPositionConfig reportData = new AdPositionConfig();
            // The report carries the owner's hashCode, the request id as category, and the entry's
            // start time.
            reportData.setMaxCount(owner.hashCode());
            reportData.setCategory(logTag);
            // 广告位名称
            reportData.setPlacementId(getPlacementKey(owner));
            reportData.setStartTime(loadStart);
            // Bit-64 reports use the caller's load time as timestamp; all others use current
            // uptime.
            if (owner.hasFlag64()) {
                reportData.setTimestamp(getLastLoadTime(owner));
            } else {
                reportData.setTimestamp(SystemClock.uptimeMillis());
            }
            if (owner.isBannerAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.hasFlag64()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.hasFlag1024()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.hasFlag256()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.isNetworkAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.isVideoAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            // 广告位加载结果
            reportData.setPriority2(code);
            reportData.setDescription(description);
            reportData.setState(owner.getFlagsBinary());
            if (getBidResult(owner) != null) {
                reportData.setPayload(getBidResult(owner).getExtras());
            }
            ReportUploader.reportDetailed(reportData);
            // The slot event is reported with type 3, the placement key and the failure text.
            EventReporter3.getInstance(getAppContext(owner)).reportAdSlot(3, getPlacementKey(owner), "", "", description);
            // The listener group receives the failure on the main thread, through logResult.
            ThreadUtils2.postToMainThread(() -> owner.logResult(description));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012489L) {
                System.out.println(cost + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    // 位标志常量
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;

    // 其他文件按这些名字读写的字段

    /** 本次请求的标识（链上报用；没有链时由广告位给出） */
    public String getSourceKey() {
        return adExtra;
    }

    /** 按场景名请求时的场景（映射到广告位之前的名字），直接按广告位请求时为空 */
    public String getSceneId() {
        return resolvedKey;
    }

    /** 缓存池里存取本广告位加载器用的键：高价池 / 兜底池按广告位类型，其余按广告位 */
    private String buildAdId() {
        // For example, type 3 under bit 64 gives "3", while a plain request gives vAdPosId or,
        // when that is empty, positionKey.
        return hasFlag64() || hasFlag1024() ? getLoadCountText() : getAdUnitId();
    }

    /** 配置里没有广告源时，从缓存池取加载器为本次请求加载 */
    private void showAd(PositionConfigBean bean, String tag) {
        // The pool loader is marked used. A miss fails the request through logResult with a fixed
        // message.
        AdLoader loader = loadAd(bean, false);
        if (loader != null) {
            startLoad(bean, loader, tag);
        } else {
            logResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 本次请求以失败结束：交给监听 */
    private void logResult(String message) {
        AdListenerGroup group = this.adListener2;
        if (group != null) {
            group.onAdFailed(message);
        }
    }

    public AdLoader getCachedLoader() {
        // Same field as getFallbackLoader: the loader last chosen by showAd.
        return cachedLoader;
    }
}
