package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位加载控制：负责广告位的加载、展示以及缓存广告的复用。
 */
public class AdPositionLoader2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context context;

    private String vAdPosId;
    private int adPositionType2;
    private String adPositionTypeName;

    private final String positionKey;
    private final String requestId;

    private AdCallback4 callback;
    private AdWaterfall listener;
    private AdSlotState bidResult;
    private NamedValue adEnvironment;

    private boolean isPreloaded;
    private boolean isLoaded;

    private AdListenerGroup adListener2;
    private long lastLoadTime;
    private long intervalMillis;
    private final AdRequestHandler reporter;
    private AdLoaderPool2 adStrategy;

    private String adExtra;
    private String logTag;

    private final Map<String, RequestState> entryMap = new ConcurrentHashMap<>();
    private boolean fallbackEnabled = false;
    /**
     * 最近一次用于展示的广告对象
     */
    private AdLoader cachedLoader = null;
    private boolean loading;
    private static final int FLAG_LOW = 0x2;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_64 = 0x40;
    private int flags = 0;
    private static final int CHUNK_SIZE = 128;

    public static void showAdTimed(AdPositionLoader2 other, Activity activity, int regulateBehavior, final PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        other.showAd(activity, regulateBehavior, positionConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static AdLoader selectLoaderFor(AdPositionLoader2 other, PositionConfigBean positionConfig, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = other.selectLoader(positionConfig, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012491L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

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
        if (this.listener != null) {
            if (AppInitializer.isDebugMode()) {
                AdLoader pluginAdLoader = this.getActiveLoader();
                if (pluginAdLoader != null && !pluginAdLoader.hasShown() && !isPreloaded) {
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            isPreloaded = false;
            this.listener.release();
        }
        long now = SystemClock.uptimeMillis();
        long startTime = now - this.intervalMillis;
        boolean isHealthWay =
                this.isNativeAllowed() || this.isBannerAllowed() ||
                        this.isSplashAllowed() || this.isInterstitialAllowed() || hasFlag1024();
        final AdLoaderFactory5.AdLoadRequest request = new AdLoaderFactory5.AdLoadRequest();
        request.positionId = positionId;
        request.requestId = requestId;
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

    public static AdPositionLoader2 cloneController(AdPositionLoader2 other) {
        long currentTimeMillis = System.currentTimeMillis();
        Context appContext = other.context;
        if (appContext == null) {
            appContext = AppInitializer.getApplication();
        }
        AdSlotState bidResult = other.bidResult;
        if (bidResult != null) {
            bidResult.clear();
        }
        AdPositionLoader2 controller = new AdPositionLoader2(appContext, other.adEnvironment, other.bidResult);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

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
            fallbackEnabled = true;
            cachedLoader = adLoader;
            this.showCachedAd(act, regulateBehavior);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        vAdPosId = positionConfig.getVAdPosId();
        adPositionType2 = positionConfig.getAdPositionType();
        adPositionTypeName = positionConfig.getAdPositionTypeName();

        AdLoader bestLoader = loadBestLoader();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
        if (null != bestLoader && !bestLoader.hasShown() && !shouldFilterByEcpm(positionConfig, bestLoader)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isShared() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getBidType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adExtra);
            // 共享的广告对象需先为当前广告位生成副本
            if (bestLoader.isShared()) {
                bestLoader = bestLoader.copyFor(act, this, bidResult, adExtra, adListener2);
                if (bestLoader != null) {
                    AdWaterfall waterfall = this.listener;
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
                    sourceType = listener.getSourceId();
                } else {
                    sourceType = getSourceKey();
                }
                ReportUploader.sendKeyValue(positionKey, sourceType);
                bestLoader.show(act, regulateBehavior, true);
                RequestState requestState = getEntry(sourceType);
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
}
