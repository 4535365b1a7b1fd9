package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends LoaderChain implements Observer {

    private AdStrategy3 adConfig;
    public LoaderChain adGroup;
    public AdChainLoader adResponse;
    private boolean canShow;
    public boolean cancelled;
    private boolean autoRefresh;
    private AdLoader firstLoader;
    public boolean autoRefresh2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean blocked;

    @Override
    public void resetLoaders() {
        long startTime = System.currentTimeMillis();
        cachedResults.clear();
        if (!adConfig.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012418L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.head;
        AppLogger.info(this.logTag, new StringBuilder().append(this.tag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.useCache
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // Logs the state of every loader in the chain, then resets it
        for (; loader != null; loader = loader.getNext()) {
            String state = loader.isFinished()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : loader.isSucceeded()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : loader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(this.logTag,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logOption);
            loader.reset();
            getConfig().cancelRequest(this.placementId);
        }
        this.mainHandler.postDelayed(this.adConfig.getTimeoutRunnable(), this.timeoutDelay);
        new LoaderTask.Runner(this.adPosition).run();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.head;
        AdLoader adLoader = null;
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walks at most 25 loaders and keeps the ready one with the highest ecpm
        int i;
        for (i = 25; loader != null && i > 0; i--, loader = loader.getNext()) {
            if (canShowLoader(loader) && loader.loaded && loader.valid) {
                if (adLoader != null || loader.ecpm == null) {
                    Double ecpm = loader.ecpm;
                    if (ecpm == null || !(ecpm > adLoader.ecpm)) {
                        continue;
                    }
                }
                adLoader = loader;
            }
        }
        if (i == 0) {
            if (AppLogger.isLoggingEnabled()) {
                AppLogger.debugWithThrowable(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public void setParent2(LoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();
        this.adGroup = loaderChain;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInvalid() {
        long startTime = System.currentTimeMillis();
        if (useCache) {
            updateState();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoaderChain loaderChain = this.adResponse;
        if (loaderChain != null) {
            if (!this.autoRefresh2) {
                AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!loaderChain.reportEnabled && !loaderChain.isChainValid()) {
                AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.autoRefresh2 && !this.blocked) {
            AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.autoRefresh) {
            if (this.cancelled && peekLoader() != null) {
                AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().recordRequest(this.placementId);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.canShow) {
                AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!this.blocked && !isChainValid()) {
            AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getConfig().recordRequest(this.placementId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.blocked) {
            adLoader.setEcpm(0.0d);
        }
        adLoader.finishLoad();
        markLoaded(adLoader);
        if (this.useCache) {
            dispatchLoader(adLoader);
        } else {
            deliverLoader(adLoader);
        }
        if (this.blocked) {
            adLoader.setStatus(2);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getParent2() {
        long startTime = System.currentTimeMillis();
        LoaderChain loaderChain = this.adGroup;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    public void scheduleTask() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> reloadChain(), false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(AdStrategy3 adStrategy3) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adStrategy3;
        this.finished = (adStrategy3 instanceof AdLoadManager4) || (adStrategy3 instanceof AdLoadController2);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
