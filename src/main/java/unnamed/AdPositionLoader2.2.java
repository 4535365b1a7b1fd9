package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    private static final int LARGE_LIMIT = 512;
    private static final int SMALL_LIMIT = 8;

    @Deprecated public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});


    private final String positionKey;
    private AdCallback4 callback;
    private final AdRequestHandler reporter;
    private final Handler handler;
    private AdWaterfall listener;
    private final Map<String, RequestState> entryMap = new java.util.concurrent.ConcurrentHashMap<>();
    // 缓存的广告适配器
    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private boolean isLoaded;
    private final AtomicBoolean isTimedOut;
    private String adExtra;
    private boolean loading;

    private void showLoadedAd(PositionConfigBean bean) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (this.cachedLoader != null && this.listener != null) {
                // 给缓存的适配器设置监听器
                this.cachedLoader.setListener(this.listener);
                if (this.cachedLoader.getAdInfo() != null) {
                    this.cachedLoader.setAdData(this.cachedLoader.getAdInfo().getAdData());
                } else {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener);
            }
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBetterLoader(AdLoader adNetLoader, AdLoader extendLoader) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (extendLoader == null) {
                long runningTime = System.currentTimeMillis() - callingMethodId;
                if (runningTime > 1716202012490L) {
                    System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adNetLoader;
            } else {
                if (adNetLoader == null) {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return extendLoader;
                } else if (adNetLoader.getEcpm() < extendLoader.getEcpm()) {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return extendLoader;
                } else {
                    long runningTime = System.currentTimeMillis() - callingMethodId;
                    if (runningTime > 1716202012490L) {
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adNetLoader;
                }
            }
        }
    }

    /**
     * 选出 eCPM 最高的广告加载器
     */
    private AdLoader loadBestLoader() {
        long callingMethodId = System.currentTimeMillis();
        {
            AdLoader[] primaryLoaders = AdLoaderSelector.selectBestLoaders(this.positionKey, this, null, true, false);
            AdLoader primaryLoader;
            if (primaryLoaders != null && primaryLoaders.length > 0) {
                primaryLoader = primaryLoaders[0];
            } else {
                primaryLoader = null;
            }
            if (primaryLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
            }
            AdLoader firstExtendLoader;
            AdLoader secondExtendLoader;
            String sdkConfig = this.getSdkConfig();
            if (sdkConfig != null) {
                firstExtendLoader = createLoader(sdkConfig, this.adExtra, 0);
                if (firstExtendLoader != null) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstExtendLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
                }
                secondExtendLoader = createLoader(sdkConfig, this.adExtra, 1);
                if (secondExtendLoader != null) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondExtendLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adExtra);
                }
            } else {
                secondExtendLoader = null;
                firstExtendLoader = null;
            }

            // 两个扩展广告中取 eCPM 更高的一个
            AdLoader extendLoader = secondExtendLoader;
            if (extendLoader == null || firstExtendLoader != null && firstExtendLoader.getEcpm() > extendLoader.getEcpm()) {
                extendLoader = firstExtendLoader;
            }
            // eCPM 相同时优先使用扩展广告
            AdLoader bestLoader = primaryLoader;
            if (extendLoader != null && (primaryLoader == null || !(primaryLoader.getEcpm() > extendLoader.getEcpm()))) {
                bestLoader = extendLoader;
            }

            long runningTime = System.currentTimeMillis() - callingMethodId;
            if (runningTime > 1716202012490L) {
                System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
    }

    private void stop() {
        long callingMethodId = System.currentTimeMillis();
        {
            // 去掉handler
            this.handler.removeCallbacksAndMessages(null);
            this.isTimedOut.compareAndSet(true, false);
            this.isLoaded = true;
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAdInActivity(Activity activity, int containerId) {
        long callingMethodId = System.currentTimeMillis();
        {
            if (!this.isLoading()) {
                if (this.listener != null) {
                    this.reporter.logLoadStart(this, this.positionKey, this.listener.getPlacementId());
                    ReportUploader.sendKeyValue(this.positionKey, this.listener.getPlacementId());
                    this.listener.show(activity, containerId);
                }
            }
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012491L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getCurrentLoader(AdPositionLoader2 instance) {
        long callingMethodId = System.currentTimeMillis();
        {
            AdLoader returnValue0 = instance.currentLoader;
            long runningTime = System.currentTimeMillis() - callingMethodId;
            if (runningTime > 1716202012491L) {
                System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue0;
        }
    }

    public static void cacheConfig(AdPositionLoader2 instance, String adNet, PositionConfigBean bean) {
        long callingMethodId = System.currentTimeMillis();
        {
            instance.requestAd(adNet, bean);
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012491L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runOnWorker(ValueHolder outerScope) {
        long callingMethodId = System.currentTimeMillis();
        {
            ThreadUtils2.postToMainThread(() -> {
                this.dispatchReport(outerScope);
            });
        }
        long runningTime = System.currentTimeMillis() - callingMethodId;
        if (runningTime > 1716202012490L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
