package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告位加载器，用于统一管理和调用广告加载逻辑。
 */
public class AdPositionLoader2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_ONE = 1;
    private static final int FLAG_LOW = 2;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int MAX_PENDING_BIDS = 8;
    private static final int CHUNK_SIZE = 128;
    private static final int BUFFER_MEDIUM = 1024;
    private static final int BUFFER_LARGE = 2048;
    public volatile boolean finished;
    public String adId;
    private WeightedRecord adListener;
    private AdWaterfall listener;
    private List<AdListener5> loadingItems = new CopyOnWriteArrayList<>();
    private long adPositionType;
    private int adPositionType2;
    private boolean isLoaded;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;
    private AdCallback4 callback;
    private String adExtra;
    private String vAdPosId;
    private String adPositionTypeName;
    private AdSlotState bidResult;
    private final String positionKey;
    private AdListenerGroup adListener2;
    private int flags = 0;
    private long lastRefreshTime;
    private AdLoadException loadException;
    private String logTag;

    // Clears the given bits from the flag set.
    private void removeFlags(int flag) {
        flags = ~flag & flags;
    }

    public static void registerListenerFor(AdPositionLoader2 positionLoader) {
        positionLoader.registerListener();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getAdPositionType2String() {
        return String.valueOf(adPositionType2);
    }

    public boolean hasFlagOne() {
        return hasFlag(FLAG_ONE);
    }

    public boolean hasFlag256() {
        return hasFlag(256);
    }

    public boolean hasFlag64() {
        return hasFlag(FLAG_64);
    }

    public void setCurrentLoader(AdLoader loader) {
        this.resetFlags();
        this.addFlags(8);
        this.currentLoader = loader;
        this.doLoadAd();
    }

    public boolean checkNextLoader(AdLoader loader) {
        return this.listener != null ? this.listener.isNextLoader(loader) : false;
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean areAllLoaded() {
        AdWaterfall chain = this.listener;
        if (chain == null) {
            return true;
        } else {
            for (; chain != null; chain = chain.getParent()) {
                if (!chain.isAllLoaded()) {
                    return false;
                }
            }

            return true;
        }
    }

    public AdSlotBase getAdSlot() {
        AdLoader loader = this.getActiveLoader();
        AdSlotBase slot = loader != null ? loader.getAdSlot() : null;
        return slot;
    }

    public void setAdReportBuilder(WeightedRecord reportBuilder) {
        this.resetFlags();
        this.addFlags(4);
        this.adListener = reportBuilder;
        this.doLoadAd();
    }

    public void loadAdAsync(final Activity activity, final int type) {
        if (!this.isLoading() && this.flags != 0) {
            PositionConfigBean positionConfigBean = PositionCacheStore.getPositionConfig(this.positionKey);
            if (positionConfigBean == null) {
                this.callback = new AdCallback4() {
                    @Override
                    public void onPositionConfig(PositionConfigBean bean) {
                        AdPositionLoader2.showAdTimed(AdPositionLoader2.this, activity, type, bean);
                    }

                    @Override
                    public void report(int sTatus, String desc) {
                        if (AdPositionLoader2.getAdListener(AdPositionLoader2.this) != null) {
                            ValueHolder value = new ValueHolder();
                            value.setPriority(sTatus);
                            value.setName(desc);
                            AdPositionLoader2.getAdListener(AdPositionLoader2.this).onAdConfigure(value);
                        }

                    }
                };
                if (this.isLoaded) {
                    AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                    this.callback.report(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                }
            } else {
                AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey);
                this.showAd(activity, type, positionConfigBean);
            }
        }
    }

    public void loadAdDefault(Activity activity, AdSlotState loadCallback) {
        this.loadAd(activity, -1, loadCallback);
    }

    public String getAdExtra() {
        return adExtra;
    }

    public void bindListener(AdListener5 adListener) {
        adListener2 = new AdListenerGroup(adListener, loadingItems) {
            @Override
            public void onAdStart() {
                AdLogHelper.logStartup(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this));
                ThreadUtils2.postToMainThread(() -> notifyLoadCompleted());
                super.onAdStart();
            }

            private void notifyLoadCompleted() {
                AdRequestHandler handler = AdPositionLoader2.getReporter(AdPositionLoader2.this);
                AdPositionLoader2 positionLoader = AdPositionLoader2.this;
                handler.onLoadCompleted(positionLoader, positionLoader.getActiveLoader());
            }

            @Override
            public void onAdFailed(String errMsg) {
                AppLogger.debugLong(AdPositionLoader2.getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdPositionLoader2.this.hasFlagOne()) {
                    AdLogHelper.logLoadFailed(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), errMsg);
                }

                AdPositionLoader2.runPendingTask(AdPositionLoader2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errMsg)) {
                    AdPositionLoader2.this.finished = true;
                }

                super.onAdFailed(errMsg);
            }

            @Override
            public void onAdLoaded() {
                AdLoader loader = AdPositionLoader2.this.getActiveLoader();
                AppLogger.debugLong(AdPositionLoader2.getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getEcpm() : -1));
                if (AdPositionLoader2.this.shouldFilterByEcpm(null, loader)) {
                    this.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdPositionLoader2.this.hasFlagOne()) {
                        AdLogHelper.logLoader(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), AdPositionLoader2.this.getActiveLoader());
                    }

                    AdPositionLoader2.runPendingTask(AdPositionLoader2.this);
                    super.onAdLoaded();
                    if (AdPositionLoader2.this.isLoading()) {
                        if (loader != null && !loader.isFromCache() && !loader.hasShown() && loader.getCacheDuration() != 0) {
                            if (AdPositionLoader2.this.hasFlag64()) {
                                AdLoaderPool.getPrimaryFactory().cacheLoader(AdPositionLoader2.this.adId, loader);
                            } else {
                                AdLoaderPool.getNamedProvider().storeLoader(AdPositionLoader2.this.adId, loader);
                            }
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdPositionLoader2.setPreloaded(AdPositionLoader2.this, true);
                super.onAdClosed();
            }

            @Override
            public void onAdConfigure(ValueHolder params) {
                AdLogHelper.logWithExtra(AdPositionLoader2.getPlacementKey(AdPositionLoader2.this), params);
                AdPositionLoader2.dispatchValue(AdPositionLoader2.this, params);
                super.onAdConfigure(params);
            }
        };
    }

    public void addListener(AdListener5 adListener) {
        this.loadingItems.add(adListener);
    }
}
