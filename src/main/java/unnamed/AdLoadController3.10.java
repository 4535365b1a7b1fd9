package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController3 extends LoaderChain implements Observer {

    public boolean autoRefresh2;

    public LoaderChain adGroup;

    public boolean blocked;

    // 回调处理器
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader loader) {
        long logStart = System.currentTimeMillis();

        AppLogger.infoWithFileOutput(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                tag, loader.getPosition(), loader.name, loader.getSourceKey(), loader.getSlot().resolveCodeId()),
                enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getParent2()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }

        if (!blocked || autoRefresh2) {
            onInvalid();
        }

        markLoaded(loader);
        long ls = System.currentTimeMillis() - logStart;
        if (ls > 1716202012418L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract void replaceLoader(AdLoader loader, AdLoader loader2);

    public void scheduleReload() {
        long logStart = System.currentTimeMillis();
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
        mainHandler.removeCallbacksAndMessages(null);
        loadStateHandler.removeCallbacksAndMessages(null);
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
        if (!(arg instanceof AdRequest2)) {
            long ls = System.currentTimeMillis() - log0;
            if (ls > 1716202012419L) {
                System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequest2 event = (AdRequest2) arg;
        String action = event.slotId;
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
