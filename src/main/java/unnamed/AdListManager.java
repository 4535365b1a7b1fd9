/*
 * Builds one candidate per position config item, sorts them by descending eCPM, gives the same
 * rank to neighbours with equal prices, then asks the loader factory for a loader for each
 * candidate and hands the loaded subset to a callback. loadAds is the entry point: it queues
 * dispatchAdResult on a background thread, which runs buildCandidates, sortCandidates, assignRanks
 * and loadCandidates in that order, then posts the result to the main thread. positionConfig is
 * read both when candidates are built and when the request is built, and updatePositionConfig can
 * replace it. adSlotConfig supplies the request context and collects every loader that gets
 * created.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdLoaderFactory5.AdLoadRequest;
import unnamed.AdLoaderFactory5.LoadResult;
import unnamed.AdConfig6.StrategyResult;

/**
 * 广告列表管理器：请求排序、加载并派发候选列表。
 */
public class AdListManager implements AdListController {

    /**
     * Put in front of every log message; until setLogInfo runs it is null, and string
     * concatenation then writes the text "null".
     */
    public String logPrefix;

    public String logTag;

    /**
     * Copied into AdLoadRequest.isSync by buildRequestContext; nothing else reads it.
     */
    public boolean isBiddingEnabled;

    /**
     * Dereferenced by buildCandidates, so it must be non-null before loadAds runs.
     */
    public PositionConfigBean positionConfig;

    /**
     * Supplies the placement id, context, config, pending loader payload and timestamp, weight and
     * format, and receives each created loader through addTail.
     */
    public LoaderChain adSlotConfig;

    public ClientConfig adConfigSource;

    /**
     * Only stores references; nothing is loaded until loadAds is called.
     */
    public AdListManager(LoaderChain loaderChain, PositionConfigBean positionConfigBean, ClientConfig clientConfig, boolean biddingEnabled) {
        this.isBiddingEnabled = biddingEnabled;
        this.positionConfig = positionConfigBean;
        this.adSlotConfig = loaderChain;
        this.adConfigSource = clientConfig;
    }

    /**
     * 构建候选列表，排序、分配优先级并加载，最后在主线程上返回结果
     *
     * @param loadResult 加载结果的回调接口，用于在广告加载完成后传递结果
     */
    private void dispatchAdResult(ResultCallback<List<AdCandidate>> loadResult) {
        // Every method here times itself with currentTimeMillis and prints the elapsed
        // milliseconds only when they exceed the same fixed constant.
        long currentTit = System.currentTimeMillis();
        AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The sort has to come before assignRanks, because ranks only merge equal prices that sit
        // next to each other. Example: config eCPMs 5.0, 8.0, 5.0 sort to 8.0, 5.0, 5.0 and get
        // ranks 1, 2, 2.
        List<AdCandidate> fetchList = assignRanks(sortCandidates(buildCandidates(), new EcpmComparator()));
        AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchList.size());
        // Runs synchronously on this background thread, so the callback is posted only after every
        // candidate has been tried.
        List<AdCandidate> result = loadCandidates(fetchList);

        // The callback always runs on the main thread and receives the unmodifiable list built by
        // loadCandidates, which may be empty.
        ThreadUtils2.postToMainThread(() -> {
            long currentTit2 = System.currentTimeMillis();
            loadResult.onResult(result);
            long currentTit3 = System.currentTimeMillis();
            if (currentTit3 - currentTit2 > 1716202012449L) {
                System.out.println((currentTit3 - currentTit2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long currentTit4 = System.currentTimeMillis();
        if (currentTit4 - currentTit > 1716202012449L) {
            System.out.println((currentTit4 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录加载完成日志
     *
     * @param candidates 加载成功的候选列表
     */
    public void logLoadResult(List<AdCandidate> candidates) {
        // Called by loadCandidates with the final list; it writes one fixed debug message.
        long currentTit = System.currentTimeMillis();
        AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为列表给定的排序后的候选广告分配优先级
     * 相邻且eCPM相同的候选广告获得同样的优先级
     *
     * @param sortedCands 已排序的候选广告列表
     * @return 返回带有优先级标签的广告列表
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> sortedCands) {
        long currentTit = System.currentTimeMillis();

        // Ranks are dense and start at 1, because the -999.0 sentinel differs from any real first
        // price. Only a first price of exactly -999.0 would get rank 0.
        int rankIndex = 0;
        double lastEcpmPrice = -999.0d;
        for (AdCandidate candidate : sortedCands) {
            double ecpmPrice = candidate.item.getEcpmPrice();
            // Ties are found by exact double equality with the previous item only. Example: 8.0,
            // 5.0, 5.0, 3.0 gives ranks 1, 2, 2, 3. Each NaN price starts a new rank, because NaN
            // never equals itself.
            if (!(lastEcpmPrice == ecpmPrice)) {
                rankIndex++;
            }


            // The rank is written into the candidate in place, and the same list object is
            // returned; bindLoader later copies it onto the loader.
            candidate.rank = rankIndex;
            // The check comes first, so the message string is only built when logging is on.
            if (AppLogger.isLoggingEnabled()) {
                AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankIndex);
            }
            lastEcpmPrice = ecpmPrice;
        }

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedCands;
    }

    /**
     * 构建广告候选列表
     *
     * @return 返回广告候选列表如果配置存在且不为空否则返回空列表
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long currentTit = System.currentTimeMillis();

        // A fresh list on each call; it stays empty when the config list is null or empty, and
        // loadCandidates then returns an empty list.
        List<AdCandidate> list = new ArrayList<>();

        // 检查广告配置是否存在且不为空
        ArrayList<PositionConfigBean.PositionConfigItem> arrayList = positionConfig.getAdConfig();
        if (arrayList != null && arrayList.size() > 0) {

            // 遍历每个广告配置项并创建对应的候选广告
            for (PositionConfigBean.PositionConfigItem adConfigItem : arrayList) {
                // One candidate per config item, in config order; duplicate items give separate
                // candidates.
                AdCandidate candidate = new AdCandidate();
                candidate.item = adConfigItem;
                list.add(candidate);
            }
        }

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 更新位置配置
     *
     * @param positionConfigBean 新的位置配置对象，用于替换当前的配置
     */
    @Override
    public void updatePositionConfig(PositionConfigBean positionConfigBean) {
        long currentTit = System.currentTimeMillis();
        // Takes effect the next time buildCandidates or buildRequestContext reads the field.
        this.positionConfig = positionConfigBean;

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将给定的广告候选对象绑定到广告加载器
     * 该方法用于在广告加载过程中将排名与广告加载器关联，并将广告加载器实例赋值给广告候选对象
     *
     * @param adCandidate 广告候选对象，包含广告的排名信息
     * @param adLoader    广告加载器，负责加载具体的广告内容
     */
    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        long currentTit = System.currentTimeMillis();
        // The loader keeps its own copy of the rank, because it outlives the candidate once it is
        // appended to adSlotConfig.
        adLoader.rank = adCandidate.rank;
        adCandidate.loader = adLoader;

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置日志前缀和标签
     *
     * @param logTag    日志标签
     * @param logPrefix 日志前缀
     */
    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long currentTit = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载单个广告
     * 此方法负责根据提供的广告项、策略结果和加载请求加载一个广告，加载器为空时记录返回的消息
     *
     * @param adItem    广告项，包含广告的基本信息
     * @param group     策略组，包含广告的加载策略
     * @param adRequest 加载请求，包含加载广告所需的上下文信息
     * @param tester    可选的加载选项，用于自定义加载过程
     * @return 加载结果，包含加载器和加载状态信息
     */
    public LoadResult loadSingleAd(PositionConfigBean.PositionConfigItem adItem, StrategyResult group, AdLoadRequest adRequest, @Nullable LoadOptions tester) {
        long currentTit = System.currentTimeMillis();

        // 调用广告加载器工厂加载广告
        LoadResult loadResult = AdLoaderFactory5.loadItem(adRequest, adItem, group, tester);

        // 检查广告是否成功加载
        if (loadResult.loader == null) {
            // The factory's message is logged only on the null-loader path, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(loadResult.message)) {
                AppLogger.debugLong(logTag, logPrefix + loadResult.message);
            }

            long currentTit2 = System.currentTimeMillis();
            if (currentTit2 - currentTit > 1716202012449L) {
                System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Both paths return the same LoadResult unchanged; the caller decides what to do by
            // checking loader.
            return loadResult;
        }

        long currentTit3 = System.currentTimeMillis();
        if (currentTit3 - currentTit > 1716202012449L) {
            System.out.println((currentTit3 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * 加载广告
     * 将广告加载操作分发到后台线程
     * 它接受一个回调对象作为参数，用于在广告加载完成后返回结果
     *
     * @param loadResult 用于在广告加载完成后接收结果的接口
     */
    @Override
    public void loadAds(@MainThread ResultCallback<List<AdCandidate>> loadResult) {
        long currentTit = System.currentTimeMillis();
        // Returns at once; the whole pipeline runs on the ThreadUtils2 executor.
        ThreadUtils2.execute(() -> {
            dispatchAdResult(loadResult);
        });

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告请求上下文
     * 该方法负责构建和初始化AdLoadRequest对象，它是广告加载过程中的上下文信息，包括位置配置和加载配置等
     *
     * @return 返回构建好的AdLoadRequest对象
     */
    public AdLoadRequest buildRequestContext() {
        long currentTit = System.currentTimeMillis();
        // A new request on each call, so every load pass takes a snapshot of the current config
        // and pending loader.
        AdLoadRequest adLoadRequest = new AdLoadRequest();
        adLoadRequest.positionId = adSlotConfig.placementId;
        adLoadRequest.isSync = isBiddingEnabled;
        adLoadRequest.context = adSlotConfig.context;
        adLoadRequest.positionConfig = positionConfig;
        adLoadRequest.adSession = adSlotConfig.config;
        // pendingLoader is dereferenced twice, so it must be non-null when a load starts.
        adLoadRequest.loadConfig = adSlotConfig.pendingLoader.getPayload();
        adLoadRequest.startTime = adSlotConfig.pendingLoader.getTimestamp();

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadRequest;
    }

    /**
     * 加载候选广告
     * 此方法将一系列核心广告平台功能串联起来，包括日志记录、策略结果获取、请求构建和广告加载等
     * 它也负责结果的日志记录和提示
     *
     * @param candidates 候选广告列表，是加载操作的目标对象
     * @return 返回加载成功的广告列表
     */
    @Override
    public List<AdCandidate> loadCandidates(List<AdCandidate> candidates) {
        long currentTit = System.currentTimeMillis();

        // 记录广告加载开始
        AppLogger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AdCandidate> list = new ArrayList<>();
        // The strategy is looked up once from the slot weight and shared by every candidate in
        // this pass.
        StrategyResult _adGroup = AdConfigManager.getInstance().getSlotConfig(adSlotConfig.getWeight());

        // 仅在调试模式下创建过滤器
        PlatformItemFilter debugLimitProvider = AppInitializer.isDebugMode() ? new PlatformItemFilter() : null;
        AdLoaderTracker adIdleMarker = new AdLoaderTracker(adSlotConfig.getFormat());
        // One request object is reused for every candidate.
        AdLoadRequest request = buildRequestContext();

        boolean handled = false;
        // 遍历候选广告并尝试加载
        for (AdCandidate candidate : candidates) {

            // 加载单个广告
            LoadResult loadResult = loadSingleAd(candidate.item, _adGroup, request, debugLimitProvider);

            // 记录是否有加载结果需要提示
            handled = handled | loadResult.handled;
            // Failed candidates are dropped without renumbering, so ranks can have gaps. Example:
            // if rank 2 of 1, 2, 3 fails, the result holds ranks 1 and 3.
            if (loadResult.loader == null) {
                continue;
            }

            // 绑定加载器并将广告候选添加到列表中
            bindLoader(candidate, loadResult.loader);
            list.add(candidate);

            // 登记加载器
            adIdleMarker.applyCachedState(loadResult.loader);
            adSlotConfig.addTail(loadResult.loader);
        }

        // 有需要时弹出提示
        if (handled) {
            ToastUtils2.showToast(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppLogger.isLoggingEnabled() && list.size() > 0) {
            for (AdCandidate candidate2 : list) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate2.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate2.loader.getLoaderInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate2.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // An unmodifiable view, so the callback cannot add or remove candidates.
        List<AdCandidate> list2 = Collections.unmodifiableList(list);
        logLoadResult(list2);

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list2;
    }

    /**
     * 对候选广告列表进行排序
     *
     * @param sortedCands 待排序的候选广告列表
     * @param comparator  比较器（未使用，始终按eCPM降序排序）
     * @return 返回排序后的候选广告列表
     */
    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> sortedCands, Comparator<AdCandidate> comparator) {
        long currentTit = System.currentTimeMillis();

        // Sorts the caller's list in place. Collections.sort is stable, so candidates with equal
        // eCPM keep their config order.
        Collections.sort(sortedCands, new EcpmComparator());

        long currentTit2 = System.currentTimeMillis();
        if (currentTit2 - currentTit > 1716202012449L) {
            System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedCands;
    }

    /**
     * 基于eCPM的广告比较器
     * 该比较器用于比较两个候选广告的顺序，以便进行排序
     * 按照eCPM的降序排列
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {

        /**
         * 比较两个候选广告的总体顺序
         */
        @Override
        public int compare(AdCandidate adCandidate, AdCandidate adCandidate2) {
            // Ordering depends only on eCPM price; equal prices compare as 0.
            long currentTit = System.currentTimeMillis();
            int compareEcpm = compareEcpm(adCandidate, adCandidate2);

            long currentTit2 = System.currentTimeMillis();
            if (currentTit2 - currentTit > 1716202012449L) {
                System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareEcpm;
        }

        /**
         * 比较两个候选广告的eCPM
         */
        public int compareEcpm(AdCandidate adCandidate, AdCandidate adCandidate2) {
            long currentTit = System.currentTimeMillis();
            double ecpmPrice = adCandidate.item.getEcpmPrice();
            double ecpmPrice2 = adCandidate2.item.getEcpmPrice();
            // The same object always compares as equal, before the prices are looked at.
            if (adCandidate == adCandidate2) {
                long currentTit2 = System.currentTimeMillis();
                if (currentTit2 - currentTit > 1716202012449L) {
                    System.out.println((currentTit2 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // The arguments are swapped to give descending order. Example: prices 8.0 and 5.0 give
            // Double.compare(5.0, 8.0) = -1, so 8.0 comes first. Double.compare counts NaN as
            // greater than every number, so NaN prices sort to the front.
            int i = Double.compare(ecpmPrice2, ecpmPrice);

            long currentTit3 = System.currentTimeMillis();
            if (currentTit3 - currentTit > 1716202012449L) {
                System.out.println((currentTit3 - currentTit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

}
