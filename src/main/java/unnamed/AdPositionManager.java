/*
 * Decides per ad position whether a preset ad request should be served, using a position
 * configuration loaded in the background and a persisted first-launch flag. A caller runs init,
 * which installs an empty configuration and starts an asynchronous load that later swaps in the
 * real one. Lookups resolve a string position id to an integer position type, first from a per-id
 * cache and then from the configuration's source lists. getAdResult uses the preset request only
 * for type 5 on a first run before saveAdState has recorded that type 5 was shown.
 * getAdResultByType skips the first-run check and needs only a configured item.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionManager implements AdConfigProvider {

    /**
     * Log tag used when reporting how long the background configuration load took.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final boolean ENABLED = true;
 
    /**
     * Key of the boolean flag in the store, set by saveAdState once a type 5 position has been
     * used; isFirstLaunchPending reads it with a default of false.
     */
    private static final String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final PresetStrategyCache configReader = new PresetStrategyCache();
    private static AdConfigProvider instance;
    /**
     * Replaced as a whole reference, first by init and later from the background thread, so
     * volatile makes the loaded configuration visible to the threads that call the lookup methods.
     */
    private volatile AdPositionConfig2 config;

    /**
     * Linear scan of the configured items for a matching positionType, returning true at the first
     * match; a null or disabled configuration always yields false.
     */
    private boolean hasPosition(int position) {
        long t1 = System.currentTimeMillis();
        if (config == null || !config.enabled) {
            long t2 = System.currentTimeMillis();
            // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
            // check closes most methods here.
            if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return false;
        }
        for (AdPositionConfig2.PositionItem item : config.items) {
            if (position == item.positionType) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return true;
            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return false;
    }

    /**
     * The id is not read; the answer depends only on the process-wide first-run state and the
     * stored flag.
     */
    private boolean isFirstLaunchPending(String adPositionId) {
        long t1 = System.currentTimeMillis();
        final MMKV store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        boolean shown = store.getBoolean(KEY, false);
        // Pending only while SessionTimer reports a first run and the flag is still unset, so once
        // saveAdState stores true for type 5, later calls get false even within the same run.
        boolean firstLaunchPending = SessionTimer.firstRun && !shown;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return firstLaunchPending;
    }

    /**
     * Returns the first item whose positionType matches, or a new default item when nothing
     * matches or the configuration is null or disabled, so callers can call toRequest on the
     * result without a null check.
     */
    private AdPositionConfig2.PositionItem findPositionItem(int position) {
        long t1 = System.currentTimeMillis();
        AdPositionConfig2.PositionItem item = null;
        if (config != null && config.enabled) {
            for (AdPositionConfig2.PositionItem it : config.items) {
                if (position == it.positionType) {
                    item = it;
                    break;
                }
            }
        }
        if (item == null) item = new AdPositionConfig2.PositionItem();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return item;
    }

    /**
     * Runs on the worker thread started by init; t1 is the moment init began, so the logged figure
     * covers queueing plus loading.
     */
    private void loadConfig(Context context, long t1) {
        long t2 = System.currentTimeMillis();
        // Replaces the empty configuration that init installed; until this assignment finishes,
        // lookups see that empty one.
        config = configReader.loadStrategies(context);
        AppLogger.debugLong(TAG
                , StringDecoder.decode(new byte[]{},
                new byte[]{})
                + (System.currentTimeMillis() - t1));
        long t3 = System.currentTimeMillis();
        if (t3 - t2 > 1716202012317l) System.out.println((t3 - t2) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private boolean isPositionEnabled(int position) {
        long t1 = System.currentTimeMillis();
        // Repeats the null and enabled checks before delegating to hasPosition, which makes the
        // same checks again.
        boolean ret = config != null && config.enabled && hasPosition(position);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return ret;
    }

    // 提供静态方法获取 instance
    public static AdConfigProvider getInstance() {
        long t1 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdConfigProvider ret = instance;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return ret;
    }

    /**
     * Resolution order: a cached PositionConfigBean for the id wins; otherwise the first item, in
     * list order, whose sources contain the id gives its positionType; otherwise 0. For example,
     * with no cache entry and an item of type 5 with sources ["a","b"], the id "b" resolves to 5.
     */
    private int getAdPositionType(String adPositionId) {
        long t1 = System.currentTimeMillis();
        {
            PositionConfigBean positionConfigBean = PositionCacheStore.getCachedPositionConfig(adPositionId);
            if (positionConfigBean != null) {
                int positionType = positionConfigBean.getAdPositionType();
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return positionType;
            }
        }
        if (config != null && config.enabled) {
            for (AdPositionConfig2.PositionItem item : config.items) {
                List<String> s = item.sources;
                // Items without a source list are skipped rather than failing the scan.
                if (s != null) {
                    for (String t : s) {
                        if (t.equals(adPositionId)) {
                            int positionType = item.positionType;
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            return positionType;
                        }
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return 0;
    }

    @Override
    public void init(Context context) {
        long t1 = System.currentTimeMillis();
        // A separate final copy of the start time, so the lambda can capture it and loadConfig can
        // log the delay measured from this point.
        final long t1n = System.currentTimeMillis();
        // Installs a fresh configuration before the load is queued, so the field is not null while
        // the background load runs.
        config = new AdPositionConfig2();
        ThreadUtils2.execute(() -> loadConfig(context, t1n));
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public boolean isAdPositionEnabled(String adPositionId) {
        long t1 = System.currentTimeMillis();
        // An id that resolves to 0 counts as enabled only if some configured item has positionType
        // 0.
        boolean ret = isPositionEnabled(getAdPositionType(adPositionId));
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return ret;
    }

    @NonNull
    @Override
    public PositionConfigHolder getAdResult(String adPositionId, boolean checkConfig) {
        long t1 = System.currentTimeMillis();
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.usePresetCache = false;
        // With checkConfig false, the configuration is not consulted and a holder with
        // usePresetCache false is returned.
        if (!checkConfig) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return holder;
        }
        int adPositionType = getAdPositionType(adPositionId);
        boolean isHomePage = adPositionType == 5;
        boolean firstLaunchPending = isFirstLaunchPending(adPositionId);
        boolean enabled = isPositionEnabled(adPositionType);
        // All three conditions must hold. For example, an id resolving to 5 on a first run with
        // the flag unset and a type 5 item configured gets that item's toRequest(true); an id
        // resolving to 3 keeps the default holder whatever the other two values are.
        boolean usePresetCache = isHomePage && firstLaunchPending && enabled;
        if (usePresetCache) {
            holder = findPositionItem(adPositionType).toRequest(true);
        }
        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                + isHomePage + StringDecoder.decode(new byte[]{}, new byte[]{})
                + firstLaunchPending + StringDecoder.decode(new byte[]{}, new byte[]{})
                + enabled
        );
        Boolean result = usePresetCache ? Boolean.TRUE : Boolean.FALSE;
        AppLogger.debugLong(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return holder;
    }

    @Override
    public void saveAdState(String adPositionId, int adPositionType) {
        long t1 = System.currentTimeMillis();
        // Only type 5 writes the flag, which is the same type getAdResult checks, so saving any
        // other type leaves first-launch handling unchanged.
        if (adPositionType == 5) {
            final MMKV store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            store.putBoolean(KEY, true);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @NonNull
    @Override
    public PositionConfigHolder getAdResultByType(String positionType, int whichWay) {
        long t1 = System.currentTimeMillis();
        // whichWay 0 means the string is resolved to a type through getAdPositionType; any other
        // value is used as the type directly, so whichWay 5 selects type 5 whatever the string is.
        int adPositionType = whichWay == 0 ? getAdPositionType(positionType) : whichWay;
        PositionConfigHolder ret;
        // Unlike getAdResult, this path ignores the first-launch flag and the home-page type; a
        // configured item is enough to produce a preset request.
        if (hasPosition(adPositionType)) {
            ret = findPositionItem(adPositionType).toRequest(true);
        } else {
            ret = new PositionConfigHolder();
            ret.usePresetCache = false;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716202012317l) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return ret;
    }

}
