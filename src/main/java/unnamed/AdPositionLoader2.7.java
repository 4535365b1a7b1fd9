package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdPositionLoader2 {
    private final AdRequestHandler reporter;
    private final String positionKey;
    private int adPositionType2;
    public String adId;
    private Context context;
    private String logTag;
    private AdSlotState bidResult;
    private WeightedRecord adListener;
    private StringBuilder logBuffer;
    private AdWaterfall listener;
    private boolean isLoaded;
    private boolean loading;
    private int flags = 0;
    private boolean fallbackEnabled = false;
    private AdLoader cachedLoader = null;
    private AdLoaderPool2 adStrategy;
    private AdLoader currentLoader;
    private AdCallback4 callback;

    public void setPositionWeight(String channelKey, int weight) {
        long startTime = System.currentTimeMillis();
        getEntry(channelKey).setAttempts(weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPositionWeight(String channelKey) {
        long startTime = System.currentTimeMillis();
        int weight = getEntry(channelKey).getAttempts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public int chainLength() {
        long startTime = System.currentTimeMillis();
        AdWaterfall parentListener = listener;
        if (parentListener instanceof AdLoadController3) {
            parentListener = ((AdLoadController3) parentListener).getParent2();
        }
        int depth = 0;
        while (parentListener != null) {
            parentListener = parentListener.getParent();
            depth++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public AdSourceConfig getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            AdSourceConfig config = loader.getSourceConfig();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    public boolean isNetworkAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasPositionLoader(String channelKey) {
        long startTime = System.currentTimeMillis();
        boolean result = getEntry(channelKey).getActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void releaseCache() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void resetRequester() {
        long startTime = System.currentTimeMillis();
        if (AppInitializer.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.reportFailure(bidResult != null ? bidResult.getRequestId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity, int adType, AdSlotState adSlotChild) {
        long startTime = System.currentTimeMillis();
        if (adSlotChild != null) {
            bidResult = adSlotChild;
        }
        ThreadUtils2.postToMainThread(() -> showAdInActivity(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canShowChainAd() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener.canShow()) {
                boolean result = !shouldFilterByEcpm(null, getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public ApiResult getRequestConfig() {
        long startTime = System.currentTimeMillis();
        ApiResult result = this.reporter.getRequestData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isCacheAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reloadAll() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().isAdReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reloadFromStart() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlags(1);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdForActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.loadAd(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionEnabled(String id, boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.getEntry(id).getState().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeLoader(String id, AdLoader provider) {
        long startTime = System.currentTimeMillis();
        getCache().putLoader(id, provider);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPool2 getCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderPool2 strategy = this.adStrategy;
        if (strategy != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        // The pool is created lazily, its kind chosen by the position's cache mode
        if (usesSharedCache()) {
            this.adStrategy = AdCacheManager.sharedPool(adId);
        } else if (usesGlobalCache()) {
            this.adStrategy = AdCacheManager.globalPool(adId);
        } else {
            this.adStrategy = AdCacheManager.positionPool(adId);
        }
        AdLoaderPool2 result = this.adStrategy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isVideoAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void prepareChainLoader() {
        long startTime = System.currentTimeMillis();
        handleLoadTimeout(getActiveLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSplashAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        if (adListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = adListener.getWeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public void reloadPartial() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLoadCountText() {
        long startTime = System.currentTimeMillis();
        String result = adPositionType2 + "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader currentSelected = listener != null ? listener.peekLoader() : null;
        if (currentSelected != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPlacementCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.isBiddingType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getPriority() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSelected.getWeight() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener.getPlacementId());
        }

        // Fall back to a cached loader when the waterfall offers none usable
        if (fallbackEnabled && (currentSelected == null || currentSelected.isExpired())) {
            currentSelected = loadBestLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentSelected;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = isLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBannerAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader selectBestCachedLoader(boolean includeShared, boolean strict) {
        long startTime = System.currentTimeMillis();
        String positionCacheKey = getPositionCacheKey();
        String sharedCacheKey = getSharedCacheKey();
        String typeKey = getLoadCountText();
        String defaultCacheKey = getDefaultCacheKey();
        List list = new ArrayList<>();
        if (includeShared) {
            list.add(AdCacheManager.sharedCache().bestLoader(sharedCacheKey, strict));
        }
        list.add(AdCacheManager.typeCache().bestLoader(typeKey, getStyleKey(), getSizeKey(), strict));
        list.add(AdCacheManager.positionCache().bestLoader(positionCacheKey, strict));
        PositionConfigBean bean = PositionConfigStore.get(positionKey);
        if (PositionConfigChecker.getInstance().isDefaultEnabled(positionKey, bean)) {
            list.add(AdCacheManager.defaultCache().defaultLoader(defaultCacheKey));
        }
        // The best candidate ends up first
        Collections.sort(list, new AdLoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
