package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends LoaderChain implements Observer {
    private static final int                          RETRY_LIMIT                   = 25;
    public static final  int                          MSG_AD_READY                  = 1;
    public static final  int                          NOT_SET                       = -1;
    public final         Handler                      mainHandler                   = new Handler(Looper.getMainLooper());
    private final        Map<AdLoader, Boolean>       loaderFlags                   = new HashMap<>();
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
    private      boolean                          canShow                       = false;
    private      AdStrategy3                      adConfig;
    private      double                           floorPrice                    = -1.0;
    private      boolean                          finished2;
    private      boolean                          autoRefresh;
    private      AdLoader                         firstLoader;
    private      AdLoader                         fallbackLoader;
    public       AdChainLoader                    adResponse;
    public       AdLoader                         fallbackLoader2;
    public       boolean                          fallbackEnabled;
    public       boolean                          autoRefresh2;
    public       boolean                          expired;
    public       boolean                          blocked;
    public       boolean                          cancelled;
    public       boolean                          isFinished                    = false;
    public       LoaderChain                      adGroup;


    public AdLoadController3(ClientConfig adChainConfig) {
        super(adChainConfig);
    }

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
        if (i == 0 && AppLogger.isLoggingEnabled())
            AppLogger.debugWithThrowable(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012419L)  System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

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
        onInvalid();
        tryFill(peekLoader);
        AdLoader peekLoader2 = peekLoader();
        String str2 = "";
        if (peekLoader2 != null)
            str2 = (StringDecoder.decode(new byte[]{}, new byte[]{})) + peekLoader2.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, enabled);
        ThreadUtils2.postToMainThread(() -> notifyLoadComplete());
        cancelled = true;
        if (config != null) config.onLoaded(sourceKey);
        AdLoader peekLoader3 = peekLoader();
        String saasName2 = "";
        if (peekLoader3 != null) saasName2 = peekLoader3.getPositionId();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + saasName2 + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012418L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdLoaded(AdLoader currentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) listener.onAdLoaded();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012419L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
