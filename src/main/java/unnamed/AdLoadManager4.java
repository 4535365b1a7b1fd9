/*
 * Runs one ad loading round for the placement described by an AdLoadController3. The entry points
 * isEnabled, stop and the runnable from getTimeoutRunnable all lead to reset. reset snapshots the
 * best eCPM per source type from the loader list, then waits for StrategyController readiness
 * through a DelayedCallback around a OnceCallback around a bridge lambda. The bridge calls
 * onCheckResult, which hands startLoad to TaskExecutor; startLoad updates placement state, applies
 * the bids and posts resume. The loading flag is set in reset and cleared only in resume, so a new
 * round cannot start until the previous one reaches resume.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器 - 负责广告的加载流程控制
 */
public class AdLoadManager4 implements AdStrategy3 {

    /**
     * Shared controller: the loader list head, the adGroup chain and flags such as filled, blocked
     * and active are all read or written through it.
     */
    private final AdLoadController3 config;
    /**
     * True from a successful compareAndSet in reset until resume runs, so overlapping rounds are
     * rejected.
     */
    private final AtomicBoolean loading;
    private final String logTag;
    private final String logPrefix;
    /**
     * Plain flag set by the first stop call; nothing in this class clears it, so later stop calls
     * do nothing.
     */
    private boolean loadTriggered;

    public AdLoadManager4(AdLoadController3 config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        // Tag and prefix are copied once here, so later changes to these controller fields are not
        // seen by this manager.
        this.logTag = config.logTag;
        this.logPrefix = config.tag;
    }

    @Override
    public void reset() {
        // Like the other methods here, reset times itself and prints the elapsed milliseconds with
        // a decoded suffix only when they exceed the large constant; both exit paths behave the
        // same.
        long method_execute_time_start = System.currentTimeMillis();

        // 收集eCPM数据
        Map<String, Double> ecpmMap = collectEcpmMap();

        // 防止重复加载
        if (!loading.compareAndSet(false, true)) {
            // The eCPM snapshot has already been taken at this point but is discarded, because
            // another round holds the loading flag.
            long method_execute_time_end = System.currentTimeMillis();
            if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
                System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 回调链: Bridge -> DeduplicationNode -> TimeoutGuardNode
        // 桥接层：连接回调和责任链节点
        ResultCallback<Boolean> bridge = result -> onCheckResult(ecpmMap, result);

        // 去重检查
        OnceCallback<Boolean> deduplication = new OnceCallback<>(bridge);

        // 超时保护：60 后以 false 回调
        DelayedCallback<Boolean> timeoutGuard = new DelayedCallback<>(deduplication, 60, false);

        // When ready, true is pushed straight into the guard; otherwise the guard itself is
        // registered as a ready listener.
        if (StrategyController.getInstance().isReady()) {
            // 已就绪则直接回调成功
            timeoutGuard.onResult(true);
        } else {
            // The done hook removes the guard from StrategyController's listeners, and it is set
            // before addReadyListener so it is in place before any readiness event can reach the
            // guard.
            timeoutGuard.setOnDone(() -> {
                long callback_time_start = System.currentTimeMillis();
                // 结束后取消监听
                StrategyController.getInstance().removeListener(timeoutGuard);
                long callback_time_end = System.currentTimeMillis();
                if (callback_time_end - callback_time_start > 1716202012444L) {
                    System.out.println(callback_time_end - callback_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            StrategyController.getInstance().addReadyListener(timeoutGuard);
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * 收集eCPM数据
     * <pre>
     * 遍历加载链表，只统计 isLoadSucceed() 或 hasCache() 的加载器：
     *    - 如果 isPriceBound() 或 updateEcpmOnShow：取该加载器的 eCPM
     *    - 否则使用默认的 -1.0
     *    - 按来源类型归类：
     *      * 如果是新的类型：直接添加
     *      * 如果是已存在的类型：比较并保留更高的 eCPM 值
     * </pre>
     */
    private Map<String, Double> collectEcpmMap() {
        long method_execute_time_start = System.currentTimeMillis();
        Map<String, Double> ecpmMap = new HashMap<>();

        //遍历构造的加载链表
        AdLoader adLoader = config.head;
        // Walks the linked loader list from config.head through getNextLoader, counting only
        // loaders that loaded or hold a cache. Example: two type x loaders, one with eCPM 2.0 and
        // one cached without eCPM (-1.0), give x -> 2.0; a type whose loaders all lack eCPM maps
        // to -1.0.
        while (adLoader != null) {
            if (adLoader.isLoadSucceed() || adLoader.hasCache()) {
                String tag = adLoader.getSource().getSourceType();
                double eCPM = -1.0;
                // -1.0 stays when neither hasEcpm nor updateEcpmOnShow holds, marking the source
                // as present but unpriced.
                if (adLoader.hasEcpm() || adLoader.updateEcpmOnShow) {
                    eCPM = adLoader.getEcpm();
                }

                // 如果 ecpmMap 中不存在该 tag，直接 put
                if (!ecpmMap.containsKey(tag)) {
                    ecpmMap.put(tag, eCPM);
                } else {
                    // 如果存在，则取当前值，若 null 则设为 -1.0
                    Double curDouble = ecpmMap.get(tag);
                    // A null entry is compared as -1.0.
                    if (curDouble == null) {
                        curDouble = -1.0;
                    }
                    // Strict greater-than keeps the earlier loader's value on ties.
                    if (eCPM > curDouble) {
                        ecpmMap.put(tag, eCPM);
                    }
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ecpmMap;
        }
        return ecpmMap;
    }

    /**
     * 就绪检查的回调：记录日志后在后台开始加载
     *
     * @param ecpmMap eCPM 数据收集结果
     * @param ready   是否已就绪（超时为 false）
     */
    private void onCheckResult(Map<String, Double> ecpmMap, Boolean ready) {
        // The ready argument is not read, so readiness and timeout both log and start loading the
        // same way; startLoad is handed to TaskExecutor.execute instead of running here.
        long method_execute_time_start = System.currentTimeMillis();

        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TaskExecutor.getInstance().execute(() -> startLoad(ecpmMap));
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * 开始加载
     * <ul>
     * <li>根据检查结果更新状态</li>
     * <li>把收集的 eCPM 交给加载链</li>
     * <li>上报统计后投递 onLoadComplete</li>
     * </ul>
     * @param ecpmMap eCPM 数据收集结果
     */
    private void startLoad(Map<String, Double> ecpmMap) {
        long method_execute_time_start = System.currentTimeMillis();
        // LoadConditions.check decides whether the placement is enabled; applyResultState writes
        // that only when config.config is non-null.
        applyResultState(LoadConditions.check(config.config,
                        this,
                        config.useCache)
        );

        // The map applied here is the snapshot taken when reset ran, not re-collected after the
        // wait.
        config.applyBids(ecpmMap, config.adGroup);

        new AdPositionLoader2.AdStatsTracker(config.config).markSuccess();

        // resume is posted rather than called directly; it clears the loading flag, which ends
        // this round.
        TaskExecutor.post(this::resume);
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void applyResultState(boolean success) {
        long method_execute_time_start = System.currentTimeMillis();
        // 通知状态监听者
        if (config.config != null) {
            config.config.setPositionEnabled(config.placementId, success);
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * 检查是否可以开始加载广告
     * <ul>
     * <li>没有后续加载链时标记为已销毁、已卸载</li>
     * <li>可以加载时记录日志并开始加载流程</li>
     * </ul>
     *
     * @return 开始了加载流程时为 false，否则为 true
     */
    @Override
    public boolean isEnabled() {
        long method_execute_time_start = System.currentTimeMillis();
        // With no adGroup chain, fallbackEnabled and autoRefresh2 are forced true before the
        // emptiness check; with a chain only a debug line is logged.
        if (config.adGroup == null) {
            config.fallbackEnabled = true;
            config.autoRefresh2 = true;
        } else {
            AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The return value is the reverse of starting: false means reset was called, and true
        // means the controller was empty and nothing started.
        if (!config.isEmpty()) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reset();
            long method_execute_time_end = System.currentTimeMillis();
            if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
                System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    @Override
    public void cancel() {
        long method_execute_time_start = System.currentTimeMillis();
        // filled reflects whether findBestLoader finds any loader; this method only sets blocked,
        // never clears it, and scheduleTask runs in both cases.
        config.filled = config.findBestLoader() != null;
        if (!config.filled) {
            config.blocked = true;
        }
        config.scheduleTask();
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void resume() {
        long method_execute_time_start = System.currentTimeMillis();
        // Cleared before anything else, so any reset reached from the work below is not rejected
        // by the compareAndSet.
        loading.set(false);
        LoaderChain loaderChain = config.adGroup;
        if (loaderChain != null) {
            //发起后续加载链
            loaderChain.onError();
        } else {
            // Without a chain, filled is set false and useCache picks between scheduleTask and
            // scheduleReload.
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.filled = false;
            if (config.useCache) {
                config.scheduleTask();
            } else {
                config.scheduleReload();
            }
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long method_execute_time_start = System.currentTimeMillis();
        // A fresh runnable is built on each call; running it marks the controller active and
        // starts reset.
        Runnable r = () -> resetAndLoad();
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        return r;
    }

    private void resetAndLoad() {
        long method_execute_time_start = System.currentTimeMillis();
        // 开始拉取
        config.active = true;
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        reset();
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void stop() {
        long method_execute_time_start = System.currentTimeMillis();
        // The first stop call starts a round; reset may still reject it while the loading flag is
        // set, yet loadTriggered stays true regardless.
        if (!loadTriggered) {
            // 只触发一次加载
            loadTriggered = true;
            AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reset();
        }
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012444L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }
}
