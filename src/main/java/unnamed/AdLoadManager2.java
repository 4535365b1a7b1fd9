/*
 * Runs a chain of ad candidates ordered by level. Each round picks a level range, starts the
 * candidates in that range that a strategy accepts, and sets a timeout for each one on a
 * main-looper handler. startLoad allows one round at a time through the loading flag. A call that
 * overlaps a running round is recorded in pendingRetry, and one more round is posted when the
 * current round ends. Loader results and timeouts return through requestLoad, onLoaderRemoved and
 * the delayed message, and checkAndLoad decides whether a succeeded candidate ends the chain,
 * after which running stays set and no new round starts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载链条管理器。
 * 按等级调度候选广告的加载，并在主线程与工作线程之间切换任务。
 */
public class AdLoadManager2 implements AdLoadListener {

    /**
     * Handler on the main looper. All three message kinds are handled on the main thread,
     * including the delayed timeout messages set by scheduleLoad.
     */
    public final Handler handler;

    /**
     * Message codes: MSG_LOAD and MSG_REPORT both lead to startLoad, and MSG_DELAYED_LOAD carries
     * an AdLoader whose timeout has elapsed.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_REPORT = 3;
    private static final int MSG_DELAYED_LOAD = 4;
    /**
     * Passed where no level bound applies; computeLoadRange then widens from the candidate's level
     * by the preload step.
     */
    private static final int NO_LEVEL = -1;  // 无等级标记

    /**
     * Sent in arg1 of MSG_LOAD; only LOAD_TYPE_FORCED makes the handler carry arg2 forward as a
     * level limit.
     */
    private static final int LOAD_TYPE_NORMAL = 1;
    private static final int LOAD_TYPE_FORCED = 2;

    private final AdChainLoader callback;
    private final AdSourceSelector strategyFactory;
    /**
     * Unique keys of loaders already passed to requestLoad. A key in this set makes later
     * requestLoad calls for it return at once, until clearPending or destroy empties the set.
     */
    public final Set<String> loadedKeys;
    /**
     * True while a round is in flight. compareAndSet in startLoad admits one round, and
     * tryLoadAndReport clears the flag in a finally block.
     */
    private final AtomicBoolean loading;
    /**
     * Once true, the MSG_LOAD handling, tryLoadAndReport and checkAndLoad stop starting loads. It
     * is set by checkAndLoad when a result is chosen, or by markRunning, and no method in this
     * class sets it back to false.
     */
    private final AtomicBoolean running;                        // 用于标记链条整体执行状态
    /**
     * Records that startLoad was called while a round was in flight, so the finishing round posts
     * one more MSG_REPORT; repeated calls collapse into a single retry.
     */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);

    private String adSlotId;
    private String logPrefix;
    private String verboseTag;
    private String tag;

    /**
     * Candidates in chain order. The code reads the last element's level as the top level, and
     * checkAndLoad stops at level changes, so ascending level order is expected. computeLoadRange
     * and loadLevelRange need the list to be non-null and non-empty.
     */
    public List<AdCandidate> loaderList;

    /**
     * 构造函数。
     *
     * @param callback 广告链条加载器
     */
    public AdLoadManager2(AdChainLoader callback) {
        this.callback = callback;
        this.loading  = new AtomicBoolean(false);
        this.running  = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();

        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long _st = System.currentTimeMillis();
                try {
                    switch (msg.what) {
                        case MSG_LOAD:
                            // Example: requestLoad for a forced loader with priority 5 sends
                            // arg1=2 and arg2=5, so forcedLimit becomes 5; a normal request yields
                            // NO_LEVEL.
                            boolean isForced = (msg.arg1 == LOAD_TYPE_FORCED);
                            int forcedLimit = isForced ? msg.arg2 : NO_LEVEL;
                            String desc = (String) msg.obj;
                            // 链条已结束时不再进入加载流程
                            if (running.get()) {
                                String state = isForced
                                        ? StringDecoder.decode(new byte[]{-56, -112, -102, -36, -67, -78, -44, -66, -87, -41, -69, -78}, new byte[]{})
                                        : StringDecoder.decode(new byte[]{-56, -112, -102, -36, -67, -78, -41, -110, -120, -38, -123, -120}, new byte[]{});
                                AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Once the chain has ended no new round starts; finishPendingRound
                                // only restarts the callback's loading when the callback reports
                                // that it is loading.
                                finishPendingRound();
                                return;
                            }
                            // 链条未结束，则通过消息触发一轮加载
                            Message msg2 = obtainMessage(MSG_REPORT, forcedLimit, 0, desc);
                            // The limit moves to arg1 of MSG_REPORT, which the handler passes to
                            // startLoad as maxLevel.
                            msg2.sendToTarget();
                            break;
                        case MSG_REPORT:
                            // obj can be null, as it is for the retry message posted by
                            // tryLoadAndReport.
                            String title = (String) (msg.obj == null ? null : msg.obj);
                            int maxLevelHint = msg.arg1;
                            // No round starts after the callback has been released.
                            if (!callback.released) {
                                startLoad(title, maxLevelHint);
                            }
                            break;
                        case MSG_DELAYED_LOAD:    // 延迟处理
                            // The message obj is the loader passed to scheduleLoad. Reaching this
                            // case means callback.timeout ms passed without cancelScheduled
                            // removing the message.
                            AdLoader adLoader = (AdLoader) msg.obj;
                            runLoad(AdLoadManager2.this, adLoader);
                            break;
                    }
                } finally {
                    // Measures the elapsed milliseconds of this handling and prints them only when
                    // they exceed the fixed threshold; every method below uses the same wrapper.
                    long _sp = System.currentTimeMillis() - _st;
                    if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.strategyFactory = new AdSourceSelector();
    }

    // region 启动
    /**
     * 启动一轮加载；若已有任务在运行，则标记稍后重试。
     *
     * @param hint      触发描述，仅用于日志
     * @param maxLevel  触发时的等级，传 NO_LEVEL 表示无等级
     */
    public void startLoad(String hint, int maxLevel) {
        long _st = System.currentTimeMillis();
        try {
            // Only the caller that flips loading from false to true starts a round; concurrent
            // callers fall into the else branch.
            if (loading.compareAndSet(false, true)) {
                // hint is used only for logging, and start() passes null, so that path logs
                // nothing; the threshold text appears only when maxLevel > 0.
                if (isLogEnabled() && !TextUtils.isEmpty(hint)) {
                    String threshold = maxLevel > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                }
                // Range computation and level loading run as a task handed to
                // ThreadUtils2.execute, and loading stays true until that task finishes.
                ThreadUtils2.execute(() -> tryLoadAndReport(hint, maxLevel));
            } else {
                if (isLogEnabled() && !TextUtils.isEmpty(hint)) {
                    String threshold = maxLevel > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                }
                // The running round reads this flag when it ends and posts one more MSG_REPORT.
                pendingRetry.set(true);
            }
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // endregion

    // region 策略
    public AdStrategy getStrategy(AdLoader candidate) {
        long _st = System.currentTimeMillis();
        try {
            // AdSourceSelector picks the strategy for each loader; loadLevelRange uses it to admit
            // loaders and requestLoad to hand them back.
            return strategyFactory.selectAdSource(candidate);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 加载流程
    private void tryLoadAndReport(String hint, int reportedMax) {
        long _st = System.currentTimeMillis();
        try {
            try {
                // 如果已经结束，则忽略后续请求
                if (running.get()) {
                    if (isLogEnabled()) {
                        String lvl = StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (reportedMax > 0
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(tag, logPrefix + lvl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // This return still runs the inner finally, so loading is cleared, but the
                    // pendingRetry check below is skipped.
                    return;
                }

                // Null means no candidate is left to load; that return also skips the retry check.
                int[] levelRange = computeLoadRange();
                if (levelRange == null) return;
                // Starts every eligible candidate in the inclusive range.
                loadLevelRange(levelRange[0], levelRange[1]);
                AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Cleared in finally so an exception or early return cannot leave later startLoad
                // calls locked out.
                loading.compareAndSet(true, false);
            }

            // Consumes the flag atomically, so only one extra round is posted for any number of
            // overlapping startLoad calls.
            if (pendingRetry.compareAndSet(true, false)) {
                // No retry if the chain ended during this round.
                if (running.get()) {
                    return;
                }
                AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 通过消息重新触发一轮加载
                handler.obtainMessage(MSG_REPORT, NO_LEVEL, 0, null).sendToTarget();
            }
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // endregion

    // region 工具方法
    private boolean isLogEnabled() {
        long _st = System.currentTimeMillis();
        try {
            return AppLogger.isLoggingEnabled();
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setAdSlotId(String adSlotId) {
        long _st = System.currentTimeMillis();
        try {
            // adSlotId is only read by checkAndLoad, for its log line.
            this.adSlotId = adSlotId;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestLoad(AdLoader candidate, boolean isForced) {
        long _st = System.currentTimeMillis();
        try {
            // Repeated calls for the same unique key are ignored; the first call records the key
            // before anything else.
            if (isLoaded(candidate)) return;
            loadedKeys.add(candidate.getUniqueKey());
            AdStrategy strategy = getStrategy(candidate);
            // Hands the loader back to its strategy with the forced flag; loadLevelRange adds
            // loaders to the same strategy.
            strategy.removeLoader(candidate, isForced);
            // Holds a load type, not a level: it goes into arg1, arg2 carries the loader priority
            // and obj carries its name, and the handler turns these into a round.
            int maxLevel = isForced ? LOAD_TYPE_FORCED : LOAD_TYPE_NORMAL;
            handler.obtainMessage(MSG_LOAD, maxLevel, candidate.priority, candidate.getName()).sendToTarget();
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    @Override
    public void destroy() {
        long _st = System.currentTimeMillis();
        try {
            if (handler != null) {
                // Drops every pending message, including timeouts set by scheduleLoad and queued
                // rounds.
                handler.removeCallbacksAndMessages(null);
            }
            loadedKeys.clear();
            // After this, checkAndLoad returns early on the null list, while the other methods
            // that walk the list need setLoaders to be called again.
            loaderList = null;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadEvent(AdLoader adLoader, int i) {
        long _st = System.currentTimeMillis();
        try {
            boolean isPriorityAdvancing = adLoader.priorityAdvancing;
            // Writes one verbose log line per event and changes no state.
            AppLogger.verboseLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        long _st = System.currentTimeMillis();
        try {
            // Status text for logs: a prefix for disabled loaders, then one of five states.
            // priorityAdvancing is checked first, splitting into succeeded, loading or neither;
            // otherwise isFinished decides.
            return (loader.isDisabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "")
                    + (loader.priorityAdvancing
                    ? (loader.succeeded
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (loader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})))
                    : (loader.isFinished()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历所有候选广告，对等级在 [minLevel, maxLevel] 区间内、且尚未开始加载的候选进行加载。
     */
    public void loadLevelRange(int minLevel, int maxLevel) {
        long _st = System.currentTimeMillis();
        try {
            // Walks in list order; loaderList must be non-null here.
            for (AdCandidate candidate : loaderList) {
                int candidateLevel = candidate.level;
                // Both bounds are inclusive: the range [2,4] covers levels 2, 3 and 4.
                if (candidateLevel < minLevel || candidateLevel > maxLevel) {
                    continue;
                }
                // A candidate starts at most once, because this class never resets started.
                if (candidate.started.get()) {
                    if (AppLogger.isLoggingEnabled()) {
                        String v = describeLoader(candidate.loader);
                        AppLogger.debugLong(verboseTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                AdStrategy strategy = getStrategy(candidate.loader);
                // Only when the strategy accepts the loader is the placement's request count
                // raised, the candidate marked started and its timeout set.
                if (strategy.addLoader(candidate.loader)) {
                    callback.getConfig().incrementRequestCount(callback.placementId);
                    candidate.started.set(true);
                    scheduleLoad(candidate.loader);
                    AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + candidate.loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // A rejected candidate stays unstarted, so a later round whose range covers it
                    // can try it again.
                    AppLogger.debugLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + candidate.loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // region 调度辅助
    private void scheduleLoad(AdLoader loader) {
        long _st = System.currentTimeMillis();
        try {
            Handler h = getHandler();
            // The delay is callback.timeout ms. The message obj is the loader itself, so
            // cancelScheduled can remove only this loader's timeout.
            h.sendMessageDelayed(h.obtainMessage(MSG_DELAYED_LOAD, loader), callback.timeout);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler() {
        long _st = System.currentTimeMillis();
        try {
            return handler != null ? handler : null;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelScheduled(AdLoader loader) {
        long _st = System.currentTimeMillis();
        try {
            // Handler.removeMessages matches obj by identity, so only the timeout of this exact
            // loader instance is dropped.
            getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void runLoad(AdLoadManager2 _this, AdLoader loader) {
        long _st = System.currentTimeMillis();
        try {
            // Static bridge that the anonymous handler uses to reach the instance method.
            _this.doLoad(loader);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void doLoad(AdLoader loader) {
        long _st = System.currentTimeMillis();
        try {
            AppLogger.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Timeout path: marks the loader timed out and passes it through requestLoad as a
            // normal request, which is ignored if its key is already recorded. checkAndLoad then
            // judges the chain, and the callback is told to retry the loader.
            loader.markTimeout();
            requestLoad(loader, false);
            checkAndLoad(loader);
            AppLogger.debugLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.handleRetry(loader);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion


    @WorkerThread
    public int[] computeLoadRange() {
        long _st = System.currentTimeMillis();
        try {
            // Returns {minLevel, maxLevel} for loadLevelRange, or null when no candidate remains.
            int[] result = new int[2];
            // 先获取目标等级 targetLevel
            int targetLevel = pickNextLevel();
            // 再根据 targetLevel 找出下一个候选
            AdCandidate priorityCandidate = findNextLoader(targetLevel);
            // 没有可用候选，则直接结束
            if (priorityCandidate == null) {
                // Logging only. With NO_LEVEL it reports the last candidate's level, which reads
                // the last element of loaderList.
                if (AppLogger.isLoggingEnabled()) {
                    int shownLevel;
                    if (targetLevel == NO_LEVEL) {
                        shownLevel = loaderList.get(loaderList.size() - 1).level;
                    } else {
                        shownLevel = targetLevel;
                    }
                    String maxLog = targetLevel > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLevel
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.warn(tag, logPrefix + maxLog + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 已有目标等级（targetLevel > 0），则以它作为加载上限
            if (targetLevel > 0) {
                // Example: a succeeded advancing candidate at level 3 gives targetLevel 3; if the
                // first open candidate is at level 1, the range is [1,3].
                result[0] = priorityCandidate.level;
                result[1] = targetLevel;
                return result;
            }
            // 无目标等级时：从候选等级起按预加载步长扩展，且不超过链条最后一级
            int baseLevel = priorityCandidate.level;
            AdConfig6 config = PositionCacheStore.getAdSourceConfig();
            // The step falls back to 3 when no source config is stored.
            int preloadStep = config != null ? config.preloadStep : 3;
            int upperBound = baseLevel + preloadStep;
            // Example: base level 2 and step 3 give an upper bound of 5; with the last candidate
            // at level 4, the range becomes [2,4].
            int finalMaxLevel = Math.min(loaderList.get(loaderList.size() - 1).level, upperBound);
            if (AppLogger.isLoggingEnabled()) {
                AppLogger.debugLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + priorityCandidate.loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityCandidate.loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLevel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadStep
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLevel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMaxLevel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result[0] = baseLevel;
            result[1] = finalMaxLevel;
            return result;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回第一个 priorityAdvancing、已成功且未禁用的候选的等级；没有则返回 NO_LEVEL。
     */
    private int pickNextLevel() {
        long _st = System.currentTimeMillis();
        try {
            // The first match in list order wins, so with ascending levels this is the lowest such
            // level.
            for (AdCandidate wrapper : this.loaderList) {
                AdLoader candidate = wrapper.loader;
                // A candidate counts only if it has priorityAdvancing set, has succeeded and is
                // not disabled.
                if (!(candidate.priorityAdvancing && candidate.succeeded && !candidate.isDisabled())) {
                    continue;
                }
                AppLogger.debugLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + wrapper.loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.level
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return wrapper.level;
            }
            return NO_LEVEL;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回第一个尚未开始加载、或已开始但 priorityAdvancing 为 false 的候选；
     * 若给定了目标等级，遇到超出该等级的候选即停止查找。
     *
     * @return 下一个候选或 null
     */
    public AdCandidate findNextLoader(int targetLevel) {
        long _st = System.currentTimeMillis();
        try {
            // The order of checks matters: an unstarted candidate is returned even above
            // targetLevel, because the cutoff applies only to started candidates whose
            // priorityAdvancing is true.
            for (AdCandidate candidate : this.loaderList) {
                if (!candidate.started.get()) {
                    return candidate;
                }
                if (!candidate.loader.priorityAdvancing) {
                    return candidate;
                }
                // Example: with targetLevel 3 and started advancing candidates at levels 1 to 4,
                // the walk stops at level 4 and returns null.
                if (targetLevel > 0 && candidate.level > targetLevel) {
                    AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
            }
            return null;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded(AdLoader candidate) {
        long _st = System.currentTimeMillis();
        try {
            return this.loadedKeys.contains(candidate.getUniqueKey());
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoaders(List<AdCandidate> loaders) {
        long _st = System.currentTimeMillis();
        try {
            // Keeps the caller's list itself, so later changes to that list are seen by every
            // walk.
            loaderList = loaders;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long _st = System.currentTimeMillis();
        try {
            // Starts the first round with no hint and no level bound.
            startLoad(null, NO_LEVEL);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkAndLoad(AdLoader aAd) {
        long _st = System.currentTimeMillis();
        try {
            // A null loader is allowed; its name becomes empty and is used only in logs.
            String aAdLoaderKey = aAd != null ? aAd.getName() : "";
            if (isLogEnabled()) {
                AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aAdLoaderKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns true without searching when there are no candidates or the chain has already
            // ended.
            if (this.loaderList == null || this.loaderList.size() == 0 || running.get()) {
                if (isLogEnabled()) {
                    AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aAdLoaderKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // 遍历候选列表，寻找已开始加载、priorityAdvancing 且已成功的候选
            boolean blocked = false;
            // previousLevel is the level of the last candidate seen; blocked notes that an earlier
            // candidate was unstarted, or started without priorityAdvancing.
            int previousLevel = 0;

            AdCandidate nextCandidate = null;
            for (AdCandidate candidate : this.loaderList) {
                int candidateLevel = candidate.level;
                // Once blocked, the scan may still finish the current level but stops at the next
                // one. Example: levels 1, 1, 2 with the first level-1 candidate unstarted: the
                // second level-1 candidate can still be chosen if it succeeded, but the level-2
                // candidate is never reached.
                if (blocked) {
                    if (isLogEnabled()) {
                        AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + previousLevel
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (previousLevel != candidateLevel) {
                        if (isLogEnabled()) {
                            // 切换到下一等级，不再继续查找
                            AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + previousLevel
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                }
                if (candidate.started.get()) {
                    AdLoader candidateLoader = candidate.loader;
                    if (candidateLoader.priorityAdvancing) {
                        // A started, advancing candidate that has succeeded ends the scan as the
                        // chosen result.
                        if (candidateLoader.succeeded) {
                            if (isLogEnabled()) {
                                String desc = describeLoader(candidate.loader);
                                AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + candidate.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + candidateLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            nextCandidate = candidate;
                            break;
                        }
                        // Started and advancing but not yet succeeded: scanning continues without
                        // blocking.
                        if (isLogEnabled()) {
                            String desc = describeLoader(candidate.loader);
                            AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidateLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
                        }
                    } else {
                        if (isLogEnabled()) {
                            AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidateLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // A started candidate without priorityAdvancing blocks any higher level.
                        blocked = true;
                    }
                } else {
                    if (isLogEnabled()) {
                        AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidateLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A candidate that has not started also blocks any higher level.
                    blocked = true;
                }
                previousLevel = candidateLevel;
            }

            if (nextCandidate != null) {
                // running is set before the other loaders are removed, so any checkAndLoad reached
                // during the removals returns at once.
                AdLoader nextPriorityLoader = nextCandidate.loader;
                // 标记链条已结束
                running.set(true);
                AppLogger.debugLong(tag, logPrefix + adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextPriorityLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextPriorityLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextPriorityLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 取消链上其余尚未结束的加载器
                AdLoader curDelayed = callback.head;
                while (curDelayed != null) {
                    AdLoader nextDelayed = curDelayed.getNext();
                    if (!curDelayed.isFinished()) {
                        callback.removeLoader(curDelayed, true);
                        if (isLogEnabled()) {
                            AppLogger.debugLong(verboseTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + curDelayed.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + curDelayed.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    curDelayed = nextDelayed;
                }
            }
            // True when a result was chosen; the early exit above also returns true.
            return nextCandidate != null;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoadNow(AdLoader candidate, boolean isForced) {
        long _st = System.currentTimeMillis();
        try {
            // Same as requestLoad, including its key check and message.
            requestLoad(candidate, isForced);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        long _st = System.currentTimeMillis();
        try {
            // Equal priority is decided by list position: a counts as higher when it appears after
            // b. Example: b at position 1 and a at position 3 returns true. A loader not found in
            // the list keeps index 0.
            if (a.priority == b.priority) {
                int indexLeft = 0, indexRight = 0;
                int index = 0;
                for (AdCandidate candidate : loaderList) {
                    index++;
                    if (candidate.loader == a) {
                        indexLeft = index;
                    } else if (candidate.loader == b) {
                        indexRight = index;
                    }
                    if (indexLeft > 0 && indexRight > 0) {
                        break;
                    }
                }
                return indexLeft > indexRight;
            }
            // Otherwise the larger priority value counts as higher.
            return a.priority > b.priority;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void finishPendingRound() {
        long _st = System.currentTimeMillis();
        try {
            // Called from MSG_LOAD after the chain has ended.
            if (callback.isLoading()) {
                AppLogger.debugLong(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.startLoading();
            }
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderRemoved(AdLoader adLoader, boolean isTimeout) {
        long _st = System.currentTimeMillis();
        try {
            // Drops this loader's pending timeout first, so MSG_DELAYED_LOAD will not also run
            // doLoad for it, then checks again whether the chain can end.
            cancelScheduled(adLoader);
            checkAndLoad(adLoader);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTags(String parentTag, String prefix, String verboseTagSuffix) {
        long _st = System.currentTimeMillis();
        try {
            this.logPrefix = prefix;
            this.verboseTag = verboseTagSuffix;
            // The three values are only used as log tag and prefix in every message this class
            // writes.
            this.tag = parentTag;
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRunning() {
        long _st = System.currentTimeMillis();
        try {
            return running.get();
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void markRunning() {
        long _st = System.currentTimeMillis();
        try {
            // Lets the caller end the chain without going through checkAndLoad; no loaders are
            // removed here.
            running.set(true);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearPending() {
        long _st = System.currentTimeMillis();
        try {
            // Forgets the recorded keys and drops all queued messages, timeouts included, without
            // touching started flags or running.
            this.loadedKeys.clear();
            this.handler.removeCallbacksAndMessages(null);
        } finally {
            long _sp = System.currentTimeMillis() - _st;
            if (_sp > 1716202012447L) System.out.println(_sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
