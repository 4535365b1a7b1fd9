/*
 * Coordinates a chain of ad loaders: it picks which loader sits at the head of the chain, starts
 * bid loads with timeouts, and tells the listener and the manager when a result is settled. Events
 * come in through update() from an Observable and through the loader callbacks doLoad() and
 * onLoaded(). The useCache flag routes them either to dispatchLoader() and chooseAndDispatch() or
 * to onLoadFinished() and runLoadCycle(); both selection passes are posted to the main thread by
 * scheduleTask() and scheduleReload(). Shared flags tie the passes together: cancelled closes the
 * workflow once a result is delivered, and handleLoadResult() reopens it. loaderStates records
 * which bid loaders have had their MSG_AD_READY timeout fire.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Subclasses supply replaceLoader(), the one abstract method. adConfig must be set through
 * setConfig() before onReset(), onError(), dispatchLoader() or the first-loader timeout can reach
 * it, because those call it without a null check.
 */
public abstract class AdLoadController3 extends LoaderChain implements Observer {
    private static final int                          RETRY_LIMIT                   = 25;
    /**
     * The what value of the delayed messages posted by scheduleTimeout(); that method and
     * dispatchLoader's removeMessages use the literal 1, so the three must stay equal.
     */
    public static final  int                          MSG_AD_READY                  = 1;
    public static final  int                          NOT_SET                       = -1;
    /**
     * Carries the delayed startLoading and loadAd(loader) runnables and the adConfig timeout
     * runnable. Many paths call removeCallbacksAndMessages(null) on it, which cancels every
     * pending task on this handler at once, not just one loader's.
     */
    public final         Handler                      mainHandler                   = new Handler(Looper.getMainLooper());
    private final        Map<AdLoader, Boolean>       loaderFlags                   = new HashMap<>();
    /**
     * When a loader's MSG_AD_READY timeout fires, its entry in loaderStates, reached through
     * getLoaderFlags, becomes TRUE. A TRUE entry lets dispatchLoader consume that loader's later
     * bidding result at once, and it lets isChainReady count a non-required loader as ready once
     * that loader has a result.
     */
    public final         Handler                      handler                       = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (msg.what == MSG_AD_READY) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderFlags(AdLoadController3.this).put(loader, true);
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012418L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * Stays false until handleLoadResult sets it. While it is true, runLoadCycle skips picking a
     * candidate, and onInvalid no longer stops early on the auto-refresh check.
     */
    private      boolean                          canShow                       = false;
    private      AdStrategy3                      adConfig;
    /**
     * Negative means no floor has arrived yet. onPriceUpdate overwrites it with each price, and
     * chooseAndDispatch treats any negative value as "no floor".
     */
    private      double                           floorPrice                    = -1.0;

    /**
     * Set only after finishSelection has settled a winner, so the loss notifications and the chain
     * rebuild run once per controller.
     */
    private boolean finished2 = false;
    /**
     * True when the loader just placed at head has an ad and is available. After selection it
     * makes runLoadCycle and chooseAndDispatch look for a winning AbstractBidLoader to start.
     * onInvalid also reads it.
     */
    private      boolean                          autoRefresh;
    /**
     * The bid loader started after selection, with startLoading as its timeout. onLoadFinished
     * compares the finishing loader with it by identity.
     */
    private      AdLoader                         firstLoader;
    /**
     * The loader started by the bid-limit branch of runLoadCycle, with loadAd(loader) as its
     * timeout. onLoadFinished clears it when that loader reports l11l1Iil.
     */
    private      AdLoader                         fallbackLoader;
    /**
     * adResponse, fallbackLoader2, fallbackEnabled and autoRefresh2 are all written by
     * handleAdResponse. autoRefresh2 becomes true after any response, null included.
     */
    public       AdChainLoader                    adResponse;
    public       AdLoader                         fallbackLoader2;
    public       boolean                          fallbackEnabled;
    public       boolean                          autoRefresh2;
    /**
     * Set by the two timeout runnables. It lets runLoadCycle go on past its entry gate, and it
     * makes onLoadFinished only queue a late first-loader result instead of delivering it.
     */
    public       boolean                          expired;
    public       boolean                          blocked;
    public       boolean                          cancelled;
    public       boolean                          isFinished                    = false;
    /**
     * runLoadCycle casts this to AdChainLoader when autoRefresh2 is false and a candidate exists,
     * so it must be that type in that case. setParent2 writes it and release() releases it along
     * with this chain.
     */
    public       LoaderChain                      adGroup;


    public AdLoadController3(ClientConfig adChainConfig) {
        super(adChainConfig);
    }

    /**
     * Records the chain response and derives the two flags. With a null response, or a response
     * without a current loader, fallbackEnabled becomes true. With a loader present it becomes
     * false. autoRefresh2 becomes true on every path.
     */
    private void handleAdResponse(AdChainLoader chainResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        adResponse = chainResponse;
        if (adResponse == null) {
            fallbackEnabled = true;
            autoRefresh2 = true;
        } else {
            fallbackLoader2 = adResponse.getCurrentLoader();
            if (fallbackLoader2 == null) {
                fallbackEnabled = true;
                autoRefresh2 = true;
            } else {
                fallbackEnabled = false;
                autoRefresh2 = true;
            }
        }
        // A selection pass is scheduled only when the chain is valid or the controller is blocked.
        // Otherwise the response is stored and the event is only logged, and the next loader
        // callback picks it up.
        if (!isChainValid() && !blocked) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        } else if (useCache) {
            scheduleTask();
        } else {
            scheduleReload();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012419L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // True only when every loader in the chain (up to 25) has finished and none succeeded
    private boolean canShowAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty chain skips the loop and returns true. For example, three loaders that all
        // finished and failed return true, while the same chain with its second loader still
        // loading returns false at that loader.
        AdLoader loader = head;
        int i = 25;
        while (loader != null && i > 0) {
            if (loader.isLoadFinished) {
                if (loader.isLoadSuccess) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716202012419L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                i--;
                loader = loader.getNext();
            } else {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012419L) System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // i also reaches 0 when the chain has exactly 25 loaders and ends there, so the debug
        // stack trace logs in that case too.
        if (i == 0 && AppLogger.isLoggingEnabled())
            AppLogger.debugWithThrowable(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012419L)  System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Delivers the head loader as the result. An expired or invalid head is first swapped for
     * fallbackLoader2 through replaceLoader. markConsumed is still called on the loader that was
     * peeked before the swap.
     */
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader peekLoader = peekLoader();
        if (peekLoader != null) {
            if (peekLoader.isExpired() || peekLoader.isInvalid()) replaceLoader(peekLoader, fallbackLoader2);
            peekLoader.markConsumed();
        }
        String str = "";
        if (peekLoader != null)
            str = (StringDecoder.decode(new byte[]{}, new byte[]{})) + peekLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, enabled);
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // onInvalid runs before tryFill, so any request-count increment it makes happens before
        // the head is consumed.
        onInvalid();
        tryFill(peekLoader);
        AdLoader peekLoader2 = peekLoader();
        String str2 = "";
        if (peekLoader2 != null)
            str2 = (StringDecoder.decode(new byte[]{}, new byte[]{})) + peekLoader2.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, enabled);
        // notifyAdLoaded() reads the head when it runs on the main thread, after tryFill, so it
        // reports whatever tryFill left there.
        ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        // Closing the workflow makes later chooseAndDispatch and runLoadCycle passes exit at their
        // entry gate, and makes onPriceUpdate ignore prices, until handleLoadResult clears the
        // flag.
        cancelled = true;
        if (config != null) config.dispatchToManager(sourceKey);
        AdLoader peekLoader3 = peekLoader();
        String saasName2 = "";
        if (peekLoader3 != null) saasName2 = peekLoader3.getPositionId();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + saasName2 + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012418L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by handleLoadResult and startAdLoad to report a settled loader. The loader must be
     * non-null because its position id is read for the log.
     */
    private void notifyAdLoaded(AdLoader currentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) listener.onAdLoaded();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012419L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * A public field written outside this code. The selection paths compare candidates against it
     * and move it back to head when it wins. Several branches call methods on it without a null
     * check, so it has to be set before those branches can run.
     */
    public AdLoader currentLoader;

    /**
     * The runLoadCycle selection pass, used when useCache is false. It gates on the workflow flags
     * and picks the best showable loader. It checks that loader against the ad group's bids and
     * the bid-limit ecpm, links it ahead of a fallback, and then either starts a timed bid load or
     * delivers the head at once.
     */
    private void runLoadCycle() {
        long s = System.currentTimeMillis();
        // A closed workflow does no selection. It only makes sure currentLoader's owning chain
        // hears about currentLoader and its manager is dispatched, unless currentLoader is already
        // this chain's head.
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
                    if (currentLoader.getListener() != null) currentLoader.getListener().getConfig().dispatchToManager(sourceKey);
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
        // After handleLoadResult has set canShow, no candidate is taken, which sends the pass to
        // the null-candidate branch below.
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
        // Without a response-driven refresh, a candidate must beat the ad group's bids to go on. A
        // missing candidate or a missing ad group leaves z2adGroupHasMoney false and ends the
        // pass.
        if (!autoRefresh2) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // The candidate must reach the ecpm of the ad group's winner or runner-up
            if (adLoader != null && adGroup != null) {
                BidInfo defaultBid = ((AdChainLoader) adGroup).getDefaultBid();
                AdLoader winner = defaultBid.bestLoader;
                bigLoader = defaultBid.defaultLoader;
                double b = adLoader.getEcpm();
                if (winner != null) {
                    double a = winner.getEcpm();
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a);
                    // For example, with a candidate at 3.0 and a winner at 2.5, the candidate is
                    // accepted and the winner becomes bigLoader. With the winner at 5.0, the
                    // runner-up decides instead.
                    if (b >= a) {
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        z2adGroupHasMoney = true;
                        bigLoader = winner;
                    } else {
                        // An exhausted winner that outbids the candidate rejects it outright. A
                        // live winner rejects it only if a runner-up exists and also outbids it.
                        // For example, a candidate at 3.0 with the runner-up at 2.0 passes and
                        // keeps that runner-up as bigLoader.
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
            // A rejected candidate ends the pass with the chain unchanged.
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

            // noDisplay starts as the inverse of the flag. Inside bid mode it is set to true
            // unless the candidate falls below the limit. So the placement code below runs in
            // every case except bid mode with a candidate below the limit.
            boolean noDisplay = !config.hasFlag64();
            boolean isBidMode = config.hasFlag64();
            Double aDouble = config.getBidLimitEcpm();
            if (isBidMode) {
                // For example, with a limit of 4.0 and a candidate scoring 3.2, the candidate is
                // dropped and currentLoader is restored as head. A null limit never triggers this
                // branch.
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
                    // Clearing the chain also drops the candidate. filled=true and
                    // autoRefresh=false make the tail of the pass deliver currentLoader instead of
                    // starting a bid load.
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
                // z2adGroupHasMoney is set only when autoRefresh2 is false, and with autoRefresh2
                // false the pass has already returned unless it was set. So this branch runs
                // exactly when autoRefresh2 is true and fallbackEnabled is false. It needs a
                // non-null currentLoader.
                if (!z2adGroupHasMoney && (!autoRefresh2 || !fallbackEnabled)) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getScore(), enabled);
                    // A candidate that matches or beats currentLoader's score is placed at head,
                    // with a fallback linked behind it.
                    if (adLoader.getScore() >= currentLoader.getScore()) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader nextLoader = findBestOtherLoader(adLoader);
                        AdLoader current = currentLoader;
                        // The fallback is the best other loader only when it strictly outscores
                        // currentLoader. For example, with current at 2.0 and the next best at
                        // 2.0, current is linked; with the next best at 2.4, that loader is
                        // linked.
                        adLoader.setNext(nextLoader == null || !(nextLoader.getScore() > currentLoader.getScore())
                                ? current : nextLoader);
                        if (adLoader.hasAd() && adLoader.isAvailable()) {
                            autoRefresh = true;
                        }
                        addHead(adLoader);
                    } else {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        // The candidate lost to currentLoader. When the flag is set, the limit
                        // exists and the candidate's ecpm reaches it, the candidate is detached
                        // from the chain so it can still be loaded on its own.
                        filled = true;
                        if (config.hasFlag64() && config.getBidLimitEcpm() != null
                                && adLoader.getEcpm() >= config.getBidLimitEcpm()) {
                            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + config.getBidLimitEcpm(), enabled);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(adLoader, false);
                            adLoader.setNext(null);
                            if (adLoader.isAvailable()) {
                                if (!adLoader.exhausted) {
                                    // Starting the detached loader closes the workflow and arms
                                    // loadAd(timedLoader) as its timeout. onLoadFinished later
                                    // matches it through fallbackLoader and cancels that timeout.
                                    cancelled = true;
                                    fallbackLoader = adLoader;
                                    AdLoader timedLoader = adLoader;
                                    mainHandler.postDelayed(() -> loadAd(timedLoader), timeout);
                                    ((AbstractBidLoader) adLoader).beginLoad();
                                }
                            } else if (adLoader.exhausted) {
                                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                notifyLoader(sourceKey, adLoader);
                                handleLoadResult(adLoader);
                            }
                        }
                        if (currentLoader != null) {
                            LoaderChain chain = currentLoader.getChain();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader, false);
                            }
                        }
                        // currentLoader is re-added at head even when it had no owning chain to
                        // leave.
                        addHead(currentLoader);
                    }
                } else {
                    if (z2adGroupHasMoney) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (autoRefresh2 && fallbackEnabled) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    // bigLoader is linked behind the candidate only when it has started, is
                    // exhausted, and either no other loader exists or it strictly outscores that
                    // loader. Otherwise the best other loader is linked. For example, bigLoader at
                    // 5.0 against another at 4.0 is linked only if it is both started and
                    // exhausted.
                    AdLoader nextLoader = findBestOtherLoader(adLoader);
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
            // With no candidate and fallback enabled, startAdLoad delivers whatever the chain
            // holds and closes the workflow, so the rest of the pass is skipped.
            if (fallbackEnabled) {
                startAdLoad();
                long used = System.currentTimeMillis() - s;
                if (used > 1716202012419L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + format, enabled);
            // filled=true lets findWinningLoader and pollLoader work on the rebuilt chain, which
            // now has currentLoader at head.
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
        // Runs once per controller. It trims the chain to the winning loader, so the head read
        // below reflects that choice.
        finishSelection();

        // findWinningLoader returns null unless filled is set. When autoRefresh was raised but
        // nothing is filled, the pass only logs a warning.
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
            // A winning bid loader with a fresh ad gets a real load. The workflow closes,
            // startLoading is armed as its timeout, and this pass returns without delivering;
            // onLoadFinished or the timeout finishes the job.
            if (readyLoader instanceof AbstractBidLoader && readyLoader.hasAd() && readyLoader.isAvailable() && !readyLoader.exhausted) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                firstLoader = readyLoader;
                cancelled = true;
                mainHandler.postDelayed(this::startLoading, timeout);
                ((AbstractBidLoader) firstLoader).beginLoad();
                firstLoader.getStats().setLoadStartTime(SystemClock.uptimeMillis());
                long used = System.currentTimeMillis() - s;
                if (used > 1716202012419L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        {
            // Otherwise the head is delivered now. A head that already holds an ad or is pending
            // is swapped for currentLoader through replaceLoader, and prepare() is then called on
            // the loader that was peeked.
            adLoader = peekLoader();
            if (adLoader != null) {
                if (adLoader.hasAd() || adLoader.isPending()) {
                    replaceLoader(adLoader, currentLoader);
                }
                adLoader.prepare();
            }
        }
        // reportLoaded and the two logs bracket tryFill so both the pre-fill and post-fill head
        // are recorded before the listener is notified.
        reportLoaded();
        String adLoaderDetails = adLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDetails, enabled);
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        tryFill(adLoader);
        AdLoader loader = peekLoader();
        String loaderDetails = loader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDetails, enabled);

        ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        // As in loadAd(), delivery closes the workflow until handleLoadResult reopens it.
        cancelled = true;
        AdPositionLoader2 adManager = config;
        if (adManager != null) {
            adManager.dispatchToManager(sourceKey);
        }
        long used = System.currentTimeMillis() - s;
        if (used > 1716202012419L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载完成后的结果处理
    private void handleLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();

        // A null loader, as when a timeout fires for a missing loader, skips the listener call but
        // still resets the flags and reschedules.
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通知监听器
            notifyAdLoaded(loader);
        }

        // 重置标志位
        cancelled = false;
        filled = false;
        // Setting canShow makes the next runLoadCycle pass take the null-candidate branch instead
        // of picking a new loader.
        canShow = true;

        // Reopening the workflow is paired with a fresh selection pass on whichever path useCache
        // selects.
        if (useCache) {
            scheduleTask();
        } else {
            scheduleReload();
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012419L) {  // 耗时超过阈值时打印
            System.out.println(diff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报加载成功信息
    private void reportLoaded() {
        long start = System.currentTimeMillis();

        // Reports the current head. With an empty chain nothing is appended to the config log, and
        // an empty loader name is logged.
        AdLoader loader = peekLoader(); // 获取当前 loader

        if (config != null && loader != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getCodeId());
            config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config.getFlagsBinary());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loadName = loader != null ? loader.getLoaderName() : "";

        AppLogger.infoWithFileOutput(logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012419L) {  // 耗时超过阈值时打印
            System.out.println(diff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 挑选下一个要加载的广告源，交给 loadAd() 处理
    private void chooseAndDispatch() {
        long start = System.currentTimeMillis();
        // A closed workflow skips selection and only dispatches the manager.
        if (cancelled) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getConfig() != null) {
                getConfig().dispatchToManager(sourceKey);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // As in runLoadCycle, an invalid chain is ignored unless the controller is blocked.
        if (!blocked && !isChainValid()) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int policy;
        boolean change = false;
        AdLoader bestLoader;
        // Two candidates are computed. findBestLoader2 needs only showability, while
        // findBestLoader also needs loaded and valid; the refresh path uses the first and the
        // floor path the second.
        AdLoader bestLoaderInSerial = findBestLoader2();
        AdLoader best = findBestLoader();
        if (best == null) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
        }
        if (!autoRefresh2) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = best;
            double price;
            // For example, with a floor of 2.5 and the best ready loader at 3.0, policy becomes 1.
            // With the floor still at its initial -1, or the best at 2.0, the pass returns.
            if (floorPrice >= 0 && bestLoader != null && (price = bestLoader.getEcpm()) >= floorPrice) {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                policy = 1;
            } else {
                policy = 0;
            }
            if (policy == 0) {
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // On the refresh path, a serial loader is replaced by currentLoader when fallback is
            // off and currentLoader's bid ecpm strictly exceeds it. For example, a bid of 3.0
            // against a serial loader at 2.8 sets change; currentLoader must be non-null here.
            bestLoader = bestLoaderInSerial;
            boolean isSerialAdCouldBeUsed = bestLoader != null
                    && !fallbackEnabled
                    && currentLoader.getBidEcpm() > bestLoader.getEcpm();
            if (isSerialAdCouldBeUsed) {
                change = true;
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getBidEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } else if (bestLoader == null) {
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            policy = 0;
        }
        // currentLoader wins. It leaves its owner chain and becomes head, and filled is set so a
        // later findWinningLoader can see it.
        if (change) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getBidEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            filled = true;
            LoaderChain host = currentLoader.getOwner();
            if (host != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                host.removeLoader(currentLoader, false);
            }
            addHead(currentLoader);
        } else if (policy != 0) {
            if (best.isLoaded() && best.isAvailable()) {
                autoRefresh = true;
            }
            addHead(best);
        } else if (isChainReady() || blocked) {
            if (best != null) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (autoRefresh2 && fallbackEnabled) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    if (best.isLoaded() && best.isAvailable()) {
                        autoRefresh = true;
                    }
                    addHead(best);
                } else {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), enabled);
                    // Ties favour the ready loader. For example, best at 2.0 against currentLoader
                    // at 2.0 puts best at head.
                    if (best.getEcpm() >= currentLoader.getEcpm()) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        if (best.isLoaded() && best.isAvailable()) {
                            autoRefresh = true;
                        }
                        addHead(best);
                    } else {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        filled = true;
                        if (currentLoader != null) {
                            LoaderChain host = currentLoader.getOwner();
                            if (host != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                host.removeLoader(currentLoader, false);
                            }
                        }
                        addHead(currentLoader);
                    }
                }
            } else {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                // With no ready loader and fallback enabled, startAdLoad delivers what the chain
                // has and closes the workflow, so loadAd() below is skipped.
                if (fallbackEnabled) {
                    startAdLoad();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716202012419L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + format, enabled);
                filled = true;
                if (currentLoader != null) {
                    LoaderChain host = currentLoader.getOwner();
                    if (host != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        host.removeLoader(currentLoader, false);
                    }
                }
                addHead(currentLoader);
            }
        } else {
            // The chain is neither ready nor blocked, so the pass waits for more loader results.
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // filled is recomputed from findBestLoader before findWinningLoader runs, because
        // findWinningLoader returns null while filled is false. A loaded, available winning bid
        // loader is remembered as firstLoader.
        if (autoRefresh) {
            filled = findBestLoader() != null;
            AdLoader last = findWinningLoader();
            if (last instanceof AbstractBidLoader) {
                if (last.isLoaded() && last.isAvailable()) {
                    firstLoader = last;
                }
            }
        }
        // Every branch that reaches here ends by delivering the head through loadAd(), which
        // closes the workflow.
        loadAd();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器状态映射
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 广告加载完成时记录调试信息并回调监听
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();

        // Logs the current head's details to the config first, then informs the listener. Both
        // steps read the head independently, so they see the same loader only if nothing changes
        // it in between.
        if (config != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getFlagsBinary());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
        }
        if (listener != null) {
            AdLoader loader = peekLoader();
            String adId = loader != null ? loader.getAdId() : "";
            AppLogger.infoWithFileOutput(logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            listener.onAdLoaded();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理响应数据中的价格
     */
    private void processResponse(AdRequest2 request2) {
        long start = System.currentTimeMillis();

        // The event's ecpm becomes the new floor price. update() posts this call to the main
        // thread, where the selection passes also run.
        this.onPriceUpdate(request2.ecpm);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        long start = System.currentTimeMillis();

        // Timeout for firstLoader, armed by runLoadCycle. Setting expired first makes a late
        // onLoadFinished for that loader only queue its result. handleLoadResult then reopens the
        // workflow.
        expired = true;
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadResult(firstLoader);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    private void loadAd(AdLoader loader) {
        long start = System.currentTimeMillis();

        // Timeout for the detached loader armed in runLoadCycle's bid-limit branch, with the same
        // effect as startLoading but for the captured loader.
        expired = true;
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadResult(loader);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态
     */
    private void updateState() {
        long start = System.currentTimeMillis();
        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Used on the useCache path of onInvalid. The manager is dispatched only when the
        // controller is blocked or the chain is ready, and a load is also needed.
        boolean isBlocked2 = this.blocked || this.isChainReady();

        // Despite its name, hasAdGroup is true when no ad group is set. So a controller without a
        // group always counts as needing a load.
        boolean hasAdGroup = (this.adGroup == null);
        // A refresh with no response also needs a load, as does a response that is valid or has
        // reporting enabled.
        boolean needsRefresh = (this.autoRefresh2 && this.adResponse == null);
        boolean hasValidResponse = (this.adResponse != null && (this.adResponse.isChainValid() || this.adResponse.reportEnabled));
        boolean needsLoad = (hasAdGroup || needsRefresh || hasValidResponse);

        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBlocked2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsLoad);
        if (isBlocked2 && needsLoad) {
            getConfig().dispatchToManager(sourceKey);
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns loaderStates, the map that the MSG_AD_READY handler and dispatchLoader share, not
     * the loaderFlags field. It is static so the anonymous handler can reach it through an
     * explicit controller.
     */
    public static Map getLoaderFlags(AdLoadController3 controller) {
        long start = System.currentTimeMillis();

        Map<AdLoader, Boolean> flags = controller.loaderStates;

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flags;
    }

    /**
     * 延迟发送超时消息
     *
     * @param loader 广告加载器
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();

        // The message carries the loader as obj, so dispatchLoader can cancel just this loader's
        // timeout with removeMessages(1, loader).
        Message message = Message.obtain(handler, 1, loader);
        handler.sendMessageDelayed(message, timeout);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到最佳加载器，排除当前加载器 loader
     *
     * @param loader 广告加载器 - 当前正在处理的加载器
     * @return 最佳加载器 - 找到的最佳加载器
     */
    private AdLoader findBestOtherLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        // Early return if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader currentLoader = this.head;

        // Unlike findBestLoader, this walk has no 25-loader cap, so it depends on the chain ending
        // in null.
        while (true) {
            if (currentLoader == null) {
                currentLoader = bestLoader;
                break;
            }
            // Skip current loader
            if (currentLoader != loader) {
                // A succeeded bidding loader that beats the best so far is returned at once
                if (currentLoader.isBidding() && currentLoader.isLoadSucceed()) {
                    // A bidding loader that has succeeded and has a price ends the walk and is
                    // returned at once when it is the first priced one or strictly beats the best
                    // so far. For example, finished loaders at 1.5 and 2.0 followed by a bidding
                    // winner at 2.5 return the bidding one.
                    if (bestLoader == null && currentLoader.price != null) {
                        break;
                    }
                    if (currentLoader.price != null && currentLoader.price > bestLoader.price) {
                        break;
                    }
                }
                // Among finished, successful loaders the strictly highest non-null price is kept,
                // so ties keep the earlier loader. Loaders without a price are never chosen.
                if (currentLoader.loadFinished && currentLoader.loadSucceed) {
                    if (bestLoader != null || currentLoader.price == null) {
                        if (currentLoader.price != null && currentLoader.price > bestLoader.price) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }

            // Move to next node
            currentLoader = currentLoader.getNextLoader();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When the walk reaches the end, currentLoader was set to bestLoader before the break, so
        // this returns the best finished loader or null.
        return currentLoader;
    }

    private boolean isAllFinished() {
        long start = System.currentTimeMillis();

        AdLoader current = this.head;

        // True only when no loader is still loading and none succeeded. An empty chain returns
        // true. For example, three failed loaders return true; one failed and one loading return
        // false.
        while (current != null) {
            if (current.isBidding() && current.isLoadSucceed() && current.isValid()) {
                long end = System.currentTimeMillis() - start;
                if (end > 1716202012419L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceed) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1716202012419L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long end = System.currentTimeMillis() - start;
                if (end > 1716202012419L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNextLoader();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 完成选择，只执行一次
     */
    private void finishSelection() {
        long start = System.currentTimeMillis();

        // The once-only guard. finished2 is set only after a winner was found, so calls that meet
        // an empty chain or no winner can try again later.
        if (finished2) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Early return if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Find winning loader
        AdLoader winningLoader = findWinningLoader();
        // No winner is reported while filled is false, because findWinningLoader checks that
        // first.
        if (winningLoader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Notify all other loaders of the winner
        AdLoader current = this.head;
        // Every other bidding loader that succeeded is told which loader beat it before the chain
        // is cleared, because afterwards the walk from head would no longer reach them.
        while (current != null) {
            if (current != winningLoader && current.isBidding()) {
                if (current.isLoadSucceed()) {
                    current.notifyBiddingLoss(winningLoader);
                } else if (current.loadFinished && current.loadSucceed) {
                    current.notifyBiddingLoss(winningLoader);
                }
            }
            current = current.getNextLoader();
        }

        // The chain is rebuilt with the winner alone at head.
        clearLoaders(false);
        addHead(winningLoader);
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished2 = true;

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找出可展示且价格最高的加载器
     */
    private AdLoader findBestLoader2() {
        long start = System.currentTimeMillis();
        // Return null if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Single pass to find highest price loader that meets criteria
        AdLoader bestLoader = null;
        AdLoader current = this.head;

        // Keeps the strictly highest non-null price among showable loaders, so ties keep the
        // earlier loader. For example, showable loaders priced 2.0, null and 2.0 return the first.
        // This walk has no 25-loader cap.
        while (current != null) {
            if (canShowLoader(current)) {
                // 添加价格非空检查
                if (bestLoader == null && current.price != null) {
                    bestLoader = current;
                } else if (current.price != null &&
                        current.price > bestLoader.price) {
                    bestLoader = current;
                }
            }
            current = current.getNextLoader();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    private void markLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();

        // onLoaded calls this after dispatchLoader or onLoadFinished, so those methods still see
        // the loaded state the loader had before this call.
        loader.setLoaded(true);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012418L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int DEFAULT_COUNT = 25;

    /**
     * 通知广告加载失败
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // The field is read into a local once, so the null check and the onAdFailed call use the
        // same listener.
        AdListener4 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加加载器的日志内容
     */
    private void appendReport(AdChainLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader or a loader without a log adds nothing to this chain's log.
        StringBuffer logContent = loader != null ? loader.getLog() : null;
        if (null != logContent) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(logContent).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a new floor price from a response event. The floor is stored before any gate, so a
     * skipped update still affects the next chooseAndDispatch pass.
     */
    private void onPriceUpdate(double price) {
        long start = System.currentTimeMillis();
        // 记录底价
        floorPrice = price;

        // 检查工作流是否已取消，如果是，则略过加载
        if (cancelled) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (blocked) {
            // 检查工作流是否被阻断，如果是，则略过加载

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            // 链未初始化, 略过加载

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 查找最合适的加载器
        AdLoader adLoader = findBestLoader();
        if (null != adLoader) {
            // A negative price never triggers a load. For example, with a price of 2.5 and the
            // best ready loader at 3.0, that loader goes to head and loadAd() delivers it; at 2.0
            // it is only logged.
            if (adLoader.getEcpm() >= price && price >= 0) {

                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 价格不低于底价, 添加到最前面
                addHead(adLoader);
                // 重新进行加载
                loadAd();
            } else {

                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找赢得竞价的加载器
     *
     * @return 竞价获胜的加载器
     */
    public AdLoader findWinningLoader() {
        long start = System.currentTimeMillis();
        // Requires filled. Until a selection path sets it, no winner is reported even if the head
        // loaded.
        if (!filled || head == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012418L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader load = head.findSuccessLoader(); // 在瀑布流中查找
        long end = System.currentTimeMillis();
        if (end - start > 1716202012418L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return load;
    }

    @Override
    public void doLoad(final AdLoader loader) {
        long start = System.currentTimeMillis();


        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // 把要加载的加载器写到日志中
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same routing as onLoaded: the cache path uses dispatchLoader and the other path
        // onLoadFinished.
        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }

        // 检查加载过程中, 是否已经加载成功 或 被 阻断
        if (!blocked || autoRefresh2) {
            onInvalid();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdLoader pollLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a filled chain hands out a loader. An unfilled chain returns null whatever z is.
        if (filled) {
            AdLoader adLoader2 = head;
            if (adLoader2 != null) {
                // With a head present, the result comes from head.IllIilil() and z is not
                // consulted.
                AdLoader peekLoader = adLoader2.IllIilil();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012418L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return peekLoader;
            } else if (!z) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012418L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // With an empty chain and z true, findFirstLoader(false) supplies a loader, which
                // becomes head and is returned. If it finds none, the method falls through and
                // returns null.
                AdLoader findFirstLoader = findFirstLoader(false);
                if (findFirstLoader != null) {
                    AppLogger.infoWithFileOutput(logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findFirstLoader.liilli1iI(), this.enabled);
                    addHead(findFirstLoader);
                    AdLoader peekLoader2 = peekLoader();
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1716202012418L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return peekLoader2;
                }
            }
        }

        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716202012418L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void onReset() {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs adConfig from setConfig. onLoadFinished calls this after clearing a chain where
        // every loader failed.
        adConfig.reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012418L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called when a loader has finished loading; decides whether its result fills the chain,
     * is kept as a fallback, or whether the chain is reset.
     */
    public void onLoadFinished(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty chain ignores the callback.
        if (isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012418L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader adLoader2 = this.firstLoader;
        if (adLoader2 != null && adLoader == adLoader2) {
            // The startLoading timeout already settled this loader. A late result is only added to
            // loaders, and only when it is available, bidding and l11l1Iil.
            if (this.expired) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                if (adLoader.isAvailable() && adLoader.isBidding() && adLoader.l11l1Iil) {
                    this.loaders.add(adLoader);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012418L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (adLoader.isAvailable() && adLoader.isBidding()) {
                // The result beat its timeout, so the pending startLoading, together with every
                // other pending task on mainHandler, is cancelled.
                this.mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.l11l1Iil) {
                    // A ready result is delivered the same way loadAd() does it. It is consumed,
                    // swapped with currentLoader, filled, the listener is posted, and the workflow
                    // is closed.
                    consumeResult(adLoader);
                    replaceLoader(adLoader, this.currentLoader);
                    AdLoader peekLoader = peekLoader();
                    String str;
                    if (peekLoader != null) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        str = "";
                    }
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, this.enabled);
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                    tryFill(peekLoader);
                    AdLoader peekLoader2 = peekLoader();
                    String str2;
                    if (peekLoader2 != null) {
                        str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        str2 = "";
                    }
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, this.enabled);
                    ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
                    this.cancelled = true;
                    if (this.config != null) {
                        this.config.dispatchToManager(this.sourceKey);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1716202012418L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                AppLogger.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstLoader.liilli1iI());
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstLoader.liilli1iI(), this.enabled);
                // Without l11l1Iil the first loader is settled through handleLoadResult. There is
                // no return here, so the callback then goes on to the checks below.
                handleLoadResult(this.firstLoader);
            }
        }
        AdLoader adLoader3 = this.fallbackLoader;
        // For the detached loader only a ready result counts. It cancels the pending timeout, is
        // reported and is forgotten. Otherwise the callback waits for loadAd(loader) to fire.
        if (adLoader3 != null && adLoader == adLoader3) {
            if (adLoader.l11l1Iil) {
                this.mainHandler.removeCallbacksAndMessages(null);
                notifyLoader(this.sourceKey, adLoader);
                this.fallbackLoader = null;
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            } else {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012418L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.blocked) {
            // A blocked controller only records bidding results that arrive before their timeout
            // entry exists, reporting them with their stats. When auto-refresh is on, verifyChain
            // then runs.
            if (adLoader.isBidding() && adLoader.isPreloadReady() && !loaderStates.containsKey(adLoader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.i1il1li().setLoadTime(uptimeMillis);
                if (adLoader.isBidding()) {
                    adLoader.i1il1li().setShowTime(uptimeMillis);
                }
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                ReportUploader.reportEvent(adLoader.i1il1li(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            if (this.autoRefresh2) {
                verifyChain();
            }
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1716202012418L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // For the next expected loader, a ready result is consumed and the best showable loader
        // moves to head. A selection pass is scheduled only if the chain is valid.
        if (isNextLoader(adLoader)) {
            if (adLoader.l11l1Iil) {
                consumeResult(adLoader);
            }
            AdLoader findBestLoader2 = findBestLoader2();
            if (findBestLoader2 != null) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(findBestLoader2, false);
                addHead(findBestLoader2);
            }
            if (!isChainValid()) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            } else {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (findBestLoader2 != null) {
                    this.filled = true;
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + findBestLoader2.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.getAdId(), this.enabled);
                }
                scheduleReload();
            }
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1716202012418L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (isChainValid() && hasCachedAd()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            scheduleReload();
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1716202012418L) {
                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // When every loader has finished and none succeeded, the chain and the strategy are
            // reset. Pending mainHandler tasks are cancelled first so no timeout fires into the
            // cleared chain.
            if (isAllFinished()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                clearLoaders(true);
                onReset();
            }
            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis9 > 1716202012418L) {
                System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
    }

    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();
        // loaders is cleared even when the strategy is disabled and the rest is skipped.
        loaders.clear();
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
            AppLogger.infoWithFileOutput(this.logTag,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            // Each loader is reset and a cancel is issued for placementId once per loader, so a
            // chain of n loaders sends n cancels for the same placement.
            loader.reset();
            getConfig().cancelRequest(this.placementId);
        }
        // The strategy's timeout runnable is fetched and scheduled before adConfig.reset() runs.
        this.mainHandler.postDelayed(this.adConfig.getTimeoutRunnable(), this.timeout);
        this.adConfig.reset();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ready-loader pick used by the floor-price, cache and selection paths.
     */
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
            // A loader counts only if it is showable, loaded and valid.
            if (canShowLoader(loader) && loader.loaded && loader.valid) {
                // Loaders without a price are skipped, and only a strictly higher price replaces
                // the current best. For example, ready loaders at 1.0, 3.0 and 3.0 return the
                // second one.
                if (adLoader != null || loader.price == null) {
                    Double ecpm = loader.price;
                    if (ecpm == null || !(ecpm > adLoader.price)) {
                        continue;
                    }
                }
                adLoader = loader;
            }
        }
        // As in canShowAd, a chain of exactly 25 loaders also reaches i == 0 and logs the trace.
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

    /**
     * runLoadCycle compares candidates with this group's bids, updateState treats its absence as
     * needing a load, and release() releases it.
     */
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
        // The cache path delegates the whole decision to updateState.
        if (useCache) {
            updateState();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a response, a request is counted only under auto-refresh and when the response is
        // valid or has reporting enabled. Without a response, either auto-refresh or a block is
        // needed.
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
            // A closed workflow that still has a head counts the request and stops here, before
            // the chain-validity check below.
            if (this.cancelled && peekLoader() != null) {
                AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().incrementRequestCount(this.placementId);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Under autoRefresh, nothing is counted until handleLoadResult has set canShow.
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
        // The last gate, as in the selection passes: a chain that is neither valid nor blocked
        // counts nothing.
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
        getConfig().incrementRequestCount(this.placementId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012419L) {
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
        // Posts chooseAndDispatch to the main thread, so the caller's state changes are complete
        // before selection runs.
        ThreadUtils2.runOnMainThread(() -> chooseAndDispatch(), false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(AdStrategy3 adStrategy3) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adStrategy3;
        // Sets the inherited finished flag only for the two strategy types checked here. Every
        // other strategy, null included, leaves it false.
        this.finished = (adStrategy3 instanceof AdLoadManager4) || (adStrategy3 instanceof AdLoadController2);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716202012418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The dispatchLoader handler for one loader's result on the cache path. It consumes the result
     * at once when allowed. Otherwise it applies the bid limit, starts and times bid loads, and
     * schedules a chooseAndDispatch pass when the chain becomes ready.
     */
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

        // A loaded bidding loader whose timeout already fired is consumed and forgotten. Any other
        // loaded loader is consumed only while blocked, and only if it is available or advancing
        // priority.
        if (loader.loaded) {
            boolean consume;
            if (loader.isBidding() && Boolean.TRUE.equals(existing)) {
                loaderStates.remove(loader);
                consume = true;
            } else {
                consume = (loader.isAvailable() || loader.priorityAdvancing) && blocked;
            }
            if (consume) {
                AppLogger.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                consumeResult(loader);
                notifyLoader(sourceKey, loader);
                // A consumed result only re-dispatches the manager when the workflow is already
                // closed; it schedules no selection pass.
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
        // A blocked controller reports qualifying bidding results and runs verifyChain, but does
        // not select.
        if (blocked) {
            if (loader.isBidding() && loader.isPreloadReady() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStats().setLoadTime(now);
                if (loader.isBidding()) {
                    loader.getStats().setShowTime(now);
                }
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ErrorReporter.reportEvent(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            verifyChain();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //竞价位低于配置的底价，跳过该loader
        if (config.hasFlag64() && loader.isAvailable()) {
            Double bidLimitEcpm = config.getBidLimitEcpm();
            // For example, a limit of 2.0 and an ecpm of 1.5 mark the loader as below floor and
            // skipped. Clearing loaded also keeps it out of findBestLoader.
            lowEcpm = loader.getEcpm() < bidLimitEcpm;
            if (lowEcpm) {
                loader.belowFloor = true;
                loader.loaded = false;
                loader.skipped = true;
            }
        }

        // A valid chain cancels every pending mainHandler task and the strategy's own work before
        // the loader is handled.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.cancel();
        }


        // The first visit of an unloaded bid loader starts its load. A false entry is stored and
        // the MSG_AD_READY timeout is armed; when that message fires, the handler flips the entry
        // to TRUE.
        if (!loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isAvailable() && loader.isBidding() && !loader.loaded && !loader.skipped) {
            loaderStates.put(loader, false);
            scheduleTimeout(loader);
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((AbstractBidLoader) loader).beginLoad();
            loader.getStats().setLoadStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // drop the pending message queued for this loader
        handler.removeMessages(1, loader);
        // Once its entry is removed, a non-required loader no longer counts toward isChainReady,
        // because that check requires a TRUE entry.
        loaderStates.remove(loader);

        if (canShowLoader(loader)) {
            // A loaded showable result is consumed and moved to the tail, out of the way of the
            // best ready loader picked next.
            if (loader.loaded) {
                consumeResult(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                notifyLoader(sourceKey, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addTail(loader);
            }
            AdLoader head = findBestLoader();
            if (head != null) {
                head.setController(this);
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm(), enabled);
                // The best ready loader moves to head only while the workflow is open, although
                // the controller is set on it either way.
                if (!cancelled) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(head, false);
                    addHead(head);
                }
            }

            // A chain where every non-required loader has a result and a fired timeout ends
            // waiting. filled is set when a best loader exists, and chooseAndDispatch is
            // scheduled.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (head != null) {
                    filled = true;
                    AppLogger.infoWithFileOutput(logTag, tag + head.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getStatusMessage(), enabled);
                }
                scheduleTask();
            } else {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716202012419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A non-showable result can still complete the chain, as long as some other loader is
        // ready.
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

        // When every loader has finished and none succeeded, pending timeouts are cancelled and
        // the strategy is stopped.
        if (canShowAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adConfig.stop();
        }


        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716202012419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        // Delivers the chain as it stands, with no selection. tryFill(null) fills from the current
        // head, and the listener hears onAdLoaded or onAdFailed accordingly.
        onInvalid();
        tryFill(null);
        AdLoader loader = peekLoader();
        // The head is captured in a final local, so the posted callback reports this loader even
        // if the head changes before it runs.
        if (loader != null) {
            busy = true;
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + format, enabled);
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(this::notifyAdFailed);
        }
        // The workflow closes on both outcomes.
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
        // True when some loader is showable with a price, whether or not it has loaded.
        // onLoadFinished uses this to decide if a pass is worth scheduling.
        boolean result = findBestLoader2() != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean canShowLoader(AdLoader l) {
        long startTime = System.currentTimeMillis();
        // A bid loader that is available, preload-ready and not skipped is showable. A loader
        // pushed below the floor counts as well, but only once it is marked loaded again.
        if (l.isAvailable() && l.isBidding() && l.isPreloadReady() && !l.skipped) {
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

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader loader) {
        long logStart = System.currentTimeMillis();

        AppLogger.infoWithFileOutput(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                tag, loader.getPosition(), loader.name, loader.getSourceKey(), loader.getSlot().resolveCodeId()),
                enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getParent2()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is routed before markLoaded runs, so dispatchLoader and onLoadFinished see
        // the loader's earlier loaded state.
        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }

        // Counting is skipped only when blocked without auto-refresh, the same rule doLoad uses.
        if (!blocked || autoRefresh2) {
            onInvalid();
        }

        markLoaded(loader);
        long ls = System.currentTimeMillis() - logStart;
        if (ls > 1716202012418L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Subclasses put loader2 in place of loader in the chain. loadAd(), runLoadCycle and
     * onLoadFinished call it with currentLoader or fallbackLoader2 as loader2, either of which may
     * be null.
     */
    public abstract void replaceLoader(AdLoader loader, AdLoader loader2);

    public void scheduleReload() {
        long logStart = System.currentTimeMillis();
        // Posts runLoadCycle to the main thread, as scheduleTask does for chooseAndDispatch.
        ThreadUtils2.runOnMainThread(this::runLoadCycle, false);
        long ls = System.currentTimeMillis() - logStart;
        if (ls > 1716202012418L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long log0 = System.currentTimeMillis();
        super.release();
        if (adGroup != null) {
            adGroup.release();
        }
        // Clearing both handlers drops every pending timeout runnable and MSG_AD_READY message, so
        // none of them fires into a released chain.
        mainHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        long ls = System.currentTimeMillis() - log0;
        if (ls > 1716202012419L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady() {
        long log0 = System.currentTimeMillis();
        // caps the walk so a cyclic chain cannot loop forever
        int safeEnd = 25;
        AdLoader current = head;
        while (current != null && safeEnd > 0) {
            // Required loaders always pass. A non-required loader passes only with a result and a
            // TRUE entry. For example, a loader with a result whose timeout has not fired has a
            // FALSE entry, which makes the whole chain not ready.
            Boolean loaded = loaderStates.get(current);
            boolean valid = current.hasResult() && Boolean.TRUE.equals(loaded);
            if (!current.required && !valid) {
                long ls = System.currentTimeMillis() - log0;
                if (ls > 1716202012418L) {
                    System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            safeEnd--;
            current = current.getNext();
        }
        // A chain of exactly 25 loaders also ends with safeEnd at 0 and logs the trace. An empty
        // chain returns true.
        if (safeEnd == 0 && AppLogger.isLoggingEnabled()) {
            AppLogger.debugWithThrowable(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long ls = System.currentTimeMillis() - log0;
        if (ls > 1716202012418L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {
        long log0 = System.currentTimeMillis();
        // Only AdRequest2 events are handled. Other arguments from the Observable are ignored.
        if (!(arg instanceof AdRequest2)) {
            long ls = System.currentTimeMillis() - log0;
            if (ls > 1716202012419L) {
                System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequest2 event = (AdRequest2) arg;
        String action = event.slotId;
        // The event's slotId selects one of four actions. The first schedules a selection pass on
        // the current path and then counts a request through onInvalid.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useCache) {
                scheduleTask();
            } else {
                scheduleReload();
            }

            onInvalid();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            appendReport(event.config);
            handleAdResponse(event.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.ecpm);
            // Price events are applied on the main thread, so the floor changes between passes
            // rather than during one.
            ThreadUtils2.postToMainThread(() -> {
                processResponse(event);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useCache) {
                scheduleTask();
            } else {
                scheduleReload();
            }
        }
        long ls = System.currentTimeMillis() - log0;
        if (ls > 1716202012419L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
