package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 本次进程会话：是否为安装后的首次运行（首次加载本类时判定，并记下已运行过）
 */
public class SessionTimer {

    private static final String STORE = "session_timer";

    private static final String KEY_LAUNCHED = "launched";

    public static boolean firstRun;

    static {
        MMKV store = MmkvFactory.openStore(STORE);
        firstRun = !store.getBoolean(KEY_LAUNCHED, false);
        if (firstRun) {
            store.putBoolean(KEY_LAUNCHED, true);
        }
    }
}
