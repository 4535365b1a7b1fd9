package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.AdConfig2;
import unnamed.AdListener3;
import unnamed.AdListener5;
import unnamed.AdSlotBase;
import unnamed.AdSlotState;
import unnamed.AdSourceConfigManager;
import unnamed.AdSourceTypeMapper;
import unnamed.LoaderChain;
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
    private int index;
    private int bidStatus;
    private int compareStatus;

    private AdLoader next;
    private AdLoader prev;
    private AdLoader upper;
    private AdLoader lower;
    private LoaderChain chain;

    public AdLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem ruleConfig,
                    AdListener5 listener, AdSlotState slotState, String requestId) {
        this(context, adSlot, null, ruleConfig, slotState, requestId);
        this.listener = listener;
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
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void markLoadStarted() {
        loadStarted = true;
    }

    /** 由各平台加载器发起请求 */
    public void startLoad() {
        doLoad();
    }

    /** 没有平台实现的加载器拿不到广告 */
    public void doLoad() {
        callbackLoadFailed(ERROR_NO_AD, failReason);
        onLoadFailed();
    }

    public void onAdLoaded() {
        loadState = STATE_LOADED;
        loaded = true;
        loadFinished = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void onLoadFailed() {
        loadState = STATE_FAILED;
        loaded = false;
        loadFinished = true;
    }

    /** 通知加载失败 */
    public void callbackLoadFailed(int code, String message) {
        failReason = code + ":" + message;
        printLog("load failed " + failReason);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void onLoadFailed(String message) {
        recordError(message);
        onLoadFailed();
    }

    public void notifyLoadFailed(String message) {
        callbackLoadFailed(ERROR_NO_AD, message);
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
        if (adSlot != null) {
            adSlot.onActivity(activity);
        }
        shown = true;
        loadState = STATE_SHOWN;
        if (listener != null) {
            listener.onAdShowed();
        }
        if (adListener != null) {
            adListener.onAdShowed();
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

    @Override
    public String toString() {
        return logTag + "{" + getLoaderName() + ", ecpm=" + ecpm + ", state=" + loadState + "}";
    }
}
