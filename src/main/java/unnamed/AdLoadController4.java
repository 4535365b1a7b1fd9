/*
 * Implements the AdStrategy3 callbacks by reading and writing flags on the shared
 * AdLoadController3 and then asking it to schedule follow-up work. The flag controller.useCache
 * picks between its two scheduling paths: scheduleTask when true, scheduleReload when false.
 * getTimeoutRunnable hands out a runnable that later runs loadAd, while reset and, in one case,
 * isEnabled go through resume, so every state change lands on the one controller passed to the
 * constructor.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载控制器的加载策略
 */
public class AdLoadController4
        implements AdStrategy3 {

    /**
     * Shared controller whose fields every method here reads or changes; this class keeps no state
     * of its own.
     */
    private final AdLoadController3 controller;

    public AdLoadController4(AdLoadController3 controller) {
        this.controller = controller;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // isFinished is set before scheduling, so a repeat cancel, or one made after the chain is
        // ready, skips scheduling while isFinished stays true.
        if (!controller.isFinished && !controller.isChainReady()) {
            controller.isFinished = true;
            AppLogger.debugLong(controller.logTag, controller.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            controller.scheduleTask();
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Reached only through the runnable from getTimeoutRunnable. It marks the controller blocked
     * first, then sets filled from the source that matches the cache mode: with useCache, filled
     * is true exactly when findBestLoader returns a loader; otherwise it mirrors hasCachedAd.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        controller.blocked = true;
        AppLogger.infoWithFileOutput(controller.logTag, controller.tag + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + controller.format, controller.enabled);

        if (controller.useCache) {
            AdLoader loader = controller.findBestLoader();
            controller.filled = loader != null;
            controller.scheduleTask();
        } else {
            controller.filled = controller.hasCachedAd();
            controller.scheduleReload();
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // With an ad group present only its onError is called; without one, fallbackEnabled and
        // autoRefresh2 are both set instead.
        if (controller.adGroup != null) {
            controller.adGroup.onError();
        } else {
            controller.fallbackEnabled = true;
            controller.autoRefresh2 = true;
        }

        // While the controller is still loading, resume clears filled and reschedules and false is
        // returned; otherwise nothing is rescheduled and true is returned.
        if (controller.isLoading()) {
            resume();
            long took = System.currentTimeMillis() - startTime;
            if (took > 1716202012444L)
                System.out.println(took + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = System.currentTimeMillis();
        // The lambda defers loadAd, so nothing is loaded until the caller runs it, and the
        // controller state it reads is the state at run time.
        Runnable runnable = () -> loadAd();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return runnable;
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        // Marks the controller active, then takes the same clear-and-reschedule path as resume.
        controller.active = true;
        resume();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // filled is cleared first, then the same useCache split as in loadAd picks scheduleTask or
        // scheduleReload.
        controller.filled = false;
        if (controller.useCache) {
            controller.scheduleTask();
        } else {
            controller.scheduleReload();
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void stop() {
        // Changes no controller state.
        long startTime = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012444L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
