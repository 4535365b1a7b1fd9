package unnamed;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告请求的加载器：按请求（{@link AdRequestBuilder}）加载、展示广告，回调交给请求上的监听。
 * 具体的加载与展示由子类完成（{@link AdLoaderController}）。
 */
public abstract class AdLoader3 {

    private static Builder config;

    private final AdRequestBuilder request;

    public AdLoader3(AdRequestBuilder request) {
        this.request = request;
    }

    /** 展示已加载的广告 */
    public abstract void load(Activity activity, AdRequestBuilder request);

    /** 开始加载（预加载） */
    public abstract void requestLoad();

    /** 加载并在就绪后展示 */
    public abstract void requestShow();

    /** 开始播放/继续 */
    public abstract void show();

    public abstract void stop();

    public abstract void destroy();

    /** 结束当前这次展示 */
    public abstract void dismiss();

    public abstract boolean isReady();

    public abstract AdInfo2 getAdInfo();

    /** 已加载的广告源加载器 */
    public abstract AdLoader getLoadedAd();

    public abstract void onActivityPause(Activity activity);

    public abstract void onActivityResume(Activity activity);

    public AdRequestBuilder getRequest() {
        return request;
    }

    public AdRequestBuilder getAdRequest() {
        return request;
    }

    public AdRequestBuilder getParams() {
        return request;
    }

    public void setListener(AdListener3 listener) {
        request.setAdListener(listener);
    }

    public void show(Activity activity) {
        load(activity, request);
    }

    public void load() {
        requestShow();
    }

    public void request() {
        requestShow();
    }

    public void preload() {
        requestLoad();
    }

    public void prepare() {
        dismiss();
    }

    public void prepareShow() {
        dismiss();
    }

    public void refresh() {
        requestLoad();
    }

    public void start() {
        show();
    }

    public void present(Activity activity) {
        onActivityResume(activity);
    }

    public void pause() {
        onActivityPause(ActivityUtils.getTopActivity());
    }

    public void resume() {
        onActivityResume(ActivityUtils.getTopActivity());
    }

    /**
     * 广告层初始化：配置已设置后初始化广告位配置
     */
    public static void initialize() {
        if (config == null) {
            AppLogger.warn(AdLoader3.class.getSimpleName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdConfigManager.getInstance().initPositionConfig();
        new CacheMonitorController().registerToBus();
        AdPreloadManager.getInstance().startProdLoad();
        AdPreloadManager.getInstance().startBottomPool();
    }

    public static Builder getConfig() {
        return config;
    }

    /**
     * 广告层配置
     */
    public static class Builder {

        private final Application application;

        private String title;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Application getApplication() {
            return application;
        }

        public String getTitle() {
            return title;
        }

        public Builder build() {
            config = this;
            return this;
        }
    }
}
