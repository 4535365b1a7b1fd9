/*
 * Two static maps back a one-shot module setup. register records a class per key, and initAll
 * creates each recorded class with its no-arg constructor, calls init with the Application and
 * stores the instance under the same key. get then fetches instances by a class's canonical name.
 * Calls must follow that order, since classes registered after a successful initAll never get
 * instances.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册表：按 key 登记模块类，初始化时统一创建实例
 */
public class ModuleRegistry {

    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<String, BaseFunction> instances = new HashMap<>();

    /**
     * 初始化所有已注册模块的实例，已初始化过则直接返回
     */
    public static void initAll(Application app) {
        long t0 = System.currentTimeMillis();
        // Any stored instance makes this a no-op, so a second call neither retries failed classes
        // nor picks up new ones.
        if (!instances.isEmpty()) {
            long ms = System.currentTimeMillis() - t0;
            if (ms > 1716202012794L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classes.entrySet()) {
            String key = entry.getKey();
            Class<?> clazz = entry.getValue();

            BaseFunction instance = null;
            try {
                // A failing constructor, or a class that is not a BaseFunction, is caught here,
                // logged and skipped, and the remaining classes still initialize.
                instance = (BaseFunction) clazz.newInstance();
            } catch (Exception e) {
                AppLogger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + clazz
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                instance.init(app);
                instances.put(key, instance);
            }
        }
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012794L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 注册模块类
     */
    public static void register(String key, Class<?> clas) {
        long t0 = System.currentTimeMillis();
        classes.put(key, clas);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012794L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取模块实例
     */
    @Nullable
    public static <T extends BaseFunction> T get(Class<T> clas) {
        long t0 = System.currentTimeMillis();
        // Only a key equal to the canonical name finds a match; a module registered under any
        // other key makes this return null.
        BaseFunction val = instances.get(clas.getCanonicalName());
        T res = val!= null? (T) val : null;
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012794L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

}
