package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述: 单个广告位请求管理器。
 * 组装广告链路、发起加载、触发上报并维护加载状态。
 */
public class AdPositionLoader2 {
    // 状态标志位，按位组合
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long adMaxRequestTimeoutDuration = 5000L;
    private long lastLoadTime;
    private boolean isLoadedFlag;
    private boolean isLoadingAdChain;
    private BottomAdPoolHolder mHighEcpmData;
    private AdCallback4 adRefreshCallback;
    private long lastImpressTime;
    private AdWaterfall adWaterfall;
    private PositionHelper positionHelper;
    private String adExtra;
    private AdLoader currentAdLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem mHighEcpmConfigItem;
    private AdListenerGroup listenerProxy;
    private String videoPositionId;
    private long refreshInterval;
    private int adType;
    private List<AdListener5> mAdListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isInBidding = new AtomicBoolean();
    private int flags = 0;
    private Context context;
    private final String ownerName;
    private final String cachePositionKey;
    private AdSlotState sessionModel;
    private NamedValue gdtSdkEnv;
    private String videoPositionKey;
    private final AtomicBoolean isTimedOut;
    private final AdRequestHandler adRequestHandler;

    private void startLoad(PositionConfigBean bean, AdLoader loader, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        ClientConfig config = new ClientConfig();
        config.setSettings(this);
        config.setLabel(cachePositionKey);
        config.setPolicy(listenerProxy);
        config.setContext(context);
        config.setHandler(sessionModel);
        config.setDescription(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        config.setTag(tag);
        config.setSize(loader.getLoaderType() == 0 ? 0 : 1);
        AdPositionLoader2 trackingPositionLoader = loader.getPositionLoader();
        if (trackingPositionLoader != null) {
            trackingPositionLoader.isLoadingAdChain = true;
            if (!trackingPositionLoader.isBannerAllowed() && !trackingPositionLoader.isFeedAllowed()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getReportConfig()
                            .setOwner(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportConfig()
                            .setOwner(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (trackingPositionLoader.isFeedAllowed()) {
                loader.getReportConfig().setTag2(bean.getModuleId());
                loader.getReportConfig().setSummary(bean.getModuleName());
                loader.getReportConfig().setAdPosName(bean.getAdPosName());
                loader.getReportConfig().setAdPositionType(bean.getAdPositionType());
                loader.getReportConfig().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }
        adWaterfall = AdChain.createWithLoader(config, loader);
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
        adWaterfall.onError();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> deliverResult());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreload(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ClientConfig config = new ClientConfig();
        config.setSettings(this);
        config.setLabel(cachePositionKey);
        config.setPolicy(listenerProxy);
        config.setContext(context);
        config.setHandler(sessionModel);
        config.setDescription(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        config.setSize(loader.getLoaderType() == 0 ? 0 : 1);
        config.setTag(loader.getRequestTag());
        adWaterfall = AdChain.createWithLoader(config, loader);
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
        adWaterfall.onError();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> onRefreshHssp());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdPositionLoader2 positionLoader, String videoPositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.videoPositionId = videoPositionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoPositionId;
    }

    public static AdCallback4 getCallback(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback4 callback = positionLoader.adRefreshCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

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

    private void markChainStatus(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall waterfall = this.adWaterfall;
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

    private void deliverResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mHighEcpmConfigItem != null) {
            String identifier = ReportUploader.getIdentifier();
            getEntry(identifier).setTimeout(lastLoadTime);
            if (mHighEcpmConfigItem.isSuccess()) {
                new PositionLoadListener(this, identifier).onPositionConfig(mHighEcpmConfigItem);
            } else {
                new PositionLoadListener(this, identifier).report(-1, mHighEcpmConfigItem.errorMsg);
            }
        } else {
            AdListenerGroup listenerProxy = this.listenerProxy;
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

    public static void preloadAd(AdPositionLoader2 positionLoader, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.startPreload(bean, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPendingTask(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.stop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static void loadAd(AdPositionLoader2 positionLoader, PositionConfigBean bean, AdLoader loader, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.startLoad(bean, loader, tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportRequest(PositionConfigBean bean, int adRequestErrorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig reportConfig = new AdPositionConfig();
        AdSlotState slotState = sessionModel;
        if (slotState != null) {
            reportConfig.setRequestKey(slotState.getRequestId());
            reportConfig.setPositionKey(cachePositionKey);
            reportConfig.setName(sessionModel.getRequestId());
            reportConfig.setPayload(sessionModel.getExtras());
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
            reportConfig.setPath(positionConfigBean.getStgName());
            reportConfig.setAddress2(positionConfigBean.getCrowdId());
            reportConfig.setTag2(positionConfigBean.getModuleId());
            reportConfig.setSummary(positionConfigBean.getModuleName());
            reportConfig.setMaxSize(positionConfigBean.getEcpmLimit());
            reportConfig.setAdExtra(adExtra);
        }
        ReportUploader.reportEvent(reportConfig, (getRequestConfig()), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchReport(ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequestHandler.onAdResult(this, (getActiveLoader()), valueHolder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags |= flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportType(AdPositionConfig reportConfig, ApiResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        reportConfig.setRequestId(result.getAccept());
        if (isBannerAllowed()) {
            reportConfig.setRetryCount(3);
        } else if (isFeedAllowed()) {
            reportConfig.setRetryCount(4);
        } else if (isRewardAllowed() || isNativeAllowed()) {
            if (isInterstitialAllowed()) {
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

    public static void dispatchResult(AdPositionLoader2 positionLoader, ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.runOnWorker(valueHolder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdWaterfall getAdChain(AdPositionLoader2 positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall waterfall = positionLoader.adWaterfall;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfall;
    }
}
