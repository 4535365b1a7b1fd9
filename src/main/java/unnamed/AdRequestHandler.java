/*
 * Tracks one ad position's request lifecycle in a single mutable ApiResult record and hands that
 * record to ReportUploader at the start, status and result stages. A cycle begins through
 * logLoadStart, or through the retry path inside doLoad: finishLoad stamps the record with a fresh
 * accept id and raises dataReady, and doLoad then fills in timing, rate and fill-level fields and
 * sends a status report. logLoadEnd and onAdResult record the outcome and pass it to
 * handleResponse, which computes the offset and, unless it holds the result back, clears dataReady
 * and requesting and sends the detailed report, so the next logLoadStart opens a new cycle. The
 * config and status setters write into the same record between these stages. findAdCode and
 * computeResultCode derive numeric codes by walking a LoaderChain toward its root.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位请求处理器
 */
public class AdRequestHandler {

    /**
     * 广告位ID
     */
    private final String positionId;

    /**
     * The single record that every method writes into and that every report sends; getRequestData
     * returns this same instance.
     */
    private final ApiResult requestData;

    /**
     * Uptime of the first logLoadStart since the last reset. Once it is set, recordTime returns it
     * instead of the current uptime, and reset clears it back to null.
     */
    private Long firstUptime;

    /**
     * True once finishLoad has assigned an accept id for the current cycle. doLoad makes a new id
     * only when it flips this flag from false, and handleResponse clears it when it dispatches a
     * result.
     */
    private final AtomicBoolean dataReady;
    /**
     * Set by doLoad once it gets past its accept id and url checks. Together with dataReady, it
     * tells ensureLoaded whether a load must be started again.
     */
    private final AtomicBoolean requesting;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int TYPE_DEFAULT = 0;
    /**
     * TYPE_RETRY is the only type for which notifyPlatform may open a new request; TYPE_DEFAULT
     * only turns verbose logging on.
     */
    public static final int TYPE_RETRY = 1;

    /**
     * The position id also serves as the record's url from the start. Both flags begin false, so
     * the first logLoadStart triggers a full load.
     */
    public AdRequestHandler(String positionId) {
        this.positionId = positionId;
        this.requestData = new ApiResult();
        this.requestData.setUrl(positionId);
        this.dataReady = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }

    /**
     * Returns the record's per-attempt fields to their starting values: minLevel 2, offset and
     * weight -1, rates 0, empty texts and retryCount 0. It leaves the accept id, both flags and
     * the fields set by applyPositionConfig untouched.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();

        this.requestData.setTimestamp(0L);
        this.firstUptime = null;

        this.requestData.setMinLevel(2);

        // A null here lets doLoad fill retryable from the enabled flag on its next pass.
        this.requestData.setRetryable(null);

        // A null deadline is replaced by the finish time on the next doLoad.
        this.requestData.setDeadline(null);

        this.requestData.setOffset(-1);
        this.requestData.setRatio(0.0);
        this.requestData.setScore(0.0);
        this.requestData.setWeight(-1.0);
        this.requestData.setDetail("");
        this.requestData.setHeader("");
        this.requestData.setRetryCount(0);

        // Like every method here, it ends by measuring its own wall-clock duration and prints it
        // only when it passes the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpireTime(long expire) {
        long startTime = System.currentTimeMillis();

        this.requestData.setTimestamp(expire);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns firstUptime when logLoadStart has already recorded it, otherwise the current uptime,
     * and logs the position id, the tag and the chosen value. It never stores the value it
     * returns.
     */
    public long recordTime(String tag) {
        long startTime = System.currentTimeMillis();

        long uptime = firstUptime != null ? firstUptime : SystemClock.uptimeMillis();
        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return uptime;
    }

    public String getAccept() {
        long startTime = System.currentTimeMillis();

        String accept = requestData.getAccept();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accept;
    }

    /**
     * Every call replaces the accept id with a new value from IdGenerator, so an id belongs to one
     * request cycle. It also marks the data as ready.
     */
    private void finishLoad() {
        long start = System.currentTimeMillis();

        requestData.setAccept(IdGenerator.generateUniqueId());

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.getAccept());
        dataReady.set(true);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends the status report for the current attempt. notifyPlatform runs first
     * because, when no accept id exists yet, it may open a new request that assigns one. Without
     * an id, or without a placement id from the config, the method returns before touching the
     * record or the requesting flag.
     */
    public void doLoad(AdPositionLoader2 positionLoader) {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = positionLoader.getActiveLoader();
        AdSlotState slotState = positionLoader.getBidResult();

        // A missing config yields an empty url, which ends the method at the check below.
        String url = positionLoader.getConfig() != null ? positionLoader.getConfig().getPlacementId() : "";

        notifyPlatform(TYPE_RETRY, extractKey(slotState));

        if (this.requestData.getAccept() == null) {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(url)) {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        requesting.set(true);

        // This uptime is the finish time. The spend time below is the finish time minus the start
        // time set by onNewRequest; for example, a start of 10000 and a finish of 10350 give 350.
        long finishTime = SystemClock.uptimeMillis();
        requestData.setFinishTime(finishTime);

        // Only the first pass after reset sets the deadline, since reset is what clears it.
        if (this.requestData.getDeadline() == null) {
            this.requestData.setDeadline(finishTime);
        }

        long spendTime = this.requestData.getFinishTime() - this.requestData.getStartTime();
        long remainTime = this.requestData.getRemainingTime();

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + spendTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + remainTime);

        AdPositionConfig positionConfig2 = positionLoader.getEntry(url).getListener();
        // Rates and texts come from the url's listener config only when it carries a non-empty
        // message. Otherwise, a retryCount of 1 (as set by setStatusSuccess) resets weight to -1
        // and clears both texts, and any other count sets weight to 0.
        if (positionConfig2 != null && !TextUtils.isEmpty(positionConfig2.getMessage())) {
            requestData.setRatio(positionConfig2.getBaseRate());
            requestData.setScore(positionConfig2.getRatio2());

            requestData.setWeight(positionConfig2.getRatio3());
            requestData.setHeader(positionConfig2.getMessage());
            requestData.setDetail(positionConfig2.getAuthor());
        } else {
            if (requestData.getRetryCount() == 1) {
                requestData.setWeight(-1);
                requestData.setHeader("");
                requestData.setDetail("");
            } else {
                requestData.setWeight(0);
            }
        }
        // enabled starts false on each pass and becomes true only on a timeout while a loader is
        // active.
        requestData.setEnabled(false);
        // On a timeout, retryCount becomes 4 with an active loader or 3 without one, and attempts
        // becomes -2. Otherwise attempts is the fill code from findAdCode, and the time taken to
        // compute it is logged.
        if (new AdPositionLoader2.AdStatsTracker(positionLoader).hasTimedOut()) {
            if (adLoader != null) {
                requestData.setEnabled(true);
                requestData.setRetryCount(4);
            } else {
                requestData.setRetryCount(3);
            }
            requestData.setAttempts(-2);
        } else {
            long level = System.currentTimeMillis();
            requestData.setAttempts(findAdCode(positionLoader.getConfig()));
            long level2 = System.currentTimeMillis() - level;
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.getAttempts()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + level2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // retryable keeps the value from the first pass after reset; later passes do not overwrite
        // it.
        if (requestData.isRetryable() == null) {
            requestData.setRetryable(requestData.isEnabled());
        }

        // compareAndSet raises the flag itself, so finishLoad runs and creates a new accept id
        // only when the data was not ready. Repeat passes in the same cycle keep the existing id.
        if (dataReady.compareAndSet(false, true)) {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad();
        }

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        ReportUploader.sendStatus(requestData);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the result of computeResultCode as the error code, then sends the detailed event with
     * the whole record.
     */
    private void dispatchLoad(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();

        requestData.setErrorCode(computeResultCode(loaderChain));

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        ReportUploader.reportDetailedEvent(requestData);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 验证条件
     */
    private void ensureLoaded(AdPositionLoader2 positionLoader) {
        // Starts a load unless both flags are already set. If dataReady is down, a fresh accept id
        // is assigned first; in either case startLoad then runs doLoad. Once doLoad has set
        // requesting, further calls in the same cycle do nothing.
        long startTime = System.currentTimeMillis();

        boolean _dataReady = dataReady.get();
        boolean _requesting = requesting.get();

        if (!_dataReady || !_requesting) {
            if (!_dataReady) {
                AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoad();
            } else {
                AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(positionLoader);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point when loading starts. It returns at once when the config's isTrusted check fails;
     * otherwise it makes sure a load is running and records the first start uptime.
     */
    public void logLoadStart(AdPositionLoader2 positionLoader, String url, String monitorUrl) {
        long startTime = System.currentTimeMillis();

        AppConfig4 config = AppInitializer.getConfig();
        if (!config.isTrusted()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureLoaded(positionLoader);

        // Only the first call after reset stores the uptime; later calls log the current uptime
        // next to the stored one.
        if (firstUptime == null) {
            long uptime = SystemClock.uptimeMillis();
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + monitorUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptime);
            firstUptime = uptime;
        } else {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + monitorUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstUptime);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position's names, type, strategy and crowd fields from the config into the
     * record. It stores url as the summary, which handleResponse later uses to find the request
     * entry.
     */
    public void applyPositionConfig(PositionConfigBean config, String url) {
        long startTime = System.currentTimeMillis();

        requestData.setUrl(positionId);
        requestData.setLabel(config.getAdPosName());
        requestData.setCount(config.getAdPositionType());
        requestData.setBody(config.getAdPositionTypeName());
        requestData.setTag(config.getVAdPosId());
        requestData.setContentType(config.getVadPosName());
        requestData.setQuery(config.getStgId());
        requestData.setMessage(config.getStgName());
        requestData.setToken(config.getCrowdId());

        requestData.setSummary(url);

        // The status code comes from the last ad config item; with three items, for example, it is
        // the one at index 2. A null or empty list gives 0.
        PositionConfigBean.PositionConfigItem lowPriority = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lowPriority = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }

        int statusCode = 0;
        if (lowPriority != null) {
            statusCode = lowPriority.getPriorityS();
        }
        requestData.setStatusCode(statusCode);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets minLevel 1 along with the strategy id and type, then sets retryCount to 2 when the
     * config has no ad items and to 1 otherwise.
     */
    public void applyStrategyOnly(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        requestData.setMinLevel(1);//设置最低填充层级

        requestData.setTitle(config.getAutoStrategyId());
        requestData.setPriority(config.getAutoStrategyType());
        if (config.getAdConfig() == null || config.getAdConfig().size() <= 0) {
            setStatusEmpty();
        } else {
            setStatusSuccess();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when AppInitializer has a config and reports ready. It then turns verbose on, and
     * for TYPE_RETRY with no accept id yet, it opens a new request using the given id as host.
     */
    private void notifyPlatform(int type, String accept) {
        long startTime = System.currentTimeMillis();

        AppConfig4 config = AppInitializer.getConfig();
        if (config != null && AppInitializer.isReady()) {
            config.setVerbose(true);

            // only a retry without an accept id starts a new request
            if (type == TYPE_RETRY && TextUtils.isEmpty(requestData.getAccept())) {
                onNewRequest(accept);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The host is set before the isTrusted check, so it is kept even when the request is not
     * started. When the check passes, the start time is stamped, finishLoad assigns a new accept
     * id and raises dataReady, and the start report is sent.
     */
    public void onNewRequest(String accept) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(accept)) {
            requestData.setHost(accept);
        }

        AppConfig4 config = AppInitializer.getConfig();
        if (!config.isTrusted()) {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        requestData.setStartTime(SystemClock.uptimeMillis());

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishLoad();

        ReportUploader.reportRequestStart(requestData);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the record's title equal to the ad id. A null info or an empty id leaves the title,
     * which may hold the strategy id, as it is.
     */
    public void setAdId(AdLoader2.AdInfo2 adInfo) {
        long startTime = System.currentTimeMillis();

        String adId = adInfo != null ? adInfo.adId : null;

        if (TextUtils.isEmpty(adId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String title = requestData.getTitle();
        if (TextUtils.isEmpty(title) || !adId.equals(title)) {
            requestData.setTitle(adId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a successful end. When an accept id exists and the isTrusted check passes, it copies
     * the loader's base and effective rates if a loader is given, sets active, level 0, sequence
     * 200 and an empty path, then hands over to handleResponse. Otherwise it only logs.
     */
    public void logLoadEnd(AdPositionLoader2 positionLoader, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (requestData.getAccept() != null && AppInitializer.getConfig().isTrusted()) {
            if (adLoader != null) {
                requestData.setRatio(adLoader.getStatInfo().getBaseRate());
                requestData.setScore(adLoader.getStatInfo().getEffectiveRate());
            }

            requestData.setActive(true);
            requestData.setLevel(0);
            // With sequence 200, handleResponse never takes its 500 hold-back branch on this path.
            requestData.setSequence(200);
            requestData.setPath("");

            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(positionLoader);
        } else {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and calls doLoad; ensureLoaded uses it as its load step.
     */
    private void startLoad(AdPositionLoader2 positionLoader) {
        long startTime = System.currentTimeMillis();

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        doLoad(positionLoader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to dispatchLoad for a chain given by the caller. It computes the error code and
     * sends the detailed event without changing either flag.
     */
    public void reportResultCode(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();

        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchLoad(loaderChain);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot's request id, or null when there is no slot, which onNewRequest then treats
     * as no host.
     */
    private String extractKey(AdSlotState slotState) {
        long startTime = System.currentTimeMillis();

        String result = slotState != null ? slotState.getRequestId() : null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Finishes a result. A sequence of 500 with a stored summary url is held back the first time
     * for that url's entry: the entry is marked running and nothing is dispatched. A later 500 for
     * the same entry, or any other sequence, clears both flags and sends the detailed report, so
     * the next logLoadStart starts a new cycle with a new accept id.
     */
    private void handleResponse(AdPositionLoader2 positionLoader) {
        long startTime = System.currentTimeMillis();

        boolean dispatch = true;
        if (requestData.getSequence() == 500) {
            String url = requestData.getSummary();
            if (!TextUtils.isEmpty(url)) {
                RequestState requestState = positionLoader.getEntry(url);

                if (!requestState.getRunning()) {
                    requestState.setRunning(true);
                    dispatch = false;
                }
            }
        }

        // The offset is updated even when dispatch is held back.
        requestData.setOffset(findAdCode(positionLoader.getConfig()));

        if (dispatch) {
            requesting.set(false);
            dataReady.set(false);
            dispatchLoad(positionLoader.getConfig());
        } else {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the unwrapped chain toward its root to find the fill level. A null chain gives
     * -1, and an unwrapped null gives -2.
     */
    private int findAdCode(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();

        AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (loaderChain == null) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        LoaderChain current = unwrapChain(loaderChain);
        // The result stays -2 when a filled node stops the walk or when the walk passes the root
        // without a decision.
        int result = -2;
        if (current == null) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        while (true) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPosition());
            boolean filled = current.isFilled();
            boolean reportEnabled = current.isReportEnabled();

            if (filled) {
                AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPosition());
                break;
            }
            // Report-enabled nodes are passed over upward. Stepping past the root sets fallback to
            // -2, which the null check below then returns.
            if (reportEnabled) {
                if (current.getParent() == null) {
                    AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                current = current.getParent();
            } else {
                boolean chainInvalid = !current.isChainValid();
                // An empty node ends the walk with 0 when the starting chain has finished or the
                // node is an AdSlotBase2.
                if (current.isEmpty() && (loaderChain.isFinished() || current instanceof AdSlotBase2)) {
                    result = 0;
                    AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // For an invalid chain, an unfinished node returns its own position, for example
                // 3. A finished node returns its head loader's level, or -2 when it has no head.
                if (chainInvalid) {
                    if (!current.isFinished()) {
                        result = current.getPosition();
                        AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader loader = current.head;
                    if (loader != null) {
                        result = loader.getLevel();
                    }
                    AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }

                // A root that decides nothing ends the walk with -2. This branch never moves
                // current to null, so fallback only applies after the report-enabled step.
                if (current.getParent() == null) {
                    AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getParent();
            }
            if (current == null) {
                result = fallback;
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A position-0 AdLoadController3 is replaced by its getParent2 chain, which may be null; any
     * other chain is returned unchanged.
     */
    private LoaderChain unwrapChain(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();

        if (loaderChain.getPosition() == 0 && loaderChain instanceof AdLoadController3) {
            loaderChain = ((AdLoadController3) loaderChain).getParent2();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    /**
     * Returns -1 for a null chain or an AdChain, and -2 when unwrapping gives null. Otherwise it
     * walks toward the root: the first bidding or filled node gives its position, a busy root
     * gives -1, and reaching the root with none of these leaves -1. For example, an unfilled,
     * non-bidding node under a filled parent at position 2 returns 2.
     */
    public int computeResultCode(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();

        // 判断参数是否为空
        AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1; // 默认错误码-1
        if (loaderChain == null) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        LoaderChain currentChain = unwrapChain(loaderChain);
        if (currentChain == null) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (currentChain instanceof AdChain) {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // 遍历所有广告链
        do {
            AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChain.getPosition());
            // 如果当前链为竞价状态
            if (currentChain.bidding) {
                result = currentChain.getPosition();
                AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }

            // 判断是否为根节点
            boolean isRootNode = currentChain.getParent() == null;

            // 如果为根节点且正在加载，则返回-1
            boolean isBusy = currentChain.isBusy();
            // Busy matters only at the root; a busy node that has a parent is still checked for
            // fill and then passed over.
            if (isRootNode && isBusy) {
                AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012484L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            // 判断当前链是否已填充
            if (currentChain.isFilled()) {
                result = currentChain.getPosition();
                AppLogger.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            currentChain = currentChain.getParent();
        } while (currentChain != null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses TYPE_DEFAULT, so notifyPlatform only turns verbose on and never opens a new request.
     */
    public void reportFailure(String accept) {
        long startTime = System.currentTimeMillis();

        notifyPlatform(TYPE_DEFAULT, accept);
        AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatusSuccess() {
        long startTime = System.currentTimeMillis();

        // doLoad reads a retryCount of 1 to clear weight and texts when the listener config has no
        // message.
        requestData.setRetryCount(1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatusEmpty() {
        long startTime = System.currentTimeMillis();

        // A retryCount of 2 marks a config without ad items; doLoad then sets weight to 0 when no
        // listener message exists.
        requestData.setRetryCount(2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records an ad result from a holder. A null holder or a priority of 701 returns before
     * anything changes. Otherwise it works like logLoadEnd, except that active is false, the
     * status comes from the holder priority through applyStatusCode and the path is the holder
     * name; then handleResponse runs.
     */
    public void onAdResult(AdPositionLoader2 positionLoader, AdLoader adLoader, ValueHolder holder) {
        long startTime = System.currentTimeMillis();

        if (holder == null || holder.getPriority() == 701) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestData.getAccept() != null && AppInitializer.getConfig().isTrusted()) {
            if (adLoader != null) {
                requestData.setRatio(adLoader.getStatInfo().getBaseRate());
                requestData.setScore(adLoader.getStatInfo().getEffectiveRate());
            }

            requestData.setActive(false);
            requestData.applyStatusCode(holder.getPriority());
            requestData.setPath(holder.getName());

            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(positionLoader);
        } else {
            AppLogger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like applyStrategyOnly but with minLevel 0. The branches are written in the opposite
     * order, yet the mapping is the same: ad items give retryCount 1 and none give 2.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        requestData.setMinLevel(0);//设置最低填充层级

        requestData.setTitle(config.getAutoStrategyId());
        requestData.setPriority(config.getAutoStrategyType());
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            setStatusSuccess();
        } else {
            setStatusEmpty();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ApiResult getRequestData() {
        long startTime = System.currentTimeMillis();

        // This is the live record, not a copy, so any change a caller makes shows up in later
        // reports.
        ApiResult result = requestData;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
