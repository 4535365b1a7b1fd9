package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends LoaderChain implements Observer {
    private static final int RETRY_LIMIT = 25;

    private boolean canShow;
    private boolean autoRefresh;
    private AdLoader fallbackLoader;
    private AdLoader firstLoader;
    public AdLoader currentLoader;
    public LoaderChain adGroup;
    public boolean blocked;
    public boolean cancelled;
    public boolean expired;
    public boolean autoRefresh2;
    public boolean fallbackEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void runLoadCycle() {
        long s = System.currentTimeMillis();
        if (cancelled) {
            if (currentLoader != null) {
                AdLoader peekedLoader = peekLoader();
                if (peekedLoader != null && peekedLoader == currentLoader) {
                    long used = System.currentTimeMillis() - s;
                    if (used > 1716202012419L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getChain() != null) {
                    currentLoader.getChain().notifyLoader(sourceKey, currentLoader);
                    if (currentLoader.getListener() != null) currentLoader.getListener().notifyEnd(sourceKey);
                }
            }
            long used = System.currentTimeMillis() - s;
            if (used > 1716202012419L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else if (blocked || expired || isChainValid()) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long used = System.currentTimeMillis() - s;
            if (used > 1716202012419L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdLoader adLoader;
        if (canShow) {
            adLoader = null;
        } else {
            adLoader = findBestLoader2();
        }

        {
            if (adLoader == null) {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore());
            }
        }

        AdLoader bigLoader = null;
        boolean z2adGroupHasMoney = false;
        if (!autoRefresh2) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // The candidate must reach the ecpm of the ad group's winner or runner-up
            if (adLoader != null && adGroup != null) {
                BidInfo defaultBid = adGroup.getDefaultBid();
                AdLoader winner = defaultBid.winner;
                bigLoader = defaultBid.runnerUp;
                double b = adLoader.getEcpm();
                if (winner != null) {
                    double a = winner.getEcpm();
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a);
                    if (b >= a) {
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        z2adGroupHasMoney = true;
                        bigLoader = winner;
                    } else {
                        if (!winner.exhausted) {
                            if (bigLoader == null) {
                                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                z2adGroupHasMoney = true;
                            } else {
                                double f = bigLoader.getEcpm();
                                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bigLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + f);
                                if (b >= f) {
                                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    z2adGroupHasMoney = true;
                                } else {
                                    bigLoader = null;
                                }
                            }
                        } else {
                            bigLoader = null;
                        }
                    }
                } else if (bigLoader != null) {
                    double e = bigLoader.getEcpm();
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bigLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
                    if (b >= e) {
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        z2adGroupHasMoney = true;
                    } else {
                        bigLoader = null;
                    }
                }
            }
            if (!z2adGroupHasMoney) {
                long used = System.currentTimeMillis() - s;
                if (used > 1716202012419L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        if (adLoader != null) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            boolean noDisplay = !config.isBidEnabled();
            boolean isBidMode = config.isBidEnabled();
            Double aDouble = config.getBidLimitEcpm();
            if (isBidMode) {
                if (aDouble != null && adLoader.getScore() < aDouble) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    // Below the bid limit: tell every loaded loader of the chain that it lost to adLoader
                    for (AdLoader chained = adLoader; chained != null; chained = chained.getNext()) {
                        if (chained.hasAd()) {
                            if (chained.isAvailable()) {
                                chained.notifyLoss(adLoader);
                            } else if (chained.started && chained.exhausted) {
                                chained.notifyLoss(adLoader);
                            }
                        }
                    }
                    clearLoaders(false);
                    filled = true;
                    autoRefresh = false;
                    if (currentLoader != null) {
                        LoaderChain chain = currentLoader.getChain();
                        if (chain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(currentLoader, false);
                        }
                        addHead(currentLoader);
                    }
                } else {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimitEcpm(), enabled);
                    noDisplay = true;
                }
            }

            if (noDisplay) {
                if (!z2adGroupHasMoney && (!autoRefresh2 || !fallbackEnabled)) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getScore(), enabled);
                    if (adLoader.getScore() >= currentLoader.getScore()) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader nextLoader = findNextLoader(adLoader);
                        AdLoader current = currentLoader;
                        adLoader.setNext(nextLoader == null || !(nextLoader.getScore() > currentLoader.getScore())
                                ? current : nextLoader);
                        if (adLoader.hasAd() && adLoader.isAvailable()) {
                            autoRefresh = true;
                        }
                        addHead(adLoader);
                    } else {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        filled = true;
                        if (config.isBidEnabled() && config.getBidLimitEcpm() != null
                                && adLoader.getEcpm() >= config.getBidLimitEcpm()) {
                            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + config.getBidLimitEcpm(), enabled);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(adLoader, false);
                            adLoader.setNext(null);
                            if (adLoader.isAvailable()) {
                                if (!adLoader.exhausted) {
                                    cancelled = true;
                                    fallbackLoader = adLoader;
                                    AdLoader timedLoader = adLoader;
                                    mainHandler.postDelayed(() -> onBidLoadTimeout(timedLoader), TIME_OUT);
                                    ((AbstractBidLoader) adLoader).beginLoad();
                                }
                            } else if (adLoader.exhausted) {
                                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                notifyLoader(sourceKey, adLoader);
                                handleLoaded(adLoader);
                            }
                        }
                        if (currentLoader != null) {
                            LoaderChain chain = currentLoader.getChain();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader, false);
                            }
                        }
                        addHead(currentLoader);
                    }
                } else {
                    if (z2adGroupHasMoney) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (autoRefresh2 && fallbackEnabled) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    AdLoader nextLoader = findNextLoader(adLoader);
                    adLoader.setNext(bigLoader == null || !bigLoader.started || !bigLoader.exhausted
                            || nextLoader != null && !(bigLoader.getScore() > nextLoader.getScore()) ? nextLoader : bigLoader);
                    if (adLoader.hasAd() && adLoader.isAvailable()) {
                        autoRefresh = true;
                    }
                    addHead(adLoader);
                }
            }
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (fallbackEnabled) {
                fallback();
                long used = System.currentTimeMillis() - s;
                if (used > 1716202012419L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainStatus, enabled);
            filled = true;
            if (currentLoader != null) {
                LoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeLoader(currentLoader, false);
                }
            }
            addHead(currentLoader);
        }
        afterLoaderSelected();

        if (autoRefresh) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            AdLoader readyLoader = findWinningLoader();
            if (readyLoader == null) {
                if (!filled) {
                    AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                readyLoader.prepare();
            }
            if (readyLoader instanceof AbstractBidLoader && readyLoader.hasAd() && readyLoader.isAvailable() && !readyLoader.exhausted) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                firstLoader = readyLoader;
                cancelled = true;
                mainHandler.postDelayed(this::startLoading, TIME_OUT);
                ((AbstractBidLoader) firstLoader).beginLoad();
                firstLoader.timer.markTime(SystemClock.uptimeMillis());
                long used = System.currentTimeMillis() - s;
                if (used > 1716202012419L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        {
            adLoader = peekLoader();
            if (adLoader != null) {
                if (adLoader.hasAd() || adLoader.isPending()) {
                    replaceLoader(adLoader, currentLoader);
                }
                adLoader.prepare();
            }
        }
        reportLoaded_();
        String adLoaderDetails = adLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDetails, enabled);
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        tryFill(adLoader);
        AdLoader loader = peekLoader();
        String loaderDetails = loader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDetails, enabled);

        ThreadUtils2.postToMainThread(this::dispatchLoadResult);
        cancelled = true;
        AdManager adManager = config;
        if (adManager != null) {
            adManager.dispatchToManager(sourceKey);
        }
        long used = System.currentTimeMillis() - s;
        if (used > 1716202012419L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
