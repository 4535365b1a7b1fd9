package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    /** 广告位ID */
    private final String positionKey;
    private final Handler handler;
    private final AdRequestHandler reporter;

    private AdLoader currentLoader;
    private LoaderChain listener;
    private AdLoaderPool2 adStrategy;

    /** 流程控制标志位 */
    private int flags = 0;
    private int adPositionType2;

    /** 自定义广告单元ID（优先级高于positionKey） */
    private String vAdPosId;

    public volatile boolean finished;

    /** 列表项缓存映射：key-列表项标识，value-列表项 */
    private final Map<String, RequestState> entryMap = new ConcurrentHashMap<>();

    private StringBuilder logBuffer;
    private AdLoader cachedLoader = null;
    private AdCallback bidResult;
    private boolean isPreloaded;
    private BottomAdPoolHolder adResponse;
    private String logTag;
    private String adExtra;

    private BaseAdLoadCallback adListener2;

    public AdListener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdLoadCallback adListener2 = this.adListener2;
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
        BaseAdLoadCallback callback = this.adListener2;
        if (callback != null) {
            callback.onAdClosed();
        }
        AdLoader activeLoader = getActiveLoader();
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
        boolean hasFlag = hasFlag(4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void showAd(Activity activity, int form) {
        long currentTimeMillis = System.currentTimeMillis();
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
        entry.setLimit(entry.getLimit() + 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置2048和2后加载
     */
    public void setupFlagsDefault() {
        long currentTimeMillis = System.currentTimeMillis();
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

    public AdCallback getBidResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback iVar = this.bidResult;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iVar;
    }

    public void postCleanup() {
        long currentTimeMillis = System.currentTimeMillis();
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
        long currentTimeMillis = System.currentTimeMillis();
        RequestState entry = getEntry(unitId);
        AdPositionConfig sourceConfig = baseAd.getStatBean();
        AdPositionConfig n = entry.getListener();
        if (n != null) {
            n.setAlias3(sourceConfig.getLegacyValue());
            n.setPositionName(sourceConfig.getPositionName());
            n.setPath2(sourceConfig.getContent());
            n.setAddress(sourceConfig.getAddress());
            n.setLatency(sourceConfig.getBaseRate());
            n.setRatio2(sourceConfig.getEffectiveRate());
            n.setPrimary(sourceConfig.isEnabled());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012490L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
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
        AdLoader loader = getCache().obtainLoader(sdkName, unitId, adventType);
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
        if (isPresetEnabled()) {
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
            if (n.getPosition() > 0) {
                n.setPriority3(n.getPosition());
            } else {
                n.setPriority3(2);
            }
            BidConfig.Document document = adInfo2.config;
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

}
