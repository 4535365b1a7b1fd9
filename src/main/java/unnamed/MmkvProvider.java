package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Opens the app's MMKV stores; MMKV is initialised once at start (AppBootstrap.initSdks). */
public final class MmkvProvider {

    private static final MmkvProvider INSTANCE = new MmkvProvider();
    private volatile boolean initialized;
    private final Set<String> openedStores = ConcurrentHashMap.newKeySet();

    private MmkvProvider() {
    }

    public static MmkvProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (!initialized) {
            MMKV.initialize(AppContextHolder.getApplication());
            initialized = true;
        }
    }

    public MMKV getMmkv(String storeName) {
        init();
        openedStores.add(storeName);
        return MmkvFactory.openStore(storeName);
    }

    /** Clears every store opened here, and the default store. */
    public void clearAll() {
        init();
        for (String storeName : openedStores) {
            MmkvFactory.openStore(storeName).clearAll();
        }
        MMKV.defaultMMKV().clearAll();
    }

    public MMKV openStore(String storeName) {
        return getMmkv(storeName);
    }

    public MMKV getStore(String storeName) {
        return getMmkv(storeName);
    }
}
