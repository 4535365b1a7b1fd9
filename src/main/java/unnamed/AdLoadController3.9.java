package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends AbstractAdLoadController implements Observer {

    private static final int RETRY_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean cancelled;
    public boolean blocked;
    private AdStrategy3 adConfig;

    public void dispatchLoader(AdLoader loader) {
        long t = System.currentTimeMillis();
        boolean lowEcpm;
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean existing = loaderStates.get(loader);

        if (loader.loaded) {
            boolean consume;
            if (loader.isCacheable() && Boolean.TRUE.equals(existing)) {
                loaderStates.remove(loader);
                consume = true;
            } else {
                consume = (loader.isAvailable() || loader.isPriority()) && blocked;
            }
            if (consume) {
                log.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey());
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                consumeResult(loader);
                notifyLoader(sourceKey, loader);
                if (cancelled && config != null) {
                    config.dispatchToManager(sourceKey);
                }
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1716202012418L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (blocked) {
            if (loader.isCacheable() && loader.isPreloadReady() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStats().setLoadTime(now);
                if (loader.isCacheable()) {
                    loader.getStats().setShowTime(now);
                }
                log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
                ErrorReporter.reportEvent(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            }
            completeChain();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //竞价位低于配置的底价，跳过该loader
        if (config.isBiddingEnabled() && loader.isAvailable()) {
            Double bidLimitEcpm = config.getBidLimitEcpm();
            lowEcpm = loader.getEcpm() < bidLimitEcpm;
            if (lowEcpm) {
                loader.belowFloor = true;
                loader.loaded = false;
                loader.skipped = true;
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.cancel();
        }


        if (!loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isAvailable() && loader.isCacheable() && !loader.loaded && !loader.skipped) {
            loaderStates.put(loader, false);
            scheduleTimeout(loader);
            log.debugUnlimited(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((AbstractBidLoader) loader).beginLoad();
            loader.timer.markStart(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        log.debugUnlimited(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // drop the pending message queued for this loader
        loadStateHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (canShowLoader(loader)) {
            if (loader.loaded) {
                commitResult(loader);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                notifyLoader(sourceKey, loader);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addTail(loader);
            }
            AdLoader head = findBestLoader();
            if (head != null) {
                head.setController(this);
                log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm(), file);
                if (!cancelled) {
                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(head, false);
                    addHead(head);
                }
            }

            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (head != null) {
                    filled = true;
                    log.multi(logTag, tag + head.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getAdInfo().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getStatusMessage(), file);
                }
                scheduleTask();
            } else {
                log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleTask();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canShowAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            adConfig.stop();
        }


        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        onInvalid();
        tryFill(null);
        AdLoader loader = peekLoader();
        if (loader != null) {
            busy = true;
            log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            ThreadUtils2.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + format, file);
            log.multi(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            ThreadUtils2.postToMainThread(this::notifyAdFailed);
        }
        cancelled = true;
        if (config != null) {
            config.dispatchToManager(sourceKey);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012418L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean hasCachedAd() {
        long startTime = System.currentTimeMillis();
        boolean result = findBestLoader2() != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean canShowLoader(AdLoader l) {
        long startTime = System.currentTimeMillis();
        if (l.isAvailable() && l.isCacheable() && l.isPreloadReady() && !l.skipped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = l.belowFloor && l.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012418L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
