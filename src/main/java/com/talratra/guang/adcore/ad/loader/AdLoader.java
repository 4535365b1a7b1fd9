package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.AdChain;
import unnamed.AdChainLoader;
import unnamed.AdConfig2;
import unnamed.AdConfig6;
import unnamed.AdLoadController3;
import unnamed.AdLoaderManager;
import unnamed.AdLoader2;
import unnamed.AdListener3;
import unnamed.AdListener5;
import unnamed.AdPositionConfig;
import unnamed.AdPositionLoader2;
import unnamed.AdResult;
import unnamed.AdRequestController;
import unnamed.AdSlotBase;
import unnamed.AdSlotState;
import unnamed.AdSourceConfig;
import unnamed.AdSourceConfigManager;
import unnamed.AdSourceTypeMapper;
import unnamed.BannerListener;
import unnamed.BaseNativeAd;
import unnamed.Document;
import unnamed.LoaderChain;
import unnamed.NamedValue;
import unnamed.PositionCacheStore;
import unnamed.StatBean;

/**
 * 所有广告加载器的基类：持有广告源配置、加载状态、价格，并以 prev/next 组成加载链（瀑布流）。
 */
public abstract class AdLoader {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_LOADED = 5;

    public static final int ERROR_NO_AD = -1;

    /** 服务端竞价 */
    public static final int BID_TYPE_S2S = 5;

    public final Context context;
    public final Context appContext;
    public final AdSlotBase adSlot;
    public final AdConfig2 adConfig;
    public final PositionConfigBean.PositionConfigItem ruleConfig;
    public AdListener5 listener;
    public AdListener3 adListener;
    public AdCallback callback;
    public final AdSlotState slotState;

    /** 广告位 ID */
    public String positionId;
    public String adPositionId;
    public String requestId;
    /** 构造时传入的标记（请求 ID / 配置标记名） */
    public String tag;
    /** 平台代码位 */
    public String codeId;
    public String posId;
    public String placementId;
    /** 广告平台分配给本应用的 ID */
    public String appId;
    public String logTag;
    public String sceneId;
    public final StatBean statistics = new StatBean();

    public int loadState = STATE_IDLE;
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loaded;
    public boolean shown;
    public String failReason;

    public double ecpm;
    private boolean fixedEcpm;
    public int priority;
    /** 广告位的实时竞价方式（服务端下发；{@link #BID_TYPE_S2S}：服务端竞价） */
    public int bidType;
    private int index;
    protected int bidStatus;
    private int compareStatus;

    // ---- 链与缓存池使用的状态（字段由加载链直接读写）
    /** 竞价 / 比价得到的价格，未出价时为空 */
    public Double price;
    /** 所在候选列表中的名次 */
    public int rank;
    /** 价格低于广告位底价 */
    public boolean belowFloor;
    /** 被链跳过（未参与本轮展示） */
    public boolean skipped;
    /** 链上已把它之后的加载器都尝试完 */
    public boolean exhausted;
    /** 已开始加载 */
    public boolean started;
    /** 加载成功（各调用方的同义字段，随加载状态一起更新） */
    public boolean loadSucceed;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean isLoadSuccess;
    public boolean succeeded;
    public boolean isLoadFinished;
    /** AdLoadController3 读的加载成功（AdChain 同一处读 loadSuccess） */
    public boolean l11l1Iil;
    /** 已被一次请求取走（缓存池与控制器不再把它交给别的请求；取走它的链仍可展示） */
    public boolean consumed;
    /** 仍可展示（未销毁、未过期） */
    public boolean valid = true;
    /** 必须等到结果才能决定展示 */
    public boolean required;
    /** 已拿到价格 */
    public boolean ecpmReady;
    /** 展示时以实际价格更新 eCPM */
    public boolean updateEcpmOnShow;
    /** 成功后可提前结束低优先级的等待 */
    public boolean priorityAdvancing;
    /** 原生类广告源加载到的广告（供渲染与展示回调） */
    public BaseNativeAd<?> adWrapper;
    /** 在链中可被加载 */
    public boolean active = true;
    public String name;
    public String sourceKey;
    public int sourceId;
    public int adSourceId;

    private AdLoader next;
    private AdLoader prev;
    private AdLoader upper;
    private AdLoader lower;
    private LoaderChain chain;
    private AdListener5 relay;
    private AdListener5 relayTarget;

    public AdLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem ruleConfig,
                    AdListener5 listener, AdSlotState slotState, String requestId) {
        this(context, adSlot, null, ruleConfig, slotState, requestId);
        this.listener = relay(listener);
    }

    /** 平台加载器把加载成功直接报给 listener：经 {@link #onAdLoaded()} 记下结果、告诉所在的链，其余事件原样转交 */
    private AdListener5 relay(AdListener5 target) {
        if (target == null) {
            return null;
        }
        relayTarget = target;
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> type : c.getInterfaces()) {
                if (Modifier.isPublic(type.getModifiers()) && !types.contains(type)) {
                    types.add(type);
                }
            }
        }
        relay = (AdListener5) Proxy.newProxyInstance(AdListener5.class.getClassLoader(), types.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    if (method.getName().equals("onAdLoaded") && method.getParameterCount() == 0) {
                        onAdLoaded();
                        return null;
                    }
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        return relay;
    }

    public AdLoader(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem ruleConfig,
                    AdListener3 adListener, AdCallback callback, String requestId) {
        this(context, null, adConfig, ruleConfig, null, requestId);
        this.adListener = adListener;
        this.callback = callback;
    }

    private AdLoader(Context context, AdSlotBase adSlot, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem ruleConfig,
                     AdSlotState slotState, String requestId) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.adSlot = adSlot;
        this.adConfig = adConfig;
        this.ruleConfig = ruleConfig;
        this.slotState = slotState;
        this.requestId = requestId;
        this.tag = requestId;
        this.codeId = adSlot != null ? adSlot.resolveCodeId() : (ruleConfig != null ? ruleConfig.getAdId() : null);
        this.posId = codeId;
        this.placementId = codeId;
        this.appId = lookupAppId(ruleConfig);
        if (ruleConfig != null) {
            this.bidType = ruleConfig.getBidStrategyType();
            this.positionId = ruleConfig.getAdPositionId();
            this.priority = ruleConfig.getPriorityS();
            if (ruleConfig.getThirdEcpm() != null) {
                this.ecpm = ruleConfig.getThirdEcpm();
            }
        }
        this.adPositionId = positionId;
        this.logTag = getClass().getSimpleName();
    }

    /** 按平台名取服务端下发的应用 ID；配置尚未载入时为空 */
    private static String lookupAppId(PositionConfigBean.PositionConfigItem item) {
        if (item == null || item.getAdPlatform() == null) {
            return null;
        }
        try {
            AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(item.getAdPlatform().toUpperCase());
            return config != null ? config.appId : null;
        } catch (IllegalStateException notInitialized) {
            return null;
        }
    }

    // ---------------------------------------------------------------- 加载流程

    /** 开始加载：未启用的广告源直接按失败处理 */
    public void load() {
        if (!isEnabled()) {
            markFail("disabled");
            return;
        }
        if (loadState == STATE_IDLE) {
            prepareLoad();
        }
        startLoad();
    }

    /** 进入加载中状态并记录开始时间 */
    public void prepareLoad() {
        loadState = STATE_LOADING;
        loadFinished = false;
        loaded = false;
        failReason = null;
        statistics.setLoadStartTime(SystemClock.uptimeMillis());
    }

    /** 回到未加载状态，可以重新加载 */
    public void resetState() {
        loadState = STATE_IDLE;
        loadStarted = false;
        loadFinished = false;
        loaded = false;
        failReason = null;
        started = false;
        exhausted = false;
        syncResult();
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void markLoadStarted() {
        loadStarted = true;
        started = true;
    }

    /** 由各平台加载器发起请求 */
    public void startLoad() {
        doLoad();
    }

    public void doLoad() {
        loadAd();
    }

    /** 向广告平台请求广告，由各平台加载器实现；没有平台实现的加载器拿不到广告 */
    public void loadAd() {
        callbackLoadFailed(ERROR_NO_AD, failReason);
        onLoadFailed();
    }

    public void onAdLoaded() {
        loadState = STATE_LOADED;
        loaded = true;
        loadFinished = true;
        loadedTime = SystemClock.uptimeMillis();
        syncResult();
        if (chain != null) {
            // 链上的加载器把结果交给链，由链选出广告并告诉监听者
            chain.doLoad(this);
            return;
        }
        AdListener5 target = listener == relay ? relayTarget : listener;
        if (target != null) {
            target.onAdLoaded();
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void onLoadFailed() {
        loadState = STATE_FAILED;
        loaded = false;
        loadFinished = true;
        syncResult();
        if (chain != null) {
            chain.doLoad(this);
        }
    }

    /** 把加载结果写到各个同义字段 */
    private void syncResult() {
        loadSucceed = loaded;
        loadSucceeded = loaded;
        loadSuccess = loaded;
        isLoadSuccess = loaded;
        succeeded = loaded;
        l11l1Iil = loaded;
        isLoadFinished = loadFinished;
    }

    /** 通知加载失败 */
    public void callbackLoadFailed(int code, String message) {
        failReason = code + ":" + message;
        printLog("load failed " + failReason);
        if (adListener != null) {
            adListener.onAdFailed(message);
        } else if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public void onLoadFailed(String message) {
        recordError(message);
        onLoadFailed();
    }

    public void notifyLoadFailed(String message) {
        callbackLoadFailed(ERROR_NO_AD, message);
    }

    public void notifyLoadFailed() {
        notifyLoadFailed(failReason);
    }

    public void markLoadFailed() {
        onLoadFailed();
    }

    public void finishLoad() {
        loadFinished = true;
    }

    /** 记下失败原因 */
    public void recordError(String message) {
        this.failReason = message;
        printLog("error " + message);
    }

    /** 记下失败原因并通知监听者 */
    public void reportError(String message) {
        recordError(message);
        notifyLoadFailed(message);
    }

    public void markFail(String reason) {
        this.failReason = reason;
        onLoadFailed();
    }

    /** 当前加载器失败后交给链上的下一个 */
    public void loadNext() {
        if (next != null) {
            next.load();
        } else if (listener != null) {
            listener.onAdFailed(failReason);
        }
    }

    public boolean isIdle() {
        return !loadFinished;
    }

    public boolean isEnabled() {
        if (adConfig != null) {
            return adConfig.isEnabled();
        }
        return adSlot == null || adSlot.enabled;
    }

    public boolean isReady() {
        return loadState == STATE_LOADED;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoadSucceed() {
        return loadFinished && loaded;
    }

    public boolean isFailed() {
        return loadState == STATE_FAILED;
    }

    public boolean isShown() {
        return shown;
    }

    public int getLoadState() {
        return loadState;
    }

    // ---------------------------------------------------------------- 展示

    public void onActivityStart(Activity activity) {
        if (isReady()) {
            showAdView(activity);
        }
    }

    public void showAdView(Activity activity) {
        showAd(activity);
        shown = true;
        loadState = STATE_SHOWN;
        AdLoaderManager.getInstance().loadAll(this);
    }

    /** 在页面上展示广告，由各平台加载器实现 */
    public void showAd(Activity activity) {
        onActivity(activity);
    }

    /** 没有自己展示方式的加载器交给广告源的平台实例 */
    public void onActivity(Activity activity) {
        if (adSlot != null) {
            adSlot.onActivity(activity);
        }
    }

    public void reportResult() {
        printLog("result state=" + loadState + " ecpm=" + ecpm + " fail=" + failReason);
    }

    public void printLog(String message) {
        Log.d(logTag, message == null ? "" : message);
    }

    public void destroy() {
        loadState = STATE_CLOSED;
        listener = null;
        adListener = null;
        callback = null;
    }

    public void destroyAd() {
        destroy();
    }

    public void onDestroy() {
        destroy();
    }

    public void release() {
        destroy();
    }

    /** 销毁自己和链上之后的加载器 */
    public void destroyChain() {
        AdLoader current = this;
        while (current != null) {
            AdLoader following = current.next;
            current.destroy();
            current.next = null;
            current.prev = null;
            current = following;
        }
    }

    // ---------------------------------------------------------------- 价格与竞价

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        if (!fixedEcpm) {
            this.ecpm = ecpm;
        }
    }

    public void setEcpm(Double ecpm) {
        if (ecpm != null) {
            setEcpm(ecpm.doubleValue());
        }
    }

    /** 以固定价格参与比价，之后 setEcpm 不再改变价格 */
    public void setFixedEcpm(Double ecpm) {
        if (ecpm != null) {
            this.ecpm = ecpm;
            this.fixedEcpm = true;
        }
    }

    public void setUpperLoader(AdLoader upperLoader) {
        this.upper = upperLoader;
    }

    public void setLowerLoader(AdLoader lowerLoader) {
        this.lower = lowerLoader;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }

    public boolean isBidding() {
        return upper != null || lower != null || bidStatus != 0;
    }

    /** 排序：价格、外部排序、内部排序 */
    public double getScore() {
        return ecpm;
    }

    public int getSubScore() {
        return priority;
    }

    public long getPriority() {
        return ruleConfig != null ? ruleConfig.getWeightL() : 0;
    }

    // ---------------------------------------------------------------- 链

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public LoaderChain getChain() {
        return chain;
    }

    public void setChain(LoaderChain chain) {
        this.chain = chain;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // ---------------------------------------------------------------- 配置

    public AdSourceType getSourceType() {
        return AdSourceTypeMapper.resolveSourceType(this);
    }

    public AdSlotBase getConfig() {
        return adSlot;
    }

    public AdSlotBase getAdSlot() {
        return adSlot;
    }

    public AdSlotBase getSlot() {
        return adSlot;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public PositionConfigBean.PositionConfigItem getRuleConfig() {
        return ruleConfig;
    }

    /** 广告源配置 */
    public PositionConfigBean.PositionConfigItem getAdSource() {
        return ruleConfig;
    }

    public PositionConfigBean.PositionConfigItem getSource() {
        return ruleConfig;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getAdType() {
        return ruleConfig != null ? ruleConfig.getAdType() : 0;
    }

    public String getAdId() {
        return ruleConfig != null ? ruleConfig.getAdId() : null;
    }

    public String getSourceId() {
        return getAdId();
    }

    /** 平台代码位 */
    public String getAdUnitId() {
        return adSlot != null ? adSlot.resolveCodeId() : getAdId();
    }

    public String getSourceName() {
        return ruleConfig != null ? ruleConfig.getAdPlatform() : null;
    }

    public String getName() {
        return ruleConfig != null ? ruleConfig.getAdName() : null;
    }

    public String getLoaderName() {
        return getSourceName() + "-" + getAdUnitId();
    }

    public StatBean getStatistics() {
        return statistics;
    }

    public StatBean getStatBean() {
        return statistics;
    }

    // ---------------------------------------------------------------- 加载链、缓存池与上报使用的成员

    /** 缓存方式：加载后入池 / 展示时取池 / 兜底池 */
    public static final int CACHE_LOAD = 1;
    public static final int CACHE_SHOW = 1 << 1;
    public static final int CACHE_FALLBACK = 1 << 2;

    private long loadedTime;
    private long cacheTimestamp;
    private int cacheMode;
    /** 全局配置没有下发本广告类型的过期时间时的缓存有效期（分钟） */
    public static final int DEFAULT_CACHE_MINUTES = 30;
    private boolean loadEnabled = true;
    private boolean showCountLimited = true;
    private boolean riskPreload;
    private boolean shared;
    private int shareCount;
    private Object extras;
    private NamedValue loadConfig;
    private PositionConfigBean positionBean;
    private AdPositionConfig reportConfig;
    private AdPositionLoader2 positionLoader;
    private AdPositionLoader2 secondaryPositionLoader;
    private AdLoader2.AdInfo2 bidInfo;
    private Document.Metrics bidMetrics;

    // ---- 所属的链（瀑布流 / 请求控制器 / 链加载器都是 LoaderChain）

    public LoaderChain getOwner() {
        return chain;
    }

    public LoaderChain getOwnerChain() {
        return chain;
    }

    public LoaderChain getListener() {
        return chain;
    }

    public LoaderChain getParent2() {
        return chain;
    }

    public void setOwner(AdRequestController owner) {
        this.chain = owner;
    }

    public void setOwnerChain(AdChain ownerChain) {
        this.chain = ownerChain;
    }

    public void setListener(LoaderChain listener) {
        this.chain = listener;
    }

    public void setWaterfall(LoaderChain waterfall) {
        this.chain = waterfall;
    }

    public void setController(AdLoadController3 controller) {
        this.chain = controller;
    }

    /** 从自己起沿链找第一个可展示的加载器：本次请求已取走（consumed）的仍由本链展示 */
    public AdLoader findReady() {
        for (AdLoader current = this; current != null; current = current.next) {
            if (current.loaded && !current.shown && current.valid) {
                return current;
            }
        }
        return null;
    }

    /** 从自己起沿链找第一个加载成功的加载器 */
    public AdLoader findSuccessLoader() {
        for (AdLoader current = this; current != null; current = current.next) {
            if (current.isLoadSucceed()) {
                return current;
            }
        }
        return null;
    }

    // ---- 所属广告位

    public AdPositionLoader2 getPositionLoader() {
        return positionLoader;
    }

    /** 被共享给另一个广告位展示时，那个广告位 */
    public AdPositionLoader2 getSecondaryPositionLoader() {
        return secondaryPositionLoader;
    }

    public void bindSession(AdPositionLoader2 positionLoader, String positionId) {
        this.positionLoader = positionLoader;
        setPositionId(positionId);
    }

    /** 缓存中的加载器给另一个广告位使用：记下那个广告位与它的请求参数 */
    public AdLoader copyFor(Activity activity, AdPositionLoader2 positionLoader, AdSlotState slotState,
                            String extras, unnamed.AdListenerGroup listenerGroup) {
        if (positionLoader != this.positionLoader) {
            this.secondaryPositionLoader = positionLoader;
        }
        this.extras = extras;
        markShared();
        return this;
    }

    /** 链展示时取用的加载器：缓存中别的广告位的加载器记下当前广告位，展示事件报给这条链的监听 */
    public AdLoader createShowLoader(Context context, AdPositionLoader2 positionLoader, AdSlotState slotState,
                                     String placementId, unnamed.AdListener4 listener) {
        if (positionLoader != this.positionLoader) {
            this.secondaryPositionLoader = positionLoader;
            markShared();
        }
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
        this.adPositionId = positionId;
    }

    /** 广告位配置，本次请求的上报记录由它生成 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionBean = positionConfig;
        if (positionConfig != null) {
            this.reportConfig = AdPositionConfig.fromConfigBean(positionConfig);
        }
    }

    public void setLoadConfig(NamedValue loadConfig) {
        this.loadConfig = loadConfig;
    }

    /** 重新请求本广告位时使用的请求参数 */
    public NamedValue getNamedValue() {
        return loadConfig;
    }

    public Object getExtras() {
        return extras;
    }

    public void setStartTime(long startTime) {
        statistics.setLoadStartTime(startTime);
    }

    public void setPositionIndex(int index) {
        this.index = index;
    }

    public void setSlotIndex(int index) {
        this.index = index;
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public void setRiskPreload(boolean riskPreload) {
        this.riskPreload = riskPreload;
    }

    /** 是否可以与其它广告源同时发起请求；不能的平台加载器覆写 */
    public boolean supportsSync() {
        return true;
    }

    public boolean isDisabled() {
        return !loadEnabled || !isEnabled();
    }

    // ---- 上报配置与广告信息

    /** 本次请求的上报记录 */
    public AdPositionConfig getPositionConfig() {
        if (reportConfig == null) {
            reportConfig = new AdPositionConfig();
        }
        return reportConfig;
    }

    public AdPositionConfig getReportConfig() {
        return getPositionConfig();
    }

    public AdPositionConfig getAdConfig() {
        return getPositionConfig();
    }

    public AdPositionConfig getStatInfo() {
        return getPositionConfig();
    }

    public AdPositionConfig getConfigInfo() {
        return getPositionConfig();
    }

    public StatBean getStats() {
        return statistics;
    }

    public StatBean getReportBean() {
        return statistics;
    }

    public StatBean getReportKey() {
        return statistics;
    }

    /** 广告源配置 */
    public AdSourceConfig getSourceInfo() {
        AdSourceConfig config = new AdSourceConfig();
        config.setAdSourceType(getSourceType());
        config.setSourceName(getSourceName());
        config.setAppKey(appId);
        config.setPlacementId(placementId);
        config.setAdUnitId(getAdUnitId());
        config.setEnabled(isEnabled());
        return config;
    }

    public AdSourceConfig getSourceConfig() {
        return getSourceInfo();
    }

    /**
     * 平台广告对象里的广告信息（各平台加载器从 SDK 的广告对象中读出）；没有平台广告对象时为空
     */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /** 服务端竞价结果 */
    public void setBidInfo(AdLoader2.AdInfo2 bidInfo, Document.Metrics metrics) {
        this.bidInfo = bidInfo;
        this.bidMetrics = metrics;
    }

    // ---- 标识

    public String getCodeId() {
        return codeId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementCode() {
        return codeId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getPosition() {
        return positionId;
    }

    public String getKey() {
        return getAdId();
    }

    /** 广告源 + 代码位 */
    public String getSourceKey() {
        if (sourceKey != null) {
            return sourceKey;
        }
        return ruleConfig != null ? ruleConfig.getRecordShowCountKey() : getLoaderName();
    }

    public String getUniqueKey() {
        return getSourceKey();
    }

    public String getCacheKey() {
        return getSourceKey();
    }

    public String getAdKey() {
        return getSourceKey();
    }

    public String getRevenueKey() {
        return getSourceKey();
    }

    /** 平台分配给本应用的 ID */
    public String getBundleId() {
        return appId;
    }

    public String getAddress() {
        return positionBean != null ? positionBean.getAddress() : null;
    }

    public String getRequestTag() {
        return tag;
    }

    public String getSessionId() {
        return requestId;
    }

    public String getNetwork() {
        return getSourceName();
    }

    public String getTypeName() {
        return getSourceName();
    }

    public AdSourceType getAdSourceType() {
        return getSourceType();
    }

    public int getAdPosType() {
        return ruleConfig != null ? ruleConfig.getAdPositionType() : 0;
    }

    public int getPositionType() {
        return getAdPosType();
    }

    /** 展示限制按广告位类型分组 */
    public int getGroupId() {
        return getAdPosType();
    }

    public int getAdStyle() {
        return ruleConfig != null ? ruleConfig.getAdStyle() : 0;
    }

    /** 0：瀑布流，1：竞价 */
    public int getLoaderType() {
        return isBidding() ? 1 : 0;
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    /** 客户端比价：与上下游加载器比价 */
    public boolean isClientBidding() {
        return upper != null || lower != null;
    }

    /** 服务端竞价 */
    public boolean isServerBidding() {
        return bidStatus != 0;
    }

    public int getLevel() {
        return priority;
    }

    public int getAtomicPriority() {
        return priority;
    }

    public int getExposePriority() {
        return priority;
    }

    /** 在链 / 池中的位置，越小越先加载 */
    public int getLoadPriority() {
        return index;
    }

    public long getWeight() {
        return getPriority();
    }

    public int getRank() {
        return rank;
    }

    public int getState() {
        return loadState;
    }

    public int getStatus() {
        return loadState;
    }

    // ---- 价格

    /** 出价，未出价时为 eCPM */
    public double getPrice() {
        return price != null ? price : ecpm;
    }

    public double getBidEcpm() {
        return getPrice();
    }

    public double getSortEcpm() {
        return getPrice();
    }

    public boolean hasEcpm() {
        return price != null || ecpm > 0;
    }

    /** 比价输给了 winner */
    public void notifyLoss(AdLoader winner) {
        onBiddingFail(winner);
    }

    /** 竞价失败时通知广告平台，由支持竞价的平台加载器实现 */
    public void onBiddingFail(AdLoader winner) {
        printLog("loss to " + (winner != null ? winner.getLoaderName() : null) + " at " + (winner != null ? winner.getPrice() : 0));
    }

    public void notifyBiddingLoss(AdLoader winner) {
        notifyLoss(winner);
    }

    // ---- 状态

    public boolean hasAd() {
        return loaded && !consumed;
    }

    public boolean hasLoaded() {
        return loaded;
    }

    public boolean hasFailed() {
        return isFailed();
    }

    public boolean hasResult() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isSucceeded() {
        return isLoadSucceed();
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public boolean isPending() {
        return loadState == STATE_LOADING;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isShowing() {
        return loadState == STATE_SHOWN;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isInvalid() {
        return !valid;
    }

    public boolean isExpired() {
        return !valid;
    }

    /** 已加载、未展示、未被取走且仍有效 */
    public boolean isAvailable() {
        return loaded && !shown && !consumed && valid;
    }

    public boolean isUnavailable() {
        return !isAvailable();
    }

    public boolean isAdReady() {
        return isAvailable();
    }

    public boolean isLoaderReady() {
        return isAvailable();
    }

    /** 已加载且未展示，可以放进缓存池 */
    public boolean isCached() {
        return loaded && !shown;
    }

    public boolean hasCache() {
        return isCached();
    }

    public boolean isPreloadReady() {
        return isCached();
    }

    /** 展示之后不再保留 */
    public boolean needsRecycle() {
        return shown || !valid;
    }

    public boolean isReleasable() {
        return shown || isFailed();
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        syncResult();
    }

    /** 链让它开始：未开始的加载器发起加载 */
    public void prepare() {
        if (loadState == STATE_IDLE) {
            load();
        } else {
            prepareLoad();
        }
    }

    public void reset() {
        resetState();
    }

    /** 超时按加载失败处理 */
    public void markTimeout() {
        markFail("timeout");
    }

    public void cancel() {
        active = false;
        loadFinished = true;
        syncResult();
    }

    public void markUsed() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isActive() {
        return active;
    }

    public void markConsumed() {
        consumed = true;
    }

    public void markShared() {
        shared = true;
    }

    public boolean isShared() {
        return shared;
    }

    public void increaseShareCount() {
        shareCount++;
    }

    public void setShowFailMessage(String message) {
        recordError(message);
    }

    /** 已展示的广告不能再交给链展示（被本次请求取走的仍由本链展示） */
    public boolean isBlocked() {
        return shown;
    }

    // ---- AdChainController / AdLoaderUtils / ScoredItem / EcpmSortedLoader / WaterfallStrategy 调用的混淆名，
    //      与 AdRequestController、LoaderChain 里同一处调用的可读名相同

    public void liIll(AdChainLoader owner) {
        this.chain = owner;
    }

    public boolean li1liI() {
        return isBlocked();
    }

    public boolean lI11ii() {
        return isCached();
    }

    public boolean Iil11l1() {
        return isFailed();
    }

    public boolean iII1i() {
        return isBidding();
    }

    public String liilli1iI() {
        return getDebugName();
    }

    public void iIill1(String failReason) {
        setFailReason(failReason);
    }

    public StatBean i1il1li() {
        return getReportBean();
    }

    public void ilI1lIi() {
        release();
    }

    public void iliiII(Activity activity, int requestCode) {
        showAd(activity, requestCode);
    }

    public void IlI1I1(AdLoader2.AdInfo2 bidInfo, Document.Metrics metrics) {
        setBidInfo(bidInfo, metrics);
    }

    /** AdChain.pollLoader 同一处取 getNextLoader() */
    public AdLoader IllIilil() {
        return getNextLoader();
    }

    /** AdChain 同一处日志取 getSourceType() */
    public AdSourceType Iii1ll() {
        return getSourceType();
    }

    /** 按 eCPM 排序 */
    public double illiii1IIl() {
        return getEcpm();
    }

    // ---- 缓存

    public void enableCache() {
        cacheMode |= CACHE_LOAD;
    }

    public void enableShowCache() {
        cacheMode |= CACHE_SHOW;
    }

    public void enableFallbackCache() {
        cacheMode |= CACHE_FALLBACK;
    }

    /** 0：不入池，直接交给广告位 */
    public int getCacheMode() {
        return cacheMode;
    }

    public boolean isDirectCache() {
        return (cacheMode & CACHE_FALLBACK) != 0;
    }

    /** 放入缓存池的时间，0 表示未缓存 */
    public long getCacheTime() {
        return cacheTimestamp;
    }

    public void setCacheTimestamp(long cacheTimestamp) {
        this.cacheTimestamp = cacheTimestamp;
    }

    public void markCached() {
        cacheTimestamp = SystemClock.uptimeMillis();
    }

    public void onCached() {
        markCached();
    }

    public void prepareForCache() {
        markCached();
    }

    public void removeFromCache() {
        cacheTimestamp = 0;
    }

    public boolean isFromCache() {
        return cacheTimestamp != 0;
    }

    public boolean isPreloaded() {
        return cacheTimestamp != 0;
    }

    public boolean isPreloading() {
        return riskPreload && isLoading();
    }

    /** 在缓存池中的有效期（分钟）：全局配置里按广告类型下发的过期时间，未下发时取默认 */
    public int getCacheMinutes() {
        AdConfig6 globalConfig = PositionCacheStore.getAdSourceConfig();
        if (globalConfig != null && globalConfig.positionAdTypeConfigs != null) {
            for (AdConfig6.PositionAdType adTypeConfig : globalConfig.positionAdTypeConfigs) {
                if (adTypeConfig != null && adTypeConfig.adType == getAdType() && adTypeConfig.expireTime > 0) {
                    return (int) adTypeConfig.expireTime;
                }
            }
        }
        return DEFAULT_CACHE_MINUTES;
    }

    /** 缓存池排序的三类：服务端竞价、客户端比价、瀑布流 */
    public boolean isStandardFirstTier() {
        return isServerBidding();
    }

    public boolean isStandardSecondTier() {
        return !isServerBidding() && isClientBidding();
    }

    public boolean isStandardThirdTier() {
        return !isServerBidding() && !isClientBidding();
    }

    /** 加载成功的时间 */
    public long getTimestamp() {
        return loadedTime;
    }

    // ---- 展示

    /** 页面回到前台时继续广告（视频等），由持有平台广告对象的加载器覆写 */
    public void resume() {
        printLog("resume " + getLoaderName());
    }

    public void showAd(Activity activity, int delayMs) {
        showAdView(activity);
    }

    public void show(Activity activity, int behavior, boolean fromPosition) {
        showAdView(activity);
    }

    // ---- 竞价广告源

    public int getBidType() {
        return bidType;
    }

    /** 本广告源要先经服务端竞价拿到价格再加载 */
    public boolean isBidRequired() {
        return bidType == BID_TYPE_S2S;
    }

    /** 参与竞价的广告源覆写为 true */
    public boolean supportsBidding() {
        return isBidRequired();
    }

    /** 服务端竞价：支持竞价的平台加载器先取价、再加载；其余直接加载 */
    public void requestBid() {
        startLoad();
    }

    /** 加载上报：竞价广告源在加载时请求下发的上报地址 */
    public void loadTrackingUrls() {
        printLog("load " + getLoaderName());
    }

    /** 是否可以在展示前预先加载 */
    public boolean isPreloadEnabled() {
        return riskPreload;
    }

    /** 把平台广告对象里的广告信息写进上报记录，由各平台加载器从 SDK 的广告对象读出 */
    public void reportExtras() {
        printLog("extras " + getExtras());
    }

    /** 竞价得到的价格 */
    public void setBidPrice(double bidPrice) {
        this.price = bidPrice;
    }

    /** 竞价广告源可把使用方的渲染回调包一层（计时、上报），默认原样使用 */
    public BannerListener wrapBidRequest(BannerListener listener) {
        return listener;
    }

    /** 竞价广告源可把渲染结果包一层，默认原样使用 */
    public AdResult wrapBidResponse(AdResult result) {
        return result;
    }

    /** 需要页面才能展示的平台（激励视频等）检查是否拿得到页面 */
    public boolean hasActivity() {
        return context instanceof Activity;
    }

    /** 服务端竞价请求用的设备 IP（广告位配置下发） */
    public String getIp() {
        return positionBean != null ? positionBean.getIp() : null;
    }

    /** 服务端激励校验的用户：当前登录用户 */
    public String getUserId() {
        return ComponentManager.getInstance().getUserProvider().getUserId();
    }

    /** 随激励回调带回的数据：本次请求的 ID */
    public String getMediaExtra() {
        return requestId;
    }

    // ---- 日志

    public String getDebugName() {
        return getLoaderName();
    }

    public String getLoaderInfo() {
        return toString();
    }

    public String getDescription() {
        return toString();
    }

    public String getSummary() {
        return getLoaderName() + " ecpm=" + getPrice() + " state=" + loadState;
    }

    public String getStatusMessage() {
        return failReason;
    }

    @Override
    public String toString() {
        return logTag + "{" + getLoaderName() + ", ecpm=" + ecpm + ", state=" + loadState + "}";
    }
}
