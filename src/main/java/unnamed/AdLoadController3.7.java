package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends LoaderChain implements Observer {

    private static final int RETRY_LIMIT = 25;
    private AdStrategy3 adConfig;
    private AdLoader firstLoader;
    private AdLoader fallbackLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean autoRefresh2;
    public boolean blocked;
    public boolean expired;
    public AdLoader currentLoader;
    public boolean cancelled;


    @Override
    public AdLoader pollLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (filled) {
            AdLoader adLoader2 = head;
            if (adLoader2 != null) {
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
            if (this.expired) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                if (adLoader.lIlIIlIl() && adLoader.ilili() && adLoader.l11l1Iil) {
                    this.loaders.add(adLoader);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012418L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (adLoader.lIlIIlIl() && adLoader.ilili()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.l11l1Iil) {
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
                    ThreadUtils2.postToMainThread(() -> logAndNotifyLoaded());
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
                handleLoadResult(this.firstLoader);
            }
        }
        AdLoader adLoader3 = this.fallbackLoader;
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
            if (adLoader.ilili() && adLoader.lIIii1llII() && !adLoader.iIIIi1I) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.i1il1li().iiiiiIiI(uptimeMillis);
                if (adLoader.ilili()) {
                    adLoader.i1il1li().liiIi1I1l(uptimeMillis);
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
        if (isPriorityLoader(adLoader)) {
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
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + findBestLoader2.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.lI1IlIi1I().lIii1i(), this.enabled);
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
}
