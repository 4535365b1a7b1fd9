/*
 * Wraps an AdPositionLoader2 and rebroadcasts its ad events to one settable listener plus any
 * number of added listeners. The constructor gives the loader an internal listener, so events the
 * loader reports pass through that inner object. The inner object forwards most of them first to
 * the single listener, if one is set, and then to each registered listener in the order they were
 * added. Load and reload requests go through the shared AdPreloadCache, and the loader is asked to
 * act itself only when the cache answers false. The remaining methods delegate directly to the
 * loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    //广告实际加载对象
    private final AdPositionLoader2 loader;
    //广告事件监听器
    private AdListener4 listener;
    //广告事件监听器集合
    private final List<AdListener4> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true by requestLoad and to false by requestReload before the cache answers, so it
     * records that a load was requested, not that an ad actually arrived.
     */
    private boolean loaded = false;

    /**
     * 广告控制器内部拦截广告事件
     */
    private final AdListener4 adListenerInner = new AdListener4() {
        @Override
        public void onAdInfoLoaded(ValueHolder minInfo) {

        }

        @Override
        public void onAdError(AdErrorInfo adErrorInfo) {

        }

        @Override
        public void onSkippedVideo() {
            // A listener that is both set here and added to the list receives every forwarded
            // event twice, once from each path.
            if (null != listener) {
                listener.onSkippedVideo();
            }
            for (AdListener5 listener : listeners) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onAdLoaded() {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != listener) {
                listener.onAdLoaded();
            }
            for (AdListener5 listener : listeners) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String desc) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != listener) {
                listener.onAdFailed(desc);
            }
            for (AdListener5 listener : listeners) {
                listener.onAdFailed(desc);
            }
        }

        @Override
        public void onAdInfoUpdated(ValueHolder minInfo) {
            if (null != listener) {
                listener.onAdInfoUpdated(minInfo);
            }
            for (AdListener4 listener : listeners) {
                listener.onAdInfoUpdated(minInfo);
            }
        }

        @Override
        public void onAdShown() {
            if (null != listener) {
                listener.onAdShown();
            }
            for (AdListener5 listener : listeners) {
                listener.onAdShown();
            }
        }

        @Override
        public void onRewardFinished() {
            if (null != listener) {
                listener.onRewardFinished();
            }
            for (AdListener5 listener : listeners) {
                listener.onRewardFinished();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (null != listener) {
                listener.onAdShowFailed();
            }
            for (AdListener5 listener : listeners) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onVideoFinished() {
            if (null != listener) {
                listener.onVideoFinished();
            }
            for (AdListener5 listener : listeners) {
                listener.onVideoFinished();
            }
        }

        @Override
        public void onAdRendered() {

        }

        @Override
        public void onAdClicked() {
            if (null != listener) {
                listener.onAdClicked();
            }
            for (AdListener5 listener : listeners) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (null != listener) {
                listener.onAdClosed();
            }
            for (AdListener5 listener : listeners) {
                listener.onAdClosed();
            }
        }
    };

    /**
     * AdController构造函数
     *
     * @param context 应用上下文
     * @param config  请求广告所需要的配置信息
     */
    public AdController(Context context, @NonNull NamedValue config) {
        // Uses a freshly created AdSlotState and no listener, so events reach outside code only
        // after setListener or addListener.
        this(context, config, new AdSlotState(), null);
    }

    public AdController(Context context, @NonNull NamedValue config, AdSlotState adConfig) {
        this(context, config, adConfig, null);
    }

    public AdController(Context context, @NonNull NamedValue config, AdSlotState adConfig, AdListener4 l) {
        // The listener is stored before the loader is built, so it is already in place when the
        // inner listener is handed over.
        this.listener = l;
        loader = new AdPositionLoader2(context, config, adConfig, adListenerInner);
    }

    /**
     * 设置广告事件回调
     *
     * @param l 广告事件回调
     */
    public void setListener(AdListener4 l) {
        // Replaces any earlier single listener; passing null stops this path because every
        // forwarding step null-checks it, while listeners in the list keep receiving events.
        this.listener = l;
    }


    public void addListener(AdListener4 l) {
        // No duplicate check, so adding the same listener twice makes it receive each event twice.
        listeners.add(l);
    }

    /**
     * 获得广告配置信息
     */
    public AdSlotState getConfig() {
        return loader.getBidResult();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 加载广告, 不显示
     */
    public void requestLoad() {
        loaded = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The controller itself is passed to the cache. When the result is false, the controller
        // falls back to the loader's applyFlags128, posted through MainThreadPoster so it runs on
        // the UI thread whichever thread delivered the result.
        AdPreloadCache.getInstance().requestPreload(this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                // The Boolean is unboxed here, so the cache must deliver a non-null value.
                if (value) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    MainThreadPoster.runOnUiThread(loader::applyFlags128);
                }
            }
        });
    }

    public void requestReload() {
        // Mirrors requestLoad, except that it clears the loaded flag and its fallback on a false
        // result is reloadFromStart.
        loaded = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadCache.getInstance().requestPreload(this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (value) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    MainThreadPoster.runOnUiThread(loader::reloadFromStart);
                }
            }
        });
    }

    /**
     * 展示广告
     */
    public void showAd(Activity activity, AdSlotState adSlotState) {
        // Despite the method name, this hands the activity and slot state to the loader's
        // loadAdDefault.
        loader.loadAdDefault(activity, adSlotState);
    }

    /**
     * 展示广告（以默认广告样式）
     */
    public void showAdDefault(Activity activity) {
        loader.showAd(activity, -1);
    }

    public AdSourceConfig getAdInfo() {
        return loader.getLoaderInfo();
    }

    /**
     * 获得广告加载器
     */
    public AdLoader getAdLoader() {
        return loader.getActiveLoader();
    }

    public String getAdId() {
        return loader.getPositionKey();
    }

    public void bindActivity(Activity activity) {
        loader.loadAdForActivity(activity);
    }

    /**
     * 暂停
     */
    public void pause() {
        // pause resets the loader's requester, and resume calls reloadFromStart, the same call
        // requestReload uses as its fallback.
        loader.resetRequester();
    }

    /**
     * 继续
     */
    public void resume() {
        loader.reloadFromStart();
    }

    /**
     * 销毁广告
     */
    public void release() {
        loader.closeAd();
    }

    /**
     * 结束广告
     */
    public void finish() {
        loader.prepareChainLoader();
    }

    /**
     * 重置广告
     */
    public void start() {
        loader.postCleanup();
    }
}
