package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 激励视频展示期间挡住新的广告请求：展示中时请求先排队，展示结束后依次执行；
 * 同一广告位已有请求在进行时不再重复发起，直到该广告位放行（加载成功或失败）
 */
public class ReadinessGate {

    private static final ReadinessGate instance = new ReadinessGate();

    /** 是否有激励视频正在展示 */
    private boolean rewardShowing;

    private final Set<String> inFlight = new HashSet<>();

    private final Map<String, Runnable> pending = new LinkedHashMap<>();

    public static ReadinessGate getInstance() {
        return instance;
    }

    public void setReady(boolean rewardShowing) {
        Map<String, Runnable> toRun = null;
        synchronized (this) {
            this.rewardShowing = rewardShowing;
            if (!rewardShowing && !pending.isEmpty()) {
                toRun = new LinkedHashMap<>(pending);
                pending.clear();
            }
        }
        if (toRun != null) {
            for (Runnable task : toRun.values()) {
                task.run();
            }
        }
    }

    public void runWhenReady(String tag, Runnable task) {
        synchronized (this) {
            if (!inFlight.add(tag)) {
                return;
            }
            if (rewardShowing) {
                pending.put(tag, task);
                return;
            }
        }
        task.run();
    }

    public synchronized void releaseTag(String tag) {
        inFlight.remove(tag);
        pending.remove(tag);
    }
}
