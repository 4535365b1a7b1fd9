/*
 * Runs one ad load round as a strategy and as the callback of a position config request, working
 * through the shared AdLoadController3 state. Calling reset, directly, through cancel or through
 * the runnable from getTimeoutRunnable, does its work only once per instance. That one run
 * collects the best eCPM per ad source from finished loaders, reports the overall winner, arms a 5
 * second timeout and sends the bids with itself as callback. The reply reaches onConfigLoaded or
 * onConfigFailed, and a timeout counts as a failure. Success or failure then lead to resume, which
 * either hands off to the ad group or turns on fallback and schedules a cached task or a reload.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 控制器：负责控制广告加载流程
 */
public class AdLoadController2 implements AdStrategy3, AdCallback4 {

    /**
     * Delay in milliseconds before timeoutRunnable runs, unless onConfigLoaded or onConfigFailed
     * removes it first.
     */
    public static final int TIMEOUT_MILLIS = 5000;
    /**
     * Shared load state that every step reads and writes: the loader chain, the handler, ids, and
     * flags such as blocked, filled, fallbackEnabled and isFinished.
     */
    private final AdLoadController3 loadContext;
    private final String                   logTag;
    /**
     * Same object as loadContext.config; feeds bid reporting, and onConfigFailed reports only when
     * it is non-null and not loading.
     */
    private final AdPositionLoader2 reporter;
    /**
     * Switched from false to true by the first reset; nothing here sets it back, so an instance
     * sends at most one bid request.
     */
    private final AtomicBoolean            loadingFlag;
    /**
     * Uptime clock value taken when the request is sent, used for the slot delay and the failure
     * report.
     */
    private       long                     requestStartTime;
    /**
     * Once true, later config results are dropped and failure reports are skipped.
     */
    private volatile boolean               timedOut;
    /**
     * Kept as one instance so removeCallbacks cancels exactly the runnable that reset posted.
     */
    private final Runnable                 timeoutRunnable;
    /**
     * Assigned in isEnabled; log lines written before that carry the text "null" as prefix.
     */
    private       String                   logPrefix;
    /**
     * Set only when a non-empty config reaches an AdSlotBase2 group; it picks the branch taken in
     * resume.
     */
    private volatile boolean adLoaded;

    public AdLoadController2(AdLoadController3 context) {
        loadContext = context;
        logTag = context.logTag;
        reporter = context.config;
        loadingFlag = new AtomicBoolean(false);
        timedOut = false;
        timeoutRunnable = () -> onTimeout();
    }

    /**
     * Reads the volatile adLoaded flag so resume sees a value written on another thread.
     */
    private boolean isAdLoaded() {
        long startTime = System.currentTimeMillis();
        boolean loaded = adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // Marks the shared context as blocked before the bid request goes out; if reset already
        // ran, the flag is still set but no new request follows.
        loadContext.blocked = true;
        AppLogger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Does nothing when reset already ran, for example after cancel.
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both fallbackEnabled and autoRefresh2 on the shared context; other parts read these
     * flags.
     */
    private void enableFallback() {
        long startTime = System.currentTimeMillis();
        loadContext.fallbackEnabled = true;
        loadContext.autoRefresh2 = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        // Reports failure with code 500 before timedOut is set, so this call still passes the
        // timedOut check, uploads the report and resumes; later results are then ignored.
        onConfigFailed(500, StringCipher.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a map from source name to its best bid and reports the overall winner. For example, A
     * loaded at 3.0, B failed without eCPM and A loaded again at 5.0 give {A=5.0, B=-1.0}, and A
     * wins at 5.0.
     */
    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> bidMap = new HashMap<>();
        AdLoader loader = loadContext.head;
        String winnerName = StringCipher.decode(new byte[]{}, new byte[]{});
        double winnerPrice = 0.0;
        while (loader != null) {
            // Loaders still pending are skipped and do not appear in the map.
            if (!loader.hasLoaded() && !loader.hasFailed()) {
                loader = loader.getNext();
            } else {
                String name = loader.getSource()
                    .getName();
                // A finished loader with no eCPM and ecpmReady false counts as -1.0, so it shows
                // in the map but cannot win.
                boolean hasBid = loader.hasEcpm() || loader.ecpmReady;
                double bid = hasBid ? loader.getEcpm() : -1.0;
                // Several loaders can share one source name; only the highest bid per name is
                // kept.
                if (!bidMap.containsKey(name)) {
                    bidMap.put(name, bid);
                } else {
                    Double exist = bidMap.get(name);
                    double prev = exist == null ? -1.0 : (double) exist;
                    if (bid > prev) {
                        bidMap.put(name, bid);
                    }
                }
                // The winner must beat 0.0, so with no positive bid the initial name and price 0.0
                // are reported.
                if (bid > winnerPrice) {
                    winnerName = name;
                    winnerPrice = bid;
                }
                loader = loader.getNext();
            }
        }
        // Reported before the map is returned and sent, once per reset.
        reportBestBid(winnerPrice, winnerName, loadContext.placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bidMap;
    }

    private String mapToJson(Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        // Skips serialization when logging is off, so the JSON is only built for log output.
        if (map == null || !AppLogger.isLoggingEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) +
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String json = JSON.toJSONString(map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void reportBestBid(double price, String source, String placementId) {
        long startTime = System.currentTimeMillis();
        // A new AdStatsTracker wraps the shared reporter for each call.
        new AdPositionLoader2.AdStatsTracker(reporter).updateConfig(price, source, placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendBidRequest(Map<String, Double> bidMap, AdCallback4 adCallback) {
        long startTime = System.currentTimeMillis();
        // The bid map is logged only in debug mode.
        if (AppInitializer.isDebugMode()) {
            AppLogger.debugLong(
                logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) +
                    mapToJson(bidMap)
            );
        }
        // Request type is fixed at 1; the scene and trace ids come from the shared config and the
        // callback decides who gets the result.
        PositionRequestParams params = PositionRequestParams.paramsBuilder()
            .requestId(loadContext.requestId)
            .timeout(loadContext.timeout)
            .placementId(loadContext.placementId)
            .sceneId(loadContext.config.getSceneId())
            .traceId(loadContext.config.getTraceId())
            .requestType(1)
            .bidPrices(bidMap)
            .callback(adCallback)
            .build();
        // Taken on the uptime clock right before dispatch; onConfigLoaded and onConfigFailed use
        // it.
        requestStartTime = SystemClock.uptimeMillis();
        AdDispatcher.getInstance(loadContext.context)
            .loadPositionConfig(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Sets the log prefix used by every later log line, so this should run before the other
        // methods.
        logPrefix = loadContext.tag;
        // With no ad group, fallback is turned on but the method can still return true.
        if (loadContext.adGroup == null) {
            enableFallback();
        }
        AppLogger.debugLong(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // An empty context stops the round at once: fallback on, resume schedules work, and the
        // strategy reports itself disabled.
        if (loadContext.isEmpty()) {
            AppLogger.info(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            enableFallback();
            resume();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) +
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // Only the first cancel marks the context finished and triggers reset; repeated calls do
        // nothing.
        if (!loadContext.isFinished) {
            loadContext.isFinished = true;
            AppLogger.debugLong(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = System.currentTimeMillis();
        // Returns a new runnable each call; each one runs startLoading, but the guard in reset
        // lets only the first do any work.
        Runnable runnable = () -> startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        // Filled means some loader is chosen; without one the loaders are cleared before the task
        // is scheduled either way.
        AdLoader loader = loadContext.findBestLoader();
        loadContext.filled = (loader != null);
        if (!loadContext.filled) {
            loadContext.clearLoaders(true);
        }
        loadContext.scheduleTask();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Cancels the pending timeout before anything else, so it cannot fire during or after
        // handling.
        loadContext.handler.removeCallbacks(timeoutRunnable);
        // A result arriving after the timeout already reported failure is dropped to avoid
        // resuming twice.
        if (timedOut) {
            AppLogger.debugLong(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) +
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config or an empty ad config list is treated as failure with code -500.
        if (positionConfig == null || positionConfig.getAdConfig() == null ||
            positionConfig.getAdConfig()
                .size() == 0) {
            AppLogger.debugLong(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            onConfigFailed(
                -500,
                StringCipher.decode(new byte[]{}, new byte[]{})
            );
        } else if (loadContext.adGroup instanceof AdSlotBase2) {
            AppLogger.debugLong(
                logTag,
                logPrefix + StringCipher.decode(
                    new byte[]{}, new byte[]{}
                )
            );
            // Set before resume so resume takes the ad group branch.
            adLoaded = true;
            // Time from sending the request to receiving the config, on the same uptime clock as
            // requestStartTime.
            long delay = SystemClock.uptimeMillis() - requestStartTime;
            AdSlotBase2 slot = (AdSlotBase2) loadContext.adGroup;
            slot.setDelay(delay);
            slot.setPositionConfig(positionConfig);
            resume();
        } else {
            AppLogger.debugLong(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            onConfigFailed(
                -500,
                StringCipher.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // After a config loaded, control passes to the ad group's onError; otherwise the round
        // falls back.
        if (loadContext.adGroup != null && isAdLoaded()) {
            AppLogger.debugLong(
                logTag,
                logPrefix +
                    StringCipher.decode(new byte[]{}, new byte[]{})
            );
            loadContext.adGroup.onError();
        } else {
            if (!isAdLoaded()) {
                AppLogger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            // Marks the context as not filled, then picks scheduling by useCache: a cached task or
            // a full reload.
            loadContext.filled = false;
            enableFallback();
            if (loadContext.useCache) {
                loadContext.scheduleTask();
            } else {
                loadContext.scheduleReload();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigFailed(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(
            logTag,
            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) +
                errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) +
                errorMessage
        );
        // Also removes the timeout when called from onTimeout itself, where it is already running.
        loadContext.handler.removeCallbacks(timeoutRunnable);
        // Reporting and resume happen only when not timed out and the reporter is idle; otherwise
        // the failure is logged and nothing else happens.
        if (!timedOut && reporter != null && !reporter.isLoading()) {
            long now = SystemClock.uptimeMillis();
            AdPositionConfig config = new AdPositionConfig();
            // maxCount carries the reporter's hash code; duration gets requestStartTime and
            // timestamp the current uptime.
            config.setMaxCount(reporter.hashCode());
            config.setPlacementId(loadContext.placementId);
            config.setRequestKey(reporter.getPositionKey());
            config.setDuration(requestStartTime);
            config.setTimestamp(now);
            config.setOwner(StringCipher.decode(new byte[]{}, new byte[]{}));
            config.setPriority4(errorCode);
            config.setDescription(errorMessage);
            config.setDetails(StringCipher.decode(new byte[]{}, new byte[]{}));
            config.setExtraInfo(reporter.getAdExtra());
            // The fixed value 4 goes into priority3 on every failure report.
            config.setPriority3(4);
            ReportUploader.upload(config);
            // Failure still resumes, so fallback and scheduling run; adLoaded is false here unless
            // an earlier config set it.
            resume();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) +
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) +
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        // Atomic guard: when reset races from cancel and startLoading, exactly one caller
        // proceeds.
        if (!loadingFlag.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012443L) {
                System.out.println(String.valueOf(elapsed) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> bidMap = collectBidPrices();
        // The shared reporter is reset after bids are collected and reported, just before the new
        // request.
        AdPositionLoader2.getReporter(loadContext.config).reset();
        // The timeout is posted before the request is sent, so a callback that comes back at once
        // can still remove it.
        loadContext.handler.postDelayed(
            timeoutRunnable,
            TIMEOUT_MILLIS
        );
        sendBidRequest(bidMap, this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012443L) {
            System.out.println(String.valueOf(elapsed) +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
