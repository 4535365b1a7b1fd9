/*
 * Holds a fixed list of six AdLoadTask objects, built once in the private constructor, and fans
 * work out to them. Each task gets its own job posted through TaskExecutor.post. runAll attaches a
 * revenue callback to each task, while loadAll hands each task an AdLoader together with the
 * callback through loadWithCallback. In both paths, each revenue event a task reports goes to
 * UserSessionManager2 along with that task's id. One shared instance comes from the nested
 * InstanceHolder. Every method times itself with currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager implements AdLoadDispatcher {
    /**
     * Filled only in the constructor and private, so its contents do not change after
     * construction; insertion order is the order in which jobs are posted.
     */
    private final List<AdLoadTask> tasks = new ArrayList<>();


    /**
     * Runs inside a job posted by runAll. The anonymous callback captures task, so every revenue
     * event is tagged with the id of the task that raised it.
     */
    private void runTask(AdLoadTask task) {
        long t = System.currentTimeMillis();
        task.setRevenueCallback(new AdLoadTask.AdRevenueCallback() {
            @Override
            public void onRevenue(String eventId) {
                long t1 = System.currentTimeMillis();
                UserSessionManager2.getInstance().handleAction(task.getTaskId(), eventId);
                long o1 = System.currentTimeMillis() - t1;
                if (o1 > 1716202012502L) {
                    System.out.println(o1 + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012503L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same forwarding as runTask, but the callback goes in through loadWithCallback together with
     * the loader instead of through a setter.
     */
    private void runTaskWithLoader(AdLoadTask task, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        task.loadWithCallback(adLoader, new AdLoadTask.AdRevenueCallback() {
            @Override
            public void onRevenue(String eventId) {
                long t1 = System.currentTimeMillis();
                UserSessionManager2.getInstance().handleAction(task.getTaskId(), eventId);
                long o1 = System.currentTimeMillis() - t1;
                if (o1 > 1716202012502L) {
                    System.out.println(o1 + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012503L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, and the JVM runs
     * class initialization once under a lock, so one manager exists without explicit
     * synchronization.
     */
    public static class InstanceHolder {
        /**
         * The null argument only selects the public constructor, which ignores it and delegates to
         * the private one.
         */
        private static final AdLoaderManager instance = new AdLoaderManager(null);

        private InstanceHolder() {
        }

        public static AdLoaderManager getInstance() {
            long t = System.currentTimeMillis();
            AdLoaderManager retValue = InstanceHolder.instance;
            long o = System.currentTimeMillis() - t;
            if (o > 1716202012502L) {
                System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return retValue;
        }
    }

    public static AdLoaderManager getInstance() {
        long t = System.currentTimeMillis();
        AdLoaderManager retValue = InstanceHolder.getInstance();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012503L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void loadAll(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // A null loader turns the call into a no-op, and no task is posted.
        if (adLoader == null) {
            long o = System.currentTimeMillis() - t;
            if (o > 1716202012503L) {
                System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Each task gets a separate posted job. This method returns right after posting and does
        // not wait for any job to finish.
        for (AdLoadTask task : this.tasks) {
            TaskExecutor.post(() -> {
                runTaskWithLoader(task, adLoader);
            });
        }
        long o1 = System.currentTimeMillis() - t;
        if (o1 > 1716202012503L) {
            System.out.println(o1
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void runAll() {
        long t = System.currentTimeMillis();
        for (AdLoadTask task : this.tasks) {
            TaskExecutor.post(() -> runTask(task));
        }
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012503L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * RevenueTracker is shared through its own getInstance, while the other five tasks are created
     * fresh for this manager.
     */
    private AdLoaderManager() {
        this.tasks.add(RevenueTracker.getInstance());
        this.tasks.add(new AdEcpmTracker());
        this.tasks.add(new AdPriceQuery());
        this.tasks.add(new PriceRequester());
        this.tasks.add(new AdCounterStore());
        this.tasks.add(new PersistentCounter());
    }

    public AdLoaderManager(Object constructorMarker) {
        this();
    }
}
