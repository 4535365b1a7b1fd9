package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the app's MMKV stores; MMKV is initialised once at start (AppBootstrap.initSdks). */
public final class MmkvProvider {

    private static final MmkvProvider INSTANCE = new MmkvProvider();
    private volatile boolean initialized;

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
        return MmkvFactory.openStore(storeName);
    }

    public MMKV openStore(String storeName) {
        return getMmkv(storeName);
    }

    public MMKV getStore(String storeName) {
        return getMmkv(storeName);
    }
}
